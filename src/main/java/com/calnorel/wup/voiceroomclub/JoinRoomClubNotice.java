/*
 * Holds a notice made of one MemberInfo and an owner uid, which writeTo and readFrom pair with the
 * numbers 0 and 1. Parceling wraps those same encoded bytes in a single byte array, and CREATOR
 * decodes them back into a default instance.
 */
package com.calnorel.wup.voiceroomclub;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 进入公会通知
 */

public class JoinRoomClubNotice extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Null unless set; writeTo leaves out field 0 while it is null.
     */
    public MemberInfo tMember = null;
    public long lOwnerUid = 0L;

    /**
     * Passes the initial values through the setters, so a default notice has no member and owner
     * uid 0.
     */
    public JoinRoomClubNotice() {
        setTMember(this.tMember);
        setLOwnerUid(this.lOwnerUid);
    }

    public JoinRoomClubNotice(MemberInfo tMember, long lOwnerUid) {
        setTMember(tMember);
        setLOwnerUid(lOwnerUid);
    }

    public MemberInfo getTMember() {
        return this.tMember;
    }
    public void setTMember(MemberInfo tMember) {
        this.tMember = tMember;
    }
    public long getLOwnerUid() {
        return this.lOwnerUid;
    }
    public void setLOwnerUid(long lOwnerUid) {
        this.lOwnerUid = lOwnerUid;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass())
            return false;
        JoinRoomClubNotice pojoset = (JoinRoomClubNotice) o;
        // The member and the uid must both match, and only when the runtime classes are identical.
        return ((JceUtil.a(this.tMember, pojoset.tMember)) && (JceUtil.a(this.lOwnerUid, pojoset.lOwnerUid)));
    }

    public int hashCode() {
        // Must cover the same two fields as equals, in the same order.
        return Arrays.hashCode(new int[] { JceUtil.a(tMember), JceUtil.a(lOwnerUid) });
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void writeTo(JceOutputStream stream) {
        // The member goes in only when present, but the uid is always written, so a default notice
        // writes the uid 0 alone.
        if (null != this.tMember)
            stream.a(this.tMember, 0);
        stream.a(this.lOwnerUid, 1);
    }

    /**
     * A single MemberInfo shared by all instances, built on the first readFrom and then kept.
     */
    static MemberInfo cache_tMember;
    public void readFrom(JceInputStream stream) {
        if (cache_tMember == null) {
            cache_tMember = new MemberInfo();
        }
        setTMember((MemberInfo) stream.b(cache_tMember, 0, false));
        // The uid is read under number 1, matching writeTo.
        setLOwnerUid(stream.a(this.lOwnerUid, 1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.tMember, "tMember");
        displayer.a(this.lOwnerUid, "lOwnerUid");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // The flags argument has no effect; the parcel holds just the encoded byte array.
        parcel.writeByteArray(stream.b());
    }

    public static final Parcelable.Creator<JoinRoomClubNotice> CREATOR = new Parcelable.Creator<JoinRoomClubNotice>() {
        // Builds a default notice and fills it by decoding the parceled bytes with readFrom.
        public JoinRoomClubNotice parseNoticeFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            JoinRoomClubNotice notice = new JoinRoomClubNotice();
            notice.readFrom(stream);
            return notice;
        }

        public JoinRoomClubNotice[] newNoticeArray(int size) {
            return new JoinRoomClubNotice[size];
        }

        public JoinRoomClubNotice createFromParcel(Parcel parcel) {
            return this.parseNoticeFromParcel(parcel);
        }

        public JoinRoomClubNotice[] newArray(int size) {
            return this.newNoticeArray(size);
        }
    };

    public String className() {
        return "Nimo.JoinRoomClubNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.JoinRoomClubNotice";
    }

}
