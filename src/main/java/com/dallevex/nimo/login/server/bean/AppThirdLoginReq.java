/*
 * Holds a third-party login request: the header, protocol info and device info under tags 0 to 2,
 * the platform's user id, token and secret under tags 3 to 5, then the nickname, avatar link and
 * birthday under tags 6 to 8. writeTo skips null reference fields, but birthday is a primitive and
 * is written on every call. readFrom decodes all nine tags as optional, and static prototypes give
 * the struct types of tags 0 to 2.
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
 * Third-party login: the platform's user id and token (and secret, for OAuth 1 platforms), with
 * the birthday asked for when the account has none yet.
 */
public final class AppThirdLoginReq extends JceStruct implements Cloneable {

    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public String openId = "";
    public String accessToken = "";
    /**
     * Stays an empty string when no secret is set, and that empty value is still written under tag
     * 5.
     */
    public String tokenSecret = "";
    public String nickname = "";
    public String avatarUrl = "";
    /**
     * A long written under tag 8 on every call, even when it is 0.
     */
    public long birthday = 0L;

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
        if (openId != null) {
            os.write(openId, 3);
        }
        if (accessToken != null) {
            os.write(accessToken, 4);
        }
        if (tokenSecret != null) {
            os.write(tokenSecret, 5);
        }
        if (nickname != null) {
            os.write(nickname, 6);
        }
        if (avatarUrl != null) {
            os.write(avatarUrl, 7);
        }
        os.write(birthday, 8);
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
        openId = is.readString(3, false);
        accessToken = is.readString(4, false);
        tokenSecret = is.readString(5, false);
        nickname = is.readString(6, false);
        avatarUrl = is.readString(7, false);
        // The current birthday is passed in as the default value for tag 8.
        birthday = is.read(birthday, 8, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.a(header, "header");
        ds.a(protoInfo, "protoInfo");
        ds.a(deviceInfo, "deviceInfo");
        ds.a(openId, "openId");
        ds.a(accessToken, "accessToken");
        ds.a(tokenSecret, "tokenSecret");
        ds.a(nickname, "nickname");
        ds.a(avatarUrl, "avatarUrl");
        ds.a(birthday, "birthday");
    }

    public String className() {
        return "wup.AppThirdLoginReq";
    }
}
