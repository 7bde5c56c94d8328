/*
 * Response struct with a result code, a message and a list of UserSettingItem values, encoded with
 * JCE and usable as an Android Parcelable. writeTo always writes the code as tag 0, and writes the
 * message and the list as tags 1 and 2 only when they are non-null. readFrom reads tags 0 to 2 in
 * the same order. A static list cache, built on the first readFrom and shared by all instances, is
 * passed to the stream for tag 2. The parcel methods wrap writeTo and readFrom around a single
 * byte array.
 */
package com.calnorel.wup.usersettingbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetUserSettingRsp extends JceStruct
implements Parcelable, Cloneable
{
  public int iCode;
  public String sMessage;
  public ArrayList<UserSettingItem> vItems;

  /**
   * Defaults are code 0, an empty message and a null list, so a new response written out carries
   * tags 0 and 1 but not tag 2.
   */
  public GetUserSettingRsp()
  {
    this.iCode = 0;

    this.sMessage = "";

    this.vItems = null;
    setICode(this.iCode);
    setSMessage(this.sMessage);
    setVItems(this.vItems);
  }

  /**
   * Null for sMessage or vItems is accepted as given, and writeTo then leaves out that tag.
   */
  public GetUserSettingRsp(int iCode, String sMessage, ArrayList<UserSettingItem> vItems) {
    setICode(iCode);
    setSMessage(sMessage);
    setVItems(vItems);
  }

  public int getICode() {
    return this.iCode;
  }

  public void setICode(int iCode) {
    this.iCode = iCode;
  }
  public String getSMessage() {
    return this.sMessage;
  }
  public void setSMessage(String sMessage) {
    this.sMessage = sMessage;
  }
  public ArrayList<UserSettingItem> getVItems() {
    return this.vItems;
  }
  public void setVItems(ArrayList<UserSettingItem> vItems) {
    this.vItems = vItems;
  }

  public String className() {
    return "Nimo.GetUserSettingRsp";
  }

  public String fullClassName() {
    return "com.calnorel.wup.usersettingbase.GetUserSettingRsp";
  }

  public boolean equals(Object o) {
    if (this == o) return true;
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }

    GetUserSettingRsp t = (GetUserSettingRsp)o;

    return (JceUtil.a(this.iCode, t.iCode)) && (JceUtil.a((Object) this.sMessage, (Object) t.sMessage)) && (JceUtil.a((Object) this.vItems, (Object) t.vItems));
  }

  /**
   * Hashes the same three fields that equals compares, so equal objects always have equal hashes.
   */
  public int hashCode() {
    int[] ar = new int[3];
    ar[0] = JceUtil.a(this.iCode);
    ar[1] = JceUtil.a(this.sMessage);
    ar[2] = JceUtil.a(this.vItems);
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
   * The message and the list are skipped when null, so no tag is written for them. The int code is
   * always present.
   */
  public void writeTo(JceOutputStream _os) {
    _os.a(this.iCode, 0);
    if (this.sMessage != null) {
      _os.c(this.sMessage, 1);
    }
    if (this.vItems != null)
      _os.a(this.vItems, 2);
  }

  static ArrayList<UserSettingItem> cache_vItems;
  public void readFrom(JceInputStream _is)
  {
    setICode(_is.a(this.iCode, 0, false));
    // Unlike the int read above it, the message read takes no current value, only tag 1 and false.
    setSMessage(_is.a(1, false));

    // After its first creation, the cache holds one default UserSettingItem and is reused on every
    // later read by any instance.
    if (cache_vItems == null) {
      cache_vItems = new ArrayList();
      UserSettingItem ___vItems0 = new UserSettingItem();
      cache_vItems.add(___vItems0);
    }
    setVItems((ArrayList)_is.a((Object) cache_vItems, 2, false));
  }

  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.a(this.iCode, "iCode");
    _ds.a(this.sMessage, "sMessage");
    _ds.a(this.vItems, "vItems");
  }

  public int describeContents() {
    return 0;
  }

  /**
   * The flags argument n is unused, and the whole response is stored as the byte array from
   * writeTo.
   */
  public void writeToParcel(Parcel parcel, int n) {
    JceOutputStream _os = new JceOutputStream();
    writeTo(_os);
    parcel.writeByteArray(_os.b());
  }

  public static final Parcelable.Creator<GetUserSettingRsp> CREATOR = new Parcelable.Creator()
  {
    // Decodes the byte array written by writeToParcel into a fresh default response through
    // readFrom.
    public GetUserSettingRsp readFromParcel(Parcel parcel)
    {
      GetUserSettingRsp getUserSettingRsp = new GetUserSettingRsp();
      byte[] b = parcel.createByteArray();
      JceInputStream _is = new JceInputStream();
      _is.a(b);
      getUserSettingRsp.readFrom(_is);
      return getUserSettingRsp;
    }

    public GetUserSettingRsp[] createTypedArray(int param) {
      return new GetUserSettingRsp[param];
    }

    public GetUserSettingRsp createFromParcel(Parcel parcel) {
      return readFromParcel(parcel);
    }

    public Object[] newArray(int param) {
      return createTypedArray(param);
    }
  };
}
