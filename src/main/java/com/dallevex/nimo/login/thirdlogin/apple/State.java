package com.dallevex.nimo.login.thirdlogin.apple;

/**
 * The "state" of an Apple sign-in: who asks (app, language, platform, device, country), sent as
 * JSON (Base64) through Apple's authorize page to the app's redirect page, which binds the
 * answer to this device.
 */
public class State {
    public String appId;
    public String lang;
    public String platform;
    public int type;
    public String deviceId;
    public String safeDeviceId;
    public String country;

    public State(String appId, String lang, String platform, int type, String deviceId,
                 String safeDeviceId, String country) {
        this.appId = appId;
        this.lang = lang;
        this.platform = platform;
        this.type = type;
        this.deviceId = deviceId;
        this.safeDeviceId = safeDeviceId;
        this.country = country;
    }
}
