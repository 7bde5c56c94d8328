/*
 * Builds the parameters for switching the official push subscription, identifying the user,
 * device, registration id and locale. putParams adds PushBaseRequest's shared values first, then
 * each field of this class. Strings and the two old-locale values are sent only when non-null. All
 * int and long fields are always present.
 */
package com.dallevex.nimo.push.server;

import java.util.Map;

/**
 * Turns the official (recommended) push subscription on (1) or off (0). The old language and
 * country are sent only when they changed.
 */
public class OfficialSwitchStatusRequest extends PushBaseRequest {

    /**
     * Sent as is; the value is not checked to be 0 or 1.
     */
    private int switchState;
    private long udbUserId;
    private String deviceId;
    private String registrationId;
    private int forceRefresh;
    private int pushType;
    private int deviceType;
    private int languageId;
    private String countryCode;
    /**
     * This is an Integer rather than an int so that null can mean "not given". A real old language
     * of 0 is still sent, because only null is skipped.
     */
    private Integer oldLanguageId;
    private String oldCountryCode;

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("switchState", switchState);
        params.put("udbUserId", udbUserId);
        // deviceId, registrationId and countryCode are omitted from the map when null.
        if (deviceId != null) {
            params.put("deviceId", deviceId);
        }
        if (registrationId != null) {
            params.put("registrationId", registrationId);
        }
        // forceRefresh and the other int fields are sent as 0 when never set.
        params.put("forceRefresh", forceRefresh);
        params.put("pushType", pushType);
        params.put("deviceType", deviceType);
        params.put("languageId", languageId);
        if (countryCode != null) {
            params.put("countryCode", countryCode);
        }
        // When both old values are null, neither oldLanguageId nor oldCountryCode appears in the
        // map. Each old value is checked on its own, so one can be sent without the other.
        if (oldLanguageId != null) {
            params.put("oldLanguageId", oldLanguageId);
        }
        if (oldCountryCode != null) {
            params.put("oldCountryCode", oldCountryCode);
        }
    }

    public void setSwitchState(int switchState) {
        this.switchState = switchState;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setForceRefresh(int forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setOldLanguageId(Integer oldLanguageId) {
        this.oldLanguageId = oldLanguageId;
    }

    public void setOldCountryCode(String oldCountryCode) {
        this.oldCountryCode = oldCountryCode;
    }
}
