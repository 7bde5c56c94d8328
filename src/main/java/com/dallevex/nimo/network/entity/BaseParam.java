/*
 * Holds fourteen client and device fields as a JceStruct. writeTo emits each field under a fixed
 * tag from 0 to 13, skipping null references, and readFrom fills the fields back through their
 * setters using the same tags. The object is Parcelable by storing its whole Jce form as one byte
 * array, which CREATOR decodes into a fresh instance. equals, hashCode and display all cover the
 * same fourteen fields. Adding a field therefore means giving it a new tag and updating writeTo,
 * readFrom, equals, hashCode and display together.
 */
package com.dallevex.nimo.network.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BaseParam extends JceStruct implements Parcelable, Cloneable {

  /**
   * Static and shared by every instance. readFrom creates it on first use and passes it with tag 0
   * on every read.
   */
  static UserId cache_userId;
  /**
   * Defaults to null, and writeTo skips tag 0 while it is null. The string fields default to ""
   * and are written unless set to null.
   */
  public UserId userId = null;
  //用户ip
  public String ip = "";
  //网络事务串号
  public String reqSerialNum = "";
  //请求来源
  public String requestSource = "";
  //调用的接口
  public String reqInterface = "";
  //app 版本号
  public String appVersion = "";
  //设备类型
  public int    deviceType  = 0;
  //包名
  public String packageName = "";
  //设备信息
  public String deviceInfo  = "";
  //设备IMEI
  public String imei        = "";
  /**
   * Tag 10. Like the other strings, it is omitted from the written form when null.
   */
  public String mac         = "";
  //构建版本号
  public int    versionCode = 0;
  /**
   * A String at tag 12, unlike versionCode, which is an int at tag 11.
   */
  public String apiVersionCode = "";
  //设备id
  public String deviceId       = "";

  /**
   * Each field is assigned directly and then again through its setter. The setters are plain
   * assignments, so the result equals the field initializers: null userId, "" strings and 0 ints.
   */
  public BaseParam() {
    this.userId = null;
    this.setUserId(userId);
    this.ip = "";
    this.setIp(ip);
    this.reqSerialNum = "";
    this.setReqSerialNum(reqSerialNum);
    this.requestSource = "";
    this.setRequestSource(requestSource);
    this.reqInterface = "";
    this.setReqInterface(reqInterface);
    this.appVersion = "";
    this.setAppVersion(appVersion);
    this.deviceType = 0;
    this.setDeviceType(deviceType);
    this.packageName = "";
    this.setPackageName(packageName);
    this.deviceInfo = "";
    this.setDeviceInfo(deviceInfo);
    this.imei = "";
    this.setImei(imei);
    this.mac = "";
    this.setMac(mac);
    this.versionCode = 0;
    this.setVersionCode(versionCode);
    this.apiVersionCode = "";
    this.setApiVersionCode(apiVersionCode);
    this.deviceId = "";
    this.setDeviceId(deviceId);
  }

  /**
   * Stores the arguments as given. Null strings are kept and later skipped by writeTo.
   */
  public BaseParam(UserId userId, String ip, String reqSerialNum, String requestSource,
                   String reqInterface, String appVersion, int deviceType, String packageName,
                   String deviceInfo, String imei, String mac, int versionCode,
                   String apiVersionCode, String deviceId) {
    this.userId = userId;
    this.setUserId(userId);
    this.ip = ip;
    this.setIp(ip);
    this.reqSerialNum = reqSerialNum;
    this.setReqSerialNum(reqSerialNum);
    this.requestSource = requestSource;
    this.setRequestSource(requestSource);
    this.reqInterface = reqInterface;
    this.setReqInterface(reqInterface);
    this.appVersion = appVersion;
    this.setAppVersion(appVersion);
    this.deviceType = deviceType;
    this.setDeviceType(deviceType);
    this.packageName = packageName;
    this.setPackageName(packageName);
    this.deviceInfo = deviceInfo;
    this.setDeviceInfo(deviceInfo);
    this.imei = imei;
    this.setImei(imei);
    this.mac = mac;
    this.setMac(mac);
    this.versionCode = versionCode;
    this.setVersionCode(versionCode);
    this.apiVersionCode = apiVersionCode;
    this.setApiVersionCode(apiVersionCode);
    this.deviceId = deviceId;
    this.setDeviceId(deviceId);
  }

  public UserId getUserId() {
    return this.userId;
  }

  public void setUserId(UserId userId) {
    this.userId = userId;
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

  public String getDeviceId() {
    return this.deviceId;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  /**
   * Requires the exact same class, so a subclass instance never equals a BaseParam. Fields are
   * compared in tag order, stopping at the first mismatch.
   */
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BaseParam r = (BaseParam) o;
    return JceUtil.a(userId, r.userId)
        && JceUtil.a((Object) ip, (Object) r.ip)
        && JceUtil.a((Object) reqSerialNum, (Object) r.reqSerialNum)
        && JceUtil.a((Object) requestSource, (Object) r.requestSource)
        && JceUtil.a((Object) reqInterface, (Object) r.reqInterface)
        && JceUtil.a((Object) appVersion, (Object) r.appVersion)
        && JceUtil.a(deviceType, r.deviceType)
        && JceUtil.a((Object) packageName, (Object) r.packageName)
        && JceUtil.a((Object) deviceInfo, (Object) r.deviceInfo)
        && JceUtil.a((Object) imei, (Object) r.imei)
        && JceUtil.a((Object) mac, (Object) r.mac)
        && JceUtil.a(versionCode, r.versionCode)
        && JceUtil.a((Object) apiVersionCode, (Object) r.apiVersionCode)
        && JceUtil.a((Object) deviceId, (Object) r.deviceId);
  }

  /**
   * Builds one int per field, for the same fourteen fields that equals compares, and combines them
   * with Arrays.hashCode.
   */
  public int hashCode() {
    return Arrays.hashCode(new int[]{JceUtil.a(userId), JceUtil.a(ip), JceUtil.a(reqSerialNum), JceUtil
        .a(requestSource), JceUtil.a(reqInterface), JceUtil.a(appVersion),
        JceUtil.a(deviceType), JceUtil.a(packageName), JceUtil.a(deviceInfo),
        JceUtil.a(imei), JceUtil.a(mac), JceUtil.a(versionCode), JceUtil
        .a(apiVersionCode), JceUtil.a(deviceId)});
  }

  /**
   * Returns null if super.clone throws CloneNotSupportedException, so callers must check for null.
   */
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      return null;
    }
  }

  /**
   * Tag numbers must match readFrom. Changing one makes data written by older code read into the
   * wrong field.
   */
  public void writeTo(JceOutputStream _os) {
    if (null != userId) {
      _os.a(userId, 0);
    }
    if (null != ip) {
      _os.c(ip, 1);
    }
    if (null != reqSerialNum) {
      _os.c(reqSerialNum, 2);
    }
    if (null != requestSource) {
      _os.c(requestSource, 3);
    }
    if (null != reqInterface) {
      _os.c(reqInterface, 4);
    }
    if (null != appVersion) {
      _os.c(appVersion, 5);
    }
    // The int fields at tags 6 and 11 have no null check and are passed on every write.
    _os.a(deviceType, 6);
    if (null != packageName) {
      _os.c(packageName, 7);
    }
    if (null != deviceInfo) {
      _os.c(deviceInfo, 8);
    }
    if (null != imei) {
      _os.c(imei, 9);
    }
    if (null != mac) {
      _os.c(mac, 10);
    }
    _os.a(versionCode, 11);
    if (null != apiVersionCode) {
      _os.c(apiVersionCode, 12);
    }
    if (null != deviceId) {
      _os.c(deviceId, 13);
    }
  }

  /**
   * Each value goes through its setter. deviceType and versionCode pass their current field values
   * along with their tags.
   */
  public void readFrom(JceInputStream _is) {
    if (null == cache_userId) {
      cache_userId = new UserId();
    }
    // The shared cache_userId instance is passed with tag 0 and the result is cast back to UserId.
    this.setUserId((UserId) _is.b(cache_userId, 0, false));
    this.setIp(_is.a(1, false));
    this.setReqSerialNum(_is.a(2, false));
    this.setRequestSource(_is.a(3, false));
    this.setReqInterface(_is.a(4, false));
    this.setAppVersion(_is.a(5, false));
    this.setDeviceType(_is.a(deviceType, 6, false));
    this.setPackageName(_is.a(7, false));
    this.setDeviceInfo(_is.a(8, false));
    this.setImei(_is.a(9, false));
    this.setMac(_is.a(10, false));
    this.setVersionCode(_is.a(versionCode, 11, false));
    this.setApiVersionCode(_is.a(12, false));
    this.setDeviceId(_is.a(13, false));
  }

  /**
   * Lists the fields in tag order under their Java names.
   */
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.a(userId, "userId");
    _ds.a(ip, "ip");
    _ds.a(reqSerialNum, "reqSerialNum");
    _ds.a(requestSource, "requestSource");
    _ds.a(reqInterface, "reqInterface");
    _ds.a(appVersion, "appVersion");
    _ds.a(deviceType, "deviceType");
    _ds.a(packageName, "packageName");
    _ds.a(deviceInfo, "deviceInfo");
    _ds.a(imei, "imei");
    _ds.a(mac, "mac");
    _ds.a(versionCode, "versionCode");
    _ds.a(apiVersionCode, "apiVersionCode");
    _ds.a(deviceId, "deviceId");
  }

  /**
   * The parcel holds a single byte array taken from the Jce stream after writeTo, not one entry
   * per field, so createBaseParam must read it back as one byte array.
   */
  @Override public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream _os = new JceOutputStream();
    writeTo(_os);
    parcel.writeByteArray(_os.b());
  }

  @Override public int describeContents() {
    return 0;
  }

  public String className() {
    return "NimoBuss.BaseParam";
  }

  public String fullClassName() {
    return "com.calnorel.wup.nimo_buss.BaseParam";
  }

  /**
   * Parcel round trip: writeToParcel stores the Jce bytes, and createFromParcel rebuilds the
   * object from them.
   */
  public static final Parcelable.Creator<BaseParam> CREATOR = new Parcelable.Creator<BaseParam>() {

    public BaseParam createBaseParam(Parcel paramParcel) {
      byte[] bytes = paramParcel.createByteArray();
      JceInputStream _is = new JceInputStream();
      _is.a(bytes);
      // Starts from the no-argument defaults, so any tag absent from the bytes leaves that field
      // as its readFrom result over those defaults.
      BaseParam baseParam = new BaseParam();
      baseParam.readFrom(_is);
      return baseParam;
    }

    // The array holds only nulls; Parcel fills its elements.
    public BaseParam[] createBaseParamArray(int size) {
      return new BaseParam[size];
    }

    @Override public BaseParam createFromParcel(Parcel paramParcel) {
      return createBaseParam(paramParcel);
    }

    @Override public BaseParam[] newArray(int size) {
      return createBaseParamArray(size);
    }
  };
}
