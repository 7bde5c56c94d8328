/*
 * Holds one level's settings (a level number, an experience value and a medal string) and moves
 * them between JceStruct stream form and an Android Parcel. writeToParcel runs writeTo on a new
 * JceOutputStream and writes stream.b() as one byte array. CREATOR reads that array back, hands it
 * to a new JceInputStream, and lets readFrom fill a fresh instance. Fields are numbered 0 for
 * iLevel, 1 for iExp and 2 for sMedal in both readFrom and writeTo, and the two must stay in step
 * for a round trip to restore the same values.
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

public class AnchorLevelConfig
  extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * CREATOR is declared with a raw Parcelable.Creator, so the overridden methods return Object and
   * Object[]. fromParcel and newTypedArray supply the typed results they forward to.
   */
  public static final Parcelable.Creator<AnchorLevelConfig> CREATOR = new Parcelable.Creator()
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
    
    public AnchorLevelConfig fromParcel(Parcel parcel)
    {
      // The parcel must hold, at its current position, the single byte array that writeToParcel
      // wrote; nothing else is read from it.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      AnchorLevelConfig config = new AnchorLevelConfig();
      config.readFrom(stream);
      return config;
    }
    
    public AnchorLevelConfig[] newTypedArray(int size)
    {
      return new AnchorLevelConfig[size];
    }
  };
  public int iExp = 0;
  public int iLevel = 0;
  public String sMedal = "";
  
  public AnchorLevelConfig()
  {
    // Field initializers have already run, so these calls store the same defaults again: 0, 0 and
    // an empty string.
    setILevel(this.iLevel);
    setIExp(this.iExp);
    setSMedal(this.sMedal);
  }
  
  public AnchorLevelConfig(int iLevel, int iExp, String sMedal)
  {
    setILevel(iLevel);
    setIExp(iExp);
    setSMedal(sMedal);
  }
  
  /**
   * Returns null instead of throwing if super.clone raises CloneNotSupportedException, so callers
   * must check for null.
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
   * Zero tells Android the parcel holds no special objects such as file descriptors; only a byte
   * array is written.
   */
  public int describeContents()
  {
    return 0;
  }
  
  /**
   * Appends the fields under their names in numbering order, iLevel first, to the given builder at
   * the given level.
   */
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.iLevel, "iLevel");
    displayer.a(this.iExp, "iExp");
    displayer.a(this.sMedal, "sMedal");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    // Because classes are compared with getClass, an instance never equals a subclass instance,
    // even with matching fields.
    if (other == null || getClass() != other.getClass()) {
      return false;
    }
    AnchorLevelConfig config = (AnchorLevelConfig)other;
    return (JceUtil.a(this.iLevel, config.iLevel)) && (JceUtil.a(this.iExp, config.iExp)) && (JceUtil.a(this.sMedal, config.sMedal));
  }
  
  public int getIExp()
  {
    return this.iExp;
  }
  
  public int getILevel()
  {
    return this.iLevel;
  }
  
  public String getSMedal()
  {
    return this.sMedal;
  }
  
  public int hashCode()
  {
    // Arrays.hashCode over {a, b, c} gives ((31 + a) * 31 + b) * 31 + c, so the order here changes
    // the result. It covers the same three fields as equals.
    return Arrays.hashCode(new int[] { JceUtil.a(this.iLevel), JceUtil.a(this.iExp), JceUtil.a(this.sMedal) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    setILevel(stream.a(this.iLevel, 0, false));
    setIExp(stream.a(this.iExp, 1, false));
    // The medal goes with number 2; unlike the two ints, no current value is passed in with it.
    setSMedal(stream.a(2, false));
  }
  
  public void setIExp(int iExp)
  {
    this.iExp = iExp;
  }
  
  public void setILevel(int iLevel)
  {
    this.iLevel = iLevel;
  }
  
  public void setSMedal(String sMedal)
  {
    this.sMedal = sMedal;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    stream.a(this.iLevel, 0);
    stream.a(this.iExp, 1);
    // A null medal is skipped, while both ints are written every time.
    if (this.sMedal != null) {
      stream.c(this.sMedal, 2);
    }
  }
  
  /**
   * flags is ignored; the whole object goes out as one byte array in the order writeTo produces.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }
  
  /**
   * Returns a dotted name distinct from the Java class name that fullClassName returns.
   */
  public String className()
  {
    return "Nimo.AnchorLevelConfig";
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimobase.AnchorLevelConfig";
  }
}
