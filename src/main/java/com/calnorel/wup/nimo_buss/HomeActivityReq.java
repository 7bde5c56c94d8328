/*
 * Request body holding base parameters, a region country code and an app language number. It is
 * encoded as a JceStruct under numbers 0, 1 and 2 and moved through Parcels as those encoded
 * bytes. readFrom and writeTo must agree on each field's number. cache_baseParam is a shared
 * BaseParam template created on the first readFrom and reused afterwards.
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

public class HomeActivityReq
  extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Static, so every instance's readFrom hands the same BaseParam object to the stream as a
   * template.
   */
  static BaseParam cache_baseParam;
  public static final Parcelable.Creator<HomeActivityReq> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel parcel)
    {
      return parseParcel(parcel);
    }
    
    public Object[] newArray(int size)
    {
      return createArray(size);
    }
    
    public HomeActivityReq[] createArray(int size)
    {
      return new HomeActivityReq[size];
    }
    
    // Decodes the single byte array from writeToParcel into a new instance through readFrom.
    public HomeActivityReq parseParcel(Parcel parcel)
    {
      byte[] arrayOfByte = parcel.createByteArray();
      JceInputStream jceInputStream = new JceInputStream();
      jceInputStream.a(arrayOfByte);
      HomeActivityReq homeActivityReq = new HomeActivityReq();
      homeActivityReq.readFrom(jceInputStream);
      return homeActivityReq;
    }
  };
  /**
   * Written by writeTo on every call, including the default 0.
   */
  public int appLanguage = 0;
  public BaseParam baseParam = null;
  public String regionCountryCode = "";
  
  /**
   * Feeds the initializers back through the setters, leaving baseParam null, regionCountryCode
   * empty and appLanguage at 0.
   */
  public HomeActivityReq()
  {
    setBaseParam(this.baseParam);
    setRegionCountryCode(this.regionCountryCode);
    setAppLanguage(this.appLanguage);
  }
  
  public HomeActivityReq(BaseParam baseParam, String regionCountryCode, int appLanguage)
  {
    setBaseParam(baseParam);
    setRegionCountryCode(regionCountryCode);
    setAppLanguage(appLanguage);
  }
  
  public String className()
  {
    return "NimoBuss.HomeActivityReq";
  }
  
  public Object clone()
  {
    Object object = null;
    try
    {
      // A CloneNotSupportedException from the superclass makes this return null.
      object = super.clone();
    }
    catch (CloneNotSupportedException e) {}
    return object;
  }
  
  public void display(StringBuilder sb, int level)
  {
    JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
    jceDisplayer.a(this.baseParam, "baseParam");
    jceDisplayer.a(this.regionCountryCode, "regionCountryCode");
    jceDisplayer.a(this.appLanguage, "appLanguage");
  }
  
  public boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }
    if ((obj == null) || (getClass() != obj.getClass())) {
      return false;
    }
    obj = (HomeActivityReq)obj;
    // Compares baseParam, then regionCountryCode, then appLanguage, and the first mismatch ends
    // the check.
    return (JceUtil.a(this.baseParam, ((HomeActivityReq)obj).baseParam)) && (JceUtil.a(this.regionCountryCode, ((HomeActivityReq)obj).regionCountryCode)) && (JceUtil.a(this.appLanguage, ((HomeActivityReq)obj).appLanguage));
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.HomeActivityReq";
  }
  
  public int getAppLanguage()
  {
    return this.appLanguage;
  }
  
  public BaseParam getBaseParam()
  {
    return this.baseParam;
  }
  
  public String getRegionCountryCode()
  {
    return this.regionCountryCode;
  }
  
  public int hashCode()
  {
    // Hashes the same three fields that equals compares, so equal requests hash alike.
    return Arrays.hashCode(new int[] { JceUtil.a(this.baseParam), JceUtil.a(this.regionCountryCode), JceUtil.a(this.appLanguage) });
  }
  
  public void readFrom(JceInputStream jceInputStream)
  {
    // Built only when still null, then kept for all later reads by any instance.
    if (cache_baseParam == null) {
      cache_baseParam = new BaseParam();
    }
    setBaseParam((BaseParam)jceInputStream.b(cache_baseParam, 0, false));
    setRegionCountryCode(jceInputStream.a(1, false));
    // Passes the current appLanguage along with number 2. For a fresh instance that value is 0.
    setAppLanguage(jceInputStream.a(this.appLanguage, 2, false));
  }
  
  public void setAppLanguage(int appLanguage)
  {
    this.appLanguage = appLanguage;
  }
  
  public void setBaseParam(BaseParam baseParam)
  {
    this.baseParam = baseParam;
  }
  
  public void setRegionCountryCode(String regionCountryCode)
  {
    this.regionCountryCode = regionCountryCode;
  }
  
  public void writeTo(JceOutputStream jceOutputStream)
  {
    // baseParam and regionCountryCode are dropped from the output while null. For example, a
    // request built with both null encodes only appLanguage under number 2.
    if (this.baseParam != null) {
      jceOutputStream.a(this.baseParam, 0);
    }
    if (this.regionCountryCode != null) {
      jceOutputStream.c(this.regionCountryCode, 1);
    }
    jceOutputStream.a(this.appLanguage, 2);
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  /**
   * The writeTo output becomes one byte array in the parcel, which CREATOR reads back whole.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream jceOutputStream = new JceOutputStream();
    writeTo(jceOutputStream);
    parcel.writeByteArray(jceOutputStream.b());
  }
}
