/*
 * Reports push-notification receive, show, click and failure events to DataTrackerManager as
 * string maps. Each static method builds its own HashMap and hands it to sendEvent. sendEvent
 * drops the event when its id is empty or the map is null, and logs it in debug mode. The receive
 * report takes loose arguments, while show and click read the same data from a
 * PushNotificationInfo and take uid from the anchor id in its action URI. The only shared state is
 * debugEnabled, which only sendEvent reads.
 */
package com.dallevex.nimo.tracker;

import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.provider.MultiProcessInvoker;
import com.dallevex.nimo.push.model.PushFailedInfo;
import com.dallevex.nimo.push.model.PushNotificationInfo;
import com.dallevex.nimo.push.utils.PushMessageHelper;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class PushTracker {
    /**
     * Nothing in the class assigns it, so debug logging depends only on
     * CommonViewUtil.isDebugMode().
     */
    private static boolean debugEnabled = false;

    /**
     * Style codes map 2 to small_image, 3 to big_image and anything else, such as 0 or 5, to
     * system_style; ints become strings by concatenation, so sdk 5 is sent as "5".
     */
    public static  void reportPushReceive(String taskId,String uid ,String type,
                                       String contentId, boolean isGame, int push_style, int pushBanner, String kind,
                                       String content, int messagetype, int sdk){

        Map<String,String> hashMap=new HashMap<>();
        if (push_style==2){
            hashMap.put("push_style","small_image");
        }else if (push_style==3){
            hashMap.put("push_style","big_image");
        }else {
            hashMap.put("push_style","system_style");
        }
        // HashMap accepts null values, so a null taskId, kind, content, uid or type is sent as a
        // null entry rather than skipped.
        hashMap.put("pushid",taskId);
        hashMap.put("kind",kind);
        hashMap.put("pushBanner",pushBanner+"");
        hashMap.put("content",content);
        hashMap.put("messagetype",messagetype+"");
        hashMap.put("sdk",sdk+"");
        hashMap.put("uid",uid);
        hashMap.put("way",isGame ? "starshow" : "game");
        hashMap.put("type",type);
        // result repeats the same taskId that is sent as pushid.
        hashMap.put("result",taskId);
        // situation is "1" while the process is not in the background and "0" otherwise.
        hashMap.put("situation",!MultiProcessInvoker.isBackground()?"1":"0");
        // An empty or null contentId is reported as "0", so content_id never carries an empty
        // value.
        hashMap.put("content_id", TextUtils.isEmpty(contentId) ? "0" : contentId);
        sendEvent("push_notification_receive",hashMap);
    }

    public static  void reportPushShow(PushNotificationInfo pushNotificationInfo){
        if(pushNotificationInfo!=null){
            String url = pushNotificationInfo.getAction();
            // A null or empty action is parsed as "", because Uri.parse throws on null.
            String uid = PushMessageHelper.getAnchorIdFromUri(Uri.parse(TextUtils.isEmpty(url) ? "" : url));
            String type =  pushNotificationInfo.getServiceType();
            String taskId = pushNotificationInfo.getPushId();
            Map<String,String> hashMap=new HashMap<>();
            hashMap.put("uid",uid);
            // isStarShow() must not return null here, since the explicit booleanValue() unboxing
            // would throw NullPointerException.
            hashMap.put("way", pushNotificationInfo.isStarShow().booleanValue() ? "starshow" : "game");
            hashMap.put("type",type);
            hashMap.put("result",taskId);
            // Only the show report carries failcause; the click report sends the same keys without
            // it, and the receive report adds situation instead.
            hashMap.put("failcause", pushNotificationInfo.getFailCause());
            String way = pushNotificationInfo.getContentId();
            hashMap.put("content_id",TextUtils.isEmpty(way)?"0":way);

            hashMap.put("pushid",taskId);
            hashMap.put("kind",pushNotificationInfo.getSubId());
            hashMap.put("pushBanner",pushNotificationInfo.getPushBanner()+"");
            hashMap.put("content", pushNotificationInfo.getContent());
            hashMap.put("messagetype", pushNotificationInfo.getMessageType() + "");
            hashMap.put("sdk",pushNotificationInfo.getPushSource()+"");
            if (pushNotificationInfo.getStyle()==2){
                hashMap.put("push_style","small_image");
            }else if (pushNotificationInfo.getStyle()==3){
                hashMap.put("push_style","big_image");
            }else {
                hashMap.put("push_style","system_style");
            }
            sendEvent("push_notification_show",hashMap);
        }
    }

    /**
     * Sends the same keys as reportPushShow minus failcause; content_id is put last, which does
     * not matter for a HashMap.
     */
    public static  void reportPushClick(PushNotificationInfo pushNotificationInfo){
        if(pushNotificationInfo!=null){
            String url = pushNotificationInfo.getAction();
            String uid = PushMessageHelper.getAnchorIdFromUri(Uri.parse(TextUtils.isEmpty(url) ? "" : url));
            String type =  pushNotificationInfo.getServiceType();
            String taskId = pushNotificationInfo.getPushId();
            Map<String,String> hashMap=new HashMap<>();
            hashMap.put("uid",uid);
            hashMap.put("way", pushNotificationInfo.isStarShow().booleanValue() ? "starshow" : "game");
            hashMap.put("type",type);
            hashMap.put("result",taskId);
            String way = pushNotificationInfo.getContentId();

            hashMap.put("pushid",taskId);
            hashMap.put("kind",pushNotificationInfo.getSubId());
            hashMap.put("pushBanner",pushNotificationInfo.getPushBanner()+"");
            hashMap.put("content", pushNotificationInfo.getContent());
            hashMap.put("messagetype", pushNotificationInfo.getMessageType() + "");
            hashMap.put("sdk",pushNotificationInfo.getPushSource()+"");
            if (pushNotificationInfo.getStyle()==2){
                hashMap.put("push_style","small_image");
            }else if (pushNotificationInfo.getStyle()==3){
                hashMap.put("push_style","big_image");
            }else {
                hashMap.put("push_style","system_style");
            }

            hashMap.put("content_id",TextUtils.isEmpty(way)?"0":way);
            sendEvent("push_notification_click",hashMap);
        }
    }

    private static void sendEvent(String eventId, Map<String,String> map) {
        // An empty id comes from reportPushFailed for unknown failure types, so those reports are
        // never sent.
        if (TextUtils.isEmpty(eventId) || map==null) {
            return;
        }

        DataTrackerManager.getInstance().onEvent(eventId, map);

        //debug
        if (debugEnabled || CommonViewUtil.isDebugMode()) {
            LogUtil.log("dq-push", "report eventId=" + eventId + ",map=" + map);
        }
    }

    public static void reportPushFailed(PushFailedInfo info) {
        if (info != null) {
            int failedType = info.getFailedType();
            // Types 1 to 4 each pick an event name, and any other type yields "", which sendEvent
            // discards; for example, type 3 sends officialPushSwitchFailure with ResponseCode set
            // to the failed message.
            String eventId = failedType == 1 ? "PushUserMapBindFailure" :
                    failedType == 2 ? "PushDeviceMapBindFailure" :
                            failedType == 3 ? "officialPushSwitchFailure" :
                                    failedType == 4 ? "pushMessageUnBindFailure" : "";
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("ResponseCode", info.getFailedMsg());
            sendEvent(eventId, map);
        }
    }
}
