/*
 * Sends the user into the streamer tool, which lives in the streamer_assist dynamic feature
 * module. Each entry point applies the same gate in order. A device whose total memory is below a
 * fixed threshold is sent to a web page instead, and a logged-out user is sent to the login
 * screen. If the module is not installed, the feature manager's install confirmation is shown.
 * Only after these checks is an AnchorApi static method invoked, by reflection, through the method
 * name and parameter types.
 */
package com.dallevex.nimo.usersystem.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.Feature;
import com.dallevex.nimo.common.dynamicFeature.FeatureManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ReflectUtils;
import com.dallevex.nimo.utils.ResourceUtils;

public class AnchorAppJumpUtil {


    public static final String TAG = "AnchorAppJumpUtil";

    public static final int SOURCE_HOME = 0;
    public static final int SOURCE_LIVE = 1;
    public static final int SOURCE_GAME = 2;

    //未登录时缓存requestCode
    public static int pendingRequestCode;

    public static AnchorNimoGameAppResult openAnchorLiveForResult(Activity activity, int requestCode) {
        // Memory comes from CommonUtil.getTotalMemory and is compared with the literal 1610612736;
        // below it, the method returns false with the reason "ram_under_1.5".
        if (CommonUtil.getTotalMemory(NiMoApplication.getContext()) >= 1610612736L) {
            if (!UserMgr.getInstance().isLoggedIn()) { //not login
                // The request code is kept in a static field so it survives the detour through
                // login; the login screen itself is opened with request code 1003, and the "from"
                // argument marks the entry point.
                pendingRequestCode = requestCode;
                Bundle bundle = new Bundle();
                bundle.putString("from", "home_anchor_live");
                PageFly.startPageForResultWithArgs(activity, "com.dallevex.nimo.account.ui.LoginActivity", bundle, 1003);
                return  new AnchorNimoGameAppResult(false, "no_login");
            }
            if (FeatureManager.getInstance().isFeatureInstalled(Feature.streamer_assist.name())) {
                // 特性模块已安装，则直接启动Activity
                if ( !startStreamerActivity("launchAnchorLiveSetting", requestCode)) {
                    // Only a false return from the reflective call maps to "start_error".
                    return new AnchorNimoGameAppResult(false, "start_error");
                }
            } else {
                // 特性模块未安装，则提示安装
                FeatureManager.getInstance().startConfirmActivity(Feature.streamer_assist.name(), ResourceUtils.getString5(R.string.stream_tool1));
            }
            // This line is also reached after only showing the install confirmation, so success
            // true does not mean the streamer screen opened.
            return new AnchorNimoGameAppResult(true, "success");

        } else {
            // The web page URL is MineConstance.APP_CONFIG_VALUE with the system LCID appended as
            // the _lang query parameter.
            Uri uri = Uri.parse( MineConstance.APP_CONFIG_VALUE + "?_lang=" + LanguageUtil.getSystemLcid());
            PageFly.openUri(NiMoApplication.getContext(), uri);
            return new AnchorNimoGameAppResult(false, "ram_under_1.5");
        }
    }

    /**
     * Applies the same gate as openAnchorLiveForResult but returns nothing: login opens with an
     * empty Bundle, request code 0 is passed, and a failed start is not reported.
     */
    public static void openAnchorLive(String source) {

        if (CommonUtil.getTotalMemory(NiMoApplication.getContext()) >= 1610612736L) {
            if (!UserMgr.getInstance().isLoggedIn()) { //not login
                Bundle bundle = new Bundle();
                PageFly.startPageWithArgs(NiMoApplication.getContext(), "com.dallevex.nimo.account.ui.LoginActivity", bundle);
                return;
            }
            if (FeatureManager.getInstance().isFeatureInstalled(Feature.streamer_assist.name())) {
                // 特性模块已安装，则直接启动Activity
                startStreamerActivity("launchAnchorLiveSetting", 0);
            } else {
                // 特性模块未安装，则提示安装
                FeatureManager.getInstance().startConfirmActivity(Feature.streamer_assist.name(), ResourceUtils.getString5(R.string.stream_tool1));
            }
        } else {
            // 内存不足，不跳转Streamer模块，跳转H5界面
            Uri uri = Uri.parse( MineConstance.APP_CONFIG_VALUE + "?_lang=" + LanguageUtil.getSystemLcid());
            PageFly.openUri(AppProvider.getContext(), uri);
        }
    }

    /**
     * 主播工具（streamer_assist 特性模块）是否已安装
     */
    public static boolean isAnchorAppInstalled() {
        return FeatureManager.getInstance().isFeatureInstalled(Feature.streamer_assist.name());
    }

    public static boolean isSdkAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Differs from openAnchorLive only in opening login with no arguments at all.
     */
    public static void openAnchorLiveDefault() {
        if (CommonUtil.getTotalMemory(NiMoApplication.getContext()) >= 1610612736L) {
            if (!UserMgr.getInstance().isLoggedIn()) { //not login
                PageFly.startPage(NiMoApplication.getContext(), "com.dallevex.nimo.account.ui.LoginActivity");
                return;
            }
            if (FeatureManager.getInstance().isFeatureInstalled(Feature.streamer_assist.name())) {
                // 特性模块已安装，则直接启动Activity
                startStreamerActivity("launchAnchorLiveSetting", 0);
            } else {
                // 特性模块未安装，则提示安装
                FeatureManager.getInstance().startConfirmActivity(Feature.streamer_assist.name(), ResourceUtils.getString5(R.string.stream_tool1));
            }
        } else {
            // 内存不足，不跳转Streamer模块，跳转H5界面
            Uri uri = Uri.parse( MineConstance.APP_CONFIG_VALUE + "?_lang=" + LanguageUtil.getSystemLcid());
            PageFly.openUri(AppProvider.getContext(), uri);
        }
    }

    /**
     * Calls the named static method of com.dallevex.nimogameassist.api.AnchorApi with the
     * signature (Context, int), passing the application context from AppProvider; the boolean from
     * ReflectUtils.invokeStatic is returned unchanged.
     */
    private static boolean startStreamerActivity(String methodName, int requestCode) {
        LogUtil.info(TAG, "startStreamerActivity : " + methodName);
        return ReflectUtils.invokeStatic("com.dallevex.nimogameassist.api.AnchorApi", methodName,
                new Class[] {Context.class, int.class}, AppProvider.getContext(), requestCode);
    }


    public static void navToAnchorAnnouncement(long roomId) {
        Bundle params = new Bundle();
        // The room id reaches the announcement screen in a Bundle under "room_id_key"; if the
        // module is missing, the install confirmation is shown instead.
        params.putLong("room_id_key", roomId);
        if (FeatureManager.getInstance().isFeatureInstalled(Feature.streamer_assist.name())) {
            LogUtil.info(TAG, "navToAnchorNimoGameAppAnnouncement");
            ReflectUtils.invokeStatic("com.dallevex.nimogameassist.api.AnchorApi", "launchAnchorAnnouncementActivity",
                    new Class[] {Context.class, Bundle.class}, AppProvider.getContext(), params);
        } else {
            FeatureManager.getInstance().startConfirmActivity(Feature.streamer_assist.name(), ResourceUtils.getString5(R.string.stream_tool1));
        }
    }

    /**
     * Unlike navToAnchorAnnouncement, this method and navToMyVideo do nothing when the module is
     * not installed and show no prompt.
     */
    public static void navToStreamerLanguage(Context context) {
        if (FeatureManager.getInstance().isFeatureInstalled(Feature.streamer_assist.name())) {
            LogUtil.info(TAG, "navToStreamerLanguage");
            ReflectUtils.invokeStatic("com.dallevex.nimogameassist.api.AnchorApi", "launchStreamerLanguageActivity",
                    new Class[] {Context.class}, AppProvider.getContext());
        }
    }

    public static void navToMyVideo(Context context) {
        if (FeatureManager.getInstance().isFeatureInstalled(Feature.streamer_assist.name())) {
            LogUtil.info(TAG, "navToAnchorMyMyVideo");
            ReflectUtils.invokeStatic("com.dallevex.nimogameassist.api.AnchorApi", "launchMyVideoActivity", new Class[] {Context.class}, AppProvider.getContext());
        }
    }
}
