/*
 * A singleton that sends tracking events for the popout (floating) player and its settings through
 * DataTrackerManager. The player events share one pattern: a status of in_app or out_app chosen by
 * LivingFloatingWindowManager.isAnyPlace(), plus the current room's anchorId as uid. Settings
 * events send a "1"/"0" type or a success/fail result instead. The system page events derive their
 * status from the floating permission and playback state in LivingFloatingMediaManager, and
 * reportSystemStatus sends both of them in one call.
 */
package com.dallevex.nimo.tracker

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingWindowManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager

/**
 * pop window  投窗口 埋点 上报
 */
object FloatLivingReporter {
    /**
     * Status values for the player events: in_app when isAnyPlace() is true, out_app otherwise.
     */
    private const val IN_APP = "in_app"
    private const val OUT_APP = "out_app"


    /**
     * 点击关闭
     */
    fun reportClose(slip: Boolean) {
        val params = HashMap<String, String>()
        params["status"] = if (LivingFloatingWindowManager.isAnyPlace()) IN_APP else OUT_APP
        // uid is the anchor of the room held by LivingRoomManager at the time of the call, not of
        // the viewer.
        params["uid"] = LivingRoomManager.getInstance().anchorId.toString()
        // slip marks a close made by swiping rather than by tapping the close button.
        params["type"] = if (slip) "slip" else "click"
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/popout_player/close", params)
    }

    /**
     * 点击双击播放器
     */
    fun reportDoubleClick(model: Int) {
        val params = HashMap<String, String>()
        params["status"] = if (LivingFloatingWindowManager.isAnyPlace()) IN_APP else OUT_APP
        params["uid"] = LivingRoomManager.getInstance().anchorId.toString()
        // The model index is sent one-based, so model 0 is reported as "1".
        params["model"] = (model + 1).toString()
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/popout_player/double_click", params)
    }

    /**
     * pop window页面window悬浮按钮  点击全屏
     *
     */
    fun reportFullScreen() {
        val params = HashMap<String, String>()
        params["status"] = if (LivingFloatingWindowManager.isAnyPlace()) IN_APP else OUT_APP
        params["uid"] = LivingRoomManager.getInstance().anchorId.toString()
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/popout_player/full", params)
    }

    /**
     * pop window悬浮按钮 展示
     */
    fun reportShow() {
        val params = HashMap<String, String>()
        params["status"] = if (LivingFloatingWindowManager.isAnyPlace()) IN_APP else OUT_APP
        params["uid"] = LivingRoomManager.getInstance().anchorId.toString()
        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/pageshow/popout_player/show", params)
    }

    /**
     * pop window悬浮按钮 移动
     */
    fun reportMove() {
        val params = HashMap<String, String>()
        params["status"] = if (LivingFloatingWindowManager.isAnyPlace()) IN_APP else OUT_APP
        params["uid"] = LivingRoomManager.getInstance().anchorId.toString()
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/popout_player/move", params)
    }


    /**
     * 系统页-悬浮小窗口 展示
     *
     */
    fun reportSystemShow() {
        val params = HashMap<String, String>()
        // Here status reports whether float permission is granted, as "success" or "fail", rather
        // than in_app or out_app.
        params["status"] = if (LivingFloatingMediaManager.getInstance().hasFloatPermission()) "success" else "fail"
        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/pageshow/popout_player/system", params)
    }

    /**
     * 点击setting-开启应用内悬浮窗开关
     */
    fun reportInAppSetting(check: Boolean) {
        val params = HashMap<String, String>()
        params["type"] = if (check) "1" else "0"
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/setting/popplayer_inapp", params)
    }

    /**
     * 系统页-小窗口权限
     */
    fun reportAuthority() {
        val params = HashMap<String, String>()
        // showFloat is true only when floating display is enabled and a video is playing at the
        // same time.
        val showFloat = LivingFloatingMediaManager.getInstance().isShowFloatingEnabled() && LivingFloatingMediaManager.getInstance().isVideoPlaying()
        val permission = LivingFloatingMediaManager.getInstance().isNoPermissionFloatingEnabled()
        // Permission and showFloat give "all", permission alone gives "in_app", showFloat alone
        // gives "out_app", and neither gives "off".
        val status = if (permission && showFloat) {
            "all"
        } else if (permission && !showFloat) {
            "in_app"
        } else if (!permission && showFloat) {
            "out_app"
        } else "off"

        params["status"] = status
        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/pageshow/popout_player/authority", params)
    }

    /**
     * 点击setting-开启应用外悬浮窗开关
     */
    fun reportOutAppSetting(check: Boolean) {
        val params = HashMap<String, String>()
        // A checked switch is sent as "1" and an unchecked one as "0".
        params["type"] = if (check) "1" else "0"
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/setting/popplayer_outapp", params)
    }

    /**
     * 点击setting—开启悬浮窗权限开关
     *
     */
    fun reportOpenSetting(isSuccess: Boolean) {
        val result = if (isSuccess) "success" else "fail"
        val params = HashMap<String, String>()
        params["result"] = result
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/setting/popplayer_open", params)
    }

    /**
     * 系统层-小窗口展示
     *
     */
    fun reportSystemStatus() {
        //记录系统页-小窗口展示
        FloatLivingReporter.reportSystemShow()
        // The system show event is sent first, then the authority event with its derived status.
        FloatLivingReporter.reportAuthority()
    }
}
