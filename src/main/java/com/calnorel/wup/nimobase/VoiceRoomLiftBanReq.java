/*
 * Holds a request of three fields, a UserId and two long values, and moves it between JceStruct
 * streams and Android Parcels. writeTo and readFrom handle the fields in the same order under the
 * numbers 0, 1 and 2, so the two methods must be changed together. writeToParcel and the CREATOR
 * both go through them, so a parcel carries the stream bytes rather than separate fields. The only
 * state shared among instances is the static cache_tUser, built on the first readFrom call.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VoiceRoomLiftBanReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Created lazily by readFrom and then reused by every instance; no constructor or setter
     * assigns it.
     */
    static UserId cache_tUser = null;
    public UserId tUser = null;
    public long lRoomId = 0;
    public long lBannedUid = 0;

    /**
     * Passes each field's initializer back through its setter, so a new instance has tUser null
     * and both longs at 0.
     */
    public VoiceRoomLiftBanReq() {
        setTUser(this.tUser);
        setLRoomId(this.lRoomId);
        setLBannedUid(this.lBannedUid);
    }

    public VoiceRoomLiftBanReq(UserId tUser, long lRoomId, long lBannedUid) {
        setTUser(tUser);
        setLRoomId(lRoomId);
        setLBannedUid(lBannedUid);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLBannedUid() {
        return this.lBannedUid;
    }

    public void setLBannedUid(long lBannedUid) {
        this.lBannedUid = lBannedUid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VoiceRoomLiftBanReq t = (VoiceRoomLiftBanReq) o;
        // All three fields must match. Since getClass is compared above, an instance of a subclass
        // never equals this one.
        if (JceUtil.a(this.tUser, t.tUser) && JceUtil.a(this.lRoomId, t.lRoomId) && JceUtil.a(this.lBannedUid, t.lBannedUid)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals so that equal objects hash alike. For per-field
        // values h0, h1 and h2, Arrays.hashCode gives ((31 + h0) * 31 + h1) * 31 + h2.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.lRoomId), JceUtil.a(this.lBannedUid)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null tUser writes nothing for number 0, while the two longs are written in every case.
        if (this.tUser != null) {
            os.a(this.tUser, 0);
        }
        os.a(this.lRoomId, 1);
        os.a(this.lBannedUid, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // The read result is cast to UserId and replaces whatever tUser held.
        setTUser((UserId) is.b(cache_tUser, 0, false));
        setLRoomId(is.a(this.lRoomId, 1, false));
        setLBannedUid(is.a(this.lBannedUid, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(this.tUser, "tUser");
        jd.a(this.lRoomId, "lRoomId");
        jd.a(this.lBannedUid, "lBannedUid");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // Only the byte array goes into the parcel, so parseFromParcel must read it back with
        // createByteArray.
        parcel.writeByteArray(jos.b());
    }

    public static final Parcelable.Creator<VoiceRoomLiftBanReq> CREATOR = new Parcelable.Creator() {

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public VoiceRoomLiftBanReq parseFromParcel(Parcel parcel) {
            VoiceRoomLiftBanReq result = new VoiceRoomLiftBanReq();
            byte[] b = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(b);
            result.readFrom(jis);
            return result;
        }

        public VoiceRoomLiftBanReq[] createArray(int size) {
            return new VoiceRoomLiftBanReq[size];
        }
    };

    public String className() {
        return "Nimo.VoiceRoomLiftBanReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.VoiceRoomLiftBanReq";
    }
}
