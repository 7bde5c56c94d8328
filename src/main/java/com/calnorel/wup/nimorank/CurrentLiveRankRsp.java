/*
 * Holds a rank response made of a list of UserRankInfo entries, a separate personalInfo entry and
 * a long summary. It converts these between Jce tags 0 to 2 and Android Parcels. Two static
 * templates, a one-element list and a single UserRankInfo, are created lazily on the first
 * readFrom and reused by all later decodes. writeToParcel and CREATOR carry the Jce bytes as one
 * byte array, so both depend on writeTo and readFrom keeping the same tags.
 */
package com.calnorel.wup.nimorank;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class CurrentLiveRankRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Holds one default UserRankInfo and is shared by all instances as the list template for tag
     * 0.
     */
    static ArrayList<UserRankInfo> cache_ranks = null;
    public ArrayList<UserRankInfo> ranks = null;
    /**
     * Template for tag 1, separate from the element inside cache_ranks.
     */
    static UserRankInfo cache_personalInfo = null;
    public UserRankInfo personalInfo = null;
    public long summary = 0;

    /**
     * Passing the fields' own defaults to the setters leaves both references null and summary
     * zero.
     */
    public CurrentLiveRankRsp() {
        setRanks(ranks);
        setPersonalInfo(personalInfo);
        setSummary(summary);
    }

    public CurrentLiveRankRsp(ArrayList<UserRankInfo> ranks, UserRankInfo personalInfo, long summary) {
        setRanks(ranks);
        setPersonalInfo(personalInfo);
        setSummary(summary);
    }

    public ArrayList<UserRankInfo> getRanks() {
        return ranks;
    }

    public void setRanks(ArrayList<UserRankInfo> ranks_) {
        ranks = ranks_;
    }

    public UserRankInfo getPersonalInfo() {
        return personalInfo;
    }

    public void setPersonalInfo(UserRankInfo personalInfo_) {
        personalInfo = personalInfo_;
    }

    public long getSummary() {
        return summary;
    }

    public void setSummary(long summary_) {
        summary = summary_;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        // Reached only when the runtime classes match exactly. ranks, personalInfo and summary
        // must each pass the JceUtil check.
        CurrentLiveRankRsp r = (CurrentLiveRankRsp) o;

        return (
            JceUtil.a(ranks, r.ranks) && JceUtil.a(personalInfo, r.personalInfo) && JceUtil.a(summary, r.summary) 
        );
    }

    /**
     * With three values, Arrays.hashCode gives 31*(31*(31+h0)+h1)+h2. For example, all zeros give
     * 29791.
     */
    public int hashCode() {
        return Arrays.hashCode(
            new int[]{
                JceUtil.a(ranks), JceUtil.a(personalInfo), JceUtil.a(summary) 
            }
        );
    }

    /**
     * If CloneNotSupportedException is thrown it is swallowed, and null is returned.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {}

        return o;
    }

    /**
     * Either object field is skipped when null, while summary is written at tag 2 unconditionally.
     */
    public void writeTo(JceOutputStream os) {
        if (ranks != null) {
            os.a(ranks, 0);
        }

        if (personalInfo != null) {
            os.a(personalInfo, 1);
        }

        os.a(summary, 2);
    }

    /**
     * Each template is checked and built just before its own read, following tag order 0, 1, 2.
     */
    public void readFrom(JceInputStream is) {
        if (cache_ranks == null) {
            cache_ranks = new ArrayList<>();
            UserRankInfo info = new UserRankInfo();
            cache_ranks.add(info);
        }
        setRanks((ArrayList<UserRankInfo>) is.a(cache_ranks, 0, false));
        if (cache_personalInfo == null) {
            cache_personalInfo = new UserRankInfo();
        }
        setPersonalInfo((UserRankInfo) is.b(cache_personalInfo, 1, false));

        setSummary(is.a(summary, 2, false));
    }

    public String className() {
        return "NimoRank.CurrentLiveRankRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimorank.CurrentLiveRankRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer sbu = new JceDisplayer(sb, level);
        sbu.a(ranks, "ranks");
        sbu.a(personalInfo, "personalInfo");
        sbu.a(summary, "summary");
    }

    public static final Creator<CurrentLiveRankRsp> CREATOR = new Creator() {
        public Object createFromParcel(Parcel source) {
            return decodeFromParcel(source);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Decodes the single byte array written by writeToParcel into a fresh default instance.
        public CurrentLiveRankRsp decodeFromParcel(Parcel source) {
            JceInputStream bais = new JceInputStream();
            byte[] srcBuffer = source.createByteArray();
            bais.a(srcBuffer);
            CurrentLiveRankRsp result = new CurrentLiveRankRsp();
            result.readFrom(bais);
            return result;
        }

        public CurrentLiveRankRsp[] createArray(int size) {
            return new CurrentLiveRankRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Serialises through writeTo and writes the resulting bytes as one array for decodeFromParcel
     * to read back.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] destBuffer = os.b();
        dest.writeByteArray(destBuffer);
    }
}
