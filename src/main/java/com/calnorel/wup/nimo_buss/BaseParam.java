/*
 * Carries fourteen values (one UserId, eleven Strings and two ints) and moves them through a
 * tagged JCE stream under tags 0 to 13. It also moves them through an Android Parcel as a single
 * encoded byte array. CREATOR decodes by building a fresh default object and running readFrom over
 * the bytes, so the Parcel form is exactly the writeTo output. equals, hashCode, writeTo,
 * readFrom, display and both constructors all cover every field in declaration order, so a new
 * field means touching each of them. UserId decoding uses one static object shared by all
 * instances.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class BaseParam extends JceStruct implements Parcelable, Cloneable {


    /**
     * Reads back only what writeToParcel wrote: one byte array holding the writeTo output.
     */
    public static final Creator<BaseParam> CREATOR = new Creator<BaseParam>() {
        @Override
        public BaseParam createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        @Override
        public BaseParam[] newArray(int i) {
            return newParamArray(i);
        }

        /**
         * decode BaseParam from parcel.
         */
        public BaseParam decodeFromParcel(Parcel parcel) {
            // The new BaseParam holds its defaults before readFrom runs. Those defaults are the
            // current values passed to the two int reads at tags 6 and 11.
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(bytes);
            BaseParam result = new BaseParam();
            result.readFrom(inputStream);
            return result;
        }

        /**
         * new BaseParam array.
         */
        public BaseParam[] newParamArray(int size) {
            // Every slot starts null, as Java does for any new object array.
            return new BaseParam[size];
        }
    };

    /**
     * Static, so every BaseParam shares the one UserId created by the first readFrom call, and
     * later calls reuse it instead of building another.
     */
    static UserId userIdCache;
    /**
     * user id
     */
    public UserId userId = null;

    /**
     * ip address
     */
    public String ip = "";

    /**
     * request serial number
     */
    public String reqSerialNum = "";

    /**
     * request source
     */
    public String requestSource = "";

    /**
     * request interface
     */
    public String reqInterface = "";

    /**
     * App Version
     */
    public String appVersion = "";

    /**
     * device type
     */
    public int deviceType = 0;

    /**
     * package name
     */
    public String packageName = "";

    /**
     * device info
     */
    public String deviceInfo = "";

    /**
     * imei
     */
    public String imei = "";

    /**
     * mac
     */
    public String mac = "";

    /**
     * App Version Code
     */
    public int versionCode = 0;

    /**
     * 接口版本号
     */
    public String apiVersionCode = "";

    /**
     * 设备Id
     */
    public String deviceId = "";


    /**
     * Field initializers have already run when this body starts, so each setter only stores back
     * its default. Those defaults are null for userId, empty strings for the eleven String fields,
     * and 0 for deviceType and versionCode.
     */
    public BaseParam() {
        setUserId(userId);
        setIp(ip);
        setReqSerialNum(reqSerialNum);
        setRequestSource(requestSource);
        setReqInterface(reqInterface);
        setAppVersion(appVersion);
        setDeviceType(deviceType);
        setPackageName(packageName);
        setDeviceInfo(deviceInfo);
        setImei(imei);
        setMac(mac);
        setVersionCode(versionCode);
        setApiVersionCode(apiVersionCode);
        setDeviceId(deviceId);
    }
    /**
     * Every argument goes through its setter without a check. A null String is stored as is, and
     * writeTo later skips that field's tag.
     */
    public BaseParam(UserId userId, String ip, String reqSerialNum, String requestSource, String reqInterface, String appVersion, int deviceType, String packageName, String deviceInfo, String imei, String mac, int versionCode, String apiVersionCode, String deviceId) {
        setUserId(userId);
        setIp(ip);
        setReqSerialNum(reqSerialNum);
        setRequestSource(requestSource);
        setReqInterface(reqInterface);
        setAppVersion(appVersion);
        setDeviceType(deviceType);
        setPackageName(packageName);
        setDeviceInfo(deviceInfo);
        setImei(imei);
        setMac(mac);
        setVersionCode(versionCode);
        setApiVersionCode(apiVersionCode);
        setDeviceId(deviceId);
    }

    public UserId getUserId() {
        return userId;
    }

    /**
     * Keeps the reference as given, with nothing copied, so changes made to that UserId elsewhere
     * are visible here.
     */
    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getReqSerialNum() {
        return reqSerialNum;
    }

    public void setReqSerialNum(String reqSerialNum) {
        this.reqSerialNum = reqSerialNum;
    }

    public String getRequestSource() {
        return requestSource;
    }

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    public String getReqInterface() {
        return reqInterface;
    }

    public void setReqInterface(String reqInterface) {
        this.reqInterface = reqInterface;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getApiVersionCode() {
        return apiVersionCode;
    }

    public void setApiVersionCode(String apiVersionCode) {
        this.apiVersionCode = apiVersionCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation
     * @return a bitmask indicating the set of special object types marshalled
     * by the Parcelable.
     */

    @Override
    public int describeContents() {
        // Zero because writeToParcel puts only a byte array into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes with writeTo and writes the result as one byte array; the flags argument i is
        // not read.
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        byte[] bytes = output.b();
        parcel.writeByteArray(bytes);
    }

    /**
     * Generate a new equivalent object.
     */

    @Override
    public Object clone(){
        // Returns whatever super.clone produces, or null when that call throws
        // CloneNotSupportedException.
        Object uo = null;
        try {
            uo = super.clone();
        }catch(CloneNotSupportedException ex) {

        }
        return uo;
    }

    /**
     * Return the JCE struct name of the object.
     */

    public String className() {
        // The struct name is in NimoBuss module form, distinct from the Java name that
        // fullClassName returns.
        return "NimoBuss.BaseParam";
    }

    /**
     * return the full class name of BaseParam
     */

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.BaseParam";
    }

    /**
     * Whether the Object is equal to o.
     */

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass means an instance of a subclass never equals a BaseParam. After that,
        // the fourteen fields are checked in declaration order, and the first JceUtil.a check that
        // fails ends with false.
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        BaseParam that = (BaseParam) o;
        if (!JceUtil.a(this.userId, that.userId)) {
            return false;
        }
        if (!JceUtil.a(this.ip, that.ip)) {
            return false;
        }
        if (!JceUtil.a(this.reqSerialNum, that.reqSerialNum)) {
            return false;
        }
        if (!JceUtil.a(this.requestSource, that.requestSource)) {
            return false;
        }
        if (!JceUtil.a(this.reqInterface, that.reqInterface)) {
            return false;
        }
        if (!JceUtil.a(this.appVersion, that.appVersion)) {
            return false;
        }
        if (!JceUtil.a(this.deviceType, that.deviceType)) {
            return false;
        }
        if (!JceUtil.a(this.packageName, that.packageName)) {
            return false;
        }
        if (!JceUtil.a(this.deviceInfo, that.deviceInfo)) {
            return false;
        }
        if (!JceUtil.a(this.imei, that.imei)) {
            return false;
        }
        if (!JceUtil.a(this.mac, that.mac)) {
            return false;
        }
        if (!JceUtil.a(this.versionCode, that.versionCode)) {
            return false;
        }
        if (!JceUtil.a(this.apiVersionCode, that.apiVersionCode)) {
            return false;
        }
        if (!JceUtil.a(this.deviceId, that.deviceId)) {
            return false;
        }
        return true;
    }

    /**
     * use hashcode.
     */

    public int hashCode() {
        // Fourteen per-field JceUtil.a values, ordered as in equals, are folded by Arrays.hashCode
        // as h = 31 * h + v from h = 1, with int wraparound. A change of 1 in the seventh entry
        // (deviceType's) shifts the sum by 31^7 before wraparound.
        int[] value = {
                JceUtil.a(this.userId),
                JceUtil.a(this.ip),
                JceUtil.a(this.reqSerialNum),
                JceUtil.a(this.requestSource),
                JceUtil.a(this.reqInterface),
                JceUtil.a(this.appVersion),
                JceUtil.a(this.deviceType),
                JceUtil.a(this.packageName),
                JceUtil.a(this.deviceInfo),
                JceUtil.a(this.imei),
                JceUtil.a(this.mac),
                JceUtil.a(this.versionCode),
                JceUtil.a(this.apiVersionCode),
                JceUtil.a(this.deviceId)
        };
        return Arrays.hashCode(value);
    }

    /**
     * write the object to JceOutputStream.
     */


    public void writeTo(JceOutputStream os) {
        // A null userId leaves tag 0 out. That is the default, so a BaseParam from the no-argument
        // constructor writes thirteen of its fourteen tags.
        if (null != this.userId) {
            os.a(this.userId, 0);
        }
        if (null != this.ip) {
            os.c(this.ip, 1);
        }
        if (null != this.reqSerialNum) {
            os.c(this.reqSerialNum, 2);
        }
        if (null != this.requestSource) {
            os.c(this.requestSource, 3);
        }
        if (null != this.reqInterface) {
            os.c(this.reqInterface, 4);
        }
        if (null != this.appVersion) {
            os.c(this.appVersion, 5);
        }

        // The int field here, and versionCode at tag 11, are handed to the stream unconditionally,
        // unlike the String and UserId fields around them.
        os.a(this.deviceType, 6);
        if (null != this.packageName) {
            os.c(this.packageName, 7);
        }
        if (null != this.deviceInfo) {
            os.c(this.deviceInfo, 8);
        }
        if (null != this.imei) {
            os.c(this.imei, 9);
        }
        if (null != this.mac) {
            os.c(this.mac, 10);
        }

        os.a(this.versionCode, 11);
        // Tag numbers here and in readFrom form one numbering from 0 to 13 and must agree field by
        // field.
        if (null != this.apiVersionCode) {
            os.c(this.apiVersionCode, 12);
        }
        if (null != this.deviceId) {
            os.c(this.deviceId, 13);
        }
    }

    /**
     * read the object from JceInputStream.
     */

    public void readFrom(JceInputStream is) {
        // Allocated only while the static cache is still null, so only the first readFrom across
        // all instances creates it. The tag 0 result is cast to UserId before it is stored.
        if (null == userIdCache) {
            userIdCache = new UserId();
        }
        setUserId((UserId) is.b(userIdCache, 0, false));
        // The String reads pass only a tag and false, with no current value. The two int reads at
        // tags 6 and 11 also pass the field's present value.
        setIp(is.a(1, false));
        setReqSerialNum(is.a(2, false));
        setRequestSource(is.a(3, false));
        setReqInterface(is.a(4, false));
        setAppVersion(is.a(5, false));
        setDeviceType(is.a(this.deviceType, 6, false));
        setPackageName(is.a(7, false));
        setDeviceInfo(is.a(8, false));
        setImei(is.a(9, false));
        setMac(is.a(10, false));
        setVersionCode(is.a(this.versionCode, 11, false));
        setApiVersionCode(is.a(12, false));
        setDeviceId(is.a(13, false));
    }

    /**
     * display the object.
     */

    public void display(StringBuilder sb, int nL) {
        // All fourteen fields go to the displayer in declaration order, each labelled with its own
        // field name, null or not.
        JceDisplayer _os = new JceDisplayer(sb, nL);
        _os.a(this.userId, "userId");
        _os.a(this.ip, "ip");
        _os.a(this.reqSerialNum, "reqSerialNum");
        _os.a(this.requestSource, "requestSource");
        _os.a(this.reqInterface, "reqInterface");
        _os.a(this.appVersion, "appVersion");
        _os.a(this.deviceType, "deviceType");
        _os.a(this.packageName, "packageName");
        _os.a(this.deviceInfo, "deviceInfo");
        _os.a(this.imei, "imei");
        _os.a(this.mac, "mac");
        _os.a(this.versionCode, "versionCode");
        _os.a(this.apiVersionCode, "apiVersionCode");
        _os.a(this.deviceId, "deviceId");
    }
}
