/*
 * Carries a request made of a UserId, a session string and an anchor id held as a long, and
 * encodes it to and decodes it from a JCE stream under the numbers 0, 1 and 2. writeTo and
 * readFrom must keep those numbers matched. For Android parceling, writeToParcel stores the
 * encoded bytes as a single byte array and CREATOR decodes them into a new instance via readFrom,
 * so a parcel round trip goes through the same encoding.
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

public class ApplyMeetingDownReq extends JceStruct implements Parcelable, Cloneable {
  public UserId tUser = null;
  public String sSessionID = "";
  public long lAnchorUID = 0;

  /**
   * tUser starts as null, so writeTo on a default-built request writes nothing under number 0
   * until setTUser supplies a UserId.
   */
  public ApplyMeetingDownReq() {
    setTUser(null);
    setSSessionID(this.sSessionID);
    setLAnchorUID(this.lAnchorUID);
  }

  public ApplyMeetingDownReq(UserId tUser, String sSessionID, long lAnchorUID) {
    setTUser(tUser);
    setSSessionID(sSessionID);
    setLAnchorUID(lAnchorUID);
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

  public String className() {
    return "Nimo.ApplyMeetingDownReq";
  }

  public String fullClassName() { return "com.calnorel.wup.livemeetingserverbase.ApplyMeetingDownReq"; }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null) return false;
    if (getClass() != obj.getClass()) return false;
    ApplyMeetingDownReq that = (ApplyMeetingDownReq) obj;
    if (!JceUtil.a(tUser, that.tUser)) return false;
    if (!JceUtil.a(sSessionID, that.sSessionID)) return false;
    if (!JceUtil.a(lAnchorUID, that.lAnchorUID)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // One int per field is combined with Arrays.hashCode, which mixes them by position, so the
    // order of the three entries in the array affects the result.
    int[] a = { JceUtil.a(tUser), JceUtil.a(sSessionID), JceUtil.a(lAnchorUID) };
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
    // Only tUser and sSessionID are guarded by null checks; lAnchorUID, being a primitive long, is
    // always written under number 2.
    if (this.tUser != null) {
      _os.a(tUser, 0);
    }
    if (this.sSessionID != null) {
      _os.c(sSessionID, 1);
    }
    _os.a(lAnchorUID, 2);
  }

  /**
   * Shared by every instance and created lazily on the first readFrom; the decode call for number
   * 0 receives this same UserId object each time, and its result is cast back to UserId.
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
  }

  @Override
  public void display(StringBuilder sb, int level) {
    JceDisplayer ds = new JceDisplayer(sb, level);
    ds.a(tUser, "tUser");
    ds.a(sSessionID, "sSessionID");
    ds.a(lAnchorUID, "lAnchorUID");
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

  public static final Parcelable.Creator<ApplyMeetingDownReq> CREATOR = new Parcelable.Creator<ApplyMeetingDownReq>() {
    @Override
    public ApplyMeetingDownReq createFromParcel(Parcel parcel) {
      return decodeFromParcel(parcel);
    }

    @Override
    public ApplyMeetingDownReq[] newArray(int i) {
      return createArray(i);
    }

    public ApplyMeetingDownReq decodeFromParcel(Parcel parcel) {
      byte[] bytes = parcel.createByteArray();
      JceInputStream _is = new JceInputStream();
      // The byte array read here is the one writeToParcel wrote, so reads from the parcel must
      // follow the same order as the writes.
      _is.a(bytes);
      ApplyMeetingDownReq newObj = new ApplyMeetingDownReq();
      newObj.readFrom(_is);
      return newObj;
    }

    public ApplyMeetingDownReq[] createArray(int i) {
      return new ApplyMeetingDownReq[i];
    }
  };
}
