/*
 * Carries a from-currency and a to-currency as ints, encoded under tag 0 and tag 1. writeTo and
 * readFrom must keep the same tags. writeToParcel places the writeTo bytes in the parcel as a
 * single array, and CREATOR turns them back into an instance through readFrom. The layout matches
 * ExchangePackageParam, but the field names and class names differ, so the two classes are not
 * interchangeable in equals.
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

public class ExchangeRateParam extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * The raw Creator type forces Object results, so the typed helpers below do the decoding and the
   * array creation.
   */
  public static final Parcelable.Creator<ExchangeRateParam> CREATOR = new Parcelable.Creator()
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
    public ExchangeRateParam fromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      ExchangeRateParam param = new ExchangeRateParam();
      param.readFrom(stream);
      return param;
    }

    public ExchangeRateParam[] newArrayOf(int size)
    {
      return new ExchangeRateParam[size];
    }
  };
  static int cache_exchangeFrom = 0;
  static int cache_exchangeTo = 0;
  public int exchangeFrom = 0;
  public int exchangeTo = 0;

  /**
   * Both currencies start at zero. The second setter passes the field's own zero initial value.
   */
  public ExchangeRateParam()
  {
    setExchangeFrom(0);
    setExchangeTo(this.exchangeTo);
  }

  public ExchangeRateParam(int exchangeFrom, int exchangeTo)
  {
    setExchangeFrom(exchangeFrom);
    setExchangeTo(exchangeTo);
  }

  /**
   * Both fields must match and the classes must be identical, so swapping from and to makes two
   * instances unequal.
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
      ExchangeRateParam param = (ExchangeRateParam)other;
      if ((!JceUtil.a(this.exchangeFrom, param.exchangeFrom)) || (!JceUtil.a(this.exchangeTo, param.exchangeTo)))
        equal = false;
    }
    return equal;
  }

  public String className()
  {
    return "NimoBuss.ExchangeRateParam";
  }

  /**
   * Shallow copy through Object.clone, independent here because only ints are copied.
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
    displayer.a(this.exchangeFrom, "exchangeFrom");
    displayer.a(this.exchangeTo, "exchangeTo");
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss_payment.ExchangeRateParam";
  }

  public int getExchangeFrom()
  {
    return this.exchangeFrom;
  }

  public int getExchangeTo()
  {
    return this.exchangeTo;
  }

  /**
   * Built from the same two fields equals uses, in the same order, so equal objects share a hash
   * code.
   */
  public int hashCode()
  {
    int[] hashes = new int[2];
    hashes[0] = JceUtil.a(this.exchangeFrom);
    hashes[1] = JceUtil.a(this.exchangeTo);
    return Arrays.hashCode(hashes);
  }

  /**
   * From is read at tag 0 and to at tag 1, mirroring writeTo, with the current field value passed
   * beside each tag.
   */
  public void readFrom(JceInputStream stream)
  {
    setExchangeFrom(stream.a(this.exchangeFrom, 0, false));
    setExchangeTo(stream.a(this.exchangeTo, 1, false));
  }

  public void setExchangeFrom(int exchangeFrom)
  {
    this.exchangeFrom = exchangeFrom;
  }

  public void setExchangeTo(int exchangeTo)
  {
    this.exchangeTo = exchangeTo;
  }

  public void writeTo(JceOutputStream stream)
  {
    stream.a(this.exchangeFrom, 0);
    stream.a(this.exchangeTo, 1);
  }

  /**
   * flags is unused. The parcel gets only the encoded bytes, which fromParcel decodes.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }
}
