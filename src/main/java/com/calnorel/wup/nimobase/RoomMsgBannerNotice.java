/*
 * Carries a notice of 24 fields (seven ints, three longs, nine strings, three string-to-string
 * maps, a RichText and a byte array) and converts it between the JceStruct form and an Android
 * Parcel. writeToParcel serializes through writeTo into a JceOutputStream and writes the bytes as
 * one array, and CREATOR reverses this by handing that array to readFrom through a JceInputStream.
 * writeTo and readFrom pair each field with the same number, 0 to 23, in the same ascending order,
 * so adding or moving a field means changing both. readFrom also depends on five static cache_
 * objects that it builds on first use and then shares across every instance.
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
import java.util.HashMap;
import java.util.Map;

public class RoomMsgBannerNotice extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds instances written by writeToParcel; the Parcel must hold one byte array in the
     * layout that writeTo produces.
     */
    public static final Parcelable.Creator<RoomMsgBannerNotice> CREATOR = new Parcelable.Creator<RoomMsgBannerNotice>() {
        @Override // android.os.Parcelable.Creator
        public RoomMsgBannerNotice createFromParcel(Parcel parcel) {
            return readRoomMsgBannerNotice(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public RoomMsgBannerNotice[] newArray(int size) {
            return newRoomMsgBannerNoticeArray(size);
        }

        public RoomMsgBannerNotice readRoomMsgBannerNotice(Parcel parcel) {
            // Reads the whole struct back as a single byte array, matching the single
            // writeByteArray call in writeToParcel.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            RoomMsgBannerNotice roomMsgBannerNotice = new RoomMsgBannerNotice();
            roomMsgBannerNotice.readFrom(jceInputStream);
            return roomMsgBannerNotice;
        }

        public RoomMsgBannerNotice[] newRoomMsgBannerNoticeArray(int size) {
            return new RoomMsgBannerNotice[size];
        }
    };
    /**
     * These five static templates are passed only to the stream reads in readFrom. Each stays null
     * until the first readFrom call that needs it, is then kept for the life of the class, and is
     * reused by every later call on any instance. writeTo, equals, hashCode and display never use
     * them.
     */
    static Map<String, String> cache_mBannerContent = null;
    static Map<String, String> cache_mHorizontalPadding = null;
    static Map<String, String> cache_mVerticalPadding = null;
    static RichText cache_tRichText = null;
    static byte[] cache_vExtraData = null;
    /**
     * Numeric fields start at 0 and string fields at an empty string. The three maps, tRichText
     * and vExtraData start as null, so a freshly built notice writes nothing under numbers 2, 16,
     * 18, 19 and 20 until those fields are set.
     */
    public int iRecordId = 0;
    public String sBannerName = "";
    public Map<String, String> mBannerContent = null;
    public String sBannerBgUrlWeb = "";
    public String sBannerVBgUrlApp = "";
    public String sBannerHBgUrlApp = "";
    public int iJumpType = 0;
    public String sJumpUrl = "";
    public long lRoomId = 0;
    public long lAnchorId = 0;
    public int iBusinessType = 0;
    public int iBannerType = 0;
    public long lTriggerRoomId = 0;
    public int iWeight = 0;
    public int iDurationS = 0;
    public int iCategory = 0;
    public RichText tRichText = null;
    public String sNewAppVerticalUrl = "";
    public Map<String, String> mHorizontalPadding = null;
    public Map<String, String> mVerticalPadding = null;
    public byte[] vExtraData = null;
    public String sZip = "";
    public String sSvga = "";
    public String sZip2 = "";

    /**
     * Passes every field initializer's value back through its setter, which leaves the defaults
     * above unchanged unless a subclass overrides a setter.
     */
    public RoomMsgBannerNotice() {
        setIRecordId(this.iRecordId);
        setSBannerName(this.sBannerName);
        setMBannerContent(this.mBannerContent);
        setSBannerBgUrlWeb(this.sBannerBgUrlWeb);
        setSBannerVBgUrlApp(this.sBannerVBgUrlApp);
        setSBannerHBgUrlApp(this.sBannerHBgUrlApp);
        setIJumpType(this.iJumpType);
        setSJumpUrl(this.sJumpUrl);
        setLRoomId(this.lRoomId);
        setLAnchorId(this.lAnchorId);
        setIBusinessType(this.iBusinessType);
        setIBannerType(this.iBannerType);
        setLTriggerRoomId(this.lTriggerRoomId);
        setIWeight(this.iWeight);
        setIDurationS(this.iDurationS);
        setICategory(this.iCategory);
        setTRichText(this.tRichText);
        setSNewAppVerticalUrl(this.sNewAppVerticalUrl);
        setMHorizontalPadding(this.mHorizontalPadding);
        setMVerticalPadding(this.mVerticalPadding);
        setVExtraData(this.vExtraData);
        setSZip(this.sZip);
        setSSvga(this.sSvga);
        setSZip2(this.sZip2);
    }

    /**
     * Each argument is stored through its setter exactly as given. The maps, tRichText and
     * vExtraData are kept by reference rather than copied, and null is accepted for any of them.
     */
    public RoomMsgBannerNotice(int iRecordId, String sBannerName, Map<String, String> mBannerContent, String sBannerBgUrlWeb, String sBannerVBgUrlApp, String sBannerHBgUrlApp, int iJumpType, String sJumpUrl, long lRoomId, long lAnchorId, int iBusinessType, int iBannerType, long lTriggerRoomId, int iWeight, int iDurationS, int iCategory, RichText tRichText, String sNewAppVerticalUrl, Map<String, String> mHorizontalPadding, Map<String, String> mVerticalPadding, byte[] vExtraData, String sZip, String sSvga, String sZip2) {
        setIRecordId(iRecordId);
        setSBannerName(sBannerName);
        setMBannerContent(mBannerContent);
        setSBannerBgUrlWeb(sBannerBgUrlWeb);
        setSBannerVBgUrlApp(sBannerVBgUrlApp);
        setSBannerHBgUrlApp(sBannerHBgUrlApp);
        setIJumpType(iJumpType);
        setSJumpUrl(sJumpUrl);
        setLRoomId(lRoomId);
        setLAnchorId(lAnchorId);
        setIBusinessType(iBusinessType);
        setIBannerType(iBannerType);
        setLTriggerRoomId(lTriggerRoomId);
        setIWeight(iWeight);
        setIDurationS(iDurationS);
        setICategory(iCategory);
        setTRichText(tRichText);
        setSNewAppVerticalUrl(sNewAppVerticalUrl);
        setMHorizontalPadding(mHorizontalPadding);
        setMVerticalPadding(mVerticalPadding);
        setVExtraData(vExtraData);
        setSZip(sZip);
        setSSvga(sSvga);
        setSZip2(sZip2);
    }

    public int getIRecordId() {
        return this.iRecordId;
    }

    public void setIRecordId(int iRecordId) {
        this.iRecordId = iRecordId;
    }

    public String getSBannerName() {
        return this.sBannerName;
    }

    public void setSBannerName(String sBannerName) {
        this.sBannerName = sBannerName;
    }

    /**
     * Returns the stored map itself, so changes made through the returned reference alter this
     * notice directly.
     */
    public Map<String, String> getMBannerContent() {
        return this.mBannerContent;
    }

    /**
     * Stores the caller's map itself, so later changes to that map show up in equals, hashCode and
     * the next writeTo; passing null makes writeTo skip number 2.
     */
    public void setMBannerContent(Map<String, String> mBannerContent) {
        this.mBannerContent = mBannerContent;
    }

    public String getSBannerBgUrlWeb() {
        return this.sBannerBgUrlWeb;
    }

    public void setSBannerBgUrlWeb(String sBannerBgUrlWeb) {
        this.sBannerBgUrlWeb = sBannerBgUrlWeb;
    }

    public String getSBannerVBgUrlApp() {
        return this.sBannerVBgUrlApp;
    }

    public void setSBannerVBgUrlApp(String sBannerVBgUrlApp) {
        this.sBannerVBgUrlApp = sBannerVBgUrlApp;
    }

    public String getSBannerHBgUrlApp() {
        return this.sBannerHBgUrlApp;
    }

    public void setSBannerHBgUrlApp(String sBannerHBgUrlApp) {
        this.sBannerHBgUrlApp = sBannerHBgUrlApp;
    }

    public int getIJumpType() {
        return this.iJumpType;
    }

    public void setIJumpType(int iJumpType) {
        this.iJumpType = iJumpType;
    }

    public String getSJumpUrl() {
        return this.sJumpUrl;
    }

    public void setSJumpUrl(String sJumpUrl) {
        this.sJumpUrl = sJumpUrl;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public int getIBusinessType() {
        return this.iBusinessType;
    }

    public void setIBusinessType(int iBusinessType) {
        this.iBusinessType = iBusinessType;
    }

    public int getIBannerType() {
        return this.iBannerType;
    }

    public void setIBannerType(int iBannerType) {
        this.iBannerType = iBannerType;
    }

    public long getLTriggerRoomId() {
        return this.lTriggerRoomId;
    }

    public void setLTriggerRoomId(long lTriggerRoomId) {
        this.lTriggerRoomId = lTriggerRoomId;
    }

    public int getIWeight() {
        return this.iWeight;
    }

    public void setIWeight(int iWeight) {
        this.iWeight = iWeight;
    }

    public int getIDurationS() {
        return this.iDurationS;
    }

    public void setIDurationS(int iDurationS) {
        this.iDurationS = iDurationS;
    }

    public int getICategory() {
        return this.iCategory;
    }

    public void setICategory(int iCategory) {
        this.iCategory = iCategory;
    }

    public RichText getTRichText() {
        return this.tRichText;
    }

    /**
     * Accepts null, which makes writeTo leave out number 16; a non-null value is shared with the
     * caller rather than copied.
     */
    public void setTRichText(RichText tRichText) {
        this.tRichText = tRichText;
    }

    public String getSNewAppVerticalUrl() {
        return this.sNewAppVerticalUrl;
    }

    public void setSNewAppVerticalUrl(String sNewAppVerticalUrl) {
        this.sNewAppVerticalUrl = sNewAppVerticalUrl;
    }

    public Map<String, String> getMHorizontalPadding() {
        return this.mHorizontalPadding;
    }

    /**
     * Like setMBannerContent, keeps the caller's map by reference, and null drops number 18 from
     * the output.
     */
    public void setMHorizontalPadding(Map<String, String> mHorizontalPadding) {
        this.mHorizontalPadding = mHorizontalPadding;
    }

    public Map<String, String> getMVerticalPadding() {
        return this.mVerticalPadding;
    }

    /**
     * Keeps the caller's map by reference, and null drops number 19 from the output.
     */
    public void setMVerticalPadding(Map<String, String> mVerticalPadding) {
        this.mVerticalPadding = mVerticalPadding;
    }

    public byte[] getVExtraData() {
        return this.vExtraData;
    }

    /**
     * The array is kept by reference, so writes to it through the caller's copy change what
     * writeTo sends under number 20.
     */
    public void setVExtraData(byte[] vExtraData) {
        this.vExtraData = vExtraData;
    }

    public String getSZip() {
        return this.sZip;
    }

    public void setSZip(String sZip) {
        this.sZip = sZip;
    }

    public String getSSvga() {
        return this.sSvga;
    }

    public void setSSvga(String sSvga) {
        this.sSvga = sSvga;
    }

    public String getSZip2() {
        return this.sZip2;
    }

    public void setSZip2(String sZip2) {
        this.sZip2 = sZip2;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RoomMsgBannerNotice roomMsgBannerNotice = (RoomMsgBannerNotice) obj;
        // Compares all 24 fields pairwise with JceUtil.a in declaration order and stops at the
        // first mismatch. String and byte array fields are cast to Object for the call, while
        // numbers, maps and tRichText are passed as they are. The getClass check above means an
        // instance of a subclass never equals an instance of this class.
        return JceUtil.a(this.iRecordId, roomMsgBannerNotice.iRecordId) && JceUtil.a((Object) this.sBannerName, (Object) roomMsgBannerNotice.sBannerName) && JceUtil.a(this.mBannerContent, roomMsgBannerNotice.mBannerContent) && JceUtil.a((Object) this.sBannerBgUrlWeb, (Object) roomMsgBannerNotice.sBannerBgUrlWeb) && JceUtil.a((Object) this.sBannerVBgUrlApp, (Object) roomMsgBannerNotice.sBannerVBgUrlApp) && JceUtil.a((Object) this.sBannerHBgUrlApp, (Object) roomMsgBannerNotice.sBannerHBgUrlApp) && JceUtil.a(this.iJumpType, roomMsgBannerNotice.iJumpType) && JceUtil.a((Object) this.sJumpUrl, (Object) roomMsgBannerNotice.sJumpUrl) && JceUtil.a(this.lRoomId, roomMsgBannerNotice.lRoomId) && JceUtil.a(this.lAnchorId, roomMsgBannerNotice.lAnchorId) && JceUtil.a(this.iBusinessType, roomMsgBannerNotice.iBusinessType) && JceUtil.a(this.iBannerType, roomMsgBannerNotice.iBannerType) && JceUtil.a(this.lTriggerRoomId, roomMsgBannerNotice.lTriggerRoomId) && JceUtil.a(this.iWeight, roomMsgBannerNotice.iWeight) && JceUtil.a(this.iDurationS, roomMsgBannerNotice.iDurationS) && JceUtil.a(this.iCategory, roomMsgBannerNotice.iCategory) && JceUtil.a(this.tRichText, roomMsgBannerNotice.tRichText) && JceUtil.a((Object) this.sNewAppVerticalUrl, (Object) roomMsgBannerNotice.sNewAppVerticalUrl) && JceUtil.a(this.mHorizontalPadding, roomMsgBannerNotice.mHorizontalPadding) && JceUtil.a(this.mVerticalPadding, roomMsgBannerNotice.mVerticalPadding) && JceUtil.a((Object) this.vExtraData, (Object) roomMsgBannerNotice.vExtraData) && JceUtil.a((Object) this.sZip, (Object) roomMsgBannerNotice.sZip) && JceUtil.a((Object) this.sSvga, (Object) roomMsgBannerNotice.sSvga) && JceUtil.a((Object) this.sZip2, (Object) roomMsgBannerNotice.sZip2);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Builds one Integer per field, in the same declaration order used by equals;
        // Arrays.hashCode depends on that order, so reordering the entries changes every hash.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.a(this.iRecordId)), Integer.valueOf(JceUtil.a(this.sBannerName)), Integer.valueOf(JceUtil.a(this.mBannerContent)), Integer.valueOf(JceUtil.a(this.sBannerBgUrlWeb)), Integer.valueOf(JceUtil.a(this.sBannerVBgUrlApp)), Integer.valueOf(JceUtil.a(this.sBannerHBgUrlApp)), Integer.valueOf(JceUtil.a(this.iJumpType)), Integer.valueOf(JceUtil.a(this.sJumpUrl)), Integer.valueOf(JceUtil.a(this.lRoomId)), Integer.valueOf(JceUtil.a(this.lAnchorId)), Integer.valueOf(JceUtil.a(this.iBusinessType)), Integer.valueOf(JceUtil.a(this.iBannerType)), Integer.valueOf(JceUtil.a(this.lTriggerRoomId)), Integer.valueOf(JceUtil.a(this.iWeight)), Integer.valueOf(JceUtil.a(this.iDurationS)), Integer.valueOf(JceUtil.a(this.iCategory)), Integer.valueOf(JceUtil.a(this.tRichText)), Integer.valueOf(JceUtil.a(this.sNewAppVerticalUrl)), Integer.valueOf(JceUtil.a(this.mHorizontalPadding)), Integer.valueOf(JceUtil.a(this.mVerticalPadding)), Integer.valueOf(JceUtil.a(this.vExtraData)), Integer.valueOf(JceUtil.a(this.sZip)), Integer.valueOf(JceUtil.a(this.sSvga)), Integer.valueOf(JceUtil.a(this.sZip2))});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return (RoomMsgBannerNotice) super.clone();
        } catch (CloneNotSupportedException e) {
            // A caught CloneNotSupportedException yields null instead of an exception, so callers
            // must check the result.
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Numbers are always written. Each string, map, tRichText and vExtraData is first copied
        // to a local and written only when it is not null, so a null field simply has no entry
        // under its number.
        jceOutputStream.a(this.iRecordId, 0);
        String sBannerName = this.sBannerName;
        if (sBannerName != null) {
            jceOutputStream.c(sBannerName, 1);
        }
        Map<String, String> mBannerContent = this.mBannerContent;
        if (mBannerContent != null) {
            jceOutputStream.a(mBannerContent, 2);
        }
        String sBannerBgUrlWeb = this.sBannerBgUrlWeb;
        if (sBannerBgUrlWeb != null) {
            jceOutputStream.c(sBannerBgUrlWeb, 3);
        }
        String sBannerVBgUrlApp = this.sBannerVBgUrlApp;
        if (sBannerVBgUrlApp != null) {
            jceOutputStream.c(sBannerVBgUrlApp, 4);
        }
        String sBannerHBgUrlApp = this.sBannerHBgUrlApp;
        if (sBannerHBgUrlApp != null) {
            jceOutputStream.c(sBannerHBgUrlApp, 5);
        }
        jceOutputStream.a(this.iJumpType, 6);
        String sJumpUrl = this.sJumpUrl;
        if (sJumpUrl != null) {
            jceOutputStream.c(sJumpUrl, 7);
        }
        jceOutputStream.a(this.lRoomId, 8);
        jceOutputStream.a(this.lAnchorId, 9);
        jceOutputStream.a(this.iBusinessType, 10);
        jceOutputStream.a(this.iBannerType, 11);
        jceOutputStream.a(this.lTriggerRoomId, 12);
        jceOutputStream.a(this.iWeight, 13);
        jceOutputStream.a(this.iDurationS, 14);
        jceOutputStream.a(this.iCategory, 15);
        // tRichText is null by default, so number 16 is absent from a fresh notice's output until
        // setTRichText or the full constructor supplies a value.
        RichText tRichText = this.tRichText;
        if (tRichText != null) {
            jceOutputStream.a(tRichText, 16);
        }
        String sNewAppVerticalUrl = this.sNewAppVerticalUrl;
        if (sNewAppVerticalUrl != null) {
            jceOutputStream.c(sNewAppVerticalUrl, 17);
        }
        Map<String, String> mHorizontalPadding = this.mHorizontalPadding;
        if (mHorizontalPadding != null) {
            jceOutputStream.a(mHorizontalPadding, 18);
        }
        Map<String, String> mVerticalPadding = this.mVerticalPadding;
        if (mVerticalPadding != null) {
            jceOutputStream.a(mVerticalPadding, 19);
        }
        // vExtraData is also null by default, so a fresh notice writes nothing under number 20.
        byte[] vExtraData = this.vExtraData;
        if (vExtraData != null) {
            jceOutputStream.a(vExtraData, 20);
        }
        String sZip = this.sZip;
        if (sZip != null) {
            jceOutputStream.c(sZip, 21);
        }
        String sSvga = this.sSvga;
        if (sSvga != null) {
            jceOutputStream.c(sSvga, 22);
        }
        String sZip2 = this.sZip2;
        if (sZip2 != null) {
            jceOutputStream.c(sZip2, 23);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Fields are read in the same order that writeTo uses, 0 through 23. Each numeric read
        // also receives the field's current value, and whatever the call returns replaces that
        // field through its setter.
        setIRecordId(jceInputStream.a(this.iRecordId, 0, false));
        setSBannerName(jceInputStream.a(1, false));
        // Built only on the first call and then kept in the static field. The one-entry HashMap is
        // only handed to the read call; setMBannerContent stores whatever that call returns.
        if (cache_mBannerContent == null) {
            cache_mBannerContent = new HashMap();
            cache_mBannerContent.put("", "");
        }
        setMBannerContent((Map) jceInputStream.a((Object) cache_mBannerContent, 2, false));
        setSBannerBgUrlWeb(jceInputStream.a(3, false));
        setSBannerVBgUrlApp(jceInputStream.a(4, false));
        setSBannerHBgUrlApp(jceInputStream.a(5, false));
        setIJumpType(jceInputStream.a(this.iJumpType, 6, false));
        setSJumpUrl(jceInputStream.a(7, false));
        setLRoomId(jceInputStream.a(this.lRoomId, 8, false));
        setLAnchorId(jceInputStream.a(this.lAnchorId, 9, false));
        setIBusinessType(jceInputStream.a(this.iBusinessType, 10, false));
        setIBannerType(jceInputStream.a(this.iBannerType, 11, false));
        setLTriggerRoomId(jceInputStream.a(this.lTriggerRoomId, 12, false));
        setIWeight(jceInputStream.a(this.iWeight, 13, false));
        setIDurationS(jceInputStream.a(this.iDurationS, 14, false));
        setICategory(jceInputStream.a(this.iCategory, 15, false));
        // A single RichText is created on first use and passed to b for every later read of number
        // 16 on any instance; the returned object, cast to RichText, is what gets stored.
        if (cache_tRichText == null) {
            cache_tRichText = new RichText();
        }
        setTRichText((RichText) jceInputStream.b(cache_tRichText, 16, false));
        setSNewAppVerticalUrl(jceInputStream.a(17, false));
        // The same one-time setup as cache_mBannerContent, kept in a separate static map for the
        // read of number 18.
        if (cache_mHorizontalPadding == null) {
            cache_mHorizontalPadding = new HashMap();
            cache_mHorizontalPadding.put("", "");
        }
        setMHorizontalPadding((Map) jceInputStream.a((Object) cache_mHorizontalPadding, 18, false));
        // The same one-time setup again, for the read of number 19.
        if (cache_mVerticalPadding == null) {
            cache_mVerticalPadding = new HashMap();
            cache_mVerticalPadding.put("", "");
        }
        setMVerticalPadding((Map) jceInputStream.a((Object) cache_mVerticalPadding, 19, false));
        // A one-byte array holding 0 is created on first use and passed to the read of number 20;
        // setVExtraData keeps the array that the call returns, not this template.
        if (cache_vExtraData == null) {
            byte[] extraDataTemplate = new byte[1];
            cache_vExtraData = extraDataTemplate;
            extraDataTemplate[0] = 0;
        }
        setVExtraData(jceInputStream.a(cache_vExtraData, 20, false));
        // The last three strings are read by number only, with no current value passed, just like
        // the other string reads above.
        setSZip(jceInputStream.a(21, false));
        setSSvga(jceInputStream.a(22, false));
        setSZip2(jceInputStream.a(23, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        // Appends every field to sb with its name, in declaration order, through a JceDisplayer
        // built on sb and i; the order matches equals and writeTo.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iRecordId, "iRecordId");
        jceDisplayer.a(this.sBannerName, "sBannerName");
        jceDisplayer.a(this.mBannerContent, "mBannerContent");
        jceDisplayer.a(this.sBannerBgUrlWeb, "sBannerBgUrlWeb");
        jceDisplayer.a(this.sBannerVBgUrlApp, "sBannerVBgUrlApp");
        jceDisplayer.a(this.sBannerHBgUrlApp, "sBannerHBgUrlApp");
        jceDisplayer.a(this.iJumpType, "iJumpType");
        jceDisplayer.a(this.sJumpUrl, "sJumpUrl");
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.lAnchorId, "lAnchorId");
        jceDisplayer.a(this.iBusinessType, "iBusinessType");
        jceDisplayer.a(this.iBannerType, "iBannerType");
        jceDisplayer.a(this.lTriggerRoomId, "lTriggerRoomId");
        jceDisplayer.a(this.iWeight, "iWeight");
        jceDisplayer.a(this.iDurationS, "iDurationS");
        jceDisplayer.a(this.iCategory, "iCategory");
        jceDisplayer.a(this.tRichText, "tRichText");
        jceDisplayer.a(this.sNewAppVerticalUrl, "sNewAppVerticalUrl");
        jceDisplayer.a(this.mHorizontalPadding, "mHorizontalPadding");
        jceDisplayer.a(this.mVerticalPadding, "mVerticalPadding");
        jceDisplayer.a(this.vExtraData, "vExtraData");
        jceDisplayer.a(this.sZip, "sZip");
        jceDisplayer.a(this.sSvga, "sSvga");
        jceDisplayer.a(this.sZip2, "sZip2");
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes the whole notice, including the nested tRichText and the maps, into one byte
        // array. The flags argument i is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        // Returns a fixed name that differs from fullClassName, which gives the Java package path
        // instead.
        return "Nimo.RoomMsgBannerNotice";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.RoomMsgBannerNotice";
    }
}
