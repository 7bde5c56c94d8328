/*
 * Asks for promotion information for a user and an lPid, as a JceStruct that can also cross an
 * Android Parcel. writeTo and readFrom share their numbering (tUserId 0, lPid 1). writeToParcel
 * and CREATOR carry the encoded bytes through a parcel by calling those two methods. equals,
 * hashCode and display cover both fields, so the field list must stay the same across all of them.
 */
package com.calnorel.wup.gamepromoteservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetGamePromoteInfoReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static prototype shared across all instances; readFrom creates it on first use and passes it
     * to the stream read for the user field.
     */
    static UserId cache_tUserId = null;

    public UserId tUserId = null;

    public long lPid = 0;

    /**
     * Runs the declared defaults through the setters, leaving a null user and lPid 0.
     */
    public GetGamePromoteInfoReq() {
        this.setTUserId(this.tUserId);
        this.setLPid(this.lPid);
    }

    public GetGamePromoteInfoReq(UserId tUserId, long lPid) {
        this.setTUserId(tUserId);
        this.setLPid(lPid);
    }

    public UserId getTUserId() {
        return tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public long getLPid() {
        return lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Because getClass is compared, a subclass instance is never equal to this class.
        if (other == null || this.getClass() != other.getClass()) {
            return false;
        }

        GetGamePromoteInfoReq mySelf = (GetGamePromoteInfoReq)other;
        return (JceUtil.a(tUserId, mySelf.tUserId)) && (JceUtil.a(lPid, mySelf.lPid));
    }

    @Override
    public int hashCode() {
        // Built from the same two fields that equals compares, so equal requests hash alike.
        int[] hashFields = new int[] {JceUtil.a(tUserId), JceUtil.a(lPid)};

        return Arrays.hashCode(hashFields);
    }

    @Override
    public Object clone() {
        // If the superclass throws CloneNotSupportedException, it is swallowed and null is
        // returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null user is skipped on write, while lPid is always written, including 0.
        if (null != tUserId) {
            _os.a(tUserId, 0);
        }
        _os.a(lPid, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The prototype is created only when absent, so every decode after the first reuses the
        // same object.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId)_is.b(cache_tUserId, 0, false));
        setLPid(_is.a(this.lPid, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tUserId, "tUserId");
        _ds.a(lPid, "lPid");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        // Only the encoded bytes are written, and the flags argument has no effect.
        parcel.writeByteArray(os.b());
    }

    public String className() {
        return "Nimo.GetGamePromoteInfoReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.gamepromoteservant.GetGamePromoteInfoReq";
    }

    public static final Parcelable.Creator<GetGamePromoteInfoReq> CREATOR
        = new Parcelable.Creator() {

        @Override
        public GetGamePromoteInfoReq createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        // Reverses writeToParcel: it takes the single byte array and decodes it into a new request
        // through readFrom.
        public GetGamePromoteInfoReq decodeFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(b);
            GetGamePromoteInfoReq req = new GetGamePromoteInfoReq();
            req.readFrom(is);
            return req;
        }

        public GetGamePromoteInfoReq[] createArray(int size) {
            return new GetGamePromoteInfoReq[size];
        }

        @Override
        public GetGamePromoteInfoReq[] newArray(int size) {
            return createArray(size);
        }
    };

}
