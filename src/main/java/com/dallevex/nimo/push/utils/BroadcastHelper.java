/*
 * Reports whether at least one manifest-declared receiver matches the intent, as the package
 * manager resolves it; a null or empty result gives false.
 */
package com.dallevex.nimo.push.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * 判断是否有广播监听
 */
public class BroadcastHelper {
    public static boolean hasBroadcastReceiver(Context context,Intent intent){
        List<ResolveInfo> receivers = context.getPackageManager()
                .queryBroadcastReceivers(intent, 0);
        if (receivers == null || receivers.size() <= 0) {
            return false;
        }
        return true;
    }

}
