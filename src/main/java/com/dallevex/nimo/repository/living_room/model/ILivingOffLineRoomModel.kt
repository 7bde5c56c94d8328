/*
 * Declares fetching a user's room list from a start id as a LiveRoomListView.
 */
package com.dallevex.nimo.repository.living_room.model

import com.calnorel.wup.nimo_buss.LiveRoomListView
import io.reactivex.Observable

/**
 * desc: 断线房间列表
 */
interface ILivingOffLineRoomModel {


    fun getOffLineRoomList(uid: Long, startId: Long): Observable<LiveRoomListView>

}
