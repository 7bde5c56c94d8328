/*
 * Fetches the mini-app position list through NimoMiniAppModelImpl and turns each returned entry
 * into a MiniAppInfo in the shared ReactUtil.miniAppList. The instance method clears that list
 * before refilling it and posts it to miniAppLiveData. The companion method only appends and posts
 * nothing. Both drop the returned Disposable and log failures instead of rethrowing them.
 */
package com.dallevex.nimo.common.rnmodules

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.duowan.MidExtQuery.ExtComEndpoint
import com.dallevex.nimo.common.rnmodules.jce.GetPositionExtListResp
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.oak.miniapp.MiniAppInfo
import io.reactivex.functions.Consumer
import kotlin.jvm.JvmField

class NimoMiniAppViewModel : ViewModel() {
    @JvmField
    val miniAppLiveData = MutableLiveData<List<MiniAppInfo>>()

    companion object {
        // Appends one MiniAppInfo per extMainList entry, paired with the first endpoint or null
        // when there are none. A null response does nothing, and an empty list adds nothing.
        // Locking the companion object keeps fills from both load methods from interleaving.
        private fun fillMiniAppList(resp: GetPositionExtListResp?) {
            synchronized(this) {
                if (null != resp) {
                    val extMainList = resp.extMainList
                    if (null != extMainList && extMainList.size > 0) {
                        for (extMain in extMainList) {
                            val endpoints = extMain.extVersionDetail.extEndpoints
                            var endpoint: ExtComEndpoint? = null
                            if (null != endpoints && endpoints.size > 0) {
                                endpoint = endpoints[0]
                            }
                            val chatBar = MiniAppInfo(extMain, endpoint)
                            ReactUtil.miniAppList.add(chatBar)
                        }
                    }
                    LogUtil.logFormat("dq-mini-app", "extMainList=%s", extMainList)
                }
            }
        }

        @SuppressLint("CheckResult")
        @Synchronized
        fun loadMiniAppListAlt() {
            try {
                LogUtil.e("dq-mini-app", "getMiniAppList2")
                val modelImpl = NimoMiniAppModelImpl()
                modelImpl.getPositionExtList().subscribe(Consumer<GetPositionExtListResp?> {
                    fillMiniAppList(it)
                }, Consumer<Throwable> { e ->
                    LogUtil.logFormat("dq-mini-app", "getMiniAppList2 error=%s", e)
                })
            } catch (t: Throwable) {
                LogUtil.logFormat("dq-mini-app", "getMiniAppList2 error=%s", t)
            }
        }
    }

    @SuppressLint("CheckResult")
    @Synchronized
    fun loadMiniAppList(){
        try {
            LogUtil.logFormat("dq-mini-app", "getMiniAppList=%s", ReactUtil.miniAppList)
                    val modelImpl = NimoMiniAppModelImpl()
            modelImpl.getPositionExtList().subscribe(Consumer<GetPositionExtListResp?> {
                        // Cleared outside fillMiniAppList's lock on every successful response, so
                        // a null response posts an empty list.
                        ReactUtil.miniAppList.clear()
                        val hasMiniAppList = it != null
                        LogUtil.logFormat("dq-mini-app", "hasMiniAppList=%s", hasMiniAppList)
                if (hasMiniAppList) {
                    fillMiniAppList(it)
                }
                // postValue is needed because this callback runs on the IO scheduler thread, not
                // the main thread.
                miniAppLiveData.postValue(ReactUtil.miniAppList)
                    }, Consumer<Throwable> { e ->
                        LogUtil.logFormat("dq-mini-app", "getMiniAppList error=%s", e)
                    })
        } catch (t: Throwable) {
            LogUtil.logFormat("dq-mini-app", "getMiniAppList error=%s", t)
        }
    }

}
