/*
 * Exposes a JavaScript bridge method that lets page script report its load timings as JSON. The
 * parsed TimingStatistics go to the tracker, and expired NiMoWebCache entries are then cleared.
 */
package com.dallevex.nimo.common.webview.main.bridge

import android.text.TextUtils
import android.webkit.JavascriptInterface

import com.google.gson.Gson
import com.dallevex.nimo.common.webview.utils.NiMoWebCache
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper
import com.dallevex.nimo.utils.LogUtil

class AndroidJavascriptInterface {

    companion object {
        const val tag = "AndroidJavascriptInterface"

        const val nativeCallPrefix = "_native_call_"
    }

    /**
     * 统计H5界面打开时长
     */
    @JavascriptInterface
    fun statisticsWebTiming(result: String) {
        if(!TextUtils.isEmpty(result)){
            try {
                LogUtil.debug(tag,"Bright.statisticsWebTiming $result")
                // Parse or report errors are swallowed below, so bad JSON skips both the report
                // and the cache cleanup.
                NiMoWebViewCollectorHelper.reportLoadComplete(Gson().fromJson(result, TimingStatistics::class.java))
                NiMoWebCache.clearExpiredCache()
            }catch (e:Throwable){}
        }
    }
}
