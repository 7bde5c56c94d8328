/*
 * Carries fifteen per-user values, from the user and room IDs through a nested PKRankInfo to iPos,
 * and moves them between objects, tagged Jce streams and Android Parcels. writeTo, readFrom and
 * display all walk the fields in declaration order, with tags 0 to 14. Both Parcel paths go
 * through the stream methods: writeToParcel packs the writeTo output into one byte array, and
 * CREATOR unpacks that array into a fresh instance through readFrom. The static cache_tPKRankInfo
 * is shared by every instance and is touched only while decoding.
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

public class LinkMicUserInfo extends JceStruct implements Parcelable, Cloneable {
    // Template instance the stream uses to decode tag 13
    static PKRankInfo cache_tPKRankInfo;
    /**
     * Field order here matches tag order 0 to 14. A new field has to be added in step to writeTo,
     * readFrom, display, equals, hashCode and both constructors, with a new tag appended at the
     * end.
     */
    public long lUID = 0;
    public long lRoomID = 0;
    public int iGender = 0;
    /**
     * The three strings start out empty rather than null, but a setter can make them null; writeTo
     * then leaves that string's tag out.
     */
    public String sAvatar = "";
    public String sNickName = "";
    public String sCountryCode = "";
    public int iDeviceType = 0;
    public int iRoyalLevel = 0;
    public int iCallingCode = 0;
    public long lFollowCnt = 0;
    public int iIsFriend = 0;
    public int iAnchorType = 0;
    public int iSourceType = 0;
    /**
     * Null by default, so a fresh instance writes no tag 13 until a PKRankInfo is set or decoded.
     */
    public PKRankInfo tPKRankInfo = null;
    public int iPos = 0;

    /**
     * Routes each field's initial value back through its setter, so a new instance holds 0, empty
     * strings and a null tPKRankInfo. CREATOR builds instances this way before readFrom sets every
     * field again.
     */
    public LinkMicUserInfo() {
        setLUID(lUID);
        setLRoomID(lRoomID);
        setIGender(iGender);
        setSAvatar(sAvatar);
        setSNickName(sNickName);
        setSCountryCode(sCountryCode);
        setIDeviceType(iDeviceType);
        setIRoyalLevel(iRoyalLevel);
        setICallingCode(iCallingCode);
        setLFollowCnt(lFollowCnt);
        setIIsFriend(iIsFriend);
        setIAnchorType(iAnchorType);
        setISourceType(iSourceType);
        setTPKRankInfo(tPKRankInfo);
        setIPos(iPos);
    }

    /**
     * Stores all fifteen arguments through the setters without checks. Null strings or a null
     * tPKRankInfo are accepted and only change which tags writeTo emits.
     */
    public LinkMicUserInfo(long lUID, long lRoomID, int iGender, String sAvatar, String sNickName, String sCountryCode, int iDeviceType, int iRoyalLevel, int iCallingCode, long lFollowCnt, int iIsFriend, int iAnchorType, int iSourceType, PKRankInfo tPKRankInfo, int iPos) {
        setLUID(lUID);
        setLRoomID(lRoomID);
        setIGender(iGender);
        setSAvatar(sAvatar);
        setSNickName(sNickName);
        setSCountryCode(sCountryCode);
        setIDeviceType(iDeviceType);
        setIRoyalLevel(iRoyalLevel);
        setICallingCode(iCallingCode);
        setLFollowCnt(lFollowCnt);
        setIIsFriend(iIsFriend);
        setIAnchorType(iAnchorType);
        setISourceType(iSourceType);
        setTPKRankInfo(tPKRankInfo);
        setIPos(iPos);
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
        return this.iCallingCode;
    }

    public void setICallingCode(int iCallingCode) {
        this.iCallingCode = iCallingCode;
    }

    public long getLFollowCnt() {
        return this.lFollowCnt;
    }

    public void setLFollowCnt(long lFollowCnt) {
        this.lFollowCnt = lFollowCnt;
    }

    public int getIIsFriend() {
        return this.iIsFriend;
    }

    public void setIIsFriend(int iIsFriend) {
        this.iIsFriend = iIsFriend;
    }

    public int getIAnchorType() {
        return this.iAnchorType;
    }

    public void setIAnchorType(int iAnchorType) {
        this.iAnchorType = iAnchorType;
    }

    public int getISourceType() {
        return this.iSourceType;
    }

    public void setISourceType(int iSourceType) {
        this.iSourceType = iSourceType;
    }

    public PKRankInfo getTPKRankInfo() {
        return this.tPKRankInfo;
    }

    public void setTPKRankInfo(PKRankInfo tPKRankInfo) {
        this.tPKRankInfo = tPKRankInfo;
    }

    public int getIPos() {
        return this.iPos;
    }

    public void setIPos(int iPos) {
        this.iPos = iPos;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass() is used rather than instanceof, so an instance of a subclass never equals a
        // LinkMicUserInfo, which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LinkMicUserInfo linkMicUserInfo = (LinkMicUserInfo) obj;
        // Chains fifteen per-field checks with && in field order, so evaluation stops at the first
        // field that fails.
        return JceUtil.a(this.lUID, linkMicUserInfo.lUID) && JceUtil.a(this.lRoomID, linkMicUserInfo.lRoomID) && JceUtil.a(this.iGender, linkMicUserInfo.iGender) && JceUtil.a(this.sAvatar, linkMicUserInfo.sAvatar) && JceUtil.a(this.sNickName, linkMicUserInfo.sNickName) && JceUtil.a(this.sCountryCode, linkMicUserInfo.sCountryCode) && JceUtil.a(this.iDeviceType, linkMicUserInfo.iDeviceType) && JceUtil.a(this.iRoyalLevel, linkMicUserInfo.iRoyalLevel) && JceUtil.a(this.iCallingCode, linkMicUserInfo.iCallingCode) && JceUtil.a(this.lFollowCnt, linkMicUserInfo.lFollowCnt) && JceUtil.a(this.iIsFriend, linkMicUserInfo.iIsFriend) && JceUtil.a(this.iAnchorType, linkMicUserInfo.iAnchorType) && JceUtil.a(this.iSourceType, linkMicUserInfo.iSourceType) && JceUtil.a(this.tPKRankInfo, linkMicUserInfo.tPKRankInfo) && JceUtil.a(this.iPos, linkMicUserInfo.iPos);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Reduces each field to an int and then combines the fifteen with Arrays.hashCode, which
        // folds left as 31*h + element starting from 1. For [1, 2] that gives 31*(31*1+1)+2 = 994,
        // while [2, 1] gives 1024, so reordering this array changes the hashes.
        Object[] values = new Object[15];
        values[0] = Integer.valueOf(JceUtil.a(this.lUID));
        values[1] = Integer.valueOf(JceUtil.a(this.lRoomID));
        values[2] = Integer.valueOf(JceUtil.a(this.iGender));
        values[3] = Integer.valueOf(JceUtil.a(this.sAvatar));
        values[4] = Integer.valueOf(JceUtil.a(this.sNickName));
        values[5] = Integer.valueOf(JceUtil.a(this.sCountryCode));
        values[6] = Integer.valueOf(JceUtil.a(this.iDeviceType));
        values[7] = Integer.valueOf(JceUtil.a(this.iRoyalLevel));
        values[8] = Integer.valueOf(JceUtil.a(this.iCallingCode));
        values[9] = Integer.valueOf(JceUtil.a(this.lFollowCnt));
        values[10] = Integer.valueOf(JceUtil.a(this.iIsFriend));
        values[11] = Integer.valueOf(JceUtil.a(this.iAnchorType));
        values[12] = Integer.valueOf(JceUtil.a(this.iSourceType));
        values[13] = Integer.valueOf(JceUtil.a(this.tPKRankInfo));
        values[14] = Integer.valueOf(JceUtil.a(this.iPos));
        return Arrays.hashCode(values);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return (LinkMicUserInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            // Callers get null here instead of a CloneNotSupportedException, so a null result has
            // to be checked rather than caught.
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // readFrom must use the same tag for each field; a mismatch puts values in the wrong
        // fields after a round trip.
        jceOutputStream.a(this.lUID, 0);
        jceOutputStream.a(this.lRoomID, 1);
        jceOutputStream.a(this.iGender, 2);
        // Copying the field to a local means it is read once for both the null check and the
        // write. A null string is not written at all, so its tag is missing from the output.
        String sAvatar = this.sAvatar;
        if (sAvatar != null) {
            jceOutputStream.c(sAvatar, 3);
        }
        String sNickName = this.sNickName;
        if (sNickName != null) {
            jceOutputStream.c(sNickName, 4);
        }
        String sCountryCode = this.sCountryCode;
        if (sCountryCode != null) {
            jceOutputStream.c(sCountryCode, 5);
        }
        jceOutputStream.a(this.iDeviceType, 6);
        jceOutputStream.a(this.iRoyalLevel, 7);
        jceOutputStream.a(this.iCallingCode, 8);
        jceOutputStream.a(this.lFollowCnt, 9);
        jceOutputStream.a(this.iIsFriend, 10);
        jceOutputStream.a(this.iAnchorType, 11);
        jceOutputStream.a(this.iSourceType, 12);
        // Like the strings, a null nested struct leaves its tag out.
        PKRankInfo pKRankInfo = this.tPKRankInfo;
        if (pKRankInfo != null) {
            jceOutputStream.a(pKRankInfo, 13);
        }
        jceOutputStream.a(this.iPos, 14);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each primitive read passes the field's current value along with its tag, and each result
        // goes through the setter. The strings at tags 3 to 5 are read by tag alone.
        setLUID(jceInputStream.a(this.lUID, 0, false));
        setLRoomID(jceInputStream.a(this.lRoomID, 1, false));
        setIGender(jceInputStream.a(this.iGender, 2, false));
        setSAvatar(jceInputStream.a(3, false));
        setSNickName(jceInputStream.a(4, false));
        setSCountryCode(jceInputStream.a(5, false));
        setIDeviceType(jceInputStream.a(this.iDeviceType, 6, false));
        setIRoyalLevel(jceInputStream.a(this.iRoyalLevel, 7, false));
        setICallingCode(jceInputStream.a(this.iCallingCode, 8, false));
        setLFollowCnt(jceInputStream.a(this.lFollowCnt, 9, false));
        setIIsFriend(jceInputStream.a(this.iIsFriend, 10, false));
        setIAnchorType(jceInputStream.a(this.iAnchorType, 11, false));
        setISourceType(jceInputStream.a(this.iSourceType, 12, false));
        // The template is created lazily on the first decode. It then stays in the static field
        // for all later decodes of any instance.
        if (cache_tPKRankInfo == null) {
            cache_tPKRankInfo = new PKRankInfo();
        }
        // The decoded value comes back as a general type and is cast to PKRankInfo before it is
        // stored.
        setTPKRankInfo((PKRankInfo) jceInputStream.b(cache_tPKRankInfo, 13, false));
        setIPos(jceInputStream.a(this.iPos, 14, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        // Lists the fields under their own names in the same order as the tags.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.lUID, "lUID");
        jceDisplayer.a(this.lRoomID, "lRoomID");
        jceDisplayer.a(this.iGender, "iGender");
        jceDisplayer.a(this.sAvatar, "sAvatar");
        jceDisplayer.a(this.sNickName, "sNickName");
        jceDisplayer.a(this.sCountryCode, "sCountryCode");
        jceDisplayer.a(this.iDeviceType, "iDeviceType");
        jceDisplayer.a(this.iRoyalLevel, "iRoyalLevel");
        jceDisplayer.a(this.iCallingCode, "iCallingCode");
        jceDisplayer.a(this.lFollowCnt, "lFollowCnt");
        jceDisplayer.a(this.iIsFriend, "iIsFriend");
        jceDisplayer.a(this.iAnchorType, "iAnchorType");
        jceDisplayer.a(this.iSourceType, "iSourceType");
        jceDisplayer.a(this.tPKRankInfo, "tPKRankInfo");
        jceDisplayer.a(this.iPos, "iPos");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // No file descriptors are written into the Parcel, so no content flags are reported.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // The whole struct travels as one byte array built by writeTo, so the Parcel format is the
        // stream format, and any change to writeTo or readFrom changes it too. The flags argument
        // i is ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Android looks up this static field to rebuild instances from a Parcel. It is declared with a
     * raw Creator, so its methods return Object and Object[].
     */
    public static final Parcelable.Creator<LinkMicUserInfo> CREATOR = new Parcelable.Creator() {

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return newArrayOfSize(i);
        }

        public LinkMicUserInfo readFromParcel(Parcel parcel) {
            // createByteArray reads back the array written by writeToParcel. The bytes feed a new
            // JceInputStream, and readFrom then fills a default-constructed instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            LinkMicUserInfo linkMicUserInfo = new LinkMicUserInfo();
            linkMicUserInfo.readFrom(jceInputStream);
            return linkMicUserInfo;
        }

        // The entries of the new array start out null, as Parcelable.Creator.newArray expects.
        public LinkMicUserInfo[] newArrayOfSize(int i) {
            return new LinkMicUserInfo[i];
        }
    };

    /**
     * Returns the Java class name as a fixed string, so it has to be edited by hand if the class
     * is moved or renamed.
     */
    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.LinkMicUserInfo";
    }

    /**
     * Returns a qualified name with a different namespace prefix from the Java package returned by
     * fullClassName.
     */
    public String className() {
        return "Nimo.LinkMicUserInfo";
    }
}
