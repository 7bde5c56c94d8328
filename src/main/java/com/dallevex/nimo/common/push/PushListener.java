/*
 * Receives the push SDK's callbacks and sends each one on. Received pushes are turned into a
 * monitor dimension map and a data-platform report. Shown notifications go to the notification
 * manager, and clicks and failures go to the tracker. Status actions are opened as pages tagged
 * with a push source, and dismissed notifications go to the living-room push manager. The class
 * keeps no state, so the callbacks do not depend on each other.
 */
package com.dallevex.nimo.common.push;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.livingroom.floating.push.message.LivingPushMessageManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.MultiProcessInvoker;
import com.dallevex.nimo.push.model.OnNimoPushListener;
import com.dallevex.nimo.push.model.PushFailedInfo;
import com.dallevex.nimo.push.model.PushNotificationInfo;
import com.dallevex.nimo.push.utils.PushMessageHelper;
import com.dallevex.nimo.tracker.PushTracker;
import com.dallevex.nimo.usersystem.manager.PushNotificationManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.VersionUtil;

import huya.com.libmonitor.NiMoMonitorManager;
import huya.com.libmonitor.NimoAnchorBroadCastPushCollector;

import java.util.HashMap;
import java.util.Map;

public class PushListener implements OnNimoPushListener {

    /**
     * 收到推送消息，把参数数据上报给监控和数据平台
     */
    @Override
    public void onPushNotification(PushNotificationInfo info) {
        LogUtil.logFormat("dq-push_received", "onPushNotificationReceived=%s", info.toString());

        if (info != null && null != info) {

            String url = info.getAction();
            // A null or empty action is parsed as an empty string, so the anchor-id lookup always
            // receives a Uri object.
            Uri uri = Uri.parse(TextUtils.isEmpty(url) ? "" : url);
            String uid = PushMessageHelper.getAnchorIdFromUri(uri);

            String pushid = info.getPushId();
            String serviceType = info.getServiceType();
            int pushStyle = info.getStyle();
            int pushBanner = info.getPushBanner();
            String subId = info.getSubId();
            String content = info.getContent();
            int messageType = info.getMessageType();
            int sdk = info.getPushSource();

            // 对接常规监控
            reportPushToMonitor(pushid, uid, serviceType, pushStyle, pushBanner, subId, content, messageType, sdk);
            // 上报数据平台
            PushTracker.reportPushReceive(pushid, uid, serviceType, info.getContentId(), info.isStarShow(), pushStyle, pushBanner, subId, content, messageType, sdk);
        }
    }

    /**
     * 显示推送消息
     */
    @Override
    public void onNotificationShown(PushNotificationInfo info) {
        LogUtil.logFormat("dq-push_show", "onPushNotificationShowing=%s", info.toString());

        if (info != null && null != info) {
            PushNotificationManager.getInstance().showNotification(info);
        }
    }

    /**
     * 上报通知被点击
     */
    @Override
    public void onNotificationClicked(PushNotificationInfo info) {
        LogUtil.logFormat("dq-push_click", "onPushNotificationClicked=%s", info.toString());

        // 上报数据平台
        PushTracker.reportPushClick(info);
    }

    /**
     * 上报推送失败
     */
    @Override
    public void onPushFailed(PushFailedInfo info) {
        // 上报数据平台
        PushTracker.reportPushFailed(info);
    }

    /**
     * 激活page
     */
    @Override
    public void onPushStatus(String action, int messageType) {
        LogUtil.logFormat("dq-push", "doPageFlyTo action=%s,messageType=%s ", action, messageType);
        // An empty action dispatches nothing.
        if (!CommonUtil.isEmpty(action)) {

            String url = action;

            // 标识页面来源为push
            if (!action.contains("from")) {
                action += action.contains("?") ? "&" : "?";
                action += "from" + "=" + "push";
                url = action;
            }

            // The dispatcher is built on the application context, and the message type is passed
            // to it as its decimal string.
            PageDispatcher result = new PageDispatcher.Builder().setContext(AppProvider.getAppContext()).build();
            result.dispatch(Uri.parse(url), "" + messageType);
        }
    }

    /**
     * 交给直播间推送消息管理处理
     */
    @Override
    public void onNotificationDismissed(PushNotificationInfo info) {
        if (null != info){
            LivingPushMessageManager.getInstance().handleNotification(info);
        }
    }

    //-------------------------------------------------------------------------------------------
    // 自定义方法定义区
    //-------------------------------------------------------------------------------------------

    /**
     * 常规监控
     */
    private void reportPushToMonitor(String pushid, String uid, String serviceType, int pushStyle, int pushBanner, String subId, String content, int messageType, int sdk) {
        Map dim = new HashMap();
        dim.put("uid", uid);
        dim.put("push_id", pushid);
        // Style 2 maps to small_image and style 3 to big_image. Any other value, including 0 or an
        // unknown code, is reported as system_style.
        if (pushStyle == 2) {
            // 小图模式
            dim.put("push_style", "small_image");
        } else if (pushStyle == 3) {
            // 大图模式
            dim.put("push_style", "big_image");
        } else {
            // 系统通知栏
            dim.put("push_style", "system_style");
        }

        // The push id is stored under both push_id and pushid. Numeric fields are turned into
        // strings before they are stored.
        dim.put("pushid", pushid);
        dim.put("kind", subId);
        dim.put("pushBanner", pushBanner + "");
        dim.put("content", content);
        dim.put("messagetype", messageType + "");
        dim.put("sdk", sdk+"");
        dim.put("service_type", serviceType);

        // 区分用户
        dim.put("udb_user_id", "" + UserMgr.getInstance().getUdbUserId());
        Context context = AppProvider.getAppContext();
        dim.put("device_id", CommonUtil.getAndroidIdFromContext(context));
        // 推送是否在后台
        dim.put("push_background", MultiProcessInvoker.isBackground() ? "1" : "0"); // 1-后台，0-前台

        // 客户端版本号
        dim.put("version_num", VersionUtil.getVersionName(context) + "_" + VersionUtil.getVersionCode(context));

        // 自动上报
        try {
            // The collector is looked up by its registered name. If it is not registered the
            // lookup returns null and the map is dropped. Any exception, such as a failed cast, is
            // only logged, so monitoring problems do not stop push handling.
            NimoAnchorBroadCastPushCollector instance = (NimoAnchorBroadCastPushCollector) NiMoMonitorManager.getInstance().getMonitorCollector("NimoAnchorBroadCastPushCollector");
            if (instance != null) {
                instance.setDimensionParams(dim);
            }
        } catch (Exception e) {
            LogUtil.d("dq-push", "push collector error " + e);
        }
    }
}
