package com.dallevex.nimo.repository.mine.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.AnchorBounsInfoReq
import com.calnorel.wup.nimo_buss.AnchorBounsInfoRsp
import com.calnorel.wup.nimo_buss.OnOrOffParam
import com.calnorel.wup.nimo_buss.SwitchStatusParam
import com.calnorel.wup.nimo_buss.SwitchStatusView

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(protocol = WupProtocol::class)
@WupServant("nimojavaui")
interface MineServiceNs {

    /**
     * The Kotlin name differs from the remote onOrOff. Both this call and getSwitchStatus return
     * SwitchStatusView.
     */
    @WupFunc("onOrOff")
    fun setNotificationOnOrOff(@Body param: OnOrOffParam): Observable<SwitchStatusView>

    @WupFunc("getSwitchStatus")
    fun getSwitchStatus(@Body param: SwitchStatusParam): Observable<SwitchStatusView>

    /**
     * The function name is sent exactly as spelled in this string, so respelling it calls a
     * different remote function.
     */
    @WupFunc("getAnchorBounsInfo")
    fun getAnchorBounsInfo(@Body param: AnchorBounsInfoReq): Observable<AnchorBounsInfoRsp>

}
