/*
 * Holds a notice with a room id, a user id, an anchor id and a VIP level, and moves it between Jce
 * streams, Android parcels and a text dump. writeTo and readFrom use numbers 0 to 3 in matching
 * order. writeToParcel and CREATOR wrap exactly those writeTo bytes, and equals and hashCode cover
 * all four fields.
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

/**
 * The four fields are plain numbers with public getters and setters that only assign them, so
 * every field is always written.
 */
public class VIPLevelChangeNotice extends JceStruct implements Parcelable, Cloneable {
    public long lRoomId = 0;
    public long lUid = 0;
    public long lAnchorId = 0;
    public int iVIPLevel = 0;

    /**
     * Sets all four fields to their declared defaults of 0 through the setters; CREATOR builds
     * this form before calling readFrom.
     */
    public VIPLevelChangeNotice() {
        setLRoomId(lRoomId);
        setLUid(lUid);
        setLAnchorId(lAnchorId);
        setIVIPLevel(iVIPLevel);
    }

    /**
     * Stores the four arguments through the setters without any checks.
     */
    public VIPLevelChangeNotice(long lRoomId, long lUid, long lAnchorId, int iVIPLevel) {
        setLRoomId(lRoomId);
        setLUid(lUid);
        setLAnchorId(lAnchorId);
        setIVIPLevel(iVIPLevel);
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLAnchorId() {
        return lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public int getIVIPLevel() {
        return iVIPLevel;
    }

    public void setIVIPLevel(int iVIPLevel) {
        this.iVIPLevel = iVIPLevel;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Packs the writeTo output into the parcel as one byte array; the flags argument is ignored.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Parcelable.Creator<VIPLevelChangeNotice> CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Reads the byte array written by writeToParcel, wraps it in a new JceInputStream and
        // fills a default instance through readFrom.
        public VIPLevelChangeNotice readFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            VIPLevelChangeNotice vIPLevelChangeNotice = new VIPLevelChangeNotice();
            vIPLevelChangeNotice.readFrom(jceInputStream);
            return vIPLevelChangeNotice;
        }

        public VIPLevelChangeNotice[] createArray(int size) {
            return new VIPLevelChangeNotice[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Requires exactly the same runtime class, so a subclass instance never equals a plain
            // notice.
            if (getClass() != obj.getClass()) {
                return false;
            }
            VIPLevelChangeNotice vIPLevelChangeNotice = (VIPLevelChangeNotice) obj;
            // All four fields must pass the pairwise JceUtil check; the first failure returns
            // false, and this field list matches the one in hashCode.
            if (!(JceUtil.a(this.lRoomId, vIPLevelChangeNotice.lRoomId) && JceUtil.a(this.lUid, vIPLevelChangeNotice.lUid) && JceUtil.a(this.lAnchorId, vIPLevelChangeNotice.lAnchorId) && JceUtil.a(this.iVIPLevel, vIPLevelChangeNotice.iVIPLevel))) {
                return false;
            }
            return z;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the four per-field ints with Arrays.hashCode in field order, keeping equal
        // notices on equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.a(this.lRoomId), JceUtil.a(this.lUid), JceUtil.a(this.lAnchorId), JceUtil.a(this.iVIPLevel)});
    }

    /**
     * Returns null instead of throwing when super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return (VIPLevelChangeNotice) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.VIPLevelChangeNotice";
    }

    public String className() {
        return "Nimo.VIPLevelChangeNotice";
    }

    /**
     * Always passes all four fields, numbered 0 to 3 in declaration order.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lRoomId, 0);
        jceOutputStream.a(this.lUid, 1);
        jceOutputStream.a(this.lAnchorId, 2);
        jceOutputStream.a(this.iVIPLevel, 3);
    }

    /**
     * Must keep the same numbers and order as writeTo; each read passes the current field value
     * and false, and its result goes through the setter.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLRoomId(jceInputStream.a(this.lRoomId, 0, false));
        setLUid(jceInputStream.a(this.lUid, 1, false));
        setLAnchorId(jceInputStream.a(this.lAnchorId, 2, false));
        setIVIPLevel(jceInputStream.a(this.iVIPLevel, 3, false));
    }

    /**
     * Writes each field with its name into sb through a JceDisplayer, in declaration order.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.lUid, "lUid");
        jceDisplayer.a(this.lAnchorId, "lAnchorId");
        jceDisplayer.a(this.iVIPLevel, "iVIPLevel");
    }
}
