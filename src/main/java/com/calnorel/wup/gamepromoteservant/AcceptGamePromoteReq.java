/*
 * Carries a user, a numeric lPid and a PromoteInfo reward as one JceStruct that can also cross an
 * Android Parcel. writeTo and readFrom pair each field with the same number (tUserId 0, lPid 1,
 * tReward 2). The Parcel path is built on those two methods: writeToParcel encodes through writeTo
 * into a byte array, and CREATOR decodes that array into a fresh instance through readFrom.
 * equals, hashCode and display cover the same three fields, so a new field has to be added to all
 * of them and to both stream methods.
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

public class AcceptGamePromoteReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static prototypes shared by every instance of this class; readFrom creates each one on first
     * use and hands it to the stream read for its field.
     */
    static UserId cache_tUserId = null;
    static PromoteInfo cache_tReward = null;

    public UserId tUserId = null;

    public long lPid = 0;

    public PromoteInfo tReward = null;

    /**
     * Runs each declared default through its setter, so a fresh request holds a null user, lPid 0
     * and a null reward.
     */
    public AcceptGamePromoteReq() {
        this.setTUserId(this.tUserId);
        this.setLPid(this.lPid);
        this.setTReward(this.tReward);
    }

    public AcceptGamePromoteReq(UserId tUserId, long lPid, PromoteInfo tReward) {
        this.setTUserId(tUserId);
        this.setLPid(lPid);
        this.setTReward(tReward);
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

    public PromoteInfo getTReward() {
        return tReward;
    }

    public void setTReward(PromoteInfo tReward) {
        this.tReward = tReward;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Comparing getClass instead of using instanceof means an instance of a subclass never
        // equals an instance of this class.
        if (other == null || this.getClass() != other.getClass()) {
            return false;
        }

        AcceptGamePromoteReq mySelf = (AcceptGamePromoteReq)other;
        return (JceUtil.a(tUserId, mySelf.tUserId)) && (JceUtil.a(lPid, mySelf.lPid))
            && (JceUtil.a(tReward, mySelf.tReward));
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so requests that are equal get equal
        // hash codes.
        int[] hashFields = new int[] {JceUtil.a(tUserId), JceUtil.a(lPid), JceUtil.a(tReward)};

        return Arrays.hashCode(hashFields);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If the superclass refuses to clone, the exception is swallowed and null is returned,
            // so callers must handle a null result.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null user or reward is left out of the output, while lPid is always written, even when
        // it is 0.
        if (null != tUserId) {
            _os.a(tUserId, 0);
        }
        _os.a(lPid, 1);
        if (null != tReward) {
            _os.a(tReward, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId)_is.b(cache_tUserId, 0, false));
        setLPid(_is.a(this.lPid, 1, false));
        if (cache_tReward == null) {
            cache_tReward = new PromoteInfo();
        }
        setTReward((PromoteInfo)_is.b(cache_tReward, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tUserId, "tUserId");
        _ds.a(lPid, "lPid");
        _ds.a(tReward, "tReward");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        // The flags argument is ignored and only the encoded bytes go into the parcel, so reading
        // back must go through CREATOR, which expects exactly one byte array.
        parcel.writeByteArray(os.b());
    }

    public String className() {
        return "Nimo.AcceptGamePromoteReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.gamepromoteservant.AcceptGamePromoteReq";
    }

    public static final Parcelable.Creator<AcceptGamePromoteReq> CREATOR
        = new Parcelable.Creator() {

        @Override
        public AcceptGamePromoteReq createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        // Reads the byte array written by writeToParcel and rebuilds a new request from it through
        // readFrom.
        public AcceptGamePromoteReq decodeFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(b);
            AcceptGamePromoteReq req = new AcceptGamePromoteReq();
            req.readFrom(is);
            return req;
        }

        public AcceptGamePromoteReq[] createArray(int size) {
            return new AcceptGamePromoteReq[size];
        }

        @Override
        public AcceptGamePromoteReq[] newArray(int size) {
            return createArray(size);
        }
    };

}
