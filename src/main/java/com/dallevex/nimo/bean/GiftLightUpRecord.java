/*
 * Holds one gift light-up record as thirteen public fields and converts it between three forms: a
 * JCE stream through writeTo and readFrom, an Android Parcel that wraps that stream in one byte
 * array, and a text dump through display. writeTo and readFrom pair each field with the same fixed
 * number from 0 to 12. Those numbers and their order must therefore stay in step on both sides and
 * with any peer that reads the stream. equals and hashCode cover every field, so two records match
 * only when all thirteen agree.
 */
package com.dallevex.nimo.bean;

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
 * 点亮数据结构
 */
public class GiftLightUpRecord extends JceStruct implements Parcelable, Cloneable {

    public long lPid;
    public int iGiftId;
    public String sIcon;
    /**
     * May be null. The default constructor leaves it null, and writeTo then leaves out number 3
     * entirely.
     */
    public Map<String, String> mName;
    public long lUid;
    public String sNick;
    public String sAvatarurl;
    public long lLightUpTime;
    public long lExpireTime;
    public int iWeight;
    public int iStatus;
    public int iLightUpCount;
    public int iMyCount;

    /**
     * Strings start as empty strings rather than null, so writeTo still emits numbers 2, 5 and 6
     * for a fresh record; only mName starts null. The setter calls below store the same values
     * again.
     */
    public GiftLightUpRecord() {
        lPid = 0;
        iGiftId = 0;
        sIcon = "";
        mName = null;
        lUid = 0;
        sNick = "";
        sAvatarurl = "";
        lLightUpTime = 0;
        lExpireTime = 0;
        iWeight = 0;
        iStatus = 0;
        iLightUpCount = 0;
        iMyCount = 0;
        setLPid(lPid);
        setIGiftId(iGiftId);
        setSIcon(sIcon);
        setMName(mName);
        setLUid(lUid);
        setSNick(sNick);
        setSAvatarurl(sAvatarurl);
        setLLightUpTime(lLightUpTime);
        setLExpireTime(lExpireTime);
        setIWeight(iWeight);
        setIStatus(iStatus);
        setILightUpCount(iLightUpCount);
        setIMyCount(iMyCount);
    }

    /**
     * Each argument is stored as given through its setter. The map and strings are kept by
     * reference, not copied, and a null string is accepted but later skipped by writeTo.
     */
    public GiftLightUpRecord(long lPid, int iGiftId, String sIcon, Map<String, String> mName, long lUid, String sNick, String sAvatarurl, long lLightUpTime, long lExpireTime, int iWeight, int iStatus, int iLightUpCount, int iMyCount) {
        setLPid(lPid);
        setIGiftId(iGiftId);
        setSIcon(sIcon);
        setMName(mName);
        setLUid(lUid);
        setSNick(sNick);
        setSAvatarurl(sAvatarurl);
        setLLightUpTime(lLightUpTime);
        setLExpireTime(lExpireTime);
        setIWeight(iWeight);
        setIStatus(iStatus);
        setILightUpCount(iLightUpCount);
        setIMyCount(iMyCount);
    }

    public long getLPid() {
        return lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public int getIGiftId() {
        return iGiftId;
    }

    public void setIGiftId(int iGiftId) {
        this.iGiftId = iGiftId;
    }

    public String getSIcon() {
        return sIcon;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public Map<String, String> getMName() {
        return mName;
    }

    public void setMName(Map<String, String> mName) {
        this.mName = mName;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSNick() {
        return sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public String getSAvatarurl() {
        return sAvatarurl;
    }

    public void setSAvatarurl(String sAvatarurl) {
        this.sAvatarurl = sAvatarurl;
    }

    public long getLLightUpTime() {
        return lLightUpTime;
    }

    public void setLLightUpTime(long lLightUpTime) {
        this.lLightUpTime = lLightUpTime;
    }

    public long getLExpireTime() {
        return lExpireTime;
    }

    public void setLExpireTime(long lExpireTime) {
        this.lExpireTime = lExpireTime;
    }

    public int getIWeight() {
        return iWeight;
    }

    public void setIWeight(int iWeight) {
        this.iWeight = iWeight;
    }

    public int getIStatus() {
        return iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getILightUpCount() {
        return iLightUpCount;
    }

    public void setILightUpCount(int iLightUpCount) {
        this.iLightUpCount = iLightUpCount;
    }

    public int getIMyCount() {
        return iMyCount;
    }

    public void setIMyCount(int iMyCount) {
        this.iMyCount = iMyCount;
    }


    /**
     * Identity returns true at once. Null, or any other runtime class including a subclass, gives
     * false. Otherwise every field is compared pairwise through JceUtil, stopping at the first
     * mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj || this.getClass() != obj.getClass())
            return false;
        GiftLightUpRecord other = (GiftLightUpRecord) obj;
        return JceUtil.a(lPid, other.lPid) && JceUtil.a(iGiftId, other.iGiftId) && JceUtil.a((Object) sIcon, (Object) other.sIcon) && JceUtil.a(mName, other.mName) && JceUtil.a(lUid, other.lUid) && JceUtil.a((Object) sNick, (Object) other.sNick) && JceUtil.a((Object) sAvatarurl, (Object) other.sAvatarurl) && JceUtil.a(lLightUpTime, other.lLightUpTime) && JceUtil.a(lExpireTime, other.lExpireTime) && JceUtil.a(iWeight, other.iWeight) && JceUtil.a(iStatus, other.iStatus) && JceUtil.a(iLightUpCount, other.iLightUpCount) && JceUtil.a(iMyCount, other.iMyCount);
    }

    /**
     * Each field's JceUtil hash goes into an int array in declaration order, and Arrays.hashCode
     * folds it as r = 31 * r + h starting from 1. With just two entries 5 and 7, for example, the
     * result is (31 * 1 + 5) * 31 + 7 = 1123. Reordering the array therefore changes every hash
     * value.
     */
    @Override
    public int hashCode() {

        int[] result = {
                JceUtil.a(lPid)
                ,
                JceUtil.a(iGiftId)
                ,
                JceUtil.a(sIcon)
                ,
                JceUtil.a(mName)
                ,
                JceUtil.a(lUid)
                ,
                JceUtil.a(sNick)
                ,
                JceUtil.a(sAvatarurl)
                ,
                JceUtil.a(lLightUpTime)
                ,
                JceUtil.a(lExpireTime)
                ,
                JceUtil.a(iWeight)
                ,
                JceUtil.a(iStatus)
                ,
                JceUtil.a(iLightUpCount)
                ,
                JceUtil.a(iMyCount)
        };

        return Arrays.hashCode(result);
    }

    /**
     * Returns whatever super.clone yields. If CloneNotSupportedException is thrown it is
     * swallowed, and null is returned instead.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Writes in ascending number order from 0 to 12. The three strings and the map are written
     * only when non-null, so a reader sees those numbers absent rather than empty. The numeric
     * fields are always written.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(lPid, 0);
        _os.a(iGiftId, 1);
        if (null != sIcon) {
            _os.c(sIcon, 2);
        }

        if (null != mName) {
            _os.a(mName, 3);
        }
        _os.a(lUid, 4);
        if (null != sNick) {
            _os.c(sNick, 5);
        }

        if (null != sAvatarurl) {
            _os.c(sAvatarurl, 6);
        }

        _os.a(lLightUpTime, 7);
        _os.a(lExpireTime, 8);
        _os.a(iWeight, 9);
        _os.a(iStatus, 10);
        _os.a(iLightUpCount, 11);
        _os.a(iMyCount, 12);
    }

    /**
     * Shared by every instance. It is created on the first readFrom call, reused by all later
     * ones, and holds a single entry.
     */
    static Map<String, String> cache_mName;

    /**
     * Reads the fields back by the same numbers writeTo used and stores each result through the
     * matching setter. For numeric fields the current value is passed in as well, so on a fresh
     * record these are the constructor's zeros.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setLPid(_is.a(lPid, 0, false));
        setIGiftId(_is.a(iGiftId, 1, false));
        setSIcon(_is.a(2, false));
        // Built lazily so the map exists before it is handed to the stream for number 3. The
        // result is cast unchecked to a string-to-string map.
        if (null == cache_mName) {
            cache_mName = new HashMap<String, String>();
            cache_mName.put("", "");
        }
        setMName((Map<String, String>) _is.a((Object) cache_mName, 3, false));
        setLUid(_is.a(lUid, 4, false));
        setSNick(_is.a(5, false));
        setSAvatarurl(_is.a(6, false));
        setLLightUpTime(_is.a(lLightUpTime, 7, false));
        setLExpireTime(_is.a(lExpireTime, 8, false));
        setIWeight(_is.a(iWeight, 9, false));
        setIStatus(_is.a(iStatus, 10, false));
        setILightUpCount(_is.a(iLightUpCount, 11, false));
        setIMyCount(_is.a(iMyCount, 12, false));
    }

    /**
     * Appends each field under its own name at the given indent level, in the same order as
     * writeTo.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lPid, "lPid");
        _ds.a(iGiftId, "iGiftId");
        _ds.a(sIcon, "sIcon");
        _ds.a(mName, "mName");
        _ds.a(lUid, "lUid");
        _ds.a(sNick, "sNick");
        _ds.a(sAvatarurl, "sAvatarurl");
        _ds.a(lLightUpTime, "lLightUpTime");
        _ds.a(lExpireTime, "lExpireTime");
        _ds.a(iWeight, "iWeight");
        _ds.a(iStatus, "iStatus");
        _ds.a(iLightUpCount, "iLightUpCount");
        _ds.a(iMyCount, "iMyCount");
    }


    public String className() {
        return "Nimo.GiftLightUpRecord";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftlightup.GiftLightUpRecord";
    }

    /**
     * Zero means the Parcel content holds no special objects such as file descriptors, which fits
     * because only a byte array is written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The whole record is encoded through writeTo and written as one byte array; flags are
     * ignored. parseParcel reads exactly that array back, so the two must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }


    /**
     * Raw Creator: createFromParcel delegates to parseParcel, and newArray delegates to
     * createArray.
     */
    public static final Creator<GiftLightUpRecord> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return parseParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Expects the Parcel to be positioned at the array from writeToParcel. The bytes feed a
        // new JceInputStream, and readFrom then fills a default-constructed record.
        public GiftLightUpRecord parseParcel(Parcel source) {
            byte[] myTestArray = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(myTestArray);
            GiftLightUpRecord result = new GiftLightUpRecord();
            result.readFrom(jceInputStream);
            return result;
        }

        // Every slot of the returned array starts null.
        public GiftLightUpRecord[] createArray(int size) {
            return new GiftLightUpRecord[size];
        }
    };

}
