/*
 * Carries a pay type code and a pay amount as a two-field Jce struct that can also be passed
 * through an Android Parcel. writeToParcel encodes both fields with writeTo and writes the bytes
 * as one array. CREATOR reads that array back through a JceInputStream and readFrom, so field
 * numbers 0 and 1 must match in both methods. equals, hashCode and display cover the same two
 * fields.
 */
package com.calnorel.wup.wealthseatservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ConditionInfo extends JceStruct implements Parcelable, Cloneable {

  public static final Parcelable.Creator<ConditionInfo> CREATOR =
      new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel parcel) {
          return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
          return createArray(i);
        }

        // Builds a new ConditionInfo and decodes both fields from the single byte array that
        // writeToParcel stored.
        public ConditionInfo readFromParcel(Parcel parcel) {
          ConditionInfo _conditioninfo = new ConditionInfo();
          Object obj = parcel.createByteArray();
          JceInputStream _jcecoder = new JceInputStream();
          _jcecoder.a(((byte[]) (obj)));
          _conditioninfo.readFrom(_jcecoder);
          return _conditioninfo;
        }

        public ConditionInfo[] createArray(int i) {
          return new ConditionInfo[i];
        }
      };
  public int iPayType = 0;
  public long lPayNum = 0L;

  public ConditionInfo() {
    setIPayType(iPayType);
    setLPayNum(lPayNum);
  }

  /**
   * The parameters have the same names as the fields and hide them. The setters therefore receive
   * the argument values, and assigning to the bare names here would not change the fields.
   */
  public ConditionInfo(int iPayType, long lPayNum) {
    setIPayType(iPayType);
    setLPayNum(lPayNum);
  }

  public int getIPayType() {
    return iPayType;
  }

  public void setIPayType(int payType) {
    iPayType = payType;
  }

  public long getLPayNum() {
    return lPayNum;
  }

  public void setLPayNum(long payNum) {
    lPayNum = payNum;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj != null && getClass() == obj.getClass()) {
      ConditionInfo _conditioninfo = (ConditionInfo) obj;
      // Both the pay type and the pay amount must match. An object of any other class, including a
      // subclass, is never equal.
      if (!JceUtil.a(iPayType, _conditioninfo.iPayType) ||
          !JceUtil.a(lPayNum, _conditioninfo.lPayNum)) {
        return false;
      }
    } else {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Two-slot array with the pay type first; swapping the slots would change every hash value.
    int hashes[] = new int[2];
    hashes[0] = JceUtil.a(iPayType);
    hashes[1] = JceUtil.a(lPayNum);
    return Arrays.hashCode(hashes);
  }

  @Override
  public Object clone() {
    // The catch block below is empty, so a CloneNotSupportedException leaves null as the result.
    Object obj = null;
    try {
      obj = super.clone();

    } catch (CloneNotSupportedException cloneNotSupportedException) {
    }
    return obj;
  }

  @Override
  public void writeTo(JceOutputStream _jceos) {
    // iPayType is written under 0 and lPayNum under 1; readFrom must use the same numbers.
    _jceos.a(iPayType, 0);
    _jceos.a(lPayNum, 1);
  }

  @Override
  public void readFrom(JceInputStream _jceis) {
    setIPayType(_jceis.a(iPayType, 0, false));
    setLPayNum(_jceis.a(lPayNum, 1, false));
  }

  @Override
  public void display(StringBuilder out, int level) {
    JceDisplayer ds = new JceDisplayer(out, level);
    ds.a(iPayType, "iPayType");
    ds.a(lPayNum, "lPayNum");
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // The parcel flags are ignored; the struct always travels as one encoded byte array.
    JceOutputStream _jceos = new JceOutputStream();
    writeTo(_jceos);
    parcel.writeByteArray(_jceos.b());
  }

  public String className() {
    return "Nimo.ConditionInfo";
  }

  public String fullClassName() {
    return "com.calnorel.wup.wealthseatservant.ConditionInfo";
  }
}
