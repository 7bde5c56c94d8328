/*
 * Builds the parameters for the request that unbinds this device's push registration id from a
 * user. putParams adds PushBaseRequest's shared values first and then this request's fields. The
 * setters only store values, so they must run before putParams.
 */
package com.dallevex.nimo.push.server;

import java.util.Map;

/**
 * Unbinds the push token of this device from a user.
 */
public class UnBindPushRequest extends PushBaseRequest {

    private String registrationId;
    private long udbUserId;
    private int deviceType;
    private String countryCode;
    private int languageId;
    private String androidId;
    private int osVersion;
    private int pushType;

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        // registrationId, countryCode and androidId are left out when null. All numeric fields are
        // always sent, as 0 if unset.
        if (registrationId != null) {
            params.put("registrationId", registrationId);
        }
        // udbUserId is put even when unset, so an unbind without a user id sends 0.
        params.put("udbUserId", udbUserId);
        params.put("deviceType", deviceType);
        if (countryCode != null) {
            params.put("countryCode", countryCode);
        }
        params.put("languageId", languageId);
        if (androidId != null) {
            params.put("androidId", androidId);
        }
        params.put("osVersion", osVersion);
        params.put("pushType", pushType);
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setOsVersion(int osVersion) {
        this.osVersion = osVersion;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }
}
