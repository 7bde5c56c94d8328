package com.dallevex.nimo.repository.home.model

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.home.api.AdService
import com.dallevex.nimo.repository.home.request.AdRequest
import com.calnorel.wup.adxserver.AdRspV2

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdModel {
    fun queryAd(adRequest: AdRequest): Observable<AdRspV2> {
        // Subscribes on Schedulers.io() and delivers results on the Android main thread, so callers
        // may touch views.
        return NS.get(AdService::class.java)
                .queryAdV2(adRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
