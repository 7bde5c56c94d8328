/*
 * Holds one air-raid event record and moves it between three forms: the JceStruct tag stream
 * through writeTo and readFrom, an Android Parcel, and a text dump through display. Parceling goes
 * through the tag stream. writeToParcel runs writeTo into a fresh JceOutputStream and writes the
 * resulting bytes as one byte array. CREATOR reads that array back into a JceInputStream and runs
 * readFrom on a new default instance. Two nested AirRaidUserInfo values travel inside the event,
 * and readFrom reads them through static prototype instances that every event shares.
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
 * The fields are public and can also be reached through getters and setters. Nothing checks their
 * values, so callers may store null in either string or in either user info.
 */
public class AirRaidEvent extends JceStruct implements Parcelable, Cloneable {
     public int iEventType;
     public String sAirRaidMessage;
     public AirRaidUserInfo tFromInfo;
     public AirRaidUserInfo tToInfo;
     public int iDurationMs;
     public int iShowCountDownMs;
     public long lRoomID;
     public int iShowAllDurationMs;
     public String sEventID;

    /**
     * The strings start empty and both user infos start null, so a default event reaches writeTo
     * with tags 2 and 3 skipped. Only tags 0, 1, 4, 5, 6, 7 and 8 are passed to the stream.
     */
    public AirRaidEvent() {
        this.iEventType = 0;
        this.sAirRaidMessage = "";
        this.tFromInfo = null;
        this.tToInfo = null;
        this.iDurationMs = 0;
        this.iShowCountDownMs = 0;
        this.lRoomID = 0;
        this.iShowAllDurationMs = 0;
        this.sEventID = "";
    }

    /**
     * Stores every argument as given, nulls included. A null message or event ID is later left out
     * by writeTo.
     */
    public AirRaidEvent(int iEventType, String sAirRaidMessage, AirRaidUserInfo tFromInfo, AirRaidUserInfo tToInfo, int iDurationMs, int iShowCountDownMs, long lRoomID, int iShowAllDurationMs, String sEventID) {
        this.iEventType = iEventType;
        this.sAirRaidMessage = sAirRaidMessage;
        this.tFromInfo = tFromInfo;
        this.tToInfo = tToInfo;
        this.iDurationMs = iDurationMs;
        this.iShowCountDownMs = iShowCountDownMs;
        this.lRoomID = lRoomID;
        this.iShowAllDurationMs = iShowAllDurationMs;
        this.sEventID = sEventID;
    }

    public int getIEventType() {
        return iEventType;
    }

    public void setIEventType(int iEventType) {
        this.iEventType = iEventType;
    }

    public String getSAirRaidMessage() {
        return sAirRaidMessage;
    }

    public void setSAirRaidMessage(String sAirRaidMessage) {
        this.sAirRaidMessage = sAirRaidMessage;
    }

    public AirRaidUserInfo getTFromInfo() {
        return tFromInfo;
    }

    public void setTFromInfo(AirRaidUserInfo tFromInfo) {
        this.tFromInfo = tFromInfo;
    }

    public AirRaidUserInfo getTToInfo() {
        return tToInfo;
    }

    public void setTToInfo(AirRaidUserInfo tToInfo) {
        this.tToInfo = tToInfo;
    }

    public int getIDurationMs() {
        return iDurationMs;
    }

    public void setIDurationMs(int iDurationMs) {
        this.iDurationMs = iDurationMs;
    }


    public int getIShowCountDownMs() {
        return iShowCountDownMs;
    }

    public void setIShowCountDownMs(int iShowCountDownMs) {
        this.iShowCountDownMs = iShowCountDownMs;
    }

    public long getLRoomID() {
        return lRoomID;
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public int getIShowAllDurationMs() {
        return iShowAllDurationMs;
    }

    public void setIShowAllDurationMs(int iShowAllDurationMs) {
        this.iShowAllDurationMs = iShowAllDurationMs;
    }

    public String getSEventID() {
        return sEventID;
    }

    public void setSEventID(String sEventID) {
        this.sEventID = sEventID;
    }

    /**
     * Returns a dotted type name that differs from the Java package path. fullClassName below
     * gives the Java class name instead.
     */
    public String className() {
        return "Nimo.AirRaidEvent";
    }

    public String fullClassName() {
        return "com.calnorel.wup.airraidbase.AirRaidEvent";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares with getClass rather than instanceof, so an instance of a subclass is never
        // equal to a plain AirRaidEvent, and equals stays symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        AirRaidEvent that = (AirRaidEvent) o;
        // Every one of the nine fields takes part, the nested user infos included, in the same
        // order that hashCode uses.
        return JceUtil.a(iEventType, that.iEventType) && JceUtil.a(sAirRaidMessage, that.sAirRaidMessage) && JceUtil.a(tFromInfo, that.tFromInfo) && JceUtil.a(tToInfo, that.tToInfo) && JceUtil.a(iDurationMs, that.iDurationMs) && JceUtil.a(iShowCountDownMs, that.iShowCountDownMs) && JceUtil.a(lRoomID, that.lRoomID) && JceUtil.a(iShowAllDurationMs, that.iShowAllDurationMs) && JceUtil.a(sEventID, that.sEventID);
    }

    @Override
    public int hashCode() {
        // Per-field hashes go into an array in declaration order, and Arrays.hashCode combines
        // them, so events that are equal give the same result. Any field added to equals must also
        // be added here.
        int hash[] = {JceUtil.a(iEventType), JceUtil.a(sAirRaidMessage), JceUtil.a(tFromInfo), JceUtil.a(tToInfo), JceUtil.a(iDurationMs), JceUtil.a(iShowCountDownMs), JceUtil.a(lRoomID), JceUtil.a(iShowAllDurationMs), JceUtil.a(sEventID)};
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
        // Tag numbers 0 to 8 follow field order and must match the numbers readFrom uses for the
        // same fields. Renumbering one side alone would put values into the wrong fields on the
        // other side.
        jceOutputStream.a(iEventType, 0);
        // Null strings and null nested structs are not passed to the stream at all. The numeric
        // fields are always passed, even when they are zero.
        if (null != sAirRaidMessage) {
            jceOutputStream.c(sAirRaidMessage, 1);
        }
        if (null != tFromInfo) {
            jceOutputStream.a(tFromInfo, 2);
        }
        if (null != tToInfo) {
            jceOutputStream.a(tToInfo, 3);
        }
        jceOutputStream.a(iDurationMs, 4);
        jceOutputStream.a(iShowCountDownMs, 5);
        jceOutputStream.a(lRoomID, 6);
        jceOutputStream.a(iShowAllDurationMs, 7);
        if (null != sEventID) {
            jceOutputStream.c(sEventID, 8);
        }
    }

     // prototypes used by the input stream when reading nested structs
     static AirRaidUserInfo cache_tFromInfo;
     static AirRaidUserInfo cache_tToInfo;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each numeric read passes the field's current value next to its tag, and on a fresh
        // instance that value is 0. The results go through the setters, so overriding a setter
        // changes how decoding behaves.
        setIEventType(jceInputStream.a(iEventType, 0, false));
        setSAirRaidMessage(jceInputStream.a(1, false));
        // The prototype is created on the first readFrom of any event and then reused. The field
        // is static and unsynchronized, so all instances share it.
        if (null == cache_tFromInfo) {
            cache_tFromInfo = new AirRaidUserInfo();
        }
        setTFromInfo((AirRaidUserInfo) jceInputStream.b(cache_tFromInfo, 2, false));
        if (null == cache_tToInfo) {
            cache_tToInfo = new AirRaidUserInfo();
        }
        setTToInfo((AirRaidUserInfo) jceInputStream.b(cache_tToInfo, 3, false));
        setIDurationMs(jceInputStream.a(iDurationMs, 4, false));
        setIShowCountDownMs(jceInputStream.a(iShowCountDownMs, 5, false));
        setLRoomID(jceInputStream.a(lRoomID, 6, false));
        setIShowAllDurationMs(jceInputStream.a(iShowAllDurationMs, 7, false));
        setSEventID(jceInputStream.a(8, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Prints the fields in the same order as writeTo, each labelled with its Java field name,
        // at the nesting level the caller gives.
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(iEventType, "iEventType");
        _ds.a(sAirRaidMessage, "sAirRaidMessage");
        _ds.a(tFromInfo, "tFromInfo");
        _ds.a(tToInfo, "tToInfo");
        _ds.a(iDurationMs, "iDurationMs");
        _ds.a(iShowCountDownMs, "iShowCountDownMs");
        _ds.a(lRoomID, "lRoomID");
        _ds.a(iShowAllDurationMs, "iShowAllDurationMs");
        _ds.a(sEventID, "sEventID");
    }

     /**
      * Rebuilds an event from the single byte array that writeToParcel writes. It reads exactly
      * one array, to match that one writeByteArray call.
      */
     public static final Creator<AirRaidEvent> CREATOR = new Creator<AirRaidEvent>() {
        @Override
        public AirRaidEvent createFromParcel(Parcel parcel) {
            return decodeParcel(parcel);
        }

        @Override
        public AirRaidEvent[] newArray(int size) {
            return createArray(size);
        }

        public AirRaidEvent decodeParcel(Parcel parcel) {
            byte[] pb = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(pb);

            // readFrom fills a fresh default instance, so the nested infos start null before
            // decoding.
            AirRaidEvent jce = new AirRaidEvent();

            jce.readFrom(jis);
            return jce;
        }

        public AirRaidEvent[] createArray(int size) {
            return new AirRaidEvent[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos =new JceOutputStream();
        writeTo(jos);
        // The whole event, nested infos included, becomes one byte array, which createFromParcel
        // reads back with createByteArray.
        parcel.writeByteArray(jos.b());
    }
}
