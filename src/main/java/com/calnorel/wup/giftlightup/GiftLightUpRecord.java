/*
 * Describes one record of 13 values: ids (lPid, lUid, iGiftId), strings for icon, nick and avatar,
 * a string-to-string map, two long times, and four ints for weight, status and two counts. It is a
 * JCE struct that is also parcelable through its own encoding. writeToParcel wraps the writeTo
 * output in a byte array, and CREATOR rebuilds an instance by running readFrom over that array.
 * readFrom and writeTo number the fields 0 to 12 in the same order, and equals, hashCode and
 * display follow it too, so a change to one field's number must be made in both methods.
 * GetGiftLightUpRsp uses one of these records as the prototype inside its list cache.
 */
package com.calnorel.wup.giftlightup;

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

public class GiftLightUpRecord extends JceStruct implements Parcelable, Cloneable {
    /**
     * A static map prototype for field 3, shared by all instances and built on the first readFrom.
     */
    static Map<String, String> cache_mName;
    /**
     * createFromParcel hands off to parseFromParcel, which loads the bytes into the stream before
     * readFrom runs.
     */
    public static final Creator<GiftLightUpRecord> CREATOR = new Creator() {
        public GiftLightUpRecord parseFromParcel(Parcel parcel) {
            GiftLightUpRecord result = new GiftLightUpRecord();
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            result.readFrom(_is);
            return result;
        }

        public GiftLightUpRecord[] createArray(int i) {
            return new GiftLightUpRecord[i];
        }

        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public Object[] newArray(int i) {
            return createArray(i);
        }
    };
    /**
     * The strings start as empty strings rather than null, while mName starts as null, so a
     * default record writes its three strings but skips the map.
     */
    public long lExpireTime = 0;
    public long lLightUpTime = 0;
    public long lPid = 0;
    public long lUid = 0;
    public String sAvatarurl = "";
    public String sIcon = "";
    public String sNick = "";
    public int iGiftId = 0;
    public Map<String, String> mName = null;
    public int iWeight = 0;
    public int iStatus = 0;
    public int iLightUpCount = 0;
    public int iMyCount = 0;

    /**
     * Each setter receives its own initializer, so every field keeps its declared default.
     */
    public GiftLightUpRecord() {
        setLPid(this.lPid);
        setIGiftId(this.iGiftId);
        setSIcon(this.sIcon);
        setMName(this.mName);
        setLUid(this.lUid);
        setSNick(this.sNick);
        setSAvatarurl(this.sAvatarurl);
        setLLightUpTime(this.lLightUpTime);
        setLExpireTime(this.lExpireTime);
        setIWeight(this.iWeight);
        setIStatus(this.iStatus);
        setILightUpCount(this.iLightUpCount);
        setIMyCount(this.iMyCount);
    }

    /**
     * The map is stored by reference, so a caller that changes it afterwards also changes this
     * record.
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

    public String className() {
        return "Nimo.GiftLightUpRecord";
    }

    public long getLExpireTime() {
        return this.lExpireTime;
    }

    public long getLLightUpTime() {
        return this.lLightUpTime;
    }

    public long getLPid() {
        return this.lPid;
    }

    public long getLUid() {
        return this.lUid;
    }

    public String getSAvatarurl() {
        return this.sAvatarurl;
    }

    public String getSIcon() {
        return this.sIcon;
    }

    public String getSNick() {
        return this.sNick;
    }

    public void setLExpireTime(long lExpireTime) {
        this.lExpireTime = lExpireTime;
    }

    public void setLLightUpTime(long lLightUpTime) {
        this.lLightUpTime = lLightUpTime;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSAvatarurl(String sAvatarurl) {
        this.sAvatarurl = sAvatarurl;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        boolean equals = false;
        if (this == obj) {
            equals = true;
        } else if (obj != null) {
            if (getClass() == obj.getClass()) {
                GiftLightUpRecord t = (GiftLightUpRecord) obj;
                // Fields are checked in field-number order and the check stops at the first
                // mismatch; because it compares getClass, subclasses never match.
                if (JceUtil.a(this.lPid, t.lPid) && JceUtil.a(this.iGiftId, t.iGiftId) && JceUtil.a(this.sIcon, t.sIcon) && JceUtil.a(this.mName, t.mName) && JceUtil.a(this.lUid, t.lUid) && JceUtil.a(this.sNick, t.sNick) && JceUtil.a(this.sAvatarurl, t.sAvatarurl) && JceUtil.a(this.lLightUpTime, t.lLightUpTime) && JceUtil.a(this.lExpireTime, t.lExpireTime) && JceUtil.a(this.iWeight, t.iWeight) && JceUtil.a(this.iStatus, t.iStatus) && JceUtil.a(this.iLightUpCount, t.iLightUpCount) && JceUtil.a(this.iMyCount, t.iMyCount)) {
                    equals = true;
                }
            }
        }
        return equals;
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftlightup.GiftLightUpRecord";
    }

    public int getIGiftId() {
        return this.iGiftId;
    }

    public int getILightUpCount() {
        return this.iLightUpCount;
    }

    public int getIMyCount() {
        return this.iMyCount;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public int getIWeight() {
        return this.iWeight;
    }

    public Map<String, String> getMName() {
        return this.mName;
    }

    public void setIGiftId(int iGiftId) {
        this.iGiftId = iGiftId;
    }

    public void setILightUpCount(int iLightUpCount) {
        this.iLightUpCount = iLightUpCount;
    }

    public void setIMyCount(int iMyCount) {
        this.iMyCount = iMyCount;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public void setIWeight(int iWeight) {
        this.iWeight = iWeight;
    }

    public void setMName(Map<String, String> mName) {
        this.mName = mName;
    }

    public int hashCode() {
        // The array length must equal the number of fields folded in. With 13 entries,
        // Arrays.hashCode computes 31^13 plus each h_i times 31^(12-i), in int arithmetic that
        // wraps on overflow.
        int[] hashes = new int[13];
        hashes[0] = JceUtil.a(this.lPid);
        hashes[1] = JceUtil.a(this.iGiftId);
        hashes[2] = JceUtil.a(this.sIcon);
        hashes[3] = JceUtil.a(this.mName);
        hashes[4] = JceUtil.a(this.lUid);
        hashes[5] = JceUtil.a(this.sNick);
        hashes[6] = JceUtil.a(this.sAvatarurl);
        hashes[7] = JceUtil.a(this.lLightUpTime);
        hashes[8] = JceUtil.a(this.lExpireTime);
        hashes[9] = JceUtil.a(this.iWeight);
        hashes[10] = JceUtil.a(this.iStatus);
        hashes[11] = JceUtil.a(this.iLightUpCount);
        hashes[12] = JceUtil.a(this.iMyCount);
        return Arrays.hashCode(hashes);
    }

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(this.lPid, "lPid");
        _ds.a(this.iGiftId, "iGiftId");
        _ds.a(this.sIcon, "sIcon");
        _ds.a(this.mName, "mName");
        _ds.a(this.lUid, "lUid");
        _ds.a(this.sNick, "sNick");
        _ds.a(this.sAvatarurl, "sAvatarurl");
        _ds.a(this.lLightUpTime, "lLightUpTime");
        _ds.a(this.lExpireTime, "lExpireTime");
        _ds.a(this.iWeight, "iWeight");
        _ds.a(this.iStatus, "iStatus");
        _ds.a(this.iLightUpCount, "iLightUpCount");
        _ds.a(this.iMyCount, "iMyCount");
    }

    public void readFrom(JceInputStream _is) {
        setLPid(_is.a(this.lPid, 0, false));
        setIGiftId(_is.a(this.iGiftId, 1, false));
        // String fields 2, 5 and 6 are read without passing in the current value, unlike the
        // numeric fields.
        setSIcon(_is.a(2, false));
        // The prototype map gets one entry before its first use and is then reused by every later
        // decode.
        if (cache_mName == null) {
            cache_mName = new HashMap();
            cache_mName.put("", "");
        }
        // The decoded map replaces mName; the current mName is not handed to the read.
        setMName((Map) _is.a(cache_mName, 3, false));
        setLUid(_is.a(this.lUid, 4, false));
        setSNick(_is.a(5, false));
        setSAvatarurl(_is.a(6, false));
        setLLightUpTime(_is.a(this.lLightUpTime, 7, false));
        setLExpireTime(_is.a(this.lExpireTime, 8, false));
        setIWeight(_is.a(this.iWeight, 9, false));
        setIStatus(_is.a(this.iStatus, 10, false));
        setILightUpCount(_is.a(this.iLightUpCount, 11, false));
        setIMyCount(_is.a(this.iMyCount, 12, false));
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.lPid, 0);
        _os.a(this.iGiftId, 1);
        // Null strings and a null map are skipped, so fields 2, 3, 5 and 6 can be missing from the
        // output, while numeric fields are always written. Strings go through c, the other fields
        // through a.
        if (this.sIcon != null) {
            _os.c(this.sIcon, 2);
        }
        if (this.mName != null) {
            _os.a(this.mName, 3);
        }
        _os.a(this.lUid, 4);
        if (this.sNick != null) {
            _os.c(this.sNick, 5);
        }
        if (this.sAvatarurl != null) {
            _os.c(this.sAvatarurl, 6);
        }
        // Fields 7 to 12 follow in number order; keep this order and numbering aligned with
        // readFrom.
        _os.a(this.lLightUpTime, 7);
        _os.a(this.lExpireTime, 8);
        _os.a(this.iWeight, 9);
        _os.a(this.iStatus, 10);
        _os.a(this.iLightUpCount, 11);
        _os.a(this.iMyCount, 12);
    }

    /**
     * flags is ignored; the parcel holds only the encoded byte array, which parseFromParcel reads
     * back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }
}
