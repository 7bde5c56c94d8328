/*
 * Stand-in for Xiaomi's app store install referrer (com.miui.referrer:homereferrer), which no
 * registry here serves; AppsFlyer asks it for the install referrer on Xiaomi devices.
 */
package com.miui.referrer.api;

/** Told when the connection to the store's referrer service is set up or lost. */
public interface GetAppsReferrerStateListener {

    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
