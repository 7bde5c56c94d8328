package com.dallevex.nimo.repository.home.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.adxserver.AdReqV2
import com.calnorel.wup.adxserver.AdRspV2

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(protocol = WupProtocol::class)
@WupServant("nimoadui")
interface AdService {
    /**
     * Uses servant nimoadui, unlike the nimoui or nimojavaui services. The remote function is
     * queryAdV2.
     */
    @WupFunc("queryAdV2")
    fun queryAdV2(@Body content: AdReqV2): Observable<AdRspV2>
}
