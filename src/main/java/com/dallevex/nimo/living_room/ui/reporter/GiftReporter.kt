/*
 * Sends click and open events to the data tracker. Each event carries one entry, uid, holding the
 * logged-in user's id or "-1" when nobody is logged in. The four methods differ only in event
 * name. The button reports fill the map step by step and the others use hashMapOf, which gives the
 * same single-entry map.
 */
package com.dallevex.nimo.living_room.ui.reporter

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.login.manager.UserMgr

/**
 * 礼物相关数据上报
 */
object GiftReporter {
    private const val BUTTON1_EVENT = "usr/click/button1"
    private const val BUTTON2_EVENT = "usr/click/button2"
    private const val GIFTBOARD_PROFILE_EVENT = "usr/click/profile/giftboard"
    private const val WEEKSTAR_EVENT = "usr/click/weekstar"
    
    /**
     * 按钮一点击上报
     */
    fun reportButton1() {
        val params = HashMap<String, String>()
        // Login is checked first, so user info is read only for a logged-in user. The id is
        // converted with toLong and then to a string before it is sent.
        val uid = if (UserMgr.getInstance().isLogin()) {
            UserMgr.getInstance().getUserInfo().udbUserId.toLong().toString()
        } else {
            "-1"
        }
        params["uid"] = uid
        DataTrackerManager.getInstance().trackEvent(BUTTON1_EVENT, params)
    }
    
    /**
     * 按钮二点击上报
     */
    fun reportButton2() {
        val params = HashMap<String, String>()
        val uid = if (UserMgr.getInstance().isLogin()) {
            UserMgr.getInstance().getUserInfo().udbUserId.toLong().toString()
        } else {
            "-1"
        }
        params["uid"] = uid
        DataTrackerManager.getInstance().trackEvent(BUTTON2_EVENT, params)
    }
    
    /**
     * 礼物面板打开主播个人卡片上报
     */
    fun reportGiftBoardProfile() {
        val uid = if (UserMgr.getInstance().isLogin()) {
            UserMgr.getInstance().getUserInfo().udbUserId.toLong().toString()
        } else {
            "-1"
        }
        val params = hashMapOf("uid" to uid)
        DataTrackerManager.getInstance().trackEvent(GIFTBOARD_PROFILE_EVENT, params)
    }

    /**
     * 周星弹窗打开上报
     */
    fun reportWeekStar() {
        val uid = if (UserMgr.getInstance().isLogin()) {
            UserMgr.getInstance().getUserInfo().udbUserId.toLong().toString()
        } else {
            "-1"
        }
        val params = hashMapOf("uid" to uid)
        DataTrackerManager.getInstance().trackEvent(WEEKSTAR_EVENT, params)
    }
}
