/*
 * Bundles two longs, lUid and lPid, an optional RoundGiftInfo, an int iRewardType and an optional
 * RewardUserInfo, and converts them to and from a JCE stream and an Android Parcel. writeTo passes
 * the five fields with the numbers 0 to 4 in the order lUid, lPid, tRoundInfo, iRewardType,
 * tUserInfo, and readFrom reads them back in the same order with the same numbers. Two static
 * caches, one for each nested type, are created on the first readFrom and shared by all instances.
 * The Parcel path stores the output of writeTo as one byte array, and CREATOR feeds it back
 * through readFrom.
 */
package com.calnorel.wup.supertreasureservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 有赠送礼物
 */
public class GiftEventNotice extends JceStruct implements Parcelable, Cloneable {
    /**
     * Each decode creates a new GiftEventNotice and fills it through readFrom. Fields missing from
     * writeTo's output therefore come back however readFrom sets them, not as they were before
     * writing.
     */
    public static final Parcelable.Creator<GiftEventNotice> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public GiftEventNotice parseFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            GiftEventNotice giftEventNotice = new GiftEventNotice();
            giftEventNotice.readFrom(jceInputStream);
            return giftEventNotice;
        }

        public GiftEventNotice[] createArray(int i) {
            return new GiftEventNotice[i];
        }
    };
    /**
     * Created the first time readFrom needs it and shared by every instance afterwards; it is
     * passed into the read for number 4.
     */
    static RewardUserInfo cache_tUserInfo;
    /**
     * Created the first time readFrom needs it and shared by every instance afterwards; it is
     * passed into the read for number 2.
     */
    static RoundGiftInfo cache_tRoundInfo;
    public long lUid = 0;
    public long lPid = 0;
    public RoundGiftInfo tRoundInfo = null;
    public int iRewardType = 0;
    public RewardUserInfo tUserInfo = null;

    public int describeContents() {
        return 0;
    }

    /**
     * Keeps the initial values: both longs and iRewardType are 0, and both object fields are null.
     */
    public GiftEventNotice() {
        setLUid(this.lUid);
        setLPid(this.lPid);
        setTRoundInfo(this.tRoundInfo);
        setIRewardType(this.iRewardType);
        setTUserInfo(this.tUserInfo);
    }

    /**
     * The parameters uid and pid go to lUid and lPid. All five values are stored as given, and
     * null object arguments are accepted.
     */
    public GiftEventNotice(long uid, long pid, RoundGiftInfo tRoundInfo, int iRewardType, RewardUserInfo tUserInfo) {
        setLUid(uid);
        setLPid(pid);
        setTRoundInfo(tRoundInfo);
        setIRewardType(iRewardType);
        setTUserInfo(tUserInfo);
    }

    public String className() {
        return "Nimo.GiftEventNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.supertreasureservant.GiftEventNotice";
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long uid) {
        this.lUid = uid;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long pid) {
        this.lPid = pid;
    }

    public RoundGiftInfo getTRoundInfo() {
        return this.tRoundInfo;
    }

    public void setTRoundInfo(RoundGiftInfo tRoundInfo) {
        this.tRoundInfo = tRoundInfo;
    }

    public int getIRewardType() {
        return this.iRewardType;
    }

    public void setIRewardType(int iRewardType) {
        this.iRewardType = iRewardType;
    }

    public RewardUserInfo getTUserInfo() {
        return this.tUserInfo;
    }

    public void setTUserInfo(RewardUserInfo tUserInfo) {
        this.tUserInfo = tUserInfo;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GiftEventNotice giftEventNotice = (GiftEventNotice) obj;
        // All five fields are checked in the same order that hashCode combines them. Any new field
        // must be added to both, so that equal notices keep equal hash codes.
        if (!JceUtil.a(this.lUid, giftEventNotice.lUid) || !JceUtil.a(this.lPid, giftEventNotice.lPid) || !JceUtil.a(this.tRoundInfo, giftEventNotice.tRoundInfo) || !JceUtil.a(this.iRewardType, giftEventNotice.iRewardType) || !JceUtil.a(this.tUserInfo, giftEventNotice.tUserInfo)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lUid), JceUtil.a(this.lPid), JceUtil.a(this.tRoundInfo), JceUtil.a(this.iRewardType), JceUtil.a(this.tUserInfo)});
    }

    public Object clone() {
        // Returns null when super.clone reports that cloning is unsupported, so callers must
        // handle a null result.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The three primitive fields are always passed, even when they are 0. The two object
        // fields are skipped when null, so numbers 0, 1 and 3 are always present and numbers 2 and
        // 4 may be missing.
        jceOutputStream.a(this.lUid, 0);
        jceOutputStream.a(this.lPid, 1);
        RoundGiftInfo roundGiftInfo = this.tRoundInfo;
        if (roundGiftInfo != null) {
            jceOutputStream.a(roundGiftInfo, 2);
        }
        jceOutputStream.a(this.iRewardType, 3);
        RewardUserInfo rewardUserInfo = this.tUserInfo;
        if (rewardUserInfo != null) {
            jceOutputStream.a(rewardUserInfo, 4);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current field value goes along with each primitive read. On an instance made by
        // CREATOR these values are the constructor defaults, which are all 0.
        setLUid(jceInputStream.a(this.lUid, 0, false));
        setLPid(jceInputStream.a(this.lPid, 1, false));
        // The cache is created lazily here, before its first use. It must be non-null before the
        // read for number 2 below.
        if (cache_tRoundInfo == null) {
            cache_tRoundInfo = new RoundGiftInfo();
        }
        setTRoundInfo((RoundGiftInfo) jceInputStream.b(cache_tRoundInfo, 2, false));
        setIRewardType(jceInputStream.a(this.iRewardType, 3, false));
        // Same lazy set-up as for the round cache, but for the RewardUserInfo read with number 4.
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new RewardUserInfo();
        }
        setTUserInfo((RewardUserInfo) jceInputStream.b(cache_tUserInfo, 4, false));
    }

    /**
     * Labels passed to the displayer are the field names, in the same order as writeTo.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.lUid, "lUid");
        jceDisplayer.a(this.lPid, "lPid");
        jceDisplayer.a(this.tRoundInfo, "tRoundInfo");
        jceDisplayer.a(this.iRewardType, "iRewardType");
        jceDisplayer.a(this.tUserInfo, "tUserInfo");
    }

    /**
     * The flags argument i is ignored; the whole notice, including both nested objects when they
     * are non-null, goes into the Parcel as one byte array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
