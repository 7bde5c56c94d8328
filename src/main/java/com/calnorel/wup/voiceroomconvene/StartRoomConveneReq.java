/*
 * Carries a request holding a user, an owner uid and a list of integers. writeTo encodes them
 * under the numbers 0, 1 and 2, skipping the user or the list when null. readFrom decodes them in
 * the same order, using two static template objects built on first use. writeToParcel and CREATOR
 * move that encoding across an Android Parcel as a byte array, and equals and hashCode both cover
 * all three fields.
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

import java.util.ArrayList;
import java.util.Arrays;

public class StartRoomConveneReq extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<StartRoomConveneReq> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return fromParcel(in);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public StartRoomConveneReq fromParcel(Parcel in) {
            byte[] bs = in.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.a(bs);
            StartRoomConveneReq out = new StartRoomConveneReq();
            out.readFrom(jceinputstream);
            return out;
        }

        public StartRoomConveneReq[] createArray(int size) {
            return new StartRoomConveneReq[size];
        }
    };

    public UserId tUser = null;
    public long lOwnerUid = 0L;
    /**
     * Null unless set; the default constructor keeps it null, and writeTo then leaves out number
     * 2.
     */
    public ArrayList<Integer> vRelationType = null;

    public StartRoomConveneReq() {
        this.setTUser(this.tUser);
        this.setLOwnerUid(this.lOwnerUid);
        this.setVRelationType(this.vRelationType);
    }

    /**
     * Stores the given list itself, not a copy, so later changes by the caller show up here.
     */
    public StartRoomConveneReq(UserId tUser, long lOwnerUid, ArrayList<Integer> vRelationType) {
        this.setTUser(tUser);
        this.setLOwnerUid(lOwnerUid);
        this.setVRelationType(vRelationType);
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

    public ArrayList<Integer> getVRelationType() {
        return this.vRelationType;
    }

    public void setVRelationType(ArrayList<Integer> vRelationType) {
        this.vRelationType = vRelationType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            StartRoomConveneReq other = (StartRoomConveneReq) o;
            // Compares tUser, then lOwnerUid, then the list, and returns false at the first
            // mismatch.
            return !JceUtil.a(this.tUser, other.tUser) ? false : (!JceUtil.a(this.lOwnerUid, other.lOwnerUid) ? false : (!JceUtil.a(this.vRelationType, other.vRelationType) ? false : true));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.a(this.tUser), JceUtil.a(this.lOwnerUid), JceUtil.a(this.vRelationType)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            // Shallow: the clone shares the same UserId and list with this object; null is
            // returned if super.clone throws.
            copy = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return copy;
    }

    public String className() {
        return "Nimo.StartRoomConveneReq";
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        if (this.tUser != null) {
            stream.a(this.tUser, 0);
        }
        stream.a(this.lOwnerUid, 1);
        // Only a non-null list is written; an empty list is still written.
        if (this.vRelationType != null) {
            stream.a(this.vRelationType, 2);
        }
    }

    static UserId cache_tUser = null;
    /**
     * Both caches are class-wide and created lazily inside readFrom, so the first read pays for
     * building them.
     */
    static ArrayList<Integer> cache_vRelationType = null;

    @Override
    public void readFrom(JceInputStream stream) {
        if (StartRoomConveneReq.cache_tUser == null) {
            StartRoomConveneReq.cache_tUser = new UserId();
        }
        this.setTUser((UserId) stream.b(StartRoomConveneReq.cache_tUser, 0, false));
        this.setLOwnerUid(stream.a(this.lOwnerUid, 1, false));
        // Seeded with one Integer element, 0, the first time any instance reads, and reused by
        // every read after.
        if (StartRoomConveneReq.cache_vRelationType == null) {
            StartRoomConveneReq.cache_vRelationType = new ArrayList();
            Integer element = 0;
            StartRoomConveneReq.cache_vRelationType.add(element);
        }

        // Read last, under number 2, matching the order writeTo uses.
        this.setVRelationType((ArrayList) stream.a(StartRoomConveneReq.cache_vRelationType, 2, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.tUser, "tUser");
        displayer.a(this.lOwnerUid, "lOwnerUid");
        displayer.a(this.vRelationType, "vRelationType");
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomconvene.StartRoomConveneReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Each call encodes afresh through writeTo, so the parcel reflects the fields at call
        // time; flags are unused.
        JceOutputStream jceoutputstream = new JceOutputStream();
        this.writeTo(jceoutputstream);
        out.writeByteArray(jceoutputstream.b());
    }
}
