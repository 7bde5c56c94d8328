/*
 * Receives Firebase Cloud Messaging callbacks. Data messages are handed to PushMessageDispatcher,
 * and each refreshed token is forwarded by an explicit broadcast to FireBaseNewTokenReceiver
 * inside this app.
 */
package com.dallevex.nimo.push.firebaseMessage.service;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dallevex.nimo.provider.MultiProcessInvoker;
import com.dallevex.nimo.push.PushMessageDispatcher;
import com.dallevex.nimo.push.broadcast.FireBaseNewTokenReceiver;
import com.dallevex.nimo.utils.LogUtil;

import org.jetbrains.annotations.NotNull;

public class NimoFireBaseMessageService extends FirebaseMessagingService {

    private final static String LOG_TAG = "dq-push";

    /**
     * Resolved from the receiver class, so the token broadcast targets that receiver by component
     * name rather than by action.
     */
    private final String newTokenReceiverClassName = FireBaseNewTokenReceiver.class.getName();

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.error(LOG_TAG, "hms NimoFireBaseMessageService onCreate");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        LogUtil.error(LOG_TAG, "FirebaseMessage onMessageReceived");
        // A message with an empty data map is only logged and never reaches the dispatcher.
        if (!remoteMessage.getData().isEmpty()) {
            if (remoteMessage.getData().size() > 0) {
                // Any Throwable from the state lookups or the dispatch is caught and printed, so
                // one bad payload does not escape the service callback.
                try {
                    LogUtil.debug(LOG_TAG, "FireBasePush process background = %b, roomId: %d, anchorId: %d", MultiProcessInvoker.isBackground(), MultiProcessInvoker.getCurrentRoomId(), MultiProcessInvoker.getCurrentAnchorId());
                    new PushMessageDispatcher.Builder().setRemoteMessage(remoteMessage).build().dispatchNotification();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onNewToken(@NotNull String token) {
        // 当新令牌产生时调用。
        try {
            LogUtil.debug(LOG_TAG, "NimoFireBaseMessageService->key_new_token received");
            // The token travels as the "key_new_token" extra. Setting the package and class name
            // makes the intent explicit, so only that receiver in this package gets it.
            Intent intent = new Intent();
            intent.putExtra("key_new_token", token);
            intent.setClassName(getPackageName(), newTokenReceiverClassName);
            this.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
