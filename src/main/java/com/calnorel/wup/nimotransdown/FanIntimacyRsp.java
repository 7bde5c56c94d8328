/*
 * Holds an anchor id, a fan id and an intimacy amount as one record sent through Jce streams and
 * Android Parcels. writeTo writes all three longs unconditionally, numbered 0 to 2, and readFrom
 * reads them back under those numbers. writeToParcel and CREATOR carry the encoded bytes as one
 * byte array. equals, hashCode and display each cover the same three fields in the same order, so
 * a new field must be added to every one of these methods.
 */
package com.calnorel.wup.nimotransdown;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FanIntimacyRsp extends JceStruct
  implements Parcelable, Cloneable
{
  public long anchorId = 0L;
  public long fanId = 0L;
  public long intimate = 0L;

  /**
   * Passes each field's initial value through its setter, so all three start at 0.
   */
  public FanIntimacyRsp() {
    setAnchorId(this.anchorId);
    setFanId(this.fanId);
    setIntimate(this.intimate);
  }

  public FanIntimacyRsp(long anchorId, long fanId, long intimate) {
    setAnchorId(anchorId);
    setFanId(fanId);
    setIntimate(intimate);
  }

  public long getAnchorId() {
    return this.anchorId;
  }

  public void setAnchorId(long anchorId)
  {
    this.anchorId = anchorId;
  }

  public long getFanId()
  {
    return this.fanId;
  }

  public void setFanId(long fanId)
  {
    this.fanId = fanId;
  }

  public long getIntimate()
  {
    return this.intimate;
  }

  public void setIntimate(long intimate)
  {
    this.intimate = intimate;
  }

  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }

    FanIntimacyRsp rsp = (FanIntimacyRsp)other;

    return (JceUtil.a(this.anchorId, rsp.anchorId)) && (JceUtil.a(this.fanId, rsp.fanId)) && (JceUtil.a(this.intimate, rsp.intimate));
  }

  public int hashCode()
  {
    // Arrays.hashCode gives 31^3 + 31^2*h0 + 31*h1 + h2. Because position matters, swapping the
    // anchorId and fanId values generally changes the hash even though the same numbers are
    // present.
    int[] hashes = new int[3]; hashes[0] = JceUtil.a(this.anchorId); hashes[1] = JceUtil.a(this.fanId);  hashes[2] = JceUtil.a(this.intimate);

    return Arrays.hashCode(hashes);
  }

  public Object clone() {
    Object cloned = null;
    try {
      cloned = super.clone();
    }
    catch (CloneNotSupportedException e) {
    }
    return cloned;
  }

  public void writeTo(JceOutputStream out)
  {
    // All three fields are primitives, so no null checks are needed. The numbers 0, 1 and 2 must
    // stay matched with those in readFrom.
    out.a(this.anchorId, 0);

    out.a(this.fanId, 1);

    out.a(this.intimate, 2);
  }

  public void readFrom(JceInputStream in)
  {
    // Fields are overwritten in place, so calling readFrom on an existing instance replaces all
    // three of its values.
    setAnchorId(in.a(this.anchorId, 0, false));

    setFanId(in.a(this.fanId, 1, false));

    setIntimate(in.a(this.intimate, 2, false));
  }

  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.anchorId, "anchorId");
    displayer.a(this.fanId, "fanId");
    displayer.a(this.intimate, "intimate");
  }

  public String className()
  {
    return "Nimo.FanIntimacyRsp";
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimotransdown.FanIntimacyRsp";
  }

  public int describeContents()
  {
    return 0;
  }

  /**
   * flags is not consulted. The parcel gets writeTo's output as one byte array, which the CREATOR
   * reads back with createByteArray.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream out = new JceOutputStream();

    writeTo(out);
    parcel.writeByteArray(out.b());
  }

  public static final Parcelable.Creator<FanIntimacyRsp> CREATOR = new Parcelable.Creator()
  {
    public FanIntimacyRsp parseFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream in = new JceInputStream();
      in.a(bytes);

      // A fresh default instance is filled through readFrom, so fields start at 0 before decoding.
      FanIntimacyRsp rsp = new FanIntimacyRsp();
      rsp.readFrom(in);

      return rsp;
    }

    public FanIntimacyRsp[] createArray(int size)
    {
      return new FanIntimacyRsp[size];
    }

    public Object createFromParcel(Parcel parcel)
    {
      return parseFromParcel(parcel); }

    public Object[] newArray(int size) {
      return createArray(size);
    }
  };
}
