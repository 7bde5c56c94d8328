/*
 * Stand-in for Xiaomi's app store install referrer (com.miui.referrer:homereferrer), which no
 * registry here serves; AppsFlyer asks it for the install referrer on Xiaomi devices.
 */
package com.miui.referrer.api;

/** The install referrer the store recorded: none here (the app was not installed by that store). */
public class GetAppsReferrerDetails {

    public String getInstallReferrer() {
        return "";
    }

    public String getInstallVersion() {
        return "";
    }

    public long getInstallBeginTimestampSeconds() {
        return 0;
    }

    public long getInstallBeginTimestampServerSeconds() {
        return 0;
    }

    public long getReferrerClickTimestampSeconds() {
        return 0;
    }

    public long getReferrerClickTimestampServerSeconds() {
        return 0;
    }
}
