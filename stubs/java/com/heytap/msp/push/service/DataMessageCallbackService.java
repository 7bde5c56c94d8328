// Stand-in for com.heytap.msp.push.service.DataMessageCallbackService (Heytap push is not served
// by any registry): a plain service whose message hook does nothing unless overridden.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

public class DataMessageCallbackService extends Service {

    public void processMessage(Context context, DataMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
