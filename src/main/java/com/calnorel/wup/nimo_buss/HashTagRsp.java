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
 * Id and name pair for one hashtag, numbered 0 and 1 when encoded. HashTagList holds a list of
 * these.
 */
public class HashTagRsp
  extends JceStruct
  implements Parcelable, Cloneable
{
  public static final Parcelable.Creator<HashTagRsp> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel paramAnonymousParcel)
    {
      return parseParcel(paramAnonymousParcel);
    }
    
    public Object[] newArray(int paramAnonymousInt)
    {
      return createArray(paramAnonymousInt);
    }
    
    public HashTagRsp[] createArray(int paramAnonymousInt)
    {
      return new HashTagRsp[paramAnonymousInt];
    }
    
    public HashTagRsp parseParcel(Parcel paramAnonymousParcel)
    {
      byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
      JceInputStream localJceInputStream = new JceInputStream();
      localJceInputStream.a(arrayOfByte);
      HashTagRsp localHashTagRsp = new HashTagRsp();
      localHashTagRsp.readFrom(localJceInputStream);
      return localHashTagRsp;
    }
  };
  /**
   * Defaults are empty strings, but the setters accept null. writeTo then omits that field.
   */
  public String hashTagId = "";
  public String hashTagName = "";
  
  public HashTagRsp()
  {
    setHashTagId(this.hashTagId);
    setHashTagName(this.hashTagName);
  }
  
  public HashTagRsp(String hashTagId, String hashTagName)
  {
    setHashTagId(hashTagId);
    setHashTagName(hashTagName);
  }
  
  public String className()
  {
    return "NimoBuss.HashTagRsp";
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
    localJceDisplayer.a(this.hashTagId, "hashTagId");
    localJceDisplayer.a(this.hashTagName, "hashTagName");
  }
  
  public boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    // Uses getClass, so a HashTagVo with the same id and name is never equal to this object.
    if ((paramObject == null) || (getClass() != paramObject.getClass())) {
      return false;
    }
    paramObject = (HashTagRsp)paramObject;
    return (JceUtil.a((Object)this.hashTagId, (Object)((HashTagRsp)paramObject).hashTagId)) && (JceUtil.a((Object)this.hashTagName, (Object)((HashTagRsp)paramObject).hashTagName));
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.HashTagRsp";
  }
  
  public String getHashTagId()
  {
    return this.hashTagId;
  }
  
  public String getHashTagName()
  {
    return this.hashTagName;
  }
  
  public int hashCode()
  {
    // Covers the same two fields as equals, so equal objects give equal hashes.
    return Arrays.hashCode(new int[] { JceUtil.a(this.hashTagId), JceUtil.a(this.hashTagName) });
  }
  
  /**
   * Numbers 0 and 1 must stay paired with writeTo. Swapping either side exchanges id and name
   * after a parcel round trip.
   */
  public void readFrom(JceInputStream paramJceInputStream)
  {
    setHashTagId(paramJceInputStream.a(0, false));
    setHashTagName(paramJceInputStream.a(1, false));
  }
  
  public void setHashTagId(String hashTagId)
  {
    this.hashTagId = hashTagId;
  }
  
  public void setHashTagName(String hashTagName)
  {
    this.hashTagName = hashTagName;
  }
  
  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    if (this.hashTagId != null) {
      paramJceOutputStream.c(this.hashTagId, 0);
    }
    if (this.hashTagName != null) {
      paramJceOutputStream.c(this.hashTagName, 1);
    }
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    // The parcel holds only the encoded bytes, so any state outside writeTo is lost when the
    // object is passed on.
    JceOutputStream localJceOutputStream = new JceOutputStream();
    writeTo(localJceOutputStream);
    paramParcel.writeByteArray(localJceOutputStream.b());
  }
}
