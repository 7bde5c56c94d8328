/*
 * Handles callbacks from the Xiaomi push SDK and passes them on to the app's push handling. For a
 * clicked notification, the JSON content is parsed into a push model and its fields are copied
 * into a Bundle that the numeric message type selects. That Bundle is broadcast to the click
 * receiver, and then MessagePushManager is told of the click. An arriving notification is parsed
 * the same way and reported as an arrival. A successful register command stores the registration
 * id, binds the device to the current user and saves the id in shared preferences.
 */
package com.dallevex.nimo.push.xiaomipush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.push.MessagePushManager;
import com.dallevex.nimo.push.broadcast.NotificationClickReceiver;
import com.dallevex.nimo.push.firebaseMessage.model.EventRoomPushReceiveModel;
import com.dallevex.nimo.push.model.MiHmsPushReceiveModel;
import com.dallevex.nimo.push.model.PushNotificationInfo;
import com.dallevex.nimo.push.utils.PushMessageHelper;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class XiaomiMessageReceiver extends PushMessageReceiver {

    private static final String TAG = "dq-push";
    /**
     * The registration id is taken from the first argument of a successful register command. It
     * stays unset until such a command arrives.
     */
    private String mRegId;

    /**
     * handleClickMessage overwrites these fields for each clicked message and reads them back when
     * it builds the PushNotificationInfo at its end.
     */
    private String pushId;
    private String serviceType;
    private String messageType;
    private String contentId;
    private String title;
    private String action;
    private String actionJson;
    private String content;
    private int messageTypeCode;
    private String showPushFlag;
    private String messageId;
    private MiHmsPushReceiveModel pushModel;
    private Intent clickIntent;
    private String packageName;
    private String extend;
    private String rawContent;
    /**
     * This is the target class of the click broadcast. It is public and not final, so the
     * component the intent names can be changed before a click is handled.
     */
    public String clickReceiverClassName = NotificationClickReceiver.class.getName();;

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        super.onNotificationMessageClicked(context, miPushMessage);
        LogUtil.log(TAG, "XiaomiMessageReceiver=%s", miPushMessage);
        // A null message is only logged: nothing is broadcast and no click is reported.
        if (miPushMessage == null) return;
        handleClickMessage(context, miPushMessage);
    }

    /**
     * Each early return below comes before the broadcast. Content that is empty, not a JSON
     * object, or fails to parse therefore sends no intent and reports no click.
     */
    private void handleClickMessage(Context context, MiPushMessage miPushMessage) {

        messageId = miPushMessage.getMessageId();
        rawContent = miPushMessage.getContent();
        if (CommonUtil.isEmpty(rawContent)) return;
        if (!CommonUtil.isJsonObject(rawContent))return;
        pushModel = PushMessageHelper.parsePushModel(rawContent);
        if (null == pushModel) return;
        pushId = pushModel.getPushId();              //pushid
        serviceType = pushModel.getServicetype();    //servicetype
        messageType = pushModel.getMessagetype();
        title = pushModel.getTitle();
        action = pushModel.getAction();
        actionJson = pushModel.getActionJson();
        showPushFlag = pushModel.getIsShowPush();
        extend = pushModel.getExtend();
        contentId = pushModel.getContentId();

        // The bundle always holds the identifying fields. Only the message-type branches below
        // attach it to the intent, so some cases broadcast an intent with no extras.
        Bundle bundle = new Bundle();
        bundle.putString("push_xiaomi_message_id", messageId);
        bundle.putString("pushId", pushId);
        bundle.putString("servicetype", serviceType);
        bundle.putString("messagetype", messageType);
        bundle.putString("isShowPush", showPushFlag);
        bundle.putString("contentId", contentId);
        // The same value, 2, is passed as the SDK type to devicePushBindCurrentUser when
        // registration succeeds.
        bundle.putInt("sdkType", 2);
        // After this line action is never null. Case 4 may therefore put an empty string, and the
        // PushNotificationInfo built later gets "" instead of null.
        if (TextUtils.isEmpty(action)) action = "";
        bundle.putString("action", action);

        clickIntent = new Intent();
        packageName = AppProvider.getPackageName();
        // Because an explicit class name is set, only that receiver in this package gets the
        // broadcast.
        clickIntent.setClassName(packageName, clickReceiverClassName);

        try {
            messageTypeCode = Integer.parseInt(messageType);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        switch (messageTypeCode) {
            // Case 1 sends the model's content as url, together with the title. If the content is
            // empty, the intent goes out with no extras.
            case 1:
                this.content = pushModel.getContent();
                if (CommonUtil.isEmpty(content))break;
                bundle.putString("url", content);
                bundle.putString("title", title);
                clickIntent.putExtras(bundle);
                break;
            case 2:
                // For serviceType "3", actionJson must be a JSON array. An action matched to the
                // current locale wins, and the plain action is the fallback. If both are empty,
                // nothing is attached.
                if (!CommonUtil.isEmpty(serviceType) && serviceType.equals("3")) {
                    if (CommonUtil.isEmpty(actionJson) || !CommonUtil.isJsonArray(actionJson))break;
                    List<EventRoomPushReceiveModel> eventModelList = PushMessageHelper.parseEventRoomList(actionJson);
                    if (!CommonUtil.isEmpty(PushMessageHelper.findActionForLocale(eventModelList))) {
                        bundle.putString("action", PushMessageHelper.findActionForLocale(eventModelList));
                        clickIntent.putExtras(bundle);
                    } else if (!CommonUtil.isEmpty(action)) {
                        bundle.putString("action", action);
                        clickIntent.putExtras(bundle);
                    }
                } else {
                    // Other service types need a non-empty action. For example, serviceType "37"
                    // with a non-empty extend yields both an action extra and an extend extra.
                    if (CommonUtil.isEmpty(action)) break;

                    if(null != serviceType && serviceType.equals("37")){
                        if(!CommonUtil.isEmpty(extend)){
                            bundle.putString("extend", extend);
                        }
                    }
                    bundle.putString("action", action);
                    clickIntent.putExtras(bundle);
                }
                break;
            // Cases 3, 6 and 8 to 11 attach the bundle only when action is non-empty. Case 4
            // attaches it even with an empty action, and case 5 attaches it without looking at
            // action.
            case 3:
                if (!CommonUtil.isEmpty(action)) {
                    bundle.putString("action", action);
                    clickIntent.putExtras(bundle);
                }
                break;
            case 4:
                bundle.putString("action", action);
                clickIntent.putExtras(bundle);
                break;
            case 5:
                clickIntent.putExtras(bundle);
                break;
                case 6:
                case 8:
                case 9:
                case 10:
                case 11: {
                if (!CommonUtil.isEmpty(action)) {
                    bundle.putString("action", action);
                    clickIntent.putExtras(bundle);
                }
                break;
            }
            // Any other code broadcasts an intent with no extras.
            default:
                break;
        }
        context.sendBroadcast(clickIntent);//跳转不在此处，发送广播，携带打开指定界面信息，通过NotificationClickReceiver接受广播跳转界面

        // Only the exact string "1" counts as shown; null, "0" or "true" all give false.
        boolean isShowPush = "1".equals(showPushFlag);
        PushNotificationInfo info = new PushNotificationInfo(this.pushId, this.action, this.serviceType, this.contentId, isShowPush);
        info.setDuration(2);
        //通知用户点击
        MessagePushManager.getInstance().onNotificationClicked(info);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        super.onNotificationMessageArrived(context, miPushMessage);
        LogUtil.e(TAG, "onNotificationMessageArrived");
        if (miPushMessage == null) {
            return;
        }
        String jsonContent = miPushMessage.getContent();
        LogUtil.log(TAG, "onNotificationMessageArrived jsonContent:%s", jsonContent);
        // Unlike the click path, the content is parsed here without an emptiness or JSON-object
        // check. When parsing gives null, the fields stay empty strings and false, and the arrival
        // is still reported.
        MiHmsPushReceiveModel model = PushMessageHelper.parsePushModel(jsonContent);
        boolean isShowPush = false;
        String pushId = "";
        String serviceType = "";
        String action = "";
        String contentId = "";
        String message = "";
        String kind = "";
        if (model != null) {
            pushId = model.getPushId();
            serviceType = model.getServicetype();
            // Here the show flag comes from the model's own isShowPush, not from comparing the raw
            // flag with "1" as the click path does.
            isShowPush = model.isShowPush();
            action = model.getAction();
            contentId = model.getContentId();
            message = model.getContent();
            kind = model.getKind();
            LogUtil.log(TAG, "xiaomi onMessageReceived,serviceType=%s", serviceType);
        }
        PushNotificationInfo info = new PushNotificationInfo(pushId, action, serviceType, contentId, isShowPush);
        info.setExtra(kind);
        info.setContent(message);
        info.setDuration(2);
        //通知用户收到消息
        MessagePushManager.getInstance().onNotificationArrived(info);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onReceiveRegisterResult(context, miPushCommandMessage);
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        // cmdArg1 is null when the SDK gives no arguments, so a successful register with no
        // arguments stores and binds a null id.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command)) {
            // Only a register command with result code 0 updates mRegId. Any other command or code
            // leaves the earlier value in place.
            if (miPushCommandMessage.getResultCode() == 0L) {
                mRegId = cmdArg1;
                MessagePushManager.getInstance().devicePushBindCurrentUser(mRegId, 2);
                // The id is saved under a fixed preference file and key, so each later successful
                // registration overwrites the stored id.
                SharedPreferenceManager.putString("android_mipush_record", "android_mipush_regid",mRegId);
                LogUtil.log(TAG, "XiaomiMessageReceiver->onReceiveRegisterResult()->mRegId:%s", mRegId);
            }
        }
        // This line runs for every command, so it may log a null or an earlier id.
        LogUtil.log(TAG, "XiaomiMessageReceiver onReceiveRegisterResult:%s", mRegId);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onCommandResult(context, miPushCommandMessage);
    }
}
