/*
 * Opens the login page through PageFly from an Activity, a Fragment or a plain Context, and
 * forwards activity results to third-party login. Each launch first checks the network; without
 * it, the launch shows a toast and opens nothing. When the host is the living-room activity or a
 * DemandPlayerActivity, the launch marks the bundle for dialog mode, records the live status under
 * change_land and posts a full-screen event before opening the page.
 */
package com.dallevex.nimo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.entity.common.FullScreenBean;
import com.dallevex.nimo.event.FullScreenEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.thirdlogin.ThirdLoginUtil;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.libcommon.CommonApplication;

public class LoginUtil {

    /**
     * Compared by fully qualified class name, so moving or renaming that activity makes the check
     * fail without any error.
     */
    private static final String LIVING_ROOM_ACTIVITY = "com.dallevex.nimo.living_room.ui.LivingRoomActivity";
    private static final String LOGIN_ACTIVITY = "com.dallevex.nimo.account.ui.LoginActivity";

    public static void launchLogin(Activity activity, int requestCode, Bundle bundle
    ) {
        if (!NetworkManager.isNetworkAvailable(CommonApplication.getContext())) {
            ToastUtil.showLongResource(R.string.network_error);
            return;
        }

        // A null activity skips this branch but is still passed to PageFly; bundle must be
        // non-null whenever the branch is taken.
        if ((activity != null && LIVING_ROOM_ACTIVITY.equals(activity.getClass().getName())) || activity instanceof DemandPlayerActivity) {
            bundle.putBoolean("dialog_mode", true);
            bundle.putBoolean("change_land", LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue());
            FullScreenBean fullScreenBean = new FullScreenBean(false,true,false);
            EventBusManager.postIfSubscribed(new FullScreenEvent(1001,fullScreenBean));
        }
        PageFly.startPageForResultWithArgs(activity, LOGIN_ACTIVITY, bundle, requestCode);
    }

    public static void launchLogin(Fragment fragment, int requestCode, Bundle bundle) {
        if (!NetworkManager.isNetworkAvailable(CommonApplication.getContext())) {
            ToastUtil.showLongResource(R.string.network_error);
            return;
        }

        // Checked after the network test, so a null fragment still shows the network toast when
        // offline.
        if (fragment == null) {
            return;
        }
        if ((fragment.getActivity() != null && LIVING_ROOM_ACTIVITY.equals(fragment.getActivity().getClass().getName()))||fragment.getActivity() instanceof DemandPlayerActivity) {
            bundle.putBoolean("dialog_mode", true);
            bundle.putBoolean("change_land", LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue());
            FullScreenBean fullScreenBean = new FullScreenBean(false,true,false);
            EventBusManager.postIfSubscribed(new FullScreenEvent(1001,fullScreenBean));
        }

        PageFly.startFragmentPageForResult(fragment, LOGIN_ACTIVITY, bundle, requestCode);
    }


    public static void launchLogin(Context context, Bundle bundle) {
        if (!NetworkManager.isNetworkAvailable(CommonApplication.getContext())) {
            ToastUtil.showLongResource(R.string.network_error);
            return;

        }

        if(context == null) {
            return;
        }

        // Matches only when the Context is the activity object itself; a wrapper around it has
        // another class name and takes the plain path.
        if (LIVING_ROOM_ACTIVITY.equals(context.getClass().getName()) || context instanceof DemandPlayerActivity) {
            bundle.putBoolean("dialog_mode", true);
            bundle.putBoolean("change_land", LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue());
            FullScreenBean fullScreenBean = new FullScreenBean(false,true,false);
            EventBusManager.postIfSubscribed(new FullScreenEvent(1001,fullScreenBean));

        }

        PageFly.startPageWithArgs(context, LOGIN_ACTIVITY, bundle);
    }

    /**
     * 转发第三方登录的结果，并重新设置应用语言
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Third-party login handles the result first, and then the saved language is applied to
        // the app context.
        ThirdLoginUtil.getInstance().onActivityResult(requestCode, resultCode, data);
        LanguageUtil.setAppLanguage(AppProvider.getContext(), LanguageUtil.getSavedLanguageLcid());
    }

}
