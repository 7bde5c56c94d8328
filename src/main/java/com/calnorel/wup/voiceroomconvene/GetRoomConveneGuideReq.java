/*
 * Carries a request holding a user id and an owner uid, and moves it in two forms. writeTo and
 * readFrom encode and decode the two fields in a fixed numbered order. writeToParcel and CREATOR
 * wrap that encoding as one byte array inside an Android Parcel. CREATOR builds a blank instance
 * and fills it with readFrom, so readFrom must accept whatever writeTo produces. equals and
 * hashCode both cover exactly the two fields, and clone gives a shallow copy.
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

public class GetRoomConveneGuideReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Android requires this field to rebuild the object from a Parcel; newArray and createArray
     * only allocate an empty typed array of the given size.
     */
    public static final Creator<GetRoomConveneGuideReq> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return fromParcel(in);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public GetRoomConveneGuideReq fromParcel(Parcel in) {
            // Reads back the single byte array that writeToParcel wrote, so the two must stay in
            // step.
            byte[] bs = in.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.a(bs);
            GetRoomConveneGuideReq out = new GetRoomConveneGuideReq();
            out.readFrom(jceinputstream);
            return out;
        }

        public GetRoomConveneGuideReq[] createArray(int size) {
            return new GetRoomConveneGuideReq[size];
        }
    };

    public UserId tUser = null;
    public long lOwnerUid = 0L;

    public GetRoomConveneGuideReq() {
        this.setTUser(this.tUser);
        this.setLOwnerUid(this.lOwnerUid);
    }

    public GetRoomConveneGuideReq(UserId tUser, long lOwnerUid) {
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
            GetRoomConveneGuideReq other = (GetRoomConveneGuideReq) o;
            return !JceUtil.a(this.tUser, other.tUser) ? false : (!JceUtil.a(this.lOwnerUid, other.lOwnerUid) ? false : true);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.a(this.tUser), JceUtil.a(this.lOwnerUid)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            // Shallow: the copy shares the same UserId object; if super.clone throws, null is
            // returned instead.
            copy = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return copy;
    }

    public String className() {
        return "Nimo.GetRoomConveneGuideReq";
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null tUser is left out entirely, while lOwnerUid is always written; the numbers 0 and
        // 1 must match those in readFrom.
        if (this.tUser != null) {
            stream.a(this.tUser, 0);
        }
        stream.a(this.lOwnerUid, 1);
    }

    /**
     * Static, so one UserId is shared by every instance; it is created lazily on the first
     * readFrom and passed to the read call each time after.
     */
    static UserId cache_tUser = null;

    @Override
    public void readFrom(JceInputStream stream) {
        if (GetRoomConveneGuideReq.cache_tUser == null) {
            GetRoomConveneGuideReq.cache_tUser = new UserId();
        }

        this.setTUser((UserId) stream.b(GetRoomConveneGuideReq.cache_tUser, 0, false));
        this.setLOwnerUid(stream.a(this.lOwnerUid, 1, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.tUser, "tUser");
        displayer.a(this.lOwnerUid, "lOwnerUid");
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomconvene.GetRoomConveneGuideReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jceoutputstream = new JceOutputStream();
        this.writeTo(jceoutputstream);
        out.writeByteArray(jceoutputstream.b());
    }
}
