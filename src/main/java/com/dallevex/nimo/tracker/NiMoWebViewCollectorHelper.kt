/*
 * Times how long a WebView page takes to open, in stages, and sends each stage as dimension params
 * (type 4) to LivingMonitorManager. markPendingOpen, markWebPageOnCreate and
 * markStartLoad/reportStartLoad each store the current time under a normalized page key, and each
 * later stage reports the gap from the previous stage's stamp when that stamp exists.
 * reportLoadComplete combines the page's own timing values with the stored stamps, then clears
 * every map for that key and calls NiMoWebCache.downloadPendingSources. A stage with no earlier
 * stamp still stores its own stamp but reports nothing, and each method except markPendingOpen
 * swallows any Throwable.
 */
package com.dallevex.nimo.tracker

import com.dallevex.nimo.common.webview.main.bridge.TimingStatistics
import com.dallevex.nimo.common.webview.utils.NiMoWebCache
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.LogUtil
import huya.com.libmonitor.LivingMonitorManager
import java.net.URI

/**
 * nimo webview 搜集工具类
 */
object NiMoWebViewCollectorHelper {
    const val TAG = "NiMoWebViewCollectorHelper"

    /**
     * Normalized page key to the time markPendingOpen was called; the start point for
     * pending_to_start, pending_to_complete and pending_to_loadEnd. The three maps are plain
     * HashMaps shared by all callers.
     */
    private val pendingOpenWeb: HashMap<String, Long> by lazy {
        HashMap<String, Long>()
    }

    // webview 初始化时间戳
    private val webPageOnCreate: HashMap<String, Long> by lazy {
        HashMap<String, Long>()
    }

    // startLoading 时 url\时间戳
    private val webPageStartLoad: HashMap<String, Long> by lazy {
        HashMap<String, Long>()
    }

    //标记打开网页时间
    @JvmStatic
    fun markPendingOpen(url: String?) {
        // A null url becomes the key "unknown", so all null opens share one entry.
        val key = normalizeUrl(url)
        pendingOpenWeb[key] = System.currentTimeMillis()
    }

    // 记录页面创建时间,并上报 pending_to_start
    @JvmStatic
    fun markWebPageOnCreate(rawUrl: String?) {
        rawUrl?.let {
            try {
                val url = normalizeUrl(it)
                val timestamp: Long = System.currentTimeMillis()
                // A missing entry is never in the range, and neither is zero or a future stamp, so
                // the !! on the next line cannot fail.
                if (pendingOpenWeb[url] in 1L..timestamp) {
                    val start = pendingOpenWeb[url]!!
                    // page_type gets the normalized key, and url gets the raw URL with its query.
                    val params = buildTimingParams(timestamp, url, "pending_to_start", start, it)
                    LogUtil.debug(TAG, "Bright.traceWebPageOpenStart : $url ${params["url"]} ${params["value"]}")
                    LivingMonitorManager.getInstance().setDimensionParams(params, 4)
                }
                // Stored even when nothing was reported, so start_to_load can still be measured
                // without a pending open.
                webPageOnCreate[url] = timestamp
            } catch (e: Throwable) {}
        }
    }


    /**
     * 记录页面开始加载时间
     */
    @JvmStatic
    fun markStartLoad(rawUrl: String?) {
        // hasInjectJs is false here, so this path never clears the create and pending stamps.
        reportStartLoad(rawUrl, false)
    }

    /**
     * 监听页面开始加载
     * @param rawUrl 页面链接
     * @param hasInjectJs 为 true 且距页面创建超过阈值时,清除该页面的创建与打开记录
     */
    @JvmStatic
    fun reportStartLoad(rawUrl: String?, hasInjectJs: Boolean = false) {
        rawUrl?.let {
            try {
                val url = normalizeUrl(it)
                val timestamp: Long = System.currentTimeMillis()
                if (webPageOnCreate[url] in 1L..timestamp) {
                    val start = webPageOnCreate[url]!!
                    val params = buildTimingParams(timestamp, url, "start_to_load", start, it)
                    LogUtil.debug(TAG, "Bright.traceWebStartLoad :  $url ${params["url"]} ${params["value"]}")
                    LivingMonitorManager.getInstance().setDimensionParams(params, 4)
                    // For example, created at 10_000 and started at 11_500 is 1_500 > 1000, so the
                    // create and pending stamps are dropped and reportLoadComplete later sends no
                    // pending_* values; webPageStartLoad is still set below.
                    if (hasInjectJs && timestamp - webPageOnCreate[url]!! > THRESHOLD_MS) {
                        webPageOnCreate.remove(url)
                        pendingOpenWeb.remove(url)
                    }
                }
                webPageStartLoad[url] = timestamp
            } catch (e: Throwable)
            {
            }
        }
    }

    /**
     * 请求页面结束
     * 1. 首次加载时间  pending_to_loadEnd
     * 2. domcontentloaded pending_to_complete
     * 3. 页面Load到结束时间 domLoaded_to_loadEnd
     * 4. 页面资源加载 start_to_domLoaded
     * @param timingStatistics 页面计时数据
     */
    @JvmStatic
    fun reportLoadComplete(timingStatistics: TimingStatistics?) {
        if (timingStatistics == null) return
        try {
            // Both page timings must be positive; on an early return no stamp is cleared.
            if ((timingStatistics.domContentLoadedEventEnd ?: 0) <= 0) return
            if ((timingStatistics.loadEventEnd ?: 0) <= 0) return
            val rawUrl = timingStatistics.url ?: return
            val url = normalizeUrl(rawUrl)
            val timestamp: Long = System.currentTimeMillis()
            // All reporting and all cleanup happen only when a start-load stamp exists for this
            // key.
            if (webPageStartLoad[url] in 1L..timestamp) {

                // The value is domContentLoadedEventEnd minus the stored start-load stamp; for
                // example, a stamp of 5_000 and an end of 5_800 send "800".
                val startToDomLoadedParams = timingStatistics?.domContentLoadedEventEnd?.let {
                    val start = webPageStartLoad[url]!!
                    buildTimingParams(it, url, "start_to_domLoaded", start, rawUrl)
                }
                val domLoadToEndParams = timingStatistics?.loadEventEnd?.let {
                    // The value is loadEventEnd minus domContentLoadedEventEnd; for example, 5_800
                    // and 6_300 send "500".
                    buildTimingParams(it, url, "domLoaded_to_loadEnd", timingStatistics.domContentLoadedEventEnd?:0, rawUrl)
                }

                LivingMonitorManager.getInstance().setDimensionParams(startToDomLoadedParams, 4)
                LivingMonitorManager.getInstance().setDimensionParams(domLoadToEndParams, 4)

                // Skipped when the pending stamp is gone, for example after the threshold branch
                // in reportStartLoad removed it.
                if (pendingOpenWeb[url] in 1L..timestamp) {
                    val pendingToDomComplete = timingStatistics?.domContentLoadedEventEnd?.let {
                        val start = pendingOpenWeb[url]!!
                        buildTimingParams(it, url, "pending_to_complete", start, rawUrl)
                    }
                    LivingMonitorManager.getInstance().setDimensionParams(pendingToDomComplete, 4)
                    timingStatistics?.loadEventEnd?.let {
                        val pendingToLoadEnd = buildTimingParams(it, url, "pending_to_loadEnd", pendingOpenWeb[url]!!, rawUrl)
                        LivingMonitorManager.getInstance().setDimensionParams(pendingToLoadEnd, 4)
                    }
                }

                // A missing pending stamp counts as 0 here, so total then shows the raw
                // loadEventEnd.
                LogUtil.debug(TAG, "Bright.traceWebLoadComplete : ${timingStatistics.slug} " +
                        "total:${(timingStatistics.loadEventEnd ?: 0) - (pendingOpenWeb[url] ?: 0)} " +
                        "domContentLoaded:${(timingStatistics.domContentLoadedEventEnd ?: 0) - (pendingOpenWeb[url] ?: 0)} " +
                            "res:${(timingStatistics.loadEventEnd?:0) - (timingStatistics.domContentLoadedEventEnd?:0)}")

                // All three stamps are cleared so the next load of the same key starts fresh.
                webPageStartLoad.remove(url)
                webPageOnCreate.remove(url)
                pendingOpenWeb.remove(url)
                NiMoWebCache.downloadPendingSources()
            }

        } catch (e: Throwable) {}
    }

    /**
     * The value is timerStamp minus startStamp as text. _uid is "0" when logged out, and way shows
     * whether the cache is enabled at the moment of reporting.
     */
    private fun buildTimingParams(timerStamp: Long, pageType: String, durationType: String, startStamp: Long, url: String): Map<String, String> {
        val way = if(NiMoWebCache.isCacheEnable()) "cache" else "network"

        val uid = (if (UserMgr.getInstance().isLoggedIn) UserMgr.getInstance().udbUserId else 0L).toString()
        return mapOf(
                "_uid" to uid,
                "duration_type" to durationType,
                "page_type" to pageType,
                "value" to (timerStamp - startStamp).toString(),
                "country_code" to LanguageUtil.getSystemCountry(),
                "url" to url,
                "way" to way

        )
    }

    private fun normalizeUrl(url: String?): String  {
        if (url == null) return "unknown"
        var page = "unknown"
        try {
            val clean = if (url.contains("?")) {
                val qIndex = url.indexOf("?")
                url.substring(0, qIndex)
            } else url

            val u = URI(clean)
            page = "${u.host.replace(".livestream.example$".toRegex(), "")}/" +
                    u.path.replace("\\d+".toRegex(), ":id")
                            .replace("^/|/$".toRegex(), "")
                            .replace("/".toRegex(), "-")
        } catch (e: Exception) {
        }
        return page
    }

    /**
     * Milliseconds between page creation and start-load beyond which reportStartLoad may drop the
     * earlier stamps.
     */
    private const val THRESHOLD_MS = 1000
}
