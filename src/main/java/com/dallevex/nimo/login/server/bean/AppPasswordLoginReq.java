/*
 * Holds a password login request: the header, protocol info and device info under tags 0 to 2,
 * then the account, password and captcha strings under tags 3 to 5. Every field is a reference, so
 * writeTo skips each null one, while empty strings are written as they are. readFrom decodes the
 * same tags as optional, and display passes the fields to a JceDisplayer in tag order.
 */
package com.dallevex.nimo.login.server.bean;

import com.dallevex.nimo.network.base.DeviceInfo;
import com.dallevex.nimo.network.base.RequestHeader;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import huya.com.network.base.ProtoInfo;

/**
 * Password login (account and password) and, with both empty, anonymous login. The converter
 * fills header, protoInfo and deviceInfo and sends the password as its SHA-1.
 */
public final class AppPasswordLoginReq extends JceStruct implements Cloneable {

    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public String account = "";
    public String password = "";
    /**
     * The captcha text goes under tag 5. It defaults to an empty string, so a value is still
     * written when no captcha was set.
     */
    public String captcha = "";

    /**
     * Type prototypes shared by all instances, each created the first time readFrom needs it.
     */
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;

    @Override
    public void writeTo(JceOutputStream os) {
        if (header != null) {
            os.write(header, 0);
        }
        if (protoInfo != null) {
            os.write(protoInfo, 1);
        }
        if (deviceInfo != null) {
            os.write(deviceInfo, 2);
        }
        if (account != null) {
            os.write(account, 3);
        }
        if (password != null) {
            os.write(password, 4);
        }
        if (captcha != null) {
            os.write(captcha, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        if (cache_header == null) {
            cache_header = new RequestHeader();
        }
        header = (RequestHeader) is.read(cache_header, 0, false);
        if (cache_protoInfo == null) {
            cache_protoInfo = new ProtoInfo();
        }
        protoInfo = (ProtoInfo) is.read(cache_protoInfo, 1, false);
        if (cache_deviceInfo == null) {
            cache_deviceInfo = new DeviceInfo();
        }
        deviceInfo = (DeviceInfo) is.read(cache_deviceInfo, 2, false);
        // The three strings are read by tag with no prototype, in the same order writeTo uses:
        // tags 3, 4 and 5.
        account = is.readString(3, false);
        password = is.readString(4, false);
        captcha = is.readString(5, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.a(header, "header");
        ds.a(protoInfo, "protoInfo");
        ds.a(deviceInfo, "deviceInfo");
        ds.a(account, "account");
        ds.a(password, "password");
        ds.a(captcha, "captcha");
    }

    public String className() {
        return "wup.AppPasswordLoginReq";
    }
}
