/*
 * Pairs an int result code with a list of AnchorLevelConfig entries and moves them between
 * JceStruct stream form and an Android Parcel. writeToParcel encodes through writeTo and writes
 * stream.b() as one byte array, which CREATOR turns back into an instance via a new JceInputStream
 * and readFrom. readFrom decodes the code at number 0 and the list at number 1, passing
 * cache_vConfig, a static list shared by every instance, to the stream. A null list is omitted on
 * write, and on a new instance vConfig starts as null.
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

public class AnchorLevelConfigRsp
  extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Raw Parcelable.Creator, so createFromParcel and newArray return untyped results; fromParcel
   * and newTypedArray hold the typed logic.
   */
  public static final Parcelable.Creator<AnchorLevelConfigRsp> CREATOR = new Parcelable.Creator()
  {
    @Override
    public Object createFromParcel(Parcel parcel)
    {
      return fromParcel(parcel);
    }
    
    @Override
    public Object[] newArray(int size)
    {
      return newTypedArray(size);
    }
    
    public AnchorLevelConfigRsp fromParcel(Parcel parcel)
    {
      // Only the single byte array written by writeToParcel is taken from the parcel.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      AnchorLevelConfigRsp rsp = new AnchorLevelConfigRsp();
      rsp.readFrom(stream);
      return rsp;
    }
    
    public AnchorLevelConfigRsp[] newTypedArray(int size)
    {
      return new AnchorLevelConfigRsp[size];
    }
  };
  /**
   * Built on the first readFrom call and then reused by every instance of this class. It is never
   * written to an output stream.
   */
  static ArrayList<AnchorLevelConfig> cache_vConfig;
  public int iCode = 0;
  /**
   * Defaults to null, not to an empty list, so callers of getVConfig must handle null.
   */
  public ArrayList<AnchorLevelConfig> vConfig = null;
  
  public AnchorLevelConfigRsp()
  {
    setICode(this.iCode);
    // Stores null back into vConfig; no list is allocated here.
    setVConfig(this.vConfig);
  }
  
  public AnchorLevelConfigRsp(int iCode, ArrayList<AnchorLevelConfig> vConfig)
  {
    setICode(iCode);
    setVConfig(vConfig);
  }
  
  public Object clone()
  {
    try
    {
      // A CloneNotSupportedException is caught, and null is returned instead.
      return super.clone();
    }
    catch (CloneNotSupportedException e) {}
    return null;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.iCode, "iCode");
    displayer.a(this.vConfig, "vConfig");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (other == null || getClass() != other.getClass()) {
      return false;
    }
    AnchorLevelConfigRsp rsp = (AnchorLevelConfigRsp)other;
    // Two responses are equal only when both the code and the list pass the JceUtil.a checks.
    return (JceUtil.a(this.iCode, rsp.iCode)) && (JceUtil.a(this.vConfig, rsp.vConfig));
  }
  
  public int getICode()
  {
    return this.iCode;
  }
  
  /**
   * Returns the stored list itself, not a copy, so changes made through it show up in this object.
   */
  public ArrayList<AnchorLevelConfig> getVConfig()
  {
    return this.vConfig;
  }
  
  public int hashCode()
  {
    // With JceUtil.a results a and b, Arrays.hashCode yields (31 + a) * 31 + b.
    return Arrays.hashCode(new int[] { JceUtil.a(this.iCode), JceUtil.a(this.vConfig) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    setICode(stream.a(this.iCode, 0, false));
    // The cached list holds one sample element that tells the stream which type to decode
    if (cache_vConfig == null)
    {
      cache_vConfig = new ArrayList<>();
      AnchorLevelConfig config = new AnchorLevelConfig();
      cache_vConfig.add(config);
    }
    // The cast is unchecked, so the element type of the stored list rests on what the stream
    // returns.
    setVConfig((ArrayList)stream.a(cache_vConfig, 1, false));
  }
  
  public void setICode(int iCode)
  {
    this.iCode = iCode;
  }
  
  public void setVConfig(ArrayList<AnchorLevelConfig> vConfig)
  {
    this.vConfig = vConfig;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    stream.a(this.iCode, 0);
    // A null list is skipped, while iCode is always written at number 0.
    if (this.vConfig != null) {
      stream.a(this.vConfig, 1);
    }
  }
  
  /**
   * flags is unused; the parcel receives the single byte array built by writeTo.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }
  
  public String className()
  {
    return "Nimo.AnchorLevelConfigRsp";
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimobase.AnchorLevelConfigRsp";
  }
}
