/*
 * Holds thirteen client fields (a User, address and serial strings, device and app details, and
 * two int codes) and converts them to and from bytes with the JCE stream classes. writeTo and
 * readFrom walk the same fields in the same order, each paired with a fixed number from 0 to 12,
 * so a value written under a number is read back under that number. Android parceling reuses that
 * path: writeToParcel stores writeTo's bytes as one byte array, and CREATOR hands that array to
 * readFrom on a new instance. A static User shared by all instances is created on the first
 * readFrom.
 */
package com.calnorel.wup.nimosailactivity;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BaseParam extends JceStruct implements Parcelable, Cloneable
{

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel; the whole object arrives as one
     * byte array, so this reader must take exactly one array and pass it to readFrom, or it would
     * not match the writer.
     */
    public static final Creator<BaseParam> CREATOR = new Creator<BaseParam>() {
        @Override
        public BaseParam createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            // A fresh instance starts with the constructor defaults, then readFrom calls every
            // setter in field-number order.
            BaseParam param = new BaseParam();
            ((BaseParam)param).readFrom(stream);
            return (BaseParam) param;
        }

        @Override
        public BaseParam[] newArray(int size) {
            return new BaseParam[size];
        }
    };
    /**
     * Static, so it is shared by every instance and every thread; it is built on the first
     * readFrom and passed to the stream, with number 0, on that read and each later one.
     */
    static User cache_user;
    public String apiVersionCode = "";
    public String appVersion = "";
    public int deviceType = 0;
    public String deviceInfo = "";
    public String imei = "";
    public String ip = "";
    public String mac = "";
    public User user = null;
    public String packageName = "";
    public String reqInterface = "";
    public String reqSerialNum = "";
    public String requestSource = "";
    public int versionCode = 0;

    /**
     * Each setter receives the field's own initializer, so a new instance keeps empty strings,
     * zero for deviceType and versionCode, and a null user.
     */
    public BaseParam() {
        setUser(user);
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
    }

    /**
     * Stores every argument unchanged, nulls included; writeTo later leaves out null object
     * fields, while the two ints are always written.
     */
    public BaseParam(User user, String ip, String
            reqSerialNum, String requestSource, String reqInterface, String
            appVersion, int deviceType, String packageName, String deviceInfo,
                     String imei, String mac, int versionCode,
                     String apiVersionCode)
    {
        setUser(user);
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
    }

    public User getUser() {
        return this.user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getIp() {
        return this.ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getReqSerialNum() {
        return this.reqSerialNum;
    }

    public void setReqSerialNum(String reqSerialNum) {
        this.reqSerialNum = reqSerialNum;
    }

    public String getRequestSource() {
        return this.requestSource;
    }

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    public String getReqInterface() {
        return this.reqInterface;
    }

    public void setReqInterface(String reqInterface) {
        this.reqInterface = reqInterface;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getDeviceType() {
        return this.deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDeviceInfo() {
        return this.deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getImei() {
        return this.imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getMac() {
        return this.mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getApiVersionCode() {
        return this.apiVersionCode;
    }

    public void setApiVersionCode(String apiVersionCode) {
        this.apiVersionCode = apiVersionCode;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a BaseParam; the
     * negated chain is true only when JceUtil.a passes for all thirteen field pairs, and it stops
     * at the first pair that fails.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other == null) || (getClass() != other.getClass())) {
            return false;
        }
        BaseParam param = (BaseParam)other;
        return !((!JceUtil.a(this.user, param.user)) ||
                (!JceUtil.a(this.ip, param.ip)) ||
                (!JceUtil.a(this.reqSerialNum, param.reqSerialNum)) ||
                (!JceUtil.a(this.requestSource, param.requestSource)) ||
                (!JceUtil.a(this.reqInterface, param.reqInterface)) ||
                (!JceUtil.a(this.appVersion, param.appVersion)) ||
                (!JceUtil.a(this.deviceType, param.deviceType)) ||
                (!JceUtil.a(this.packageName, param.packageName)) ||
                (!JceUtil.a(this.deviceInfo, param.deviceInfo)) ||
                (!JceUtil.a(this.imei, param.imei)) ||
                (!JceUtil.a(this.mac, param.mac)) ||
                (!JceUtil.a(this.versionCode, param.versionCode)) ||
                (!JceUtil.a(this.apiVersionCode, param.apiVersionCode)));
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimosailactivity.BaseParam";
    }

    /**
     * Passes the thirteen fields through JceUtil.a in the same order equals compares them, then
     * folds the results with Arrays.hashCode, so both the values and their order affect the hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.a(this.user), JceUtil.a(this.ip), JceUtil.a(this.reqSerialNum), JceUtil.a(this.requestSource), JceUtil.a(this.reqInterface), JceUtil.a(this.appVersion), JceUtil.a(this.deviceType), JceUtil.a(this.packageName), JceUtil.a(this.deviceInfo), JceUtil.a(this.imei), JceUtil.a(this.mac), JceUtil.a(this.versionCode), JceUtil.a(this.apiVersionCode) });
    }

    /**
     * Zero tells Android that the Parcel content holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns what super.clone yields; if it throws CloneNotSupportedException the exception is
     * swallowed and null is returned, so callers must handle null.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        }
        catch (CloneNotSupportedException e) {}
        return copy;
    }

    /**
     * The numbers 0 to 12 used here must match the numbers readFrom uses for the same fields;
     * changing one side alone would send a value into the wrong field on read.
     */
    public void writeTo(JceOutputStream stream) {
        // Null object fields are skipped and take no number in the output, while deviceType and
        // versionCode are ints and are always written.
        if (this.user != null) {
            stream.a(this.user, 0);
        }
        if (this.ip != null) {
            stream.c(this.ip, 1);
        }
        if (this.reqSerialNum != null) {
            stream.c(this.reqSerialNum, 2);
        }
        if (this.requestSource != null) {
            stream.c(this.requestSource, 3);
        }
        if (this.reqInterface != null) {
            stream.c(this.reqInterface, 4);
        }
        if (this.appVersion != null) {
            stream.c(this.appVersion, 5);
        }
        // Written with no condition, so a zero deviceType still appears under number 6.
        stream.a(this.deviceType, 6);
        if (this.packageName != null) {
            stream.c(this.packageName, 7);
        }
        if (this.deviceInfo != null) {
            stream.c(this.deviceInfo, 8);
        }
        if (this.imei != null) {
            stream.c(this.imei, 9);
        }
        if (this.mac != null) {
            stream.c(this.mac, 10);
        }
        stream.a(this.versionCode, 11);
        if (this.apiVersionCode != null) {
            stream.c(this.apiVersionCode, 12);
        }
    }

    /**
     * Differs from fullClassName, which returns the Java package path; this returns a shorter
     * dotted label.
     */
    public String className() {
        return "NimoSailActivity.BaseParam";
    }

    /**
     * Reads the fields in the same numbered order writeTo wrote them, and each setter replaces the
     * current value with what the stream call returns.
     */
    public void readFrom(JceInputStream stream) {
        // Created once, on the first read by any instance, and reused by every later read.
        if (cache_user == null) {
            cache_user = new User();
        }
        setUser((User)stream.b(cache_user, 0, false));
        setIp(stream.a(1, false));
        setReqSerialNum(stream.a(2, false));
        setRequestSource(stream.a(3, false));
        setReqInterface(stream.a(4, false));
        setAppVersion(stream.a(5, false));
        setDeviceType(stream.a(this.deviceType, 6, false));
        setPackageName(stream.a(7, false));
        setDeviceInfo(stream.a(8, false));
        setImei(stream.a(9, false));
        setMac(stream.a(10, false));
        setVersionCode(stream.a(this.versionCode, 11, false));
        setApiVersionCode(stream.a(12, false));
    }

    /**
     * Hands each field, labelled with its name, to one JceDisplayer built for builder and level,
     * in the same order that writeTo uses.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.user, "user");
        displayer.a(this.ip, "ip");
        displayer.a(this.reqSerialNum, "reqSerialNum");
        displayer.a(this.requestSource, "requestSource");
        displayer.a(this.reqInterface, "reqInterface");
        displayer.a(this.appVersion, "appVersion");
        displayer.a(this.deviceType, "deviceType");
        displayer.a(this.packageName, "packageName");
        displayer.a(this.deviceInfo, "deviceInfo");
        displayer.a(this.imei, "imei");
        displayer.a(this.mac, "mac");
        displayer.a(this.versionCode, "versionCode");
        displayer.a(this.apiVersionCode, "apiVersionCode");
    }

    /**
     * flags is unused; the object goes into the Parcel as the single byte array that writeTo
     * produced, which is the form CREATOR expects to read.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }
}
