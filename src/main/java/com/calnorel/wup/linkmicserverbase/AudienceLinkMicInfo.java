/*
 * Bundles iFreeUpStatus with two maps, one from String to String and one from Integer to
 * LinkMicUserInfo, as a JCE struct that can also be passed in an Android Parcel. writeTo always
 * emits the int and emits each map only when it is non-null, and readFrom reads numbers 0 to 2 in
 * the same order. Decoding each map uses a static sample map that is built once on first use and
 * shared by all instances. The Parcel methods wrap the same encoding in one byte array.
 */
package com.calnorel.wup.linkmicserverbase;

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
 * audience info信息
 */
public class AudienceLinkMicInfo extends JceStruct implements Parcelable, Cloneable {

    /**
     * Both caches are static. readFrom fills each lazily with one entry of its map's key and value
     * types, and the caches are kept for the life of the class.
     */
    static Map<String, String> cache_mData;
    static Map<Integer, LinkMicUserInfo> cache_mUserInfo;

    public int iFreeUpStatus = 0;


    /**
     * Null by default. The setter stores the given map by reference, so callers that keep the map
     * can still change what this struct holds.
     */
    public Map<String, String> mData = null;


    public Map<Integer, LinkMicUserInfo> mUserInfo = null;

    /**
     * Both maps start null, so a default instance encodes only field 0.
     */
    public AudienceLinkMicInfo() {
        setIFreeUpStatus(iFreeUpStatus);
        setMData(mData);
        setMUserInfo(mUserInfo);
    }

    /**
     * The maps are stored by reference, not copied, and either may be null.
     */
    public AudienceLinkMicInfo(int iFreeUpStatus, Map<String, String> mData, Map<Integer, LinkMicUserInfo> mUserInfo) {
        setIFreeUpStatus(iFreeUpStatus);
        setMData(mData);
        setMUserInfo(mUserInfo);
    }

    public int getIFreeUpStatus() {
        return iFreeUpStatus;
    }

    public void setIFreeUpStatus(int iFreeUpStatus) {
        this.iFreeUpStatus = iFreeUpStatus;
    }

    public Map<String, String> getMData() {
        return mData;
    }

    public void setMData(Map<String, String> mData) {
        this.mData = mData;
    }

    public Map<Integer, LinkMicUserInfo> getMUserInfo() {
        return mUserInfo;
    }

    public void setMUserInfo(Map<Integer, LinkMicUserInfo> mUserInfo) {
        this.mUserInfo = mUserInfo;
    }

    /**
     * After an exact class check, compares iFreeUpStatus and then both maps through JceUtil,
     * returning false at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AudienceLinkMicInfo that = (AudienceLinkMicInfo) o;

        if (!JceUtil.a(iFreeUpStatus, that.iFreeUpStatus)) return false;
        if (!JceUtil.a(mData, that.mData)) return false;
        return JceUtil.a(mUserInfo, that.mUserInfo);
    }

    /**
     * Three per-field ints go through Arrays.hashCode, giving 31*(31*(31+h0)+h1)+h2 for values h0,
     * h1 and h2.
     */
    @Override
    public int hashCode() {
        int[] data = new int[]{
                JceUtil.a(iFreeUpStatus), JceUtil.a(mData), JceUtil.a(mUserInfo)
        };
        return Arrays.hashCode(data);
    }

    /**
     * Yields the superclass clone, or null if CloneNotSupportedException is raised and caught.
     */
    @Override
    public java.lang.Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Field 0 is always written. A null map is skipped entirely, so the encoded form may lack
     * field 1, field 2 or both.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(iFreeUpStatus, 0);
        if (null != mData) {
            _os.a(mData, 1);
        }
        if (null != mUserInfo) {
            _os.a(mUserInfo, 2);
        }
    }


    static public final Creator<AudienceLinkMicInfo> CREATOR = new Creator<AudienceLinkMicInfo>() {
        @Override
        public AudienceLinkMicInfo createFromParcel(Parcel source) {
            return decodeInfoFromParcel(source);
        }

        @Override
        public AudienceLinkMicInfo[] newArray(int size) {
            return createInfoArray(size);
        }

        // Turns the parcel's byte array back into a struct by reading it through a new
        // JceInputStream into a default instance.
        public AudienceLinkMicInfo decodeInfoFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();

            JceInputStream mJis = new JceInputStream();
            mJis.a(buf);

            AudienceLinkMicInfo info = new AudienceLinkMicInfo();
            info.readFrom(mJis);
            return info;
        }

        public AudienceLinkMicInfo[] createInfoArray(int size) {
            return new AudienceLinkMicInfo[size];
        }

    };

    /**
     * Zero, since the only parcel content is a byte array.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the bytes as one array in the parcel; flags is unused.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }

    /**
     * Before each map is read, its shared sample map is created if needed. The object returned
     * from the stream is then cast to that field's map type.
     */
    public void readFrom(JceInputStream _is) {
        this.setIFreeUpStatus(_is.a(this.iFreeUpStatus, 0, false));
        if (null == cache_mData) {
            cache_mData = new HashMap<>();
            // Seeds the shared map with one String-to-String entry before the map is passed to the
            // stream.
            String sampleKey = "";
            String sampleValue = "";
            cache_mData.put(sampleKey, sampleValue);
        }
        this.setMData((Map<String, String>)_is.a(cache_mData, 1, false));
        if (null == cache_mUserInfo) {
            cache_mUserInfo = new HashMap<>();
            // Same seeding for the user map: one Integer key mapped to a new LinkMicUserInfo.
            Integer samplePos = 0;
            LinkMicUserInfo sampleUserInfo = new LinkMicUserInfo();
            cache_mUserInfo.put(samplePos, sampleUserInfo);
        }
        this.setMUserInfo((Map<Integer, LinkMicUserInfo>)_is.a(cache_mUserInfo, 2, false));
    }

    /**
     * Writes the int and both maps, each labelled with its field name, at the given indentation
     * level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iFreeUpStatus, "iFreeUpStatus");
        _ds.a(mData, "mData");
        _ds.a(mUserInfo, "mUserInfo");
    }

    /**
     * Namespaced struct name, as opposed to the Java path from fullClassName.
     */
    public String className() {
        return "Nimo.AudienceLinkMicInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.AudienceLinkMicInfo";
    }
}
