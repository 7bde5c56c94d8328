/*
 * Exposes navigation actions to React Native JavaScript. Each @ReactMethod reads its parameters as
 * strings through getValue and turns numeric ones into numbers. It then either fills a Bundle for
 * one of two launch helpers or opens a browser, dialog or RN page directly. Both launch helpers
 * check first that the current activity exists and is not finishing or destroyed. They also switch
 * a login page opened over the living room to dialog mode. Parse failures are caught and printed,
 * so bad input either cancels the jump or falls back to a default id.
 */
package com.dallevex.nimo.common.rnmodules;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.api.AVLivePlayerManager;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.react.ReactRouter;
import com.dallevex.nimo.router.FragmentFactory;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.dallevex.nimo.utils.LogUtil;

public class NimoRNUrlRoute extends ReactContextBaseJavaModule {

    public NimoRNUrlRoute(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript reaches these methods under this module name.
        return "NimoRNUrlRoute";
    }

    /**
     * 跳转到直播间
     */
    @ReactMethod
    public void jumpToLiveRoom(ReadableMap params){
        String roomId = getValue("roomId", params);
        String anchorId = getValue("anchorId", params);
        String showIconGameTips = getValue("showIconGameTips", params);
        // getValue returns an empty string for a missing key, so a missing id passes this check.
        // It is then stopped when Long.parseLong throws inside the try, which skips the launch.
        if(roomId == null || anchorId == null){
            return;
        }
        Bundle bundle = new Bundle();
        try {
            bundle.putString("from", "h5");
            bundle.putLong("roomId", Long.parseLong(roomId));
            bundle.putLong("anchorId", Long.parseLong(anchorId));
            if (LivingFloatingMediaManager.getInstance().isFloatingShowing()) {
                LivingFloatingMediaManager.getInstance().closeFloating(true);
            }
            if("1".equals(showIconGameTips)){
                bundle.putBoolean("show_game_tips", true);
            }
            // Any floating player is closed and current playback is stopped before the room opens.
            // The UI start time is stamped right before the launch call.
            LivingMediaSessionManager.getInstance().stopPlayback();
            if (LivingFloatingMediaManager.getInstance().isFloatingShowing()) {
                LivingFloatingMediaManager.getInstance().closeFloating(true);
            }
            LogUtil.e("setUIBeginTime", "setUIBeginTime");
            AVLivePlayerManager.getInstance().setUiBeginTime(true, System.currentTimeMillis());
            launch("com.dallevex.nimo.living_room.ui.LivingRoomActivity", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到浏览器
     */
    @ReactMethod
    public void jumpToOuterBrowser(ReadableMap params){
        String url = getValue("url", params);
        if (!checkCurrentActivity() || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The intent is started only if some installed app can handle the view action. This avoids
        // ActivityNotFoundException when nothing can open the URL.
        if (intent.resolveActivity(getCurrentActivity().getPackageManager()) != null) {
            getCurrentActivity().startActivity(intent);
        }
    }

    /**
     * 跳转内部浏览器
     */
    @ReactMethod
    public void jumpToInnerBrowser(ReadableMap params){
        String url = getValue("url", params);
        if (!checkCurrentActivity() || TextUtils.isEmpty(url)) {
            return;
        }
        WebBrowserActivity.startPage(getCurrentActivity(), url, "");
    }


    /**
     * 跳转到消息中心
     */
    @ReactMethod
    public void jumpToMessageCenter(ReadableMap params){
        String messageId = getValue("messageId", params);
        String sessionId = getValue("sessionId", params);
        if(messageId == null || sessionId == null){
            return;
        }
        Bundle bundle = new Bundle();
        try {
            bundle.putString("from", "push");
            bundle.putLong("msgSessionLId", Long.parseLong(sessionId));
            bundle.putLong("lSrcMsgId", Long.parseLong(messageId));
            // Both ids must parse, or the catch skips the jump. The manager then decides between
            // the full message center and the single session page for this session and message
            // pair.
            if(MsgCenterNotifyManager.getInstance().shouldOpenMessageCenter(Long.parseLong(sessionId), Long.parseLong(messageId))){
                launch("com.dallevex.nimo.imessage.ui.ImMessageCenterActivity", bundle);
            } else {
                launch("com.dallevex.nimo.imessage.ui.MessageSessionActivity", bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出登录框
     */
    @ReactMethod
    public void toastLoginBox(ReadableMap params){
        // params are ignored. When this is called over the living room, launch adds dialog_mode to
        // the empty bundle.
        launch("com.dallevex.nimo.account.ui.LoginActivity", new Bundle());
    }

    /**
     * 跳转到开播器入口
     */
    @ReactMethod
    public void jumpToStartStreamer(ReadableMap params){
        String from = getValue("from", params);
        // from is an empty string when JavaScript omits it.
        AnchorAppJumpUtil.openAnchorLive(from);
    }

    /**
     * 跳转充值页面
     */
    @ReactMethod
    public void jump2Recharge(ReadableMap params){
        Bundle bundle = new Bundle();
        if (UserMgr.getInstance().isLogin()) {
            launch("com.dallevex.nimo.payments.ui.UserAccountActivity", bundle);
        } else {
            // A logged-out user is sent to login instead, with the account page class name passed
            // under targetActivityClassName.
            bundle.putString("targetActivityClassName", "com.dallevex.nimo.payments.ui.UserAccountActivity");
            launch("com.dallevex.nimo.account.ui.LoginActivity", bundle);
        }
    }

    /**
     * 跳转到播放页
     */
    @ReactMethod
    public void jumpToPlayerPage(ReadableMap params){
        String resourceId = getValue("resourceId", params);
        String videoUrl = getValue("videoUrl",params);
        String businessType = getValue("businessType",params);
        String businessTitle = getValue("businessTitle",params);

        // A missing or non-numeric businessType leaves 0, so "12" gives 12 and "" gives 0.
        int businessTypeInt = 0;
        try {
            businessTypeInt = Integer.parseInt(businessType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        bundle.putString("videoAddress", videoUrl);
        bundle.putString("resourceId", resourceId);
        bundle.putString("title", businessTitle);
        bundle.putInt("businessType", businessTypeInt);
        launch(DemandPlayerActivity.class, bundle);
    }

    /**
     * 跳转到分类游戏页
     */
    @ReactMethod
    public void jumpGamePage(ReadableMap params){
        String gameType = getValue("gameType", params);
        String gameName = getValue("gameName", params);
        String businessType = getValue("businessType", params);

        int businessTypeInt = 0;
        try {
            businessTypeInt = Integer.parseInt(businessType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        bundle.putString("categoryId",gameType);
        // The source is the fixed code 4 here, unlike the string sources used elsewhere.
        bundle.putInt("from", 4);
        bundle.putString("gameName",gameName);
        bundle.putInt("businessType",businessTypeInt);
        launch("com.dallevex.nimo.room_list.ui.CategoriesListActivity", bundle);
    }

    /**
     * 跳转到私信聊天页
     */
    @ReactMethod
    public void jumpChatRoomPage(ReadableMap params) {
        if(UserMgr.getInstance().isLogin()){
            String responseUid = getValue("udbUserId", params);

            // A missing or invalid uid leaves -1 in msgSessionLId. A logged-out user gets the
            // login page instead.
            long udbUserId = -1;
            try {
                udbUserId = Long.parseLong(responseUid);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            Bundle bundle = new Bundle();
            bundle.putLong("msgSessionLId", udbUserId);
            bundle.putLong("msgId", 0);
            bundle.putString("from", "streamerpage");
            launch("com.dallevex.nimo.imessage.ui.MessageSessionActivity", bundle);
        } else {
            toastLoginBox(params);
        }
    }

    /**
     * 跳转到RN页面
     */
    @ReactMethod
    public void openRNPage(ReadableMap params){
        if (getCurrentActivity() == null) {
            return;
        }
        String module = getValue("module", params);
        String entry = getValue("entry", params);
        String title = getValue("title", params);
        Uri uri = null;
        // A url of three characters or fewer is ignored, and the page is opened by module and
        // entry.
        if (getValue("url", params).length() > 3) {
            uri = Uri.parse(getValue("url", params));
        }
        ReadableMap extra = null;
        if (params != null && params.hasKey("extra")) {
            extra = params.getMap("extra");
        }
        Bundle bundle = null;
        if (extra != null) {
            bundle = new Bundle();
            ReadableMapKeySetIterator iterator = extra.keySetIterator();
            while (iterator != null && iterator.hasNextKey()) {
                String key = iterator.nextKey();
                // Every extra value is stored as a string. The bundle is used only on the URI route.
                ReadableType type = extra.getType(key);
                if (type == ReadableType.Number) {
                    double d = extra.getDouble(key);
                    // Whole numbers lose their decimal part and other numbers keep it, so 5.0
                    // becomes "5" and 2.5 stays "2.5". Infinity is excluded because Math.rint
                    // leaves it equal to itself. NaN fails the equality test and is written as
                    // "NaN".
                    bundle.putString(key, d == Math.rint(d) && !Double.isInfinite(d) ? String.valueOf((long) d) : String.valueOf(d));
                } else if (type == ReadableType.Boolean) {
                    bundle.putString(key, String.valueOf(extra.getBoolean(key)));
                } else {
                    bundle.putString(key, extra.getString(key));
                }
            }
        }

        // A URI like scheme:value, with no slash after the colon, is opaque. It takes the module
        // route, as a missing URI does, and the converted extras are then not used.
        if (uri == null || uri.isOpaque()) {
            ReactRouter.openModuleWithEntry(getCurrentActivity(), module, entry, title);
        } else {
            ReactRouter.openUriWithExtras(getCurrentActivity(), uri, bundle, null);
        }
    }

    /**
     * 调用显示用户信息框
     */
    @ReactMethod
    public void showUserInfoDialog(ReadableMap params){
        String responseUid = getValue("udbUserId", params);
        // An unparsable or missing uid is passed to the card as -1.
        long udbUserId = -1;
        try {
            udbUserId = Long.parseLong(responseUid);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        String from = getValue("from", params);
        Bundle bundle = new Bundle();
        bundle.putLong("currentUdbId", udbUserId);
        bundle.putString("from", from);
        bundle.putBoolean("keyHideInvitedUnion", false);
        // The card fragment is created from its class name. It is shown only when the current
        // activity is an AppCompatActivity, the fragment is a NimoBaseDialogFragment, and
        // canShowDialog allows it.
        Fragment empressFanDialog = FragmentFactory.createFragmentWithArgs("com.dallevex.nimo.usercard.ui.UserCardDialog", bundle);
        if (getCurrentActivity() instanceof AppCompatActivity && empressFanDialog instanceof NimoBaseDialogFragment) {
            if (((NimoBaseDialogFragment) empressFanDialog).canShowDialog(getCurrentActivity())) {
                ((NimoBaseDialogFragment) empressFanDialog).show(((AppCompatActivity) getCurrentActivity()).getSupportFragmentManager(), "com.dallevex.nimo.living_room.ui.fragment.EnterFanGroupDialog");
            }
        }
    }


    @ReactMethod
    public void closePage(ReadableMap params){
        // Does nothing when there is no live current activity.
        if(checkCurrentActivity()) {
            getCurrentActivity().finish();
        }
    }

    /**
     * Starts an explicit Intent for the given class. The caller's bundle is changed in place when
     * dialog_mode is added.
     */
    private void launch(Class<? extends Activity> activity, Bundle bundle) {
        if (!checkCurrentActivity()) {
            return;
        }

        if (getCurrentActivity() != null && "com.dallevex.nimo.living_room.ui.LivingRoomActivity".equals(getCurrentActivity().getClass().getName()) &&
                "com.dallevex.nimo.account.ui.LoginActivity".equals(activity.getName())) {
            bundle.putBoolean("dialog_mode", true);
        }
        Intent intent = new Intent(getCurrentActivity(), activity);
        intent.putExtras(bundle);
        getCurrentActivity().startActivity(intent);
    }

    /**
     * Routes by class name through PageFly, with the same dialog_mode rule as the Class overload:
     * only a login target over LivingRoomActivity gets it.
     */
    private void launch(String pathClass, Bundle bundle) {
        if (!checkCurrentActivity()) {
            return;
        }

        if (getCurrentActivity() != null && "com.dallevex.nimo.living_room.ui.LivingRoomActivity".equals(this.getCurrentActivity().getClass().getName()) &&
                "com.dallevex.nimo.account.ui.LoginActivity".equals(pathClass)) {
            bundle.putBoolean("dialog_mode", true);
        }

        PageFly.start(getCurrentActivity(), pathClass, bundle);
    }

    /**
     * The activity must be non-null, not destroyed and not finishing. Every launch and browser
     * jump needs this to pass.
     */
    private boolean checkCurrentActivity() {
        return getCurrentActivity() != null && !getCurrentActivity().isDestroyed() && !getCurrentActivity().isFinishing();
    }

    /**
     * A null key, a null map or a missing key all give an empty string rather than null. Callers
     * therefore see an absent parameter as "".
     */
    private String getValue(String key, ReadableMap params){
        if(key == null || params == null || !params.hasKey(key)){
            return "";
        }
        return params.getString(key);
    }
}
