/*
 * Holds a request made of a UserId object and a long room id, and moves it between its fields, a
 * JCE stream and an Android Parcel. writeTo and readFrom pair each field with the same number:
 * tUserId with 0 and lRoomId with 1. The Parcel path reuses them: writeToParcel encodes the struct
 * into one byte array, and CREATOR reads that array back into a fresh instance through readFrom.
 * equals, hashCode and display walk the same two fields in the same order.
 */
package com.calnorel.wup.wealthfamilystruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetWealthFamilyRoomClumpInfoReq extends JceStruct implements Parcelable, Cloneable {
    public UserId tUserId = null;
    public long lRoomId = 0;

    /**
     * Routes both defaults through the setters, leaving tUserId null and lRoomId 0.
     */
    public GetWealthFamilyRoomClumpInfoReq() {
        setTUserId(null);
        setLRoomId(this.lRoomId);
    }

    public GetWealthFamilyRoomClumpInfoReq(UserId tUserId, long lRoomId) {
        setTUserId(tUserId);
        setLRoomId(lRoomId);
    }

    public UserId getTUserId() {
        return tUserId;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String className() {
        return "Nimo.GetWealthFamilyRoomClumpInfoReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.wealthfamilystruct.GetWealthFamilyRoomClumpInfoReq";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetWealthFamilyRoomClumpInfoReq getWealthFamilyRoomClumpInfoReq = (GetWealthFamilyRoomClumpInfoReq) o;
        // True only when the JceUtil check passes for both fields; objects of any other class,
        // subclasses included, were already rejected by the getClass test.
        if (JceUtil.a(this.tUserId, getWealthFamilyRoomClumpInfoReq.tUserId) && JceUtil.a(this.lRoomId, getWealthFamilyRoomClumpInfoReq.lRoomId)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the two per-field ints as (31 + a) * 31 + b, so per-field values 2
        // and 3 give 961 + 62 + 3 = 1026; swapping the field order would change the result.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUserId), JceUtil.a(this.lRoomId)});
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing if the superclass clone refuses.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        // A null tUserId writes nothing under 0, while lRoomId is always written under 1.
        if (userId != null) {
            jceOutputStream.a(userId, 0);
        }
        jceOutputStream.a(this.lRoomId, 1);
    }

    /**
     * Shared by every instance, created on the first readFrom call and then handed to
     * jceInputStream.b on each later read.
     */
    static UserId cache_tUserId;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) jceInputStream.b(cache_tUserId, 0, false));
        // The numbers 0 and 1 must stay equal to those used in writeTo, or a round trip would put
        // values into the wrong fields.
        setLRoomId(jceInputStream.a(this.lRoomId, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.tUserId, "tUserId");
        jceDisplayer.a(this.lRoomId, "lRoomId");
    }

    public static final Creator<GetWealthFamilyRoomClumpInfoReq> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        // Expects the parcel's next item to be the byte array written by writeToParcel, and
        // rebuilds the object from it by running readFrom on a new default instance.
        public GetWealthFamilyRoomClumpInfoReq decodeFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            GetWealthFamilyRoomClumpInfoReq getWealthFamilyRoomClumpInfoReq = new GetWealthFamilyRoomClumpInfoReq();
            getWealthFamilyRoomClumpInfoReq.readFrom(jceInputStream);
            return getWealthFamilyRoomClumpInfoReq;
        }

        public GetWealthFamilyRoomClumpInfoReq[] createArray(int i) {
            return new GetWealthFamilyRoomClumpInfoReq[i];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole struct goes into the parcel as one byte array, which decodeFromParcel reads
        // back with createByteArray.
        parcel.writeByteArray(jceOutputStream.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
