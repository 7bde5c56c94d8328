/*
 * Sets the launcher icon badge by calling a badge method on a content provider and passing the
 * count in a Bundle. Negative counts are raised to zero first. Any exception from the call is
 * rethrown as a PushBadgeException, so the caller sees one failure type.
 * getSupportedLauncherPackages names the single launcher package this badger is chosen for.
 */
package com.dallevex.nimo.push.firebaseMessage.pushIconBadger.impl;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.dallevex.nimo.push.firebaseMessage.pushIconBadger.Badger;
import com.dallevex.nimo.push.firebaseMessage.pushIconBadger.PushBadgeException;

import java.util.Collections;
import java.util.List;

/**
 * OPPO 桌面角标：调用桌面 badge provider 的 setAppBadgeCount
 */
public class OPPOHomeBadger implements Badger {

    private static final String PROVIDER_CONTENT_URI = "content://com.android.badge/badge";
    private static final String METHOD_SET_BADGE_COUNT = "setAppBadgeCount";
    private static final String EXTRA_APP_BADGE_COUNT = "app_badge_count";

    public OPPOHomeBadger() {
    }

    @Override
    public void applyBadgeCount(Context context, ComponentName componentName, int badgeCount) throws PushBadgeException {
        // OPPO 桌面不接受负数
        if (badgeCount < 0) {
            // For example, a count of -3 is sent as 0, which clears the badge.
            badgeCount = 0;
        }
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_APP_BADGE_COUNT, badgeCount);
        try {
            // The Bundle returned by the provider is not read, so success is assumed whenever the
            // call does not throw.
            context.getContentResolver().call(Uri.parse(PROVIDER_CONTENT_URI), METHOD_SET_BADGE_COUNT, null, extras);
        } catch (Exception e) {
            // 桌面没有该 provider 或拒绝调用
            throw new PushBadgeException("OPPO badge provider unavailable", e);
        }
    }

    @Override
    public List<String> getSupportedLauncherPackages() {
        return Collections.singletonList("com.oppo.launcher");
    }
}
