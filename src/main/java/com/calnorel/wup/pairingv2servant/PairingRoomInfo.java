/*
 * Describes a pairing room: the anchor uid, a map of UserPairingInfo keyed by a Long id, and two
 * int values, a switch and a status. It encodes to a JCE stream with tags 0, 3, 4 and 5, leaving 1
 * and 2 unused, and readFrom decodes with the same tags. writeToParcel and CREATOR carry that
 * encoding inside a single byte array. The same four fields drive equals, hashCode and display.
 */
package com.calnorel.wup.pairingv2servant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class PairingRoomInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * A one-entry map built on the first readFrom and reused by every later read on any instance.
     * Its key 0 and empty UserPairingInfo are what get passed in for tag 3.
     */
    static Map<Long, UserPairingInfo> cache_mUserInfo;
    public static final Creator<PairingRoomInfo> CREATOR = new Creator() {
        public final Object createFromParcel(Parcel parcel) {
            return unmarshal(parcel);
        }

        public final Object[] newArray(int i) {
            return newTypedArray(i);
        }

        public final PairingRoomInfo unmarshal(Parcel parcel) {
            // Relies on the bytes being exactly what writeToParcel produced, so both sides must
            // keep the same tag layout.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            PairingRoomInfo pairingRoomInfo = new PairingRoomInfo();
            pairingRoomInfo.readFrom(jceInputStream);
            return pairingRoomInfo;
        }

        public final PairingRoomInfo[] newTypedArray(int i) {
            return new PairingRoomInfo[i];
        }
    };
    public long lAnchorUid = 0;
    public Map<Long, UserPairingInfo> mUserInfo = null;
    public int iSwitch = 0;
    public int iStatus = 0;

    /**
     * The setters receive the initializer values, so a default room has uid 0, no user map, and
     * both ints at 0.
     */
    public PairingRoomInfo() {
        setLAnchorUid(this.lAnchorUid);
        setMUserInfo(this.mUserInfo);
        setISwitch(this.iSwitch);
        setIStatus(this.iStatus);
    }

    public PairingRoomInfo(long lAnchorUid, Map<Long, UserPairingInfo> mUserInfo, int iSwitch, int iStatus) {
        setLAnchorUid(lAnchorUid);
        setMUserInfo(mUserInfo);
        setISwitch(iSwitch);
        setIStatus(iStatus);
    }

    public String className() {
        return "Nimo.PairingRoomInfo";
    }

    public Object clone() {
        Object obj = null;
        try {
            // If the superclass refuses to copy, the caught exception leaves the result null.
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
        jceDisplayer.a(this.lAnchorUid, "lAnchorUid");
        jceDisplayer.a(this.mUserInfo, "mUserInfo");
        jceDisplayer.a(this.iSwitch, "iSwitch");
        jceDisplayer.a(this.iStatus, "iStatus");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PairingRoomInfo pairingRoomInfo = (PairingRoomInfo) obj;
        // Equality needs all four fields to match, and the getClass check keeps subclass instances
        // unequal.
        if (JceUtil.a(this.lAnchorUid, pairingRoomInfo.lAnchorUid) && JceUtil.a(this.mUserInfo, pairingRoomInfo.mUserInfo) && JceUtil.a(this.iSwitch, pairingRoomInfo.iSwitch) && JceUtil.a(this.iStatus, pairingRoomInfo.iStatus)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.pairingv2servant.PairingRoomInfo";
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public Map<Long, UserPairingInfo> getMUserInfo() {
        return this.mUserInfo;
    }

    public int getISwitch() {
        return this.iSwitch;
    }

    public int hashCode() {
        // Hashes the four fields in equals order, so any field added to equals must also be added
        // here.
        return Arrays.hashCode(new int[]{JceUtil.a(this.lAnchorUid), JceUtil.a(this.mUserInfo), JceUtil.a(this.iSwitch), JceUtil.a(this.iStatus)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        setLAnchorUid(jceInputStream.a(this.lAnchorUid, 0, false));
        if (cache_mUserInfo == null) {
            cache_mUserInfo = new HashMap();
            cache_mUserInfo.put(Long.valueOf(0), new UserPairingInfo());
        }
        // Tag 3 is shared with writeTo. Moving it to the unused tag 1 or 2 on only one side would
        // stop the map from round-tripping.
        setMUserInfo((Map) jceInputStream.a(cache_mUserInfo, 3, false));
        setISwitch(jceInputStream.a(this.iSwitch, 4, false));
        setIStatus(jceInputStream.a(this.iStatus, 5, false));
    }

    public void setMUserInfo(Map<Long, UserPairingInfo> mUserInfo) {
        this.mUserInfo = mUserInfo;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public void setISwitch(int iSwitch) {
        this.iSwitch = iSwitch;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lAnchorUid, 0);
        // A null map is left out of the stream, while an empty map is still written, so the two
        // encode differently. The uid, switch and status are always written.
        if (this.mUserInfo != null) {
            jceOutputStream.a(this.mUserInfo, 3);
        }
        jceOutputStream.a(this.iSwitch, 4);
        jceOutputStream.a(this.iStatus, 5);
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
