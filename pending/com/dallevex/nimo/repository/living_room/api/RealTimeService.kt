package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimorank.GiftRankRsp
import com.calnorel.wup.nimorank.RealTimeGiftMessageReq

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(protocol = WupProtocol::class)
@WupServant("nimosailui")
interface RealTimeService {

    /**
     * 拉取实时礼物排行消息
     */
    @WupFunc("giftRealTimeRankMessage")
    fun giftRealTimeRankMessage(@Body req: RealTimeGiftMessageReq): Observable<GiftRankRsp>
}
