/*
 * Represents a two-field response, an int code and a message string, with JCE encoding under
 * numbers 0 and 1 and Android Parcelable support layered on that encoding. writeToParcel wraps the
 * writeTo output in a single parcel byte array, and CREATOR reverses it by creating a default
 * instance and calling readFrom on a stream over those bytes.
 */
package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ApplyMeetingDownRsp extends JceStruct implements Parcelable, Cloneable {
  public int iCode = 0;
  public String sMessage = "";

  /**
   * Leaves iCode at 0 and sMessage at the empty string, which is the state readFrom starts from
   * when CREATOR builds a new object.
   */
  public ApplyMeetingDownRsp() {
    setICode(0);
    setSMessage(this.sMessage);
  }

  public ApplyMeetingDownRsp(int iCode, String sMessage) {
    setICode(iCode);
    setSMessage(sMessage);
  }

  public int getICode() {
    return iCode;
  }
  public void setICode(int iCode) {
    this.iCode = iCode;
  }
  public String getSMessage() {
    return sMessage;
  }
  public void setSMessage(String sMessage) {
    this.sMessage = sMessage;
  }

  public String className() {
    return "Nimo.ApplyMeetingDownRsp";
  }

  public String fullClassName() { return "com.calnorel.wup.livemeetingserverbase.ApplyMeetingDownRsp"; }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null) return false;
    if (getClass() != obj.getClass()) return false;
    ApplyMeetingDownRsp that = (ApplyMeetingDownRsp) obj;
    if (!JceUtil.a(iCode, that.iCode)) return false;
    if (!JceUtil.a(sMessage, that.sMessage)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int[] a = { JceUtil.a(iCode), JceUtil.a(sMessage) };
    return Arrays.hashCode(a);
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
      o = super.clone();
    } catch (CloneNotSupportedException ex) {
    }
    return o;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    // iCode is always written; a null sMessage is left out rather than written, so the stream then
    // holds no number 1 entry.
    _os.a(iCode, 0);
    if (this.sMessage != null) {
      _os.c(sMessage, 1);
    }
  }

  @Override
  public void readFrom(JceInputStream _is) {
    // Reads use the same numbers as writeTo, 0 for iCode and 1 for sMessage, so the two methods
    // must be changed together.
    this.setICode(_is.a(iCode, 0, false));
    this.setSMessage(_is.a(1, false));
  }

  @Override
  public void display(StringBuilder sb, int level) {
    JceDisplayer ds = new JceDisplayer(sb, level);
    ds.a(iCode, "iCode");
    ds.a(sMessage, "sMessage");
  }

  @Override
  public void writeToParcel(Parcel parcel, int flag) {
    JceOutputStream _os = new JceOutputStream();
    writeTo(_os);
    parcel.writeByteArray(_os.b());
  }

  @Override
  public int describeContents() {
    // Returns 0 because the parcel content is only a byte array, with no file descriptors to flag.
    return 0;
  }

  public static final Parcelable.Creator<ApplyMeetingDownRsp> CREATOR = new Parcelable.Creator<ApplyMeetingDownRsp>() {
    @Override
    public ApplyMeetingDownRsp createFromParcel(Parcel parcel) {
      return decodeFromParcel(parcel);
    }

    @Override
    public ApplyMeetingDownRsp[] newArray(int i) {
      return createArray(i);
    }

    public ApplyMeetingDownRsp decodeFromParcel(Parcel parcel) {
      byte[] bytes = parcel.createByteArray();
      JceInputStream _is = new JceInputStream();
      _is.a(bytes);
      ApplyMeetingDownRsp newObj = new ApplyMeetingDownRsp();
      newObj.readFrom(_is);
      return newObj;
    }

    public ApplyMeetingDownRsp[] createArray(int i) {
      return new ApplyMeetingDownRsp[i];
    }
  };
}
