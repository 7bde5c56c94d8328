/*
 * Pairs a hash tag id with its name as a JceStruct and reuses that encoding for Parcel transport.
 * writeToParcel stores writeTo's bytes as one array, and CREATOR decodes them into a fresh
 * instance via readFrom. HashTagList places a blank instance of this class in its static list
 * template when reading.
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

public class HashTagRsp
  extends JceStruct
  implements Parcelable, Cloneable
{
  public static final Parcelable.Creator<HashTagRsp> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel parcel)
    {
      return parseParcel(parcel);
    }
    
    public Object[] newArray(int size)
    {
      return createArray(size);
    }
    
    public HashTagRsp[] createArray(int size)
    {
      return new HashTagRsp[size];
    }
    
    // Reads the single byte array written by writeToParcel and decodes it into a new instance
    // through readFrom.
    public HashTagRsp parseParcel(Parcel parcel)
    {
      byte[] arrayOfByte = parcel.createByteArray();
      JceInputStream jceInputStream = new JceInputStream();
      jceInputStream.a(arrayOfByte);
      HashTagRsp hashTagRsp = new HashTagRsp();
      hashTagRsp.readFrom(jceInputStream);
      return hashTagRsp;
    }
  };
  /**
   * Both strings start empty rather than null, so a default instance still writes both number 0
   * and number 1.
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
    Object object = null;
    try
    {
      // A CloneNotSupportedException from the superclass leaves the result null.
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
    // Because of the getClass check, a HashTagVo with the same id and name is never equal to a
    // HashTagRsp.
    if ((obj == null) || (getClass() != obj.getClass())) {
      return false;
    }
    obj = (HashTagRsp)obj;
    return (JceUtil.a(this.hashTagId, ((HashTagRsp)obj).hashTagId)) && (JceUtil.a(this.hashTagName, ((HashTagRsp)obj).hashTagName));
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
    // Built from the same two fields as equals. For example, two instances with equal id and name
    // give equal codes.
    return Arrays.hashCode(new int[] { JceUtil.a(this.hashTagId), JceUtil.a(this.hashTagName) });
  }
  
  public void readFrom(JceInputStream jceInputStream)
  {
    // The id uses number 0 and the name number 1, the same pair writeTo uses. Each setter stores
    // whatever the stream returns.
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
    // A null string is left out of the output rather than written as an empty one.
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
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream jceOutputStream = new JceOutputStream();
    writeTo(jceOutputStream);
    parcel.writeByteArray(jceOutputStream.b());
  }
}
