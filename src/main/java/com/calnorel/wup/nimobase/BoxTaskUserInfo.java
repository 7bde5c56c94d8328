/*
 * Holds twelve fields, nine ints and three strings, as a JCE struct with tags 0 to 11. It is made
 * parcelable by writing the writeTo output into the parcel as one byte array, which CREATOR
 * decodes back through readFrom. The fields are declared alphabetically, but every method that
 * touches all of them follows tag order, from iBoxId first to iPrizeType last. A field added later
 * must appear in each of those methods, with the same tag in readFrom and writeTo.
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

public class BoxTaskUserInfo extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * A raw Creator, so createFromParcel and newArray return Object and defer to the typed helpers.
   */
  public static final Parcelable.Creator<BoxTaskUserInfo> CREATOR = new Parcelable.Creator()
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

    public BoxTaskUserInfo fromParcel(Parcel parcel)
    {
      // Expects exactly the one byte array that writeToParcel stores.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      BoxTaskUserInfo info = new BoxTaskUserInfo();
      info.readFrom(stream);
      return info;
    }

    public BoxTaskUserInfo[] createArray(int size)
    {
      return new BoxTaskUserInfo[size];
    }
  };
  /**
   * The fields are public as well as having setters, so any caller can change them directly.
   */
  public int iBackpackGiftId = 0;
  public int iBoxId = 0;
  public int iCountdownTimeS = 0;
  public int iItemCount = 0;
  public int iItemType = 0;
  public int iPos = 0;
  public int iPrizeType = 0;
  public int iStat = 0;
  public int iType = 0;
  /**
   * Strings start empty rather than null, so writeTo writes all three string tags unless a setter
   * or readFrom puts null in.
   */
  public String sIcon = "";
  public String sItemCode = "";
  public String sName = "";

  /**
   * Runs every field through its setter with its own initial value, leaving nine zeros and three
   * empty strings.
   */
  public BoxTaskUserInfo()
  {
    setIBoxId(this.iBoxId);
    setIStat(this.iStat);
    setIItemType(this.iItemType);
    setIItemCount(this.iItemCount);
    setICountdownTimeS(this.iCountdownTimeS);
    setIPos(this.iPos);
    setIType(this.iType);
    setSItemCode(this.sItemCode);
    setSIcon(this.sIcon);
    setSName(this.sName);
    setIBackpackGiftId(this.iBackpackGiftId);
    setIPrizeType(this.iPrizeType);
  }

  /**
   * Parameters follow tag order, not field order; sItemCode, sIcon and sName are adjacent Strings
   * and most others are ints, so swapped arguments still compile.
   */
  public BoxTaskUserInfo(int iBoxId, int iStat, int iItemType, int iItemCount, int iCountdownTimeS, int iPos, int iType, String sItemCode, String sIcon, String sName, int iBackpackGiftId, int iPrizeType)
  {
    setIBoxId(iBoxId);
    setIStat(iStat);
    setIItemType(iItemType);
    setIItemCount(iItemCount);
    setICountdownTimeS(iCountdownTimeS);
    setIPos(iPos);
    setIType(iType);
    setSItemCode(sItemCode);
    setSIcon(sIcon);
    setSName(sName);
    setIBackpackGiftId(iBackpackGiftId);
    setIPrizeType(iPrizeType);
  }

  @Override
  public void display(StringBuilder builder, int level)
  {
    // Fields are printed in tag order, one displayer call each.
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.iBoxId, "iBoxId");
    displayer.a(this.iStat, "iStat");
    displayer.a(this.iItemType, "iItemType");
    displayer.a(this.iItemCount, "iItemCount");
    displayer.a(this.iCountdownTimeS, "iCountdownTimeS");
    displayer.a(this.iPos, "iPos");
    displayer.a(this.iType, "iType");
    displayer.a(this.sItemCode, "sItemCode");
    displayer.a(this.sIcon, "sIcon");
    displayer.a(this.sName, "sName");
    displayer.a(this.iBackpackGiftId, "iBackpackGiftId");
    displayer.a(this.iPrizeType, "iPrizeType");
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if ((o == null) || (getClass() != o.getClass()))
      return false;
    BoxTaskUserInfo other = (BoxTaskUserInfo)o;
    // Compares all twelve fields in tag order and stops at the first one that differs.
    return (JceUtil.a(this.iBoxId, other.iBoxId)) && (JceUtil.a(this.iStat, other.iStat)) && (JceUtil.a(this.iItemType, other.iItemType)) && (JceUtil.a(this.iItemCount, other.iItemCount)) && (JceUtil.a(this.iCountdownTimeS, other.iCountdownTimeS)) && (JceUtil.a(this.iPos, other.iPos)) && (JceUtil.a(this.iType, other.iType)) && (JceUtil.a(this.sItemCode, other.sItemCode)) && (JceUtil.a(this.sIcon, other.sIcon)) && (JceUtil.a(this.sName, other.sName)) && (JceUtil.a(this.iBackpackGiftId, other.iBackpackGiftId)) && (JceUtil.a(this.iPrizeType, other.iPrizeType));
  }

  public int getIBackpackGiftId()
  {
    return this.iBackpackGiftId;
  }

  public int getIBoxId()
  {
    return this.iBoxId;
  }

  public int getICountdownTimeS()
  {
    return this.iCountdownTimeS;
  }

  public int getIItemCount()
  {
    return this.iItemCount;
  }

  public int getIItemType()
  {
    return this.iItemType;
  }

  public int getIPos()
  {
    return this.iPos;
  }

  public int getIPrizeType()
  {
    return this.iPrizeType;
  }

  public int getIStat()
  {
    return this.iStat;
  }

  public int getIType()
  {
    return this.iType;
  }

  public String getSIcon()
  {
    return this.sIcon;
  }

  public String getSItemCode()
  {
    return this.sItemCode;
  }

  public String getSName()
  {
    return this.sName;
  }

  public void setIBackpackGiftId(int iBackpackGiftId)
  {
    this.iBackpackGiftId = iBackpackGiftId;
  }

  public void setIBoxId(int iBoxId)
  {
    this.iBoxId = iBoxId;
  }

  public void setICountdownTimeS(int iCountdownTimeS)
  {
    this.iCountdownTimeS = iCountdownTimeS;
  }

  public void setIItemCount(int iItemCount)
  {
    this.iItemCount = iItemCount;
  }

  public void setIItemType(int iItemType)
  {
    this.iItemType = iItemType;
  }

  public void setIPos(int iPos)
  {
    this.iPos = iPos;
  }

  public void setIPrizeType(int iPrizeType)
  {
    this.iPrizeType = iPrizeType;
  }

  public void setIStat(int iStat)
  {
    this.iStat = iStat;
  }

  public void setIType(int iType)
  {
    this.iType = iType;
  }

  public void setSIcon(String sIcon)
  {
    this.sIcon = sIcon;
  }

  public void setSItemCode(String sItemCode)
  {
    this.sItemCode = sItemCode;
  }

  public void setSName(String sName)
  {
    this.sName = sName;
  }

  @Override
  public int hashCode()
  {
    // One slot per field, indexed by tag: slot 7 holds the hash of sItemCode and slot 11 that of
    // iPrizeType; the size of 12 must grow with the field count.
    int[] hashes = new int[12];
    hashes[0] = JceUtil.a(this.iBoxId);
    hashes[1] = JceUtil.a(this.iStat);
    hashes[2] = JceUtil.a(this.iItemType);
    hashes[3] = JceUtil.a(this.iItemCount);
    hashes[4] = JceUtil.a(this.iCountdownTimeS);
    hashes[5] = JceUtil.a(this.iPos);
    hashes[6] = JceUtil.a(this.iType);
    hashes[7] = JceUtil.a(this.sItemCode);
    hashes[8] = JceUtil.a(this.sIcon);
    hashes[9] = JceUtil.a(this.sName);
    hashes[10] = JceUtil.a(this.iBackpackGiftId);
    hashes[11] = JceUtil.a(this.iPrizeType);
    return Arrays.hashCode(hashes);
  }

  @Override
  public void readFrom(JceInputStream stream)
  {
    // Each int read passes the field's current value along with its tag, while the three string
    // reads pass only the tag and false.
    setIBoxId(stream.a(this.iBoxId, 0, false));
    setIStat(stream.a(this.iStat, 1, false));
    setIItemType(stream.a(this.iItemType, 2, false));
    setIItemCount(stream.a(this.iItemCount, 3, false));
    setICountdownTimeS(stream.a(this.iCountdownTimeS, 4, false));
    setIPos(stream.a(this.iPos, 5, false));
    setIType(stream.a(this.iType, 6, false));
    setSItemCode(stream.a(7, false));
    setSIcon(stream.a(8, false));
    setSName(stream.a(9, false));
    // Tags 10 and 11 come after the three strings, matching their place in writeTo.
    setIBackpackGiftId(stream.a(this.iBackpackGiftId, 10, false));
    setIPrizeType(stream.a(this.iPrizeType, 11, false));
  }

  @Override
  public void writeTo(JceOutputStream stream)
  {
    stream.a(this.iBoxId, 0);
    stream.a(this.iStat, 1);
    stream.a(this.iItemType, 2);
    stream.a(this.iItemCount, 3);
    stream.a(this.iCountdownTimeS, 4);
    stream.a(this.iPos, 5);
    stream.a(this.iType, 6);
    // Each null string is left out, so the written tags can skip 7, 8 or 9 while the nine int tags
    // are always present.
    if (this.sItemCode != null)
      stream.c(this.sItemCode, 7);
    if (this.sIcon != null)
      stream.c(this.sIcon, 8);
    if (this.sName != null)
      stream.c(this.sName, 9);
    stream.a(this.iBackpackGiftId, 10);
    stream.a(this.iPrizeType, 11);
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
      // Callers get null, not an exception, when cloning is refused.
      copy = null;
    }
    return copy;
  }

  /**
   * className gives the short dotted name, and fullClassName gives the Java package path of this
   * class.
   */
  public String className()
  {
    return "Nimo.BoxTaskUserInfo";
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimobase.BoxTaskUserInfo";
  }

  @Override
  public int describeContents()
  {
    // Returns 0 because no special objects such as file descriptors are written into the parcel.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    // The parcel carries only this byte array; flags is not used.
    parcel.writeByteArray(stream.b());
  }
}
