/*
 * A two-field value, an int type and a string token, that writes itself to a JCE stream by tag
 * number and travels through Android Parcels as those same bytes. writeToParcel runs writeTo into
 * a fresh JceOutputStream and stores the resulting byte array. CREATOR reverses this by loading
 * the array into a new JceInputStream and calling readFrom on a new instance, so the tags used by
 * writeTo and readFrom must stay in step.
 */
package com.dallevex.link.common.session.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AuthToken extends JceStruct implements Parcelable, Cloneable {
  /**
   * The Creator is declared raw, so createFromParcel and newArray return Object, and the typed
   * helper methods can only be reached from inside this anonymous class.
   */
  public static final Parcelable.Creator<AuthToken> CREATOR = new Parcelable.Creator() {
    public Object createFromParcel(Parcel __p) {
      return readAuthToken(__p);
    }

    public Object[] newArray(int __n) {
      return newAuthTokenArray(__n);
    }

    public AuthToken readAuthToken(Parcel __p) {
      byte[] __byteArray = __p.createByteArray();
      JceInputStream __is = new JceInputStream();
      __is.a(__byteArray);
      AuthToken __jce_object = new AuthToken();
      __jce_object.readFrom(__is);
      return __jce_object;
    }

    public AuthToken[] newAuthTokenArray(int __n) {
      return new AuthToken[__n];
    }
  };
  public int iType = 0;
  /**
   * sToken defaults to "", but if a caller sets it to null, writeTo skips it and nothing is
   * written under tag 1.
   */
  public String sToken = "";

  public AuthToken() {
  }

  public AuthToken(int iType, String sToken) {
    this.iType = iType;
    this.sToken = sToken;
  }

  public boolean equals(Object __o) {
    if (this == __o) return true;
    if (__o == null || getClass() != __o.getClass()) return false;
    AuthToken o = (AuthToken) __o;

    return JceUtil.a(iType, o.iType) &&
        JceUtil.a(sToken, o.sToken);

  }

  public int hashCode() {
    return Arrays.hashCode(new int[]{
        JceUtil.a(iType),
        JceUtil.a(sToken)
    });
  }

  @Override
  public Object clone() {
    // Returns the result of super.clone(); null comes back only when CloneNotSupportedException is
    // caught.
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
    }
    return null;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    _os.a(iType, 0);
    if (null != sToken) {
      _os.c(sToken, 1);
    }
  }

  @Override
  public void readFrom(JceInputStream _is) {
    this.iType = _is.a(this.iType, 0, false);
    this.sToken = _is.a(1, false);
  }

  @Override
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.a(iType, "iType");
    _ds.a(sToken, "sToken");
  }

  @Override
  public void writeToParcel(Parcel __p, int __flags) {
    JceOutputStream __os = new JceOutputStream();
    writeTo(__os);
    __p.writeByteArray(__os.b());
  }

  public String className() {
    return "HYCOMM.AuthToken";
  }

  public int describeContents() {
    return 0;
  }

  public String fullClassName() {
    return "com.duowan.HYCOMM.AuthToken";
  }


}
