/*
 * Routes each WebView resource request through NiMoWebCache first and falls back to normal loading
 * when the cache returns null. When the render process dies, and only if an AB switch is on and
 * the device runs API 26 or later, it logs whether the process crashed or was killed for memory.
 * It then finishes the hosting Activity or tears down the WebView, and reports the death as
 * handled.
 */
package com.dallevex.nimo.common.webview

import android.app.Activity
import android.os.Build
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.webview.utils.NiMoWebCache
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ToastUtil

open class NiMoWebViewClient: WebViewClient() {
    
    val logTag = "NiMoWebViewClient"

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
        val resourceResponse = NiMoWebCache.shouldInterceptRequest(request)
        // A null from the cache means it has nothing for this request, so the default loading path
        // runs.
        return resourceResponse ?:super.shouldInterceptRequest(view, request)
    }


    override fun onRenderProcessGone(
        view: WebView?,
        detail: RenderProcessGoneDetail
    ): Boolean {
        // With the switch off the default handler runs, which returns false and lets the system
        // kill the app.
        return if (!ABTestManager.getInstance().isWebviewRenderProcessGoneOverride()) {
            super.onRenderProcessGone(view, detail)
        } else {
            // RenderProcessGoneDetail.didCrash is only available from API 26.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                super.onRenderProcessGone(view, detail)
            } else {
                if (!detail.didCrash()) {
                    LogUtil.error(logTag, "System killed the WebView rendering process " +
                            "to reclaim memory. Recreating...")
                } else {
                    // 当对应的WEBVIEW的渲染进程挂掉时，该回调会被回调, 捕获该方法表示WEBVIEW所在的活动如果不处理将会连带当前APP跟着挂掉，因此这里处理一下
                    LogUtil.error(logTag, "The WebView rendering process crashed!")
                }
                try {
                    // A WebView whose renderer is gone cannot be used again, so either its
                    // Activity closes or the view is detached and destroyed.
                    if (view?.context is Activity) {
                        LogUtil.error(logTag, "WebView crash, finish activity")

                        (view.context as Activity).finish()
                        ToastUtil.showShortText3("System WebView error, try again or Restart App")
                    } else {
                        view?.apply {
                            this.webChromeClient = null
                            this.clearCache(false)
                            this.clearHistory()
                            this.clearFormData()
                            if (parent != null) {
                                (parent as ViewGroup).removeView(this)
                            }
                            destroy()
                        }
                    }
                } catch (exception: Throwable) {
                    exception.fillInStackTrace()
                }
                // Returning true tells the system the app has dealt with the dead renderer, so the
                // app keeps running.
                true
            }
        }
    }
}
