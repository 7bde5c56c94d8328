/*
 * Carries one user entry of sixteen fields and converts it between a JCE stream, an Android Parcel
 * and a text dump. The fields are two long ids, six ints and eight strings. writeToParcel encodes
 * through writeTo and stores one byte array. CREATOR reads that array, creates a no-arg instance
 * and fills it with readFrom. writeTo, readFrom and display walk the fields in declaration order
 * with the integers 0 to 15. Adding or moving a field therefore means editing those three methods,
 * equals, hashCode and the full constructor together.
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

public class VipBarItem extends JceStruct implements Parcelable, Cloneable {
    /**
     * Raw Creator whose interface methods delegate to the typed fromParcel and newItemArray below;
     * Android looks up this public static field by name.
     */
    public static final Parcelable.Creator<VipBarItem> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newItemArray(i);
        }

        // The parcel carries the JCE-encoded bytes of the struct
        public VipBarItem fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            VipBarItem vipBarItem = new VipBarItem();
            // readFrom runs on a fresh default instance, so each numeric read is handed that
            // instance's zero.
            vipBarItem.readFrom(jceInputStream);
            return vipBarItem;
        }

        // The returned array holds only nulls until elements are assigned.
        public VipBarItem[] newItemArray(int size) {
            return new VipBarItem[size];
        }
    };
    /**
     * The two long ids take positions 0 and 1 in writeTo and readFrom and are always passed,
     * whatever their value.
     */
    public long lUserId = 0;
    public long lUidLocal = 0;
    /**
     * Strings default to "" so a default instance passes all eight of them to the stream; a string
     * set to null is skipped by writeTo instead.
     */
    public String sNickName = "";
    public String sAvatarUrl = "";
    public String sAvatarBoxUrl = "";
    /**
     * The six int fields start at 0 and, like the longs, have no range check in any setter.
     */
    public int iSex = 0;
    public String sCountryCode = "";
    public int iRank = 0;
    public int iRoyalLevel = 0;
    public int iFanLv = 0;
    public String sBadgeName = "";
    public int iSubscribeLv = 0;
    public String sBadgeIcon = "";
    public String sDynamicAvatarBoxUrl = "";
    public int iUserLevel = 0;
    public String sLeftBadgeIcon = "";

    /**
     * Routes each initializer value through its setter, which only assigns, so the object ends
     * with zeros and empty strings.
     */
    public VipBarItem() {
        setLUserId(this.lUserId);
        setLUidLocal(this.lUidLocal);
        setSNickName(this.sNickName);
        setSAvatarUrl(this.sAvatarUrl);
        setSAvatarBoxUrl(this.sAvatarBoxUrl);
        setISex(this.iSex);
        setSCountryCode(this.sCountryCode);
        setIRank(this.iRank);
        setIRoyalLevel(this.iRoyalLevel);
        setIFanLv(this.iFanLv);
        setSBadgeName(this.sBadgeName);
        setISubscribeLv(this.iSubscribeLv);
        setSBadgeIcon(this.sBadgeIcon);
        setSDynamicAvatarBoxUrl(this.sDynamicAvatarBoxUrl);
        setIUserLevel(this.iUserLevel);
        setSLeftBadgeIcon(this.sLeftBadgeIcon);
    }

    /**
     * The sixteen arguments follow the order of positions 0 to 15. Swapping two neighbouring ints
     * or two neighbouring strings still compiles, so callers must match each argument to its
     * parameter name.
     */
    public VipBarItem(long lUserId, long lUidLocal, String sNickName, String sAvatarUrl, String sAvatarBoxUrl, int iSex, String sCountryCode, int iRank, int iRoyalLevel, int iFanLv, String sBadgeName, int iSubscribeLv, String sBadgeIcon, String sDynamicAvatarBoxUrl, int iUserLevel, String sLeftBadgeIcon) {
        setLUserId(lUserId);
        setLUidLocal(lUidLocal);
        setSNickName(sNickName);
        setSAvatarUrl(sAvatarUrl);
        setSAvatarBoxUrl(sAvatarBoxUrl);
        setISex(iSex);
        setSCountryCode(sCountryCode);
        setIRank(iRank);
        setIRoyalLevel(iRoyalLevel);
        setIFanLv(iFanLv);
        setSBadgeName(sBadgeName);
        setISubscribeLv(iSubscribeLv);
        setSBadgeIcon(sBadgeIcon);
        setSDynamicAvatarBoxUrl(sDynamicAvatarBoxUrl);
        setIUserLevel(iUserLevel);
        setSLeftBadgeIcon(sLeftBadgeIcon);
    }

    public long getLUserId() {
        return this.lUserId;
    }

    public void setLUserId(long lUserId) {
        this.lUserId = lUserId;
    }

    public long getLUidLocal() {
        return this.lUidLocal;
    }

    public void setLUidLocal(long lUidLocal) {
        this.lUidLocal = lUidLocal;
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

    public String getSAvatarBoxUrl() {
        return this.sAvatarBoxUrl;
    }

    public void setSAvatarBoxUrl(String sAvatarBoxUrl) {
        this.sAvatarBoxUrl = sAvatarBoxUrl;
    }

    public int getISex() {
        return this.iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public String getSCountryCode() {
        return this.sCountryCode;
    }

    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;
    }

    public int getIRank() {
        return this.iRank;
    }

    public void setIRank(int iRank) {
        this.iRank = iRank;
    }

    public int getIRoyalLevel() {
        return this.iRoyalLevel;
    }

    public void setIRoyalLevel(int iRoyalLevel) {
        this.iRoyalLevel = iRoyalLevel;
    }

    public int getIFanLv() {
        return this.iFanLv;
    }

    public void setIFanLv(int iFanLv) {
        this.iFanLv = iFanLv;
    }

    public String getSBadgeName() {
        return this.sBadgeName;
    }

    public void setSBadgeName(String sBadgeName) {
        this.sBadgeName = sBadgeName;
    }

    public int getISubscribeLv() {
        return this.iSubscribeLv;
    }

    public void setISubscribeLv(int iSubscribeLv) {
        this.iSubscribeLv = iSubscribeLv;
    }

    public String getSBadgeIcon() {
        return this.sBadgeIcon;
    }

    public void setSBadgeIcon(String sBadgeIcon) {
        this.sBadgeIcon = sBadgeIcon;
    }

    public String getSDynamicAvatarBoxUrl() {
        return this.sDynamicAvatarBoxUrl;
    }

    public void setSDynamicAvatarBoxUrl(String sDynamicAvatarBoxUrl) {
        this.sDynamicAvatarBoxUrl = sDynamicAvatarBoxUrl;
    }

    public int getIUserLevel() {
        return this.iUserLevel;
    }

    public void setIUserLevel(int iUserLevel) {
        this.iUserLevel = iUserLevel;
    }

    public String getSLeftBadgeIcon() {
        return this.sLeftBadgeIcon;
    }

    public void setSLeftBadgeIcon(String sLeftBadgeIcon) {
        this.sLeftBadgeIcon = sLeftBadgeIcon;
    }

    /**
     * True only for exactly the same class with all sixteen fields matching. The && chain stops at
     * the first pair whose check fails, in declaration order, so later fields are not examined.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        VipBarItem vipBarItem = (VipBarItem) obj;
        if (!(JceUtil.a(this.lUserId, vipBarItem.lUserId) && JceUtil.a(this.lUidLocal, vipBarItem.lUidLocal) && JceUtil.a(this.sNickName, vipBarItem.sNickName) && JceUtil.a(this.sAvatarUrl, vipBarItem.sAvatarUrl) && JceUtil.a(this.sAvatarBoxUrl, vipBarItem.sAvatarBoxUrl) && JceUtil.a(this.iSex, vipBarItem.iSex) && JceUtil.a(this.sCountryCode, vipBarItem.sCountryCode) && JceUtil.a(this.iRank, vipBarItem.iRank) && JceUtil.a(this.iRoyalLevel, vipBarItem.iRoyalLevel) && JceUtil.a(this.iFanLv, vipBarItem.iFanLv) && JceUtil.a(this.sBadgeName, vipBarItem.sBadgeName) && JceUtil.a(this.iSubscribeLv, vipBarItem.iSubscribeLv) && JceUtil.a(this.sBadgeIcon, vipBarItem.sBadgeIcon) && JceUtil.a(this.sDynamicAvatarBoxUrl, vipBarItem.sDynamicAvatarBoxUrl) && JceUtil.a(this.iUserLevel, vipBarItem.iUserLevel) && JceUtil.a(this.sLeftBadgeIcon, vipBarItem.sLeftBadgeIcon))) {
            return false;
        }
        return true;
    }

    /**
     * Puts one int per field, in equals' order, into Arrays.hashCode, keeping it in step with the
     * fields equals compares.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lUserId), JceUtil.a(this.lUidLocal), JceUtil.a(this.sNickName), JceUtil.a(this.sAvatarUrl), JceUtil.a(this.sAvatarBoxUrl), JceUtil.a(this.iSex), JceUtil.a(this.sCountryCode), JceUtil.a(this.iRank), JceUtil.a(this.iRoyalLevel), JceUtil.a(this.iFanLv), JceUtil.a(this.sBadgeName), JceUtil.a(this.iSubscribeLv), JceUtil.a(this.sBadgeIcon), JceUtil.a(this.sDynamicAvatarBoxUrl), JceUtil.a(this.iUserLevel), JceUtil.a(this.sLeftBadgeIcon)});
    }

    /**
     * Returns null rather than throwing when cloning is refused, so callers must check the result.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Numeric positions 0, 1, 5, 7, 8, 9, 11 and 14 are always passed. The string positions 2, 3,
     * 4, 6, 10, 12, 13 and 15 are passed only when non-null. For example, a default instance with
     * sBadgeName set to null sends fifteen fields and skips position 10.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lUserId, 0);
        jceOutputStream.a(this.lUidLocal, 1);
        // Each string is read once into a local so the null check and the call use the same
        // reference.
        String sNickName = this.sNickName;
        if (sNickName != null) {
            jceOutputStream.c(sNickName, 2);
        }
        String sAvatarUrl = this.sAvatarUrl;
        if (sAvatarUrl != null) {
            jceOutputStream.c(sAvatarUrl, 3);
        }
        String sAvatarBoxUrl = this.sAvatarBoxUrl;
        if (sAvatarBoxUrl != null) {
            jceOutputStream.c(sAvatarBoxUrl, 4);
        }
        // Position 5 comes after the three string positions, so ints and strings interleave in
        // declaration order.
        jceOutputStream.a(this.iSex, 5);
        String sCountryCode = this.sCountryCode;
        if (sCountryCode != null) {
            jceOutputStream.c(sCountryCode, 6);
        }
        // Positions 7, 8 and 9 come in sequence; renumbering any of them means changing the
        // matching line in readFrom.
        jceOutputStream.a(this.iRank, 7);
        jceOutputStream.a(this.iRoyalLevel, 8);
        jceOutputStream.a(this.iFanLv, 9);
        String sBadgeName = this.sBadgeName;
        if (sBadgeName != null) {
            jceOutputStream.c(sBadgeName, 10);
        }
        jceOutputStream.a(this.iSubscribeLv, 11);
        String sBadgeIcon = this.sBadgeIcon;
        if (sBadgeIcon != null) {
            jceOutputStream.c(sBadgeIcon, 12);
        }
        String sDynamicAvatarBoxUrl = this.sDynamicAvatarBoxUrl;
        if (sDynamicAvatarBoxUrl != null) {
            jceOutputStream.c(sDynamicAvatarBoxUrl, 13);
        }
        jceOutputStream.a(this.iUserLevel, 14);
        String sLeftBadgeIcon = this.sLeftBadgeIcon;
        if (sLeftBadgeIcon != null) {
            jceOutputStream.c(sLeftBadgeIcon, 15);
        }
    }

    /**
     * Uses the same position for each field as writeTo. Numeric reads pass the current field value
     * as well, and string reads pass only the position and the flag.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setLUserId(jceInputStream.a(this.lUserId, 0, false));
        setLUidLocal(jceInputStream.a(this.lUidLocal, 1, false));
        // Whatever the stream returns for a string is stored unchecked through the setter.
        setSNickName(jceInputStream.a(2, false));
        setSAvatarUrl(jceInputStream.a(3, false));
        setSAvatarBoxUrl(jceInputStream.a(4, false));
        setISex(jceInputStream.a(this.iSex, 5, false));
        setSCountryCode(jceInputStream.a(6, false));
        setIRank(jceInputStream.a(this.iRank, 7, false));
        setIRoyalLevel(jceInputStream.a(this.iRoyalLevel, 8, false));
        setIFanLv(jceInputStream.a(this.iFanLv, 9, false));
        setSBadgeName(jceInputStream.a(10, false));
        setISubscribeLv(jceInputStream.a(this.iSubscribeLv, 11, false));
        setSBadgeIcon(jceInputStream.a(12, false));
        setSDynamicAvatarBoxUrl(jceInputStream.a(13, false));
        setIUserLevel(jceInputStream.a(this.iUserLevel, 14, false));
        setSLeftBadgeIcon(jceInputStream.a(15, false));
    }

    /**
     * Hands every field and its name to a JceDisplayer over the caller's builder and int, in
     * writeTo's order, so the dump lines up with the encoding.
     */
    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.lUserId, "lUserId");
        jceDisplayer.a(this.lUidLocal, "lUidLocal");
        jceDisplayer.a(this.sNickName, "sNickName");
        jceDisplayer.a(this.sAvatarUrl, "sAvatarUrl");
        jceDisplayer.a(this.sAvatarBoxUrl, "sAvatarBoxUrl");
        jceDisplayer.a(this.iSex, "iSex");
        jceDisplayer.a(this.sCountryCode, "sCountryCode");
        jceDisplayer.a(this.iRank, "iRank");
        jceDisplayer.a(this.iRoyalLevel, "iRoyalLevel");
        jceDisplayer.a(this.iFanLv, "iFanLv");
        jceDisplayer.a(this.sBadgeName, "sBadgeName");
        jceDisplayer.a(this.iSubscribeLv, "iSubscribeLv");
        jceDisplayer.a(this.sBadgeIcon, "sBadgeIcon");
        jceDisplayer.a(this.sDynamicAvatarBoxUrl, "sDynamicAvatarBoxUrl");
        jceDisplayer.a(this.iUserLevel, "iUserLevel");
        jceDisplayer.a(this.sLeftBadgeIcon, "sLeftBadgeIcon");
    }

    /**
     * Ignores the flags and writes a single byte array, which is exactly what fromParcel reads
     * back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Zero, because only a byte array goes into the parcel and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns a dotted name that differs from the package path given by fullClassName.
     */
    public String className() {
        return "Nimo.VipBarItem";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.VipBarItem";
    }
}
