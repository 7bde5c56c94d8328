/*
 * Holds one waiting-seat entry made of a user ID, a nickname, an avatar string and a nested
 * MeetingUserInfo, and moves it between the Jce stream and Android parcels. writeTo and readFrom
 * pair each field with the same number, 0 to 3. writeToParcel and CREATOR wrap those two calls
 * around a byte array, so a parcel round trip uses the same encoding. Every instance's readFrom
 * shares one static MeetingUserInfo, created on first use, for field 3.
 */
package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MeetingWaitSeat extends JceStruct implements Parcelable, Cloneable {
    public long lUID = 0;
    public String sNickname = "";
    public String sAvatar = "";
    public MeetingUserInfo tUserInfo = null;

    /**
     * Routes the field initializers through the setters, so a new seat has ID 0, empty strings and
     * null info; CREATOR builds seats this way before readFrom fills them.
     */
    public MeetingWaitSeat() {
        this.setLUID(this.lUID);
        this.setSNickname(this.sNickname);
        this.setSAvatar(this.sAvatar);
        this.setTUserInfo(this.tUserInfo);
    }

    public MeetingWaitSeat(long lUID, String sNickname, String sAvatar, MeetingUserInfo tUserInfo) {
        this.setLUID(lUID);
        this.setSNickname(sNickname);
        this.setSAvatar(sAvatar);
        this.setTUserInfo(tUserInfo);
    }

    public long getLUID() {
        return this.lUID;
    }
    public void setLUID(long lUID) {
        this.lUID = lUID;
    }
    public String getSNickname() {
        return this.sNickname;
    }
    public void setSNickname(String sNickname) {
        this.sNickname = sNickname;
    }
    public String getSAvatar() {
        return this.sAvatar;
    }
    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }
    public MeetingUserInfo getTUserInfo() {
        return this.tUserInfo;
    }
    public void setTUserInfo(MeetingUserInfo tUserInfo) {
        this.tUserInfo = tUserInfo;
    }

    /**
     * Equal only to another object of exactly this class (the getClass check rejects subclasses)
     * whose four fields all match pairwise through JceUtil.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        MeetingWaitSeat seat = (MeetingWaitSeat) other;
        return JceUtil.a(this.lUID, seat.lUID)
                && JceUtil.a(this.sNickname, seat.sNickname)
                && JceUtil.a(this.sAvatar, seat.sAvatar)
                && JceUtil.a(this.tUserInfo, seat.tUserInfo);
    }
    /**
     * Covers the same four fields that equals compares, so equal seats produce equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.a(this.lUID),
            JceUtil.a(this.sNickname),
            JceUtil.a(this.sAvatar),
            JceUtil.a(this.tUserInfo)
        });
    }
    /**
     * Returns whatever super.clone yields, or null if it throws CloneNotSupportedException, so
     * callers may get null back.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            return copy;
        }
    }

    public void writeTo(JceOutputStream stream) {
        stream.a(this.lUID, 0);
        // Null strings and a null nested object are skipped rather than passed on, so those
        // numbers are absent from the output; only lUID is always written.
        if(this.sNickname != null) {
            stream.c(this.sNickname, 1);
        }

        if(this.sAvatar != null) {
            stream.c(this.sAvatar, 2);
        }

        if(this.tUserInfo != null) {
            stream.a(this.tUserInfo, 3);
        }

    }

    public void readFrom(JceInputStream stream) {
        // Each call uses the same number as writeTo; changing one side alone breaks the round
        // trip.
        this.setLUID(stream.a(this.lUID, 0, false));
        this.setSNickname(stream.a(1, false));
        this.setSAvatar(stream.a(2, false));
        // Created once on the first read; every later readFrom, from any seat, passes this same
        // instance for field 3.
        if(cache_tUserInfo == null) {
            cache_tUserInfo = new MeetingUserInfo();
        }

        this.setTUserInfo((MeetingUserInfo)stream.b(cache_tUserInfo, 3, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.lUID, "lUID");
        displayer.a(this.sNickname, "sNickname");
        displayer.a(this.sAvatar, "sAvatar");
        displayer.a(this.tUserInfo, "tUserInfo");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a fresh stream and hands the parcel one byte array, which
     * CREATOR reads back with createByteArray; flags are ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public String className() {
        return "Nimo.MeetingWaitSeat";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.MeetingWaitSeat";
    }

    static MeetingUserInfo cache_tUserInfo;

    public static final Creator<MeetingWaitSeat> CREATOR = new Creator() {
        public Object[] newArray(int size) {
            return this.newSeatArray(size);
        }

        public Object createFromParcel(Parcel parcel) {
            return this.createSeatFromParcel(parcel);
        }

        // Mirrors writeToParcel: takes the byte array, loads it into a new input stream and fills
        // a default-built seat through readFrom.
        public MeetingWaitSeat createSeatFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            MeetingWaitSeat seat = new MeetingWaitSeat();
            seat.readFrom(stream);
            return seat;
        }

        public MeetingWaitSeat[] newSeatArray(int size) {
            return new MeetingWaitSeat[size];
        }

    };


}
