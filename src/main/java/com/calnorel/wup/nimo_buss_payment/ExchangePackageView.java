/*
 * Describes one exchange package: source and destination currencies as ints, a long package id,
 * and source and destination amounts. writeTo and readFrom use tags 0 to 4 in the order
 * srcCurrency, destCurrency, packageId, srcAmount, destAmount, and both must keep that mapping.
 * writeToParcel stores the writeTo bytes as one array, and CREATOR rebuilds an instance from them
 * through readFrom. Instances also appear as elements of the views list in ExchangePackageRsp,
 * where one of them serves as the decoding prototype. equals and hashCode each cover all five
 * fields.
 */
package com.calnorel.wup.nimo_buss_payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ExchangePackageView extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * The raw Creator type is why these two return Object. The typed helpers below do the real work.
   */
  public static final Parcelable.Creator<ExchangePackageView> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel parcel)
    {
      return fromParcel(parcel);
    }

    public Object[] newArray(int size)
    {
      return newArrayOf(size);
    }

    // The parcel carries the Jce-encoded bytes of the struct.
    public ExchangePackageView fromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      ExchangePackageView view = new ExchangePackageView();
      view.readFrom(stream);
      return view;
    }

    public ExchangePackageView[] newArrayOf(int size)
    {
      return new ExchangePackageView[size];
    }
  };
  static int cache_destCurrency = 0;
  static int cache_srcCurrency = 0;
  public int destAmount = 0;
  public int destCurrency = 0;
  public long packageId = 0L;
  public int srcAmount = 0;
  public int srcCurrency = 0;

  /**
   * Every field ends at zero. Each setter after the first passes the field's own initial value,
   * which is already zero.
   */
  public ExchangePackageView()
  {
    setSrcCurrency(0);
    setDestCurrency(this.destCurrency);
    setPackageId(this.packageId);
    setSrcAmount(this.srcAmount);
    setDestAmount(this.destAmount);
  }

  /**
   * The arguments follow the same order as the tags, with srcCurrency first and destAmount last.
   */
  public ExchangePackageView(int srcCurrency, int destCurrency, long packageId, int srcAmount, int destAmount)
  {
    setSrcCurrency(srcCurrency);
    setDestCurrency(destCurrency);
    setPackageId(packageId);
    setSrcAmount(srcAmount);
    setDestAmount(destAmount);
  }

  /**
   * Requires the exact same class and all five fields to match. Two views that differ only in
   * packageId are therefore unequal.
   */
  public boolean equals(Object other)
  {
    boolean equal = true;
    if (this == other)
      return equal;
    if ((other == null) || (getClass() != other.getClass()))
    {
      equal = false;
    }
    else
    {
      ExchangePackageView view = (ExchangePackageView)other;
      if ((!JceUtil.a(this.srcCurrency, view.srcCurrency)) || (!JceUtil.a(this.destCurrency, view.destCurrency)) || (!JceUtil.a(this.packageId, view.packageId)) || (!JceUtil.a(this.srcAmount, view.srcAmount)) || (!JceUtil.a(this.destAmount, view.destAmount)))
        equal = false;
    }
    return equal;
  }

  public String className()
  {
    return "NimoBuss.ExchangePackageView";
  }

  /**
   * Object.clone copies all five primitive fields, so the copy is independent of the original.
   */
  public Object clone()
  {
    try
    {
      Object copy = super.clone();
      return copy;
    }
    catch (CloneNotSupportedException e)
    {
    }
    return null;
  }

  public int describeContents()
  {
    return 0;
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.srcCurrency, "srcCurrency");
    displayer.a(this.destCurrency, "destCurrency");
    displayer.a(this.packageId, "packageId");
    displayer.a(this.srcAmount, "srcAmount");
    displayer.a(this.destAmount, "destAmount");
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss_payment.ExchangePackageView";
  }

  public int getDestAmount()
  {
    return this.destAmount;
  }

  public int getDestCurrency()
  {
    return this.destCurrency;
  }

  public long getPackageId()
  {
    return this.packageId;
  }

  public int getSrcAmount()
  {
    return this.srcAmount;
  }

  public int getSrcCurrency()
  {
    return this.srcCurrency;
  }

  /**
   * The five per-field hashes go into an array in tag order, and Arrays.hashCode combines them,
   * matching the fields equals checks.
   */
  public int hashCode()
  {
    int[] hashes = new int[5];
    hashes[0] = JceUtil.a(this.srcCurrency);
    hashes[1] = JceUtil.a(this.destCurrency);
    hashes[2] = JceUtil.a(this.packageId);
    hashes[3] = JceUtil.a(this.srcAmount);
    hashes[4] = JceUtil.a(this.destAmount);
    return Arrays.hashCode(hashes);
  }

  /**
   * Tag order 0 to 4 mirrors writeTo exactly. packageId is the only long and sits at tag 2, so a
   * tag change here without the same change in writeTo misreads the data.
   */
  public void readFrom(JceInputStream stream)
  {
    setSrcCurrency(stream.a(this.srcCurrency, 0, false));
    setDestCurrency(stream.a(this.destCurrency, 1, false));
    setPackageId(stream.a(this.packageId, 2, false));
    setSrcAmount(stream.a(this.srcAmount, 3, false));
    setDestAmount(stream.a(this.destAmount, 4, false));
  }

  public void setDestAmount(int destAmount)
  {
    this.destAmount = destAmount;
  }

  public void setDestCurrency(int destCurrency)
  {
    this.destCurrency = destCurrency;
  }

  public void setPackageId(long packageId)
  {
    this.packageId = packageId;
  }

  public void setSrcAmount(int srcAmount)
  {
    this.srcAmount = srcAmount;
  }

  public void setSrcCurrency(int srcCurrency)
  {
    this.srcCurrency = srcCurrency;
  }

  public void writeTo(JceOutputStream stream)
  {
    stream.a(this.srcCurrency, 0);
    stream.a(this.destCurrency, 1);
    stream.a(this.packageId, 2);
    stream.a(this.srcAmount, 3);
    stream.a(this.destAmount, 4);
  }

  /**
   * The whole struct travels in the parcel as one byte array produced by writeTo.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }
}
