/*
 * Wraps a list of ExchangePackageView entries, the only field, sent under tag 6 in both writeTo
 * and readFrom. Parcel transport stores the writeTo bytes as one array, and CREATOR rebuilds an
 * instance by feeding those bytes to readFrom. The views list may be null. writeTo then writes
 * nothing for it, and readFrom relies on the static cache_views prototype, shared by every
 * instance, to decode the list.
 */
package com.calnorel.wup.nimo_buss_payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ExchangePackageRsp extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * The raw Creator type makes these return Object. The typed helpers below do the work.
   */
  public static final Parcelable.Creator<ExchangePackageRsp> CREATOR = new Parcelable.Creator()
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
    public ExchangePackageRsp fromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      ExchangePackageRsp rsp = new ExchangePackageRsp();
      rsp.readFrom(stream);
      return rsp;
    }

    public ExchangePackageRsp[] newArrayOf(int size)
    {
      return new ExchangePackageRsp[size];
    }
  };
  /**
   * Built lazily on the first readFrom and reused by every later decode in any instance.
   */
  static ArrayList<ExchangePackageView> cache_views = null;
  public ArrayList<ExchangePackageView> views = null;

  /**
   * Starts with no list at all rather than an empty one.
   */
  public ExchangePackageRsp()
  {
    setViews(null);
  }

  public ExchangePackageRsp(ArrayList<ExchangePackageView> views)
  {
    setViews(views);
  }

  /**
   * Equality depends only on the views field and requires the exact same class.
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
      ExchangePackageRsp rsp = (ExchangePackageRsp)other;
      if (!JceUtil.a(this.views, rsp.views))
        equal = false;
    }
    return equal;
  }

  public String className()
  {
    return "NimoBuss.ExchangePackageRsp";
  }

  /**
   * Object.clone copies the reference, so the clone and the original share one views list, and
   * changes to its entries show in both.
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
    displayer.a(this.views, "views");
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss_payment.ExchangePackageRsp";
  }

  public ArrayList<ExchangePackageView> getViews()
  {
    return this.views;
  }

  /**
   * Hashes the single views field, the same one equals compares.
   */
  public int hashCode()
  {
    int[] hashes = new int[1];
    hashes[0] = JceUtil.a(this.views);
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream)
  {
    // Prototype list whose single element tells the stream which type to decode.
    if (cache_views == null)
    {
      cache_views = new ArrayList();
      ExchangePackageView view = new ExchangePackageView();
      cache_views.add(view);
    }
    setViews((ArrayList)stream.a(cache_views, 6, false));
  }

  public void setViews(ArrayList<ExchangePackageView> views)
  {
    this.views = views;
  }

  /**
   * A null list is skipped entirely, so tag 6 is absent from the encoded bytes.
   */
  public void writeTo(JceOutputStream stream)
  {
    if (this.views != null)
      stream.a(this.views, 6);
  }

  /**
   * Parcel content is just the writeTo byte array, read back by CREATOR.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }
}
