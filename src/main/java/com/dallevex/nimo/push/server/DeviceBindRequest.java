/*
 * Builds the parameters for the request that binds the push registration id to this device,
 * whether or not a user is signed in. putParams adds PushBaseRequest's shared values and then its
 * own. The setters only hold values until putParams reads them.
 */
package com.dallevex.nimo.push.server;

import java.util.Map;

/**
 * Binds the push token to this device, signed in or not.
 */
public class DeviceBindRequest extends PushBaseRequest {

    private String androidId;
    private String registrationId;
    private int languageId;
    private String countryCode;
    private int osVersion;
    private int deviceType;
    private int pushType;
    private long udbUserId;

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        // Of the fields, only androidId, registrationId and countryCode can be omitted, and only
        // when null; every numeric field is always sent.
        if (androidId != null) {
            params.put("androidId", androidId);
        }
        if (registrationId != null) {
            params.put("registrationId", registrationId);
        }
        params.put("languageId", languageId);
        if (countryCode != null) {
            params.put("countryCode", countryCode);
        }
        params.put("osVersion", osVersion);
        params.put("deviceType", deviceType);
        params.put("pushType", pushType);
        // udbUserId is put unconditionally, so a request with no user set sends 0 for it.
        params.put("udbUserId", udbUserId);
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setOsVersion(int osVersion) {
        this.osVersion = osVersion;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }
}
