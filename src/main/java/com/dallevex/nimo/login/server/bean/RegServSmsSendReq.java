/*
 * Holds a request keyed by a mobile string and moves it to and from a Jce stream under tags 0 to
 * 6. It also carries a header, optional proto and device info, a business type, session data and a
 * delivery type. Unlike RegServSmsSendByUidReq, it has mobile at tag 3 in place of uid, has no
 * cred or biztoken, and puts deliverType at tag 6. writeTo always passes header, mobile, bizType
 * and deliverType, and skips protoInfo, deviceInfo and sessiondData when null. readFrom passes
 * true only for tags 0, 3 and 4.
 */
package com.dallevex.nimo.login.server.bean;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import com.dallevex.nimo.network.base.DeviceInfo;
import huya.com.network.base.ProtoInfo;
import com.dallevex.nimo.network.base.RequestHeader;

// <Struct>
public final class RegServSmsSendReq extends JceStruct implements Cloneable {

    public RegServSmsSendReq() {
        header = null;
        protoInfo = null;
        deviceInfo = null;
        mobile = "";
        bizType = 0;
        sessiondData = "";
        deliverType = 0;
    }

    /**
     * References are stored as given, with no null checks. A null mobile reaches writeTo
     * unchanged.
     */
    public RegServSmsSendReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String mobile, int bizType, String sessiondData, int deliverType) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.mobile = mobile;
        this.bizType = bizType;
        this.sessiondData = sessiondData;
        this.deliverType = deliverType;
    }

    @Override
    public boolean equals(Object o) {
        if ( this == o) 
        {
			 return true;
        }
        if ( o == null ) 
        {
			 return false;
        }
        if ( getClass() != o.getClass() ) 
        {
			 return false;
        }
        RegServSmsSendReq t = (RegServSmsSendReq) o;

        return (JceUtil.a(header, t.header) && JceUtil.a(protoInfo, t.protoInfo) && JceUtil.a(deviceInfo, t.deviceInfo) && JceUtil.a(mobile, t.mobile) && JceUtil.a(bizType, t.bizType) && JceUtil.a(sessiondData, t.sessiondData) && JceUtil.a(deliverType, t.deliverType));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Every call prints a stack trace and returns 0, so all instances share a single hash
        // value.
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        // The result is null if super.clone throws CloneNotSupportedException, because that
        // exception is ignored.
        return o;
    }

    public RequestHeader header = null;

    public ProtoInfo protoInfo = null;

    public DeviceInfo deviceInfo = null;

    public String mobile = "";

    public int bizType = 0;

    public String sessiondData = "";

    public int deliverType = 0;

    @Override
    public void writeTo(JceOutputStream os) {
        os.a(header, 0);
        if (protoInfo != null) {
            os.a(protoInfo, 1);
        }
        if (deviceInfo != null) {
            os.a(deviceInfo, 2);
        }
        // mobile at tag 3 has no null check, unlike sessiondData, and readFrom passes true for tag
        // 3.
        os.c(mobile, 3);
        os.a(bizType, 4);
        if (sessiondData != null) {
            os.c(sessiondData, 5);
        }
        // deliverType sits at tag 6 here, directly after sessiondData. A primitive is always
        // passed, so 0 goes out when it is unset.
        os.a(deliverType, 6);
    }

    /**
     * These static templates are created by the first readFrom on any instance and then reused as
     * arguments by every later read.
     */
    static RequestHeader cache_header;

    static ProtoInfo cache_protoInfo;

    static DeviceInfo cache_deviceInfo;

    static int cache_bizType;

    @Override
    public void readFrom(JceInputStream is) {
        if (cache_header == null) {
            cache_header = new RequestHeader();
        }
        this.header = (RequestHeader) is.b(cache_header, 0, true);

        if (cache_protoInfo == null) {
            cache_protoInfo = new ProtoInfo();
        }
        this.protoInfo = (ProtoInfo) is.b(cache_protoInfo, 1, false);

        if (cache_deviceInfo == null) {
            cache_deviceInfo = new DeviceInfo();
        }
        this.deviceInfo = (DeviceInfo) is.b(cache_deviceInfo, 2, false);

        this.mobile = is.a(3, true);

        // bizType's current value is passed as the first argument, so on a new object that value
        // is 0.
        this.bizType = is.a(bizType, 4, true);

        this.sessiondData = is.a(5, false);

        this.deliverType = is.a(deliverType, 6, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(header, "header");
        _ds.a(protoInfo, "protoInfo");
        _ds.a(deviceInfo, "deviceInfo");
        _ds.a(mobile, "mobile");
        _ds.a(bizType, "bizType");
        _ds.a(sessiondData, "sessiondData");
        _ds.a(deliverType, "deliverType");
    }
}
