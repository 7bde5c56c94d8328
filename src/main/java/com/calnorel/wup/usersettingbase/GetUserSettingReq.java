/*
 * Request struct carrying a UserId, a business id and a list of string keys, serialized with JCE
 * and passable through an Android Parcel. writeTo always writes tag 1 but writes tags 0 and 2 only
 * when their fields are non-null, and readFrom reads the same three tags back. readFrom relies on
 * two static cache objects that are created on first use and shared by all instances.
 * writeToParcel and CREATOR wrap writeTo and readFrom so that a parcel holds one JCE byte array.
 */
package com.calnorel.wup.usersettingbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.ArrayList;
import java.util.Arrays;

public class GetUserSettingReq extends JceStruct
implements Parcelable, Cloneable
{
  public UserId tUser;
  public int iBizID;
  public ArrayList<String> vKeys;

  /**
   * Starts with tUser and vKeys null, so writeTo would leave out tags 0 and 2 until those fields
   * are set.
   */
  public GetUserSettingReq()
  {
    this.tUser = null;
    this.iBizID = 0;
    this.vKeys = null;
    setTUser(this.tUser);
    setIBizID(this.iBizID);
    setVKeys(this.vKeys);
  }

  public GetUserSettingReq(UserId tUser, int iBizID, ArrayList<String> vKeys) {
    setTUser(tUser);
    setIBizID(iBizID);
    setVKeys(vKeys);
  }

  public UserId getTUser() {
    return this.tUser;
  }
  public void setTUser(UserId tUser) {
    this.tUser = tUser;
  }
  public int getIBizID() {
    return this.iBizID;
  }
  public void setIBizID(int iBizID) {
    this.iBizID = iBizID;
  }
  public ArrayList<String> getVKeys() {
    return this.vKeys;
  }
  public void setVKeys(ArrayList<String> vKeys) {
    this.vKeys = vKeys;
  }

  public String className() {
    return "Nimo.GetUserSettingReq";
  }

  public String fullClassName() {
    return "com.calnorel.wup.usersettingbase.GetUserSettingReq";
  }

  public boolean equals(Object o) {
    if (this == o) return true;
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }

    GetUserSettingReq t = (GetUserSettingReq)o;

    // All three fields take part. vKeys is cast to Object, which makes Java pick the helper's
    // Object overload.
    return (JceUtil.a(this.tUser, t.tUser)) && (JceUtil.a(this.iBizID, t.iBizID)) && (JceUtil.a((Object) this.vKeys, (Object) t.vKeys));
  }

  public int hashCode() {
    int[] ar = new int[3];
    ar[0] = JceUtil.a(this.tUser);
    ar[1] = JceUtil.a(this.iBizID);
    ar[2] = JceUtil.a(this.vKeys);
    return Arrays.hashCode(ar);
  }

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
   * Null object fields are skipped rather than written, so a reader finds those tags absent. The
   * int under tag 1 is written every time.
   */
  public void writeTo(JceOutputStream _os) {
    if (this.tUser != null) {
      _os.a(this.tUser, 0);
    }
    _os.a(this.iBizID, 1);
    if (this.vKeys != null)
      _os.a(this.vKeys, 2);
  }

  /**
   * Built lazily in readFrom and then reused by every later read in any instance, so these do not
   * belong to one particular request.
   */
  static UserId cache_tUser;
  static ArrayList<String> cache_vKeys;

  public void readFrom(JceInputStream _is)
  {
    if (cache_tUser == null) {
      cache_tUser = new UserId();
    }
    setTUser((UserId)_is.b(cache_tUser, 0, false));
    setIBizID(_is.a(this.iBizID, 1, false));

    // When first built, the cached list gets one empty-string element, so it is never empty when
    // it is passed to the stream for tag 2.
    if (cache_vKeys == null) {
      cache_vKeys = new ArrayList();
      cache_vKeys.add("");
    }
    setVKeys((ArrayList)_is.a((Object) cache_vKeys, 2, false));
  }

  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.a(this.tUser, "tUser");
    _ds.a(this.iBizID, "iBizID");
    _ds.a(this.vKeys, "vKeys");
  }

  public int describeContents() {
    return 0;
  }

  /**
   * The flags argument n is ignored, and the parcel receives the JCE bytes produced by writeTo.
   */
  public void writeToParcel(Parcel parcel, int n) {
    JceOutputStream _os = new JceOutputStream();
    writeTo(_os);
    parcel.writeByteArray(_os.b());
  }

  public static final Parcelable.Creator<GetUserSettingReq> CREATOR = new Parcelable.Creator()
  {
    // Rebuilds a request from the byte array written by writeToParcel by decoding it into a
    // default instance.
    public GetUserSettingReq readFromParcel(Parcel parcel)
    {
      GetUserSettingReq getUserSettingReq = new GetUserSettingReq();
      byte[] b = parcel.createByteArray();
      JceInputStream _is = new JceInputStream();
      _is.a(b);
      getUserSettingReq.readFrom(_is);
      return getUserSettingReq;
    }

    public GetUserSettingReq[] createTypedArray(int param) {
      return new GetUserSettingReq[param];
    }

    public GetUserSettingReq createFromParcel(Parcel parcel) {
      return readFromParcel(parcel);
    }

    public Object[] newArray(int param) {
      return createTypedArray(param);
    }
  };
}
