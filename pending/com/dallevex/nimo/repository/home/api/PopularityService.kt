package com.dallevex.nimo.repository.home.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.LiveRoomListPageView
import com.calnorel.wup.nimo_buss.ShowNewUserParam

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(protocol = WupProtocol::class)
@WupServant("nimojavaui")
interface PopularityService {

    /**
     * Sends ShowNewUserParam to the remote showNewUserRoomList and gets back a
     * LiveRoomListPageView.
     */
    @WupFunc("showNewUserRoomList")
    fun showNewUserRoomList(@Body param: ShowNewUserParam): Observable<LiveRoomListPageView>
}
