package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimobase.OpenLotteryRecordReq
import com.calnorel.wup.nimobase.OpenLotteryRecordRsp
import io.reactivex.Observable
import retrofit2.http.Body

/**
 *
 * @Description :组队吃鸡 开奖结果
 */
@NSApi(protocol = WupProtocol::class)
@WupServant("nimoui")
interface IGroupUpResultApi {
    /**
     * Served by "nimoui", unlike the share reward query in IGroupUpApi, which uses "nimosailui".
     */
    @WupFunc("queryOpenLotteryRecord")
    fun queryOpenLotteryRecord(@Body req: OpenLotteryRecordReq): Observable<OpenLotteryRecordRsp>

}
