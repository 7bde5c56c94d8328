/*
 * Serializable pairing of a device id with a has-record flag; the flag is set only by the
 * constructor, while the device id can be replaced later.
 */
package com.dallevex.nimo.repository.mine.bean;

import java.io.Serializable;

public class PrivacyRecordBean implements Serializable {
    private String deviceId;
    private boolean mHasRecord;

    public String getDeviceId() {
        return deviceId;
    }

    public PrivacyRecordBean(String deviceId, boolean mHasRecord) {
        this.deviceId = deviceId;
        this.mHasRecord = mHasRecord;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    public boolean isHasRecord(){
        return mHasRecord;
    }
}
