/*
 * Carries one broadcast record (lEvtId, lRoomId, sTitle, iDuration, iEventType, iParticipant,
 * lWinnerUid and a nested PMAwardInfo) and moves it between a Jce stream and an Android Parcel.
 * writeTo assigns tags 0 through 7 in field order, and readFrom reads the same tags back into the
 * setters. Parceling does not write fields one by one: writeToParcel encodes through writeTo and
 * writes the bytes as one array. CREATOR then decodes that array with readFrom into a
 * default-built instance. Both directions therefore depend on the tag list staying in step.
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

/**
 * 抽奖结果广播
 */
public class PickMeWinnersBroadcast extends JceStruct implements Parcelable, Cloneable {
    /**
     * Because field initializers have already run, the calls after setLEvtId reassign each field
     * its own default: 0 for the numbers, "" for sTitle and null for tPMAwardInfo.
     */
    public PickMeWinnersBroadcast() {
        setLEvtId(0L);
        setLRoomId(lRoomId);
        setSTitle(sTitle);
        setIDuration(iDuration);
        setIEventType(iEventType);
        setIParticipant(iParticipant);
        setLWinnerUid(lWinnerUid);
        setTPMAwardInfo(tPMAwardInfo);
    }

    /**
     * References are kept as passed; a null sTitle or tPMAwardInfo is allowed and is omitted by
     * writeTo.
     */
    public PickMeWinnersBroadcast(long lEvtId, long lRoomId, String sTitle, int iDuration, int iEventType, int iParticipant, long lWinnerUid, PMAwardInfo tPMAwardInfo) {
        setLEvtId(lEvtId);
        setLRoomId(lRoomId);
        setSTitle(sTitle);
        setIDuration(iDuration);
        setIEventType(iEventType);
        setIParticipant(iParticipant);
        setLWinnerUid(lWinnerUid);
        setTPMAwardInfo(tPMAwardInfo);
    }

    public long lEvtId = 0L;
    public long lRoomId = 0L;
    public String sTitle = "";
    public int iDuration = 0;
    public int iEventType = 0;
    public int iParticipant = 0;
    public long lWinnerUid = 0L;
    public PMAwardInfo tPMAwardInfo = null;

    public long getLEvtId() {return lEvtId;}
    public void setLEvtId(long evtId) {lEvtId = evtId;}

    public long getLRoomId() {return lRoomId;}
    public void setLRoomId(long roomId) {lRoomId = roomId;}

    public String getSTitle() {return sTitle;}
    public void setSTitle(String title) {sTitle = title;}

    public int getIDuration() {return iDuration;}
    public void setIDuration(int duration) {iDuration = duration;}

    public int getIEventType() {return iEventType;}
    public void setIEventType(int eventType) {iEventType = eventType;}

    public int getIParticipant() {return iParticipant;}
    public void setIParticipant(int participant) {iParticipant = participant;}

    public long getLWinnerUid() {return lWinnerUid;}
    public void setLWinnerUid(long winnerUid) {lWinnerUid = winnerUid;}

    public PMAwardInfo getTPMAwardInfo() {return tPMAwardInfo;}
    public void setTPMAwardInfo(PMAwardInfo p) {tPMAwardInfo = p;}

    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so only two objects of exactly this class
        // can be equal.
        if (o == null || getClass() != o.getClass()) return false;
        PickMeWinnersBroadcast that = (PickMeWinnersBroadcast) o;
        // Fields are checked in declaration order, and any mismatch ends the comparison with
        // false; tPMAwardInfo, compared last, decides the result when all others match.
        if (!JceUtil.a(lEvtId, that.lEvtId)) return false;
        if (!JceUtil.a(lRoomId, that.lRoomId)) return false;
        if (!JceUtil.a(sTitle, that.sTitle)) return false;
        if (!JceUtil.a(iDuration, that.iDuration)) return false;
        if (!JceUtil.a(iEventType, that.iEventType)) return false;
        if (!JceUtil.a(iParticipant, that.iParticipant)) return false;
        if (!JceUtil.a(lWinnerUid, that.lWinnerUid)) return false;
        return JceUtil.a(tPMAwardInfo, that.tPMAwardInfo);
    }

    public int hashCode() {
        // The eight per-field ints from JceUtil.a are combined by Arrays.hashCode in declaration
        // order. The field list mirrors equals, so equal objects get equal hashes only while both
        // lists stay the same.
        return Arrays.hashCode(new int[]{JceUtil.a(lEvtId), JceUtil.a(lRoomId), JceUtil.a(sTitle), JceUtil.a(iDuration), JceUtil.a(iEventType), JceUtil.a(iParticipant), JceUtil.a(lWinnerUid), JceUtil.a(tPMAwardInfo)});
    }

    public Object clone() {
        Object o = null;
        try {
            // The exception is caught and ignored, so this method returns null instead of
            // propagating it.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {}
        return o;
    }

    public void writeTo(JceOutputStream jos) {
        // All six numeric fields are written unconditionally at tags 0, 1 and 3 through 6. Only
        // sTitle at tag 2 and tPMAwardInfo at tag 7 are skipped when null.
        jos.a(this.lEvtId, 0);
        jos.a(this.lRoomId, 1);
        if (null != this.sTitle) {
            jos.c(this.sTitle, 2);
        }
        jos.a(this.iDuration, 3);
        jos.a(this.iEventType, 4);
        jos.a(this.iParticipant, 5);
        jos.a(this.lWinnerUid, 6);
        if (null != this.tPMAwardInfo) {
            jos.a(this.tPMAwardInfo, 7);
        }
    }

    /**
     * This template is shared across all instances and lazily created on the first readFrom, so
     * every later decode passes the same PMAwardInfo object to jis.b for tag 7.
     */
    static PMAwardInfo cache_tPMAwardInfo;
    public void readFrom(JceInputStream jis) {
        // The order and tags mirror writeTo exactly: 0 lEvtId, 1 lRoomId, 2 sTitle, 3 iDuration, 4
        // iEventType, 5 iParticipant, 6 lWinnerUid, 7 tPMAwardInfo.
        setLEvtId(jis.a(lEvtId, 0, false));
        setLRoomId(jis.a(lRoomId, 1, false));
        setSTitle(jis.a(2, false));
        setIDuration(jis.a(iDuration, 3, false));
        setIEventType(jis.a(iEventType, 4, false));
        setIParticipant(jis.a(iParticipant, 5, false));
        setLWinnerUid(jis.a(lWinnerUid, 6, false));
        if (null == cache_tPMAwardInfo) {
            cache_tPMAwardInfo = new PMAwardInfo();
        }
        // jis.b is declared with a wider return type, so the cast to PMAwardInfo is needed before
        // the setter.
        setTPMAwardInfo((PMAwardInfo) jis.b(cache_tPMAwardInfo, 7, false));
    }

    /**
     * Writes the eight fields into sb, each labeled with its field name, through a JceDisplayer
     * built with l.
     */
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.a(this.lEvtId, "lEvtId");
        jd.a(this.lRoomId, "lRoomId");
        jd.a(this.sTitle, "sTitle");
        jd.a(this.iDuration, "iDuration");
        jd.a(this.iEventType, "iEventType");
        jd.a(this.iParticipant, "iParticipant");
        jd.a(this.lWinnerUid, "lWinnerUid");
        jd.a(this.tPMAwardInfo, "tPMAwardInfo");
    }

    public static final Parcelable.Creator<PickMeWinnersBroadcast> CREATOR = new Parcelable.Creator<PickMeWinnersBroadcast>() {
        public PickMeWinnersBroadcast createFromParcel(Parcel parcel) { return this.parsePickMeWinnersBroadcast(parcel); }

        public PickMeWinnersBroadcast[] newArray(int size) { return allocatePickMeWinnersBroadcastArray(size); }

        // The parcel is expected to hold a single byte array produced by writeToParcel. Its
        // contents are decoded by readFrom into a new default instance.
        public PickMeWinnersBroadcast parsePickMeWinnersBroadcast (Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(bytes);
            PickMeWinnersBroadcast result = new PickMeWinnersBroadcast();
            result.readFrom(jis);
            return result;
        }

        public PickMeWinnersBroadcast[] allocatePickMeWinnersBroadcastArray (int size) { return new PickMeWinnersBroadcast[size]; }
    };

    /**
     * The Jce encoding of this struct becomes one byte array in the parcel; the flags argument has
     * no effect.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        out.writeByteArray(jos.b());
    }

    public String className() { return "Nimo.PickMeWinnersBroadcast"; }

    public String fullClassName() { return "com.calnorel.wup.nimobase.PickMeWinnersBroadcast"; }

    /**
     * Zero means no special objects such as file descriptors are carried.
     */
    public int describeContents() { return 0; }
}
