package com.dallevex.nimo.repository.payments.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimobase.BlackWhiteListReq
import com.calnorel.wup.nimobase.BlackWhiteListRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * 查询白名单
 */
@NSApi(protocol = WupProtocol::class)
@WupServant("nimoui")
interface WhiteListService {
    /**
     * Calls "checkBlackWhiteList" on servant "nimoui", with a different servant and request type
     * from BlackListService.
     */
    @WupFunc("checkBlackWhiteList")
    fun getCoinDealerWhiteList(@Body req: BlackWhiteListReq): Observable<BlackWhiteListRsp>
}
