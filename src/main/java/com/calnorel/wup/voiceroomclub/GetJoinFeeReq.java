/*
 * Carries a user and an owner uid as a request struct that can be turned into bytes through the
 * JCE streams and passed between Android components as a Parcel. writeToParcel runs writeTo and
 * stores the result as one byte array. CREATOR reads that array back and fills a fresh instance
 * through readFrom, so both methods must keep the same field numbers: tUser is 0 and lOwnerUid is
 * 1. equals, hashCode and display each walk the same two fields.
 */
package com.calnorel.wup.voiceroomclub;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetJoinFeeReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static and created lazily by the first readFrom, then handed to the input stream on every
     * later read by any instance of this class.
     */
    static UserId cache_tUser;
    public static final Parcelable.Creator<GetJoinFeeReq> CREATOR = new Parcelable.Creator<GetJoinFeeReq>() {
        @Override
        public GetJoinFeeReq createFromParcel(Parcel serializationData) {
            byte[] bytes = serializationData.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(bytes);
            GetJoinFeeReq value = new GetJoinFeeReq();
            value.readFrom(_is);
            return value;
        }

        @Override
        public GetJoinFeeReq[] newArray(int size) {
            return new GetJoinFeeReq[size];
        }
    };
    public UserId tUser = null;
    public long lOwnerUid = 0;

    /**
     * The setters are plain assignments, so this leaves tUser null and lOwnerUid 0.
     */
    public GetJoinFeeReq() {
        setTUser(this.tUser);
        setLOwnerUid(this.lOwnerUid);
    }

    public GetJoinFeeReq(UserId tUser, long lOwnerUid) {
        setTUser(tUser);
        setLOwnerUid(lOwnerUid);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLOwnerUid() {
        return this.lOwnerUid;
    }

    public void setLOwnerUid(long lOwnerUid) {
        this.lOwnerUid = lOwnerUid;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetJoinFeeReq that = (GetJoinFeeReq) o;
        if (!JceUtil.a(this.tUser, that.tUser) || !JceUtil.a(this.lOwnerUid, that.lOwnerUid)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the same two fields as equals, in a fixed order, so equal requests hash alike; a
        // field added to one method must be added to the other.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.lOwnerUid)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tUser;
        // A null tUser is left out of the output entirely, so only number 1 is emitted; lOwnerUid
        // is always written, even when 0.
        if (userId != null) {
            _os.a(userId, 0);
        }
        _os.a(this.lOwnerUid, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.b(cache_tUser, 0, false));
        setLOwnerUid(_is.a(this.lOwnerUid, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUser, "tUser");
        _ds.a(this.lOwnerUid, "lOwnerUid");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _out = new JceOutputStream();
        writeTo(_out);
        parcel.writeByteArray(_out.b());
    }

    public String className() {
        return "Nimo.GetJoinFeeReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.GetJoinFeeReq";
    }
}
