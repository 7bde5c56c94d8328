// Stand-in for com.dallevex.nimo.push.utils.TopSubscriptionConfig (P11, still in pending/), with
// only the members the start path calls: the count of pushes shown on the launcher icon (kept where
// the splash clears it) and whether the device allows the app to start by itself. Delete when P11
// brings the real class back.
package com.dallevex.nimo.push.utils;

import com.dallevex.nimo.utils.SharedPreferenceManager;

public class TopSubscriptionConfig {

    public static int getIconPushCount() {
        return SharedPreferenceManager.getInt("icon_push_record", "Icon_push_num", 0);
    }

    public static boolean isSelfStartPermitted() {
        return true;
    }
}
