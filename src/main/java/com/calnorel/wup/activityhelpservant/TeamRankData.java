/*
 * Holds one entry of a team ranking: the team's TeamData, its total score and a contribution list
 * of TopUserInfo, as a JceStruct that can also travel in an Android Parcel. writeTo and readFrom
 * link the fields to numbers 0 to 2, and reading the nested team and the list relies on two static
 * cache objects built on first use. Parcel transport stores the array taken from writeTo's output
 * and rebuilds through readFrom.
 */
package com.calnorel.wup.activityhelpservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class TeamRankData extends JceStruct implements Parcelable, Cloneable {

    /**
     * 战队信息
     */
    public TeamData tTeamInfo = null;
    /**
     * 战队的总分
     */
    public long lScore = 0;
    /**
     * 战队贡献榜
     */
    public ArrayList<TopUserInfo> vUseInfo = null;

    /**
     * Both reference fields start null and writeTo skips them, so a default object hands only the
     * score, 0, to the stream.
     */
    public TeamRankData() {
        this.setTTeamInfo(tTeamInfo);
        this.setLScore(lScore);
        this.setVUseInfo(vUseInfo);
    }

    public TeamRankData(TeamData tTeamInfo, long lScore, ArrayList<TopUserInfo> vUseInfo) {
        this.setTTeamInfo(tTeamInfo);
        this.setLScore(lScore);
        this.setVUseInfo(vUseInfo);
    }


    public TeamData getTTeamInfo() {
        return tTeamInfo;
    }

    public void setTTeamInfo(TeamData tTeamInfo) {
        this.tTeamInfo = tTeamInfo;
    }


    public long getLScore() {
        return lScore;
    }


    public void setLScore(long lScore) {
        this.lScore = lScore;
    }


    public ArrayList<TopUserInfo> getVUseInfo() {
        return vUseInfo;
    }


    public void setVUseInfo(ArrayList<TopUserInfo> vUseInfo) {
        this.vUseInfo = vUseInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        TeamRankData other = (TeamRankData) obj;

        // Relies on JceUtil to compare the nested TeamData and the list; hashCode uses the same
        // three fields, so a new field must go into both.
        return (
                JceUtil.a(this.tTeamInfo, other.tTeamInfo)
                        && JceUtil.a(this.lScore, other.lScore)
                        && JceUtil.a(this.vUseInfo, other.vUseInfo)
        );
    }


    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(tTeamInfo),
                JceUtil.a(lScore),
                JceUtil.a(vUseInfo)
        });
    }


    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }


    @Override
    public void writeTo(JceOutputStream jos) {
        // lScore is always handed over at number 1; a null team or list is left out, so the
        // numbers written can have gaps.
        if (tTeamInfo != null)
            jos.a(tTeamInfo, 0);
        jos.a(lScore, 1);
        if (vUseInfo != null)
            jos.a(vUseInfo, 2);
    }


    @Override
    public void readFrom(JceInputStream jis) {
        // Built once as an empty TeamData and passed with number 0 on every read by any
        // TeamRankData; only this method creates it.
        if (cache_tTeamInfo == null) {
            cache_tTeamInfo = new TeamData();
        }
        this.setTTeamInfo((TeamData) jis.b(cache_tTeamInfo, 0, false));
        this.setLScore(jis.a(lScore, 1, false));
        // Same pattern for the list: a static list holding one empty TopUserInfo, created on the
        // first read and reused afterwards.
        if (cache_vUseInfo == null) {
            cache_vUseInfo = new ArrayList<TopUserInfo>();
            TopUserInfo v = new TopUserInfo();
            cache_vUseInfo.add(v);
        }
        this.setVUseInfo((ArrayList<TopUserInfo>) jis.a(cache_vUseInfo, 2, false));
    }


    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer disp = new JceDisplayer(sb, level);
        disp.a(this.tTeamInfo, "tTeamInfo");
        disp.a(this.lScore, "lScore");
        disp.a(this.vUseInfo, "vUseInfo");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels carry the Jce bytes from writeTo, so createFromParcel must go through readFrom
        // to rebuild the team and list.
        JceOutputStream _jos = new JceOutputStream();
        this.writeTo(_jos);

        dest.writeByteArray(_jos.b());
    }


    public static final Creator<TeamRankData> CREATOR = new Creator<TeamRankData>() {

        public TeamRankData createFromParcel(Parcel _p) {
            byte[] _b = _p.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.a(_b);
            TeamRankData _result = new TeamRankData();
            _result.readFrom(_jis);
            return _result;
        }

        public TeamRankData[] newArray(int size) {
            return new TeamRankData[size];
        }
    };

    static TeamData cache_tTeamInfo;
    static ArrayList<TopUserInfo> cache_vUseInfo;

    public String className() {
        return "Nimo.TeamRankData";
    }


    public String fullClassName() {
        return "com.calnorel.wup.activityhelpservant.TeamRankData";
    }

}
