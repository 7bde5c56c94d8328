/*
 * Holds a per-anchor snapshot: an anchor id, a version that starts at -1, a map of long keys to
 * long charm values, an operations int and a map of long keys to hat strings. writeTo and readFrom
 * pair the fields with the numbers 1 through 5. The Parcelable methods carry that same encoding as
 * one byte array inside a Parcel. The two map fields are written only when non-null, and readFrom
 * passes static maps, shared by every instance, when reading them.
 */
package com.calnorel.wup.charmvalueservant;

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

/**
 * 查询魅力值结构
 */

public class CharmValueRsq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Reverses writeToParcel: the byte array stored there is read into a fresh instance through
     * readFrom.
     */
    public static final Parcelable.Creator<CharmValueRsq> CREATOR = new Parcelable.Creator() {
        @Override
        public CharmValueRsq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(data);
            CharmValueRsq result = new CharmValueRsq();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public CharmValueRsq[] newArray(int size) {
            return new CharmValueRsq[size];
        }
    };
    //主播UID
    public long lAnchorUid = 0;
    //版本
    public long lVersion = -1;
    //魅力值
    public Map<Long, Long> mGuestCharmValue = null;
    //操作
    public int iOperations = 0;
    //帽子信息
    public Map<Long, String> mHatInfo = null;

    /**
     * Setters receive the fields' initial values, so a new instance has lVersion -1, both maps
     * null and the other fields 0.
     */
    public CharmValueRsq() {
        this.setLAnchorUid(lAnchorUid);
        this.setLVersion(lVersion);
        this.setMGuestCharmValue(mGuestCharmValue);
        this.setIOperations(iOperations);
        this.setMHatInfo(mHatInfo);
    }

    public CharmValueRsq(long lAnchorUid, long lVersion, Map<Long, Long> mGuestCharmValue, int iOperations, Map<Long, String> mHatInfo) {
        this.setLAnchorUid(lAnchorUid);
        this.setLVersion(lVersion);
        this.setMGuestCharmValue(mGuestCharmValue);
        this.setIOperations(iOperations);
        this.setMHatInfo(mHatInfo);
    }

    public long getLAnchorUid() {
        return lAnchorUid;
    }

    public void setLAnchorUid(long anchorUid) {
        this.lAnchorUid = anchorUid;
    }

    public long getLVersion() {
        return lVersion;
    }

    public void setLVersion(long version) {
        this.lVersion = version;
    }


    public Map<Long, Long> getMGuestCharmValue() {
        return mGuestCharmValue;
    }

    public void setMGuestCharmValue(Map<Long, Long> guestCharmValue) {
        this.mGuestCharmValue = guestCharmValue;
    }

    public int getIOperations() {
        return iOperations;
    }

    public void setIOperations(int operations) {
        this.iOperations = operations;
    }

    public Map<Long, String> getMHatInfo() {
        return mHatInfo;
    }

    public void setMHatInfo(Map<Long, String> hatInfo) {
        this.mHatInfo = hatInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        CharmValueRsq that = (CharmValueRsq) obj;
        // Fields are compared in declaration order and the first mismatch returns false; both maps
        // go through the same JceUtil.a comparison as the scalars.
        if (!JceUtil.a(lAnchorUid, that.lAnchorUid) ||
                !JceUtil.a(lVersion, that.lVersion) ||
                !JceUtil.a(mGuestCharmValue, that.mGuestCharmValue) ||
                !JceUtil.a(iOperations, that.iOperations) ||
                !JceUtil.a(mHatInfo, that.mHatInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The five per-field values are combined in declaration order, so reordering them changes
        // the hash.
        return Arrays.hashCode(new int[]{JceUtil.a(lAnchorUid), JceUtil.a(lVersion), JceUtil.a(mGuestCharmValue),
                JceUtil.a(iOperations), JceUtil.a(mHatInfo)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // Numbering starts at 1 here, not 0. The scalars are always written and the maps only when
        // non-null, and readFrom must read back the same numbers.
        jos.a(lAnchorUid, 1);
        jos.a(lVersion, 2);
        if (null != mGuestCharmValue) {
            jos.a(mGuestCharmValue, 3);
        }
        jos.a(iOperations, 4);
        if (null != mHatInfo) {
            jos.a(mHatInfo, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream jis) {
        this.setLAnchorUid(jis.a(lAnchorUid, 1, false));
        this.setLVersion(jis.a(lVersion, 2, false));
        // The template map is built once, with a single 0 to 0 entry, and then reused by every
        // instance because the field is static.
        if (null == cacheGuestCharmValue) {
            cacheGuestCharmValue = new HashMap<>();
            cacheGuestCharmValue.put(0L, 0L);
        }
        // The cast checks only that a Map comes back; because of erasure, the Long key and value
        // types are not checked at this point.
        this.setMGuestCharmValue((Map<Long, Long>) jis.a(cacheGuestCharmValue, 3, false));
        this.setIOperations(jis.a(iOperations, 4, false));
        if (null == cacheHatInfo) {
            cacheHatInfo = new HashMap<>();
            // Built once with a single 0 to empty-string entry, like the charm map above.
            cacheHatInfo.put(0L, "");
        }
        this.setMHatInfo((Map<Long, String>) jis.a(cacheHatInfo, 5, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(lAnchorUid, "lAnchorUid");
        jd.a(lVersion, "lVersion");
        jd.a(mGuestCharmValue, "mGuestCharmValue");
        jd.a(iOperations, "iOperations");
        jd.a(mHatInfo, "mHatInfo");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Only the encoded byte array goes into the Parcel, so any field change must be made in
        // writeTo and readFrom.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.CharmValueRsq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.charmvalueservant.CharmValueRsq";
    }

    static Map<Long, Long> cacheGuestCharmValue;
    static Map<Long, String> cacheHatInfo;

}
