/*
 * Holds a pair of integer amounts, a from-amount and a to-amount, that cross process boundaries as
 * a Parcelable and are encoded through writeTo and readFrom. writeToParcel runs writeTo into a
 * fresh JceOutputStream and writes the stream's byte array into the parcel. CREATOR reverses this
 * by loading the parcel's bytes into a JceInputStream and calling readFrom on a new instance. Both
 * directions use tag 0 for the from-amount and tag 1 for the to-amount, so the two methods must
 * stay in step. equals and hashCode work over the same two fields.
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

public class ExchangeDetails extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * createFromParcel and newArray meet the Parcelable.Creator contract by delegating to the typed
   * helpers below. The Creator is raw, which is why these two return Object.
   */
  public static final Parcelable.Creator<ExchangeDetails> CREATOR = new Parcelable.Creator()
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
    public ExchangeDetails fromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      ExchangeDetails details = new ExchangeDetails();
      details.readFrom(stream);
      return details;
    }

    public ExchangeDetails[] newArrayOf(int size)
    {
      return new ExchangeDetails[size];
    }
  };
  public int exchangeFromAmount = 0;
  public int exchangeToAmount = 0;

  /**
   * Leaves both amounts at zero. The second setter passes the field's own initial value, which is
   * already zero.
   */
  public ExchangeDetails()
  {
    setExchangeFromAmount(0);
    setExchangeToAmount(this.exchangeToAmount);
  }

  public ExchangeDetails(int exchangeFromAmount, int exchangeToAmount)
  {
    setExchangeFromAmount(exchangeFromAmount);
    setExchangeToAmount(exchangeToAmount);
  }

  /**
   * Equal only when the runtime classes match exactly and both amounts match, so an instance of a
   * subclass never equals an instance of this class.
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
      ExchangeDetails details = (ExchangeDetails)other;
      if ((!JceUtil.a(this.exchangeFromAmount, details.exchangeFromAmount)) || (!JceUtil.a(this.exchangeToAmount, details.exchangeToAmount)))
        equal = false;
    }
    return equal;
  }

  public String className()
  {
    return "NimoBuss.ExchangeDetails";
  }

  /**
   * Object.clone makes a field-by-field copy. Both fields are ints, so the copy shares no state
   * with the original.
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

  /**
   * Zero tells Android the parcel holds no file descriptors.
   */
  public int describeContents()
  {
    return 0;
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.exchangeFromAmount, "exchangeFromAmount");
    displayer.a(this.exchangeToAmount, "exchangeToAmount");
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss_payment.ExchangeDetails";
  }

  public int getExchangeFromAmount()
  {
    return this.exchangeFromAmount;
  }

  public int getExchangeToAmount()
  {
    return this.exchangeToAmount;
  }

  /**
   * Combines the same two fields that equals compares, in the same order, so equal objects get
   * equal hash codes.
   */
  public int hashCode()
  {
    int[] hashes = new int[2];
    hashes[0] = JceUtil.a(this.exchangeFromAmount);
    hashes[1] = JceUtil.a(this.exchangeToAmount);
    return Arrays.hashCode(hashes);
  }

  /**
   * The tags 0 and 1 must match writeTo. The current field value is passed beside each tag.
   */
  public void readFrom(JceInputStream stream)
  {
    setExchangeFromAmount(stream.a(this.exchangeFromAmount, 0, false));
    setExchangeToAmount(stream.a(this.exchangeToAmount, 1, false));
  }

  public void setExchangeFromAmount(int exchangeFromAmount)
  {
    this.exchangeFromAmount = exchangeFromAmount;
  }

  public void setExchangeToAmount(int exchangeToAmount)
  {
    this.exchangeToAmount = exchangeToAmount;
  }

  public void writeTo(JceOutputStream stream)
  {
    stream.a(this.exchangeFromAmount, 0);
    stream.a(this.exchangeToAmount, 1);
  }

  /**
   * flags is ignored. The parcel holds only the encoded byte array, which CREATOR reads back.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }
}
