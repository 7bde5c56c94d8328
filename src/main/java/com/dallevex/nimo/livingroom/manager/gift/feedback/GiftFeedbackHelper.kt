/*
 * Uploads JSON feedback reports, all under the same title through FeedbackManager, when gift,
 * world-gift, public or entry effects cannot be found. Each report needs two things: the enabled
 * switch, which GiftResourceDownloader clears while downloads are pending and sets once its queue
 * drains, and an A/B flag that is read lazily once and cached. Free-text fields pass through
 * escapeJson before they are placed inside quoted JSON strings.
 */
package com.dallevex.nimo.livingroom.manager.gift.feedback

import com.dallevex.mtp.feedback.FeedbackManager
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import java.util.Locale

object GiftFeedbackHelper {


    /**
     * Each flag is fetched from ABTestManager on first use only, and that value is kept for the
     * life of the object.
     */
    private val giftFeedbackLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ABTestManager.getInstance().isGiftEffectErrorFeedbackEnabled } //礼物播放失败反馈

    private val worldGiftFeedbackLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ABTestManager.getInstance().isGiftWorldEffectErrorFeedbackEnabled }


    private val isGiftFeedbackEnabled: Boolean
        get() = giftFeedbackLazy.value

    private val isWorldGiftFeedbackEnabled: Boolean
        get() = worldGiftFeedbackLazy.value


    /**
     * Starts false, so no report is sent until it is set true, as the downloader does once its
     * queue is empty and idle.
     */
    var enabled = false


    fun logGiftEffectNotFound(giftId: Int, giftName: String?, path: String?, senderUid: Long?, recipientUid: Long?, roomId: Long?) {
        if (!enabled || !isGiftFeedbackEnabled) {
            return
        }

        // Null user or room IDs are written as -1, so the %d fields stay numeric.
        val content = String.format(Locale.US,
                "{\"giftEffectNotFound\":%d, \"giftName\":\"%s\", \"path\":\"%s\", \"senderUid\":%d, \"recipientUid\":%d, \"roomId\":%d}",
                giftId, escapeJson(giftName), escapeJson(path), senderUid ?: -1L, recipientUid ?: -1L, roomId ?: -1L)
        FeedbackManager.getInstance().uploadFileWithRetry("gift feedback", content, "log", null, 0, false, null)
    }

    /**
     * Backslashes are doubled before quotes are escaped. For input a"b this gives a\"b, while the
     * reverse order would give a\\"b, which ends the JSON string early.
     */
    private fun escapeJson(s: String?): String = (s ?: "").replace("\\", "\\\\").replace("\"", "\\\"")

    fun logWorldGiftEffectNotFound(giftId: Int, giftName: String?, path: String?, senderUid: Long?, recipientUid: Long?, roomId: Long?) {
        if (!enabled || !isWorldGiftFeedbackEnabled) {
            return
        }

        val content = String.format(Locale.US,
                "{\"worldGiftEffectNotFound\":%d, \"giftName\":\"%s\", \"path\":\"%s\", \"senderUid\":%d, \"recipientUid\":%d, \"roomId\":%d}",
                giftId, escapeJson(giftName), escapeJson(path), senderUid ?: -1L, recipientUid ?: -1L, roomId ?: -1L)
        FeedbackManager.getInstance().uploadFileWithRetry("gift feedback", content, "log", null, 0, false, null)
    }

    /**
     * The publicEffectNotFound value is roomId, while the "roomId" field carries shortId (null
     * becomes -1). The existence flags print as quoted true or false strings, and a null sender or
     * recipient becomes 0 here.
     */
    fun logPublicEffectNotFound(roomId: Int, shortId: Long?, lottiePath: String?, lottieIsExist: Boolean, mp4Path: String?, mp4IsExist: Boolean, giftId: Int =0, giftName: String?="", senderUid: Long?=0L, recipientUid: Long?=0L) {
        if (!enabled || !isGiftFeedbackEnabled) {
            return
        }

        val content = String.format(Locale.US,
                "{\"publicEffectNotFound\":%d, \"roomId\":%d, \"lottiePath\":\"%s\", \"lottieIsExist\":\"%s\", \"mp4Path\":\"%s\", \"mp4IsExist\":\"%s\", \"giftId\":%d, \"giftName\":\"%s\",  \"senderUid\":%d, \"recipientUid\":%d}",
                roomId, shortId ?: -1L, escapeJson(lottiePath), lottieIsExist, escapeJson(mp4Path), mp4IsExist, giftId, escapeJson(giftName), senderUid ?: 0L, recipientUid ?: 0L)
        FeedbackManager.getInstance().uploadFileWithRetry("gift feedback", content, "log", null, 0, false, null)
    }

    fun logEnterEffectNotFound(roomId: Int, path: String?, senderUid: Long?) {
        if (!enabled || !isGiftFeedbackEnabled) {
            return
        }

        val content = String.format(Locale.US,
                "{\"enterEffectNotFound\":%d, \"path\":\"%s\", \"roomId\":%d}",
                roomId, escapeJson(path), senderUid ?: 0L)
        FeedbackManager.getInstance().uploadFileWithRetry("gift feedback", content, "log", null, 0, false, null)
    }

}
