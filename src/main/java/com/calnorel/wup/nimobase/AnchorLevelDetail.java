/*
 * Records a long user id with an int level and an int experience value, and moves them between
 * JceStruct stream form and an Android Parcel. writeToParcel serialises through writeTo into a new
 * JceOutputStream and stores stream.b() as one byte array. CREATOR reverses this with a new
 * JceInputStream and readFrom. Numbers 0, 1 and 2 belong to lUid, iLevel and iExp in both readFrom
 * and writeTo.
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

public class AnchorLevelDetail
  extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Declared raw, so the overridden methods return Object types and delegate to the typed
   * fromParcel and newTypedArray.
   */
  public static final Parcelable.Creator<AnchorLevelDetail> CREATOR = new Parcelable.Creator()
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
    
    public AnchorLevelDetail fromParcel(Parcel parcel)
    {
      // The parcel is expected to hold, at its position, the byte array that writeToParcel
      // produced.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      AnchorLevelDetail detail = new AnchorLevelDetail();
      detail.readFrom(stream);
      return detail;
    }
    
    public AnchorLevelDetail[] newTypedArray(int size)
    {
      return new AnchorLevelDetail[size];
    }
  };
  public int iExp = 0;
  public int iLevel = 0;
  public long lUid = 0L;
  
  public AnchorLevelDetail()
  {
    // The initializers already gave 0L, 0 and 0, so these calls only repeat those defaults.
    setLUid(this.lUid);
    setILevel(this.iLevel);
    setIExp(this.iExp);
  }
  
  /**
   * Arguments come in numbering order (uid, level, experience), not field declaration order.
   */
  public AnchorLevelDetail(long lUid, int iLevel, int iExp)
  {
    setLUid(lUid);
    setILevel(iLevel);
    setIExp(iExp);
  }
  
  public Object clone()
  {
    try
    {
      // If super.clone throws CloneNotSupportedException, the exception is dropped and null is
      // returned.
      return super.clone();
    }
    catch (CloneNotSupportedException e) {}
    return null;
  }
  
  public int describeContents()
  {
    // Zero: no file descriptors or other special objects are in the parcel.
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.lUid, "lUid");
    displayer.a(this.iLevel, "iLevel");
    displayer.a(this.iExp, "iExp");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    // Comparing classes with getClass means subclass instances never count as equal.
    if (other == null || getClass() != other.getClass()) {
      return false;
    }
    AnchorLevelDetail detail = (AnchorLevelDetail)other;
    return (JceUtil.a(this.lUid, detail.lUid)) && (JceUtil.a(this.iLevel, detail.iLevel)) && (JceUtil.a(this.iExp, detail.iExp));
  }
  
  public int getIExp()
  {
    return this.iExp;
  }
  
  public int getILevel()
  {
    return this.iLevel;
  }
  
  public long getLUid()
  {
    return this.lUid;
  }
  
  public int hashCode()
  {
    // Each JceUtil.a result must be an int to fill this array, including the one for the long
    // lUid. With results a, b and c, the hash is ((31 + a) * 31 + b) * 31 + c.
    return Arrays.hashCode(new int[] { JceUtil.a(this.lUid), JceUtil.a(this.iLevel), JceUtil.a(this.iExp) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // The long read at number 0 comes first, matching the order writeTo uses.
    setLUid(stream.a(this.lUid, 0, false));
    setILevel(stream.a(this.iLevel, 1, false));
    setIExp(stream.a(this.iExp, 2, false));
  }
  
  public void setIExp(int iExp)
  {
    this.iExp = iExp;
  }
  
  public void setILevel(int iLevel)
  {
    this.iLevel = iLevel;
  }
  
  public void setLUid(long lUid)
  {
    this.lUid = lUid;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // All three values are written every time, so zero values still appear in the output.
    stream.a(this.lUid, 0);
    stream.a(this.iLevel, 1);
    stream.a(this.iExp, 2);
  }
  
  /**
   * flags is not used; the parcel holds one byte array.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }
  
  public String className()
  {
    return "Nimo.AnchorLevelDetail";
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimobase.AnchorLevelDetail";
  }
}
