package com.dallevex.nimo.repository.payments.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss_payment.AccountExchangeParam
import com.calnorel.wup.nimo_buss_payment.AccountExchangeRsp
import com.calnorel.wup.nimo_buss_payment.ExchangePackageParam
import com.calnorel.wup.nimo_buss_payment.ExchangePackageRsp
import com.calnorel.wup.nimo_buss_payment.ExchangeRateParam
import com.calnorel.wup.nimo_buss_payment.ExchangeRateRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * 兑换
 */
@NSApi(protocol = WupProtocol::class)
@WupServant("nimojavaui")
interface ExchangeCurrencyService {
    /**
     * All three calls go to servant "nimojavaui"; the WupFunc name, not the Kotlin method name,
     * selects the remote function.
     */
    @WupFunc("exchangeRate")
    fun exchangeRate(@Body req: ExchangeRateParam): Observable<ExchangeRateRsp>

    @WupFunc("exchangePackageInfos")
    fun exchangePackageInfos(@Body req: ExchangePackageParam): Observable<ExchangePackageRsp>

    /**
     * Maps to remote function "exchangeWithoutCode"; the response arrives on the returned
     * Observable.
     */
    @WupFunc("exchangeWithoutCode")
    fun exchangeWithoutCode(@Body req: AccountExchangeParam): Observable<AccountExchangeRsp>
}
