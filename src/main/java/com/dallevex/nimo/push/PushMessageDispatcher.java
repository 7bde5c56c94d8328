/*
 * Turns a push data map into PushNotificationInfo objects and hands them to MessagePushManager.
 * Construction parses the map at once and reports the notification as arrived.
 * dispatchNotification later builds a second info from the same parsed fields and reports it as
 * opened. The public constructor takes a bare map and always yields showPush false. The Builder
 * path takes a RemoteMessage and reads its isShowPush value and message id.
 */
package com.dallevex.nimo.push;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.firebase.messaging.RemoteMessage;
import com.dallevex.nimo.push.model.PushNotificationInfo;
import com.dallevex.nimo.utils.LogUtil;

import java.util.Map;

/**
 * 负责解析接收到的推送信息，将数据传递给推送管理器
 *
 */

public class PushMessageDispatcher {
    public static String TAG = "PushMessageDispatcher";

    /**
     * Set only on the Builder path; after the public constructor, remoteMessage, data and
     * messageId stay null.
     */
    private RemoteMessage remoteMessage;
    private Map<String, String> data;

    private boolean showPush;
    private String isShowPushRaw;
    private String messageId;

    private String messageType;
    private int messageTypeCode = 0;

    private String serviceType;

    private String pushBanner;
    private int bannerStyle;

    private String contentId;

    private String picType;
    private int picTypeValue;
    private String picUrl;
    private String extend;
    private String kind;
    private String action;
    private String content;
    private String title;
    private String body;
    private String icon;
    private String pushId;
    private String actionJson;

    /**
     * Fixing the raw value at "0" makes showPush false for every map passed here. The map must be
     * non-null, because parseData reads from it directly.
     */
    public PushMessageDispatcher(Map<String, String> data) {
        isShowPushRaw = "0";
        parseData(data);
    }

    private void parseData(Map<String, String> data) {
        // Only the exact string "1" turns showing on; null, "true" or "0" all give false.
        showPush = "1".equals(isShowPushRaw);
        messageType = data.get("messagetype");
        serviceType = data.get("servicetype");
        pushBanner = data.get("pushBanner");
        contentId = data.get("contentId");
        picType = data.get("picType");
        picUrl = data.get("picUrl");
        extend = data.get("extend");
        title = data.get("title");
        body = data.get("body");
        icon = data.get("icon");
        action = data.get("action");
        content = data.get("content");
        actionJson = data.get("actionJson");
        pushId = data.get("pushId");
        kind = data.get("kind");

        // A missing or non-numeric value, including null, makes parseInt throw; the catch maps it
        // to 0. The same holds for the two parses below.
        try {
            messageTypeCode = Integer.parseInt(messageType);
        } catch (Exception e) {
            messageTypeCode = 0;
        }

        try {
            picTypeValue = Integer.parseInt(picType);
        } catch (Exception e) {
            e.printStackTrace();
            picTypeValue = 0;
        }

        try {
            bannerStyle = Integer.parseInt(pushBanner);
        } catch (Exception e) {
            bannerStyle = 0;
        }
        // Only action, kind and contentId are normalized to an empty string; other fields can stay
        // null.
        if (TextUtils.isEmpty(action)) {
            action = "";
        }
        if (TextUtils.isEmpty(kind)) {
            kind = "";
        }
        if (TextUtils.isEmpty(contentId)) {
            contentId = "";
        }
        LogUtil.d(TAG, showPush + " " + messageType + " " + serviceType + " " + pushBanner
                + contentId + " " + picType + " " + picUrl + " " + title + body + " " + icon + " " + action + " "
                + content + actionJson + " " + pushId + " " + action + " " + kind);

        // This runs inside parsing, so every construction reports one arrival before
        // dispatchNotification can be called.
        PushNotificationInfo info = new PushNotificationInfo(pushId, action, serviceType, contentId, showPush);
        info.setChannelType(picTypeValue);
        info.setExtra(kind);
        info.setBadgeCount(bannerStyle);
        info.setStyle(messageTypeCode);
        info.setContent(content);
        info.setPushSource(1);
        MessagePushManager.getInstance().onNotificationArrived(info);
    }

    private PushMessageDispatcher(Builder builder) {
        remoteMessage = builder.remoteMessage;
        data = builder.remoteMessage.getData();
        messageId = remoteMessage.getMessageId();
        // Must be read before parseData, because parseData derives showPush from it first.
        isShowPushRaw = data.get("isShowPush");

        parseData(data);
    }

    @SuppressLint("CheckResult")
    public void dispatchNotification() {

        // Builds a new info independent of the arrival one, copying the parsed fields exactly as
        // assigned below. For example, body becomes the image URL, icon the content and picUrl the
        // sound.
        PushNotificationInfo info = new PushNotificationInfo(pushId, action, serviceType, contentId, showPush);
        info.setImageUrl(body);
        info.setTitle(title);
        info.setContent(icon);
        info.setBadgeCount(bannerStyle);
        info.setStyle(messageTypeCode);
        info.setRingtone(actionJson);
        info.setCategory(content);
        info.setChannelType(picTypeValue);
        info.setSound(picUrl);
        info.setMessageId(messageId);
        info.setSource(extend);
        info.setExtra(kind);
        info.setPushSource(1);
        MessagePushManager.getInstance().onNotificationOpened(info);
    }

    public static class Builder {
        private RemoteMessage remoteMessage;

        public Builder setRemoteMessage(RemoteMessage remoteMessage) {
            this.remoteMessage = remoteMessage;
            return this;
        }

        public PushMessageDispatcher build() {
            // Throws instead of building, because the private constructor reads the message's data
            // and id immediately.
            if (remoteMessage == null) {
                throw new NullPointerException("remoteMessage is null!");
            }
            return new PushMessageDispatcher(this);
        }
    }
}
