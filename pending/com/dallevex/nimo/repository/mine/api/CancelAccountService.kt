package com.dallevex.nimo.repository.mine.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.BaseParam
import com.calnorel.wup.nimo_buss.CancelAccountWhiteListRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(protocol = WupProtocol::class)
@WupServant("nimojavaui")
interface CancelAccountService {

    /**
     * The remote function is cancelAccountWhiteList, and the Kotlin method name differs from it.
     * Renaming the method leaves the call unchanged, but editing the string does not.
     */
    @WupFunc("cancelAccountWhiteList")
    fun getCancelAccountCountryWhiteList(@Body baseParam: BaseParam):Observable<CancelAccountWhiteListRsp>
}
