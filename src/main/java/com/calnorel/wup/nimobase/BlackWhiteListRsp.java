/*
 * Carries an int code under tag 0 and a map from Long keys to BlackWhiteListResult values under
 * tag 1. It is encoded as a JCE struct and parcelled as a single byte array, in the same way as
 * BlackWhiteListResult. readFrom first makes sure the static sample map exists, then hands it to
 * the stream with tag 1 and stores what comes back as mIsInList. The map starts null, and writeTo
 * leaves tag 1 out for as long as it stays null.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class BlackWhiteListRsp extends JceStruct
  implements Parcelable, Cloneable
{
  public static final Parcelable.Creator<BlackWhiteListRsp> CREATOR = new Parcelable.Creator()
  {
    @Override
    public Object createFromParcel(Parcel parcel)
    {
      return fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size)
    {
      return createArray(size);
    }

    public BlackWhiteListRsp fromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      BlackWhiteListRsp rsp = new BlackWhiteListRsp();
      rsp.readFrom(stream);
      return rsp;
    }

    public BlackWhiteListRsp[] createArray(int size)
    {
      return new BlackWhiteListRsp[size];
    }
  };
  public int iCode = 0;
  /**
   * Null until set or decoded, so getMIsInList can return null.
   */
  public Map<Long, BlackWhiteListResult> mIsInList = null;
  // Sample map that tells the stream which key and value types to decode
  static Map<Long, BlackWhiteListResult> cache_mIsInList;

  public BlackWhiteListRsp()
  {
    setICode(this.iCode);
    setMIsInList(this.mIsInList);
  }

  /**
   * The setter stores the caller's map reference as given, so later changes to that map show up in
   * this object.
   */
  public BlackWhiteListRsp(int iCode, Map<Long, BlackWhiteListResult> mIsInList)
  {
    setICode(iCode);
    setMIsInList(mIsInList);
  }

  @Override
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.iCode, "iCode");
    displayer.a(this.mIsInList, "mIsInList");
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if ((o == null) || (getClass() != o.getClass()))
      return false;
    BlackWhiteListRsp other = (BlackWhiteListRsp)o;
    return (JceUtil.a(this.iCode, other.iCode)) && (JceUtil.a(this.mIsInList, other.mIsInList));
  }

  public int getICode()
  {
    return this.iCode;
  }

  public Map<Long, BlackWhiteListResult> getMIsInList()
  {
    return this.mIsInList;
  }

  public void setICode(int iCode)
  {
    this.iCode = iCode;
  }

  public void setMIsInList(Map<Long, BlackWhiteListResult> mIsInList)
  {
    this.mIsInList = mIsInList;
  }

  @Override
  public int hashCode()
  {
    // Hashes the code and the map with JceUtil.a and combines the two with Arrays.hashCode,
    // covering the same two fields that equals compares.
    return Arrays.hashCode(new int[] { JceUtil.a(this.iCode), JceUtil.a(this.mIsInList) });
  }

  @Override
  public void readFrom(JceInputStream stream)
  {
    setICode(stream.a(this.iCode, 0, false));
    // Built on the first decode only, with one entry of key 0 and an empty result, then shared by
    // every instance because the field is static.
    if (cache_mIsInList == null)
    {
      cache_mIsInList = new HashMap();
      BlackWhiteListResult result = new BlackWhiteListResult();
      cache_mIsInList.put(Long.valueOf(0L), result);
    }
    setMIsInList((Map)stream.a(cache_mIsInList, 1, false));
  }

  @Override
  public void writeTo(JceOutputStream stream)
  {
    stream.a(this.iCode, 0);
    // With a null map, only tag 0 is written.
    if (this.mIsInList != null)
      stream.a(this.mIsInList, 1);
  }

  @Override
  public Object clone()
  {
    Object copy;
    try
    {
      Object cloned = super.clone();
      copy = cloned;
    }
    catch (CloneNotSupportedException e)
    {
      // A failed clone yields null rather than an exception.
      copy = null;
    }
    return copy;
  }

  public String className()
  {
    return "Nimo.BlackWhiteListRsp";
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimobase.BlackWhiteListRsp";
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    // The parcel holds one byte array, which CREATOR's fromParcel reads back with createByteArray.
    parcel.writeByteArray(stream.b());
  }
}
