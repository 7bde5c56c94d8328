/*
 * Decides whether the anchor invite feature shows its prompts, red dots and links. It combines the
 * remote switch beans read through SwitchManager with local one-shot flags kept in the
 * "android_remote_config" preference store. Each show flag reads true until its dismiss method
 * writes false, so a prompt stays visible until it is dismissed once. The lottery link is held in
 * a static field that takes priority over its stored copy. The invite type gives the streamer
 * switch precedence over the home switch.
 */
package com.dallevex.nimo.common.SwitchConfig.business;

import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.HomeInvite;
import com.dallevex.nimo.common.SwitchConfig.bean.StreamerInvite;
import com.dallevex.nimo.libpayment.utils.AppFlyerSdk;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.libcommon.utils.Constant;

public class AnchorInviteSwitchManager {

    public static final int TYPE_HOME_INVITE = 1 ;
    public static final int TYPE_STREAMER_INVITE = 2 ;

    /**
     * An empty value means nothing was set in this process, and getSuperLotteryUrl then falls back
     * to the stored value.
     */
    public static String superLotteryUrl = "" ;

    /**
     * 是否显示主播邀请提示
     */
    public static boolean shouldShowAnchorInviteTip() {
        // Shares its preference key with shouldShowStreamerInviteTip, so dismissAnchorInviteTip
        // hides both tips. Unlike that method, this one also requires canShowAnchorInvite.
        return canShowAnchorInvite() && SharedPreferenceManager.getBoolean("android_remote_config",
                "android_showAnchorInviteTip", true);
    }

    /**
     * 不要显示邀请主播提示
     */
    public static void dismissAnchorInviteTip() {
        SharedPreferenceManager.putBoolean("android_remote_config",
                "android_showAnchorInviteTip", false);
    }

    /**
     * Me 底部tab是否显示红点
     */
    public static boolean shouldShowMeRedPoint() {
        // The red dot needs the streamer switch on and a flag that dismissMeRedPoint has not yet
        // cleared.
        return getStreamerInvite().isStatus() && SharedPreferenceManager.getBoolean("android_remote_config",
                "android_home_tab_me_red_point", true);
        
    }

    /**
     * 不要显示Me底部tab红点
     */
    public static void dismissMeRedPoint() {
        SharedPreferenceManager.putBoolean("android_remote_config",
                "android_home_tab_me_red_point", false);
    }

    /**
     * 是否显示点击输入框红点
     */
    public static boolean shouldShowClickInputRedPoint() {
        return SharedPreferenceManager.getBoolean("android_remote_config",
                "android_showAnchorClickInputRedPoint", true);
    }

    /**
     * 不要显示点击输入框提示
     */
    public static void dismissClickInputRedPoint() {
        SharedPreferenceManager.putBoolean("android_remote_config",
                "android_showAnchorClickInputRedPoint", false);
    }

    /**
     * 是否显示链接
     */
    public static boolean shouldShowClickLink() {
        return SharedPreferenceManager.getBoolean("android_remote_config",
                "android_showAnchorClickLink", true);
    }

    /**
     * 不要显示链接
     */
    public static void dismissClickLink() {
        SharedPreferenceManager.putBoolean("android_remote_config",
                "android_showAnchorClickLink", false);
    }

    /**
     * 获取显示弹框的类型
     */
    public static int getInviteDialogType() {

        // Returns 0 until setInviteDialogType stores a value, and 0 matches neither
        // TYPE_HOME_INVITE nor TYPE_STREAMER_INVITE.
        return SharedPreferenceManager.getInt("android_remote_config",
                "android_showAnchorInviteDialogType", 0);
    }


    /**
     * 设置显示弹框的类型
     */
    public static void setInviteDialogType(int type) {

        SharedPreferenceManager.putInt("android_remote_config",
                "android_showAnchorInviteDialogType", type);
    }

    /**
     * 不再引导输入邀请码
     */
    public static void dismissInputInviteCode() {
        SharedPreferenceManager.putBoolean("android_remote_config",
                "android_showAnchorInputInviteCode", false);
    }

    /**
     * 获取抽奖跳转链接
     */
    public static String getSuperLotteryUrl(){
        // Once set, the in-memory value wins. Otherwise the stored link is read, with
        // Constant.ANCHOR_INVITED_LIOTTERY_URL as the default when nothing was ever stored.
        if (!superLotteryUrl.equals("")) {
            return superLotteryUrl ;
        } else {
            return SharedPreferenceManager.getString("android_remote_config",
                    "android_showAnchorSuperLotteryUrl", Constant.ANCHOR_INVITED_LIOTTERY_URL);
         }
    }

    /**
     * 设置抽奖跳转链接
     */
    public static void setSuperLotteryUrl(String url){

        // Updates both the static field and the store, so the link survives a restart while later
        // reads in this process skip the preference lookup.
        superLotteryUrl = url ;

        SharedPreferenceManager.putString("android_remote_config",
                "android_showAnchorSuperLotteryUrl", url);
    }

    /**
     * 可以展示主播邀请新功能
     */
    public static boolean canShowAnchorInvite() {
        // The getUserInfo null check comes first, so the field reads after it run only when user
        // info exists.
        boolean canShow = UserMgr.getInstance().getUserInfo() != null && UserMgr.getInstance().isLoggedIn() &&
                (UserMgr.getInstance().getUserInfo().anchorAwardStage != 0 || UserMgr.getInstance().getUserInfo().anchorUniqueUser <= 0);
        // Negates canShow and then also requires the streamer switch and an organic install.
        // Example: a logged-in user with anchorAwardStage 0 and anchorUniqueUser 5 gives canShow
        // false, so the feature shows if the switch is on and the user is organic. A logged-out
        // user takes the same path.
        return !canShow && isStreamerInviteEnabled() && AppFlyerSdk.getInstance().isOrganicUser();
    }

    /**
     * 获取邀请引导类型
     */
    public static int getInviteType() {
        // The streamer invite wins when both switches are on, and 0 means neither is on.
        if (getStreamerInvite().isStatus()) {
            return TYPE_STREAMER_INVITE ;
        }

        if (getHomeInvite().isStatus()) {
            return TYPE_HOME_INVITE ;
        }

        return 0 ;
    }

    public static boolean shouldShowStreamerInviteTip() {
        return isStreamerInviteEnabled() && SharedPreferenceManager.getBoolean(
                "android_remote_config",
                "android_showAnchorInviteTip",
                true
        );
    }

    /**
     * 主播邀请功能是否开启
     */
    public static boolean isStreamerInviteEnabled() {
        return getStreamerInvite().isStatus();
    }

    private static StreamerInvite getStreamerInvite() {
        // When SwitchManager has no StreamerInvite config, a newly built bean is returned, so
        // callers never get null and see that bean's default status.
        StreamerInvite config = SwitchManager.getInstance().getConfig(StreamerInvite.class);
        if (config != null) {
            return config;
        }

        return new StreamerInvite();
    }

    private static HomeInvite getHomeInvite() {
        // Same null fallback as getStreamerInvite, applied to the HomeInvite switch.
        HomeInvite config = SwitchManager.getInstance().getConfig(HomeInvite.class);
        if (config != null) {
            return config;
        }

        return new HomeInvite();
    }

    /**
     * 保存主播邀请的奖励阶段
     */
    public static void setAwardStage(int stage) {
        SharedPreferenceManager.putInt("android_remote_config",
                "android_anchorAwardStage", stage);
    }
}
