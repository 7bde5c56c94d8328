/*
 * Decides whether the share guide should be shown, and records when it was last shown.
 * saveRemindState serializes a ShareRemindBean (current time, user id or -1, device id) to JSON in
 * one shared-preferences entry. shouldRemind reads that entry back with Gson and returns true in
 * three cases: nothing is stored, at least 24 hours have passed, or a logged-in user differs from
 * the one recorded.
 */
package com.dallevex.nimo.livingroom.utils.Share;

import com.google.gson.Gson;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.libcommon.CommonApplication;

import java.util.Date;

/**
 * desc：分享指引
 */

public class ShareRemindGuide {

    private static final String SHARE_REMIND_GUIDE_PREFS = "share_remind_guide";
    private static final String SHARE_REMIND_GUIDE_KEY = "share_remind_key";
    // 24小时
    private static final long remindInterval = 3600 * 1000 * 24;

    public static boolean shouldRemind() {

        String shareRemindInfo = SharedPreferenceManager
                .getString(SHARE_REMIND_GUIDE_PREFS, SHARE_REMIND_GUIDE_KEY, (String) null);

        // 当前时间
        long remindTime = new Date().getTime();

        // An absent or empty record means the guide has never been recorded, so remind at once
        // without parsing.
        if (CommonUtil.isNullOrEmpty(shareRemindInfo)) return true;

        Gson gson = new Gson();
        ShareRemindBean remindBean = gson.fromJson(shareRemindInfo, ShareRemindBean.class);

        // 大于一天
        if (remindTime - remindBean.RemindTime >= remindInterval) return true;

        // 判断用户
        return UserMgr.getInstance().isLogged()
                && remindBean.udbid != -1
                && remindBean.udbid != UserMgr.getInstance().getUserUdbId();
    }


    public static void saveRemindState() {
        ShareRemindBean remindBean = new ShareRemindBean();
        remindBean.RemindTime = new Date().getTime();

        if (UserMgr.getInstance().isLogged()) {
            remindBean.udbid = UserMgr.getInstance().getUserUdbId();
        } else {
            // -1 marks a record saved while logged out; shouldRemind then skips the user
            // comparison, so only the 24-hour rule can trigger a reminder.
            remindBean.udbid = -1;
        }

        remindBean.mid = CommonViewUtil.getDeviceId(CommonApplication.getContext());
        remindBean.mRemind = true;

        Gson gson = new Gson();

        String beanJson = gson.toJson(remindBean, ShareRemindBean.class);

        SharedPreferenceManager.putString(SHARE_REMIND_GUIDE_PREFS, SHARE_REMIND_GUIDE_KEY, beanJson);
    }
}
