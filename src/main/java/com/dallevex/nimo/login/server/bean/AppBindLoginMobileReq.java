/*
 * Carries the fields of a wup.AppBindLoginMobileReq message: header, protoInfo, deviceInfo, uid,
 * an optional otp byte array, and the mobile, smscode, sha1Psw and sessionData strings. writeTo
 * and readFrom walk the fields in the same order, passing numbers 0 through 8. readFrom keeps the
 * three nested objects and the otp array in static fields shared by every instance. equals
 * compares all nine fields through JceUtil, and display prints each field under its own name.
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

public final class AppBindLoginMobileReq extends JceStruct implements Cloneable{
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public long uid = 0L;
    public byte[] otp = null;
    public String mobile = "";
    public String smscode = "";
    public String sha1Psw = "";
    public String sessionData = "";
    /**
     * Each setter gets the field's own initializer, so a new instance keeps header, protoInfo,
     * deviceInfo and otp null, uid 0 and the four strings empty.
     */
    public AppBindLoginMobileReq(){
        setHeader(header);
        setProtoInfo(protoInfo);
        setDeviceInfo(deviceInfo);
        setUid(uid);
        setOtp(otp);
        setMobile(mobile);
        setSmscode(smscode);
        setSha1Psw(sha1Psw);
        setSessionData(sessionData);
    }
    /**
     * Stores every argument as given, with no null checks; a null string here still reaches
     * writeTo, which skips only otp when it is null.
     */
    public AppBindLoginMobileReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, long uid, byte[] otp, String mobile, String smscode, String sha1Psw, String sessionData){
        setHeader(header);
        setProtoInfo(protoInfo);
        setDeviceInfo(deviceInfo);
        setUid(uid);
        setOtp(otp);
        setMobile(mobile);
        setSmscode(smscode);
        setSha1Psw(sha1Psw);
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
    public byte[] getOtp(){
        return this.otp;
    }
    public void setOtp(byte[] otp){
        this.otp = otp;
    }
    public String getMobile(){
        return this.mobile;
    }
    public void setMobile(String mobile){
        this.mobile = mobile;
    }
    public String getSmscode(){
        return this.smscode;
    }
    public void setSmscode(String smscode){
        this.smscode = smscode;
    }
    public String getSha1Psw(){
        return this.sha1Psw;
    }
    public void setSha1Psw(String sha1Psw){
        this.sha1Psw = sha1Psw;
    }
    public String getSessionData(){
        return this.sessionData;
    }
    public void setSessionData(String sessionData){
        this.sessionData = sessionData;
    }
    /**
     * Two requests are equal only when they are the same class and each of the nine field pairs,
     * the otp array included, passes JceUtil's check.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        AppBindLoginMobileReq other = (AppBindLoginMobileReq)o;
        return (JceUtil.a(header,other.header))&&(JceUtil.a(protoInfo,other.protoInfo))&&(JceUtil.a(deviceInfo,other.deviceInfo))&&(JceUtil.a(uid,other.uid))&&(JceUtil.a(otp,other.otp))&&(JceUtil.a(mobile,other.mobile))&&(JceUtil.a(smscode,other.smscode))&&(JceUtil.a(sha1Psw,other.sha1Psw))&&(JceUtil.a(sessionData,other.sessionData));
    }
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
    /**
     * Numbers 0 to 8 follow field order and must match those used in readFrom; otp is the one
     * field left out when null, and readFrom passes false for it.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(header, 0);
        _os.a(protoInfo, 1);
        _os.a(deviceInfo, 2);
        _os.a(uid, 3);
        if (null != otp) {
            _os.a(otp, 4);
        }
        _os.c(mobile, 5);
        _os.c(smscode, 6);
        _os.c(sha1Psw, 7);
        _os.c(sessionData, 8);
    }
    /**
     * Shared by all instances and created on the first readFrom, then handed to the input stream
     * on every later read instead of a fresh object.
     */
    static RequestHeader cache_header = null;
    static ProtoInfo cache_proto = null;
    static DeviceInfo cache_device = null;
    static byte[] cache_otp = null;
    public void readFrom(JceInputStream _is) {
        if (null == cache_header) {
            cache_header = new RequestHeader();
        }
        this.setHeader((RequestHeader) _is.b(cache_header, 0, true));
        if (null == cache_proto) {
            cache_proto = new ProtoInfo();
        }
        this.setProtoInfo((ProtoInfo) _is.b(cache_proto, 1, true));
        if (null == cache_device) {
            cache_device = new DeviceInfo();
        }
        this.setDeviceInfo((DeviceInfo) _is.b(cache_device, 2, true));
        this.setUid(_is.a(uid, 3, true));
        // The one-element array is built once, like the other caches, and passed for number 4 with
        // false, matching writeTo skipping a null otp.
        if (null == cache_otp) {
            cache_otp = (new byte[] { 0 });
        }
        this.setOtp(_is.a(cache_otp, 4, false));
        this.setMobile(_is.a(5, true));
        this.setSmscode(_is.a(6, true));
        this.setSha1Psw(_is.a(7, true));
        this.setSessionData(_is.a(8, true));
    }
    /**
     * Prints each field under its own name, in the same order as writeTo.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new  JceDisplayer(_os, _level);
        _ds.a(header, "header");
        _ds.a(protoInfo, "protoInfo");
        _ds.a(deviceInfo, "deviceInfo");
        _ds.a(uid, "uid");
        _ds.a(otp, "otp");
        _ds.a(mobile, "mobile");
        _ds.a(smscode, "smscode");
        _ds.a(sha1Psw, "sha1Psw");
        _ds.a(sessionData, "sessionData");
    }
    /**
     * className gives the short wup name; fullClassName below adds a com.duowan prefix that
     * differs from this Java package.
     */
    public String className() {
        return "wup.AppBindLoginMobileReq";
    }
    public String fullClassName() {
        return "com.duowan.wup.AppBindLoginMobileReq";
    }
}
