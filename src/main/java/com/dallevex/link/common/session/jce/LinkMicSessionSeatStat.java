/*
 * Holds one seat record of eight fields and moves it through a numbered read/write path: writeTo
 * passes each field with a fixed number and readFrom reads the same numbers back in the same
 * order. The Parcelable CREATOR and writeToParcel carry the whole record across a Parcel as one
 * byte array that writeTo builds and readFrom parses. readFrom depends on two static sample
 * containers that are built on the first read and then shared by every instance. equals and
 * hashCode both cover all eight fields.
 */
package com.dallevex.link.common.session.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class LinkMicSessionSeatStat extends JceStruct implements Parcelable, Cloneable {

    public static final Creator<LinkMicSessionSeatStat> CREATOR = new Creator<LinkMicSessionSeatStat>() {

        public LinkMicSessionSeatStat createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public LinkMicSessionSeatStat[] newArray(int size) {
            return newArrayOf(size);
        }

        // Reads back the single byte array that writeToParcel stored, loads it into a new
        // JceInputStream and fills a fresh default instance through readFrom, so this method and
        // writeToParcel must stay in step.
        public LinkMicSessionSeatStat parseFromParcel(Parcel parcel) {
            byte []buffer;
            buffer = parcel.createByteArray();
            JceInputStream reader = new JceInputStream();
            reader.a(buffer);
            LinkMicSessionSeatStat jceStruct = new LinkMicSessionSeatStat();
            jceStruct.readFrom(reader);
            return jceStruct;
        }

        public LinkMicSessionSeatStat[] newArrayOf(int size) {
            return new LinkMicSessionSeatStat[size];
        }
    };
    /**
     * Sample containers used only by readFrom; each is created on the first read and reused by
     * every later read of this class.
     */
    static Map<String, String> cache_mpClientData;
    static byte cache_vServerData[];

    public int iPos = 0;
    public int iState = 0;
    public long lActiveTime = 0;
    public long lUid = 0;
    public int iCurAction = 0;
    public Map<String, String> mpClientData = null;
    public byte vServerData[] = null;
    public long lLinkMicBeginTime = 0;

    public LinkMicSessionSeatStat() {
    }

    public LinkMicSessionSeatStat(
        int iPos,
        int iState,
        long lActiveTime,
        long lUid,
        int iCurAction,
        Map<String, String> mpClientData,
        byte vServerData[],
        long lLinkMicBeginTime) {
        this.iPos = iPos;
        this.iState = iState;
        this.lActiveTime = lActiveTime;
        this.lUid = lUid;
        this.iCurAction = iCurAction;
        this.mpClientData = mpClientData;
        this.vServerData = vServerData;
        this.lLinkMicBeginTime = lLinkMicBeginTime;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, so an instance of a subclass never equals an
        // instance of this class, even with identical fields.
        if (null == obj || !obj.getClass().equals(getClass())) {
            return false;
        }
        LinkMicSessionSeatStat other = (LinkMicSessionSeatStat) obj;
        return (
                JceUtil.a(iPos, other.iPos)
                && JceUtil.a(iState, other.iState)
                && JceUtil.a(lActiveTime, other.lActiveTime)
                && JceUtil.a(lUid, other.lUid)
                && JceUtil.a(iCurAction, other.iCurAction)
                && JceUtil.a(mpClientData, other.mpClientData)
                && JceUtil.a(vServerData, other.vServerData)
                && JceUtil.a(lLinkMicBeginTime, other.lLinkMicBeginTime)
        );
    }

    @Override
    public int hashCode() {
        // Takes the per-field values in the same order that equals lists the fields, so a new
        // field has to be added to both.
        return Arrays.hashCode(new int[] {
            JceUtil.a(iPos),
            JceUtil.a(iState),
            JceUtil.a(lActiveTime),
            JceUtil.a(lUid),
            JceUtil.a(iCurAction),
            JceUtil.a(mpClientData),
            JceUtil.a(vServerData),
            JceUtil.a(lLinkMicBeginTime)
        });
    }

    public Object clone() {
        try {
            // If the superclass clone throws CloneNotSupportedException, the caller gets null
            // instead of an exception.
            return super.clone();
        } catch (CloneNotSupportedException exception) {
            return null;
        }
    }

    public int describeContents() {
        // Zero tells the Parcel framework that the flattened form holds no file descriptors.
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer dis = new JceDisplayer(sb, level);
        dis.a(iPos, "iPos");
        dis.a(iState, "iState");
        dis.a(lActiveTime, "lActiveTime");
        dis.a(lUid, "lUid");
        dis.a(iCurAction, "iCurAction");
        dis.a(mpClientData, "mpClientData");
        dis.a(vServerData, "vServerData");
        dis.a(lLinkMicBeginTime, "lLinkMicBeginTime");
    }

    public void readFrom(JceInputStream _is) {
        // The numbers used here are 0, 1, 2, 4, 5, 6, 7 and 8, with 3 unused; each must match the
        // number writeTo passes for the same field, or a Parcel round trip fills the wrong fields.
        this.iPos = _is.a(this.iPos, 0, false);
        this.iState = _is.a(this.iState, 1, false);
        this.lActiveTime = _is.a(this.lActiveTime, 2, false);
        this.lUid = _is.a(this.lUid, 4, false);
        this.iCurAction = _is.a(this.iCurAction, 5, false);

        // The sample map holds a single empty-string entry and is built only while still null, so
        // the first read creates it and later reads reuse it.
        if (cache_mpClientData == null) {
            cache_mpClientData = new HashMap<String, String>();
            cache_mpClientData.put("", "");
        }
        this.mpClientData = (Map<String, String>) _is.a((Object) cache_mpClientData, 6, false);

        // Same pattern for the byte array: a one-element array holding zero, made once and then
        // shared.
        if (cache_vServerData == null) {
            cache_vServerData = new byte[1];
            cache_vServerData[0] = 0;
        }
        this.vServerData = (byte[]) _is.a(cache_vServerData, 7, false);

        this.lLinkMicBeginTime = _is.a(this.lLinkMicBeginTime, 8, false);
    }

    public String className() {
        return "HYCOMM.LinkMicSessionSeatStat";
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.LinkMicSessionSeatStat";
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.iPos, 0);
        _os.a(this.iState, 1);
        _os.a(this.lActiveTime, 2);
        _os.a(this.lUid, 4);
        _os.a(this.iCurAction, 5);
        // Reference fields are written only when non-null, while the int and long fields are
        // written on every call, so a null map or array adds nothing under its number.
        if (this.mpClientData != null) {
            _os.a(this.mpClientData, 6);
        }
        if (this.vServerData != null) {
            _os.a(this.vServerData, 7);
        }
        _os.a(this.lLinkMicBeginTime, 8);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outWriter;
        outWriter = new JceOutputStream();
        writeTo(outWriter);
        // The whole record travels as one byte array, which parseFromParcel reads back with
        // createByteArray.
        parcel.writeByteArray(outWriter.b());
    }
}
