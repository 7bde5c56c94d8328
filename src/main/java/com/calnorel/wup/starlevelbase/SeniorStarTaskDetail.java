/*
 * Holds one task's data (id, score, loop limit, rewards, title and description with per-language
 * maps, state, progress, end time and current score) and converts it to and from a Jce stream and
 * an Android parcel. writeTo and readFrom handle the twelve fields in the same order under the
 * numbers 0 to 11. writeToParcel and CREATOR carry that same byte form inside a parcel, so a
 * parcel round trip is a writeTo followed by a readFrom into a new object. Three static sample
 * collections are built on the first readFrom call and then shared by every instance of the class.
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
import java.util.HashMap;
import java.util.Map;

/**
 * 任务信息描述
 */
public class SeniorStarTaskDetail extends JceStruct implements Parcelable, Cloneable {

    /**
     * Rebuilds objects from parcels written by writeToParcel. It reads the single byte array that
     * method wrote, loads it into a fresh JceInputStream and lets readFrom fill a
     * default-constructed object. The parcel must therefore hold exactly one byte array in the
     * form writeTo produces.
     */
    public static final Creator<SeniorStarTaskDetail> CREATOR = new Creator<SeniorStarTaskDetail>(){

        public SeniorStarTaskDetail createDetailFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(data);
            SeniorStarTaskDetail jceStruct = new SeniorStarTaskDetail();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public SeniorStarTaskDetail[] newDetailArray(int size) {
            return new SeniorStarTaskDetail[size];
        }

        // Both overrides only delegate to the named helpers above, so the parcel logic lives in
        // one place.
        @Override
        public SeniorStarTaskDetail createFromParcel(Parcel in) {
            return createDetailFromParcel(in);
        }

        @Override
        public SeniorStarTaskDetail[] newArray(int size) {
            return newDetailArray(size);
        }
    };
    /**
     * These are static samples for the three collection fields. Each is created once, by the first
     * readFrom call of any instance, and is reused by all later calls rather than rebuilt per
     * object.
     */
    static ArrayList<RewardInfo> cache_vReward;
    static Map<String, String> cache_mTitleLang;
    static Map<String, String> cache_mDescLang;
    /**
     * 任务ID
     */
    public int iId = 0;
    /**
     * 任务积分
     */
    public long lScore = 0;
    /**
     * 任务的循环次数限制
     */
    public int iLoopLimit = 0;
    /**
     * 任务中所有的奖励信息
     */
    public ArrayList<RewardInfo> vReward = null;
    /**
     * 任务标题
     */
    public String sTitle = "";
    /**
     * 任务标题的多语言
     */
    public Map<String, String> mTitleLang = null;
    /**
     * 任务描述
     */
    public String sDesc = "";
    /**
     * 任务描述的多语言
     */
    public Map<String, String> mDescLang = null;
    /**
     * 任务的当前状态
     */
    public int iState = 0;
    /**
     * 完成进度
     */
    public int iProgress = 0;
    /**
     * 结束时间
     */
    public long lEndTime = 0;
    /**
     * 当前积分
     */
    public long lCurScore = 0;

    /**
     * Passes each field's own initializer back through its setter. A new object therefore has 0 in
     * every numeric field, "" in sTitle and sDesc, and null in vReward, mTitleLang and mDescLang.
     */
    public SeniorStarTaskDetail() {
        this.setIId(this.iId);
        this.setLScore(this.lScore);
        this.setILoopLimit(this.iLoopLimit);
        this.setVReward(this.vReward);
        this.setSTitle(this.sTitle);
        this.setMTitleLang(this.mTitleLang);
        this.setSDesc(this.sDesc);
        this.setMDescLang(this.mDescLang);
        this.setIState(this.iState);
        this.setIProgress(this.iProgress);
        this.setLEndTime(this.lEndTime);
        this.setLCurScore(this.lCurScore);
    }

    /**
     * Stores each argument through its setter with no checks or copying. vReward and the two maps
     * keep the caller's references, so later changes the caller makes to them show up in this
     * object, and nulls are accepted.
     */
    public SeniorStarTaskDetail(int iId, long lScore, int iLoopLimit, ArrayList<RewardInfo> vReward, String sTitle
            , Map<String, String> mTitleLang, String sDesc, Map<String, String> mDescLang, int iState, int iProgress
            , long lEndTime, long lCurScore) {
        this.setIId(iId);
        this.setLScore(lScore);
        this.setILoopLimit(iLoopLimit);
        this.setVReward(vReward);
        this.setSTitle(sTitle);
        this.setMTitleLang(mTitleLang);
        this.setSDesc(sDesc);
        this.setMDescLang(mDescLang);
        this.setIState(iState);
        this.setIProgress(iProgress);
        this.setLEndTime(lEndTime);
        this.setLCurScore(lCurScore);
    }

    public int getIId() {
        return iId;
    }

    public void setIId(int iId) {
        this.iId = iId;
    }

    public long getLScore() {
        return lScore;
    }

    public void setLScore(long lScore) {
        this.lScore = lScore;
    }

    public int getILoopLimit() {
        return iLoopLimit;
    }

    public void setILoopLimit(int iLoopLimit) {
        this.iLoopLimit = iLoopLimit;
    }

    public ArrayList<RewardInfo> getVReward() {
        return vReward;
    }

    public void setVReward(ArrayList<RewardInfo> vReward) {
        this.vReward = vReward;
    }

    public String getSTitle() {
        return sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public Map<String, String> getMTitleLang() {
        return mTitleLang;
    }

    public void setMTitleLang(Map<String, String> mTitleLang) {
        this.mTitleLang = mTitleLang;
    }

    public String getSDesc() {
        return sDesc;
    }

    public void setSDesc(String sDesc) {
        this.sDesc = sDesc;
    }

    public Map<String, String> getMDescLang() {
        return mDescLang;
    }

    public void setMDescLang(Map<String, String> mDescLang) {
        this.mDescLang = mDescLang;
    }

    public int getIState() {
        return iState;
    }

    public void setIState(int iState) {
        this.iState = iState;
    }

    public int getIProgress() {
        return iProgress;
    }

    public void setIProgress(int iProgress) {
        this.iProgress = iProgress;
    }

    public long getLEndTime() {
        return lEndTime;
    }

    public void setLEndTime(long lEndTime) {
        this.lEndTime = lEndTime;
    }

    public long getLCurScore() {
        return lCurScore;
    }

    public void setLCurScore(long lCurScore) {
        this.lCurScore = lCurScore;
    }

    /**
     * Matches only another object of exactly this class, because the getClass test rejects
     * subclasses. A null argument gives false. Otherwise every one of the twelve fields is
     * compared through JceUtil.a, and all of them must match.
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
        SeniorStarTaskDetail other = (SeniorStarTaskDetail) o;
        return (JceUtil.a(this.iId, other.iId)) && (JceUtil.a(this.lScore, other.lScore)) && (JceUtil.a(this.iLoopLimit, other.iLoopLimit)) && (JceUtil.a(this.vReward, other.vReward)) && (JceUtil.a(this.sTitle, other.sTitle)) && (JceUtil.a(this.mTitleLang, other.mTitleLang)) && (JceUtil.a(this.sDesc, other.sDesc)) && (JceUtil.a(this.mDescLang, other.mDescLang)) && (JceUtil.a(this.iState, other.iState)) && (JceUtil.a(this.iProgress, other.iProgress)) && (JceUtil.a(this.lEndTime, other.lEndTime)) && (JceUtil.a(this.lCurScore, other.lCurScore));
    }

    /**
     * Combines one JceUtil.a value per field with Arrays.hashCode, using the same fields in the
     * same order as equals. A change to the field list must be made in both methods.
     */
    public int hashCode() {
        int[] values = new int[]{JceUtil.a(this.iId), JceUtil.a(this.lScore), JceUtil.a(this.iLoopLimit), JceUtil.a(this.vReward), JceUtil.a(this.sTitle), JceUtil.a(this.mTitleLang), JceUtil.a(this.sDesc), JceUtil.a(this.mDescLang), JceUtil.a(this.iState), JceUtil.a(this.iProgress), JceUtil.a(this.lEndTime), JceUtil.a(this.lCurScore)};
        return Arrays.hashCode(values);
    }

    /**
     * Returns whatever super.clone gives. If it throws CloneNotSupportedException, the empty catch
     * swallows it and the method returns null, so callers must allow for a null result.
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
     * Emits each field with its number, 0 through 11, in field order. The numeric fields are
     * always emitted, while vReward, sTitle, mTitleLang, sDesc and mDescLang are left out when
     * null. Every number here must match the one readFrom uses for the same field.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iId, 0);
        _os.a(this.lScore, 1);
        _os.a(this.iLoopLimit, 2);
        if (this.vReward != null) {
            _os.a(this.vReward, 3);
        }
        // The two strings go through c, while every other field goes through a.
        if (this.sTitle != null) {
            _os.c(this.sTitle, 4);
        }
        if (this.mTitleLang != null) {
            _os.a(this.mTitleLang, 5);
        }
        if (this.sDesc != null) {
            _os.c(this.sDesc, 6);
        }
        if (this.mDescLang != null) {
            _os.a(this.mDescLang, 7);
        }
        _os.a(this.iState, 8);
        _os.a(this.iProgress, 9);
        _os.a(this.lEndTime, 10);
        _os.a(this.lCurScore, 11);
    }

    /**
     * Reads each field back by the same number writeTo used, passing false with it and, for
     * numeric fields, the current value as well. Each result replaces the field through its
     * setter, so calling this on a reused object overwrites all twelve fields.
     */
    public void readFrom(JceInputStream _is) {
        this.setIId(_is.a(this.iId, 0, false));
        this.setLScore(_is.a(this.lScore, 1, false));
        this.setILoopLimit(_is.a(this.iLoopLimit, 2, false));
        // The sample list is built only while it is still null, with one default RewardInfo as its
        // single element. The same list object is then passed to the call below for every
        // instance.
        if (cache_vReward == null) {
            cache_vReward = new ArrayList<RewardInfo>();
            RewardInfo rewardInfo = new RewardInfo();
            cache_vReward.add(rewardInfo);
        }
        this.setVReward((ArrayList<RewardInfo>) _is.a(cache_vReward, 3, false));
        this.setSTitle(_is.a(4, false));
        // Each map sample is built once with a single String-to-String entry, matching the key and
        // value types of the field it stands in for.
        if (cache_mTitleLang == null) {
            cache_mTitleLang = new HashMap<String, String>();
            cache_mTitleLang.put("", "");
        }
        this.setMTitleLang((Map<String, String>) _is.a(cache_mTitleLang, 5, false));
        this.setSDesc(_is.a(6, false));
        if (cache_mDescLang == null) {
            cache_mDescLang = new HashMap<String, String>();
            cache_mDescLang.put("", "");
        }
        this.setMDescLang((Map<String, String>) _is.a(cache_mDescLang, 7, false));
        this.setIState(_is.a(this.iState, 8, false));
        this.setIProgress(_is.a(this.iProgress, 9, false));
        this.setLEndTime(_is.a(this.lEndTime, 10, false));
        this.setLCurScore(_is.a(this.lCurScore, 11, false));
    }

    /**
     * Appends each field to sb under its own name through a JceDisplayer at the given level, in
     * the same order as writeTo.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(this.iId, "iId");
        _ds.a(this.lScore, "lScore");
        _ds.a(this.iLoopLimit, "iLoopLimit");
        _ds.a(this.vReward, "vReward");
        _ds.a(this.sTitle, "sTitle");
        _ds.a(this.mTitleLang, "mTitleLang");
        _ds.a(this.sDesc, "sDesc");
        _ds.a(this.mDescLang, "mDescLang");
        _ds.a(this.iState, "iState");
        _ds.a(this.iProgress, "iProgress");
        _ds.a(this.lEndTime, "lEndTime");
        _ds.a(this.lCurScore, "lCurScore");
    }

    /**
     * Serializes through writeTo into a fresh JceOutputStream and writes the result of b as one
     * byte array. The flags argument is ignored, and CREATOR must read the array back with
     * createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Unlike fullClassName, this dotted name does not use the Java package path.
     */
    public String className() {
        return "Nimo.SeniorStarTaskDetail";
    }

    /**
     * Returns zero because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.starlevelbase.SeniorStarTaskDetail";
    }

}
