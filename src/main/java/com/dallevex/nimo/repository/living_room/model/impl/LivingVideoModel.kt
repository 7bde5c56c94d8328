/*
 * Loads the recommended video list for a tab over HTTP. A LivingVideoRequest is AES-encrypted
 * under a key derived from its key type. The ciphertext is sent with the key type, system language
 * id, user id and path filter. The response is re-emitted unchanged, subscribed on IO and
 * delivered on the main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.nimo.repository.common.bean.CommonResponseBean
import com.dallevex.nimo.repository.common.request.LivingVideoRequest
import com.dallevex.nimo.repository.living_room.api.LivingVideoServiceHttp
import com.dallevex.nimo.repository.living_room.bean.VideoTabListRsp
import com.dallevex.nimo.utils.AESUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LanguageUtil

import huya.com.network.manager.RetrofitManager

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LivingVideoModel {

    /**
     * 获取tab视频列表
     */
    fun getTabVideoRecommend2(udbUserId:Long, tagArea: Long, pathFilter: String, isAll: Int): Observable<CommonResponseBean<VideoTabListRsp>> {
        // The first argument is fixed at 2. udbUserId and pathFilter are not in the encrypted
        // payload; they are sent as separate parameters.
        val request = LivingVideoRequest(2, tagArea, isAll)
        val aes = AESUtil.encrypt(CommonUtil.getEncodedValue(request.keyType), request.toString())
        return RetrofitManager.get(LivingVideoServiceHttp::class.java).getTabVideoRecommend(
            aes,
            request.keyType,
            LanguageUtil.getSystemLcid(),
            udbUserId,
            pathFilter
        ).flatMap {
            // toObservable wraps each bean with Observable.just, so every response passes through
            // unchanged.
            toObservable(it)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    private fun toObservable(bean: CommonResponseBean<VideoTabListRsp>): ObservableSource<out CommonResponseBean<VideoTabListRsp>> =
        Observable.just(bean)


}
