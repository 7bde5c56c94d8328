/*
 * Holds one team member's id, nickname, avatar URL and room id as a JceStruct that can also be
 * passed in an Android Parcel. writeTo and readFrom link the fields to numbers 0 to 3 in the same
 * order, and both Parcel paths go through them: writeToParcel stores the array taken from a
 * JceOutputStream filled by writeTo, and CREATOR runs readFrom over that array on a new instance.
 */
package com.calnorel.wup.activityhelpservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 战队成员
 */
public class TeamMemberInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * 用户id
     */
    public long lId = 0;
    /**
     * 用户昵称
     */
    public String sNick = "";
    /**
     * 用户头像
     */
    public String sAvatarUrl = "";
    /**
     * 用户房间号
     */
    public long lRoomId = 0;

    /**
     * Passes the initial values through the setters, leaving both ids at 0 and both strings empty.
     */
    public TeamMemberInfo() {
        this.setLId(0);
        this.setSNick(sNick);
        this.setSAvatarUrl(sAvatarUrl);
        this.setLRoomId(lRoomId);
    }

    public TeamMemberInfo(long lId, String sNick, String sAvatarUrl, long lRoomId) {
        this.setLId(lId);
        this.setSNick(sNick);
        this.setSAvatarUrl(sAvatarUrl);
        this.setLRoomId(lRoomId);
    }


    public long getLId() {
        return lId;
    }


    public void setLId(long lId) {
        this.lId = lId;
    }


    public String getSNick() {
        return sNick;
    }


    public void setSNick(String sNick) {
        this.sNick = sNick;
    }


    public String getSAvatarUrl() {
        return sAvatarUrl;
    }


    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }


    public long getLRoomId() {
        return lRoomId;
    }


    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        TeamMemberInfo other = (TeamMemberInfo) obj;

        // Compares every field through JceUtil once getClass has matched, so subclasses never
        // compare equal; hashCode combines the same four fields in the same order and must be kept
        // in step with this list.
        return (
                JceUtil.a(this.lId, other.lId)
                        && JceUtil.a(this.sNick, other.sNick)
                        && JceUtil.a(this.sAvatarUrl, other.sAvatarUrl)
                        && JceUtil.a(this.lRoomId, other.lRoomId)
        );
    }


    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(lId),
                JceUtil.a(sNick),
                JceUtil.a(sAvatarUrl),
                JceUtil.a(lRoomId)
        });
    }


    @Override
    public Object clone() {
        // Returns null if super.clone throws CloneNotSupportedException, since the catch leaves o
        // unset.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }


    @Override
    public void writeTo(JceOutputStream jos) {
        // Both long ids are always handed to the stream; a null nickname or avatar URL is skipped
        // rather than written.
        jos.a(lId, 0);
        if (sNick != null)
            jos.c(sNick, 1);
        if (sAvatarUrl != null)
            jos.c(sAvatarUrl, 2);
        jos.a(lRoomId, 3);
    }


    @Override
    public void readFrom(JceInputStream jis) {
        // Reads with the same numbers writeTo used; unlike TeamData there is no nested list, so no
        // static cache is needed.
        this.setLId(jis.a(lId, 0, false));
        this.setSNick(jis.a(1, false));
        this.setSAvatarUrl(jis.a(2, false));
        this.setLRoomId(jis.a(lRoomId, 3, false));
    }


    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer disp = new JceDisplayer(sb, level);
        disp.a(this.lId, "lId");
        disp.a(this.sNick, "sNick");
        disp.a(this.sAvatarUrl, "sAvatarUrl");
        disp.a(this.lRoomId, "lRoomId");

    }

    /**
     * Zero tells Android the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        this.writeTo(_jos);

        dest.writeByteArray(_jos.b());
    }


    public static final Creator<TeamMemberInfo> CREATOR = new Creator<TeamMemberInfo>() {

        // Turns the byte array from writeToParcel into a JceInputStream and fills a
        // default-constructed member from it.
        public TeamMemberInfo createFromParcel(Parcel _p) {
            byte[] _b = _p.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.a(_b);
            TeamMemberInfo _result = new TeamMemberInfo();
            _result.readFrom(_jis);
            return _result;
        }

        public TeamMemberInfo[] newArray(int size) {
            return new TeamMemberInfo[size];
        }
    };


    public String className() {
        return "Nimo.TeamMemberInfo";
    }

    /**
     * Must match this class's package and name.
     */
    public String fullClassName() {
        return "com.calnorel.wup.activityhelpservant.TeamMemberInfo";
    }

}
