/*
 * Carries one match record: two user ids, an approval value, a client data map and three nested
 * structs. It uses the same stream and Parcel round trip as PKRankInfo. writeTo always passes the
 * two longs and the int, using numbers 0 to 2. It passes the map and the three nested structs,
 * numbers 3 to 6, only when they are non-null. readFrom reads them back in that order through the
 * setters. Four static fields hold prototype objects that readFrom creates the first time it needs
 * each one and then reuses on every later read.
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
import java.util.HashMap;
import java.util.Map;

public class RandomLinkMicMatch extends JceStruct implements Parcelable, Cloneable {
    public long lUID = 0L;
    public long lInviteeUID = 0L;
    public int bAutoApprove = 0;
    /**
     * Null by default, as are the three nested struct fields below; writeTo omits numbers 3 to 6
     * while they stay null.
     */
    public Map<String, String> mpClientData = null;
    public PKBaseInfo tRankPK = null;
    public LinkMicUserInfo tInviteeInfo = null;
    public PKRankInfo tInviteePKRankInfo = null;

    /**
     * The setters only assign, so this keeps the initializer values: both longs and bAutoApprove
     * at 0 and all four references null.
     */
    public RandomLinkMicMatch() {
        this.setLUID(this.lUID);
        this.setLInviteeUID(this.lInviteeUID);
        this.setBAutoApprove(this.bAutoApprove);
        this.setMpClientData(this.mpClientData);
        this.setTRankPK(this.tRankPK);
        this.setTInviteeInfo(this.tInviteeInfo);
        this.setTInviteePKRankInfo(this.tInviteePKRankInfo);
    }

    /**
     * Stores the map and struct references as passed, without copying, so changes the caller makes
     * to them later show up here.
     */
    public RandomLinkMicMatch(long lUID, long lInviteeUID, int bAutoApprove, Map<String, String> mpClientData, PKBaseInfo tRankPK, LinkMicUserInfo tInviteeInfo, PKRankInfo tInviteePKRankInfo) {
        this.setLUID(lUID);
        this.setLInviteeUID(lInviteeUID);
        this.setBAutoApprove(bAutoApprove);
        this.setMpClientData(mpClientData);
        this.setTRankPK(tRankPK);
        this.setTInviteeInfo(tInviteeInfo);
        this.setTInviteePKRankInfo(tInviteePKRankInfo);
    }

    public long getLUID() {
        return this.lUID;
    }

    public void setLUID(long lUID) {
        this.lUID = lUID;
    }

    public long getLInviteeUID() {
        return this.lInviteeUID;
    }

    public void setLInviteeUID(long lInviteeUID) {
        this.lInviteeUID = lInviteeUID;
    }

    public int getBAutoApprove() {
        return this.bAutoApprove;
    }

    public void setBAutoApprove(int bAutoApprove) {
        this.bAutoApprove = bAutoApprove;
    }

    public Map<String, String> getMpClientData() {
        return this.mpClientData;
    }

    public void setMpClientData(Map<String, String> mpClientData) {
        this.mpClientData = mpClientData;
    }

    public PKBaseInfo getTRankPK() {
        return this.tRankPK;
    }

    public void setTRankPK(PKBaseInfo tRankPK) {
        this.tRankPK = tRankPK;
    }

    public LinkMicUserInfo getTInviteeInfo() {
        return this.tInviteeInfo;
    }

    public void setTInviteeInfo(LinkMicUserInfo tInviteeInfo) {
        this.tInviteeInfo = tInviteeInfo;
    }

    public PKRankInfo getTInviteePKRankInfo() {
        return this.tInviteePKRankInfo;
    }

    public void setTInviteePKRankInfo(PKRankInfo tInviteePKRankInfo) {
        this.tInviteePKRankInfo = tInviteePKRankInfo;
    }

    public boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (null != that && this.getClass() == that.getClass()) {
            RandomLinkMicMatch other = (RandomLinkMicMatch)that;
            // True only when all seven helper calls return true; the first false stops the
            // evaluation.
            return !(!JceUtil.a(this.lUID, other.lUID) || !JceUtil.a(this.lInviteeUID, other.lInviteeUID) || !JceUtil.a(this.bAutoApprove, other.bAutoApprove) || !JceUtil.a(this.mpClientData, other.mpClientData) || !JceUtil.a(this.tRankPK, other.tRankPK) || !JceUtil.a(this.tInviteeInfo, other.tInviteeInfo) || !JceUtil.a(this.tInviteePKRankInfo, other.tInviteePKRankInfo));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Entries follow the same field order as equals, and Arrays.hashCode weights each entry by
        // its position.
        return Arrays.hashCode(new int[]{JceUtil.a(this.lUID), JceUtil.a(this.lInviteeUID), JceUtil.a(this.bAutoApprove), JceUtil.a(this.mpClientData), JceUtil.a(this.tRankPK), JceUtil.a(this.tInviteeInfo), JceUtil.a(this.tInviteePKRankInfo)});
    }

    /**
     * Yields super.clone's result, or null when that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "Nimo.RandomLinkMicMatch";
    }

    public String fullClassName() {
        return "RandomLinkMicMatch";
    }

    /**
     * Numbers 0 to 6 must stay in step with readFrom; the four reference fields are guarded so a
     * null one is simply left out.
     */
    public void writeTo(JceOutputStream os) {
        os.a(this.lUID, 0);
        os.a(this.lInviteeUID, 1);
        os.a(this.bAutoApprove, 2);
        if (null != this.mpClientData) {
            os.a(this.mpClientData, 3);
        }

        if (null != this.tRankPK) {
            os.a(this.tRankPK, 4);
        }

        if (null != this.tInviteeInfo) {
            os.a(this.tInviteeInfo, 5);
        }

        if (null != this.tInviteePKRankInfo) {
            os.a(this.tInviteePKRankInfo, 6);
        }

    }

    /**
     * Prototypes shared by every RandomLinkMicMatch read; each is created lazily in readFrom and
     * kept for the life of the class.
     */
    static Map<String, String> cache_mpClientData;
    static PKBaseInfo cache_tRankPK;
    static LinkMicUserInfo cache_tInviteeInfo;
    static PKRankInfo cache_tInviteePKRankInfo;

    /**
     * Reads numbers 0 to 6 in the same order writeTo uses, passing the current long and int values
     * for the first three.
     */
    public void readFrom(JceInputStream is) {
        this.setLUID(is.a(this.lUID, 0, false));
        this.setLInviteeUID(is.a(this.lInviteeUID, 1, false));
        this.setBAutoApprove(is.a(this.bAutoApprove, 2, false));
        // Filled once on first use, and the same map instance is then passed on every later read.
        if (cache_mpClientData == null) {
            RandomLinkMicMatch.cache_mpClientData = new HashMap();
            RandomLinkMicMatch.cache_mpClientData.put("", "");
        }

        this.setMpClientData((Map)is.a((Object) RandomLinkMicMatch.cache_mpClientData, 3, false));
        if (cache_tRankPK == null) {
            // Built with PKBaseInfo's no-arg constructor only the first time.
            RandomLinkMicMatch.cache_tRankPK = new PKBaseInfo();
        }

        // The cast result is stored as is through setTRankPK.
        this.setTRankPK((PKBaseInfo)is.b(RandomLinkMicMatch.cache_tRankPK, 4, false));
        if (cache_tInviteeInfo == null) {
            RandomLinkMicMatch.cache_tInviteeInfo = new LinkMicUserInfo();
        }

        this.setTInviteeInfo((LinkMicUserInfo)is.b(RandomLinkMicMatch.cache_tInviteeInfo, 5, false));
        if (cache_tInviteePKRankInfo == null) {
            // Uses PKRankInfo's no-arg constructor, so this prototype starts with iGrade and
            // iStage at 1.
            RandomLinkMicMatch.cache_tInviteePKRankInfo = new PKRankInfo();
        }

        this.setTInviteePKRankInfo((PKRankInfo)is.b(RandomLinkMicMatch.cache_tInviteePKRankInfo, 6, false));
    }

    public void display(StringBuilder sb, int level) {
        // Emits all seven fields by name into sb at the given level, in writeTo's order.
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(this.lUID, "lUID");
        _ds.a(this.lInviteeUID, "lInviteeUID");
        _ds.a(this.bAutoApprove, "bAutoApprove");
        _ds.a(this.mpClientData, "mpClientData");
        _ds.a(this.tRankPK, "tRankPK");
        _ds.a(this.tInviteeInfo, "tInviteeInfo");
        _ds.a(this.tInviteePKRankInfo, "tInviteePKRankInfo");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Puts the struct into the Parcel as one byte array built by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.b());
    }

    public static final Creator<RandomLinkMicMatch> CREATOR = new Creator() {
        public RandomLinkMicMatch createFromParcel(Parcel parcel) {
            return this.parseFromParcel(parcel);
        }

        public RandomLinkMicMatch[] newArray(int size) {
            return this.createArray(size);
        }

        // Loads the Parcel's byte array into a new stream and fills a default instance through
        // readFrom, which resolves the nested fields against the static prototypes.
        public RandomLinkMicMatch parseFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(data);
            RandomLinkMicMatch rsp = new RandomLinkMicMatch();
            rsp.readFrom(is);
            return rsp;
        }

        public RandomLinkMicMatch[] createArray(int size) {
            return new RandomLinkMicMatch[size];
        }
    };
}
