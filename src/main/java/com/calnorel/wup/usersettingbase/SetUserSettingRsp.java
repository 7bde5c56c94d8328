/*
 * Response struct with an integer result code and a message string, encoded with JCE and passable
 * as an Android Parcelable. writeTo always emits the code as tag 0, and the message as tag 1 only
 * when it is non-null. readFrom reads both tags back. writeToParcel stores the writeTo output as
 * one byte array, and CREATOR decodes that array into a default instance through readFrom. equals
 * and hashCode use the same two fields.
 */
package com.calnorel.wup.usersettingbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SetUserSettingRsp extends JceStruct
implements Parcelable, Cloneable
{
  public int iCode;
  public String sMessage;

  /**
   * Defaults are code 0 and an empty, non-null message, so tag 1 is written for a new instance.
   */
  public SetUserSettingRsp()
  {
    this.iCode = 0;

    this.sMessage = "";
    setICode(this.iCode);
    setSMessage(this.sMessage);
  }

  /**
   * A null message is kept as given, and writeTo then leaves out tag 1.
   */
  public SetUserSettingRsp(int iCode, String sMessage) {
    setICode(iCode);
    setSMessage(sMessage);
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

  public String className() {
    return "Nimo.SetUserSettingRsp";
  }

  public String fullClassName() {
    return "com.calnorel.wup.usersettingbase.SetUserSettingRsp";
  }

  public boolean equals(Object o) {
    if (this == o) return true;
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }

    SetUserSettingRsp t = (SetUserSettingRsp)o;

    return (JceUtil.a(this.iCode, t.iCode)) && (JceUtil.a((Object) this.sMessage, (Object) t.sMessage));
  }

  public int hashCode() {
    int[] ar = new int[2];
    ar[0] = JceUtil.a(this.iCode);
    ar[1] = JceUtil.a(this.sMessage);
    return Arrays.hashCode(ar);
  }

  /**
   * Returns null if super.clone throws CloneNotSupportedException.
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

  public void writeTo(JceOutputStream _os) {
    _os.a(this.iCode, 0);
    if (this.sMessage != null)
      _os.c(this.sMessage, 1);
  }

  /**
   * The code read passes the current value with tag 0, while the message is read by tag 1 alone,
   * without a current value.
   */
  public void readFrom(JceInputStream _is)
  {
    setICode(_is.a(this.iCode, 0, false));
    setSMessage(_is.a(1, false));
  }

  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.a(this.iCode, "iCode");
    _ds.a(this.sMessage, "sMessage");
  }

  public int describeContents() {
    return 0;
  }

  /**
   * The flags argument is unused.
   */
  public void writeToParcel(Parcel parcel, int n) {
    JceOutputStream _os = new JceOutputStream();
    writeTo(_os);
    parcel.writeByteArray(_os.b());
  }

  public static final Parcelable.Creator<SetUserSettingRsp> CREATOR = new Parcelable.Creator()
  {
    // Reads back the single byte array written by writeToParcel.
    public SetUserSettingRsp readFromParcel(Parcel parcel)
    {
      SetUserSettingRsp setUserSettingRsp = new SetUserSettingRsp();
      byte[] b = parcel.createByteArray();
      JceInputStream _is = new JceInputStream();
      _is.a(b);
      setUserSettingRsp.readFrom(_is);
      return setUserSettingRsp;
    }

    public SetUserSettingRsp[] createTypedArray(int param) {
      return new SetUserSettingRsp[param];
    }

    public SetUserSettingRsp createFromParcel(Parcel parcel) {
      return readFromParcel(parcel);
    }

    public Object[] newArray(int param) {
      return createTypedArray(param);
    }
  };
}
