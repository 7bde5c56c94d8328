package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.turntableservant.GetTurntableDetailInfoReq
import com.calnorel.wup.turntableservant.GetTurntableDetailInfoRsp
import com.calnorel.wup.turntableservant.GetTurntableStatusInfoReq
import com.calnorel.wup.turntableservant.GetTurntableStatusInfoRsp
import io.reactivex.Observable
import retrofit2.http.Body

/**
 * Turntable calls on servant "nimoui", with request and response types from turntableservant.
 */
@NSApi(protocol = WupProtocol::class)
@WupServant("nimoui")
interface LuTurnServiceNS {

    /**
     * Remote function getTurntableDetailInfo, answered by GetTurntableDetailInfoRsp.
     */
    @WupFunc("getTurntableDetailInfo")
    fun getTurntableDetailInfo(@Body req : GetTurntableDetailInfoReq) : Observable<GetTurntableDetailInfoRsp>


    fun getBatchRoomTurntableStatusInfo(@Body req : GetTurntableStatusInfoReq) : Observable<GetTurntableStatusInfoRsp>
}
