/*
 * Models a request with eight fields, a UserId, session, invite and apply strings, an anchor id
 * and three ints, and moves it through a JCE stream with numbers 0 to 7 in declaration order.
 * writeTo emits the object and string fields only when non-null and the primitive fields always;
 * readFrom reads the same numbers back in the same order. The Parcelable side stores the whole
 * writeTo output as one parcel byte array and decodes it into a new default instance, so every
 * field crosses a parcel through this one encoding.
 */
package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class ApplyMeetingUpReq extends JceStruct implements Parcelable, Cloneable {
  public UserId tUser = null;
  public String sSessionID = "";
  public long lAnchorUID = 0;
  public int iAction = 0;
  /**
   * iIndex is the only field whose default is -1 rather than 0 or empty, so a default-built
   * request writes -1 under number 4.
   */
  public int iIndex = -1;
  public String sInviteCode = "";
  public String sApplyID = "";
  public int iNeedHostSeat = 0;

  /**
   * Applies every default through its setter, leaving tUser null, the three strings empty, the
   * other numbers 0 and iIndex -1.
   */
  public ApplyMeetingUpReq() {
    setTUser(null);
    setSSessionID(this.sSessionID);
    setLAnchorUID(this.lAnchorUID);
    setIAction(this.iAction);
    setIIndex(this.iIndex);
    setSInviteCode(this.sInviteCode);
    setSApplyID(this.sApplyID);
    setINeedHostSeat(this.iNeedHostSeat);
  }

  /**
   * Takes the fields in the same order as their numbers 0 to 7, so argument position matches the
   * encoding order.
   */
  public ApplyMeetingUpReq(UserId tUser, String sSessionID, long lAnchorUID, int iAction, int iIndex, String sInviteCode, String sApplyID, int iNeedHostSeat) {
    setTUser(tUser);
    setSSessionID(sSessionID);
    setLAnchorUID(lAnchorUID);
    setIAction(iAction);
    setIIndex(iIndex);
    setSInviteCode(sInviteCode);
    setSApplyID(sApplyID);
    setINeedHostSeat(iNeedHostSeat);
  }

  public UserId getTUser() {
    return tUser;
  }
  public void setTUser(UserId tUser) {
    this.tUser = tUser;
  }
  public String getSSessionID() {
    return sSessionID;
  }
  public void setSSessionID(String sSessionID) {
    this.sSessionID = sSessionID;
  }
  public long getLAnchorUID() {
    return lAnchorUID;
  }
  public void setLAnchorUID(long lAnchorUID) {
    this.lAnchorUID = lAnchorUID;
  }
  public int getIAction() {
    return iAction;
  }
  public void setIAction(int iAction) {
    this.iAction = iAction;
  }
  public int getIIndex() {
    return iIndex;
  }
  public void setIIndex(int iIndex) {
    this.iIndex = iIndex;
  }
  public String getSInviteCode() {
    return sInviteCode;
  }
  public void setSInviteCode(String sInviteCode) {
    this.sInviteCode = sInviteCode;
  }
  public String getSApplyID() {
    return sApplyID;
  }
  public void setSApplyID(String sApplyID) {
    this.sApplyID = sApplyID;
  }
  public int getINeedHostSeat() {
    return iNeedHostSeat;
  }
  public void setINeedHostSeat(int iNeedHostSeat) {
    this.iNeedHostSeat = iNeedHostSeat;
  }

  public String className() {
    return "Nimo.ApplyMeetingUpReq";
  }

  public String fullClassName() { return "com.calnorel.wup.livemeetingserverbase.ApplyMeetingUpReq"; }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null) return false;
    if (getClass() != obj.getClass()) return false;
    ApplyMeetingUpReq that = (ApplyMeetingUpReq) obj;
    // Checks all eight fields in declaration order and returns false at the first one that
    // differs; the getClass test above means a subclass instance is never equal to one of this
    // class.
    if (!JceUtil.a(tUser, that.tUser)) return false;
    if (!JceUtil.a(sSessionID, that.sSessionID)) return false;
    if (!JceUtil.a(lAnchorUID, that.lAnchorUID)) return false;
    if (!JceUtil.a(iAction, that.iAction)) return false;
    if (!JceUtil.a(iIndex, that.iIndex)) return false;
    if (!JceUtil.a(sInviteCode, that.sInviteCode)) return false;
    if (!JceUtil.a(sApplyID, that.sApplyID)) return false;
    if (!JceUtil.a(iNeedHostSeat, that.iNeedHostSeat)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // The array holds one int per field in declaration order, and Arrays.hashCode mixes them
    // position by position, so reordering the entries changes the hash.
    int[] a = { JceUtil.a(tUser), JceUtil.a(sSessionID), JceUtil.a(lAnchorUID), JceUtil.a(iAction), JceUtil.a(iIndex), JceUtil.a(sInviteCode), JceUtil.a(sApplyID), JceUtil.a(iNeedHostSeat) };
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
    // tUser, sSessionID, sInviteCode and sApplyID are each skipped when null, while lAnchorUID and
    // the three ints are always written, so numbers 0, 1, 5 and 6 may be absent from the stream.
    if (this.tUser != null) {
      _os.a(tUser, 0);
    }
    if (this.sSessionID != null) {
      _os.c(sSessionID, 1);
    }
    _os.a(lAnchorUID, 2);
    _os.a(iAction, 3);
    _os.a(iIndex, 4);
    if (this.sInviteCode != null) {
      _os.c(sInviteCode, 5);
    }
    if (this.sApplyID != null) {
      _os.c(sApplyID, 6);
    }
    _os.a(iNeedHostSeat, 7);
  }

  /**
   * Created once on the first readFrom and then shared by all instances, this UserId is passed to
   * the decode call for number 0 on every read.
   */
  static UserId cacheTUser;
  @Override
  public void readFrom(JceInputStream _is) {
    if (cacheTUser == null) {
      cacheTUser = new UserId();
    }
    this.setTUser((UserId) _is.b(cacheTUser, 0, false));
    this.setSSessionID(_is.a(1, false));
    this.setLAnchorUID(_is.a(lAnchorUID, 2, false));
    this.setIAction(_is.a(iAction, 3, false));
    // iIndex is passed its current value, which is -1 on an instance built by CREATOR, in the same
    // way as every other primitive read here.
    this.setIIndex(_is.a(iIndex, 4, false));
    this.setSInviteCode(_is.a(5, false));
    this.setSApplyID(_is.a(6, false));
    this.setINeedHostSeat(_is.a(iNeedHostSeat, 7, false));
  }

  @Override
  public void display(StringBuilder sb, int level) {
    JceDisplayer ds = new JceDisplayer(sb, level);
    ds.a(tUser, "tUser");
    ds.a(sSessionID, "sSessionID");
    ds.a(lAnchorUID, "lAnchorUID");
    ds.a(iAction, "iAction");
    ds.a(iIndex, "iIndex");
    ds.a(sInviteCode, "sInviteCode");
    ds.a(sApplyID, "sApplyID");
    ds.a(iNeedHostSeat, "iNeedHostSeat");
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

  public static final Parcelable.Creator<ApplyMeetingUpReq> CREATOR = new Parcelable.Creator<ApplyMeetingUpReq>() {
    @Override
    public ApplyMeetingUpReq createFromParcel(Parcel parcel) {
      return decodeFromParcel(parcel);
    }

    @Override
    public ApplyMeetingUpReq[] newArray(int i) {
      return createArray(i);
    }

    public ApplyMeetingUpReq decodeFromParcel(Parcel parcel) {
      byte[] bytes = parcel.createByteArray();
      JceInputStream _is = new JceInputStream();
      _is.a(bytes);
      ApplyMeetingUpReq newObj = new ApplyMeetingUpReq();
      newObj.readFrom(_is);
      return newObj;
    }

    public ApplyMeetingUpReq[] createArray(int i) {
      return new ApplyMeetingUpReq[i];
    }
  };
}
