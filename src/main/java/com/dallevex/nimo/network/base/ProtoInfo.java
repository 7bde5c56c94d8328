/*
 * Holds seven client-side string fields as a JceStruct. writeTo passes each non-null field to the
 * output stream under numbers 0 through 6. readFrom fills the fields back through the setters
 * using the same numbers in the same order, and display prints each field with its name. equals
 * compares all seven fields, while hashCode ignores them, so any field change must be made in
 * equals, writeTo, readFrom and display together.
 */
package com.dallevex.nimo.network.base;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 客户端侧信息
 */


public final class ProtoInfo extends JceStruct implements Cloneable {
    /**
     * Every field starts as an empty string, so a default instance writes all seven numbers;
     * writeTo leaves a field out only when a setter or the seven-argument constructor has stored
     * null in it.
     */
    public String appSign = "";
    public String appVer = "";
    public String sdkVer = "";
    public String lcid = "";
    public String clientIp = "";
    public String channel = "";
    public String countryCode = "";


    /**
     * All seven fields stay empty strings, because each setter is passed either "" or the field's
     * own initial value.
     */
    public ProtoInfo() {
        setAppSign("");
        setAppVer(appVer);
        setSdkVer(sdkVer);
        setLcid(lcid);
        setClientIp(clientIp);
        setChannel(channel);
        setCountryCode(countryCode);
    }

    public ProtoInfo(String appSign, String appVer, String sdkVer, String lcid, String clientIp, String channel, String country) {
        setAppSign(appSign);
        setAppVer(appVer);
        setSdkVer(sdkVer);
        setLcid(lcid);
        setClientIp(clientIp);
        setChannel(channel);
        setCountryCode(country);
    }

    public String getAppSign() {
        return appSign;
    }

    public void setAppSign(String appSign) {
        this.appSign = appSign;
    }

    public String getAppVer() {
        return appVer;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public String getSdkVer() {
        return sdkVer;
    }

    public void setSdkVer(String sdkVer) {
        this.sdkVer = sdkVer;
    }

    public String getLcid() {
        return lcid;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ProtoInfo other = (ProtoInfo) obj;

        // Two instances are equal only when all seven fields match pairwise through JceUtil.
        return (JceUtil.a(this.appSign, other.appSign) && JceUtil.a(this.appVer, other.appVer) && JceUtil.a(this.sdkVer, other.sdkVer) && JceUtil.a(this.lcid, other.lcid)
                && JceUtil.a(this.clientIp, other.clientIp) && JceUtil.a(this.channel, other.channel) && JceUtil.a(this.countryCode, other.countryCode));
    }

    @Override
    public int hashCode() {
        // Each call throws and catches an exception just to print its stack trace, then returns 0,
        // so every instance has the same hash code.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If the superclass clone throws CloneNotSupportedException, the exception is
            // swallowed and null is returned, so callers must allow for a null result.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each number must stay tied to the same field that readFrom reads with it, from appSign
        // at 0 to countryCode at 6.
        if (this.appSign != null) {
            _os.c(this.appSign, 0);
        }
        if (this.appVer != null) {
            _os.c(this.appVer, 1);
        }
        if (this.sdkVer != null) {
            _os.c(this.sdkVer, 2);
        }
        if (this.lcid != null) {
            _os.c(this.lcid, 3);
        }
        if (this.clientIp != null) {
            _os.c(this.clientIp, 4);
        }
        if (this.channel != null) {
            _os.c(this.channel, 5);
        }
        if (this.countryCode != null) {
            _os.c(this.countryCode, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {

        // Reads in writeTo's order and with its numbers, passing false for every field.
        setAppSign(_is.a(0, false));
        setAppVer(_is.a(1, false));
        setSdkVer(_is.a(2, false));
        setLcid(_is.a(3, false));
        setClientIp(_is.a(4, false));
        setChannel(_is.a(5, false));
        setCountryCode(_is.a(6, false));

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.appSign, "appSign");
        _ds.a(this.appVer, "appVer");
        _ds.a(this.sdkVer, "sdkVer");
        _ds.a(this.lcid, "lcid");
        _ds.a(this.clientIp, "clientIp");
        _ds.a(this.channel, "channel");
        _ds.a(this.countryCode, "countryCode");
    }

    /**
     * Both names are fixed strings that do not follow this class's own package, so moving or
     * renaming the class does not change them.
     */
    public String className() {
        return "wup.ProtoInfo";
    }

    public String fullClassName() {
        return "com.duowan.wup.ProtoInfo";
    }
}
