/*
 * Huawei push service. Each received data message becomes a PushNotificationInfo that is reported
 * to MessagePushManager as an arrived notification. On a new token it updates the user binding,
 * stores the token in shared preferences and syncs the push state. The remaining callbacks only
 * log.
 */
package com.dallevex.nimo.push.huaweipush;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.push.MessagePushManager;
import com.dallevex.nimo.push.model.MiHmsPushReceiveModel;
import com.dallevex.nimo.push.model.PushNotificationInfo;
import com.dallevex.nimo.push.utils.PushMessageHelper;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.Map;

/*
 * @Desc 华为推送服务
 */
public class HmsPushService extends HmsMessageService {

    private final String logTag = "dq-push-hms";

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.error(logTag, "hms HmsPushService onCreate");
    }

    // 当接收到下行数据消息时进行回调。
    @Override
    public void onMessageReceived(RemoteMessage message) {
        LogUtil.error(logTag, "hms onMessageReceived=%s" + message);
        // 判断消息是否为空
        if (message != null) {
            // 获取消息内容
            String data = message.getData();
            String messageType = message.getMessageType();
            // The data map is only logged; the model is parsed from the raw data string.
            Map<String, String> dataOfMap = message.getDataOfMap();
            LogUtil.debug(logTag, "hms onMessageReceived,dataOfMap=%s,data=%s,messageType=%s", dataOfMap, data, messageType);
            // Parsing may give null. The fields then keep their empty-string and false defaults,
            // and the arrival is still reported with them.
            MiHmsPushReceiveModel pushMessage = PushMessageHelper.parsePushModel(data);
            String pushId = "";
            String content = "";
            String action = "";
            String serviceType = "";
            String contentId = "";
            String kind = "";
            boolean isShowPush = false;
            if (pushMessage != null) {
                pushId = pushMessage.getPushId();
                serviceType = pushMessage.getServicetype();
                isShowPush = pushMessage.isShowPush();
                action = pushMessage.getAction();
                contentId = pushMessage.getContentId();
                content = pushMessage.getContent();
                kind = pushMessage.getKind();

                LogUtil.debug(logTag, "hms onMessageReceived,serviceType=%s", serviceType);

            }

            PushNotificationInfo pushNotificationInfo = new PushNotificationInfo(pushId, action, serviceType, contentId, isShowPush);
            pushNotificationInfo.setExtra(kind);
            pushNotificationInfo.setContent(content);
            // 4 is the same value the click activity puts in sdkType for Huawei taps, which the
            // receiver likewise stores as the duration.
            pushNotificationInfo.setDuration(4);
            // 通知消息到达
            MessagePushManager.getInstance().onNotificationArrived(pushNotificationInfo);
        }
    }

    @Override
    public void onMessageSent(String msgId) {
        super.onMessageSent(msgId);
        LogUtil.error(logTag, "hms onMessageSent=%s" + msgId);
    }

    @Override
    public void onSendError(String msgId, Exception exception) {
        // 调用super.onSendError(msgId, e)方法。
        super.onSendError(msgId, exception);
        LogUtil.error(logTag, String.format("hms onSendError=%s Exception=%s", msgId, exception));
    }

    @Override
    public void onNewToken(String newToken) {
        LogUtil.error(logTag, "hms onNewToken received");

        // syncPushState is called last, after the new token has been passed to onUdbUserChanged
        // and saved under the "android_huaweipush_reg_id" key of "android_huaweipush_record".
        MessagePushManager.getInstance().onUdbUserChanged(newToken);
        SharedPreferenceManager.putString("android_huaweipush_record", "android_huaweipush_reg_id", newToken);
        MessagePushManager.getInstance().syncPushState();

    }

    @Override
    public void onTokenError(Exception e) {
        super.onTokenError(e);
        LogUtil.error(logTag, "hms onTokenError=" + e);
    }

}
