/*
 * Holds one family's profile (identifiers, display text, an owner entry, three member lists,
 * member counts and score values) as a JCE struct that can also travel through an Android Parcel.
 * writeTo and readFrom visit the same 17 fields in the same order and pair each with the same
 * number from 0 to 16, while display, equals and hashCode cover those same 17 fields.
 * writeToParcel turns the struct into a byte array through writeTo, and CREATOR rebuilds a fresh
 * instance from that array through readFrom, so the parcel form depends only on those two methods.
 * readFrom also relies on four static prototype objects that are shared by every instance.
 */
package com.calnorel.wup.wealthfamilystruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * All fields are public and also reachable through getters and setters that store and return
 * references exactly as given, with no checks or copies, so a list taken from a getter is the very
 * list this struct holds.
 */
public class WealthFamilyInfo extends JceStruct implements Parcelable, Cloneable
{
    /**
     * 家族id
     */
    public String sFamilyId = "";
    /**
     * 家族主人Uid
     */
    public long lFamilyOwnerUid = 0L;
    /**
     * 家族头像
     */
    public String sFamilyAvatar = "";
    /**
     * 家族名称
     */
    public String sFamilyName = "";
    /**
     * 家族宣言
     */
    public String sFamilySlogan = "";
    /**
     * 家族国家
     */
    public String sFamilyCountry = "";
    /**
     * 家族分享URL
     */
    public String sFamilyShareURL = "";
    /**
     * 家族主信息
     *
     */
    public WealthFamilyUserInfo tFamilyOwnerInfo = null;
    /**
     * 家族管理信息
     *
     */
    public ArrayList<WealthFamilyUserInfo> vFamilyManagerInfo = null;
    /**
     * 家族成员信息
     *
     */
    public ArrayList<WealthFamilyUserInfo> vFamilyUserInfo = null;
    /**
     * 家族最大成员
     */
    public int iMaxMemberNum = 0;
    /**
     * 家族当前成员
     */
    public int iCurrentMemberNum = 0;
    /**
     * 家族内财富排行
     *
     */
    public ArrayList<WealthFamilyUserInfo> vFamilyWealthRank = null;
    /**
     * 家族消息群组id
     */
    public long lFamilyMsgGroupId = 0L;
    /**
     * 家族等级
     */
    public int iFamilyLevel = 0;
    /**
     * 家族当前积分
     */
    public long lCurrentFamilyScore = 0L;
    /**
     * 家族最大积分
     */
    public long lMaxFamilyScore = 0L;

    /**
     * Each setter is called with the field's own initializer value, so a new instance starts with
     * empty strings, zero numbers, and a null owner entry and null lists rather than empty ones;
     * callers must null-check the lists and the owner before use.
     */
    public WealthFamilyInfo()
    {
        this.setSFamilyId(this.sFamilyId);
        this.setLFamilyOwnerUid(this.lFamilyOwnerUid);
        this.setSFamilyAvatar(this.sFamilyAvatar);
        this.setSFamilyName(this.sFamilyName);
        this.setSFamilySlogan(this.sFamilySlogan);
        this.setSFamilyCountry(this.sFamilyCountry);
        this.setSFamilyShareURL(this.sFamilyShareURL);
        this.setTFamilyOwnerInfo(this.tFamilyOwnerInfo);
        this.setVFamilyManagerInfo(this.vFamilyManagerInfo);
        this.setVFamilyUserInfo(this.vFamilyUserInfo);
        this.setIMaxMemberNum(this.iMaxMemberNum);
        this.setICurrentMemberNum(this.iCurrentMemberNum);
        this.setVFamilyWealthRank(this.vFamilyWealthRank);
        this.setLFamilyMsgGroupId(this.lFamilyMsgGroupId);
        this.setIFamilyLevel(this.iFamilyLevel);
        this.setLCurrentFamilyScore(this.lCurrentFamilyScore);
        this.setLMaxFamilyScore(this.lMaxFamilyScore);
    }

    /**
     * Stores every argument through its setter in declaration order, with no validation; null
     * strings, a null owner or null lists are kept as null and later skipped by writeTo, and the
     * lists are held by reference, so changes the caller makes to them afterwards show up in this
     * struct.
     */
    public WealthFamilyInfo(String sFamilyId, long lFamilyOwnerUid, String sFamilyAvatar, String sFamilyName, String sFamilySlogan,
            String sFamilyCountry, String sFamilyShareURL, WealthFamilyUserInfo tFamilyOwnerInfo,
            ArrayList<WealthFamilyUserInfo> vFamilyManagerInfo,
            ArrayList<WealthFamilyUserInfo> vFamilyUserInfo, int iMaxMemberNum, int iCurrentMemberNum,
            ArrayList<WealthFamilyUserInfo> vFamilyWealthRank, long lFamilyMsgGroupId, int iFamilyLevel, long lCurrentFamilyScore, long lMaxFamilyScore)
    {
        this.setSFamilyId(sFamilyId);
        this.setLFamilyOwnerUid(lFamilyOwnerUid);
        this.setSFamilyAvatar(sFamilyAvatar);
        this.setSFamilyName(sFamilyName);
        this.setSFamilySlogan(sFamilySlogan);
        this.setSFamilyCountry(sFamilyCountry);
        this.setSFamilyShareURL(sFamilyShareURL);
        this.setTFamilyOwnerInfo(tFamilyOwnerInfo);
        this.setVFamilyManagerInfo(vFamilyManagerInfo);
        this.setVFamilyUserInfo(vFamilyUserInfo);
        this.setIMaxMemberNum(iMaxMemberNum);
        this.setICurrentMemberNum(iCurrentMemberNum);
        this.setVFamilyWealthRank(vFamilyWealthRank);
        this.setLFamilyMsgGroupId(lFamilyMsgGroupId);
        this.setIFamilyLevel(iFamilyLevel);
        this.setLCurrentFamilyScore(lCurrentFamilyScore);
        this.setLMaxFamilyScore(lMaxFamilyScore);
    }

    public String getSFamilyId() {
        return sFamilyId;
    }

    public void setSFamilyId(String sFamilyId) {
        this.sFamilyId = sFamilyId;
    }

    public long getLFamilyOwnerUid() {
        return lFamilyOwnerUid;
    }

    public void setLFamilyOwnerUid(long lFamilyOwnerUid) {
        this.lFamilyOwnerUid = lFamilyOwnerUid;
    }

    public String getSFamilyAvatar() {
        return sFamilyAvatar;
    }

    public void setSFamilyAvatar(String sFamilyAvatar) {
        this.sFamilyAvatar = sFamilyAvatar;
    }

    public String getSFamilyName() {
        return sFamilyName;
    }

    public void setSFamilyName(String sFamilyName) {
        this.sFamilyName = sFamilyName;
    }

    public String getSFamilySlogan() {
        return sFamilySlogan;
    }

    public void setSFamilySlogan(String sFamilySlogan) {
        this.sFamilySlogan = sFamilySlogan;
    }

    public String getSFamilyCountry() {
        return sFamilyCountry;
    }

    public void setSFamilyCountry(String sFamilyCountry) {
        this.sFamilyCountry = sFamilyCountry;
    }

    public String getSFamilyShareURL() {
        return sFamilyShareURL;
    }

    public void setSFamilyShareURL(String sFamilyShareURL) {
        this.sFamilyShareURL = sFamilyShareURL;
    }

    public WealthFamilyUserInfo getTFamilyOwnerInfo() {
        return tFamilyOwnerInfo;
    }

    public void setTFamilyOwnerInfo(WealthFamilyUserInfo tFamilyOwnerInfo) {
        this.tFamilyOwnerInfo = tFamilyOwnerInfo;
    }

    /**
     * Returns the held list itself, or null when nothing was set or read for it.
     */
    public ArrayList<WealthFamilyUserInfo> getVFamilyManagerInfo() {
        return vFamilyManagerInfo;
    }

    public void setVFamilyManagerInfo(ArrayList<WealthFamilyUserInfo> vFamilyManagerInfo) {
        this.vFamilyManagerInfo = vFamilyManagerInfo;
    }

    public ArrayList<WealthFamilyUserInfo> getVFamilyUserInfo() {
        return vFamilyUserInfo;
    }

    public void setVFamilyUserInfo(ArrayList<WealthFamilyUserInfo> vFamilyUserInfo) {
        this.vFamilyUserInfo = vFamilyUserInfo;
    }

    public int getIMaxMemberNum() {
        return iMaxMemberNum;
    }

    public void setIMaxMemberNum(int iMaxMemberNum) {
        this.iMaxMemberNum = iMaxMemberNum;
    }

    public int getICurrentMemberNum() {
        return iCurrentMemberNum;
    }

    /**
     * Nothing in this class keeps the current member count at or below iMaxMemberNum, or the
     * current score at or below lMaxFamilyScore; each value is stored as given.
     */
    public void setICurrentMemberNum(int iCurrentMemberNum) {
        this.iCurrentMemberNum = iCurrentMemberNum;
    }

    public ArrayList<WealthFamilyUserInfo> getVFamilyWealthRank() {
        return vFamilyWealthRank;
    }

    public void setVFamilyWealthRank(ArrayList<WealthFamilyUserInfo> vFamilyWealthRank) {
        this.vFamilyWealthRank = vFamilyWealthRank;
    }

    public long getLFamilyMsgGroupId() {
        return lFamilyMsgGroupId;
    }

    public void setLFamilyMsgGroupId(long lFamilyMsgGroupId) {
        this.lFamilyMsgGroupId = lFamilyMsgGroupId;
    }

    public int getIFamilyLevel() {
        return iFamilyLevel;
    }

    public void setIFamilyLevel(int iFamilyLevel) {
        this.iFamilyLevel = iFamilyLevel;
    }

    public long getLCurrentFamilyScore() {
        return lCurrentFamilyScore;
    }

    public void setLCurrentFamilyScore(long lCurrentFamilyScore) {
        this.lCurrentFamilyScore = lCurrentFamilyScore;
    }

    public long getLMaxFamilyScore() {
        return lMaxFamilyScore;
    }

    public void setLMaxFamilyScore(long lMaxFamilyScore) {
        this.lMaxFamilyScore = lMaxFamilyScore;
    }

    /**
     * Two instances are equal only when they have exactly the same runtime class and all 17 fields
     * match pairwise, so an instance of a subclass never equals an instance of this class.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass() is compared rather than instanceof, which keeps equals symmetric when
        // subclasses exist.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WealthFamilyInfo tThat = (WealthFamilyInfo) obj;
        // The fields are checked in declaration order and the && chain stops at the first
        // mismatch; any new field must be added here and in hashCode together, or equal objects
        // could produce different hashes.
        return (JceUtil.a(this.sFamilyId, tThat.sFamilyId)) && (JceUtil.a(this.lFamilyOwnerUid, tThat.lFamilyOwnerUid)) && (JceUtil.a(this.sFamilyAvatar, tThat.sFamilyAvatar)) && (JceUtil.a(this.sFamilyName, tThat.sFamilyName)) && (JceUtil.a(this.sFamilySlogan, tThat.sFamilySlogan)) && (JceUtil.a(this.sFamilyCountry, tThat.sFamilyCountry)) && (JceUtil.a(this.sFamilyShareURL, tThat.sFamilyShareURL)) && (JceUtil.a(this.tFamilyOwnerInfo, tThat.tFamilyOwnerInfo)) && (JceUtil.a(this.vFamilyManagerInfo, tThat.vFamilyManagerInfo)) && (JceUtil.a(this.vFamilyUserInfo, tThat.vFamilyUserInfo)) && (JceUtil.a(this.iMaxMemberNum, tThat.iMaxMemberNum)) && (JceUtil.a(this.iCurrentMemberNum, tThat.iCurrentMemberNum)) && (JceUtil.a(this.vFamilyWealthRank, tThat.vFamilyWealthRank)) && (JceUtil.a(this.lFamilyMsgGroupId, tThat.lFamilyMsgGroupId)) && (JceUtil.a(this.iFamilyLevel, tThat.iFamilyLevel)) && (JceUtil.a(this.lCurrentFamilyScore, tThat.lCurrentFamilyScore)) && (JceUtil.a(this.lMaxFamilyScore, tThat.lMaxFamilyScore));
    }

    @Override
    public int hashCode()
    {
        // The 17 per-field values are gathered in the same order as equals, and Arrays.hashCode
        // folds them as result = 31 * result + element starting from 1; for a two-element array
        // {3, 5} that gives 31 * (31 * 1 + 3) + 5 = 1059, so reordering the entries changes every
        // hash.
        int[] hashes = new int[]{JceUtil.a(this.sFamilyId), JceUtil.a(this.lFamilyOwnerUid), JceUtil.a(this.sFamilyAvatar), JceUtil.a(this.sFamilyName), JceUtil.a(this.sFamilySlogan), JceUtil.a(this.sFamilyCountry), JceUtil.a(this.sFamilyShareURL), JceUtil.a(this.tFamilyOwnerInfo), JceUtil.a(this.vFamilyManagerInfo), JceUtil.a(this.vFamilyUserInfo), JceUtil.a(this.iMaxMemberNum), JceUtil.a(this.iCurrentMemberNum), JceUtil.a(this.vFamilyWealthRank), JceUtil.a(this.lFamilyMsgGroupId), JceUtil.a(this.iFamilyLevel), JceUtil.a(this.lCurrentFamilyScore), JceUtil.a(this.lMaxFamilyScore)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        // copy stays null if super.clone() throws CloneNotSupportedException, so the caller
        // receives null instead of an exception in that case.
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    @Override
    public void writeTo(JceOutputStream tos)
    {
        // The ten reference fields (six strings, the owner entry and three lists) are passed only
        // when non-null, while the seven numeric fields are passed unconditionally, so a default
        // instance still passes all seven numbers.
        if (this.sFamilyId != null)
        {
            tos.c(this.sFamilyId, 0);
        }

        // Each number passed here must match the one used for the same field in readFrom; the
        // pairs run 0 to 16 in declaration order.
        tos.a(this.lFamilyOwnerUid, 1);
        if (this.sFamilyAvatar != null)
        {
            tos.c(this.sFamilyAvatar, 2);
        }

        if (this.sFamilyName != null)
        {
            tos.c(this.sFamilyName, 3);
        }

        if (this.sFamilySlogan != null)
        {
            tos.c(this.sFamilySlogan, 4);
        }

        if (this.sFamilyCountry != null)
        {
            tos.c(this.sFamilyCountry, 5);
        }

        if (this.sFamilyShareURL != null)
        {
            tos.c(this.sFamilyShareURL, 6);
        }

        if (this.tFamilyOwnerInfo != null)
        {
            tos.a(this.tFamilyOwnerInfo, 7);
        }

        if (this.vFamilyManagerInfo != null)
        {
            tos.a(this.vFamilyManagerInfo, 8);
        }

        if (this.vFamilyUserInfo != null)
        {
            tos.a(this.vFamilyUserInfo, 9);
        }

        // The two counts go out back to back as numbers 10 and 11, ahead of the wealth-rank list
        // at 12.
        tos.a(this.iMaxMemberNum, 10);
        tos.a(this.iCurrentMemberNum, 11);
        if (this.vFamilyWealthRank != null)
        {
            tos.a(this.vFamilyWealthRank, 12);
        }

        // The last four numeric fields take numbers 13 to 16 and close the struct with no trailing
        // null checks.
        tos.a(this.lFamilyMsgGroupId, 13);
        tos.a(this.iFamilyLevel, 14);
        tos.a(this.lCurrentFamilyScore, 15);
        tos.a(this.lMaxFamilyScore, 16);
    }

    /**
     * Static, so one object per field is shared by every instance of this class; each is created
     * on the first readFrom call and then reused by all later calls.
     */
    static WealthFamilyUserInfo cache_tFamilyOwnerInfo = null;
    /**
     * Like the other list caches, this one is given a single WealthFamilyUserInfo element when
     * created, which lets the list show the element type it holds.
     */
    static ArrayList<WealthFamilyUserInfo> cache_vFamilyManagerInfo = null;
    static ArrayList<WealthFamilyUserInfo> cache_vFamilyUserInfo = null;
    static ArrayList<WealthFamilyUserInfo> cache_vFamilyWealthRank = null;

    @Override
    public void readFrom(JceInputStream tis)
    {
        // String fields are read with only their number, while numeric fields also pass the
        // field's current value; on a fresh instance from CREATOR those values are the zero
        // defaults.
        this.setSFamilyId(tis.a(0, false));
        this.setLFamilyOwnerUid(tis.a(this.lFamilyOwnerUid, 1, false));
        this.setSFamilyAvatar(tis.a(2, false));
        this.setSFamilyName(tis.a(3, false));
        this.setSFamilySlogan(tis.a(4, false));
        this.setSFamilyCountry(tis.a(5, false));
        this.setSFamilyShareURL(tis.a(6, false));
        // Created lazily and only once; later calls find it non-null and reuse the same object.
        if (cache_tFamilyOwnerInfo == null) {
            cache_tFamilyOwnerInfo = new WealthFamilyUserInfo();
        }

        // The result is cast back to WealthFamilyUserInfo and stored through the setter, replacing
        // whatever owner entry the instance held before.
        this.setTFamilyOwnerInfo((WealthFamilyUserInfo) tis.b(cache_tFamilyOwnerInfo, 7, false));
        if (cache_vFamilyManagerInfo == null)
        {
            // The list is filled with one default element before it is cached, and the same
            // one-element shape is built for the other two list caches below.
            cache_vFamilyManagerInfo = new ArrayList<WealthFamilyUserInfo>();
            WealthFamilyUserInfo item = new WealthFamilyUserInfo();
            cache_vFamilyManagerInfo.add(item);
        }

        // The cast to ArrayList<WealthFamilyUserInfo> is unchecked and relies on the prototype
        // list passed in carrying that element type.
        this.setVFamilyManagerInfo((ArrayList<WealthFamilyUserInfo>) tis.a(cache_vFamilyManagerInfo, 8, false));
        if (cache_vFamilyUserInfo == null)
        {
            cache_vFamilyUserInfo = new ArrayList<WealthFamilyUserInfo>();
            WealthFamilyUserInfo item = new WealthFamilyUserInfo();
            cache_vFamilyUserInfo.add(item);
        }

        this.setVFamilyUserInfo((ArrayList<WealthFamilyUserInfo>) tis.a(cache_vFamilyUserInfo, 9, false));
        // The counts are read right after the member list and before the wealth-rank list,
        // following the order of the numbers 10 to 12 used in writeTo.
        this.setIMaxMemberNum(tis.a(this.iMaxMemberNum, 10, false));
        this.setICurrentMemberNum(tis.a(this.iCurrentMemberNum, 11, false));
        if (cache_vFamilyWealthRank == null)
        {
            cache_vFamilyWealthRank = new ArrayList<WealthFamilyUserInfo>();
            WealthFamilyUserInfo item = new WealthFamilyUserInfo();
            cache_vFamilyWealthRank.add(item);
        }

        this.setVFamilyWealthRank((ArrayList<WealthFamilyUserInfo>) tis.a(cache_vFamilyWealthRank, 12, false));
        // Every one of the 17 fields is reassigned through its setter, so readFrom overwrites all
        // prior state instead of merging into it.
        this.setLFamilyMsgGroupId(tis.a(this.lFamilyMsgGroupId, 13, false));
        this.setIFamilyLevel(tis.a(this.iFamilyLevel, 14, false));
        this.setLCurrentFamilyScore(tis.a(this.lCurrentFamilyScore, 15, false));
        this.setLMaxFamilyScore(tis.a(this.lMaxFamilyScore, 16, false));
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        // Appends each field to sb under its own field name, in declaration order, at the nesting
        // depth given by level, which lets the nested owner entry and lists be printed below this
        // struct.
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(this.sFamilyId, "sFamilyId");
        jd.a(this.lFamilyOwnerUid, "lFamilyOwnerUid");
        jd.a(this.sFamilyAvatar, "sFamilyAvatar");
        jd.a(this.sFamilyName, "sFamilyName");
        jd.a(this.sFamilySlogan, "sFamilySlogan");
        jd.a(this.sFamilyCountry, "sFamilyCountry");
        jd.a(this.sFamilyShareURL, "sFamilyShareURL");
        jd.a(this.tFamilyOwnerInfo, "tFamilyOwnerInfo");
        jd.a(this.vFamilyManagerInfo, "vFamilyManagerInfo");
        jd.a(this.vFamilyUserInfo, "vFamilyUserInfo");
        jd.a(this.iMaxMemberNum, "iMaxMemberNum");
        jd.a(this.iCurrentMemberNum, "iCurrentMemberNum");
        jd.a(this.vFamilyWealthRank, "vFamilyWealthRank");
        jd.a(this.lFamilyMsgGroupId, "lFamilyMsgGroupId");
        jd.a(this.iFamilyLevel, "iFamilyLevel");
        jd.a(this.lCurrentFamilyScore, "lCurrentFamilyScore");
        jd.a(this.lMaxFamilyScore, "lMaxFamilyScore");
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel written below holds only a byte array and no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The whole struct is first encoded into a fresh output stream through writeTo, so any
        // field that writeTo skips, such as a null string or list, is absent from the parcel as
        // well.
        JceOutputStream osBuffer = new JceOutputStream();
        this.writeTo(osBuffer);
        // The encoded bytes go in as one length-prefixed byte array, which createByteArray in
        // CREATOR reads back as a single unit.
        parcel.writeByteArray(osBuffer.b());
    }

    /**
     * The creator is declared with a raw type, so createFromParcel and newArray return Object and
     * Object[], each delegating to the typed helpers below.
     */
    public static final Parcelable.Creator<WealthFamilyInfo> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return allocateArray(size);
        }

        public WealthFamilyInfo readFromParcel(Parcel parcel) {
            // Reads back exactly the one byte array written by writeToParcel; the reads must stay
            // in step with the writes or the parcel position will be off.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream isBuffer = new JceInputStream();
            isBuffer.a(byteArray);
            // The instance is built with the default constructor, so any field with no entry in
            // the bytes keeps its empty or zero default, or null for the owner and lists.
            WealthFamilyInfo instance = new WealthFamilyInfo();
            instance.readFrom(isBuffer);
            return instance;
        }

        public WealthFamilyInfo[] allocateArray(int size) {
            // Returns an array of the requested size whose entries are all null.
            return new WealthFamilyInfo[size];
        }
    };

    /**
     * Returns a short dotted name that differs from the package-qualified name returned by
     * fullClassName.
     */
    public String className() {
        return "Nimo.WealthFamilyInfo";
    }

    /**
     * Returns the Java package-qualified name, which must be updated by hand if the class is moved
     * or renamed.
     */
    public String fullClassName() {
        return "com.calnorel.wup.wealthfamilystruct.WealthFamilyInfo";
    }
}
