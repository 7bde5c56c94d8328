// Stand-in for the MSA device-identifier SDK (com.bun.miitmdid), a vendor SDK with native code
// that no registry serves. Its log.
package com.bun.miitmdid.utils;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
