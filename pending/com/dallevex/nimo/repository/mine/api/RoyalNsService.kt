package com.dallevex.nimo.repository.mine.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.noble.GetNobleInfoReq
import com.calnorel.wup.noble.GetNobleInfoRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * This is a single call to the nimoui servant, and its result arrives as an RxJava Observable of
 * GetNobleInfoRsp.
 */
@NSApi(protocol = WupProtocol::class)
@WupServant("nimoui")
interface RoyalNsService {

    @WupFunc("getNobleInfo")
    fun getNobleInfo(@Body param: GetNobleInfoReq): Observable<GetNobleInfoRsp>

}
