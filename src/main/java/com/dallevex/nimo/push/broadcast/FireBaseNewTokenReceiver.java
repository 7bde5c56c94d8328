/*
 * Works in three steps, in this order: store the token, hand it to MessagePushManager's
 * onUdbUserChanged, then run syncPushState. An empty token stops it before any of them; a missing
 * intent yields a null token that goes to the same emptiness check.
 */
package com.dallevex.nimo.push.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dallevex.nimo.push.MessagePushManager;
import com.dallevex.nimo.push.utils.PushMessageHelper;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

/**
 * Receives the new Firebase token that NimoFireBaseMessageService sends under "key_new_token",
 * stores it and rebinds the device and user with it.
 */
public class FireBaseNewTokenReceiver extends BroadcastReceiver {

    private static final String TAG = "dq-push";

    @Override
    public void onReceive(Context context, Intent intent) {
        String token = intent == null ? null : intent.getStringExtra("key_new_token");
        // Logs only whether a token came, never the token itself.
        LogUtil.debug(TAG, "FireBaseNewTokenReceiver received a token: %b", !CommonUtil.isEmpty(token));
        if (CommonUtil.isEmpty(token)) {
            return;
        }
        PushMessageHelper.saveFirebaseToken(token);
        MessagePushManager.getInstance().onUdbUserChanged(token);
        MessagePushManager.getInstance().syncPushState();
    }
}
