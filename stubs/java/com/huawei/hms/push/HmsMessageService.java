// Stand-in for com.huawei.hms.push.HmsMessageService (Huawei HMS is not served by a registry the
// build can use): a plain service whose push hooks do nothing unless overridden.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onMessageSent(String msgId) {
    }

    public void onSendError(String msgId, Exception exception) {
    }

    public void onNewToken(String token) {
    }

    public void onTokenError(Exception exception) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
