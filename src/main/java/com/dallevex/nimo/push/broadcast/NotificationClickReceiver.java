/*
 * Handles a tap on a push notification. It clears the stored badge counter, reads the push fields
 * from the intent extras into a PushNotificationInfo, reports it through
 * MessagePushManager.onNotificationClicked, and then routes the tap. onReceive fills the context,
 * extras and messageType fields that routeClick reads afterwards, so routeClick only works after
 * onReceive has set them. When the app is in the background, every tap goes to SplashActivity with
 * the original extras. Otherwise messageType picks between the web browser page, the update or
 * store flow, and notifyPushToken.
 */
package com.dallevex.nimo.push.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dallevex.nimo.BaseAppManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.event.UpdateAppEvent;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.MultiProcessInvoker;
import com.dallevex.nimo.push.MessagePushManager;
import com.dallevex.nimo.push.model.PushNotificationInfo;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.MarketUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

/*
 * @Desc 启动后点击通知广播接收者
 */
public class NotificationClickReceiver extends BroadcastReceiver {

    /**
     * Set on each onReceive and read by routeClick when it starts a page or hands on the extras
     * bundle.
     */
    private Context context;
    private Bundle extras;
    /**
     * Parsed from the "messagetype" string. If that string is missing or not a number, the parse
     * throws, the exception is swallowed and the field keeps its previous value, which is 0 on a
     * fresh instance.
     */
    private int messageType;
    private int serviceType;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;

        /* 重置 Icon_push_num 为 0 */
        SharedPreferenceManager.putInt("icon_push_record", "Icon_push_num", 0);

        // An intent without extras only resets the badge counter and is not routed. The Huawei
        // click activity sends such an intent when none of its branches attached the bundle.
        if (null != intent && null != intent.getExtras()) {
            extras = intent.getExtras();
            try {
                messageType = Integer.parseInt(extras.getString("messagetype"));
            } catch (Exception e) {
            }
            String pushId = extras.getString("pushId");
            String action = extras.getString("action");
            String serviceTypeString = extras.getString("servicetype");

            try {
                serviceType = Integer.parseInt(serviceTypeString);
            } catch (Exception e) {
            }

            String isShowPush = extras.getString("isShowPush");
            String contentId = extras.getString("contentId");
            String kind = extras.getString("kind");

            // Bundle.getInt returns 0 for an absent key. A click from the Huawei path therefore
            // arrives with pushBanner and picType as 0 and sdkType as 4.
            int pushBanner = extras.getInt("pushBanner");
            String content = extras.getString("content");
            int picType = extras.getInt("picType");
            int sdkType = extras.getInt("sdkType");
            LogUtil.info("dq-push", "action=%s,pushId=%s,serviceType=%s", action, pushId, serviceType);

            // Only the exact string "1" counts as shown; null or any other value gives false.
            boolean isShow = "1".equals(isShowPush);
            PushNotificationInfo pushNotificationInfo = new PushNotificationInfo(pushId, action, serviceTypeString, contentId, isShow);
            pushNotificationInfo.setChannelType(picType);
            pushNotificationInfo.setExtra(kind);
            pushNotificationInfo.setBadgeCount(pushBanner);
            pushNotificationInfo.setStyle(messageType);
            pushNotificationInfo.setContent(content);
            pushNotificationInfo.setDuration(sdkType);
            MessagePushManager.getInstance().onNotificationClicked(pushNotificationInfo);

            routeClick(action, serviceType);
        }
    }

    /*点击通知后的路由*/
    private void routeClick(String action, int serviceType) {
        // Computed once per click. In the background case the whole extras bundle goes to
        // SplashActivity with FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an
        // activity from a receiver's non-activity context, together with FLAG_ACTIVITY_CLEAR_TOP.
        boolean isInBackground = MultiProcessInvoker.isBackground();

        LogUtil.info("dq-push", "isInBackground=%s,action=%s,serviceType=%s", isInBackground, action, serviceType);

        // Example: messagetype "5" while HomeActivity is the last activity posts UpdateAppEvent(7,
        // true) instead of leaving for the store.
        if (!isInBackground) {
            if (messageType == 1) {
                /*跳转webview*/
                PageFly.start(context, "com.dallevex.nimo.common.webview.WebBrowserActivity", extras);

            } else if (messageType == 5) {

                boolean isMainHome = false;
                // Only the canonical class name of the last activity is compared. Any other screen
                // on top, or no activity at all, falls through to the store branch.
                Activity topActivity = BaseAppManager.getInstance().getLastActivity();
                if (null != topActivity) {
                    String curActivityName = topActivity.getClass().getCanonicalName();
                    if ("com.dallevex.nimo.home.ui.HomeActivity".equals(curActivityName)) {
                        isMainHome = true;
                    }
                }

                if (isMainHome) {
                    EventBusManager.post(new UpdateAppEvent(7, true));
                } else {
                    // 包名：com.android.vending 表示启动GooglePlay
                    MarketUtil.openMarketOrUrl("market://details?id=" + AppProvider.getPackageName(), "com.android.vending", "https://play.google.com/store/apps/details?id=" + AppProvider.getPackageName());
                }
            } else {
                // Any other message type, including 0 from a failed parse, goes to notifyPushToken
                // with the raw action and the parsed service type.
                MessagePushManager.getInstance().notifyPushToken(action, serviceType);
            }
        } else {
            /* 应用在后台时先启动闪屏页，extras 一并传入 */
            PageFly.startPageWithArgsAndFlags(context, "com.dallevex.nimo.homepage.ui.activity.SplashActivity", extras, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
    }
}
