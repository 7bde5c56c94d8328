/*
 * Caches WebView static resources (PNG and WebP images, CSS, JavaScript) and HTML pages as files
 * under an external files directory, using the request URL string as the relative file path.
 * shouldInterceptRequest serves cached resources from disk and queues missing ones in
 * pendingSourceUrls; downloadPendingSources must be called separately to fetch them. HTML requests
 * are never intercepted: they are queued in pendingHtmlUrls and downloaded at once into a ".tmp"
 * file. prepareDownloadedFile then decides whether to replace the cached copy, and
 * notifyHtmlUpdate posts HtmlCacheUpdateEvent only when it was replaced. clearExpiredCache deletes
 * files whose last-modified time is older than cacheValidTime, and reads refresh that time.
 */
package com.dallevex.nimo.common.webview.utils

import android.text.TextUtils
import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.event.HtmlCacheUpdateEvent
import com.dallevex.nimo.libnimoplayer.nimoplayer.utils.NetworkUtils
import com.dallevex.nimo.utils.FileUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.common_utils.Md5Util
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.dallevex.nimo.network.download.DownloadListener
import huya.com.network.download.DownloadManager
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import okio.Okio

/**
 * webview 静态资源（js、css、img等）本地缓存
 */
object NiMoWebCache {

    const val LOG_TAG = "NiMoWebCache"

    const val CACHE_DIR_NAME = "web_cache"
    private const val CLEAR_CACHE_TIME_KEY = "key_clear_cache_time"
    /**
     * getExternalFilesDir can return null when external storage is unavailable; isWithinCacheDir
     * then rejects every path, so nothing is read or downloaded.
     */
    private val cacheDir = NiMoApplication.getContext().getExternalFilesDir(CACHE_DIR_NAME)
    /**
     * Default of 864000000 ms is 10 days; it sets both how often a sweep runs and how old an
     * untouched file must be to be deleted.
     */
    private val cacheValidTime = DynamicConfigManager.getInstance().getLong("WebCacheValidTime", 864000000L)
    private val cacheEnable = DynamicConfigManager.getInstance().getInt("WebCacheEnable", 1) > 0
    private var htmlCacheEnable = DynamicConfigManager.getInstance().getInt("WebCacheHTMLEnable", 1) > 0
    /**
     * Default 120000 ms is 2 minutes, the window after a cached HTML file changes in which newer
     * downloads are not applied.
     */
    private var reloadColdDownTime = DynamicConfigManager.getInstance().getLong("WebReloadColdDownTime", 120000L)

    /**
     * Plain HashSet, so every access is wrapped in synchronized on the set itself.
     */
    private val pendingSourceUrls = HashSet<String>()//去下载的静态资源集合
    /**
     * Keyed by URL without query string (the cache file path), valued by the full URL to download.
     */
    private val pendingHtmlUrls = ConcurrentHashMap<String, String>()//去下载的 html 集合
    /**
     * Evaluated once when the object is initialised, so later network changes do not alter it;
     * when NetworkUtils reports state 1 or 4, cached files are still touched but not served.
     */
    private val cacheReadDisabled =
        NetworkUtils.getNetworkState(NiMoApplication.getContext()) == 1 ||
                NetworkUtils.getNetworkState(NiMoApplication.getContext()) == 4

    fun isCacheEnable(): Boolean {
        return cacheEnable
    }

    fun setHtmlCacheEnable(htmlCacheEnable: Boolean) {
        NiMoWebCache.htmlCacheEnable = htmlCacheEnable
    }

    fun isHtmlCacheEnable(): Boolean {
        return htmlCacheEnable
    }

    fun setReloadColdDownTime(reloadColdDownTime: Long) {
        NiMoWebCache.reloadColdDownTime = reloadColdDownTime
    }

    fun getReloadColdDownTime(): Long {
        return reloadColdDownTime
    }

    fun shouldInterceptRequest(request: WebResourceRequest): WebResourceResponse? {

        if (!cacheEnable) {
            return null
        }
        val originalUrl = request.url.toString()
        val headers = request.requestHeaders
        val extension = MimeTypeMap.getFileExtensionFromUrl(originalUrl)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        val accept = headers["Accept"]
        // Matches only URLs starting with "http" whose Accept header mentions text/html, which is
        // how a main-frame page load is told apart from subresources.
        val isHtmlRequest =
            originalUrl.startsWith("http") && !TextUtils.isEmpty(accept) && accept?.contains("text/html") ?: false

        //html 请求只登记下载，不拦截
        if (htmlCacheEnable && isHtmlRequest) {
            LogUtil.info(LOG_TAG, "html originalUrl: $originalUrl")
            val i = originalUrl.indexOf('?')
            if (i > 0) {
                val transformUrl = originalUrl.substring(0, i)
                pendingHtmlUrls[transformUrl] = originalUrl
                LogUtil.info(LOG_TAG, "html transformUrl : $transformUrl")
            } else {
                pendingHtmlUrls[originalUrl] = originalUrl
            }

            // Starts downloads synchronously on the calling thread, but each transfer completes
            // asynchronously through DownloadManager callbacks.
            downloadPendingHtml()
            return null
        }
        // Only the exact MIME types listed in the two helpers pass; e.g. image/jpeg or a URL
        // without a recognised extension returns null and loads from network.
        if (!isImageMimeType(mimeType) && !isStyleOrScriptMimeType(mimeType)) {
            //只针对图片、样式表、脚本的处理
            return null
        }

        val file = File(cacheDir, originalUrl)
        if (!isWithinCacheDir(file)) {
            return null
        }
        return if (file.exists()) {

            try {
                // Refreshing the last-modified time keeps files that are in use from being deleted
                // by removeExpiredFiles.
                file.setLastModified(Math.max(System.currentTimeMillis(), 0))
                if (!cacheReadDisabled) BufferedInputStream(FileInputStream(file)).let {
                    WebResourceResponse(mimeType, "UTF-8", it)
                } else {
                    null
                }

            } catch (e: IOException) {
                e.printStackTrace()
                null
            }


        } else {

            //将没有下载完成的文件添加到下载集合中
            synchronized(pendingSourceUrls) { pendingSourceUrls.add(originalUrl) }
            // Returning null lets WebView load the resource from the network this time; the cached
            // copy is used only once downloadPendingSources has stored it.
            null
        }
    }

    /**
     * 获取 html 本地缓存
     */
    fun getCachedHtml(url: String?): String? {
        // Blank URLs and disabled HTML caching both yield null, meaning the caller should load
        // from network.
        if (url.isNullOrBlank() || !htmlCacheEnable)
            return null
        val i = url.indexOf('?')
        val originalUrl = if (i > 0) url.substring(0, i) else url
        val file = File(cacheDir, originalUrl)
        if (!isWithinCacheDir(file))
            return null
        // Any read failure becomes null via getOrNull; readUtf8Line drops line terminators, so
        // each line is rejoined with "\n", turning CRLF into LF and always ending with a newline.
        val cacheContent = runCatching {
            if (!file.exists())
                null
            else {
                val builder = StringBuilder()
                Okio.buffer(Okio.source(file)).use {
                    while (true)
                        it.readUtf8Line()?.let {
                            builder.append(it).append("\n")
                        } ?: break
                }
                builder.toString()
            }
        }.getOrNull()
        val hasCached = !cacheContent.isNullOrBlank()
        LogUtil.info(LOG_TAG, "getCachedHtml url: $url hasCached : $hasCached")
        // A cache hit is returned now while a fresh copy is queued; if it differs, it replaces the
        // file for the next load rather than this one.
        if (hasCached) {//下次加载的时候直接更新，不要实时更新
            pendingHtmlUrls[originalUrl] = url
            LogUtil.info(LOG_TAG, "add html cache transformUrl : $originalUrl. url : $url")
            downloadPendingHtml()
        }
        return cacheContent
    }

    /**
     * 清理过期的缓存
     */
    fun clearExpiredCache() {
        if (cacheDir == null) {
            return
        }
        // The sweep and its preference update run on the IO scheduler; the result is discarded.
        Observable.just(cacheDir)
            .flatMap {
                clearCacheIfExpired(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }


    /**
     * 过期了就清理文件夹
     */
    private fun clearCacheIfExpired(cacheDir: File): ObservableSource<Boolean> {
        var lastClearCacheTime = SharedPreferenceManager.getLong(
            "pref_key_web_view_cache", CLEAR_CACHE_TIME_KEY, 0
        )

        // A stored time of 0 (never swept) always counts as expired. With the 10-day default, a
        // sweep 11 days ago triggers removeExpiredFiles and records the current time; one 3 days
        // ago does nothing.
        var hasExpired = System.currentTimeMillis() - lastClearCacheTime > cacheValidTime
        if (hasExpired) {
            removeExpiredFiles(cacheDir)
            SharedPreferenceManager.putLong(
                "pref_key_web_view_cache", CLEAR_CACHE_TIME_KEY,
                System.currentTimeMillis()
            )
        }
        return Observable.just(true)
    }

    /**
     * 清理过期的文件
     */
    private fun removeExpiredFiles(cacheDir: File) {

        cacheDir.listFiles()?.forEach {


            // Empty directories are deleted, non-empty ones are recursed into; a directory emptied
            // by this recursion is removed only on a later sweep.
            if (it.isDirectory) {

                it.listFiles()?.apply {
                    if (isEmpty()) {
                        FileUtil.deleteFile(it)
                    } else {
                        removeExpiredFiles(it)
                    }

                }


            } else {
                // Age is measured from lastModified, which shouldInterceptRequest and
                // prepareDownloadedFile refresh.
                if (System.currentTimeMillis() - it.lastModified() > cacheValidTime) {
                    FileUtil.deleteFile(it)
                }
            }

        }


    }

    /**
     * 判断是否是样式表和脚本资源链接
     */
    private fun isStyleOrScriptMimeType(mineType: String?): Boolean {
        return TextUtils.equals(mineType, "text/css") || TextUtils.equals(mineType, "application/javascript")

    }

    /**
     * 判断是否是图片资源链接
     */
    private fun isImageMimeType(mineType: String?): Boolean {
        return TextUtils.equals(mineType, "image/png") || TextUtils.equals(mineType, "image/webp")
    }

    /**
     * 判断文件是否位于缓存目录之内
     */
    private fun isWithinCacheDir(file: File): Boolean {
        val base = cacheDir ?: return false
        return runCatching {
            // Appending the separator rejects the cache directory itself and sibling paths sharing
            // its prefix; canonicalising first makes "../" segments that escape the directory
            // fail; any exception counts as outside.
            file.canonicalPath.startsWith(base.canonicalPath + File.separator)
        }.getOrDefault(false)
    }

    /**
     * 下载静态资源
     */
    fun downloadPendingSources() {

        // The lock is taken per check so that URLs added by shouldInterceptRequest during the loop
        // are also picked up.
        while (synchronized(pendingSourceUrls) { pendingSourceUrls.isNotEmpty() }) {

            val url = synchronized(pendingSourceUrls) { pendingSourceUrls.firstOrNull() } ?: break
            // If cacheDir is null this yields a "null/..." path, which isWithinCacheDir rejects,
            // so the URL is just dropped.
            val target = "${cacheDir?.path}/$url"
            if (isWithinCacheDir(File(target))) {
                // Writing to ".tmp" and renaming on success means a partial download is never
                // served as a cached file.
                val tempPath = "$target.tmp"
                DownloadManager.INSTANCE.startDownload(url, tempPath, object : DownloadListener {
                    override fun onProgress(progress: Int) {}

                    override fun onSuccess() {
                        if (!File(tempPath).renameTo(File(target))) {
                            FileUtil.deleteFile(File(tempPath))
                        }
                    }

                    override fun onError(errCode: Int) {
                        FileUtil.deleteFile(File(tempPath))
                    }

                })
            }

            // The URL is removed right after the download is started, whatever its outcome; a
            // failed download is retried only if the URL is requested again.
            synchronized(pendingSourceUrls) { pendingSourceUrls.remove(url) }

        }

    }

    /**
     * 下载 html 静态资源
     */
    private fun downloadPendingHtml() {

        while (pendingHtmlUrls.isNotEmpty()) {

            val entry = runCatching {
                // The map can be emptied by another thread between the isNotEmpty check and
                // next(), which throws; continue re-checks the loop condition.
                pendingHtmlUrls.entries.iterator().next()
            }.getOrNull() ?: continue

            LogUtil.info(LOG_TAG, "start download html: ${entry.value}")

            val target = "${cacheDir?.path}/${entry.key}"
            if (!isWithinCacheDir(File(target))) {
                pendingHtmlUrls.remove(entry.key)
                continue
            }
            val tempPath = "${target}.tmp"
            // Downloads the full URL with its query, but stores it under the query-less key.
            DownloadManager.INSTANCE.startDownload(entry.value, tempPath, object : DownloadListener {
                override fun onProgress(progress: Int) {}

                override fun onSuccess() {
                    Observable.just(tempPath).flatMap {
                        prepareDownloadedFile(tempPath, target, it)
                    }.observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe {
                            // Runs on the main thread with the result of prepareDownloadedFile.
                            notifyHtmlUpdate(entry, it)
                        }
                }

                override fun onError(errCode: Int) {
                    LogUtil.info(LOG_TAG, "download html error: code=$errCode url=${entry.value}")
                    // Deletes the existing cached copy at target, so the next getCachedHtml misses
                    // and the page loads from network.
                    FileUtil.deleteFile(File(target))
                }

            })
            // Removed after the download starts so the loop moves on; the callbacks hold their own
            // copy of entry.
            pendingHtmlUrls.remove(entry.key)
        }


    }

    /**
     * 分析下载到的 html 文件
     */
    private fun prepareDownloadedFile(
        tmpFilePath: String,
        targetFilePath: String, it: String
    ): ObservableSource<Boolean> {
        val tmpFile = File(tmpFilePath)
        val targetFile = File(targetFilePath)

        // First download: the temp file becomes the cache and false is returned, since there is no
        // older copy to announce an update for.
        if (!targetFile.exists()) {
            LogUtil.debug(LOG_TAG, "cacheFile is not exist. cache it now.")
            FileUtil.copyFile(File(tmpFilePath), File(targetFilePath))
            FileUtil.deleteFile(tmpFile)

            return Observable.just(false)

        }

        // Different lengths prove the content changed without hashing; if either file is missing
        // this branch is skipped.
        if (tmpFile.exists() && targetFile.exists() && tmpFile.length() != targetFile.length()) {
            //短时间内不处理文件的更新
            if (System.currentTimeMillis() - targetFile.lastModified() < getReloadColdDownTime()) {
                LogUtil.info(
                    LOG_TAG,
                    "reload cooling time" +
                            ":different length" +
                            ", cache file updated currentTime:${System.currentTimeMillis()}" +
                            " fileLastModify:${targetFile.lastModified()}"
                )
                return Observable.just(false)
            }
            // Touching the target before copying starts the cool-down from this update.
            targetFile.setLastModified(Math.max(System.currentTimeMillis(), 0))
            val needUpdate = FileUtil.copyFile(File(tmpFilePath), File(targetFilePath))
            FileUtil.deleteFile(tmpFile)
            // A failed copy removes the target so a possibly partial file is not served.
            if (!needUpdate) {
                FileUtil.deleteFile(targetFile)
            }
            return Observable.just(needUpdate)
        }
        // Equal lengths fall through to an MD5 comparison to catch same-size edits.
        val cacheFileMD5 = Md5Util.getFileMd5(targetFile)
        val tmpFileMD5 = Md5Util.getFileMd5(tmpFile)
        LogUtil.info(LOG_TAG, "cacheFileMD5: $cacheFileMD5  tmpFileMD5: $tmpFileMD5")
        if (tmpFile.exists() && targetFile.exists() && cacheFileMD5 != tmpFileMD5) {
            //短时间内不处理文件的更新
            if (System.currentTimeMillis() - targetFile.lastModified() < getReloadColdDownTime()) {
                LogUtil.info(
                    LOG_TAG, "reload cooling time" +
                            ":different md5" +
                            ", cache file updated currentTime:${System.currentTimeMillis()}" +
                            " fileLastModify:${targetFile.lastModified()}"
                )
                return Observable.just(false)
            }
            targetFile.setLastModified(Math.max(System.currentTimeMillis(), 0))
            val needUpdate = FileUtil.copyFile(File(tmpFilePath), File(targetFilePath))
            FileUtil.deleteFile(tmpFile)
            if (!needUpdate) {
                FileUtil.deleteFile(targetFile)
            }
            return Observable.just(needUpdate)
        } else {
            //将这个文件删除
            FileUtil.deleteFile(tmpFile)
            targetFile.setLastModified(Math.max(System.currentTimeMillis(), 0))
            return Observable.just(false)
        }
    }

    /**
     * 更新 html 回调处理
     */
    private fun notifyHtmlUpdate(
        entry: MutableMap.MutableEntry<String, String>,
        needUpdate: Boolean
    ) {
        LogUtil.info(LOG_TAG, "needUpdate=$needUpdate value=${entry.value}")
        if (needUpdate) {
            // The event carries the full URL including the query, so subscribers can match it to
            // the page that requested it.
            EventBusManager.postIfSubscribed(HtmlCacheUpdateEvent(entry.value))
        }
    }
}
