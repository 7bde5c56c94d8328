/*
 * Describes one star level: its number, score, title, description, rewards and the lowest and
 * highest score it covers. It converts these to and from a Jce stream and an Android parcel.
 * writeTo and readFrom handle the seven fields in the same order under the numbers 0 to 6, and the
 * parcel methods wrap exactly that byte form. A static reward sample list, created on the first
 * readFrom call, is shared by all instances.
 */
package com.calnorel.wup.starlevelbase;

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
 * 星级配置
 */
public class StarLevelConfig extends JceStruct implements Parcelable, Cloneable {

    /**
     * Reads the one byte array written by writeToParcel, feeds it to a new JceInputStream and
     * fills a default-constructed object through readFrom. The overrides below only delegate to
     * these helpers.
     */
    public static final Creator<StarLevelConfig> CREATOR = new Creator<StarLevelConfig>(){

        public StarLevelConfig createConfigFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(data);
            StarLevelConfig jceStruct = new StarLevelConfig();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public StarLevelConfig[] newConfigArray(int size) {
            return new StarLevelConfig[size];
        }

        @Override
        public StarLevelConfig createFromParcel(Parcel in) {
            return createConfigFromParcel(in);
        }

        @Override
        public StarLevelConfig[] newArray(int size) {
            return newConfigArray(size);
        }
    };
    /**
     * 星级
     */
    public int iLevel = 0;
    /**
     * 星级积分
     */
    public long lScore = 0;
    /**
     * 星级标题
     */
    public String sTitle = "";
    /**
     * 星级描述
     */
    public String sDesc = "";
    /**
     * 星级奖励
     */
    public ArrayList<RewardInfo> vReward = null;
    /**
     * 该星级对应的积分最小值
     */
    public long lMinScore = 0;
    /**
     * 该星级对应的积分最大值
     */
    public long lMaxScore = 0;

    /**
     * Re-applies the field initializers, leaving iLevel and all three scores at 0, both strings at
     * "" and vReward null.
     */
    public StarLevelConfig() {
        this.setILevel(this.iLevel);
        this.setLScore(this.lScore);
        this.setSTitle(this.sTitle);
        this.setSDesc(this.sDesc);
        this.setVReward(this.vReward);
        this.setLMinScore(this.lMinScore);
        this.setLMaxScore(this.lMaxScore);
    }

    /**
     * Stores every argument as given, with no checks. The caller's reward list is kept by
     * reference, and the two score bounds are accepted in any order.
     */
    public StarLevelConfig(int iLevel, long lScore, String sTitle, String sDesc, ArrayList<RewardInfo> vReward
            , long lMinScore, long lMaxScore) {
        this.setILevel(iLevel);
        this.setLScore(lScore);
        this.setSTitle(sTitle);
        this.setSDesc(sDesc);
        this.setVReward(vReward);
        this.setLMinScore(lMinScore);
        this.setLMaxScore(lMaxScore);
    }

    public int getILevel() {
        return iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public long getLScore() {
        return lScore;
    }

    public void setLScore(long lScore) {
        this.lScore = lScore;
    }

    public String getSTitle() {
        return sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public String getSDesc() {
        return sDesc;
    }

    public void setSDesc(String sDesc) {
        this.sDesc = sDesc;
    }

    public ArrayList<RewardInfo> getVReward() {
        return vReward;
    }

    public void setVReward(ArrayList<RewardInfo> vReward) {
        this.vReward = vReward;
    }

    public long getLMinScore() {
        return lMinScore;
    }

    public void setLMinScore(long lMinScore) {
        this.lMinScore = lMinScore;
    }

    public long getLMaxScore() {
        return lMaxScore;
    }

    public void setLMaxScore(long lMaxScore) {
        this.lMaxScore = lMaxScore;
    }

    /**
     * Matches only another object of exactly this class and rejects null. Otherwise it requires
     * all seven fields to agree through JceUtil.a.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        StarLevelConfig other = (StarLevelConfig) o;
        return (JceUtil.a(this.iLevel, other.iLevel)) && (JceUtil.a(this.lScore, other.lScore)) && (JceUtil.a(this.sTitle, other.sTitle)) && (JceUtil.a(this.sDesc, other.sDesc)) && (JceUtil.a(this.vReward, other.vReward)) && (JceUtil.a(this.lMinScore, other.lMinScore)) && (JceUtil.a(this.lMaxScore, other.lMaxScore));
    }

    /**
     * Hashes the same seven fields that equals compares, in the same order, so the two methods
     * must change together.
     */
    public int hashCode() {
        int [] values = new int[]{JceUtil.a(this.iLevel), JceUtil.a(this.lScore), JceUtil.a(this.sTitle), JceUtil.a(this.sDesc), JceUtil.a(this.vReward), JceUtil.a(this.lMinScore), JceUtil.a(this.lMaxScore)};
        return Arrays.hashCode(values);
    }

    /**
     * Returns null when super.clone throws CloneNotSupportedException, since the catch block
     * discards the exception.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            ;
        }
        return o;
    }

    /**
     * Writes iLevel, lScore, lMinScore and lMaxScore every time, so a zero bound is still emitted.
     * sTitle, sDesc and vReward are written only when not null. Numbers 0 to 6 must stay aligned
     * with readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iLevel, 0);
        _os.a(this.lScore, 1);
        if (this.sTitle != null) {
            _os.c(this.sTitle, 2);
        }
        if (this.sDesc != null) {
            _os.c(this.sDesc, 3);
        }
        if (this.vReward != null) {
            _os.a(this.vReward, 4);
        }
        _os.a(this.lMinScore, 5);
        _os.a(this.lMaxScore, 6);
    }

    /**
     * Shared by all instances. The first readFrom call fills it with one default RewardInfo, and
     * later calls reuse it as is.
     */
    static ArrayList<RewardInfo> cache_vReward;
    /**
     * Reads fields back under the same numbers writeTo used and overwrites each one through its
     * setter.
     */
    public void readFrom(JceInputStream _is) {
        this.setILevel(_is.a(this.iLevel, 0, false));
        this.setLScore(_is.a(this.lScore, 1, false));
        // Strings are read by number and the false flag alone, without passing the current field
        // value as the numeric reads do.
        this.setSTitle(_is.a(2, false));
        this.setSDesc(_is.a(3, false));
        if (cache_vReward == null) {
            cache_vReward = new ArrayList<RewardInfo>();
            RewardInfo rewardInfo = new RewardInfo();
            cache_vReward.add(rewardInfo);
        }
        this.setVReward((ArrayList<RewardInfo>) _is.a(cache_vReward, 4, false));
        this.setLMinScore(_is.a(this.lMinScore, 5, false));
        this.setLMaxScore(_is.a(this.lMaxScore, 6, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(this.iLevel, "iLevel");
        _ds.a(this.lScore, "lScore");
        _ds.a(this.sTitle, "sTitle");
        _ds.a(this.sDesc, "sDesc");
        _ds.a(this.vReward, "vReward");
        _ds.a(this.lMinScore, "lMinScore");
        _ds.a(this.lMaxScore, "lMaxScore");
    }

    /**
     * Wraps the writeTo output in a single byte array, which is what CREATOR expects. The flags
     * argument is unused.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.StarLevelConfig";
    }

    /**
     * Returns zero because the parcel carries only a byte array.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.starlevelbase.StarLevelConfig";
    }
}
