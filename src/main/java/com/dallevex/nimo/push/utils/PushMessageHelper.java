/*
 * Static helpers used when a push arrives or is opened: counting and applying the icon badge,
 * testing whether a living_room deep link names the room being watched, parsing JSON payloads with
 * Gson, and choosing the push channel and its stored token. The badge count lives in
 * TopSubscriptionConfig's store and is incremented here before it is shown. getPushSdkType decides
 * which store getToken reads, and init fetches the Firebase token, stores it through
 * saveFirebaseToken and then asks MessagePushManager to sync.
 */
package com.dallevex.nimo.push.utils;

import android.app.Notification;
import android.net.Uri;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.Commons;
import com.dallevex.nimo.provider.MultiProcessDataSource;
import com.dallevex.nimo.push.MessagePushManager;
import com.dallevex.nimo.push.firebaseMessage.model.EventRoomPushReceiveModel;
import com.dallevex.nimo.push.firebaseMessage.pushIconBadger.PushBadgeException;
import com.dallevex.nimo.push.firebaseMessage.pushIconBadger.PushIconBadgerHelper;
import com.dallevex.nimo.push.model.MiHmsPushReceiveModel;
import com.dallevex.nimo.push.model.PushConstant;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.RomUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.List;

public class PushMessageHelper {

    private static final String logTag = "dq-push-helper";

    private static final String schemeNimo = "nimo";
    public static final String livingRoomPath = "living_room";
    private static final String roomIdParam = "room_id";
    private static final String anchorIdParam = "anchor_id";

    /**
     * 角标数字更新
     *
     * @param notification
     */
    public static void updateIconBadge(Notification notification) {
        // The count is stored incremented right after this log and both branches read it again, so
        // with 3 stored the log shows 3 while the badge gets 4.
        LogUtil.debugFormatted(logTag, "getAndroidIconPushNum:%d", TopSubscriptionConfig.getIconPushCount());
        //实时更新角标数字--记录
        SharedPreferenceManager.putInt(PushConstant.iconPushRecordKey, PushConstant.iconPushNumKey, TopSubscriptionConfig.getIconPushCount() + 1);
        // On MIUI the count is set on the notification object itself instead of through a launcher
        // badger.
        if (RomUtil.isMiui()) {
            try {//对小米手机角标的处理
                // Reads the field extraNotification and calls its setMessageCount(int) by
                // reflection; if either is missing or inaccessible the reflection throws, the
                // error is printed and no badge is set.
                Object miuiNotification = notification.getClass().getDeclaredField("extraNotification").get(notification);
                miuiNotification.getClass().getDeclaredMethod("setMessageCount", int.class).invoke(miuiNotification, TopSubscriptionConfig.getIconPushCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {//除了小米，其他不需要处理的，用这个方法
            try {
                // Only schedules the update, so this returns before the badge changes; failures
                // during the update are printed inside PushIconBadgerHelper rather than caught
                // here.
                PushIconBadgerHelper.updateBadgeCount(AppProvider.getContext(), TopSubscriptionConfig.getIconPushCount());
            } catch (PushBadgeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断推送链接是否指向当前所在的直播间
     */
    public static boolean isCurrentRoomUri(Uri uri) {
        try {
            // Example: a URI with scheme nimo, last path segment living_room and query
            // room_id=12&anchor_id=34 matches only when the current room is 12 and the current
            // anchor is 34; any other scheme or path returns false at once.
            if (!schemeNimo.equals(uri.getScheme()) || !livingRoomPath.equals(uri.getLastPathSegment())) {
                return false;
            }
            // 推送中的直播间ID
            String roomIdString = uri.getQueryParameter(roomIdParam);
            // 推送中的主播ID
            String anchorIdString = uri.getQueryParameter(anchorIdParam);
            long currentRoomId = MultiProcessDataSource.getCurrentRoomId();
            long currentAnchorId = MultiProcessDataSource.getCurrentAnchorId();
            // Both ids must be present; a missing one gives false before any parsing.
            if (CommonUtil.isNullOrEmpty(roomIdString) || CommonUtil.isNullOrEmpty(anchorIdString)) {
                return false;
            }
            // A non-numeric id makes parseLong throw, which the catch turns into false, as it does
            // for a null uri.
            long targetRoomId = Long.parseLong(roomIdString);
            long targetAnchorId = Long.parseLong(anchorIdString);
            return targetRoomId == currentRoomId && targetAnchorId == currentAnchorId;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Json串转集合
     *
     * @param jsonString
     * @return
     */
    public static List<EventRoomPushReceiveModel> parseEventRoomList(String jsonString) {
        // Gson returns null for a null or empty string and throws on malformed JSON, which is not
        // caught here, unlike in parsePushModel.
        Gson gson = new Gson();
        return gson.fromJson(jsonString, new TypeToken<List<EventRoomPushReceiveModel>>() {
        }.getType());
    }

    /**
     * 寻找相对应语言的数值
     *
     * @param eventRoomList
     * @return
     */
    public static String findActionForLocale(List<EventRoomPushReceiveModel> eventRoomList) {
        // A null list, or no element matching RegionProvider.getLocaleId(), gives null; otherwise
        // the first match's action is returned, even if later entries share that locale.
        if (eventRoomList != null) {
            for (EventRoomPushReceiveModel pushReceiveModel : eventRoomList) {
                // Each element needs a non-null lcid, since equals is called on it; a null lcid
                // throws NullPointerException.
                if (pushReceiveModel.getLcid().equals(RegionProvider.getLocaleId())) {
                    return pushReceiveModel.getAction();
                }
            }
        }
        return null;
    }

    /**
     * 获取推送中的主播ID
     *
     * @param uri
     * @return
     */
    public static String getAnchorIdFromUri(Uri uri) {
        try {
            if (!schemeNimo.equals(uri.getScheme()) ||
                    !livingRoomPath.equals(uri.getLastPathSegment())) {
                // Empty string when the URI is not a nimo living_room link; for a matching link
                // without anchor_id, getQueryParameter yields null instead.
                return "";
            }
            // 推送中的主播ID
            return uri.getQueryParameter(anchorIdParam);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取用户id
     *
     * @return
     */
    public static long getCurrentUserId() {
        Commons.UserInfo userInfo = AppProvider.getUserInfo();
        // A logged-in user gives the udb user id, a guest gives the session id, and missing user
        // info gives 0.
        if (userInfo != null) {
            if (userInfo.isLoggedIn()) {
                return userInfo.getUdbUserId();
            } else {
                return userInfo.getSessionId();
            }
        } else
            return 0;
    }

    /**
     * Json串转推送消息; null for empty or malformed content.
     */
    public static MiHmsPushReceiveModel parsePushModel(String jsonString) {
        try {
            // Gson yields null itself for empty input; parse errors are caught and logged with
            // their message.
            return new Gson().fromJson(jsonString, MiHmsPushReceiveModel.class);
        } catch (Exception e) {
            LogUtil.error(logTag, "parsePushModel failed: %s", e.getMessage());
            return null;
        }
    }

    /**
     * The push channel of this device, as the push server numbers it: 2 Xiaomi on MIUI, 4 HMS on
     * Huawei EMUI 9 and later, 1 Firebase on every other device.
     */
    public static int getPushSdkType() {
        // MIUI is tested first, so a device matching both checks reports typeValueTwo.
        if (RomUtil.isMiui()) {
            return PushConstant.typeValueTwo;
        }
        if (RomUtil.isHuaweiEmui9Plus()) {
            return PushConstant.typeValueFour;
        }
        return PushConstant.typeValueOne;
    }

    /**
     * The stored registration token of this device's push channel; "" before one was received.
     */
    public static String getToken() {
        // Each channel keeps its token in its own store; the default branch reads the key
        // saveFirebaseToken writes and also serves typeValueOne.
        switch (getPushSdkType()) {
            case PushConstant.typeValueTwo:
                return SharedPreferenceManager.getString(PushConstant.miPushRecordKey, PushConstant.miPushRegIdKey, "");
            case PushConstant.typeValueFour:
                return TopSubscriptionConfig.getHuaweiRegId();
            default:
                return SharedPreferenceManager.getString(PushConstant.localDeviceStatusRecordKey, PushConstant.fireBaseTokenKey, "");
        }
    }

    /**
     * Stores a new Firebase token, where getToken reads it.
     */
    public static void saveFirebaseToken(String token) {
        SharedPreferenceManager.putString(PushConstant.localDeviceStatusRecordKey, PushConstant.fireBaseTokenKey, token);
    }

    /**
     * Asks Firebase for this device's token and stores it; then the push state is synced with the
     * server.
     */
    public static void init() {
        try {
            // The token arrives later in the success listener; the catch only covers exceptions
            // thrown while the request is being set up, such as from
            // FirebaseMessaging.getInstance.
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
                // An empty token is ignored, leaving both the store and the server sync unchanged.
                if (!CommonUtil.isEmpty(token)) {
                    saveFirebaseToken(token);
                    MessagePushManager.getInstance().syncPushState();
                }
            });
        } catch (Exception e) {
            LogUtil.error(logTag, "firebase token failed: %s", e.getMessage());
        }
    }
}
