/*
 * Holds a flat record of fourteen public fields (room id, status and box numbers, countdown, three
 * strings, times, two sequence ids, awarding time and gift id) and moves it between the Jce tagged
 * stream, Android Parcels and a readable text dump. writeTo and readFrom pair each field with a
 * fixed tag from 0 to 13 in declaration order. writeToParcel and CREATOR reuse that pair by
 * carrying the whole encoding as one byte array. equals and hashCode both cover every field, so
 * two records can compare equal only when all fourteen values agree under JceUtil.a.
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
 * Fields are public and also reachable through getters and setters; the setters only assign, so
 * writing a field directly and calling its setter have the same effect.
 */
public class BGBoardcastData extends JceStruct implements Parcelable, Cloneable {

    /**
     * Each field starts at 0, 0L or the empty string, so a new instance holds no null strings
     * until a setter or readFrom replaces one.
     */
    public int eBoardcastType = 0;
    public long lRoomId = 0L;
    public int iStatus = 0;
    public int iBoxNum = 0;
    public int iCountDown = 0;
    public String sBoxIcon = "";
    public String sNickName = "";
    public String sAvatarUrl = "";
    public long lEndTime = 0L;
    public long lDataTime = 0L;
    public long lCurSeqId = 0L;
    public long lNextSeqId = 0L;
    public int iAwardingTime = 0;
    public int iGiftId = 0;

    /**
     * Passes each field's initial value back through its setter, so a default instance ends with
     * the same zero and empty-string values the initializers gave it.
     */
    public BGBoardcastData() {
        setEBoardcastType(eBoardcastType);
        setLRoomId(lRoomId);
        setIStatus(iStatus);
        setIBoxNum(iBoxNum);
        setICountDown(iCountDown);
        setSBoxIcon(sBoxIcon);
        setSNickName(sNickName);
        setSAvatarUrl(sAvatarUrl);
        setLEndTime(lEndTime);
        setLDataTime(lDataTime);
        setLCurSeqId(lCurSeqId);
        setLNextSeqId(lNextSeqId);
        setIAwardingTime(iAwardingTime);
        setIGiftId(iGiftId);
    }

    /**
     * Stores every argument through its setter without any checks; null strings are accepted here
     * and later make writeTo leave out their tags.
     */
    public BGBoardcastData(int eBoardcastType, long lRoomId, int iStatus, int iBoxNum, int iCountDown, String sBoxIcon, String sNickName, String sAvatarUrl, long lEndTime, long lDataTime, long lCurSeqId, long lNextSeqId, int iAwardingTime, int iGiftId) {
        this.setEBoardcastType(eBoardcastType);
        this.setLRoomId(lRoomId);
        this.setIStatus(iStatus);
        this.setIBoxNum(iBoxNum);
        this.setICountDown(iCountDown);
        this.setSBoxIcon(sBoxIcon);
        this.setSNickName(sNickName);
        this.setSAvatarUrl(sAvatarUrl);
        this.setLEndTime(lEndTime);
        this.setLDataTime(lDataTime);
        this.setLCurSeqId(lCurSeqId);
        this.setLNextSeqId(lNextSeqId);
        this.setIAwardingTime(iAwardingTime);
        this.setIGiftId(iGiftId);
    }

    public int getEBoardcastType() {
        return this.eBoardcastType;
    }

    public void setEBoardcastType(int eBoardcastType) {
        this.eBoardcastType = eBoardcastType;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getIBoxNum() {
        return this.iBoxNum;
    }

    public void setIBoxNum(int iBoxNum) {
        this.iBoxNum = iBoxNum;
    }

    public int getICountDown() {
        return this.iCountDown;
    }

    public void setICountDown(int iCountDown) {
        this.iCountDown = iCountDown;
    }

    public String getSBoxIcon() {
        return this.sBoxIcon;
    }

    public void setSBoxIcon(String sBoxIcon) {
        this.sBoxIcon = sBoxIcon;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public long getLEndTime() {
        return this.lEndTime;
    }

    public void setLEndTime(long lEndTime) {
        this.lEndTime = lEndTime;
    }

    public long getLDataTime() {
        return this.lDataTime;
    }

    public void setLDataTime(long lDataTime) {
        this.lDataTime = lDataTime;
    }

    public long getLCurSeqId() {
        return this.lCurSeqId;
    }

    public void setLCurSeqId(long lCurSeqId) {
        this.lCurSeqId = lCurSeqId;
    }

    public long getLNextSeqId() {
        return this.lNextSeqId;
    }

    public void setLNextSeqId(long lNextSeqId) {
        this.lNextSeqId = lNextSeqId;
    }

    public int getIAwardingTime() {
        return this.iAwardingTime;
    }

    public void setIAwardingTime(int iAwardingTime) {
        this.iAwardingTime = iAwardingTime;
    }

    public int getIGiftId() {
        return this.iGiftId;
    }

    public void setIGiftId(int iGiftId) {
        this.iGiftId = iGiftId;
    }

    /**
     * Rejects null and any object of another runtime class, subclasses included. It then runs each
     * field pair through JceUtil.a in declaration order, and the first false result ends the
     * chain.
     */
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(other != null && this.getClass() == other.getClass()) {
            BGBoardcastData pojo = (BGBoardcastData)other;
            return !JceUtil.a(this.eBoardcastType, pojo.eBoardcastType)?false:(!JceUtil.a(this.lRoomId, pojo.lRoomId)?false:(!JceUtil.a(this.iStatus, pojo.iStatus)?false:(!JceUtil.a(this.iBoxNum, pojo.iBoxNum)?false:(!JceUtil.a(this.iCountDown, pojo.iCountDown)?false:(!JceUtil.a(this.sBoxIcon, pojo.sBoxIcon)?false:(!JceUtil.a(this.sNickName, pojo.sNickName)?false:(!JceUtil.a(this.sAvatarUrl, pojo.sAvatarUrl)?false:(!JceUtil.a(this.lEndTime, pojo.lEndTime)?false:(!JceUtil.a(this.lDataTime, pojo.lDataTime)?false:(!JceUtil.a(this.lCurSeqId, pojo.lCurSeqId)?false:(!JceUtil.a(this.lNextSeqId, pojo.lNextSeqId)?false:(!JceUtil.a(this.iAwardingTime, pojo.iAwardingTime)?false:JceUtil.a(this.iGiftId, pojo.iGiftId)))))))))))));
        } else {
            return false;
        }
    }

    /**
     * Collects one JceUtil.a value per field, in the same order that equals checks them, and folds
     * the fourteen ints into one with Arrays.hashCode.
     */
    public int hashCode() {
        int[] fieldHashes = new int[]{JceUtil.a(this.eBoardcastType), JceUtil.a(this.lRoomId), JceUtil.a(this.iStatus), JceUtil.a(this.iBoxNum), JceUtil.a(this.iCountDown), JceUtil.a(this.sBoxIcon), JceUtil.a(this.sNickName), JceUtil.a(this.sAvatarUrl), JceUtil.a(this.lEndTime), JceUtil.a(this.lDataTime), JceUtil.a(this.lCurSeqId), JceUtil.a(this.lNextSeqId), JceUtil.a(this.iAwardingTime), JceUtil.a(this.iGiftId)};
        return Arrays.hashCode(fieldHashes);
    }

    /**
     * Returns whatever super.clone gives; if that throws CloneNotSupportedException, the method
     * returns null instead of failing, so callers must be ready for null.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    /**
     * Tags 0 to 13 follow field order and must stay identical to the tags in readFrom; changing
     * one side alone sends values into the wrong fields on the way back.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.eBoardcastType, 0);
        _os.a(this.lRoomId, 1);
        _os.a(this.iStatus, 2);
        _os.a(this.iBoxNum, 3);
        _os.a(this.iCountDown, 4);
        // Strings are written only when non-null, so a null string leaves its tag absent from the
        // stream, while all eleven numeric tags are always sent.
        if(this.sBoxIcon != null) {
            _os.c(this.sBoxIcon, 5);
        }

        if(this.sNickName != null) {
            _os.c(this.sNickName, 6);
        }

        if(this.sAvatarUrl != null) {
            _os.c(this.sAvatarUrl, 7);
        }

        _os.a(this.lEndTime, 8);
        _os.a(this.lDataTime, 9);
        _os.a(this.lCurSeqId, 10);
        _os.a(this.lNextSeqId, 11);
        _os.a(this.iAwardingTime, 12);
        _os.a(this.iGiftId, 13);
    }

    /**
     * Reads tags in the same 0 to 13 order; each numeric call receives the field's current value
     * along with its tag, while the three string calls receive only the tag.
     */
    public void readFrom(JceInputStream _is) {
        this.setEBoardcastType(_is.a(this.eBoardcastType, 0, false));
        this.setLRoomId(_is.a(this.lRoomId, 1, false));
        this.setIStatus(_is.a(this.iStatus, 2, false));
        this.setIBoxNum(_is.a(this.iBoxNum, 3, false));
        this.setICountDown(_is.a(this.iCountDown, 4, false));
        this.setSBoxIcon(_is.a(5, false));
        this.setSNickName(_is.a(6, false));
        this.setSAvatarUrl(_is.a(7, false));
        this.setLEndTime(_is.a(this.lEndTime, 8, false));
        this.setLDataTime(_is.a(this.lDataTime, 9, false));
        this.setLCurSeqId(_is.a(this.lCurSeqId, 10, false));
        this.setLNextSeqId(_is.a(this.lNextSeqId, 11, false));
        this.setIAwardingTime(_is.a(this.iAwardingTime, 12, false));
        this.setIGiftId(_is.a(this.iGiftId, 13, false));
    }

    /**
     * Hands every field, labelled with its own name, to one JceDisplayer built on the caller's
     * builder and indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.eBoardcastType, "eBoardcastType");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.iStatus, "iStatus");
        _ds.a(this.iBoxNum, "iBoxNum");
        _ds.a(this.iCountDown, "iCountDown");
        _ds.a(this.sBoxIcon, "sBoxIcon");
        _ds.a(this.sNickName, "sNickName");
        _ds.a(this.sAvatarUrl, "sAvatarUrl");
        _ds.a(this.lEndTime, "lEndTime");
        _ds.a(this.lDataTime, "lDataTime");
        _ds.a(this.lCurSeqId, "lCurSeqId");
        _ds.a(this.lNextSeqId, "lNextSeqId");
        _ds.a(this.iAwardingTime, "iAwardingTime");
        _ds.a(this.iGiftId, "iGiftId");
    }

    /**
     * No file descriptors are written into the Parcel, so the content flags are 0.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Wraps the whole Jce encoding in a single byte array, so the Parcel holds one entry and
     * CREATOR must read exactly one byte array back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    /**
     * Rebuilds a record by reading that byte array, loading it into a new JceInputStream and
     * filling a default instance through readFrom. The untyped createFromParcel and newArray just
     * forward to the typed helpers.
     */
    public static final Creator<BGBoardcastData> CREATOR = new Creator() {
        public BGBoardcastData parseFromParcel(Parcel parcel) {
            byte[] bb = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(bb);
            BGBoardcastData result = new BGBoardcastData();
            result.readFrom(jis);
            return result;
        }

        public BGBoardcastData[] newTypedArray(int size) {
            return new BGBoardcastData[size];
        }

        public Object createFromParcel(Parcel parcel) {
            return this.parseFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return this.newTypedArray(size);
        }
    };
    static int cache_eBoardcastType;

    /**
     * Returns the dotted name "Nimo.BGBoardcastData", which differs from the Java package path
     * returned by fullClassName.
     */
    public String className() {
        return "Nimo.BGBoardcastData";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.BGBoardcastData";
    }
}
