/*
 * Carries three ints (iLevel, iLangID and iNeedNextLevel) and converts them between JceStruct
 * stream form and an Android Parcel. writeToParcel serialises through writeTo into a new
 * JceOutputStream and writes stream.b() as a single byte array. The CREATOR reads that array,
 * wraps it in a new JceInputStream, and calls readFrom on a fresh instance. Numbers 0, 1 and 2 go
 * with iLevel, iLangID and iNeedNextLevel in both directions, so reordering one method without the
 * other would mix up the fields.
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

public class AnchorLevelConfigReq
  extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * The raw Creator type forces createFromParcel and newArray to return Object and Object[]. The
   * two helper methods below do the typed work.
   */
  public static final Parcelable.Creator<AnchorLevelConfigReq> CREATOR = new Parcelable.Creator()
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
    
    public AnchorLevelConfigReq fromParcel(Parcel parcel)
    {
      // Reads exactly one byte array, the one writeToParcel wrote, and builds the whole request
      // from it.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      AnchorLevelConfigReq req = new AnchorLevelConfigReq();
      req.readFrom(stream);
      return req;
    }
    
    public AnchorLevelConfigReq[] newTypedArray(int size)
    {
      return new AnchorLevelConfigReq[size];
    }
  };
  public int iLangID = 0;
  public int iLevel = 0;
  public int iNeedNextLevel = 0;
  
  public AnchorLevelConfigReq()
  {
    // Field initializers have already set all three ints to 0, so these setter calls leave the
    // values unchanged.
    setILevel(this.iLevel);
    setILangID(this.iLangID);
    setINeedNextLevel(this.iNeedNextLevel);
  }
  
  /**
   * The parameter order (level, language, next level) matches the numbering used in readFrom and
   * writeTo.
   */
  public AnchorLevelConfigReq(int iLevel, int iLangID, int iNeedNextLevel)
  {
    setILevel(iLevel);
    setILangID(iLangID);
    setINeedNextLevel(iNeedNextLevel);
  }
  
  /**
   * A CloneNotSupportedException from super.clone is swallowed and null is returned in its place.
   */
  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException e) {}
    return null;
  }
  
  /**
   * Zero means no special objects are flattened; the parcel carries only a byte array.
   */
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.iLevel, "iLevel");
    displayer.a(this.iLangID, "iLangID");
    displayer.a(this.iNeedNextLevel, "iNeedNextLevel");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    // The getClass check rejects subclasses and null before the cast below can fail.
    if (other == null || getClass() != other.getClass()) {
      return false;
    }
    AnchorLevelConfigReq req = (AnchorLevelConfigReq)other;
    return (JceUtil.a(this.iLevel, req.iLevel)) && (JceUtil.a(this.iLangID, req.iLangID)) && (JceUtil.a(this.iNeedNextLevel, req.iNeedNextLevel));
  }
  
  public int getILangID()
  {
    return this.iLangID;
  }
  
  public int getILevel()
  {
    return this.iLevel;
  }
  
  public int getINeedNextLevel()
  {
    return this.iNeedNextLevel;
  }
  
  public int hashCode()
  {
    // With JceUtil.a results a, b and c, the result is ((31 + a) * 31 + b) * 31 + c, built from
    // the same fields equals compares.
    return Arrays.hashCode(new int[] { JceUtil.a(this.iLevel), JceUtil.a(this.iLangID), JceUtil.a(this.iNeedNextLevel) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // Each read passes the field's current value together with its number, and the setter stores
    // whatever comes back.
    setILevel(stream.a(this.iLevel, 0, false));
    setILangID(stream.a(this.iLangID, 1, false));
    setINeedNextLevel(stream.a(this.iNeedNextLevel, 2, false));
  }
  
  public void setILangID(int iLangID)
  {
    this.iLangID = iLangID;
  }
  
  public void setILevel(int iLevel)
  {
    this.iLevel = iLevel;
  }
  
  public void setINeedNextLevel(int iNeedNextLevel)
  {
    this.iNeedNextLevel = iNeedNextLevel;
  }
  
  /**
   * All three ints are written unconditionally, so a zero is still sent and no field can be absent
   * from this struct's output.
   */
  public void writeTo(JceOutputStream stream)
  {
    stream.a(this.iLevel, 0);
    stream.a(this.iLangID, 1);
    stream.a(this.iNeedNextLevel, 2);
  }
  
  /**
   * flags is not consulted; writeTo's output becomes one byte array in the parcel.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }
  
  public String className()
  {
    return "Nimo.AnchorLevelConfigReq";
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimobase.AnchorLevelConfigReq";
  }
}
