/*
 * Sends landscape-mode analytics events to DataTrackerManager, each built as a small string map
 * under a fixed event path. The click and show handlers read the current mode and area codes from
 * LandBarrageChatStatusHelper and turn them into state names through the private mapping
 * functions. reportDailyIfNeeded limits a pair of show events to once per calendar day. It does
 * this by comparing today's "yyyy-MM-dd" string with the one stored in shared preferences, and the
 * day is saved only after both show events have been passed to sendTrack.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.text.TextUtils
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper
import com.dallevex.nimo.utils.SharedPreferenceManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * 横屏 数据上报Helper
 */
object LandDataTrackerHelper {

    /**
     * Preference key for the day string of the last daily report. saveLastSendDay writes it and
     * isSentToday reads it, both in the "preference_setting" file.
     */
    private const val lastSendDayKey = "last_send_room_chat_set_day"

    /**
     * 聊天设置框点击上报（横屏）
     */
    fun trackRoomChatSetClick() {
        val type = LandBarrageChatStatusHelper.instance.barrageChatMode
        val dataMap = HashMap<String, String>();
        val state = chatSetStateName(type)
        // The "type" entry is always "no_guide" here, while the state comes from the current chat
        // mode; for example, mode 2 gives "bubble".
        dataMap["type"] = "no_guide"
        dataMap["state"] = state
        sendTrack("usr/click/roomchat_set", dataMap)
    }

    /**
     * 弹幕/聊天 布局选择结果上报（横屏）
     */
    @JvmStatic
    fun trackChatPanelResult(type: Int) {
        val dataMap = HashMap<String, String>();
        dataMap["result"] = chatSetStateName(type)
        sendTrack("usr/click/roomchat_panel", dataMap)
    }

    /**
     * 弹幕/聊天 布局显示显示状态点击上报（横屏）
     */
    @JvmStatic
    fun trackChatPanelClick() {
        val dataMap = HashMap<String, String>();
        var trackUri = ""
        var state = ""
        val helper = LandBarrageChatStatusHelper.instance
        val type = helper.barrageChatMode
        // The mode chooses both the event path and which area field is mapped: 1 reads
        // barrageArea, 2 reads chatBubbleArea and 3 reads chatRoomArea. Any other mode leaves
        // trackUri empty, so sendTrack drops the event.
        when (type) {
            1 -> {
                trackUri = "usr/click/barrage_panel"
                state = barrageStateName(helper.barrageArea)
            }
            2 -> {
                trackUri = "usr/click/bubble_panel"
                state = bubbleStateName(helper.chatBubbleArea)
            }
            3 -> {
                trackUri = "usr/click/chatroom_panel"
                state = chatroomStateName(helper.chatRoomArea)
            }
        }
        // The entry is put even when the state is empty, so the map is never empty and only an
        // empty path stops the send.
        dataMap["state"] = state
        sendTrack(trackUri, dataMap)
    }

    /**
     * 显示模式上报打点（横屏）
     */
    @JvmStatic
    fun trackSysViewMode(type: Int) {
        val dataMap = HashMap<String, String>();
        dataMap["mode"] = type.toString()
        sendTrack("sys/pageshow/viewmode", dataMap)
    }

    /**
     * 点击横竖屏切换上报打点（横屏）
     */
    @JvmStatic
    fun trackUsrViewMode(type: Int) {
        val dataMap = HashMap<String, String>();
        dataMap["mode"] = type.toString()
        sendTrack("usr/click/viewmode", dataMap)
    }

    /**
     * 横屏内容缩放及重置（横屏）
     */
    @JvmStatic
    fun trackZoom(mode: Int, proportion: String) {
        val dataMap = HashMap<String, String>();
        // The mode goes out as its decimal string, and the proportion string is passed through
        // unchanged.
        dataMap["result"] = mode.toString()
        dataMap["proportion"] = proportion
        sendTrack("usr/slip/zoom", dataMap)
    }

    /**
     * 聊天设置框日启动上报 （横屏）
     */
    @JvmStatic
    fun reportDailyIfNeeded() {
        //今日未曾上报
        if (!isSentToday()) {
            reportShowState()
        }
    }

    /**
     * 上报聊天设置框的三个状态
     */
    private fun reportShowState() {
        // The day is saved after both calls whether or not sendTrack actually sent anything. An
        // unknown mode therefore still counts as reported for today.
        reportShowChatSet()
        reportShowPanel()
        saveLastSendDay()
    }

    private fun reportShowPanel() {
        val dataMap = HashMap<String, String>();
        var trackUri = ""
        var state = ""
        val helper = LandBarrageChatStatusHelper.instance
        val type = helper.barrageChatMode
        when (type) {
            1 -> {
                trackUri = "sys/show/barrage_panel"
                state = barrageStateName(helper.barrageArea)
            }
            2 -> {
                trackUri = "sys/show/bubble_panel"
                state = bubbleStateName(helper.chatBubbleArea)
            }
            3 -> {
                trackUri = "sys/show/chatroom_panel"
                state = chatroomStateName(helper.chatRoomArea)
            }
        }
        dataMap["state"] = state
        sendTrack(trackUri, dataMap)
    }

    private fun reportShowChatSet() {
        val dataMap = HashMap<String, String>();
        val type = LandBarrageChatStatusHelper.instance.barrageChatMode
        val state = chatSetStateName(type)
        dataMap["state"] = state
        sendTrack("sys/show/roomchat_set", dataMap)
    }


    private fun sendTrack(key: String, dataMap: HashMap<String, String>?) {
        // Sends only when the path is non-empty and the map has at least one entry; otherwise the
        // call does nothing and reports no error.
        if (!TextUtils.isEmpty(key) && dataMap != null && dataMap.isNotEmpty()) {
            DataTrackerManager.getInstance().trackEvent(key, dataMap)
        }
    }


    /**
     *  保存数据上报
     */
    private fun saveLastSendDay() {
        // Day granularity in the device's default locale and time zone, so reports at 23:59 and at
        // 00:01 fall on different days.
        val yyyyMMddHHmmss = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val currentDt = Date()
        SharedPreferenceManager.putString("preference_setting", lastSendDayKey,
            yyyyMMddHHmmss.format(currentDt))
    }

    /**
     * 获取数据上报
     */
    private fun loadLastSendDay(): String {
        // The empty default on first use never equals a formatted date, so the first daily check
        // reports.
        return SharedPreferenceManager.getString("preference_setting", lastSendDayKey, "")
    }

    private fun isSentToday(): Boolean {
        val lastSaveDay = loadLastSendDay()
        val yyyyMMddHHmmss = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val currentDt = Date()
        // Plain string equality: true only when the stored day matches today's formatted day
        // exactly.
        return lastSaveDay == yyyyMMddHHmmss.format(currentDt)
    }

    /**
     * Codes outside the listed ones map to an empty string rather than failing; the same holds for
     * the other three mapping functions.
     */
    private fun barrageStateName(type: Int): String {
        var state = ""
        when (type) {
            1 -> state = "full"
            2 -> state = "half"
            0 -> state = "off"
        }
        return state
    }

    private fun chatroomStateName(type: Int): String {
        var state = ""
        when (type) {
            1 -> state = "on"
            0 -> state = "off"
        }
        return state
    }

    private fun bubbleStateName(type: Int): String {
        var state = ""
        when (type) {
            1 -> state = "left"
            2 -> state = "right"
            0 -> state = "off"
        }
        return state
    }

    /**
     * Used both for the current mode and for trackChatPanelResult's argument; for example, 3 gives
     * "chatroom" and 4 gives "".
     */
    private fun chatSetStateName(type: Int): String {
        var state = ""
        when (type) {
            1 -> state = "barrage"
            2 -> state = "bubble"
            3 -> state = "chatroom"
        }
        return state
    }
}
