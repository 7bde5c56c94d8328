/*
 * Wraps a single BaseParam as a request and carries it through a Jce stream pair and an Android
 * Parcel. writeTo emits it as field 0 only when non-null, and readFrom reads field 0 back with the
 * help of a static cache object. The Parcel route stores the writeTo output as one byte array, and
 * CREATOR feeds that array to a fresh instance's readFrom.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetRoyalLevelConfigReq extends JceStruct implements Parcelable, Cloneable {

  public BaseParam baseParam = null;

  /**
   * baseParam starts as null, so writeTo emits nothing for a default instance.
   */
  public GetRoyalLevelConfigReq() {
    this.setBaseParam(null);
  }

  public GetRoyalLevelConfigReq(BaseParam baseParam) {
    this.setBaseParam(baseParam);
  }

  public BaseParam getBaseParam() {
    return this.baseParam;
  }

  public void setBaseParam(BaseParam baseParam) {
    this.baseParam = baseParam;
  }

  /**
   * Equality needs the exact same class and an equal baseParam according to JceUtil.a.
   */
  public boolean equals(Object getRoyalLevelConfigReq) {
    if (this == getRoyalLevelConfigReq) {
      return true;
    } else if (getRoyalLevelConfigReq == null) {
      return false;
    } else if (this.getClass() != getRoyalLevelConfigReq.getClass()) {
      return false;
    } else {
      GetRoyalLevelConfigReq other = (GetRoyalLevelConfigReq) getRoyalLevelConfigReq;
      return !JceUtil.a(this.baseParam, other.baseParam) ? false : true;
    }
  }

  /**
   * A one-element hash array, so the result depends only on baseParam.
   */
  public int hashCode() {
    int[] hashes = new int[]{JceUtil.a(this.baseParam)};
    return Arrays.hashCode(hashes);
  }

  /**
   * Gives the superclass clone result, or null if CloneNotSupportedException is thrown.
   */
  public Object clone() {
    Object copy = null;

    try {
      copy = super.clone();
    } catch (CloneNotSupportedException e) {
      ;
    }

    return copy;
  }

  public void writeTo(JceOutputStream stream) {
    if (this.baseParam != null) {
      stream.a(this.baseParam, 0);
    }

  }

  /**
   * Created on the first readFrom and shared by all instances from then on.
   */
  static BaseParam cache_baseParam = null;

  public void readFrom(JceInputStream stream) {
    if (cache_baseParam == null) {
      cache_baseParam = new BaseParam();
    }

    // Read under number 0, the same one writeTo uses, with false as the last argument.
    this.setBaseParam((BaseParam) stream.b(cache_baseParam, 0, false));
  }

  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.baseParam, "baseParam");
  }

  public static final Creator<GetRoyalLevelConfigReq> CREATOR = new Creator() {
    @Override
    public Object createFromParcel(Parcel parcel) {
      return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
      return createArray(size);
    }

    // Rebuilds a request from the byte array written by writeToParcel.
    public GetRoyalLevelConfigReq readFromParcel(Parcel parcel) {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      GetRoyalLevelConfigReq req = new GetRoyalLevelConfigReq();
      req.readFrom(stream);
      return req;
    }

    public GetRoyalLevelConfigReq[] createArray(int size) {
      return new GetRoyalLevelConfigReq[size];
    }
  };

  public int describeContents() {
    return 0;
  }

  /**
   * Writes the writeTo output as one byte array; flags are ignored.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream stream = new JceOutputStream();
    this.writeTo(stream);
    parcel.writeByteArray(stream.b());
  }

  public String fullClassName() {
    return "com.calnorel.wup.nimo_buss.GetRoyalLevelConfigReq";
  }

  public String className() {
    return "NimoBuss.GetRoyalLevelConfigReq";
  }
}
