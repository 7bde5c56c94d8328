/*
 * Holds one user's id, nickname and avatar URL, the element type of TeamRankData's contribution
 * list, as a JceStruct that can also travel in an Android Parcel. writeTo and readFrom link the
 * fields to numbers 0 to 2, and the Parcel methods carry the array taken from writeTo's output and
 * rebuild through readFrom.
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
 * 用户信息
 */
public class TopUserInfo extends JceStruct implements Parcelable, Cloneable {

    /**
     * 用户id
     */
    public long lUid = 0;
    /**
     * 用户昵称
     */
    public String sNick = "";
    /**
     * 用户头像
     */
    public String sAvatarUrl = "";

    /**
     * Passes the initial values through the setters: id 0 and two empty strings.
     */
    public TopUserInfo() {
        this.setLUid(0);
        this.setSNick(sNick);
        this.setSAvatarUrl(sAvatarUrl);
    }

    public TopUserInfo(long lUid, String sNick, String sAvatarUrl) {
        this.setLUid(lUid);
        this.setSNick(sNick);
        this.setSAvatarUrl(sAvatarUrl);
    }


    public long getLUid() {
        return lUid;
    }


    public void setLUid(long lUid) {
        this.lUid = lUid;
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

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        TopUserInfo other = (TopUserInfo) obj;

        // All three fields are compared through JceUtil after the getClass check; hashCode
        // combines the same three, so any field added must go into both.
        return (
                JceUtil.a(this.lUid, other.lUid)
                        && JceUtil.a(this.sNick, other.sNick)
                        && JceUtil.a(this.sAvatarUrl, other.sAvatarUrl)
        );
    }


    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(lUid),
                JceUtil.a(sNick),
                JceUtil.a(sAvatarUrl)
        });
    }


    @Override
    public Object clone() {
        // o is returned as null if super.clone throws CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }


    @Override
    public void writeTo(JceOutputStream jos) {
        // The id is always handed to the stream; a null nickname or avatar URL is skipped.
        jos.a(lUid, 0);
        if (sNick != null)
            jos.c(sNick, 1);
        if (sAvatarUrl != null)
            jos.c(sAvatarUrl, 2);
    }


    @Override
    public void readFrom(JceInputStream jis) {
        // Uses the same numbers as writeTo, in the same order; no cache is needed since every
        // field is an id or a string.
        this.setLUid(jis.a(lUid, 0, false));
        this.setSNick(jis.a(1, false));
        this.setSAvatarUrl(jis.a(2, false));
    }


    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer disp = new JceDisplayer(sb, level);
        disp.a(this.lUid, "lUid");
        disp.a(this.sNick, "sNick");
        disp.a(this.sAvatarUrl, "sAvatarUrl");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds a single byte array, the Jce form from writeTo.
        JceOutputStream _jos = new JceOutputStream();
        this.writeTo(_jos);

        dest.writeByteArray(_jos.b());
    }


    public static final Creator<TopUserInfo> CREATOR = new Creator<TopUserInfo>() {

        // Fills a default-constructed TopUserInfo from the byte array with readFrom.
        public TopUserInfo createFromParcel(Parcel _p) {
            byte[] _b = _p.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.a(_b);
            TopUserInfo _result = new TopUserInfo();
            _result.readFrom(_jis);
            return _result;
        }

        public TopUserInfo[] newArray(int size) {
            return new TopUserInfo[size];
        }
    };


    public String className() {
        return "Nimo.TopUserInfo";
    }


    /**
     * Must match this class's package and name.
     */
    public String fullClassName() {
        return "com.calnorel.wup.activityhelpservant.TopUserInfo";
    }

}
