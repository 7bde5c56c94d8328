package com.dallevex.nimo.repository.home.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.GameTabOperationListReq
import com.calnorel.wup.nimo_buss.GameTabOperationRsp
import com.calnorel.wup.nimo_buss_carlist.HomePageVoiceRoomReq
import com.calnorel.wup.nimo_buss_carlist.HomePageVoiceRoomRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(protocol = WupProtocol::class)
@WupServant("nimojavaui")
interface HomeTabService {
    /**
     * The remote name is getGameTabOperationList, and the Kotlin name drops the get prefix.
     */
    @WupFunc("getGameTabOperationList")
    fun gameTabOperationList(@Body data: GameTabOperationListReq): Observable<GameTabOperationRsp>

    /**
     * Uses the same nimojavaui servant. The types come from the nimo_buss_carlist package, not
     * nimo_buss.
     */
    @WupFunc("homePageVoiceRoomList")
    fun homePageVoiceRoomList(@Body data: HomePageVoiceRoomReq): Observable<HomePageVoiceRoomRsp>
}
