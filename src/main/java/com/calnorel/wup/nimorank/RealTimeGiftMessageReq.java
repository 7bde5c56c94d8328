/*
 * Wraps a single long user id as a JCE struct that can also cross Android process boundaries
 * through a Parcel. writeTo and readFrom both use field number 0, and writeToParcel and the
 * CREATOR go through them, so the Parcel holds exactly the JCE encoding in one byte array.
 */
package com.calnorel.wup.nimorank;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RealTimeGiftMessageReq extends JceStruct implements Parcelable, Cloneable {

  /**
   * Declared raw, so the overridden createFromParcel and newArray return Object and forward to the
   * typed helpers.
   */
  public static final Creator<RealTimeGiftMessageReq> CREATOR = new Creator() {

    // Decodes the byte array written by writeToParcel into a fresh request whose id starts at 0.
    public RealTimeGiftMessageReq readFromParcel(Parcel parcel) {
      byte[] rawBytes = parcel.createByteArray();
      JceInputStream jceStream = new JceInputStream();
      jceStream.a(rawBytes);
      RealTimeGiftMessageReq result = new RealTimeGiftMessageReq();
      result.readFrom(jceStream);
      return result;
    }

    public RealTimeGiftMessageReq[] createArray(int arraySize) {
      return new RealTimeGiftMessageReq[arraySize];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
      return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int arraySize) {
      return createArray(arraySize);
    }
  };
  public long udbUserId = 0L;

  /**
   * Re-applies the initializer, so a default request has udbUserId 0.
   */
  public RealTimeGiftMessageReq() {
    setUdbUserId(udbUserId);
  }

  public RealTimeGiftMessageReq(long udbUserId) {
    setUdbUserId(udbUserId);
  }

  public int describeContents() {
    return 0;
  }

  public String className() {
    return "NimoRank.RealTimeGiftMessageReq";
  }

  public String fullClassName() {
    return "com.calnorel.wup.nimorank.RealTimeGiftMessageReq";
  }

  public long getUdbUserId() {
    return this.udbUserId;
  }

  public void setUdbUserId(long udbUserId) {
    this.udbUserId = udbUserId;
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o != null && this.getClass() == o.getClass()) {
      RealTimeGiftMessageReq other = (RealTimeGiftMessageReq) o;
      // The ternary reduces to the one comparison, so equality rests only on udbUserId, as
      // hashCode does.
      return !JceUtil.a(this.udbUserId, other.udbUserId) ? false : true;
    } else {
      return false;
    }
  }

  public int hashCode() {
    return Arrays.hashCode(new int[]{JceUtil.a(this.udbUserId)});
  }

  /**
   * With one primitive field, the shallow copy from Object.clone is already a full copy.
   */
  public Object clone() {
    Object copy = null;

    try {
      copy = super.clone();
    } catch (CloneNotSupportedException e) {
    }

    return copy;
  }

  /**
   * Field number 0 here must match the one in readFrom.
   */
  public void writeTo(JceOutputStream stream) {
    stream.a(this.udbUserId, 0);
  }

  public void readFrom(JceInputStream stream) {
    // Passes the current id along with the number 0.
    this.setUdbUserId(stream.a(this.udbUserId, 0, false));
  }

  public void display(StringBuilder stringBuilder, int level) {
    JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
    jceDisplayer.a(this.udbUserId, "udbUserId");
  }

  /**
   * The flags argument is unused; the id is written as a one-element JCE encoding in a single byte
   * array.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream jceStream = new JceOutputStream();
    this.writeTo(jceStream);
    parcel.writeByteArray(jceStream.b());
  }
}
