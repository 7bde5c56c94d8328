/*
 * Holds a request that signs an account back in by its uid and stored credential bytes, together
 * with the request header, protocol info and device info. writeTo emits tags 0 to 4 and skips any
 * reference field that is null. readFrom reads the same tags back, each as optional.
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
 * Logs in again with the credential of a stored session.
 */
public final class AppCredentialLoginReq extends JceStruct implements Cloneable {

    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    /**
     * A primitive, so writeTo writes it under tag 3 on every call; a zero uid is sent as it is.
     */
    public long uid = 0L;
    public byte[] cred = null;

    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
    /**
     * A one-byte array used only as a type prototype, telling the stream to decode tag 4 as a byte
     * array. It is shared by every instance and created on the first readFrom.
     */
    static byte[] cache_cred;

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
        os.write(uid, 3);
        if (cred != null) {
            os.write(cred, 4);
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
        // The current uid is passed in as the default value for tag 3.
        uid = is.read(uid, 3, false);
        if (cache_cred == null) {
            cache_cred = new byte[] {0};
        }
        cred = is.read(cache_cred, 4, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.a(header, "header");
        ds.a(protoInfo, "protoInfo");
        ds.a(deviceInfo, "deviceInfo");
        ds.a(uid, "uid");
        ds.a(cred, "cred");
    }

    public String className() {
        return "wup.AppCredentialLoginReq";
    }
}
