package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.EventMainRoomReq
import com.calnorel.wup.nimo_buss.EventMainRoomRsp
import io.reactivex.Observable
import retrofit2.http.Body

/**
 *
 * @Description :赛事分享
 */
@WupServant("nimojavaui")
@NSApi(protocol = WupProtocol::class)
interface MatchShareService {

    /**
     * 赛事分享
     */
    @WupFunc("eventMainRoom")
    fun eventMainRoom(@Body req: EventMainRoomReq) : Observable<EventMainRoomRsp>
}
