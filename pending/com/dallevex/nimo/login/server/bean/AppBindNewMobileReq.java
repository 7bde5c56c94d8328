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
 * Request numbered 0–6. Unlike AppBindLoginMobileReq, protoInfo and deviceInfo may be absent here.
 */
public final class AppBindNewMobileReq extends JceStruct implements Cloneable{
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public long uid = 0L;
    public String newmobile = "";
    public String smscode = "";
    public String sessionData = "";
    /**
     * Default instance keeps null structs, uid 0 and empty strings.
     */
    public AppBindNewMobileReq(){
        setHeader(header);
        setProtoInfo(protoInfo);
        setDeviceInfo(deviceInfo);
        setUid(uid);
        setNewmobile(newmobile);
        setSmscode(smscode);
        setSessionData(sessionData);
    }
    public AppBindNewMobileReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, long uid, String newmobile, String smscode, String sessionData){
        setHeader(header);
        setProtoInfo(protoInfo);
        setDeviceInfo(deviceInfo);
        setUid(uid);
        setNewmobile(newmobile);
        setSmscode(smscode);
        setSessionData(sessionData);
    }
    public RequestHeader getHeader(){
        return this.header;
    }
    public void setHeader(RequestHeader header){
        this.header = header;
    }
    public ProtoInfo getProtoInfo(){
        return this.protoInfo;
    }
    public void setProtoInfo(ProtoInfo protoInfo){
        this.protoInfo = protoInfo;
    }
    public DeviceInfo getDeviceInfo(){
        return this.deviceInfo;
    }
    public void setDeviceInfo(DeviceInfo deviceInfo){
        this.deviceInfo = deviceInfo;
    }
    public long getUid(){
        return this.uid;
    }
    public void setUid(long uid){
        this.uid = uid;
    }
    public String getNewmobile(){
        return this.newmobile;
    }
    public void setNewmobile(String newmobile){
        this.newmobile = newmobile;
    }
    public String getSmscode(){
        return this.smscode;
    }
    public void setSmscode(String smscode){
        this.smscode = smscode;
    }
    public String getSessionData(){
        return this.sessionData;
    }
    public void setSessionData(String sessionData){
        this.sessionData = sessionData;
    }
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        AppBindNewMobileReq other = (AppBindNewMobileReq)o;
        return (JceUtil.a(header,other.header))&&(JceUtil.a(protoInfo,other.protoInfo))&&(JceUtil.a(deviceInfo,other.deviceInfo))&&(JceUtil.a(uid,other.uid))&&(JceUtil.a(newmobile,other.newmobile))&&(JceUtil.a(smscode,other.smscode))&&(JceUtil.a(sessionData,other.sessionData));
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
     * protoInfo and deviceInfo are skipped when null. header and the strings are passed
     * unconditionally.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(header, 0);
        if (null != protoInfo) {
            _os.a(protoInfo, 1);
        }
        if (null != deviceInfo) {
            _os.a(deviceInfo, 2);
        }
        _os.a(uid, 3);
        _os.c(newmobile, 4);
        _os.c(smscode, 5);
        _os.c(sessionData, 6);
    }
    /**
     * Static, created on the first readFrom and shared by every instance.
     */
    static RequestHeader cache_header = null;
    static ProtoInfo cache_proto = null;
    static DeviceInfo cache_device = null;
    public void readFrom(JceInputStream _is) {
        if (null == cache_header) {
            cache_header = new RequestHeader();
        }
        this.setHeader((RequestHeader) _is.b(cache_header, 0, true));
        if (null == cache_proto) {
            cache_proto = new ProtoInfo();
        }
        // false here and for deviceInfo matches their conditional writes. The other fields use
        // true.
        this.setProtoInfo((ProtoInfo) _is.b(cache_proto, 1, false));
        if (null == cache_device) {
            cache_device = new DeviceInfo();
        }
        this.setDeviceInfo((DeviceInfo) _is.b(cache_device, 2, false));
        // uid's current value is passed with number 3.
        this.setUid(_is.a(uid, 3, true));
        // newmobile is number 4 here. In AppBindLoginMobileReq, number 4 is otp.
        this.setNewmobile(_is.a(4, true));
        this.setSmscode(_is.a(5, true));
        this.setSessionData(_is.a(6, true));
    }
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new  JceDisplayer(_os, _level);
        _ds.a(header, "header");
        _ds.a(protoInfo, "protoInfo");
        _ds.a(deviceInfo, "deviceInfo");
        _ds.a(uid, "uid");
        _ds.a(newmobile, "newmobile");
        _ds.a(smscode, "smscode");
        _ds.a(sessionData, "sessionData");
    }
    public String className() {
        return "wup.AppBindNewMobileReq";
    }
    public String fullClassName() {
        return "com.duowan.wup.AppBindNewMobileReq";
    }
}
