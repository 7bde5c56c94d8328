/*
 * Declares fetching a user's record switch response as an Observable.
 */
package com.dallevex.nimo.repository.living_room.model

import com.calnorel.wup.nimo_buss.UserRecordSwitchRsp
import io.reactivex.Observable

interface IRecordModel {
    fun getUserRecordSwitch2(uid: Long): Observable<UserRecordSwitchRsp>
}
