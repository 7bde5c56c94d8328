/*
 * Carries the request for a code on the new phone. UdbMgr.requestNewMobileSmsCode fills it with
 * the stored uid, the new number, the session of the old phone's check and the delivery kind, and
 * leaves header, protoInfo and deviceInfo unset. writeTo writes tags 0 to 6 in field order and
 * skips null objects and strings. readFrom reads each tag back as optional.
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
 * Asks for a code on the new phone, with the session of the old phone's check.
 */
public final class AppBindNewMobileSmscodeReq extends JceStruct implements Cloneable {

    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    /**
     * Stays 0 when no login data is stored, since UdbMgr sets it only when there is some.
     */
    public long uid = 0L;
    /**
     * In UdbMgr's form: calling code "62" and number "81234567" give "006281234567".
     */
    public String newmobile = "";
    /**
     * The token UdbMgr receives as unbindMobileVerifyToken, from the check of the old phone's
     * code.
     */
    public String sessionData = "";
    public int deliverType = 0;

    /**
     * Shared templates for decoding the three nested structs, each made on the first readFrom that
     * needs it.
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
        // Primitives are written every time, so a uid of 0 still goes out at tag 3, and
        // deliverType always goes out at tag 6.
        os.write(uid, 3);
        if (newmobile != null) {
            os.write(newmobile, 4);
        }
        if (sessionData != null) {
            os.write(sessionData, 5);
        }
        os.write(deliverType, 6);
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
        uid = is.read(uid, 3, false);
        newmobile = is.readString(4, false);
        sessionData = is.readString(5, false);
        deliverType = is.read(deliverType, 6, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.a(header, "header");
        ds.a(protoInfo, "protoInfo");
        ds.a(deviceInfo, "deviceInfo");
        ds.a(uid, "uid");
        ds.a(newmobile, "newmobile");
        ds.a(sessionData, "sessionData");
        ds.a(deliverType, "deliverType");
    }

    public String className() {
        return "wup.AppBindNewMobileSmscodeReq";
    }
}
