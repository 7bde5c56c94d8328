package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Request with base parameters, a region code and an app language. These are numbered 0, 1 and 2,
 * and writeTo and readFrom must both use those numbers.
 */
public class HomeActivityReq
  extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Created once, on the first readFrom, and shared across instances. It is handed to the stream
   * read call for field 0.
   */
  static BaseParam cache_baseParam;
  public static final Parcelable.Creator<HomeActivityReq> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel paramAnonymousParcel)
    {
      return parseParcel(paramAnonymousParcel);
    }
    
    public Object[] newArray(int paramAnonymousInt)
    {
      return createArray(paramAnonymousInt);
    }
    
    public HomeActivityReq[] createArray(int paramAnonymousInt)
    {
      return new HomeActivityReq[paramAnonymousInt];
    }
    
    public HomeActivityReq parseParcel(Parcel paramAnonymousParcel)
    {
      byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
      JceInputStream localJceInputStream = new JceInputStream();
      localJceInputStream.a(arrayOfByte);
      HomeActivityReq localHomeActivityReq = new HomeActivityReq();
      localHomeActivityReq.readFrom(localJceInputStream);
      return localHomeActivityReq;
    }
  };
  public int appLanguage = 0;
  public BaseParam baseParam = null;
  public String regionCountryCode = "";
  
  public HomeActivityReq()
  {
    setBaseParam(this.baseParam);
    setRegionCountryCode(this.regionCountryCode);
    setAppLanguage(this.appLanguage);
  }
  
  /**
   * Argument order is baseParam, regionCountryCode, appLanguage. This differs from the field
   * declaration order above.
   */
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
    Object localObject = null;
    try
    {
      localObject = super.clone();
    }
    catch (CloneNotSupportedException localCloneNotSupportedException) {}
    return localObject;
  }
  
  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.a(this.baseParam, "baseParam");
    localJceDisplayer.a(this.regionCountryCode, "regionCountryCode");
    localJceDisplayer.a(this.appLanguage, "appLanguage");
  }
  
  public boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if ((paramObject == null) || (getClass() != paramObject.getClass())) {
      return false;
    }
    paramObject = (HomeActivityReq)paramObject;
    // Checks the same three fields that hashCode combines. Adding a field to one without the other
    // breaks hashing of equal objects.
    return (JceUtil.a(this.baseParam, ((HomeActivityReq)paramObject).baseParam)) && (JceUtil.a((Object)this.regionCountryCode, (Object)((HomeActivityReq)paramObject).regionCountryCode)) && (JceUtil.a(this.appLanguage, ((HomeActivityReq)paramObject).appLanguage));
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
    return Arrays.hashCode(new int[] { JceUtil.a(this.baseParam), JceUtil.a(this.regionCountryCode), JceUtil.a(this.appLanguage) });
  }
  
  /**
   * Field numbers here must mirror writeTo. A mismatch leaves fields at their defaults or
   * misplaced after a parcel round trip.
   */
  public void readFrom(JceInputStream paramJceInputStream)
  {
    if (cache_baseParam == null) {
      cache_baseParam = new BaseParam();
    }
    setBaseParam((BaseParam)paramJceInputStream.b(cache_baseParam, 0, false));
    setRegionCountryCode(paramJceInputStream.a(1, false));
    setAppLanguage(paramJceInputStream.a(this.appLanguage, 2, false));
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
  
  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    // A null baseParam or regionCountryCode is skipped. appLanguage is always written, even when
    // zero.
    if (this.baseParam != null) {
      paramJceOutputStream.a(this.baseParam, 0);
    }
    if (this.regionCountryCode != null) {
      paramJceOutputStream.c(this.regionCountryCode, 1);
    }
    paramJceOutputStream.a(this.appLanguage, 2);
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    // The parcel carries only these encoded bytes, and CREATOR rebuilds a fresh instance from
    // them.
    JceOutputStream localJceOutputStream = new JceOutputStream();
    writeTo(localJceOutputStream);
    paramParcel.writeByteArray(localJceOutputStream.b());
  }
}
