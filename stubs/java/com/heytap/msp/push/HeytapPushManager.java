// Stand-in for com.heytap.msp.push.HeytapPushManager (Heytap push is not served by any registry):
// no device here supports Heytap push, and a register request reports an error.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public final class HeytapPushManager {

    private HeytapPushManager() {
    }

    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static String getRegisterID() {
        return null;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback != null) {
            callback.onRegister(-1, null);
        }
    }
}
