package com.dallevex.nimo.repository.payments.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimoactivity.ActivityPopWindowReq
import com.calnorel.wup.nimoactivity.ActivityPopWindowRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * 充值活动
 */
@NSApi(protocol = WupProtocol::class)
@WupServant("nimosailui")
interface PreChargeService {
    /**
     * Bound to servant "nimosailui" rather than "nimojavaui"; the servant annotation, not the
     * package, decides where the call goes.
     */
    @WupFunc("popWindow")
    fun popWindow(@Body req: ActivityPopWindowReq): Observable<ActivityPopWindowRsp>
}
