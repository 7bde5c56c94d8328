package com.dallevex.nimo.repository.home.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.BannerForCategoryParam
import com.calnorel.wup.nimo_buss.BannerForCategoryView

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(protocol = WupProtocol::class)
@WupServant("nimojavaui")
interface BannerService {
    /**
     * The Kotlin name bannerListForCategory differs from the remote bannerForCategory. Only the
     * WupFunc value decides the call.
     */
    @WupFunc("bannerForCategory")
    fun bannerListForCategory(@Body data: BannerForCategoryParam): Observable<BannerForCategoryView>
}
