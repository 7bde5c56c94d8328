/*
 * Holds one user's record (two ids, profile strings, several int and long counters and a nested
 * PKRankInfo) and converts it between fields and a Jce byte stream. writeTo and readFrom walk the
 * fields in the same order and pass matching numbers 0 to 13, and the Parcelable path is built on
 * them. writeToParcel serialises through writeTo into one byte array, and CREATOR reads that array
 * back through readFrom into a fresh instance. equals, hashCode and display visit the same
 * fourteen fields, so adding a field means updating every one of these methods and both
 * constructors.
 */
package com.dallevex.link.common.session.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LinkMicUserInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Android uses this to rebuild instances from a Parcel, so it must read exactly what
     * writeToParcel wrote: a single byte array and nothing else.
     */
    public static final Parcelable.Creator<LinkMicUserInfo> CREATOR = new Parcelable.Creator<LinkMicUserInfo>() {
        @Override
        public LinkMicUserInfo createFromParcel(Parcel parcel)
        {
            return readInfo(parcel);
        }

        @Override
        public LinkMicUserInfo[] newArray(int size)
        {
            return createInfoArray(size);
        }

        // Separate from newArray so it can be called directly; the new array holds only nulls,
        // e.g. size 3 gives three null slots.
        public LinkMicUserInfo[] createInfoArray(int size)
        {
            return new LinkMicUserInfo[size];
        }

        // Reverses writeToParcel: reads the one byte array, gives it to a new input stream and
        // lets readFrom overwrite the fields of a default-constructed instance.
        public LinkMicUserInfo readInfo(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            LinkMicUserInfo info = new LinkMicUserInfo();
            info.readFrom(stream);
            return info;
        }

    };
    /**
     * Shared by every instance, created lazily on the first readFrom call and passed to the stream
     * when field number 13 is read.
     */
    static PKRankInfo cache_tPKRankInfo;
    public long lUID = 0L;
    public long lRoomID = 0L;
    public int iGender = 0;
    public String sAvatar = "";
    public String sNickName = "";
    public String sCountryCode = "";
    public int iDeviceType = 0;
    public int iRoyalLevel = 0;
    public int iCallingCode = 0;
    public long lFollowCnt = 0L;
    public int iIsFriend = 0;
    public int iAnchorType = 0;
    public int iSourceType = 0;
    public PKRankInfo tPKRankInfo = null;
    /**
     * Passes each field's initialiser value back through its setter, so a new instance holds
     * zeros, empty strings and a null tPKRankInfo; readInfo starts from this state before readFrom
     * runs.
     */
    public LinkMicUserInfo() {
        this.setLUID(this.lUID);
        this.setLRoomID(this.lRoomID);
        this.setIGender(this.iGender);
        this.setSAvatar(this.sAvatar);
        this.setSNickName(this.sNickName);
        this.setSCountryCode(this.sCountryCode);
        this.setIDeviceType(this.iDeviceType);
        this.setIRoyalLevel(this.iRoyalLevel);
        this.setICallingCode(this.iCallingCode);
        this.setLFollowCnt(this.lFollowCnt);
        this.setIIsFriend(this.iIsFriend);
        this.setIAnchorType(this.iAnchorType);
        this.setISourceType(this.iSourceType);
        this.setTPKRankInfo(this.tPKRankInfo);
    }

    /**
     * Stores every argument through its setter without checks; null strings or a null tPKRankInfo
     * are kept as given and later skipped by writeTo.
     */
    public LinkMicUserInfo(long lUID, long lRoomID, int iGender, String sAvatar, String sNickName, String sCountryCode, int iDeviceType, int iRoyalLevel, int iCallingCode, long lFollowCnt, int iIsFriend, int iAnchorType, int iSourceType, PKRankInfo tPKRankInfo) {
        super();
        this.setLUID(lUID);
        this.setLRoomID(lRoomID);
        this.setIGender(iGender);
        this.setSAvatar(sAvatar);
        this.setSNickName(sNickName);
        this.setSCountryCode(sCountryCode);
        this.setIDeviceType(iDeviceType);
        this.setIRoyalLevel(iRoyalLevel);
        this.setICallingCode(iCallingCode);
        this.setLFollowCnt(lFollowCnt);
        this.setIIsFriend(iIsFriend);
        this.setIAnchorType(iAnchorType);
        this.setISourceType(iSourceType);
        this.setTPKRankInfo(tPKRankInfo);
    }

    public long getLUID() {
        return this.lUID;
    }

    public void setLUID(long lUID) {
        this.lUID = lUID;
    }

    public long getLRoomID() {
        return this.lRoomID;
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public int getIGender() {
        return this.iGender;
    }

    public void setIGender(int iGender) {
        this.iGender = iGender;
    }

    public String getSAvatar() {
        return this.sAvatar;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public String getSCountryCode() {
        return this.sCountryCode;
    }

    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;
    }

    public int getIDeviceType() {
        return this.iDeviceType;
    }

    public void setIDeviceType(int iDeviceType) {
        this.iDeviceType = iDeviceType;
    }

    public int getIRoyalLevel() {
        return this.iRoyalLevel;
    }

    public void setIRoyalLevel(int iRoyalLevel) {
        this.iRoyalLevel = iRoyalLevel;
    }

    public int getICallingCode() {
        return iCallingCode;
    }

    public void setICallingCode(int iCallingCode) {
        this.iCallingCode = iCallingCode;
    }

    public long getLFollowCnt() {
        return lFollowCnt;
    }

    public void setLFollowCnt(long lFollowCnt) {
        this.lFollowCnt = lFollowCnt;
    }

    public int getIIsFriend() {
        return iIsFriend;
    }

    public void setIIsFriend(int iIsFriend) {
        this.iIsFriend = iIsFriend;
    }

    public int getIAnchorType() {
        return iAnchorType;
    }

    public void setIAnchorType(int iAnchorType) {
        this.iAnchorType = iAnchorType;
    }

    public int getISourceType() {
        return iSourceType;
    }

    public void setISourceType(int iSourceType) {
        this.iSourceType = iSourceType;
    }

    public PKRankInfo getTPKRankInfo() {
        return tPKRankInfo;
    }

    public void setTPKRankInfo(PKRankInfo tPKRankInfo) {
        this.tPKRankInfo = tPKRankInfo;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a plain
     * LinkMicUserInfo. Fields are compared in declaration order and the first mismatch returns
     * false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        LinkMicUserInfo that = (LinkMicUserInfo) o;

        if (!JceUtil.a(this.lUID, that.lUID))
            return false;
        if (!JceUtil.a(this.lRoomID, that.lRoomID))
            return false;
        if (!JceUtil.a(this.iGender, that.iGender))
            return false;
        if (!JceUtil.a(this.sAvatar, that.sAvatar))
            return false;
        if (!JceUtil.a(this.sNickName, that.sNickName))
            return false;
        if (!JceUtil.a(this.sCountryCode, that.sCountryCode))
            return false;
        if (!JceUtil.a(this.iDeviceType, that.iDeviceType))
            return false;
        if (!JceUtil.a(this.iRoyalLevel, that.iRoyalLevel))
            return false;
        if (!JceUtil.a(this.iCallingCode, that.iCallingCode))
            return false;
        if (!JceUtil.a(this.lFollowCnt, that.lFollowCnt))
            return false;
        if (!JceUtil.a(this.iIsFriend, that.iIsFriend))
            return false;
        if (!JceUtil.a(this.iAnchorType, that.iAnchorType))
            return false;
        if (!JceUtil.a(this.iSourceType, that.iSourceType))
            return false;
        if (!JceUtil.a(this.tPKRankInfo, that.tPKRankInfo))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // One hash per field in a fixed order. Arrays.hashCode folds them as 31 * result +
        // element, starting from 1. For two values 1 and 2 it gives 31 * (31 + 1) + 2 = 994, so
        // reordering this array changes every hash. Because it covers the same fields as equals,
        // equal objects get equal hashes.
        int[] hashCodeArray = {
                JceUtil.a(this.lUID), JceUtil.a(this.lRoomID),
                JceUtil.a(this.iGender), JceUtil.a(this.sAvatar),
                JceUtil.a(this.sNickName), JceUtil.a(this.sCountryCode),
                JceUtil.a(this.iDeviceType), JceUtil.a(this.iRoyalLevel),
                JceUtil.a(this.iCallingCode), JceUtil.a(this.lFollowCnt),
                JceUtil.a(this.iIsFriend), JceUtil.a(this.iAnchorType),
                JceUtil.a(this.iSourceType), JceUtil.a(this.tPKRankInfo)};
        return Arrays.hashCode(hashCodeArray);
    }

    /**
     * Returns whatever super.clone() produces, or null if that throws CloneNotSupportedException.
     * No field is copied deeply here, so the copy is handed the same tPKRankInfo reference.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * Both names are fixed strings; className carries a dotted prefix that fullClassName here does
     * not.
     */
    public String className() {
        return "Nimo.LinkMicUserInfo";
    }

    public String fullClassName() {
        return "LinkMicUserInfo";
    }

    /**
     * Numeric fields are always written; the three strings and tPKRankInfo are skipped when null,
     * so numbers 3, 4, 5 and 13 may be absent from the bytes. Each number must stay equal to the
     * one readFrom uses for that field, or values land in the wrong field on the other side.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        stream.a(this.lUID, 0);
        stream.a(this.lRoomID, 1);
        stream.a(this.iGender, 2);
        if (this.sAvatar != null)
            stream.c(this.sAvatar, 3);
        if (this.sNickName != null)
            stream.c(this.sNickName, 4);
        if (this.sCountryCode != null)
            stream.c(this.sCountryCode, 5);
        stream.a(this.iDeviceType, 6);
        stream.a(this.iRoyalLevel, 7);
        stream.a(this.iCallingCode, 8);
        stream.a(this.lFollowCnt, 9);
        stream.a(this.iIsFriend, 10);
        stream.a(this.iAnchorType, 11);
        stream.a(this.iSourceType, 12);
        if (this.tPKRankInfo != null) {
            stream.a(this.tPKRankInfo, 13);
        }

    }

    /**
     * Reads every field with the same numbers and order as writeTo, passing false on each call.
     * The numeric reads also receive the field's current value alongside its number.
     */
    @Override
    public void readFrom(JceInputStream stream) {
        this.setLUID(stream.a(this.lUID, 0, false));
        this.setLRoomID(stream.a(this.lRoomID, 1, false));
        this.setIGender(stream.a(this.iGender, 2, false));
        this.setSAvatar(stream.a(3, false));
        this.setSNickName(stream.a(4, false));
        this.setSCountryCode(stream.a(5, false));
        this.setIDeviceType(stream.a(this.iDeviceType, 6, false));
        this.setIRoyalLevel(stream.a(this.iRoyalLevel, 7, false));
        this.setICallingCode(stream.a(this.iCallingCode, 8, false));
        this.setLFollowCnt(stream.a(this.lFollowCnt, 9, false));
        this.setIIsFriend(stream.a(this.iIsFriend, 10, false));
        this.setIAnchorType(stream.a(this.iAnchorType, 11, false));
        this.setISourceType(stream.a(this.iSourceType, 12, false));
        // Creates the shared template before field 13 is read, so the stream is never given null
        // here.
        if (cache_tPKRankInfo == null) {
            cache_tPKRankInfo = new PKRankInfo();
        }
        // The returned object is cast to PKRankInfo and replaces whatever tPKRankInfo held before.
        this.setTPKRankInfo((PKRankInfo) stream.b(cache_tPKRankInfo, 13, false));
    }

    /**
     * Passes each field with its own name, in declaration order, to a JceDisplayer built on the
     * caller's builder and indentation level.
     */
    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.lUID, "lUID");
        displayer.a(this.lRoomID, "lRoomID");
        displayer.a(this.iGender, "iGender");
        displayer.a(this.sAvatar, "sAvatar");
        displayer.a(this.sNickName, "sNickName");
        displayer.a(this.sCountryCode, "sCountryCode");
        displayer.a(this.iDeviceType, "iDeviceType");
        displayer.a(this.iRoyalLevel, "iRoyalLevel");
        displayer.a(this.iCallingCode, "iCallingCode");
        displayer.a(this.lFollowCnt, "lFollowCnt");
        displayer.a(this.iIsFriend, "iIsFriend");
        displayer.a(this.iAnchorType, "iAnchorType");
        displayer.a(this.iSourceType, "iSourceType");
        displayer.a(this.tPKRankInfo, "tPKRankInfo");
    }

    /**
     * 0 tells Android the parcel carries no file descriptors, only the serialised byte array.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the whole record goes in as one byte array, which CREATOR.readInfo reads
     * back with createByteArray.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }
}
