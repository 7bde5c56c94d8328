/*
 * ViewModel that requests ads through AdModel with RxJava and posts each result to one of four
 * LiveData streams chosen by an int type: 1 splash, 2 banner, 3 float, 4 other. queryAd sends both
 * success and failure through dispatchAdResult. queryBannerAd posts a success directly, wrapped
 * with its supported sizes, and routes only failures there. Every subscription is kept in one
 * CompositeDisposable, and all are cancelled in onCleared.
 */
package com.dallevex.nimo.homepage.splash.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallevex.nimo.homepage.splash.SplashAdHelper
import com.dallevex.nimo.homepage.splash.rsp.AdBannerRsp
import com.dallevex.nimo.repository.home.model.AdModel
import com.dallevex.nimo.repository.home.request.AdRequest
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.adxserver.AdRspV2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class AdViewModel : ViewModel() {

    companion object {
        const val openGameRoomFloatAdTag = "OpenGameRoomFloatAd"
    }

    /**
     * 广告请求回调LiveData,开屏广告数据监听
     */
    @JvmField
    var splashAdLiveData = MutableLiveData<AdRspV2>()

    /**
     * 广告请求回调LiveData,banner广告数据监听
     */
    @JvmField
    var bannerAdLiveData = MutableLiveData<AdBannerRsp>()

    /**
     * 广告请求回调LiveData,浮窗广告数据监听
     */
    @JvmField
    var floatAdLiveData = MutableLiveData<AdRspV2>()

    /**
     * 广告请求回调LiveData,其他广告数据监听
     */
    @JvmField
    var otherAdLiveData = MutableLiveData<AdRspV2>()

    /**
     * Collects every request subscription so that onCleared can cancel all pending requests at
     * once.
     */
    private val disposables = CompositeDisposable()

    private val adModel = AdModel()

    /**
     * 请求广告
     *
     * @param adRequest 请求实体
     * @param type 广告类型，用于区分广告流程
     * @param requestTime 启动后请求广告时间，用于打点
     * @param timeOut 广告初始化最大超时时间
     */
    fun queryAd(adRequest: AdRequest, type: Int, requestTime: Long, timeOut: Long = 200) {
        LogUtil.info(
            "AdViewModel", "SplashAdDownLoadHelper type : $type queryAd imp:${adRequest.imps}, rid:" +
                    "${adRequest.rid}, content:${adRequest.content}, presenter:${adRequest.presenter}," +
                    " info:${adRequest.info}, timeOut:$timeOut"
        )
        // 类型 1：开屏广告
        if (type == 1) {
            // The splash timeout is started before the request is sent. The ?. skips it when no
            // download helper exists; timeOut defaults to 200.
            SplashAdHelper.getInstance().getDownloadHelper()?.startTimeout(timeOut)
        }

        // On error the stack trace is printed and null is dispatched, so observers of that type's
        // LiveData get null instead of waiting.
        val disposable = adModel.queryAd(adRequest).subscribe({
            dispatchAdResult(it, type, requestTime)
        }, {
            it.printStackTrace()
            dispatchAdResult(null, type, requestTime)
        })

        addDisposable(disposable)
    }

    /**
     * 请求广告
     *
     * @param adRequest 请求实体
     * @param type 广告类型，用于区分广告流程
     * @param requestTime 启动后请求广告时间，用于打点
     * @param supportSize banner宽高支持类型
     */
    fun queryBannerAd(adRequest: AdRequest, type: Int, requestTime: Long, supportSize: List<Int>) {
        LogUtil.info(
            "AdViewModel", "SplashAdDownLoadHelper type : $type queryAd imp:${adRequest.imps}, rid:" +
                    "${adRequest.rid}, content:${adRequest.content}, presenter:${adRequest.presenter}," +
                    " info:${adRequest.info}"
        )

        // Success skips dispatchAdResult, so there is no timing log here and no caching.
        val disposable = adModel.queryAd(adRequest).subscribe({
            bannerAdLiveData.postValue(AdBannerRsp(it, supportSize))
        }, {
            it.printStackTrace()
            // Failure uses the caller's type, so with type 2 this posts null to bannerAdLiveData.
            dispatchAdResult(null, type, requestTime)
        })

        addDisposable(disposable)
    }

    /**
     * 分发广告结果，打点，处理广告结果
     *
     * @param adRsp 广告结果
     * @param type 广告类型，用于区分广告流程
     * @param requestTime 启动后请求广告时间，用于打点
     */
    private fun dispatchAdResult(adRsp: AdRspV2?, type: Int, requestTime: Long) {
        // 类型 1：开屏，2：banner，3：浮窗，4：其他
        if (adRsp != null) {
            // Elapsed time is the current time minus requestTime. For example, requestTime 1000
            // with a current time of 1350 logs 350 ms, so requestTime must come from the same
            // clock.
            LogUtil.info(
                "AdViewModel", "SplashAdDownLoadHelper type : $type，AdTime queryAd success requestSpend : " +
                        "${System.currentTimeMillis() - requestTime} ms"
            )

            // On success, a type other than 1, 3 or 4 posts nothing.
            when (type) {
                1 -> {
                    // The splash response is cached in SplashAdHelper before it is posted.
                    // postValue delivers on the main thread later and keeps only the last value if
                    // several arrive first.
                    SplashAdHelper.getInstance().cacheSplashAd(adRsp, true)
                    splashAdLiveData.postValue(adRsp)
                }
                3 -> {
                    floatAdLiveData.postValue(adRsp)
                }
                4 -> {
                    otherAdLiveData.postValue(adRsp)
                }
            }
        } else {
            LogUtil.info(
                "AdViewModel", "SplashAdDownLoadHelper queryAd null type : $type, AdTime queryAd error requestSpend : " +
                        "${System.currentTimeMillis() - requestTime} ms"
            )

            // On failure, types 1 to 4 each get null on their own stream; any other type posts
            // nothing.
            when (type) {
                1 -> {
                    splashAdLiveData.postValue(null)
                }
                2 -> {
                    bannerAdLiveData.postValue(null)
                }
                3 -> {
                    floatAdLiveData.postValue(null)
                }
                4 -> {
                    otherAdLiveData.postValue(null)
                }
            }
        }
    }

    private fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing clears the pending subscriptions. Once disposed, a CompositeDisposable
        // disposes any later addition at once, so this ViewModel cannot start new requests after
        // onCleared.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }
}
