package com.dallevex.nimo.login.server.bean;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import com.dallevex.nimo.network.base.DeviceInfo;
import huya.com.network.base.ProtoInfo;
import com.dallevex.nimo.network.base.RequestHeader;

/**
 * Unlike its sibling beans, this one has no getters or setters, so callers use the public fields
 * directly. otp is a String here, not a byte array.
 */
public final class AppBindLoginMobileSmscodeReq extends JceStruct implements Cloneable{
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public long uid = 0L;
    public String otp = "";
    public String mobile = "";
    public int deliverType = 0;
    /**
     * Fields keep their initializer defaults: null structs, uid 0, empty strings, deliverType 0.
     */
    public AppBindLoginMobileSmscodeReq(){
    }
    public AppBindLoginMobileSmscodeReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, long uid, String otp, String mobile, int deliverType){
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.uid = uid;
        this.otp = otp;
        this.mobile = mobile;
        this.deliverType = deliverType;
    }
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        AppBindLoginMobileSmscodeReq other = (AppBindLoginMobileSmscodeReq)o;
        return (JceUtil.a(header,other.header))&&(JceUtil.a(protoInfo,other.protoInfo))&&(JceUtil.a(deviceInfo,other.deviceInfo))&&(JceUtil.a(uid,other.uid))&&(JceUtil.a(otp,other.otp))&&(JceUtil.a(mobile,other.mobile))&&(JceUtil.a(deliverType,other.deliverType));
    }
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
    /**
     * Writes all seven fields with no null checks, numbered 0–6 in declaration order.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(header, 0);
        _os.a(protoInfo, 1);
        _os.a(deviceInfo, 2);
        _os.a(uid, 3);
        _os.c(otp, 4);
        _os.c(mobile, 5);
        _os.a(deliverType, 6);
    }
    static RequestHeader cache_header = null;
    static ProtoInfo cache_protoInfo = null;
    static DeviceInfo cache_deviceInfo = null;
    /**
     * Everything except deliverType is read with true. Changing a flag must be matched on the
     * other side.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_header) {
            cache_header = new RequestHeader();
        }
        this.header = (RequestHeader) _is.b(cache_header, 0, true);
        if (null == cache_protoInfo) {
            cache_protoInfo = new ProtoInfo();
        }
        this.protoInfo = (ProtoInfo) _is.b(cache_protoInfo, 1, true);
        if (null == cache_deviceInfo) {
            cache_deviceInfo = new DeviceInfo();
        }
        this.deviceInfo = (DeviceInfo) _is.b(cache_deviceInfo, 2, true);
        this.uid = _is.a(uid, 3, true);
        this.otp = _is.a(4, true);
        this.mobile = _is.a(5, true);
        // deliverType's current value is passed with false.
        this.deliverType = _is.a(deliverType, 6, false);
    }
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new  JceDisplayer(_os, _level);
        _ds.a(header, "header");
        _ds.a(protoInfo, "protoInfo");
        _ds.a(deviceInfo, "deviceInfo");
        _ds.a(uid, "uid");
        _ds.a(otp, "otp");
        _ds.a(mobile, "mobile");
        _ds.a(deliverType, "deliverType");
    }
    public String className() {
        return "wup.AppBindLoginMobileSmscodeReq";
    }
    public String fullClassName() {
        return "com.duowan.wup.AppBindLoginMobileSmscodeReq";
    }
}
