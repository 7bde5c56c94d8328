/*
 * Holds two list-membership flags, a permission flag, a message and an end timestamp as a JCE
 * struct that can also travel inside an Android Parcel. Parceling reuses the JCE form:
 * writeToParcel runs writeTo on a fresh JceOutputStream and stores the stream's b() byte array in
 * the parcel. CREATOR reads that array back, hands it to a JceInputStream and fills a new instance
 * with readFrom. writeTo and readFrom use the same tags 0 to 4 in the same order, so a tag changed
 * on only one side breaks the round trip. equals, hashCode and display cover the same five fields.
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

public class BlackWhiteListResult extends JceStruct implements Parcelable, Cloneable
{
  /**
   * Declared with a raw Parcelable.Creator, so the overridden methods return Object and defer to
   * the typed helpers below.
   */
  public static final Parcelable.Creator<BlackWhiteListResult> CREATOR = new Parcelable.Creator()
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

    public BlackWhiteListResult fromParcel(Parcel parcel)
    {
      // Reads back the single byte array that writeToParcel wrote, so the two sides must stay one
      // writeByteArray and one createByteArray.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      BlackWhiteListResult result = new BlackWhiteListResult();
      result.readFrom(stream);
      return result;
    }

    public BlackWhiteListResult[] createArray(int size)
    {
      return new BlackWhiteListResult[size];
    }
  };
  public boolean bHasPermission = false;
  public boolean bInBlack = false;
  public boolean bInWhite = false;
  public long lEndTimestamp = 0L;
  public String sMessage = "";

  /**
   * Passes each field's initial value through its setter, so a new instance starts as false,
   * false, false, an empty message and 0.
   */
  public BlackWhiteListResult()
  {
    setBInBlack(this.bInBlack);
    setBInWhite(this.bInWhite);
    setBHasPermission(this.bHasPermission);
    setSMessage(this.sMessage);
    setLEndTimestamp(this.lEndTimestamp);
  }

  public BlackWhiteListResult(boolean bInBlack, boolean bInWhite, boolean bHasPermission, String sMessage, long lEndTimestamp)
  {
    setBInBlack(bInBlack);
    setBInWhite(bInWhite);
    setBHasPermission(bHasPermission);
    setSMessage(sMessage);
    setLEndTimestamp(lEndTimestamp);
  }

  @Override
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.bInBlack, "bInBlack");
    displayer.a(this.bInWhite, "bInWhite");
    displayer.a(this.bHasPermission, "bHasPermission");
    displayer.a(this.sMessage, "sMessage");
    displayer.a(this.lEndTimestamp, "lEndTimestamp");
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
    // BlackWhiteListResult.
    if ((o == null) || (getClass() != o.getClass()))
      return false;
    BlackWhiteListResult other = (BlackWhiteListResult)o;
    return (JceUtil.a(this.bInBlack, other.bInBlack)) && (JceUtil.a(this.bInWhite, other.bInWhite)) && (JceUtil.a(this.bHasPermission, other.bHasPermission)) && (JceUtil.a(this.sMessage, other.sMessage)) && (JceUtil.a(this.lEndTimestamp, other.lEndTimestamp));
  }

  public boolean getBHasPermission()
  {
    return this.bHasPermission;
  }

  public boolean getBInBlack()
  {
    return this.bInBlack;
  }

  public boolean getBInWhite()
  {
    return this.bInWhite;
  }

  public long getLEndTimestamp()
  {
    return this.lEndTimestamp;
  }

  public String getSMessage()
  {
    return this.sMessage;
  }

  public void setBHasPermission(boolean bHasPermission)
  {
    this.bHasPermission = bHasPermission;
  }

  public void setBInBlack(boolean bInBlack)
  {
    this.bInBlack = bInBlack;
  }

  public void setBInWhite(boolean bInWhite)
  {
    this.bInWhite = bInWhite;
  }

  public void setLEndTimestamp(long lEndTimestamp)
  {
    this.lEndTimestamp = lEndTimestamp;
  }

  public void setSMessage(String sMessage)
  {
    this.sMessage = sMessage;
  }

  @Override
  public int hashCode()
  {
    // The array size of 5 matches the five fields; a new field needs a new slot here and a new
    // clause in equals.
    int[] hashes = new int[5];
    hashes[0] = JceUtil.a(this.bInBlack);
    hashes[1] = JceUtil.a(this.bInWhite);
    hashes[2] = JceUtil.a(this.bHasPermission);
    hashes[3] = JceUtil.a(this.sMessage);
    hashes[4] = JceUtil.a(this.lEndTimestamp);
    return Arrays.hashCode(hashes);
  }

  @Override
  public void readFrom(JceInputStream stream)
  {
    setBInBlack(stream.a(this.bInBlack, 0, false));
    setBInWhite(stream.a(this.bInWhite, 1, false));
    setBHasPermission(stream.a(this.bHasPermission, 2, false));
    setSMessage(stream.a(3, false));
    setLEndTimestamp(stream.a(this.lEndTimestamp, 4, false));
  }

  @Override
  public void writeTo(JceOutputStream stream)
  {
    stream.a(this.bInBlack, 0);
    stream.a(this.bInWhite, 1);
    stream.a(this.bHasPermission, 2);
    // A null message is left out, so tag 3 is absent from the output while tags 0, 1, 2 and 4 are
    // always written.
    if (this.sMessage != null)
      stream.c(this.sMessage, 3);
    stream.a(this.lEndTimestamp, 4);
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
      // Returns null instead of throwing, so callers of clone must check for null.
      copy = null;
    }
    return copy;
  }

  public String className()
  {
    return "Nimo.BlackWhiteListResult";
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimobase.BlackWhiteListResult";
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
    parcel.writeByteArray(stream.b());
  }
}
