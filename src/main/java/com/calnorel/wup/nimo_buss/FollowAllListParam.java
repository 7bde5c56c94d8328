/*
 * Carries the parameters for a full follow-list request and converts them to and from Jce streams
 * and Android Parcels. The parameters are a nested BaseParam, a language id, a refreshCache value,
 * a country code and a device type. Parcel handling goes through the Jce form: writeToParcel
 * stores writeTo's output as one byte array, and CREATOR feeds that array to readFrom on a new
 * instance. readFrom depends on a static BaseParam prototype that is created on first use and
 * reused by every later call.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FollowAllListParam extends JceStruct
implements Parcelable, Cloneable
{
  /**
   * Class-wide BaseParam handed to the stream when reading number 0. It is created lazily in
   * readFrom and never replaced afterwards.
   */
  static BaseParam cache_baseParam;
  /**
   * Null by default; while it is null, writeTo leaves out number 0 entirely.
   */
  public BaseParam baseParam = null;

  public int languageId = 0;

  public int refreshCache = 0;

  public String countryCode = "";

  public int deviceType = 0;

  public static final Creator<FollowAllListParam> CREATOR = new Creator()
  {
    public Object createFromParcel(Parcel parcel)
    {
      return readFollowAllListParam(parcel);
    }

    public Object[] newArray(int size)
    {
      return createFollowAllListParamArray(size);
    }

    // The parcel must come from writeToParcel, holding the Jce form as one byte array, which is
    // decoded into a new instance.
    public FollowAllListParam readFollowAllListParam(Parcel parcel) {
      byte[] b = parcel.createByteArray();
      JceInputStream jceis = new JceInputStream();
      jceis.a(b);
      FollowAllListParam list = new FollowAllListParam();
      list.readFrom(jceis);
      return list;
    }

    public FollowAllListParam[] createFollowAllListParamArray(int size) {
      return new FollowAllListParam[size];
    }
  };

  /**
   * Setters receive the fields' own initial values, so a new instance has a null baseParam, zero
   * ints and an empty countryCode.
   */
  public FollowAllListParam()
  {
    setBaseParam(this.baseParam);
    setLanguageId(this.languageId);
    setRefreshCache(this.refreshCache);
    setCountryCode(this.countryCode);
    setDeviceType(this.deviceType);
  }

  public FollowAllListParam(BaseParam baseParam, int languageId, int refreshCache, String countryCode, int deviceType)
  {
    setBaseParam(baseParam);
    setLanguageId(languageId);
    setRefreshCache(refreshCache);
    setCountryCode(countryCode);
    setDeviceType(deviceType);
  }

  public String className()
  {
    return "NimoBuss.FollowAllListParam";
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.FollowAllListParam";
  }

  public BaseParam getBaseParam()
  {
    return this.baseParam;
  }

  public void setBaseParam(BaseParam baseParam)
  {
    this.baseParam = baseParam;
  }

  public int getLanguageId()
  {
    return this.languageId;
  }

  public void setLanguageId(int languageId)
  {
    this.languageId = languageId;
  }

  public int getRefreshCache()
  {
    return this.refreshCache;
  }

  public void setRefreshCache(int refreshCache)
  {
    this.refreshCache = refreshCache;
  }

  public String getCountryCode()
  {
    return this.countryCode;
  }

  public void setCountryCode(String countryCode)
  {
    this.countryCode = countryCode;
  }

  public int getDeviceType()
  {
    return this.deviceType;
  }

  public void setDeviceType(int deviceType)
  {
    this.deviceType = deviceType;
  }

  /**
   * Identity gives true; null or a different runtime class gives false. Otherwise the five fields
   * are passed pairwise to JceUtil.a, and all five must pass.
   */
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((null == other) || (getClass() != other.getClass())) {
      return false;
    }
    FollowAllListParam that = (FollowAllListParam)other;
    return (JceUtil.a(this.baseParam, that.baseParam)) && (JceUtil.a(this.languageId, that.languageId)) && (JceUtil.a(this.refreshCache, that.refreshCache)) && (JceUtil.a(this.countryCode, that.countryCode)) && (JceUtil.a(this.deviceType, that.deviceType));
  }

  /**
   * One int per field, in equals order, combined by Arrays.hashCode; keep both methods in step
   * when fields change.
   */
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.a(this.baseParam), JceUtil.a(this.languageId), JceUtil.a(this.refreshCache), JceUtil.a(this.countryCode), JceUtil.a(this.deviceType) });
  }

  public int describeContents()
  {
    return 0;
  }

  /**
   * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
   * returned.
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
   * languageId, refreshCache and deviceType are always written, under 1, 2 and 4. baseParam (0)
   * and countryCode (3) are written only when non-null. The numbers must stay equal to those in
   * readFrom.
   */
  public void writeTo(JceOutputStream jceos)
  {
    if (null != this.baseParam)
      jceos.a(this.baseParam, 0);
    jceos.a(this.languageId, 1);
    jceos.a(this.refreshCache, 2);
    if (null != this.countryCode)
      jceos.c(this.countryCode, 3);
    jceos.a(this.deviceType, 4);
  }

  public void readFrom(JceInputStream jceis)
  {
    // shared prototype that tells the stream which struct type to decode
    if (cache_baseParam == null)
      cache_baseParam = new BaseParam();
    setBaseParam((BaseParam)jceis.b(cache_baseParam, 0, false));
    // The numeric reads pass the field's current value along with the number; on an instance built
    // by CREATOR those values are 0.
    setLanguageId(jceis.a(this.languageId, 1, false));
    setRefreshCache(jceis.a(this.refreshCache, 2, false));
    setCountryCode(jceis.a(3, false));
    setDeviceType(jceis.a(this.deviceType, 4, false));
  }

  public void display(StringBuilder sb, int level)
  {
    JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
    jceDisplayer.a(this.baseParam, "baseParam");
    jceDisplayer.a(this.languageId, "languageId");
    jceDisplayer.a(this.refreshCache, "refreshCache");
    jceDisplayer.a(this.countryCode, "countryCode");
    jceDisplayer.a(this.deviceType, "deviceType");
  }

  /**
   * flags is ignored; the Jce output of writeTo becomes the single byte array that CREATOR reads
   * back.
   */
  public void writeToParcel(Parcel dest, int flags)
  {
    JceOutputStream jceos = new JceOutputStream();
    writeTo(jceos);
    dest.writeByteArray(jceos.b());
  }
}
