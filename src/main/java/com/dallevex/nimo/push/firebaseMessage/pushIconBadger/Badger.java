/*
 * Contract for writing an icon badge count; getSupportedLauncherPackages lets PushIconBadgerHelper
 * pick the implementation whose launcher package matches the current home screen.
 */
package com.dallevex.nimo.push.firebaseMessage.pushIconBadger;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface Badger {  //角标接口

    void applyBadgeCount(Context context, ComponentName componentName, int badgeCount) throws PushBadgeException;

    List<String> getSupportedLauncherPackages();
}
