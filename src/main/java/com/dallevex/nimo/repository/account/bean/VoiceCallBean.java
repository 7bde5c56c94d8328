/*
 * Describes one voice call request: an area code and a mobile number, a time, a type and an
 * account id, each with a getter and a setter.
 */
package com.dallevex.nimo.repository.account.bean;

public class VoiceCallBean {
    /**
     * Area code and mobile are kept as separate strings, so leading zeros in either survive, which
     * a numeric type would drop.
     */
    private String areaCode;
    private String mobile;
    private long time;
    private int type;
    private long udbId;

    public String getAreaCode() {
        return areaCode;
    }

    public String getMobile() {
        return mobile;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public long getUdbId() {
        return udbId;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }


    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }
}
