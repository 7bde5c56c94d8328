/*
 * Holds a phone sign-up request: the request header, protocol info and device info under tags 0 to
 * 2, then the phone number, SMS code, password, nickname and session data under tags 3 to 7. All
 * eight fields are references, so writeTo skips any that is null and that tag is then absent for
 * the peer. readFrom decodes the same tags as optional, and display passes the fields to a
 * JceDisplayer in tag order.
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
 * Sign-up with a phone number: the verified SMS session, the password and a nickname.
 */
public final class AppMobileRegisterReq extends JceStruct implements Cloneable {

    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public String mobile = "";
    public String smscode = "";
    public String password = "";
    public String nickname = "";
    /**
     * Written under tag 7, the last tag. An empty string is still written; only null is skipped.
     */
    public String sessionData = "";

    /**
     * These prototypes are shared by all instances. Each is created once on the first readFrom and
     * used only to tell the stream which struct type to decode.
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
        if (mobile != null) {
            os.write(mobile, 3);
        }
        if (smscode != null) {
            os.write(smscode, 4);
        }
        if (password != null) {
            os.write(password, 5);
        }
        if (nickname != null) {
            os.write(nickname, 6);
        }
        if (sessionData != null) {
            os.write(sessionData, 7);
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
        // Strings are read with readString and need no prototype, because the call itself fixes
        // their type.
        mobile = is.readString(3, false);
        smscode = is.readString(4, false);
        password = is.readString(5, false);
        nickname = is.readString(6, false);
        sessionData = is.readString(7, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.a(header, "header");
        ds.a(protoInfo, "protoInfo");
        ds.a(deviceInfo, "deviceInfo");
        ds.a(mobile, "mobile");
        ds.a(smscode, "smscode");
        ds.a(password, "password");
        ds.a(nickname, "nickname");
        ds.a(sessionData, "sessionData");
    }

    public String className() {
        return "wup.AppMobileRegisterReq";
    }
}
