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
 * Same shape as HashTagRsp: id under number 0 and name under number 1. The two classes are
 * separate types and never compare equal.
 */
public class HashTagVo
  extends JceStruct
  implements Parcelable, Cloneable
{
  public static final Parcelable.Creator<HashTagVo> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel paramAnonymousParcel)
    {
      return parseParcel(paramAnonymousParcel);
    }
    
    public Object[] newArray(int paramAnonymousInt)
    {
      return createArray(paramAnonymousInt);
    }
    
    public HashTagVo[] createArray(int paramAnonymousInt)
    {
      return new HashTagVo[paramAnonymousInt];
    }
    
    public HashTagVo parseParcel(Parcel paramAnonymousParcel)
    {
      byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
      JceInputStream localJceInputStream = new JceInputStream();
      localJceInputStream.a(arrayOfByte);
      HashTagVo localHashTagVo = new HashTagVo();
      localHashTagVo.readFrom(localJceInputStream);
      return localHashTagVo;
    }
  };
  /**
   * Starts as empty strings, but null can be set later. A null field is skipped by writeTo and not
   * encoded.
   */
  public String hashTagId = "";
  public String hashTagName = "";
  
  public HashTagVo()
  {
    setHashTagId(this.hashTagId);
    setHashTagName(this.hashTagName);
  }
  
  public HashTagVo(String hashTagId, String hashTagName)
  {
    setHashTagId(hashTagId);
    setHashTagName(hashTagName);
  }
  
  public String className()
  {
    return "NimoBuss.HashTagVo";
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
    // getClass equality keeps a HashTagRsp, or any subclass, from ever equalling this object.
    if ((paramObject == null) || (getClass() != paramObject.getClass())) {
      return false;
    }
    paramObject = (HashTagVo)paramObject;
    return (JceUtil.a((Object)this.hashTagId, (Object)((HashTagVo)paramObject).hashTagId)) && (JceUtil.a((Object)this.hashTagName, (Object)((HashTagVo)paramObject).hashTagName));
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.HashTagVo";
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
    // Built from the same two fields as equals. A field added to one must be added to the other.
    return Arrays.hashCode(new int[] { JceUtil.a(this.hashTagId), JceUtil.a(this.hashTagName) });
  }
  
  public void readFrom(JceInputStream paramJceInputStream)
  {
    // Must read the same numbers writeTo uses. Otherwise id and name swap or come back missing
    // after unparcelling.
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
    // Only what writeTo encodes survives the parcel. parseParcel rebuilds the object from these
    // bytes.
    JceOutputStream localJceOutputStream = new JceOutputStream();
    writeTo(localJceOutputStream);
    paramParcel.writeByteArray(localJceOutputStream.b());
  }
}
