/*
 * Talks to the server-side push binding through PushServiceNs. bindPush builds a BindParam from
 * the token and from device, app and region details. It stores that param, and unbindPush later
 * sends the same param back. Because of this, bindPush must run before unbindPush can send a
 * request. Both requests are retried, run on the io scheduler, and deliver results on the Android
 * main thread.
 */
package com.dallevex.nimo.push.repository.model

import android.os.Build
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.push.Push
import com.dallevex.nimo.push.repository.api.PushServiceNs
import com.dallevex.nimo.push.utils.UserUtil
import com.dallevex.nimo.utils.CommonUtil
import com.calnorel.wup.push_api.BindParam
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PushModelImpl : IPushModel {

    private val modelTag = "dq-push-model"

    /**
     * Holds the last param built by bindPush. It is set before the request is sent, so unbindPush
     * reuses it even if the bind failed.
     */
    var bindParam: BindParam? = null

    override fun bindPush(pushToken: String, sdk: Int, refresh: Int?): Observable<Int> {
        val param = BindParam()
        param.baseParam = UserUtil.buildBaseParam()
        param.registrationId = pushToken
        param.deviceId = CommonUtil.getAndroidIdFromContext(AppProvider.getContext())
        param.languageId = languageId
        param.countryCode = RegionProvider.getCountry()
        param.sdk = sdk
        // Only a positive refresh is sent: refresh 2 gives partialUpdateFields [2], while null or
        // 0 leaves the field unset.
        if (refresh != null && refresh > 0) {
            param.partialUpdateFields = arrayListOf(refresh)
        }
        // The SDK level is sent as a double, for example 30 becomes 30.0.
        param.osVersion = Build.VERSION.SDK_INT.toDouble()
        param.versionCode = AppProvider.getAppInfo().versionCode
        param.platform = Push.pushPriority
        bindParam = param
        // retry(3) resubscribes on error up to three more times, so the call is tried up to four
        // times.
        return NS.get(PushServiceNs::class.java)
                .bindUserMap(param)
                .retry(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun unbindPush(): Observable<Int> {
        val param = bindParam
        return if (param != null) {
            NS.get(PushServiceNs::class.java)
                    .unbindUserMap(param)
                    .retry(3)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        } else {
            // With no earlier bind, no request is made; -1 is emitted and the stream completes.
            Observable.create<Int> { emitter ->
                emitter.onNext(-1)
                emitter.onComplete()
            }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * The app's language value parsed as an Int: "1033" gives 1033, and any value that fails to
     * parse gives 0.
     */
    private val languageId: Int
        get() {
            val languageId = AppProvider.getAppInfo().language
            return try {
                languageId.toInt()
            } catch (e: Exception) {
                0
            }
        }

}
