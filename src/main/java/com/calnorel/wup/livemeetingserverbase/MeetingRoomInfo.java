/*
 * Groups room-wide status values with an optional nested theme struct and serialises them under
 * tags 0 to 3. writeTo writes the theme as a nested struct only when it is non-null. readFrom
 * decodes the theme using a static MeetingThemeInfo instance that is created on first use and then
 * shared by every later read. The Parcel methods reuse writeTo and readFrom through one byte
 * array, and equals, hashCode and display cover the same four fields.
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

public class MeetingRoomInfo extends JceStruct implements Parcelable, Cloneable {

    public int iAllMicStatus = 0;

    public int iAllSeatStatus = 0;

    /**
     * Null by default; while the theme is null, writeTo omits tag 2, and equals and hashCode
     * receive the null reference as is.
     */
    public MeetingThemeInfo tTheme = null;

    public int iEntertainStatus = 0;

    /**
     * Runs the initializer values, including the null theme, through the setters; unparcel builds
     * this default instance before readFrom.
     */
    public MeetingRoomInfo() {
        setIAllMicStatus(iAllMicStatus);
        setIAllSeatStatus(iAllSeatStatus);
        setTTheme(tTheme);
        setIEntertainStatus(iEntertainStatus);
    }

    public MeetingRoomInfo(int iAllMicStatus, int iAllSeatStatus, MeetingThemeInfo tTheme, int iEntertainStatus) {
        setIAllMicStatus(iAllMicStatus);
        setIAllSeatStatus(iAllSeatStatus);
        setTTheme(tTheme);
        setIEntertainStatus(iEntertainStatus);
    }

    public int getIAllMicStatus() {
        return this.iAllMicStatus;
    }

    public void setIAllMicStatus(int iAllMicStatus) {
        this.iAllMicStatus = iAllMicStatus;
    }

    public int getIAllSeatStatus() {
        return this.iAllSeatStatus;
    }

    public void setIAllSeatStatus(int iAllSeatStatus) {
        this.iAllSeatStatus = iAllSeatStatus;
    }

    public MeetingThemeInfo getTTheme() {
        return this.tTheme;
    }

    public void setTTheme(MeetingThemeInfo tTheme) {
        this.tTheme = tTheme;
    }

    public int getIEntertainStatus() {
        return this.iEntertainStatus;
    }

    public void setIEntertainStatus(int iEntertainStatus) {
        this.iEntertainStatus = iEntertainStatus;
    }

    /**
     * Matches only the exact runtime class, then compares the two status ints, the theme reference
     * and the entertain status in declaration order.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            com.calnorel.wup.livemeetingserverbase.MeetingRoomInfo other = (com.calnorel.wup.livemeetingserverbase.MeetingRoomInfo)o;
            return !JceUtil.a(this.iAllMicStatus, other.iAllMicStatus)?false:(!JceUtil.a(this.iAllSeatStatus, other.iAllSeatStatus)?false:(!JceUtil.a(this.tTheme, other.tTheme)?false:JceUtil.a(this.iEntertainStatus, other.iEntertainStatus)));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // One int per field, the theme included, combined with Arrays.hashCode in the same order
        // that equals uses.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iAllMicStatus), JceUtil.a(this.iAllSeatStatus), JceUtil.a(this.tTheme), JceUtil.a(this.iEntertainStatus)});
    }

    /**
     * Returns null if the superclass clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    /**
     * The three ints are always written, at tags 0, 1 and 3; tag 2 is written only for a non-null
     * theme, so the written tags skip 2 when the theme is absent.
     */
    public void writeTo(JceOutputStream stream) {
        stream.a(this.iAllMicStatus, 0);
        stream.a(this.iAllSeatStatus, 1);
        if(this.tTheme != null) {
            stream.a(this.tTheme, 2);
        }

        stream.a(this.iEntertainStatus, 3);
    }

    public void readFrom(JceInputStream stream) {
        this.setIAllMicStatus(stream.a(this.iAllMicStatus, 0, false));
        this.setIAllSeatStatus(stream.a(this.iAllSeatStatus, 1, false));
        // The shared instance is created on the first readFrom call and then reused by every later
        // call on any MeetingRoomInfo, rather than being made per read.
        if(cache_tTheme == null) {
            cache_tTheme = new MeetingThemeInfo();
        }

        // The stream result for tag 2 is cast to MeetingThemeInfo and stored through the setter,
        // replacing any theme already held.
        this.setTTheme((MeetingThemeInfo)stream.b(cache_tTheme, 2, false));
        this.setIEntertainStatus(stream.a(this.iEntertainStatus, 3, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.a(this.iAllMicStatus, "iAllMicStatus");
        displayer.a(this.iAllSeatStatus, "iAllSeatStatus");
        displayer.a(this.tTheme, "tTheme");
        displayer.a(this.iEntertainStatus, "iEntertainStatus");
    }

    // Prototype instance passed to the input stream when reading the nested theme struct
    static MeetingThemeInfo cache_tTheme;

    public static final Creator<com.calnorel.wup.livemeetingserverbase.MeetingRoomInfo> CREATOR = new Creator() {
        public com.calnorel.wup.livemeetingserverbase.MeetingRoomInfo[] newArray(int size) {
            return this.newTypedArray(size);
        }

        public com.calnorel.wup.livemeetingserverbase.MeetingRoomInfo createFromParcel(Parcel parcel) {
            return this.unparcel(parcel);
        }

        // Feeds the parcel's byte array to a new stream and reads it into a default instance,
        // using the same readFrom path as any stream read.
        public com.calnorel.wup.livemeetingserverbase.MeetingRoomInfo unparcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            com.calnorel.wup.livemeetingserverbase.MeetingRoomInfo info = new com.calnorel.wup.livemeetingserverbase.MeetingRoomInfo();
            info.readFrom(stream);
            return info;
        }

        public com.calnorel.wup.livemeetingserverbase.MeetingRoomInfo[] newTypedArray(int size) {
            return new com.calnorel.wup.livemeetingserverbase.MeetingRoomInfo[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the nested theme travels inside the same byte array through writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.MeetingRoomInfo";
    }

    public String className() {
        return "Nimo.MeetingRoomInfo";
    }
}
