/*
 * Holds a ban request made of a nested UserId plus a room id, a banned uid and a ban time value,
 * and converts it to and from the JCE tag stream and Android parcels. writeTo emits tags 0 to 3
 * and readFrom reads the same tags; the parcel path reuses both through one byte array. The nested
 * UserId is read with the help of a shared object kept in a static field.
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

public class VoiceRoomBanReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared across instances and created on the first readFrom call. It is handed to the tag 0
     * struct read, and the object that read returns is what tUser stores.
     */
    static UserId cache_tUser;
    /**
     * Null by default, in which case writeTo omits tag 0.
     */
    public UserId tUser = null;
    public long lRoomId = 0;
    public long lBannedUid = 0;
    public long lBanTimeS = 0;

    /**
     * Re-applies the declared defaults: a null user and zero for each long.
     */
    public VoiceRoomBanReq() {
        this.setTUser(this.tUser);
        this.setLRoomId(this.lRoomId);
        this.setLBannedUid(this.lBannedUid);
        this.setLBanTimeS(this.lBanTimeS);
    }

    public VoiceRoomBanReq(UserId tUser, long lRoomId, long lBannedUid, long lBanTimeS) {
        this.setTUser(tUser);
        this.setLRoomId(lRoomId);
        this.setLBannedUid(lBannedUid);
        this.setLBanTimeS(lBanTimeS);
    }

    public String className() {
        return "Nimo.VoiceRoomBanReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.VoiceRoomBanReq";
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

    public long getLBanTimeS() {
        return this.lBanTimeS;
    }

    public void setLBanTimeS(long lBanTimeS) {
        this.lBanTimeS = lBanTimeS;
    }

    /**
     * Compares the nested user and the three longs via JceUtil.a, but only when the classes match
     * exactly.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            VoiceRoomBanReq other = (VoiceRoomBanReq) o;
            return JceUtil.a(this.tUser, other.tUser) && JceUtil.a(this.lRoomId, other.lRoomId) && JceUtil.a(this.lBannedUid, other.lBannedUid) && JceUtil.a(this.lBanTimeS, other.lBanTimeS);
        } else {
            return false;
        }
    }

    /**
     * Hashes the same four fields that equals compares and combines them with Arrays.hashCode.
     */
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.a(this.tUser), JceUtil.a(this.lRoomId), JceUtil.a(this.lBannedUid), JceUtil.a(this.lBanTimeS)};
        return Arrays.hashCode(hashes);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * If super.clone throws CloneNotSupportedException, null comes back instead of a copy.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    /**
     * Serialises via writeTo, then writes the result as a single byte array that CREATOR reads
     * back; flags is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public void writeTo(JceOutputStream stream) {
        if (this.tUser != null) {
            stream.a(this.tUser, 0);
        }

        stream.a(this.lRoomId, 1);
        stream.a(this.lBannedUid, 2);
        stream.a(this.lBanTimeS, 3);
    }

    /**
     * The cache must exist before the tag 0 read, because it is passed to that read as an
     * argument.
     */
    public void readFrom(JceInputStream stream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }

        this.setTUser((UserId) stream.b(cache_tUser, 0, false));
        this.setLRoomId(stream.a(this.lRoomId, 1, false));
        this.setLBannedUid(stream.a(this.lBannedUid, 2, false));
        this.setLBanTimeS(stream.a(this.lBanTimeS, 3, false));
    }

    /**
     * Appends the four fields with their names to builder at the given level.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.tUser, "tUser");
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.lBannedUid, "lBannedUid");
        displayer.a(this.lBanTimeS, "lBanTimeS");
    }

    public static final Creator<VoiceRoomBanReq> CREATOR = new Creator() {
        public Object createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return this.createArray(size);
        }

        // Loads the parcel bytes into a new stream, then decodes them into a freshly constructed
        // request.
        public VoiceRoomBanReq readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            VoiceRoomBanReq req = new VoiceRoomBanReq();
            req.readFrom(stream);
            return req;
        }

        public VoiceRoomBanReq[] createArray(int size) {
            return new VoiceRoomBanReq[size];
        }
    };
}
