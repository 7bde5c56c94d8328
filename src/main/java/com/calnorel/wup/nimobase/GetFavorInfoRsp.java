/*
 * Response made of two lists, one of FavorRes entries and one of SpecialFavorRes entries, with
 * conversion to and from an Android Parcel through the Jce streams. writeToParcel encodes through
 * writeTo and stores the bytes as one array. CREATOR loads that array into a JceInputStream and
 * calls readFrom on a new instance. vResInfo uses index 0 and vSpecialRes index 1, and both
 * methods must keep that pairing.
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

public class GetFavorInfoRsp extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<GetFavorInfoRsp> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel parcel)
    {
      return parseFavorInfoRspFromParcel(parcel);
    }

    public Object[] newArray(int size)
    {
      return newFavorInfoRspArray(size);
    }

    // Reads the single byte array that writeToParcel stored.
    public GetFavorInfoRsp parseFavorInfoRspFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      GetFavorInfoRsp rsp = new GetFavorInfoRsp();
      rsp.readFrom(stream);
      return rsp;
    }

    public GetFavorInfoRsp[] newFavorInfoRspArray(int size)
    {
      return new GetFavorInfoRsp[size];
    }
  };
  /**
   * Both caches are static and shared across instances; readFrom builds each once as a one-element
   * list with a default FavorRes or SpecialFavorRes, then reuses it on every later call.
   */
  static ArrayList<FavorRes> cache_vResInfo;
  static ArrayList<SpecialFavorRes> cache_vSpecialRes;
  public ArrayList<FavorRes> vResInfo = null;
  public ArrayList<SpecialFavorRes> vSpecialRes = null;

  public GetFavorInfoRsp()
  {
    // A new response starts with both lists null.
    setVResInfo(this.vResInfo);
    setVSpecialRes(this.vSpecialRes);
  }

  public GetFavorInfoRsp(ArrayList<FavorRes> resInfo, ArrayList<SpecialFavorRes> specialRes)
  {
    setVResInfo(resInfo);
    setVSpecialRes(specialRes);
  }

  public int describeContents()
  {
    return 0;
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.vResInfo, "vResInfo");
    displayer.a(this.vSpecialRes, "vSpecialRes");
  }

  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if ((o == null) || (getClass() != o.getClass()))
      return false;
    GetFavorInfoRsp other = (GetFavorInfoRsp)o;
    // Both lists must pass the JceUtil checks; the getClass check above excludes subclasses.
    return (JceUtil.a(this.vResInfo, other.vResInfo)) && (JceUtil.a(this.vSpecialRes, other.vSpecialRes));
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimobase.GetFavorInfoRsp";
  }

  public ArrayList<FavorRes> getVResInfo()
  {
    return this.vResInfo;
  }

  public ArrayList<SpecialFavorRes> getVSpecialRes()
  {
    return this.vSpecialRes;
  }

  public int hashCode()
  {
    // One slot per list, combined by Arrays.hashCode.
    int[] hashes = new int[2];
    hashes[0] = JceUtil.a(this.vResInfo);
    hashes[1] = JceUtil.a(this.vSpecialRes);
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream)
  {
    // Each cache is checked and built separately, just before its own index is read.
    if (cache_vResInfo == null)
    {
      cache_vResInfo = new ArrayList();
      FavorRes favorRes = new FavorRes();
      cache_vResInfo.add(favorRes);
    }
    setVResInfo((ArrayList)stream.a(cache_vResInfo, 0, false));
    if (cache_vSpecialRes == null)
    {
      cache_vSpecialRes = new ArrayList();
      SpecialFavorRes specialFavorRes = new SpecialFavorRes();
      cache_vSpecialRes.add(specialFavorRes);
    }
    setVSpecialRes((ArrayList)stream.a(cache_vSpecialRes, 1, false));
  }

  public void setVResInfo(ArrayList<FavorRes> vResInfo)
  {
    this.vResInfo = vResInfo;
  }

  public void setVSpecialRes(ArrayList<SpecialFavorRes> vSpecialRes)
  {
    this.vSpecialRes = vSpecialRes;
  }

  public void writeTo(JceOutputStream stream)
  {
    // Both fields are objects and each is skipped when null, so a response with both lists null
    // makes no calls on the stream at all.
    if (this.vResInfo != null)
      stream.a(this.vResInfo, 0);
    if (this.vSpecialRes != null)
      stream.a(this.vSpecialRes, 1);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }

  public String className()
  {
    return "Nimo.GetFavorInfoRsp";
  }

  public Object clone()
  {
    // Returns null if the superclass clone raises CloneNotSupportedException.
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
