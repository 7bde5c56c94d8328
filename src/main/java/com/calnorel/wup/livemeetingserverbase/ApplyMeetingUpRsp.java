/*
 * Holds seven response fields (an int code, a message string, four more ints and a long) and
 * converts them to other forms. writeTo and readFrom pass each field to the JCE streams under a
 * fixed number from 0 to 6. display hands each field, with its name, to a JceDisplayer. The
 * Parcelable side stores the writeTo bytes in a Parcel, and CREATOR rebuilds by calling readFrom
 * on a default-constructed instance, so writeTo and readFrom must keep the same numbers per field.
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

public class ApplyMeetingUpRsp extends JceStruct implements Parcelable, Cloneable
{
    public int iCode = 0;

    public String sMessage = "";

    /**
     * Starts at -1, unlike the other ints, which start at 0.
     */
    public int iIndex = -1;

    public int iBeInWaitinglist = 0;

    public int iBanned = 0;

    public long lBannedRemainSeconds = 0;

    public int iHostSeat = 0;

    /**
     * Re-applies each field's initializer value through its setter, so a fresh instance has iIndex
     * -1, an empty sMessage and zeros elsewhere.
     */
    public ApplyMeetingUpRsp()
    {
        setICode(iCode);
        setSMessage(sMessage);
        setIIndex(iIndex);
        setIBeInWaitinglist(iBeInWaitinglist);
        setIBanned(iBanned);
        setLBannedRemainSeconds(lBannedRemainSeconds);
        setIHostSeat(iHostSeat);
    }

    public ApplyMeetingUpRsp(int iCode, String sMessage, int iIndex, int iBeInWaitinglist, int iBanned, long lBannedRemainSeconds, int iHostSeat)
    {
        setICode(iCode);
        setSMessage(sMessage);
        setIIndex(iIndex);
        setIBeInWaitinglist(iBeInWaitinglist);
        setIBanned(iBanned);
        setLBannedRemainSeconds(lBannedRemainSeconds);
        setIHostSeat(iHostSeat);
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public int getIIndex() {
        return iIndex;
    }

    public void setIIndex(int iIndex) {
        this.iIndex = iIndex;
    }

    public int getIBeInWaitinglist() {
        return iBeInWaitinglist;
    }

    public void setIBeInWaitinglist(int iBeInWaitinglist) {
        this.iBeInWaitinglist = iBeInWaitinglist;
    }

    public int getIBanned() {
        return iBanned;
    }

    public void setIBanned(int iBanned) {
        this.iBanned = iBanned;
    }

    public long getLBannedRemainSeconds() {
        return lBannedRemainSeconds;
    }

    public void setLBannedRemainSeconds(long lBannedRemainSeconds) {
        this.lBannedRemainSeconds = lBannedRemainSeconds;
    }

    public int getIHostSeat() {
        return iHostSeat;
    }

    public void setIHostSeat(int iHostSeat) {
        this.iHostSeat = iHostSeat;
    }

    /**
     * Requires exactly this runtime class, so a subclass instance never compares equal, then
     * compares the seven fields pairwise through JceUtil.a and needs every pair to pass.
     */
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        ApplyMeetingUpRsp other = (ApplyMeetingUpRsp)o;

        return (JceUtil.a(iCode, other.iCode)) && (JceUtil.a(sMessage, other.sMessage)) && (JceUtil.a(iIndex, other.iIndex)) && (JceUtil.a(iBeInWaitinglist, other.iBeInWaitinglist)) && (JceUtil.a(iBanned, other.iBanned)) && (JceUtil.a(lBannedRemainSeconds, other.lBannedRemainSeconds)) && (JceUtil.a(iHostSeat, other.iHostSeat));
    }


    public int hashCode()
    {
        // Feeds one int per field, in the same order as equals, into Arrays.hashCode; when adding
        // a field, keep this list and the one in equals in step.
        return Arrays.hashCode(new int[] { JceUtil.a(iCode), JceUtil.a(sMessage), JceUtil.a(iIndex), JceUtil.a(iBeInWaitinglist), JceUtil.a(iBanned), JceUtil.a(lBannedRemainSeconds), JceUtil.a(iHostSeat) });
    }


    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned, so a caller cannot assume a non-null copy.
     */
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }


    public void writeTo(JceOutputStream _os)
    {
        _os.a(iCode, 0);
        // A null sMessage is skipped, so number 1 is left out of the output; every other field is
        // always written.
        if (null != sMessage)
            _os.c(sMessage, 1);
        _os.a(iIndex, 2);
        _os.a(iBeInWaitinglist, 3);
        _os.a(iBanned, 4);
        _os.a(lBannedRemainSeconds, 5);
        _os.a(iHostSeat, 6);
    }


    public void readFrom(JceInputStream _is)
    {
        // Reads back under the same numbers writeTo uses. For the primitive fields, the current
        // value is passed along with the number, while sMessage is read by number alone.
        setICode(_is.a(iCode, 0, false));
        setSMessage(_is.a(1, false));
        setIIndex(_is.a(iIndex, 2, false));
        setIBeInWaitinglist(_is.a(iBeInWaitinglist, 3, false));
        setIBanned(_is.a(iBanned, 4, false));
        setLBannedRemainSeconds(_is.a(lBannedRemainSeconds, 5, false));
        setIHostSeat(_is.a(iHostSeat, 6, false));

    }


    /**
     * Goes through the fields in the same order as writeTo, each paired with its own field name.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iCode, "iCode");
        _ds.a(sMessage, "sMessage");
        _ds.a(iIndex, "iIndex");
        _ds.a(iBeInWaitinglist, "iBeInWaitinglist");
        _ds.a(iBanned, "iBanned");
        _ds.a(lBannedRemainSeconds, "lBannedRemainSeconds");
        _ds.a(iHostSeat, "iHostSeat");

    }


    public String className() { return "Nimo.ApplyMeetingUpRsp"; }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.ApplyMeetingUpRsp";
    }

    /**
     * A value of 0 declares that the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the whole struct as one byte array produced by writeTo; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    /**
     * Raw Creator whose interface methods return Object and delegate to the typed helpers below.
     */
    public static final Parcelable.Creator<ApplyMeetingUpRsp> CREATOR = new Parcelable.Creator()
    {
        public Object createFromParcel(Parcel parcel)
        {
            return parseFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        public ApplyMeetingUpRsp parseFromParcel(Parcel parcel)
        {
            // Expects the byte array written by writeToParcel as the next item in the parcel; its
            // fields are then loaded into a default-constructed instance.
            byte[] bs = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(bs);
            ApplyMeetingUpRsp result = new ApplyMeetingUpRsp();
            result.readFrom(jis);
            return result;
        }

        public ApplyMeetingUpRsp[] createArray(int size) {
            return new ApplyMeetingUpRsp[size];
        }
    };
}
