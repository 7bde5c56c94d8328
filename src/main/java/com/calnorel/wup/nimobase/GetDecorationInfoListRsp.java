/*
 * Holds a result code and a list of DecorationInfo entries, and converts them to and from an
 * Android Parcel by way of the Jce streams. writeToParcel runs writeTo into a new JceOutputStream
 * and stores its bytes as one byte array. CREATOR loads that array into a JceInputStream and calls
 * readFrom on a fresh instance. writeTo and readFrom must keep the same index for each field, 0
 * for iCode and 1 for vDecorationInfo, or a round trip swaps fields.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetDecorationInfoListRsp extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<GetDecorationInfoListRsp> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel parcel)
    {
      return parseDecorationInfoListRspFromParcel(parcel);
    }

    public Object[] newArray(int size)
    {
      return newDecorationInfoListRspArray(size);
    }

    // Builds the object from the single byte array written by writeToParcel; createByteArray is
    // the reading counterpart of writeByteArray.
    public GetDecorationInfoListRsp parseDecorationInfoListRspFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      GetDecorationInfoListRsp rsp = new GetDecorationInfoListRsp();
      rsp.readFrom(stream);
      return rsp;
    }

    public GetDecorationInfoListRsp[] newDecorationInfoListRspArray(int size)
    {
      return new GetDecorationInfoListRsp[size];
    }
  };
  /**
   * Static, so every instance shares it; readFrom creates it once as a one-element list holding a
   * default DecorationInfo and passes it with index 1 on each call.
   */
  static ArrayList<DecorationInfo> cache_vDecorationInfo;
  public int iCode = 0;
  public ArrayList<DecorationInfo> vDecorationInfo = null;

  public GetDecorationInfoListRsp()
  {
    // Pushes the field initializers back through the setters, so a new instance starts with iCode
    // 0 and a null vDecorationInfo.
    setICode(this.iCode);
    setVDecorationInfo(this.vDecorationInfo);
  }

  public GetDecorationInfoListRsp(int code, ArrayList<DecorationInfo> decorationInfo)
  {
    setICode(code);
    setVDecorationInfo(decorationInfo);
  }

  public int describeContents()
  {
    return 0;
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.iCode, "iCode");
    displayer.a(this.vDecorationInfo, "vDecorationInfo");
  }

  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if ((o == null) || (getClass() != o.getClass()))
      return false;
    GetDecorationInfoListRsp other = (GetDecorationInfoListRsp)o;
    return (JceUtil.a(this.iCode, other.iCode)) && (JceUtil.a(this.vDecorationInfo, other.vDecorationInfo));
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimobase.GetDecorationInfoListRsp";
  }

  public int getICode()
  {
    return this.iCode;
  }

  public ArrayList<DecorationInfo> getVDecorationInfo()
  {
    return this.vDecorationInfo;
  }

  public int hashCode()
  {
    // One slot for each field that equals compares, combined by Arrays.hashCode.
    int[] hashes = new int[2];
    hashes[0] = JceUtil.a(this.iCode);
    hashes[1] = JceUtil.a(this.vDecorationInfo);
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream)
  {
    setICode(stream.a(this.iCode, 0, false));
    if (cache_vDecorationInfo == null)
    {
      cache_vDecorationInfo = new ArrayList();
      DecorationInfo info = new DecorationInfo();
      cache_vDecorationInfo.add(info);
    }
    setVDecorationInfo((ArrayList)stream.a(cache_vDecorationInfo, 1, false));
  }

  public void setICode(int iCode)
  {
    this.iCode = iCode;
  }

  public void setVDecorationInfo(ArrayList<DecorationInfo> vDecorationInfo)
  {
    this.vDecorationInfo = vDecorationInfo;
  }

  public void writeTo(JceOutputStream stream)
  {
    stream.a(this.iCode, 0);
    // A null list is skipped, so an instance with vDecorationInfo null emits only index 0; iCode
    // is a primitive and is always written.
    if (this.vDecorationInfo != null)
      stream.a(this.vDecorationInfo, 1);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }

  public String className()
  {
    return "Nimo.GetDecorationInfoListRsp";
  }

  public Object clone()
  {
    // If the superclass clone throws CloneNotSupportedException, the exception is swallowed and
    // null is returned.
    Object result = null;
    try
    {
      Object cloned = super.clone();
      result = cloned;
      return result;
    }
    catch (CloneNotSupportedException e)
    {
    }
    return result;
  }
}
