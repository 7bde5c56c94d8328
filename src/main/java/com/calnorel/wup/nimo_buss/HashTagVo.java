/*
 * Same two-string shape as HashTagRsp, with the id at number 0 and the name at number 1, and the
 * same read, write and Parcel logic. writeToParcel encodes through writeTo into one byte array,
 * and CREATOR decodes that array into a new instance. Only the names returned by className and
 * fullClassName differ, and equals compares classes, so instances of the two types never match.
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

public class HashTagVo
  extends JceStruct
  implements Parcelable, Cloneable
{
  public static final Parcelable.Creator<HashTagVo> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel parcel)
    {
      return parseParcel(parcel);
    }
    
    public Object[] newArray(int size)
    {
      return createArray(size);
    }
    
    public HashTagVo[] createArray(int size)
    {
      return new HashTagVo[size];
    }
    
    // Takes the one byte array stored by writeToParcel, loads it into a new stream and lets
    // readFrom fill a fresh instance.
    public HashTagVo parseParcel(Parcel parcel)
    {
      byte[] arrayOfByte = parcel.createByteArray();
      JceInputStream jceInputStream = new JceInputStream();
      jceInputStream.a(arrayOfByte);
      HashTagVo hashTagVo = new HashTagVo();
      hashTagVo.readFrom(jceInputStream);
      return hashTagVo;
    }
  };
  public String hashTagId = "";
  public String hashTagName = "";
  
  /**
   * Re-applies the empty-string initializers through the setters, so a default instance holds two
   * empty strings.
   */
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
    Object object = null;
    try
    {
      // If the superclass throws CloneNotSupportedException, the exception is swallowed and null
      // comes back.
      object = super.clone();
    }
    catch (CloneNotSupportedException e) {}
    return object;
  }
  
  public void display(StringBuilder sb, int level)
  {
    JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
    jceDisplayer.a(this.hashTagId, "hashTagId");
    jceDisplayer.a(this.hashTagName, "hashTagName");
  }
  
  public boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }
    if ((obj == null) || (getClass() != obj.getClass())) {
      return false;
    }
    obj = (HashTagVo)obj;
    // Both fields go through JceUtil, and a mismatch on the id skips the name comparison.
    return (JceUtil.a(this.hashTagId, ((HashTagVo)obj).hashTagId)) && (JceUtil.a(this.hashTagName, ((HashTagVo)obj).hashTagName));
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
    // Combines the hashes of the two fields that equals compares, keeping the two methods
    // consistent.
    return Arrays.hashCode(new int[] { JceUtil.a(this.hashTagId), JceUtil.a(this.hashTagName) });
  }
  
  public void readFrom(JceInputStream jceInputStream)
  {
    // Numbers 0 and 1 must match those in writeTo, or a round trip places the values in the wrong
    // fields.
    setHashTagId(jceInputStream.a(0, false));
    setHashTagName(jceInputStream.a(1, false));
  }
  
  public void setHashTagId(String hashTagId)
  {
    this.hashTagId = hashTagId;
  }
  
  public void setHashTagName(String hashTagName)
  {
    this.hashTagName = hashTagName;
  }
  
  public void writeTo(JceOutputStream jceOutputStream)
  {
    // Only non-null strings are written. A setter given null makes that number absent from the
    // output.
    if (this.hashTagId != null) {
      jceOutputStream.c(this.hashTagId, 0);
    }
    if (this.hashTagName != null) {
      jceOutputStream.c(this.hashTagName, 1);
    }
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  /**
   * Parcel content is exactly the writeTo encoding as one byte array, and flags is ignored.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream jceOutputStream = new JceOutputStream();
    writeTo(jceOutputStream);
    parcel.writeByteArray(jceOutputStream.b());
  }
}
