/*
 * Holds one star level's data (a level number, three score counters, a reward list, and a title
 * and description that each come with a string-to-string map) and converts it to and from JCE
 * bytes. writeTo hands each field to a JceOutputStream under a fixed index from 0 to 8, and
 * readFrom reads the same indices back in the same order, so the two must always change together.
 * Android Parcel transfer reuses that path: writeToParcel stores the writeTo bytes as one byte
 * array, and CREATOR rebuilds an object by feeding that array to readFrom. The three static cache
 * fields are shared by every instance and filled on the first readFrom call.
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

public class StarLevelDetail extends JceStruct implements Parcelable, Cloneable
{
    public int iLevel = 0;
    public long lTotalScore = 0L;
    public long lCurLvScore = 0L;
    public long lLvUpCost = 0L;
    public ArrayList<RewardInfo> vReward = null;
    public String sTitle = "";
    public Map<String, String> mTitleLang = null;
    public String sDesc = "";
    public Map<String, String> mDescLang = null;

    /**
     * Shared by all instances and built lazily by readFrom, which passes each one to the input
     * stream in place of the instance's own field for indices 4, 6 and 8; each holds a single
     * placeholder element.
     */
    static ArrayList<RewardInfo> cache_vReward;
    static Map<String, String> cache_mTitleLang;
    static Map<String, String> cache_mDescLang;

    /**
     * Calls each setter with the field's own initial value, so a new object has zero numbers, the
     * initial strings and null collections; CREATOR starts from this state before readFrom runs.
     */
    public StarLevelDetail() {
        setILevel(iLevel);
        setLTotalScore(lTotalScore);
        setLCurLvScore(lCurLvScore);
        setLLvUpCost(lLvUpCost);
        setVReward(vReward);
        setSTitle(sTitle);
        setMTitleLang(mTitleLang);
        setSDesc(sDesc);
        setMDescLang(mDescLang);
    }

    /**
     * Stores the given list and map references as they are, without copying them, so later changes
     * made by the caller show through in this object.
     */
    public StarLevelDetail(int iLevel, long lTotalScore, long lCurLvScore, long lLvUpCost, ArrayList<RewardInfo> vReward, String sTitle, Map<String, String> mTitleLang, String sDesc, Map<String, String> mDescLang) {
        setILevel(iLevel);
        setLTotalScore(lTotalScore);
        setLCurLvScore(lCurLvScore);
        setLLvUpCost(lLvUpCost);
        setVReward(vReward);
        setSTitle(sTitle);
        setMTitleLang(mTitleLang);
        setSDesc(sDesc);
        setMDescLang(mDescLang);
    }

    public int getILevel() { return this.iLevel; }

    public void setILevel(int iLevel) { this.iLevel = iLevel; }

    public long getLTotalScore() { return this.lTotalScore; }

    public void setLTotalScore(long lTotalScore) { this.lTotalScore = lTotalScore; }

    public long getLCurLvScore() { return this.lCurLvScore; }

    public void setLCurLvScore(long lCurLvScore) { this.lCurLvScore = lCurLvScore; }

    public long getLLvUpCost() { return this.lLvUpCost; }

    public void setLLvUpCost(long lLvUpCost) { this.lLvUpCost = lLvUpCost; }

    public ArrayList<RewardInfo> getVReward() { return this.vReward; }

    public void setVReward(ArrayList<RewardInfo> vReward) { this.vReward = vReward; }

    public String getSTitle() { return this.sTitle; }

    public void setSTitle(String sTitle) { this.sTitle = sTitle; }

    public Map<String, String> getMTitleLang() { return this.mTitleLang; }

    public void setMTitleLang(Map<String, String> mTitleLang) { this.mTitleLang = mTitleLang; }

    public String getSDesc() { return this.sDesc; }

    public void setSDesc(String sDesc) { this.sDesc = sDesc; }

    public Map<String, String> getMDescLang() { return this.mDescLang; }

    public void setMDescLang(Map<String, String> mDescLang) { this.mDescLang = mDescLang; }

    /**
     * Two details are equal only when they have exactly the same runtime class and all nine fields
     * pass JceUtil's pairwise check, so a subclass instance never equals a plain StarLevelDetail.
     */
    public boolean equals(Object myObj)
    {
        if (this == myObj)
            return true;
        if (null == myObj)
            return false;
        if (getClass() != myObj.getClass())
            return false;
        StarLevelDetail other = (StarLevelDetail)myObj;
        return (JceUtil.a(this.iLevel, other.iLevel)) && (JceUtil.a(this.lTotalScore, other.lTotalScore)) && (JceUtil.a(this.lCurLvScore, other.lCurLvScore)) && (JceUtil.a(this.lLvUpCost, other.lLvUpCost)) && (JceUtil.a(this.vReward, other.vReward)) && (JceUtil.a(this.sTitle, other.sTitle)) && (JceUtil.a(this.mTitleLang, other.mTitleLang)) && (JceUtil.a(this.sDesc, other.sDesc)) && (JceUtil.a(this.mDescLang, other.mDescLang));
    }

    /**
     * Combines per-field hashes of the same nine fields that equals compares, in declaration
     * order, so objects that are equal get the same hash; a new field must be added to both
     * methods.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iLevel), JceUtil.a(this.lTotalScore), JceUtil.a(this.lCurLvScore),
                JceUtil.a(this.lLvUpCost), JceUtil.a(this.vReward), JceUtil.a(this.sTitle), JceUtil.a(this.mTitleLang),
                JceUtil.a(this.sDesc), JceUtil.a(this.mDescLang)});
    }

    /**
     * Relies on super.clone; a CloneNotSupportedException is caught and dropped, and in that case
     * null is returned instead of a copy.
     */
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
     * The four numeric fields are always written; each list, string or map is written only when
     * non-null, so a null one leaves its index absent from the output.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iLevel, 0);
        _os.a(this.lTotalScore, 1);
        _os.a(this.lCurLvScore, 2);
        _os.a(this.lLvUpCost, 3);
        if (this.vReward != null) {
            _os.a(this.vReward, 4);
        }
        if (this.sTitle != null) {
            _os.c(this.sTitle, 5);
        }
        if (this.mTitleLang != null) {
            _os.a(this.mTitleLang, 6);
        }
        if (this.sDesc != null) {
            _os.c(this.sDesc, 7);
        }
        if (this.mDescLang != null)
            _os.a(this.mDescLang, 8);
    }

    /**
     * Reads indices 0 to 8 in ascending order, the same order writeTo uses; each numeric read is
     * given the field's current value, and every result replaces the field through its setter.
     */
    public void readFrom(JceInputStream _is)
    {
        setILevel(_is.a(this.iLevel, 0, false));
        setLTotalScore(_is.a(this.lTotalScore, 1, false));
        setLCurLvScore(_is.a(this.lCurLvScore, 2, false));
        setLLvUpCost(_is.a(this.lLvUpCost, 3, false));
        // The placeholder list is created once, on the first call from any instance, and is then
        // reused by every later readFrom.
        if (cache_vReward == null) {
            cache_vReward = new ArrayList();
            RewardInfo rewardInfo = new RewardInfo();
            cache_vReward.add(rewardInfo);
        }
        setVReward((ArrayList)_is.a(cache_vReward, 4, false));
        setSTitle(_is.a(5, false));
        // Same one-time lazy setup as the reward list, here for the title map at index 6; the
        // block below repeats it for the description map at index 8.
        if (cache_mTitleLang == null) {
            cache_mTitleLang = new HashMap();
            String titleKey = "";
            String titleValue = "";
            cache_mTitleLang.put(titleKey, titleValue);
        }
        setMTitleLang((Map)_is.a(cache_mTitleLang, 6, false));
        setSDesc(_is.a(7, false));
        if (cache_mDescLang == null) {
            cache_mDescLang = new HashMap();
            String descKey = "";
            String descValue = "";
            cache_mDescLang.put(descKey, descValue);
        }
        setMDescLang((Map)_is.a(cache_mDescLang, 8, false));
    }

    /**
     * Appends each of the nine fields under its name label to the given builder, passing _level to
     * JceDisplayer unchanged.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iLevel, "iLevel");
        _ds.a(this.lTotalScore, "lTotalScore");
        _ds.a(this.lCurLvScore, "lCurLvScore");
        _ds.a(this.lLvUpCost, "lLvUpCost");
        _ds.a(this.vReward, "vReward");
        _ds.a(this.sTitle, "sTitle");
        _ds.a(this.mTitleLang, "mTitleLang");
        _ds.a(this.sDesc, "sDesc");
        _ds.a(this.mDescLang, "mDescLang");
    }

    /**
     * Serializes through writeTo and stores the result as a single byte array; flags is not used,
     * and fromParcel in CREATOR must read back exactly this one array.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _ba = _os.b();
        out.writeByteArray(_ba);
    }

    /**
     * createFromParcel and newArray delegate to the helper methods below, which can only be called
     * from inside this anonymous class because the field's declared type does not expose them.
     */
    public static final Parcelable.Creator<StarLevelDetail> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel in) {
            return fromParcel(in);
        }

        public Object[] newArray(int size) {
            return newDetailArray(size);
        }

        public com.calnorel.wup.starlevelbase.StarLevelDetail[] newDetailArray(int _size) {
            return new StarLevelDetail[_size];
        }

        // Reverses writeToParcel: the byte array is handed to a fresh JceInputStream, and readFrom
        // fills a default-constructed object from it.
        public com.calnorel.wup.starlevelbase.StarLevelDetail fromParcel(Parcel in)
        {
            byte[] _ba = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_ba);
            StarLevelDetail _st = new StarLevelDetail();
            _st.readFrom(_is);
            return _st;
        }
    };

    /**
     * Zero reports that the parcel carries no special objects such as file descriptors, which fits
     * a payload made of one plain byte array.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * className returns a fixed name that differs from the Java package path returned by
     * fullClassName.
     */
    public String className() {
        return "Nimo.StarLevelDetail";
    }

    public String fullClassName() {
        return "com.calnorel.wup.starlevelbase.StarLevelDetail";
    }
}
