/*
 * Carries a UserId, two long values and a boolean, and converts them to and from Jce streams and
 * Android Parcels. writeTo and readFrom pair each field with the same number, 0 to 3, in field
 * order, so the two methods must change together. writeToParcel stores the array taken from
 * writeTo's stream as one byte array, and CREATOR rebuilds an object by feeding that array to a
 * new stream and calling readFrom on a default instance. Every instance shares the static
 * cache_tUser, which readFrom creates on first use.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserHeartBeatReq extends JceStruct implements Parcelable, Cloneable {

    // Prototype instance handed to the stream when decoding tUser
    static UserId cache_tUser;

    /**
     * Starts as null, and while it stays null writeTo leaves out number 0 entirely.
     */
    public UserId tUser = null;

    public long lPid = 0L;

    public long lRoomId = 0L;

    public boolean bWatchVideo = false;

    /**
     * Each setter is called with the field's own initial value, so a new instance holds null, 0, 0
     * and false.
     */
    public UserHeartBeatReq() {
        setTUser(tUser);
        setLPid(lPid);
        setLRoomId(lRoomId);
        setBWatchVideo(bWatchVideo);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public boolean getBWatchVideo() {
        return this.bWatchVideo;
    }

    public void setBWatchVideo(boolean bWatchVideo) {
        this.bWatchVideo = bWatchVideo;
    }

    public UserHeartBeatReq(UserId tUser, long lPid, long lRoomId, boolean bWatchVideo) {
        setTUser(tUser);
        setLPid(lPid);
        setLRoomId(lRoomId);
        setBWatchVideo(bWatchVideo);
    }

    /**
     * Instances of subclasses never equal this class because getClass must match; all four fields
     * are compared through JceUtil.a, the same fields hashCode uses, so a new field belongs in
     * both.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (getClass() != obj.getClass())
            return false;

        UserHeartBeatReq other = (UserHeartBeatReq) obj;
        return (
                JceUtil.a(this.tUser, other.tUser) &&
                        JceUtil.a(this.lPid, other.lPid) &&
                        JceUtil.a(this.lRoomId, other.lRoomId) &&
                        JceUtil.a(this.bWatchVideo, other.bWatchVideo));
    }

    public int hashCode() {
        int[] temp = new int[]{
                JceUtil.a(this.tUser),
                JceUtil.a(this.lPid),
                JceUtil.a(this.lRoomId),
                JceUtil.a(this.bWatchVideo)};
        return Arrays.hashCode(temp);
    }

    /**
     * Returns what super.clone gives, or null if that throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream stream) {
        if (null != this.tUser) {
            stream.a(this.tUser, 0);
        }
        stream.a(this.lPid, 1);
        stream.a(this.lRoomId, 2);
        stream.a(this.bWatchVideo, 3);
    }

    public void readFrom(JceInputStream stream) {
        // Created here before the first read so the call below always has a UserId to pass.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) stream.b(cache_tUser, 0, false));
        setLPid(stream.a(this.lPid, 1, false));
        setLRoomId(stream.a(this.lRoomId, 2, false));
        setBWatchVideo(stream.a(this.bWatchVideo, 3, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.tUser, "tUser");
        displayer.a(this.lPid, "lPid");
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.bWatchVideo, "bWatchVideo");
    }


    public static final Creator<UserHeartBeatReq> CREATOR = new Creator() {

        @Override
        public UserHeartBeatReq createFromParcel(Parcel source) {
            // Reads back the single byte array that writeToParcel wrote, so the two must stay in
            // the same order.
            byte[] temp = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(temp);
            UserHeartBeatReq ret = new UserHeartBeatReq();
            ret.readFrom(is);
            return ret;
        }

        @Override
        public UserHeartBeatReq[] newArray(int size) {
            return new UserHeartBeatReq[size];
        }

    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }

    /**
     * fullClassName gives the Java class name, while className returns a separate Nimo-prefixed
     * name.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.UserHeartBeatReq";
    }

    public String className() {
        return "Nimo.UserHeartBeatReq";
    }

}
