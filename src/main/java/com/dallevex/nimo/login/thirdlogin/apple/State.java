package com.dallevex.nimo.login.thirdlogin.apple;

/**
 * The "state" of an Apple authorize request: who asks, carried through the web page to the
 * account server as Base64 JSON.
 */
class State {
    private final String appId;
    private final String lang;
    private final String platform;
    private final int deviceType;
    private final String deviceId;
    private final String sdid;
    private final String country;

    State(String appId, String lang, String platform, int deviceType, String deviceId, String sdid, String country) {
        this.appId = appId;
        this.lang = lang;
        this.platform = platform;
        this.deviceType = deviceType;
        this.deviceId = deviceId;
        this.sdid = sdid;
        this.country = country;
    }
}
