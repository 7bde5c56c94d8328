/*
 * Declares the personal-page data requests as RxJava Observables that deliver typed responses.
 * They cover the schedule, aggregated videos, a voice-room list requested by page and count, a
 * user info card and a game list.
 */
package com.dallevex.nimo.mine.ui.personal.iInterface

import com.calnorel.wup.nimo_buss.AggregateVideosView
import com.calnorel.wup.nimo_buss.GameListView
import com.calnorel.wup.nimo_buss.ScheduleForPersonalPageRsp
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp
import com.calnorel.wup.voiceroomclub.GetUserRoomListRsp

import io.reactivex.Observable

interface IPersonalApi {
    fun getSchedule(targetUserId: Long): Observable<ScheduleForPersonalPageRsp>
    fun getAggregateVideos(req: Long, status: Int): Observable<AggregateVideosView>
    fun getUserRoomList2(targetId: Long, curPage: Int, count: Int): Observable<GetUserRoomListRsp>
    fun getUserInfoCard2(targetId: Long, qua: Long): Observable<GetUserInfoCardRsp>
    fun getGameList(req: Long, status: Long): Observable<GameListView>
}
