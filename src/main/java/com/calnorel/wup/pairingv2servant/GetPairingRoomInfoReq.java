/*
 * Holds a room info request made of a user identity and an anchor uid, and moves it between
 * memory, a JCE byte stream and an Android Parcel. writeTo and readFrom use the same tag numbers,
 * 0 for tUser and 1 for lAnchorUid. writeToParcel and CREATOR wrap that encoding in a single byte
 * array, so a parceled request comes back by the same path in reverse. equals and hashCode cover
 * the same two fields.
 */
package com.calnorel.wup.pairingv2servant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetPairingRoomInfoReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared by every instance and created on the first readFrom, then passed in each time tag 0
     * is read.
     */
    static UserId cache_tUser;
    public static final Creator<GetPairingRoomInfoReq> CREATOR = new Creator() {
        public final Object createFromParcel(Parcel parcel) {
            return unmarshal(parcel);
        }

        public final Object[] newArray(int i) {
            return newTypedArray(i);
        }

        public final GetPairingRoomInfoReq unmarshal(Parcel parcel) {
            // The parcel must hold exactly the byte array that writeToParcel wrote, and readFrom
            // on a fresh object fills the fields from it.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            GetPairingRoomInfoReq getPairingRoomInfoReq = new GetPairingRoomInfoReq();
            getPairingRoomInfoReq.readFrom(jceInputStream);
            return getPairingRoomInfoReq;
        }

        public final GetPairingRoomInfoReq[] newTypedArray(int i) {
            return new GetPairingRoomInfoReq[i];
        }
    };
    public UserId tUser = null;
    public long lAnchorUid = 0;

    /**
     * Routing the defaults through the setters leaves tUser null and lAnchorUid 0, the same state
     * the field initializers give.
     */
    public GetPairingRoomInfoReq() {
        setTUser(this.tUser);
        setLAnchorUid(this.lAnchorUid);
    }

    public GetPairingRoomInfoReq(UserId tUser, long lAnchorUid) {
        setTUser(tUser);
        setLAnchorUid(lAnchorUid);
    }

    public String className() {
        return "Nimo.GetPairingRoomInfoReq";
    }

    public Object clone() {
        Object obj = null;
        try {
            // If the superclass refuses the copy, the exception is swallowed and the caller gets
            // null instead.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(this.tUser, "tUser");
        jceDisplayer.a(this.lAnchorUid, "lAnchorUid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class check means an instance of a subclass never equals a plain request, even
        // with the same fields.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetPairingRoomInfoReq getPairingRoomInfoReq = (GetPairingRoomInfoReq) obj;
        if (JceUtil.a(this.tUser, getPairingRoomInfoReq.tUser) && JceUtil.a(this.lAnchorUid, getPairingRoomInfoReq.lAnchorUid)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.pairingv2servant.GetPairingRoomInfoReq";
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public int hashCode() {
        // Field hashes go into the array in the same order as the equals checks, so any field
        // added to equals must be added here too.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.lAnchorUid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.b(cache_tUser, 0, false));
        setLAnchorUid(jceInputStream.a(this.lAnchorUid, 1, false));
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null user is left out of the stream entirely, whereas lAnchorUid is always written, 0
        // included.
        if (this.tUser != null) {
            jceOutputStream.a(this.tUser, 0);
        }
        jceOutputStream.a(this.lAnchorUid, 1);
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
