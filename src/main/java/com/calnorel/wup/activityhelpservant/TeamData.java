/*
 * Holds one team's id, logo URL, name and member list as a JceStruct that can also be passed in an
 * Android Parcel. Parcel transport reuses the Jce form: writeToParcel runs writeTo into a
 * JceOutputStream and stores the array taken from that stream, and CREATOR loads that array into a
 * JceInputStream and calls readFrom on a new instance. writeTo and readFrom link each field to the
 * same number, 0 to 3, so they must change together.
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

/**
 * 战队信息
 */
public class TeamData extends JceStruct implements Parcelable, Cloneable {

    /**
     * 战队ID
     */
    public int lTid = 0;
    /**
     * 战队图标
     */
    public String sLogoUrl = "";
    /**
     * 战队名
     */
    public String sName = "";
    /**
     * 战队成员
     */
    public ArrayList<TeamMemberInfo> vMembers = null;

    /**
     * Passes each initial value back through its setter, so a new object has id 0, empty logo and
     * name strings and a null member list, which writeTo leaves out.
     */
    public TeamData() {
        this.setLTid(0);
        this.setSLogoUrl(sLogoUrl);
        this.setSName(sName);
        this.setVMembers(vMembers);
    }

    public TeamData(int lTid, String sLogoUrl, String sName, ArrayList<TeamMemberInfo> vMembers) {
        this.setLTid(lTid);
        this.setSLogoUrl(sLogoUrl);
        this.setSName(sName);
        this.setVMembers(vMembers);
    }


    public int getLTid() {
        return lTid;
    }


    public void setLTid(int lTid) {
        this.lTid = lTid;
    }


    public String getSLogoUrl() {
        return sLogoUrl;
    }


    public void setSLogoUrl(String sLogoUrl) {
        this.sLogoUrl = sLogoUrl;
    }


    public String getSName() {
        return sName;
    }


    public void setSName(String sName) {
        this.sName = sName;
    }


    public ArrayList<TeamMemberInfo> getVMembers() {
        return vMembers;
    }


    public void setVMembers(ArrayList<TeamMemberInfo> vMembers) {
        this.vMembers = vMembers;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        TeamData other = (TeamData) obj;

        // Compares all four fields through JceUtil after the getClass check, so a subclass
        // instance never equals a TeamData; hashCode uses the same four fields, and a field added
        // to one must be added to the other.
        return (
                JceUtil.a(this.lTid, other.lTid)
                        && JceUtil.a(this.sLogoUrl, other.sLogoUrl)
                        && JceUtil.a(this.sName, other.sName)
                        && JceUtil.a(this.vMembers, other.vMembers)
        );
    }


    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(lTid),
                JceUtil.a(sLogoUrl),
                JceUtil.a(sName),
                JceUtil.a(vMembers)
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
        // The int id is always handed to the stream; a null logo, name or member list is skipped,
        // so nothing for that number reaches the stream.
        jos.a(lTid, 0);
        if (sLogoUrl != null)
            jos.c(sLogoUrl, 1);
        if (sName != null)
            jos.c(sName, 2);
        if (vMembers != null)
            jos.a(vMembers, 3);
    }


    @Override
    public void readFrom(JceInputStream jis) {
        this.setLTid(jis.a(lTid, 0, false));
        this.setSLogoUrl(jis.a(1, false));
        this.setSName(jis.a(2, false));
        // Built once, on the first readFrom of any TeamData, as a static list holding one empty
        // TeamMemberInfo; every later read reuses it, and only this method fills it.
        if (cache_vMembers == null) {
            cache_vMembers = new ArrayList<TeamMemberInfo>();
            TeamMemberInfo v = new TeamMemberInfo();
            cache_vMembers.add(v);
        }
        this.setVMembers((ArrayList<TeamMemberInfo>) jis.a(cache_vMembers, 3, false));
    }


    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer disp = new JceDisplayer(sb, level);
        disp.a(this.lTid, "lTid");
        disp.a(this.sLogoUrl, "sLogoUrl");
        disp.a(this.sName, "sName");
        disp.a(this.vMembers, "vMembers");

    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels carry the Jce bytes from writeTo rather than field-by-field writes, so
        // createFromParcel must rebuild through readFrom.
        JceOutputStream _jos = new JceOutputStream();
        this.writeTo(_jos);

        dest.writeByteArray(_jos.b());
    }


    public static final Creator<TeamData> CREATOR = new Creator<TeamData>() {

        public TeamData createFromParcel(Parcel _p) {
            // Reads the array written by writeToParcel and fills a default-constructed TeamData
            // from it with readFrom.
            byte[] _b = _p.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.a(_b);
            TeamData _result = new TeamData();
            _result.readFrom(_jis);
            return _result;
        }

        public TeamData[] newArray(int size) {
            return new TeamData[size];
        }
    };

    static ArrayList<TeamMemberInfo> cache_vMembers;

    public String className() {
        return "Nimo.TeamData";
    }

    public String fullClassName() {
        return "com.calnorel.wup.activityhelpservant.TeamData";
    }



}
