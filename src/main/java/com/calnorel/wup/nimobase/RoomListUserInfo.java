/*
 * Holds eighteen values: three longs, eight strings and seven ints. It moves them between memory,
 * a tagged stream and an Android Parcel. writeTo passes the fields with tags 0 to 17 in
 * declaration order, and readFrom reads the same tags back in the same order. Strings are
 * null-checked before writing and read through a different call shape than numbers. writeToParcel
 * stores the writeTo output as one byte array, and CREATOR rebuilds an instance from it through
 * readFrom. equals and hashCode compare and mix all eighteen fields.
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
 * Every field is public and also has a get/set pair. The setters assign directly and accept null
 * strings, even though every string field starts as "".
 */
public class RoomListUserInfo extends JceStruct implements Parcelable, Cloneable {
    public long lUserId = 0;
    public long lUidLocal = 0;
    /**
     * Because strings start as "" rather than null, a default instance passes every string on in
     * writeTo. A string is skipped only after it is explicitly set to null.
     */
    public String sNickName = "";
    public String sAvatarUrl = "";
    public int iSex = 0;
    public String sCountryCode = "";
    public String sCityCode = "";
    public long lDistance = 0;
    public int iMoney = 0;
    public int iRank = 0;
    public int iFanLv = 0;
    public String sAvatarBoxUrl = "";
    public int iRoyalLevel = 0;
    public String sBadgeName = "";
    public String sBadgeIcon = "";
    public String sDynamicAvatarBoxUrl = "";
    public int iScene = 0;
    public int iUserLevel = 0;

    /**
     * Feeds each field's initial value back through its setter, so the object keeps its defaults:
     * zeros for numbers and "" for strings.
     */
    public RoomListUserInfo() {
        setLUserId(lUserId);
        setLUidLocal(lUidLocal);
        setSNickName(sNickName);
        setSAvatarUrl(sAvatarUrl);
        setISex(iSex);
        setSCountryCode(sCountryCode);
        setSCityCode(sCityCode);
        setLDistance(lDistance);
        setIMoney(iMoney);
        setIRank(iRank);
        setIFanLv(iFanLv);
        setSAvatarBoxUrl(sAvatarBoxUrl);
        setIRoyalLevel(iRoyalLevel);
        setSBadgeName(sBadgeName);
        setSBadgeIcon(sBadgeIcon);
        setSDynamicAvatarBoxUrl(sDynamicAvatarBoxUrl);
        setIScene(iScene);
        setIUserLevel(iUserLevel);
    }

    /**
     * Takes the eighteen values in declaration order, which is also tag order. Two adjacent ints
     * or Strings swapped at a call site still compile but land in each other's fields.
     */
    public RoomListUserInfo(
            long lUserId,
            long lUidLocal,
            String sNickName,
            String sAvatarUrl,
            int iSex,
            String sCountryCode,
            String sCityCode,
            long lDistance,
            int iMoney,
            int iRank,
            int iFanLv,
            String sAvatarBoxUrl,
            int iRoyalLevel,
            String sBadgeName,
            String sBadgeIcon,
            String sDynamicAvatarBoxUrl,
            int iScene,
            int iUserLevel
    ) {
        setLUserId(lUserId);
        setLUidLocal(lUidLocal);
        setSNickName(sNickName);
        setSAvatarUrl(sAvatarUrl);
        setISex(iSex);
        setSCountryCode(sCountryCode);
        setSCityCode(sCityCode);
        setLDistance(lDistance);
        setIMoney(iMoney);
        setIRank(iRank);
        setIFanLv(iFanLv);
        setSAvatarBoxUrl(sAvatarBoxUrl);
        setIRoyalLevel(iRoyalLevel);
        setSBadgeName(sBadgeName);
        setSBadgeIcon(sBadgeIcon);
        setSDynamicAvatarBoxUrl(sDynamicAvatarBoxUrl);
        setIScene(iScene);
        setIUserLevel(iUserLevel);
    }

    public long getLUserId() {
        return lUserId;
    }

    public void setLUserId(long lUserId) {
        this.lUserId = lUserId;
    }

    public long getLUidLocal() {
        return lUidLocal;
    }

    public void setLUidLocal(long lUidLocal) {
        this.lUidLocal = lUidLocal;
    }

    public String getSNickName() {
        return sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public String getSAvatarUrl() {
        return sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public int getISex() {
        return iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public String getSCountryCode() {
        return sCountryCode;
    }

    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;
    }

    public String getSCityCode() {
        return sCityCode;
    }

    public void setSCityCode(String sCityCode) {
        this.sCityCode = sCityCode;
    }

    public long getLDistance() {
        return lDistance;
    }

    public void setLDistance(long lDistance) {
        this.lDistance = lDistance;
    }

    public int getIMoney() {
        return iMoney;
    }

    public void setIMoney(int iMoney) {
        this.iMoney = iMoney;
    }

    public int getIRank() {
        return iRank;
    }

    public void setIRank(int iRank) {
        this.iRank = iRank;
    }

    public int getIFanLv() {
        return iFanLv;
    }

    public void setIFanLv(int iFanLv) {
        this.iFanLv = iFanLv;
    }

    public String getSAvatarBoxUrl() {
        return sAvatarBoxUrl;
    }

    public void setSAvatarBoxUrl(String sAvatarBoxUrl) {
        this.sAvatarBoxUrl = sAvatarBoxUrl;
    }

    public int getIRoyalLevel() {
        return iRoyalLevel;
    }

    public void setIRoyalLevel(int iRoyalLevel) {
        this.iRoyalLevel = iRoyalLevel;
    }

    public String getSBadgeName() {
        return sBadgeName;
    }

    public void setSBadgeName(String sBadgeName) {
        this.sBadgeName = sBadgeName;
    }

    public String getSBadgeIcon() {
        return sBadgeIcon;
    }

    public void setSBadgeIcon(String sBadgeIcon) {
        this.sBadgeIcon = sBadgeIcon;
    }

    public String getSDynamicAvatarBoxUrl() {
        return sDynamicAvatarBoxUrl;
    }

    public void setSDynamicAvatarBoxUrl(String sDynamicAvatarBoxUrl) {
        this.sDynamicAvatarBoxUrl = sDynamicAvatarBoxUrl;
    }

    public int getIScene() {
        return iScene;
    }

    public void setIScene(int iScene) {
        this.iScene = iScene;
    }

    public int getIUserLevel() {
        return iUserLevel;
    }

    public void setIUserLevel(int iUserLevel) {
        this.iUserLevel = iUserLevel;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Using getClass rather than instanceof means a subclass instance is never equal to a
        // RoomListUserInfo, even with matching fields.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RoomListUserInfo other = (RoomListUserInfo) obj;
        // Checks all eighteen fields in order and stops at the first mismatch. The list must stay
        // in step with hashCode so that equal objects produce equal hashes.
        return (JceUtil.a(lUserId, other.lUserId)
                && JceUtil.a(lUidLocal, other.lUidLocal)
                && JceUtil.a(sNickName, other.sNickName)
                && JceUtil.a(sAvatarUrl, other.sAvatarUrl)
                && JceUtil.a(iSex, other.iSex)
                && JceUtil.a(sCountryCode, other.sCountryCode)
                && JceUtil.a(sCityCode, other.sCityCode)
                && JceUtil.a(lDistance, other.lDistance)
                && JceUtil.a(iMoney, other.iMoney)
                && JceUtil.a(iRank, other.iRank)
                && JceUtil.a(iFanLv, other.iFanLv)
                && JceUtil.a(sAvatarBoxUrl, other.sAvatarBoxUrl)
                && JceUtil.a(iRoyalLevel, other.iRoyalLevel)
                && JceUtil.a(sBadgeName, other.sBadgeName)
                && JceUtil.a(sBadgeIcon, other.sBadgeIcon)
                && JceUtil.a(sDynamicAvatarBoxUrl, other.sDynamicAvatarBoxUrl)
                && JceUtil.a(iScene, other.iScene)
                && JceUtil.a(iUserLevel, other.iUserLevel));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and applies 31 * result + value for each entry. For example,
        // three values 1, 0, 4 give 32, then 992, then 30756, so reordering the entries changes
        // the hash.
        return Arrays.hashCode(new int[]{
                JceUtil.a(lUserId),
                JceUtil.a(lUidLocal),
                JceUtil.a(sNickName),
                JceUtil.a(sAvatarUrl),
                JceUtil.a(iSex),
                JceUtil.a(sCountryCode),
                JceUtil.a(sCityCode),
                JceUtil.a(lDistance),
                JceUtil.a(iMoney),
                JceUtil.a(iRank),
                JceUtil.a(iFanLv),
                JceUtil.a(sAvatarBoxUrl),
                JceUtil.a(iRoyalLevel),
                JceUtil.a(sBadgeName),
                JceUtil.a(sBadgeIcon),
                JceUtil.a(sDynamicAvatarBoxUrl),
                JceUtil.a(iScene),
                JceUtil.a(iUserLevel)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException from super.clone is caught and dropped, leaving null as
            // the return value instead of an exception.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Tags run from 0 to 17 without a gap, in declaration order. readFrom uses the same
        // numbers, so a new field needs the next free tag on both sides.
        out.a(this.lUserId, 0);
        out.a(this.lUidLocal, 1);
        // Each string is null-checked and passed through c, while numeric fields go through a. A
        // null string makes no call for its tag, but numbers are always passed.
        if (this.sNickName != null) {
            out.c(this.sNickName, 2);
        }
        if (this.sAvatarUrl != null) {
            out.c(this.sAvatarUrl, 3);
        }
        // Numbers and strings alternate here exactly as they are declared, which keeps tags 4
        // through 17 in step with readFrom.
        out.a(this.iSex, 4);
        if (this.sCountryCode != null) {
            out.c(this.sCountryCode, 5);
        }
        if (this.sCityCode != null) {
            out.c(this.sCityCode, 6);
        }
        out.a(this.lDistance, 7);
        out.a(this.iMoney, 8);
        out.a(this.iRank, 9);
        out.a(this.iFanLv, 10);
        if (this.sAvatarBoxUrl != null) {
            out.c(this.sAvatarBoxUrl, 11);
        }
        out.a(this.iRoyalLevel, 12);
        if (this.sBadgeName != null) {
            out.c(this.sBadgeName, 13);
        }
        if (this.sBadgeIcon != null) {
            out.c(this.sBadgeIcon, 14);
        }
        if (this.sDynamicAvatarBoxUrl != null) {
            out.c(this.sDynamicAvatarBoxUrl, 15);
        }
        out.a(this.iScene, 16);
        out.a(this.iUserLevel, 17);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Each numeric read passes the field's current value with its tag and false, and the
        // result is stored back through the setter.
        setLUserId(in.a(this.lUserId, 0, false));
        setLUidLocal(in.a(this.lUidLocal, 1, false));
        // String reads pass only the tag and false, not the field's current value, unlike the
        // numeric reads around them.
        setSNickName(in.a(2, false));
        setSAvatarUrl(in.a(3, false));
        setISex(in.a(this.iSex, 4, false));
        setSCountryCode(in.a(5, false));
        setSCityCode(in.a(6, false));
        setLDistance(in.a(this.lDistance, 7, false));
        setIMoney(in.a(this.iMoney, 8, false));
        setIRank(in.a(this.iRank, 9, false));
        setIFanLv(in.a(this.iFanLv, 10, false));
        // Tags 11 to 17 continue the same pattern. The four strings among them are read with the
        // two-argument call and the three ints with the three-argument one.
        setSAvatarBoxUrl(in.a(11, false));
        setIRoyalLevel(in.a(this.iRoyalLevel, 12, false));
        setSBadgeName(in.a(13, false));
        setSBadgeIcon(in.a(14, false));
        setSDynamicAvatarBoxUrl(in.a(15, false));
        setIScene(in.a(this.iScene, 16, false));
        setIUserLevel(in.a(this.iUserLevel, 17, false));
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        // Field labels are written as literal strings, so renaming a field does not update its
        // label here.
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.a(this.lUserId, "lUserId");
        displayer.a(this.lUidLocal, "lUidLocal");
        displayer.a(this.sNickName, "sNickName");
        displayer.a(this.sAvatarUrl, "sAvatarUrl");
        displayer.a(this.iSex, "iSex");
        displayer.a(this.sCountryCode, "sCountryCode");
        displayer.a(this.sCityCode, "sCityCode");
        displayer.a(this.lDistance, "lDistance");
        displayer.a(this.iMoney, "iMoney");
        displayer.a(this.iRank, "iRank");
        displayer.a(this.iFanLv, "iFanLv");
        displayer.a(this.sAvatarBoxUrl, "sAvatarBoxUrl");
        displayer.a(this.iRoyalLevel, "iRoyalLevel");
        displayer.a(this.sBadgeName, "sBadgeName");
        displayer.a(this.sBadgeIcon, "sBadgeIcon");
        displayer.a(this.sDynamicAvatarBoxUrl, "sDynamicAvatarBoxUrl");
        displayer.a(this.iScene, "iScene");
        displayer.a(this.iUserLevel, "iUserLevel");
    }

    /**
     * Rebuilds instances from the byte array that writeToParcel stores, so both must keep the
     * single-array layout.
     */
    public static final Parcelable.Creator<RoomListUserInfo> CREATOR = new Parcelable.Creator<RoomListUserInfo>() {
        @Override
        public RoomListUserInfo createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public RoomListUserInfo[] newArray(int size) {
            return createArray(size);
        }

        public RoomListUserInfo readFromParcel(Parcel parcel) {
            // createByteArray takes the whole array that writeToParcel wrote with writeByteArray.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(bytes);
            // A new instance built by the no-argument constructor receives the decoded values
            // through readFrom.
            RoomListUserInfo obj = new RoomListUserInfo();
            obj.readFrom(jis);
            return obj;
        }

        // Returns an array of the requested length with every slot null, as Parcelable.Creator
        // requires.
        public RoomListUserInfo[] createArray(int size) {
            return new RoomListUserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Builds a fresh output stream on each call, serializes the whole struct through writeTo,
        // and writes the resulting bytes to the parcel as one array.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    public String fullClassName() {
        // A literal string that has to be updated by hand if the class is renamed or moved to
        // another package.
        return "com.calnorel.wup.nimobase.RoomListUserInfo";
    }

    public String className() {
        // Returns a short dotted name unrelated to the Java package, so moving the class leaves
        // this value unchanged.
        return "Nimo.RoomListUserInfo";
    }
}
