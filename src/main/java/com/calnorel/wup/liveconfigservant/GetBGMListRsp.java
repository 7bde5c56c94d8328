/*
 * Holds a response made of a status code, a message and a list of BGMItem entries, and moves it to
 * and from a JCE stream. writeTo and readFrom pass each field with a fixed number (0, 1, 2), and
 * the two methods must keep the same numbering for a round trip to work. Android parceling reuses
 * that path: writeToParcel stores the writeTo bytes as one byte array, and CREATOR rebuilds a
 * fresh object from it through readFrom.
 */
package com.calnorel.wup.liveconfigservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetBGMListRsp extends JceStruct implements Parcelable, Cloneable {
  public int iCode = 0;
  public String sMessage = "";
  public ArrayList<BGMItem> vList = null;

  /**
   * Routes the defaults through the setters, so iCode ends at 0, sMessage at the empty string and
   * vList at null until readFrom or a setter fills them.
   */
  public GetBGMListRsp() {
    setICode(0);
    setSMessage(this.sMessage);
    setVList((ArrayList<BGMItem>) this.vList);
  }

  public GetBGMListRsp(int iCode, String sMessage, ArrayList<BGMItem> vList) {
    setICode(iCode);
    setSMessage(sMessage);
    setVList(vList);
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
  public ArrayList<BGMItem> getVList() {
    return vList;
  }
  public void setVList(ArrayList<BGMItem> vList) {
    this.vList = vList;
  }

  public String className() {
    return "Nimo.GetBGMListRsp";
  }

  public String fullClassName() { return "com.calnorel.wup.liveconfigservant.GetBGMListRsp"; }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null) return false;
    if (getClass() != obj.getClass()) return false;
    GetBGMListRsp that = (GetBGMListRsp) obj;
    // Fields are compared in declaration order and the first mismatch returns false; the getClass
    // test above makes an instance of a subclass never equal to one of this class.
    if (!JceUtil.a(iCode, that.iCode)) return false;
    if (!JceUtil.a(sMessage, that.sMessage)) return false;
    if (!JceUtil.a(vList, that.vList)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int[] a = { JceUtil.a(iCode), JceUtil.a(sMessage), JceUtil.a(vList) };
    return Arrays.hashCode(a);
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
      // If the exception below is caught, o stays null and the method returns null rather than
      // throwing.
      o = super.clone();
    } catch (CloneNotSupportedException ex) {
    }
    return o;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    // iCode is written unconditionally, while sMessage and vList are skipped when null, so a
    // default-built response writes no number 2 entry.
    _os.a(iCode, 0);
    if (this.sMessage != null) {
      _os.c(sMessage, 1);
    }
    if (this.vList != null) {
      _os.a(this.vList, 2);
    }
  }

  /**
   * Static and built on the first readFrom call, holding one new BGMItem; every later decode, on
   * any instance, reuses this same list as the argument for number 2.
   */
  static ArrayList<BGMItem> cacheVList;
  @Override
  public void readFrom(JceInputStream _is) {
    this.setICode(_is.a(iCode, 0, false));
    this.setSMessage(_is.a(1, false));
    if (cacheVList == null) {
      cacheVList = new ArrayList<>();
      BGMItem elem0 = new BGMItem();
      cacheVList.add(elem0);
    }
    this.setVList((ArrayList<BGMItem>) _is.a(cacheVList, 2, false));
  }

  @Override
  public void display(StringBuilder sb, int level) {
    JceDisplayer ds = new JceDisplayer(sb, level);
    ds.a(iCode, "iCode");
    ds.a(sMessage, "sMessage");
    ds.a(vList, "vList");
  }

  @Override
  public void writeToParcel(Parcel parcel, int flag) {
    JceOutputStream _os = new JceOutputStream();
    writeTo(_os);
    parcel.writeByteArray(_os.b());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<GetBGMListRsp> CREATOR = new Parcelable.Creator<GetBGMListRsp>() {
    @Override
    public GetBGMListRsp createFromParcel(Parcel parcel) {
      return decodeFromParcel(parcel);
    }

    @Override
    public GetBGMListRsp[] newArray(int i) {
      return createArray(i);
    }

    public GetBGMListRsp decodeFromParcel(Parcel parcel) {
      byte[] bytes = parcel.createByteArray();
      JceInputStream _is = new JceInputStream();
      _is.a(bytes);
      GetBGMListRsp newObj = new GetBGMListRsp();
      newObj.readFrom(_is);
      return newObj;
    }

    public GetBGMListRsp[] createArray(int i) {
      return new GetBGMListRsp[i];
    }
  };
}
