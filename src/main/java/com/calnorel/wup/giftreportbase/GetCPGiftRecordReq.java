/*
 * Holds a request with a UserId, a gift ID and an anchor user ID, written with JCE under the
 * numbers 0, 1 and 2. A default request has tUser null, so writeTo leaves out number 0 until a
 * UserId is set. On its first use, readFrom builds a shared static UserId and passes it when
 * reading number 0. Parcel transport wraps the writeTo bytes in one byte array, and CREATOR
 * reverses this with readFrom.
 */
package com.calnorel.wup.giftreportbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetCPGiftRecordReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Static and shared by every instance; it is created on the first readFrom call and reused
     * after that.
     */
    static UserId cache_tUser;

    /**
     * 用户ID */
    public UserId tUser;

    /**
     * 礼物ID */
    public int iGiftID;

    /**
     * 主播用户ID */
    public long lAnchorUID;

    /**
     * tUser starts null, while the two numeric fields start at zero.
     */
    public GetCPGiftRecordReq() {
        setTUser(null);
        setIGiftID(0);
        setLAnchorUID(0L);
    }

    public GetCPGiftRecordReq(UserId tUser, int iGiftID, long lAnchorUID) {
        setTUser(tUser);
        setIGiftID(iGiftID);
        setLAnchorUID(lAnchorUID);
    }


    public UserId getTUser() {
        return tUser;
    }

    public void setTUser(UserId _tUser) {
        this.tUser = _tUser;
    }


    public int getIGiftID() {
        return iGiftID;
    }

    public void setIGiftID(int _iGiftID) {
        this.iGiftID = _iGiftID;
    }


    public long getLAnchorUID() {
        return lAnchorUID;
    }

    public void setLAnchorUID(long _lAnchorUID) {
        this.lAnchorUID = _lAnchorUID;
    }

    /**
     * All three fields are compared, the same set that hashCode uses, and an instance of a
     * subclass is never equal.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || getClass() != _o.getClass()) {
            return false;
        }
        GetCPGiftRecordReq o = (GetCPGiftRecordReq) _o;
        return (JceUtil.a(tUser, o.tUser) &&
                JceUtil.a(iGiftID, o.iGiftID) &&
                JceUtil.a(lAnchorUID, o.lAnchorUID));

    }

    /**
     * Three per-field ints in a fixed order are folded together by Arrays.hashCode.
     */
    @Override
    public int hashCode() {
        int[] values = new int[3];
        values[0] = JceUtil.a(tUser);
        values[1] = JceUtil.a(iGiftID);
        values[2] = JceUtil.a(lAnchorUID);
        return Arrays.hashCode(values);
    }

    /**
     * The copy is shallow, so the clone shares the same UserId object as the original. Returns
     * null if super.clone throws.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The UserId is written only when it is set, but numbers 1 and 2 are always written.
        if (null != tUser) {
            _os.a(tUser, 0);
        }
        _os.a(iGiftID, 1);
        _os.a(lAnchorUID, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Because creation is lazy, the first readFrom on any instance allocates the UserId passed
        // below, and later calls reuse it.
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.b(cache_tUser, 0, false));
        setIGiftID(_is.a(iGiftID, 1, false));
        setLAnchorUID(_is.a(lAnchorUID, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tUser, "tUser");
        _ds.a(iGiftID, "iGiftID");
        _ds.a(lAnchorUID, "lAnchorUID");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flag is ignored; the parcel holds a single byte array from writeTo.
     */
    @Override
    public void writeToParcel(Parcel _parcel, int _flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        _parcel.writeByteArray(os.b());
    }

    public static final Creator<GetCPGiftRecordReq> CREATOR = new Creator<GetCPGiftRecordReq>() {

        @Override
        public GetCPGiftRecordReq[] newArray(int _count) {
            return new GetCPGiftRecordReq[_count];
        }

        @Override
        public GetCPGiftRecordReq createFromParcel(Parcel _parcel) {
            return parseFromParcel(_parcel);
        }

        // Rebuilds the request from the stored byte array by running readFrom on a new default
        // request.
        public GetCPGiftRecordReq parseFromParcel(Parcel _parcel) {
            byte[] bs = _parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(bs);
            GetCPGiftRecordReq rsp = new GetCPGiftRecordReq();
            rsp.readFrom(is);
            return rsp;
        }

    };

    /**
     * Returns a dotted name with a "Nimo" prefix, separate from the Java package path that
     * fullClassName gives.
     */
    public String className() {
        return "Nimo.GetCPGiftRecordReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftreportbase.GetCPGiftRecordReq";
    }

}
