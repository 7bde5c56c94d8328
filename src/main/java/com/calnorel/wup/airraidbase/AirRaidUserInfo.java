/*
 * Holds one user's air-raid profile record and converts it between the JceStruct tag stream
 * (writeTo, readFrom), an Android Parcel, and a text dump (display). Parceling reuses the tag
 * stream: writeToParcel writes the stream's bytes as one byte array, and CREATOR decodes that
 * array into a new default instance through readFrom. AirRaidEvent holds this type twice and
 * passes it to its own stream as a nested struct at tags 2 and 3.
 */
package com.calnorel.wup.airraidbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * This type has no nested structs, so unlike AirRaidEvent its readFrom needs no static prototypes.
 */
public class AirRaidUserInfo extends JceStruct implements Parcelable, Cloneable {
    public long lUID;
    public long lRoomID;
    public String sNickName;
    public String sAvatar;
    public int iAttendee;
    public int iGameID;
    public String sGame;
    public int iLiveStatus;
    public int iAirRaidStatus;
    public String sScreenshot;

    /**
     * All four strings start empty rather than null, so a default instance reaches writeTo with
     * every tag from 0 through 9 passed.
     */
    public AirRaidUserInfo() {
        this.lUID = 0;
        this.lRoomID = 0;
        this.sNickName = "";
        this.sAvatar = "";
        this.iAttendee = 0;
        this.iGameID = 0;
        this.sGame = "";
        this.iLiveStatus = 0;
        this.iAirRaidStatus = 0;
        this.sScreenshot = "";
    }

    /**
     * Stores the arguments unchecked. A null string here makes writeTo skip that string's tag.
     */
    public AirRaidUserInfo(long lUID, long lRoomID, String sNickName, String sAvatar, int iAttendee, int iGameID, String sGame, int iLiveStatus, int iAirRaidStatus, String sScreenshot) {
        this.lUID = lUID;
        this.lRoomID = lRoomID;
        this.sNickName = sNickName;
        this.sAvatar = sAvatar;
        this.iAttendee = iAttendee;
        this.iGameID = iGameID;
        this.sGame = sGame;
        this.iLiveStatus = iLiveStatus;
        this.iAirRaidStatus = iAirRaidStatus;
        this.sScreenshot = sScreenshot;
    }

    public long getLUID() {
        return lUID;
    }

    public void setLUID(long lUID) {
        this.lUID = lUID;
    }

    public long getLRoomID() {
        return lRoomID;
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public String getSNickName() {
        return sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public String getSAvatar() {
        return sAvatar;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    public int getIAttendee() {
        return iAttendee;
    }

    public void setIAttendee(int iAttendee) {
        this.iAttendee = iAttendee;
    }

    public int getIGameID() {
        return iGameID;
    }

    public void setIGameID(int iGameID) {
        this.iGameID = iGameID;
    }

    public String getSGame() {
        return sGame;
    }

    public void setSGame(String sGame) {
        this.sGame = sGame;
    }

    public int getILiveStatus() {
        return iLiveStatus;
    }

    public void setILiveStatus(int iLiveStatus) {
        this.iLiveStatus = iLiveStatus;
    }

    public int getIAirRaidStatus() {
        return iAirRaidStatus;
    }

    public void setIAirRaidStatus(int iAirRaidStatus) {
        this.iAirRaidStatus = iAirRaidStatus;
    }

    public String getSScreenshot() {
        return sScreenshot;
    }

    public void setSScreenshot(String sScreenshot) {
        this.sScreenshot = sScreenshot;
    }

    /**
     * Returns a dotted type name that differs from the Java package path. fullClassName returns
     * the Java class name.
     */
    public String className() {
        return "Nimo.AirRaidUserInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.airraidbase.AirRaidUserInfo";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares with getClass, so an instance of a subclass never equals a plain
        // AirRaidUserInfo.
        if (o == null || getClass() != o.getClass()) return false;
        AirRaidUserInfo that = (AirRaidUserInfo) o;
        // All ten fields take part, in the same order hashCode uses.
        return JceUtil.a(lUID, that.lUID) && JceUtil.a(lRoomID, that.lRoomID) && JceUtil.a(sNickName, that.sNickName) && JceUtil.a(sAvatar, that.sAvatar) && JceUtil.a(iAttendee, that.iAttendee) && JceUtil.a(iGameID, that.iGameID) && JceUtil.a(sGame, that.sGame) && JceUtil.a(iLiveStatus, that.iLiveStatus) && JceUtil.a(iAirRaidStatus, that.iAirRaidStatus) && JceUtil.a(sScreenshot, that.sScreenshot);
    }

    @Override
    public int hashCode() {
        // Per-field hashes are combined by Arrays.hashCode in declaration order. A field added to
        // equals must be added here as well, or equal objects could hash differently.
        int hash[] = {JceUtil.a(lUID), JceUtil.a(lRoomID), JceUtil.a(sNickName), JceUtil.a(sAvatar), JceUtil.a(iAttendee), JceUtil.a(iGameID), JceUtil.a(sGame), JceUtil.a(iLiveStatus), JceUtil.a(iAirRaidStatus), JceUtil.a(sScreenshot)};
        return java.util.Arrays.hashCode(hash);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // ignored: returns null
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags 0 to 9 follow field order and are the same numbers readFrom uses, so the two lists
        // must change together.
        jceOutputStream.a(lUID, 0);
        jceOutputStream.a(lRoomID, 1);
        // Null strings are left out of the stream. Numeric fields are always passed, even when
        // they are zero.
        if (null != sNickName) {
            jceOutputStream.c(sNickName, 2);
        }
        if (null != sAvatar) {
            jceOutputStream.c(sAvatar, 3);
        }
        jceOutputStream.a(iAttendee, 4);
        jceOutputStream.a(iGameID, 5);
        if (null != sGame) {
            jceOutputStream.c(sGame, 6);
        }
        jceOutputStream.a(iLiveStatus, 7);
        jceOutputStream.a(iAirRaidStatus, 8);
        if (null != sScreenshot) {
            jceOutputStream.c(sScreenshot, 9);
        }
    }



    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The long and int fields pass their current value next to the tag, while the string reads
        // pass only the tag. Every result goes through a setter.
        setLUID(jceInputStream.a(lUID, 0, false));
        setLRoomID(jceInputStream.a(lRoomID, 1, false));
        setSNickName(jceInputStream.a(2, false));
        setSAvatar(jceInputStream.a(3, false));
        setIAttendee(jceInputStream.a(iAttendee, 4, false));
        setIGameID(jceInputStream.a(iGameID, 5, false));
        setSGame(jceInputStream.a(6, false));
        setILiveStatus(jceInputStream.a(iLiveStatus, 7, false));
        setIAirRaidStatus(jceInputStream.a(iAirRaidStatus, 8, false));
        setSScreenshot(jceInputStream.a(9, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Prints the fields in writeTo order, each labelled with its Java field name, at the
        // nesting level the caller gives.
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(lUID, "lUID");
        _ds.a(lRoomID, "lRoomID");
        _ds.a(sNickName, "sNickName");
        _ds.a(sAvatar, "sAvatar");
        _ds.a(iAttendee, "iAttendee");
        _ds.a(iGameID, "iGameID");
        _ds.a(sGame, "sGame");
        _ds.a(iLiveStatus, "iLiveStatus");
        _ds.a(iAirRaidStatus, "iAirRaidStatus");
        _ds.a(sScreenshot, "sScreenshot");
    }


    /**
     * Decodes the single byte array that writeToParcel writes, filling a new default instance
     * through readFrom.
     */
    public static final Creator<AirRaidUserInfo> CREATOR = new Creator<AirRaidUserInfo>() {
        @Override
        public AirRaidUserInfo createFromParcel(Parcel parcel) {
            return decodeParcel(parcel);
        }

        @Override
        public AirRaidUserInfo[] newArray(int size) {
            return createArray(size);
        }

        // The parcel must be positioned at that byte array, because createByteArray reads exactly
        // one array.
        public AirRaidUserInfo decodeParcel(Parcel parcel) {
            byte[] pb = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(pb);

            AirRaidUserInfo jce = new AirRaidUserInfo();

            jce.readFrom(jis);
            return jce;
        }

        public AirRaidUserInfo[] createArray(int size) {
            return new AirRaidUserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only a byte array is written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos =new JceOutputStream();
        writeTo(jos);
        // The encoded stream is written as one array, which pairs with createByteArray in
        // decodeParcel.
        parcel.writeByteArray(jos.b());
    }
}
