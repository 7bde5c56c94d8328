/*
 * Carries a request naming a user and an owner uid. Its two fields are encoded by writeTo and
 * restored by readFrom using the paired numbers 0 and 1. For Android IPC, writeToParcel stores
 * that encoding as a byte array, and CREATOR decodes it back into a new instance through readFrom.
 * equals and hashCode agree on the same two fields, and clone copies shallowly, sharing the
 * UserId.
 */
package com.calnorel.wup.voiceroomconvene;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetRoomConveneInfoReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Android locates this static field by name to unparcel instances; createFromParcel returns
     * fromParcel's result, and newArray returns an empty array of the requested length.
     */
    public static final Creator<GetRoomConveneInfoReq> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return fromParcel(in);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public GetRoomConveneInfoReq fromParcel(Parcel in) {
            byte[] bs = in.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.a(bs);
            // The new instance starts from constructor defaults; readFrom then overwrites both
            // fields from the bytes.
            GetRoomConveneInfoReq out = new GetRoomConveneInfoReq();
            out.readFrom(jceinputstream);
            return out;
        }

        public GetRoomConveneInfoReq[] createArray(int size) {
            return new GetRoomConveneInfoReq[size];
        }
    };

    public UserId tUser = null;
    public long lOwnerUid = 0L;

    /**
     * tUser stays null and lOwnerUid stays 0 until they are set or read.
     */
    public GetRoomConveneInfoReq() {
        this.setTUser(this.tUser);
        this.setLOwnerUid(this.lOwnerUid);
    }

    public GetRoomConveneInfoReq(UserId tUser, long lOwnerUid) {
        this.setTUser(tUser);
        this.setLOwnerUid(lOwnerUid);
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            GetRoomConveneInfoReq other = (GetRoomConveneInfoReq) o;
            return !JceUtil.a(this.tUser, other.tUser) ? false : (!JceUtil.a(this.lOwnerUid, other.lOwnerUid) ? false : true);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal objects keep equal hashes through
        // Arrays.hashCode.
        int[] hashes = new int[]{JceUtil.a(this.tUser), JceUtil.a(this.lOwnerUid)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return copy;
    }

    public String className() {
        return "Nimo.GetRoomConveneInfoReq";
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Skipped when null, so a request without a user encodes only lOwnerUid; the owner uid is
        // written even when it is 0.
        if (this.tUser != null) {
            stream.a(this.tUser, 0);
        }
        stream.a(this.lOwnerUid, 1);
    }

    /**
     * One shared UserId for the whole class, built on the first readFrom and reused for every
     * later call.
     */
    static UserId cache_tUser = null;

    @Override
    public void readFrom(JceInputStream stream) {
        if (GetRoomConveneInfoReq.cache_tUser == null) {
            GetRoomConveneInfoReq.cache_tUser = new UserId();
        }

        this.setTUser((UserId) stream.b(GetRoomConveneInfoReq.cache_tUser, 0, false));
        // The numbers here must match writeTo: 0 for tUser, 1 for lOwnerUid.
        this.setLOwnerUid(stream.a(this.lOwnerUid, 1, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.tUser, "tUser");
        displayer.a(this.lOwnerUid, "lOwnerUid");
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomconvene.GetRoomConveneInfoReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Encodes via writeTo into a new stream and writes the result as a single byte array;
        // flags play no part.
        JceOutputStream jceoutputstream = new JceOutputStream();
        this.writeTo(jceoutputstream);
        out.writeByteArray(jceoutputstream.b());
    }
}
