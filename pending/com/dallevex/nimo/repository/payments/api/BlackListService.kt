package com.dallevex.nimo.repository.payments.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.WhitelistReq
import com.calnorel.wup.nimo_buss.WhitelistRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * 查询白名单
 */
@NSApi(protocol = WupProtocol::class)
@WupServant("nimojavaui")
interface BlackListService {
    /**
     * Calls remote function "whitelist" on servant "nimojavaui"; the request object is sent as the
     * WUP body.
     */
    @WupFunc("whitelist")
    fun getCoinDealerBlackList(@Body req: WhitelistReq): Observable<WhitelistRsp>
}
