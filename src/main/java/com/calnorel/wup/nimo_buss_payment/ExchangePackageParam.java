/*
 * Carries a source currency and a destination currency as plain ints, with tag 0 for the source
 * and tag 1 for the destination. writeTo and readFrom must use the same tags. writeToParcel wraps
 * the writeTo output in a parcel as one byte array, and CREATOR decodes those bytes through
 * readFrom into a new instance. The values are not checked against CurrencyEnum codes anywhere in
 * this class.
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

public class ExchangePackageParam extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * The raw Creator type forces Object returns here, so the typed work is done in fromParcel and
   * newArrayOf.
   */
  public static final Parcelable.Creator<ExchangePackageParam> CREATOR = new Parcelable.Creator()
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
    public ExchangePackageParam fromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      ExchangePackageParam param = new ExchangePackageParam();
      param.readFrom(stream);
      return param;
    }

    public ExchangePackageParam[] newArrayOf(int size)
    {
      return new ExchangePackageParam[size];
    }
  };
  static int cache_destCurrency = 0;
  static int cache_srcCurrency = 0;
  public int destCurrency = 0;
  public int srcCurrency = 0;

  /**
   * Sets both currencies to zero, a value that is not one of the CurrencyEnum codes.
   */
  public ExchangePackageParam()
  {
    setSrcCurrency(0);
    setDestCurrency(this.destCurrency);
  }

  public ExchangePackageParam(int srcCurrency, int destCurrency)
  {
    setSrcCurrency(srcCurrency);
    setDestCurrency(destCurrency);
  }

  /**
   * Exact class match plus both currency fields, so an instance built with the currencies swapped
   * is not equal.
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
      ExchangePackageParam param = (ExchangePackageParam)other;
      if ((!JceUtil.a(this.srcCurrency, param.srcCurrency)) || (!JceUtil.a(this.destCurrency, param.destCurrency)))
        equal = false;
    }
    return equal;
  }

  public String className()
  {
    return "NimoBuss.ExchangePackageParam";
  }

  /**
   * This is a shallow copy through Object.clone. It is enough here because both fields are
   * primitive.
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
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss_payment.ExchangePackageParam";
  }

  public int getDestCurrency()
  {
    return this.destCurrency;
  }

  public int getSrcCurrency()
  {
    return this.srcCurrency;
  }

  /**
   * Uses the same fields as equals, source first, which keeps hashCode consistent with equals.
   */
  public int hashCode()
  {
    int[] hashes = new int[2];
    hashes[0] = JceUtil.a(this.srcCurrency);
    hashes[1] = JceUtil.a(this.destCurrency);
    return Arrays.hashCode(hashes);
  }

  /**
   * Source is read at tag 0 and destination at tag 1, mirroring writeTo. Changing either tag
   * breaks decoding of data written by the other side.
   */
  public void readFrom(JceInputStream stream)
  {
    setSrcCurrency(stream.a(this.srcCurrency, 0, false));
    setDestCurrency(stream.a(this.destCurrency, 1, false));
  }

  public void setDestCurrency(int destCurrency)
  {
    this.destCurrency = destCurrency;
  }

  public void setSrcCurrency(int srcCurrency)
  {
    this.srcCurrency = srcCurrency;
  }

  public void writeTo(JceOutputStream stream)
  {
    stream.a(this.srcCurrency, 0);
    stream.a(this.destCurrency, 1);
  }

  /**
   * Output of writeTo is stored as a single byte array. CREATOR.fromParcel expects exactly that
   * layout.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }
}
