/*
 * Request struct holding an optional UserId plus an anchor uid and a room id, encoded as Jce
 * fields 0, 1 and 2. It can also be sent through an Android Parcel as one byte array:
 * writeToParcel runs writeTo into a new JceOutputStream, and CREATOR feeds that array to readFrom
 * on a new instance. readFrom relies on the static cache_tUserId, which it creates on first use.
 * From then on every instance of the class hands that same object to the stream when decoding
 * field 0.
 */
package com.calnorel.wup.wealthseatservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetWealthSeatDetailInfoReq extends JceStruct
    implements Parcelable, Cloneable {

  /**
   * Static, so one object is shared by every instance. It stays null until the first readFrom call
   * creates it and is passed to the stream for field 0 on every read after that.
   */
  static UserId cache_tUserId;
  public static final Parcelable.Creator<GetWealthSeatDetailInfoReq> CREATOR =
      new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel parcel) {
          return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
          return createArray(i);
        }

        // Takes one byte array from the parcel and decodes all three fields into a new instance
        // through readFrom, which also sets up cache_tUserId if needed.
        public GetWealthSeatDetailInfoReq readFromParcel(
            Parcel parcel) {
          GetWealthSeatDetailInfoReq _getwealthseatdetailinforeq =
              new GetWealthSeatDetailInfoReq();
          Object obj = parcel.createByteArray();
          JceInputStream _jcecoder = new JceInputStream();
          _jcecoder.a(((byte[]) (obj)));
          _getwealthseatdetailinforeq.readFrom(_jcecoder);
          return _getwealthseatdetailinforeq;
        }

        public GetWealthSeatDetailInfoReq[] createArray(int i) {
          return new GetWealthSeatDetailInfoReq[i];
        }
      };
  /**
   * Null by default, unlike the two long fields; while it is null, writeTo leaves field 0 out
   * entirely.
   */
  public UserId tUserId = null;
  public long lAnchorUid = 0L;
  public long lRoomId = 0L;

  /**
   * After this constructor the user id is still null and the two longs are zero.
   */
  public GetWealthSeatDetailInfoReq() {
    setTUserId(tUserId);
    setLAnchorUid(lAnchorUid);
    setLRoomId(lRoomId);
  }

  /**
   * Accepts a null user id, which writeTo then omits.
   */
  public GetWealthSeatDetailInfoReq(UserId tuserid, long anchorUid, long roomId) {
    setTUserId(tuserid);
    setLAnchorUid(anchorUid);
    setLRoomId(roomId);
  }

  public UserId getTUserId() {
    return tUserId;
  }

  public void setTUserId(UserId userid) {
    tUserId = userid;
  }

  public long getLAnchorUid() {
    return lAnchorUid;
  }

  public void setLAnchorUid(long anchorUid) {
    lAnchorUid = anchorUid;
  }

  public long getLRoomId() {
    return lRoomId;
  }

  public void setLRoomId(long roomId) {
    lRoomId = roomId;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj != null && getClass() == obj.getClass()) {
      GetWealthSeatDetailInfoReq _getwealthseatdetailinforeq =
          (GetWealthSeatDetailInfoReq) obj;
      // The user ids are compared along with both longs, and the exact-class check above means a
      // subclass never compares equal.
      if (!JceUtil.a(tUserId, _getwealthseatdetailinforeq.tUserId) ||
          !JceUtil.a(lAnchorUid, _getwealthseatdetailinforeq.lAnchorUid) ||
          !JceUtil.a(lRoomId, _getwealthseatdetailinforeq.lRoomId)) {
        return false;
      }
    } else {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the user id, anchor uid and room id in that fixed order and combines them with
    // Arrays.hashCode, matching the fields checked by equals.
    int hashes[] = new int[3];
    hashes[0] = JceUtil.a(tUserId);
    hashes[1] = JceUtil.a(lAnchorUid);
    hashes[2] = JceUtil.a(lRoomId);
    return Arrays.hashCode(hashes);
  }

  @Override
  public Object clone() {
    // Returns null if super.clone throws CloneNotSupportedException, because the catch block below
    // is empty.
    Object obj = null;
    try {
      obj = super.clone();

    } catch (CloneNotSupportedException cloneNotSupportedException) {
    }
    return obj;
  }

  @Override
  public void writeTo(JceOutputStream _jceos) {
    // This null check keeps the user id optional in the encoded form: without one, only fields 1
    // and 2 are written.
    if (tUserId != null) {
      _jceos.a(tUserId, 0);
    }
    _jceos.a(lAnchorUid, 1);
    _jceos.a(lRoomId, 2);
  }

  @Override
  public void readFrom(JceInputStream _jceis) {
    // Creates the shared cache object lazily, because it must exist before the read call below
    // receives it.
    if (GetWealthSeatDetailInfoReq.cache_tUserId == null) {
      GetWealthSeatDetailInfoReq.cache_tUserId = new UserId();
    }
    // The value read for field 0 is cast to UserId before it is stored.
    setTUserId((UserId) _jceis.b(cache_tUserId, 0, false));
    setLAnchorUid(_jceis.a(lAnchorUid, 1, false));
    setLRoomId(_jceis.a(lRoomId, 2, false));
  }

  @Override
  public void display(StringBuilder out, int level) {
    JceDisplayer ds = new JceDisplayer(out, level);
    ds.a(tUserId, "tUserId");
    ds.a(lAnchorUid, "lAnchorUid");
    ds.a(lRoomId, "lRoomId");
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // The parcel flags are ignored; the request always travels as one byte array produced by
    // writeTo.
    JceOutputStream _jceos = new JceOutputStream();
    writeTo(_jceos);
    parcel.writeByteArray(_jceos.b());
  }

  public String className() {
    return "Nimo.GetWealthSeatDetailInfoReq";
  }

  public String fullClassName() {
    return "com.calnorel.wup.wealthseatservant.GetWealthSeatDetailInfoReq";
  }
}
