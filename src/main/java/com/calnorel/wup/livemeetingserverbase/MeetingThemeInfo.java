/*
 * Carries a room id, a theme id and two theme strings, and converts them to and from JceStruct
 * streams and Android Parcels. writeTo and readFrom use the numbers 0 to 3 for the same four
 * fields. The parcel form is that whole encoding stored as one byte array, which the nested
 * creator decodes again through readFrom. equals and hashCode both cover all four fields.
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

public class MeetingThemeInfo extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<MeetingThemeInfo> CREATOR = new MeetingThemeInfoCreator();
    /**
     * These fields are declared in the reverse of their numbering. lRoomID is number 0 and
     * sThemePreview is number 3, and the numbers in writeTo, not the declaration order, fix the
     * layout.
     */
    public String sThemePreview = "";
    public String sThemeURL = "";
    public int iThemeID = 0;
    public long lRoomID = 0;

    static class MeetingThemeInfoCreator implements Creator<MeetingThemeInfo> {
        MeetingThemeInfoCreator() {
        }

        /**
         * Reads back the one byte array written by writeToParcel and passes it to a new
         * JceInputStream. readFrom then decodes a fresh instance from it, so the parcel must be
         * positioned at that array.
         */
        public MeetingThemeInfo readMeetingThemeInfoFromParcel(Parcel source) {
            byte[] mByte = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(mByte);
            MeetingThemeInfo mReturn = new MeetingThemeInfo();
            mReturn.readFrom(jceInputStream);
            return mReturn;
        }

        public MeetingThemeInfo[] newMeetingThemeInfoArray(int size) {
            return new MeetingThemeInfo[size];
        }

        public MeetingThemeInfo createFromParcel(Parcel source) {
            return readMeetingThemeInfoFromParcel(source);
        }

        public MeetingThemeInfo[] newArray(int size) {
            return newMeetingThemeInfoArray(size);
        }
    }

    /**
     * Arguments follow the numbering order, room id first. Each is stored through its setter
     * without checks, and null strings are allowed.
     */
    public MeetingThemeInfo(long lRoomID, int iThemeID, String sThemeURL, String sThemePreview) {
        setLRoomID(lRoomID);
        setIThemeID(iThemeID);
        setSThemeURL(sThemeURL);
        setSThemePreview(sThemePreview);
    }

    public long getLRoomID() {
        return this.lRoomID;
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public int getIThemeID() {
        return this.iThemeID;
    }

    public void setIThemeID(int iThemeID) {
        this.iThemeID = iThemeID;
    }

    public String getSThemeURL() {
        return this.sThemeURL;
    }

    public void setSThemeURL(String sThemeURL) {
        this.sThemeURL = sThemeURL;
    }

    public String getSThemePreview() {
        return this.sThemePreview;
    }

    public void setSThemePreview(String sThemePreview) {
        this.sThemePreview = sThemePreview;
    }

    /**
     * Each setter gets the initializer value, so a new instance has 0 ids and "" strings. The
     * creator decodes into such an instance.
     */
    public MeetingThemeInfo() {
        setLRoomID(this.lRoomID);
        setIThemeID(this.iThemeID);
        setSThemeURL(this.sThemeURL);
        setSThemePreview(this.sThemePreview);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MeetingThemeInfo meetingThemeInfo = (MeetingThemeInfo) o;
        // Compares all four fields. A field added to writeTo belongs here and in hashCode as well.
        if (JceUtil.a(this.lRoomID, meetingThemeInfo.lRoomID) && JceUtil.a(this.iThemeID, meetingThemeInfo.iThemeID) && JceUtil.a(this.sThemeURL, meetingThemeInfo.sThemeURL) && JceUtil.a(this.sThemePreview, meetingThemeInfo.sThemePreview)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lRoomID), JceUtil.a(this.iThemeID), JceUtil.a(this.sThemeURL), JceUtil.a(this.sThemePreview)});
    }

    public Object clone() {
        Object oReturn = null;
        try {
            oReturn = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return oReturn;
    }

    public String className() {
        return "Nimo.MeetingThemeInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.MeetingThemeInfo";
    }

    /**
     * lRoomID and iThemeID are always written. Each string is written only when non-null, so
     * numbers 2 and 3 may be absent.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.lRoomID, 0);
        _os.a(this.iThemeID, 1);
        if (this.sThemeURL != null) {
            _os.c(this.sThemeURL, 2);
        }
        if (this.sThemePreview != null) {
            _os.c(this.sThemePreview, 3);
        }
    }

    /**
     * Reads with the same numbers writeTo used. The numeric reads also pass the field's current
     * value.
     */
    public void readFrom(JceInputStream _is) {
        setLRoomID(_is.a(this.lRoomID, 0, false));
        setIThemeID(_is.a(this.iThemeID, 1, false));
        setSThemeURL(_is.a(2, false));
        setSThemePreview(_is.a(3, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(this.lRoomID, "lRoomID");
        _ds.a(this.iThemeID, "iThemeID");
        _ds.a(this.sThemeURL, "sThemeURL");
        _ds.a(this.sThemePreview, "sThemePreview");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The full writeTo encoding goes into the parcel as one byte array, which
     * the creator reads back.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.b());
    }
}
