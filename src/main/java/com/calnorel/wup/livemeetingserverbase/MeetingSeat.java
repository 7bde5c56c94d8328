/*
 * Holds one seat's state and converts it to and from JceStruct streams and Android Parcels. That
 * state is a user id, a position, two status codes, four strings and an optional nested
 * MeetingUserInfo. writeTo and readFrom handle each field under a fixed number from 0 to 8. The
 * parcel form is that whole encoding stored as one byte array, which the nested creator decodes
 * again through readFrom. equals, hashCode and display all cover the same nine fields, and
 * readFrom depends on one static MeetingUserInfo shared by every seat.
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

public class MeetingSeat extends JceStruct implements Parcelable, Cloneable {
    /**
     * Android finds this field by the name CREATOR when it rebuilds seats from a Parcel, so it has
     * to stay public and static with this element type.
     */
    public static final Creator<MeetingSeat> CREATOR = new MeetingSeatCreator();
    public long lUID = 0;
    public int iIndex = 0;
    public int iSeatStatus = 0;
    public int iMicStatus = 0;
    public String sNickname = "";
    public String sAvatar = "";
    public String sApplyID = "";
    public String sAvatarBox = "";
    /**
     * Unlike the string fields, which start as "", this starts as null, and writeTo leaves out
     * number 8 while it stays null.
     */
    public MeetingUserInfo tUserInfo = null;

    static class MeetingSeatCreator implements Creator<MeetingSeat> {
        MeetingSeatCreator() {
        }

        /**
         * Reads back the single byte array that writeToParcel wrote and passes it to a new
         * JceInputStream. readFrom then decodes a fresh seat from that stream. The parcel must be
         * positioned at that array, or the bytes will not line up.
         */
        public MeetingSeat readMeetingSeatFromParcel(Parcel source) {
            byte[] mByte = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(mByte);
            MeetingSeat mReturn = new MeetingSeat();
            mReturn.readFrom(jceInputStream);
            return mReturn;
        }

        public MeetingSeat[] newMeetingSeatArray(int size) {
            return new MeetingSeat[size];
        }

        public MeetingSeat createFromParcel(Parcel source) {
            return readMeetingSeatFromParcel(source);
        }

        /**
         * Allocates an empty array of the requested size for Parcelable array handling; every slot
         * starts as null.
         */
        public MeetingSeat[] newArray(int size) {
            return newMeetingSeatArray(size);
        }
    }

    /**
     * Stores every argument as given through its setter, with no checks. Null strings are
     * accepted, and writeTo then omits them.
     */
    public MeetingSeat(long lUID, int iIndex, int iSeatStatus, int iMicStatus, String sNickname, String sAvatar, String sApplyID, String sAvatarBox, MeetingUserInfo tUserInfo) {
        setLUID(lUID);
        setIIndex(iIndex);
        setISeatStatus(iSeatStatus);
        setIMicStatus(iMicStatus);
        setSNickname(sNickname);
        setSAvatar(sAvatar);
        setSApplyID(sApplyID);
        setSAvatarBox(sAvatarBox);
        setTUserInfo(tUserInfo);
    }

    public long getLUID() {
        return this.lUID;
    }

    public void setLUID(long lUID) {
        this.lUID = lUID;
    }

    public int getIIndex() {
        return this.iIndex;
    }

    public void setIIndex(int iIndex) {
        this.iIndex = iIndex;
    }

    public int getISeatStatus() {
        return this.iSeatStatus;
    }

    public void setISeatStatus(int iSeatStatus) {
        this.iSeatStatus = iSeatStatus;
    }

    public int getIMicStatus() {
        return this.iMicStatus;
    }

    public void setIMicStatus(int iMicStatus) {
        this.iMicStatus = iMicStatus;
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

    public String getSApplyID() {
        return this.sApplyID;
    }

    public void setSApplyID(String sApplyID) {
        this.sApplyID = sApplyID;
    }

    public String getSAvatarBox() {
        return this.sAvatarBox;
    }

    public void setSAvatarBox(String sAvatarBox) {
        this.sAvatarBox = sAvatarBox;
    }

    public MeetingUserInfo getTUserInfo() {
        return this.tUserInfo;
    }

    public void setTUserInfo(MeetingUserInfo tUserInfo) {
        this.tUserInfo = tUserInfo;
    }

    /**
     * Each setter gets the field's current initializer value, so a new seat keeps 0 for numbers,
     * "" for strings and null for tUserInfo. The creator relies on this when it decodes into a
     * blank seat.
     */
    public MeetingSeat() {
        setLUID(this.lUID);
        setIIndex(this.iIndex);
        setISeatStatus(this.iSeatStatus);
        setIMicStatus(this.iMicStatus);
        setSNickname(this.sNickname);
        setSAvatar(this.sAvatar);
        setSApplyID(this.sApplyID);
        setSAvatarBox(this.sAvatarBox);
        setTUserInfo(this.tUserInfo);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain MeetingSeat.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MeetingSeat meetingSeat = (MeetingSeat) o;
        // All nine fields take part, including the nested tUserInfo. A field added to writeTo
        // should be added here and in hashCode too.
        if (JceUtil.a(this.lUID, meetingSeat.lUID) && JceUtil.a(this.iIndex, meetingSeat.iIndex) && JceUtil.a(this.iSeatStatus, meetingSeat.iSeatStatus) && JceUtil.a(this.iMicStatus, meetingSeat.iMicStatus) && JceUtil.a(this.sNickname, meetingSeat.sNickname) && JceUtil.a(this.sAvatar, meetingSeat.sAvatar) && JceUtil.a(this.sApplyID, meetingSeat.sApplyID) && JceUtil.a(this.sAvatarBox, meetingSeat.sAvatarBox) && JceUtil.a(this.tUserInfo, meetingSeat.tUserInfo)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode combines one int per field, in the same order and over the same nine
        // fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.a(this.lUID), JceUtil.a(this.iIndex), JceUtil.a(this.iSeatStatus), JceUtil.a(this.iMicStatus), JceUtil.a(this.sNickname), JceUtil.a(this.sAvatar), JceUtil.a(this.sApplyID), JceUtil.a(this.sAvatarBox), JceUtil.a(this.tUserInfo)});
    }

    public Object clone() {
        Object oReturn = null;
        try {
            oReturn = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return oReturn;
    }

    /**
     * Returns a short dotted name, while fullClassName gives the Java package path of this class.
     */
    public String className() {
        return "Nimo.MeetingSeat";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.MeetingSeat";
    }

    /**
     * Static, so one value is shared by every MeetingSeat rather than held per seat.
     */
    static MeetingUserInfo cache_tUserInfo = null;

    /**
     * The four numeric fields are always written. Each string and tUserInfo is written only when
     * it is non-null, so numbers 4 to 8 can be missing from the output. The number given to each
     * field must match the one readFrom uses for it.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.lUID, 0);
        _os.a(this.iIndex, 1);
        _os.a(this.iSeatStatus, 2);
        _os.a(this.iMicStatus, 3);
        if (this.sNickname != null) {
            _os.c(this.sNickname, 4);
        }
        if (this.sAvatar != null) {
            _os.c(this.sAvatar, 5);
        }
        if (this.sApplyID != null) {
            _os.c(this.sApplyID, 6);
        }
        if (this.sAvatarBox != null) {
            _os.c(this.sAvatarBox, 7);
        }
        if (this.tUserInfo != null) {
            _os.a(this.tUserInfo, 8);
        }
    }

    /**
     * Uses the same numbers as writeTo. Numeric reads also receive the field's current value,
     * while string reads receive only the number.
     */
    public void readFrom(JceInputStream _is) {
        setLUID(_is.a(this.lUID, 0, false));
        setIIndex(_is.a(this.iIndex, 1, false));
        setISeatStatus(_is.a(this.iSeatStatus, 2, false));
        setIMicStatus(_is.a(this.iMicStatus, 3, false));
        setSNickname(_is.a(4, false));
        setSAvatar(_is.a(5, false));
        setSApplyID(_is.a(6, false));
        setSAvatarBox(_is.a(7, false));
        // Created on the first call to readFrom and reused by every later call on any seat. It is
        // handed to the stream together with number 8.
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new MeetingUserInfo();
        }
        setTUserInfo((MeetingUserInfo) _is.b(cache_tUserInfo, 8, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(this.lUID, "lUID");
        _ds.a(this.iIndex, "iIndex");
        _ds.a(this.iSeatStatus, "iSeatStatus");
        _ds.a(this.iMicStatus, "iMicStatus");
        _ds.a(this.sNickname, "sNickname");
        _ds.a(this.sAvatar, "sAvatar");
        _ds.a(this.sApplyID, "sApplyID");
        _ds.a(this.sAvatarBox, "sAvatarBox");
        _ds.a(this.tUserInfo, "tUserInfo");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. The struct is encoded with writeTo and written as one byte array, which
     * matches what the creator reads back.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.b());
    }
}
