/*
 * applyBadgeCount puts the count and the launch component's package and class name into one
 * broadcast intent, and sendBroadcast delivers a copy of it to each receiver the package manager
 * finds for that action. Failure is reported by throwing PushBadgeException, for a missing
 * component or for no receiver at all. getSupportedLauncherPackages returns a fixed list of
 * launcher package names.
 */
package com.dallevex.nimo.push.firebaseMessage.pushIconBadger.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.dallevex.nimo.push.firebaseMessage.pushIconBadger.Badger;
import com.dallevex.nimo.push.firebaseMessage.pushIconBadger.PushBadgeException;

import java.util.Arrays;
import java.util.List;

/**
 * 通用角标：发送 BADGE_COUNT_UPDATE 广播，支持该广播的桌面自行更新角标
 */
public class DefaultBadger implements Badger {

    /**
     * Package-private, so other classes in this package can use the same action and extra keys.
     */
    static final String INTENT_ACTION = "android.intent.action.BADGE_COUNT_UPDATE";
    static final String INTENT_EXTRA_BADGE_COUNT = "badge_count";
    static final String INTENT_EXTRA_PACKAGENAME = "badge_count_package_name";
    static final String INTENT_EXTRA_ACTIVITY_NAME = "badge_count_class_name";

    public DefaultBadger() {
    }

    @Override
    public void applyBadgeCount(Context context, ComponentName componentName, int badgeCount) throws PushBadgeException {
        // Checked before any intent is built, since the extras need the component's package and
        // class name.
        if (componentName == null) {
            throw new PushBadgeException("No launch component to badge");
        }
        Intent intent = new Intent(INTENT_ACTION);
        intent.putExtra(INTENT_EXTRA_BADGE_COUNT, badgeCount);
        intent.putExtra(INTENT_EXTRA_PACKAGENAME, componentName.getPackageName());
        intent.putExtra(INTENT_EXTRA_ACTIVITY_NAME, componentName.getClassName());
        sendBroadcast(context, intent);
    }

    static void sendBroadcast(Context context, Intent intent) throws PushBadgeException {
        // An empty or null result means no installed app listens for this action, and that counts
        // as failure.
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        if (receivers == null || receivers.isEmpty()) {
            throw new PushBadgeException("No receiver for " + intent.getAction());
        }
        for (ResolveInfo info : receivers) {
            // A fresh copy per receiver, made explicit with setPackage so each broadcast reaches
            // only that app and the shared intent is left unchanged.
            Intent target = new Intent(intent);
            target.setPackage(info.activityInfo.packageName);
            context.sendBroadcast(target);
        }
    }

    @Override
    public List<String> getSupportedLauncherPackages() {
        // A new fixed-size list on each call.
        return Arrays.asList(
                "fr.neamar.kiss",
                "com.quaap.launchtime",
                "com.quaap.launchtime_official"
        );
    }
}
