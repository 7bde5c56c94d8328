/*
 * Holds a notification about two user ids, lAUid and lBUid, plus an integer status, as a JCE
 * struct that can also travel in an Android Parcel. writeTo and readFrom use the same tag numbers,
 * 0 to 2, and the Parcel path is built on them. writeToParcel serializes through writeTo into a
 * byte array, and CREATOR rebuilds an instance by handing that array to readFrom. equals and
 * hashCode cover the same three fields, so equal objects get equal hashes.
 */
package com.calnorel.wup.userprivilegeteservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserBlockNotify extends JceStruct
implements Parcelable, Cloneable
{
  public long lAUid = 0L;
  public long lBUid = 0L;
  public int iBlockStatus = 0;

  /**
   * The setter calls reassign the fields' own initial values, so a new instance starts at 0, 0 and
   * 0.
   */
  public UserBlockNotify()
  {
    setLAUid(this.lAUid);
    setLBUid(this.lBUid);
    setIBlockStatus(this.iBlockStatus);
  }

  public UserBlockNotify(long lA, long lB, int iBlockStatus) {
    setLAUid(lA);
    setLBUid(lB);
    setIBlockStatus(iBlockStatus);
  }

  public long getLAUid() {
    return this.lAUid;
  }
  public void setLAUid(long A) {
    this.lAUid = A;
  }
  public long getLBUid() {
    return this.lBUid;
  }
  public void setLBUid(long B) {
    this.lBUid = B;
  }
  public int getIBlockStatus() {
    return this.iBlockStatus;
  }
  public void setIBlockStatus(int BlockStatus) {
    this.iBlockStatus = BlockStatus;
  }

  public String className() {
    return "Nimo.UserBlockNotify";
  }

  public String fullClassName() {
    return "com.duowan.Nimo.UserBlockNotify";
  }

  /**
   * Objects of different runtime classes are never equal, subclasses included, because of the
   * getClass check.
   */
  public boolean equals(Object o) {
    if (this == o) return true;
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }

    UserBlockNotify t = (UserBlockNotify)o;

    return (JceUtil.a(this.lAUid, t.lAUid)) && (JceUtil.a(this.lBUid, t.lBUid)) && (JceUtil.a(this.iBlockStatus, t.iBlockStatus));
  }

  public int hashCode() {
    int[] ar = new int[3];
    ar[0] = JceUtil.a(this.lAUid);
    ar[1] = JceUtil.a(this.lBUid);
    ar[2] = JceUtil.a(this.iBlockStatus);
    return Arrays.hashCode(ar);
  }

  /**
   * Returns null instead of throwing if super.clone raises CloneNotSupportedException, so callers
   * must be ready for a null result.
   */
  public Object clone() {
    Object o = null;
    try {
      o = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
    }
    return o; }

  /**
   * Tags 0, 1 and 2 must match the ones readFrom uses, in the same order. Changing either side
   * alone breaks decoding of data written by the other.
   */
  public void writeTo(JceOutputStream _os) {
    _os.a(this.lAUid, 0);
    _os.a(this.lBUid, 1);
    _os.a(this.iBlockStatus, 2);
  }

  public void readFrom(JceInputStream _is)
  {
    // Each field is set from the stream under the same tag writeTo used, with the field's current
    // value and false passed alongside.
    setLAUid(_is.a(this.lAUid, 0, false));
    setLBUid(_is.a(this.lBUid, 1, false));
    setIBlockStatus(_is.a(this.iBlockStatus, 2, false));
  }

  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.a(this.lAUid, "lAUid");
    _ds.a(this.lBUid, "lBUid");
    _ds.a(this.iBlockStatus, "iBlockStatus");
  }

  public int describeContents() {
    return 0;
  }

  /**
   * The flags argument n is not used. The whole struct goes into the parcel as one byte array
   * taken from the JCE stream.
   */
  public void writeToParcel(Parcel parcel, int n) {
    JceOutputStream _os = new JceOutputStream();
    writeTo(_os);
    parcel.writeByteArray(_os.b());
  }

  public static final Parcelable.Creator<UserBlockNotify> CREATOR = new Parcelable.Creator()
  {
    // Must read exactly the one byte array written by writeToParcel, then decode it into a fresh
    // default instance through readFrom.
    public UserBlockNotify readFromParcel(Parcel parcel)
    {
      UserBlockNotify userBlockNotify = new UserBlockNotify();
      byte[] b = parcel.createByteArray();
      JceInputStream _is = new JceInputStream();
      _is.a(b);
      userBlockNotify.readFrom(_is);
      return userBlockNotify;
    }

    public UserBlockNotify[] createTypedArray(int param) {
      return new UserBlockNotify[param];
    }

    public UserBlockNotify createFromParcel(Parcel parcel) {
      return readFromParcel(parcel);
    }

    public Object[] newArray(int param) {
      return createTypedArray(param);
    }
  };
}
