/*
 * Downloads gift resources with at most six transfers in flight and queues the rest in a waiting
 * list that is deduplicated by URL and save path. download sends each request through
 * enqueueDownload, which either queues it or hands it to startDownload. Every finished transfer
 * goes through onDownloadFinished, which frees a slot and re-enqueues the head of the queue.
 * Successful zip downloads are unpacked on a background pool, and a failed download started with
 * retry gets one more attempt, tracked in urlRefCounts. The two-argument download turns
 * GiftFeedbackHelper reporting off, and it is turned back on only once the queue is empty and no
 * transfer is counted.
 */
package com.dallevex.nimo.livingroom.manager.gift

import com.dallevex.nimo.livingroom.manager.NimoThreadManager
import com.dallevex.nimo.livingroom.manager.gift.feedback.GiftFeedbackHelper
import com.dallevex.nimo.utils.FileUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.network.download.DownloadListener
import huya.com.network.download.DownloadManager
import java.util.HashMap
import java.util.LinkedList

class GiftResourceDownloader {

    companion object {

        @JvmStatic
        fun getInstance() = InstanceHolder.downloader

        private const val MAX_CONCURRENT_DOWNLOADS = 6
        private const val INITIAL_REF_COUNT = 1
    }

    private val tag = "GiftResourceDownloader"
    /**
     * Slots in use: raised in startDownload and lowered in onDownloadFinished, then compared with
     * MAX_CONCURRENT_DOWNLOADS to choose between starting and queueing.
     */
    private var downloadingCount = 0
    private val waitingList = LinkedList<GiftDownloadInfo>()
    /**
     * Retry marker per URL: set to INITIAL_REF_COUNT on the first failed retry and removed on
     * success, so a URL gets one extra attempt until it succeeds.
     */
    private val urlRefCounts = HashMap<String, Int>()

    init {
        reset()
    }

    /**
     * The holder object defers building the singleton until getInstance is first called.
     */
    private object InstanceHolder {
        val downloader = GiftResourceDownloader()
    }

    fun reset() {
        downloadingCount = 0
        waitingList.clear()
        urlRefCounts.clear()
    }

    @Synchronized
    fun download(url: String, savePath: String) {
        GiftFeedbackHelper.enabled = false
        download(url, savePath, false)
    }

    @Synchronized
    fun download(url: String, savePath: String, retry: Boolean) {
        enqueueDownload(url, savePath, retry)
    }

    @Synchronized
    private fun enqueueDownload(url: String, savePath: String, retry: Boolean) {

        if (downloadingCount >= MAX_CONCURRENT_DOWNLOADS) {
            // 当前下载数已达最大并发下载数，加入等待队列

            val prevIndex = waitingList.indexOfFirst { it.giftUrl == url && it.savePath == savePath }
            // Example: with waiting list [A, B, C], a retry of C gives prevIndex 2, so C is
            // removed and re-added first, giving [C, A, B]. A duplicate without retry, or one
            // already at index 0, leaves the list unchanged.
            val giftDownloadInfo = if (prevIndex == -1) {
                // 如果 WaitingList 中没有相同的，需要先进入队
                GiftDownloadInfo(url, savePath)
            } else if (prevIndex > 0 && retry) {
                // 如果 WaitingList 中有相同礼物，但不在第一个位置，需要重试，会立即进入第一个位置进行下载
                waitingList.removeAt(prevIndex)
            } else {
                // 如果 WaitingList 中有相同礼物，已在第一个位置或不需要重试
                // 不需要创建
                null
            }

            if (giftDownloadInfo != null) {
                if (retry) {
                    LogUtil.debugFormatted(tag, "add to WaitingList first, prev index In waiting=%s, url=%s", prevIndex, url)
                    waitingList.addFirst(giftDownloadInfo)
                } else {
                    LogUtil.debugFormatted(tag, "add to WaitingList last, prev index In waiting=%s, url=%s", prevIndex, url)
                    waitingList.addLast(giftDownloadInfo)
                }
            }
            return
        }

        // start download
        startDownload(url, savePath, retry)
    }

    @Synchronized
    private fun onDownloadFinished() {
        downloadingCount--

        val size = waitingList.size
        if (size > 0 && downloadingCount < MAX_CONCURRENT_DOWNLOADS) {
            try {
                val giftDownloadInfo = waitingList.removeFirst()
                LogUtil.debugFormatted(tag, "waitingList size=%s", size)
                // The item is passed with retry false, so its failure never reaches retainUrl even
                // if it was first queued as a retry.
                enqueueDownload(giftDownloadInfo.giftUrl, giftDownloadInfo.savePath, false)
            } catch (ignore: NoSuchElementException) {
            }
        }

        // size was read before the removal above, so the flag is restored only when nothing was
        // waiting at this finish.
        if (size == 0 && downloadingCount == 0) {
            GiftFeedbackHelper.enabled = true
        }
    }

    @Synchronized
    private fun startDownload(url: String, savePath: String, retry: Boolean = false): Boolean {
        val startDownloadIgnoreExists = DownloadManager.INSTANCE.startDownloadIgnoreExists(url, savePath, object : DownloadListener {
            override fun onSuccess() {
                unzipGiftResource(url, savePath)
                onDownloadFinished()
                urlRefCounts.remove(url)
            }

            override fun onError(errorCode: Int) {
                LogUtil.debugFormatted(tag, "startDownloadGiftRes onError=%s,giftUrl=%s", errorCode, url)
                LogUtil.errorFormatted(tag, "startDownloadGiftRes onError=%s,savedPath=%s", errorCode, savePath)
                onDownloadFinished()
                if (retry) {
                    retainUrl(url, savePath)
                }
            }

            override fun onProgress(progress: Int) {}
        })

        // When the manager returns false, no listener result is awaited: the file is unpacked and
        // the slot is released right away.
        downloadingCount++
        if (!startDownloadIgnoreExists) {
            unzipGiftResource(url, savePath)
            onDownloadFinished()
        }

        return startDownloadIgnoreExists
    }

    private fun retainUrl(url: String, savePath: String) {
        if (urlRefCounts.containsKey(url)) {
            //之前存在，判断引用计数的值，当等于零时，开始下载
            val refCount = urlRefCounts[url]!!
            // Counts are only ever stored as INITIAL_REF_COUNT, so a second failure of the same
            // URL finds 1 and does not restart.
            if (refCount < INITIAL_REF_COUNT) {
                startDownload(url, savePath, true)
            }

            urlRefCounts[url] = refCount
        } else {
            //第一次下载，赋初始值，并开始下载
            urlRefCounts[url] = INITIAL_REF_COUNT
            startDownload(url, savePath, true)
        }
    }

    @Synchronized
    private fun unzipGiftResource(url: String, savePath: String) {
        if (FileUtil.isZipFile(url)) {
            // Unpacking runs on the pool, so the archive is deleted only after a successful unzip,
            // which happens after this method has returned.
            NimoThreadManager.getDefaultPool().execute {
                val unZipFile = FileUtil.unZipFile(savePath)
                if (unZipFile) {
                    FileUtil.deleteFile(savePath)
                }

                LogUtil.debugFormatted(tag, "savedPath=%s,unZipFile=%s", savePath, unZipFile)
            }
        }
    }
}
