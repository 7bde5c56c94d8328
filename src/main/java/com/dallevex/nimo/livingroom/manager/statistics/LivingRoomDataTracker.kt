/*
 * Sends live-room interaction events straight to DataTrackerManager: box clicks, chat-mode clicks,
 * fan join and upgrade guide steps, fan day popups and chat sends that failed or came too fast.
 * Each public method builds a small string map and passes it with a fixed event id. Grouped events
 * share private helpers that fix the payload, so only the event id differs between them. Stream
 * fields come from LivingRoomManager's anchorId and user fields from UserMgr, both read at call
 * time, and no event is filtered before it is sent.
 */
package com.dallevex.nimo.livingroom.manager.statistics

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr

/**
 * 直播间数据统计工具类
 *
 */

object LivingRoomDataTracker {
    /**
     * 直播间 - 运营利益宝箱
     */
    @JvmStatic
    fun trackBoxClick(guide: Boolean = false, count: Int, status: String? = "") {
        val params = HashMap<String, String>().apply {
            // The box event is keyed by anchorId. login and guide are 1/0 flags, and get is 1 only
            // for a positive count, so a zero or negative count sends 0.
            put("udbid", LivingRoomManager.getInstance().anchorId.toString() + "")
            put("login", if (UserMgr.getInstance().isLoggedIn) "1" else "0")
            put("get", if (count > 0) "1" else "0")
            put("guide", if (guide) "1" else "0")
            put("status", status + "")
        }

        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/box", params)
    }

    /**
     * 直播间 - 慢速模式
     */
    @JvmStatic
    fun trackSlowModeClick() {
        val params = HashMap<String, String>().apply {
            // streamid_ carries the anchorId and userid_ carries UserMgr's userId.
            // trackFanOnlyChatClick and trackChatSend build the same two fields.
            put("streamid_", LivingRoomManager.getInstance().anchorId.toString() + "")
            put("userid_", UserMgr.getInstance().userId.toString() +"")
        }
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/chatblock/slowmode", params)
    }

    /**
     * 直播间 - 粉仅聊天
     */
    @JvmStatic
    fun trackFanOnlyChatClick() {
        val params = HashMap<String, String>().apply {
            put("streamid_", LivingRoomManager.getInstance().anchorId.toString() + "")
            put("userid_", UserMgr.getInstance().userId.toString() +"")
        }
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/chatblock/fanonlychat", params)
    }

    /**
     * 新老用户引导 - 粉丝加入曝光
     */
    @JvmStatic
    fun trackFanJoinSee(startTime: Int) {
        // Every fan guide event goes through trackFanUpgrade, so these events differ only in event
        // id.
        trackFanUpgrade("usr/see/fan_join", startTime)
    }

    /**
     * 新老用户引导 - 粉丝加入点击
     */
    @JvmStatic
    fun trackFanJoinClick(startTime: Int) {
        trackFanUpgrade("usr/click/fan_join", startTime)
    }

    /**
     * 新老用户引导 - 升级粉丝曝光
     */
    @JvmStatic
    fun trackFanUpgradeShow(startTime: Int) {
        trackFanUpgrade("sys/show/fan_upgrade", startTime)
    }

    /**
     * 新老用户引导 - 升级粉丝点击
     */
    @JvmStatic
    fun trackFanUpgradeClick(startTime: Int) {
        trackFanUpgrade("usr/click/fan_upgrade", startTime)
    }

    /**
     * 新老用户引导 - 升级粉丝成功
     */
    @JvmStatic
    fun trackFanUpgradeSuccess(startTime: Int) {
        trackFanUpgrade("usr/click/fan_upgrade/success", startTime)
    }

    /**
     * 新老用户引导 - 气泡粉丝加入曝光
     */
    @JvmStatic
    fun trackBubbleFanJoinSee(startTime: Int) {
        trackFanUpgrade("usr/see/bubble/fan_join", startTime)
    }

    /**
     * 新老用户引导 - 气泡升级点击
     */
    @JvmStatic
    fun trackBubbleUpgradeClick(startTime: Int) {
        trackFanUpgrade("usr/click/bubble/fan_join/upgrade", startTime)
    }

    /**
     * 新老用户引导 - 气泡关闭点击
     */
    @JvmStatic
    fun trackBubbleCloseClick(startTime: Int) {
        trackFanUpgrade("usr/click/bubble/fan_join/close", startTime)
    }

    /**
     * upgrade is startTime plus one; for example, 0 sends 1 and 2 sends 3. Int.MAX_VALUE wraps to
     * Int.MIN_VALUE before it is converted to text.
     */
    private fun trackFanUpgrade(eventId: String, startTime: Int) {
        val params = HashMap<String, String>().apply {
            put("upgrade",(startTime + 1).toString())
        }
        DataTrackerManager.getInstance().trackEventWithoutExtra(eventId, params)
    }

    /**
     * fan day -  pop up show
     */
    @JvmStatic
    fun trackFanDayPopupShow(uid: Long) {
        val params = HashMap<String, String>().apply {
            // The popup uid comes from the caller, not from UserMgr.
            put("uid",uid.toString())
        }
        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/fanday/pop-up", params)
    }

    /**
     * fan day -  pop up click
     */
    @JvmStatic
    fun trackFanDayPopupClick(uid: Long) {
        val params = HashMap<String, String>().apply {
            put("uid",uid.toString())
        }
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/fanday/pop-up", params)
    }

    /**
     * 直播间 - 发言过快被限制
     */
    @JvmStatic
    fun onSendTooFast() {
        trackChatSend("sys/chat/send/too_fast")
    }

    /**
     * 直播间 - 发言失败
     */
    @JvmStatic
    fun onSendFailed() {
        trackChatSend("sys/chat/send/fail")
    }

    /**
     * Too-fast and failed sends share this payload, so only the event id tells them apart.
     */
    private fun trackChatSend(eventId: String) {
        val params = HashMap<String, String>().apply {
            put("streamid_", LivingRoomManager.getInstance().anchorId.toString() + "")
            put("userid_", UserMgr.getInstance().userId.toString() + "")
        }
        DataTrackerManager.getInstance().trackEventWithoutExtra(eventId, params)
    }
}
