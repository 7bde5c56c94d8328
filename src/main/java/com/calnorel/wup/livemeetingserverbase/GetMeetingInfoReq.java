/*
 * Carries a request for a room's meeting information: the requesting user and the anchor's uid.
 * writeTo passes the user as field 0, but only when it is not null, and always passes the uid as
 * field 1. readFrom reads both back in that order, using a shared static UserId for field 0. For
 * Parcels, writeToParcel stores the writeTo output as one byte array, and CREATOR reads that array
 * and calls readFrom on a default-constructed object.
 */
package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

/**
 * 获取房间的连麦信息
 */
public class GetMeetingInfoReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Accepts only parcels produced by writeToParcel, because it reads exactly one byte array.
     */
    public static final Parcelable.Creator<GetMeetingInfoReq> CREATOR = new Parcelable.Creator<GetMeetingInfoReq>() {
        @Override
        public GetMeetingInfoReq[] newArray(int size) {
            return new GetMeetingInfoReq[size];
        }

        @Override
        public GetMeetingInfoReq createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(bytes);
            GetMeetingInfoReq obj = new GetMeetingInfoReq();
            obj.readFrom(is);
            return obj;
        }
    };

    /**
     * Static and shared by every instance; created on the first readFrom and then handed to every
     * read of field 0.
     */
    static UserId cache_tUser;
    public UserId tUser;    // user信息
    public long lAnchorUID; // 主播uid

    /**
     * Starts with a null user and uid 0, assigned again through the setters.
     */
    public GetMeetingInfoReq() {
        this.tUser = null;
        this.lAnchorUID = 0;
        setTUser(this.tUser);
        setLAnchorUID(this.lAnchorUID);
    }

    /**
     * Stores the arguments as given; a null user is allowed and is left out by writeTo.
     */
    public GetMeetingInfoReq(UserId tUser, long lAnchorUID) {
        this.tUser = null;
        this.lAnchorUID = 0;
        setTUser(tUser);
        setLAnchorUID(lAnchorUID);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLAnchorUID() {
        return this.lAnchorUID;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetMeetingInfoReq that = (GetMeetingInfoReq) o;
        // Requires the same exact class, and both user and uid must match through JceUtil.a.
        if (JceUtil.a(this.tUser, that.tUser) && JceUtil.a(this.lAnchorUID, that.lAnchorUID)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Same two fields as equals, in order; the result is 961 + 31 * (user hash) + (uid hash),
        // per Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.lAnchorUID)});
    }

    /**
     * Yields null when the superclass clone throws CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * A null user is skipped, so the output may hold only field 1.
     */
    public void writeTo(JceOutputStream oStream) {
        UserId userId = this.tUser;
        if (userId != null) {
            oStream.a(userId, 0);
        }
        oStream.a(this.lAnchorUID, 1);
    }

    /**
     * Field numbers and order match writeTo: user as 0, then uid as 1.
     */
    public void readFrom(JceInputStream iStream) {
        // Lazily creates the shared template; it is not per instance.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) iStream.b(cache_tUser, 0, false));
        setLAnchorUID(iStream.a(this.lAnchorUID, 1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer dis = new JceDisplayer(sb, level);
        dis.a(this.tUser, "tUser");
        dis.a(this.lAnchorUID, "lAnchorUID");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }

    public String className() {
        return "Nimo.GetMeetingInfoReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.GetMeetingInfoReq";
    }
}
