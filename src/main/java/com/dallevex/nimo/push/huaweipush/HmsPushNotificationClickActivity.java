/*
 * Trampoline activity opened when a Huawei push notification is tapped. It parses the JSON string
 * in the "data" extra into a MiHmsPushReceiveModel, copies its fields into a Bundle, and
 * broadcasts an explicit intent to NotificationClickReceiver, which does the actual routing. The
 * activity finishes in onCreate whether parsing succeeds, returns early or throws, so it does not
 * stay on screen. The message type decides which fields reach the bundle and whether the bundle is
 * attached at all. An intent with no extras makes the receiver reset the badge counter and do
 * nothing else.
 */
package com.dallevex.nimo.push.huaweipush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.push.broadcast.NotificationClickReceiver;
import com.dallevex.nimo.push.firebaseMessage.model.EventRoomPushReceiveModel;
import com.dallevex.nimo.push.model.MiHmsPushReceiveModel;
import com.dallevex.nimo.push.utils.PushMessageHelper;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import java.util.List;

public class HmsPushNotificationClickActivity extends Activity {
    public static final String TAG = "HmsPushNotificationClickActivity";
    /**
     * Filled by dispatchClick; the string fields below hold copies of its values for building the
     * bundle.
     */
    private MiHmsPushReceiveModel pushModel;

    private String pushId;
    private String serviceType;
    private String messageType;
    private String action;
    private String title;
    private String content;
    private String actionJson;
    private String extend;
    private String contentId;
    private String isShowPush;
    private String packageName;

    private Integer messageTypeCode;

    /**
     * Class name the click broadcast is addressed to, paired with the app package name.
     */
    public String receiverClassName = NotificationClickReceiver.class.getName();
    private Intent intent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String hms = getIntent().getStringExtra("data");
        LogUtil.debug(TAG, "HuaWei Message clicked =%s", hms);
        try {
            dispatchClick(hms);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Placed in finally so the activity closes even when dispatchClick throws, for example
            // on a non-numeric messagetype.
            finish();
        }

    }

    private void dispatchClick(String hms) {
        // Null, empty or non-object payloads stop here without a broadcast, and the finish in
        // onCreate still closes the activity.
        if (CommonUtil.isEmpty(hms) || !CommonUtil.isJsonObject(hms)) {
            return;
        }
        pushModel = PushMessageHelper.parsePushModel(hms);
        if (pushModel == null) {
            return;
        }
        pushId = pushModel.getPushId();
        serviceType = pushModel.getServicetype();
        messageType = pushModel.getMessagetype();
        title = pushModel.getTitle();
        action = pushModel.getAction();
        actionJson = pushModel.getActionJson();
        isShowPush = pushModel.getIsShowPush();
        extend = pushModel.getExtend();
        contentId = pushModel.getContentId();

        Bundle bundle = new Bundle();
        bundle.putString("pushId", pushId);
        bundle.putString("servicetype", serviceType);
        bundle.putString("messagetype", messageType);
        bundle.putString("isShowPush", isShowPush);
        bundle.putString("contentId", contentId);
        // Tags the click as coming from this push path; the receiver stores it as the info's
        // duration.
        bundle.putInt("sdkType", 4);
        // action 为空时以空串传递
        if (TextUtils.isEmpty(action)) {
            action = "";
        }
        bundle.putString("action", action);

        packageName = AppProvider.getPackageName();

        intent = new Intent();
        intent.setClassName(packageName, receiverClassName);


        // Integer.valueOf throws on a null or non-numeric messagetype. The exception reaches the
        // catch in onCreate, and no broadcast is sent.
        messageTypeCode = Integer.valueOf(messageType);
        if (messageTypeCode == 1) {
            content = pushModel.getContent();
            // A type 1 message without content still sends the broadcast, but without extras, so
            // no web page opens.
            if (!CommonUtil.isEmpty(content)) {
                bundle.putString("url", content);
                bundle.putString("title", title);

                intent.putExtras(bundle);

            }
        } else if (messageTypeCode == 2) {
            // Example for service type "3": an actionJson holding an array of event-room entries
            // yields the action for the current locale. If no entry matches, the plain action is
            // used. If actionJson is empty or not a JSON array, no extras are attached.
            if (!CommonUtil.isEmpty(serviceType) && serviceType.equals("3")) {
                if (!CommonUtil.isEmpty(actionJson) && CommonUtil.isJsonArray(actionJson)) {
                    List<EventRoomPushReceiveModel> eventRoomShareReceiveMessages = PushMessageHelper.parseEventRoomList(actionJson);
                    if (!CommonUtil.isEmpty(PushMessageHelper.findActionForLocale(eventRoomShareReceiveMessages))) {
                        bundle.putString("action", PushMessageHelper.findActionForLocale(eventRoomShareReceiveMessages));
                        intent.putExtras(bundle);
                    } else if (!CommonUtil.isEmpty(action)) {
                        bundle.putString("action", action);
                        intent.putExtras(bundle);
                    }
                }

            } else if (!CommonUtil.isEmpty(action)) {
                bundle.putString("action", action);

                // The extend payload is forwarded only for service type "37" and only when it is
                // non-empty.
                if ("37".equals(serviceType) && !CommonUtil.isEmpty(extend)) {
                    bundle.putString("extend", extend);
                }

                intent.putExtras(bundle);
            }
        } else if (messageTypeCode == 3) {
            if (!CommonUtil.isEmpty(action)) {
                bundle.putString("action", action);
                intent.putExtras(bundle);
            }

        } else if (messageTypeCode == 4) {
            // Type 4 attaches the bundle even when action was empty, in which case it sends the
            // empty string set above.
            bundle.putString("action", action);
            intent.putExtras(bundle);
        } else if (messageTypeCode == 5) {
            // 无数据，跳转到google市场
            intent.putExtras(bundle);
        } else if (messageTypeCode == 6 || messageTypeCode == 8 || messageTypeCode == 9 || messageTypeCode == 10 || messageTypeCode == 11) {
            // Types 6, 8, 9, 10 and 11 need a non-empty action. Type 7, and any type outside this
            // chain, reaches the broadcast without extras.
            if (!CommonUtil.isEmpty(action)) {
                bundle.putString("action", action);
                intent.putExtras(bundle);
            }

        }

        // 以广播方式交给 NotificationClickReceiver 处理
        AppProvider.getContext().sendBroadcast(intent);
    }
}
