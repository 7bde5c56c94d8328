// Stand-in for com.dallevex.nimo.libpayment.utils.AppFlyerSdk (P10, still in pending/): the app's
// AppsFlyer attribution holder, with only the members the start path calls. No attribution data
// arrives here, so the user counts as organic. Delete when P10 brings the real class back.
package com.dallevex.nimo.libpayment.utils;

public class AppFlyerSdk {

    private static final AppFlyerSdk INSTANCE = new AppFlyerSdk();

    private String adgroup = "";
    private String afAd = "";
    private boolean organicUser = true;

    public static AppFlyerSdk getInstance() {
        return INSTANCE;
    }

    public String getAdgroup() {
        return adgroup;
    }

    public String getAfAd() {
        return afAd;
    }

    public boolean isOrganicUser() {
        return organicUser;
    }
}
