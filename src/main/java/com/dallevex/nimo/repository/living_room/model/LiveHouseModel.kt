/*
 * Declares fetching the live-house director show response for one user id.
 */
package com.dallevex.nimo.repository.living_room.model

import com.calnorel.wup.nimoomslivehouse.LiveHouseDirectorShowRsp
import io.reactivex.Observable

interface LiveHouseModel {
    fun getLiveHouseDirectorShow(uid: Long): Observable<LiveHouseDirectorShowRsp>
}
