/*
 * Holds an int code, two strings and a nested BeginLiveRsp, written under numbers 0 to 3 by
 * writeTo and read back under the same numbers by readFrom. The nested struct is read against a
 * static BeginLiveRsp placeholder that is created on the first readFrom and shared by all
 * instances. The Parcelable side stores the writeTo bytes as one byte array. It rebuilds through
 * CREATOR, which makes a default instance and calls readFrom on it.
 */
package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.BeginLiveRsp;

import java.util.Arrays;

public class BeginMeetingRsp extends JceStruct implements Parcelable, Cloneable
{
    public int iCode = 0;

    public String sMessage = "";

    public String sSessionID = "";

    /**
     * Static and shared across instances. It is created lazily in readFrom and is never reset
     * afterwards.
     */
    static BeginLiveRsp cache_tBeginLiveRsp = null;

    public BeginLiveRsp tBeginLiveRsp = null;

    /**
     * Strings start empty and tBeginLiveRsp starts null, so a default instance writes numbers 0 to
     * 2 but not 3.
     */
    public BeginMeetingRsp()
    {
        setICode(iCode);
        setSMessage(sMessage);
        setSSessionID(sSessionID);
        setTBeginLiveRsp(tBeginLiveRsp);
    }

    public BeginMeetingRsp(int iCode, String sMessage, String sSessionID, BeginLiveRsp tBeginLiveRsp)
    {
        setICode(iCode);
        setSMessage(sMessage);
        setSSessionID(sSessionID);
        setTBeginLiveRsp(tBeginLiveRsp);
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

    public String getSSessionID() {
        return sSessionID;
    }

    public void setSSessionID(String sSessionID) {
        this.sSessionID = sSessionID;
    }

    public BeginLiveRsp getTBeginLiveRsp() {
        return tBeginLiveRsp;
    }

    public void setTBeginLiveRsp(BeginLiveRsp tBeginLiveRsp) {
        this.tBeginLiveRsp = tBeginLiveRsp;
    }

    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        BeginMeetingRsp other = (BeginMeetingRsp)o;

        // Compares all four fields pairwise through JceUtil.a, the nested struct included, after
        // requiring the exact runtime class.
        return (JceUtil.a(iCode, other.iCode)) && (JceUtil.a(sMessage, other.sMessage)) && (JceUtil.a(sSessionID, other.sSessionID)) && (JceUtil.a(tBeginLiveRsp, other.tBeginLiveRsp));
    }


    public int hashCode()
    {
        // One int per field, in the same order as equals, combined by Arrays.hashCode.
        return Arrays.hashCode(new int[] { JceUtil.a(iCode), JceUtil.a(sMessage), JceUtil.a(sSessionID), JceUtil.a(tBeginLiveRsp) });
    }


    /**
     * Returns null if super.clone throws CloneNotSupportedException, so callers should check the
     * result.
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


    /**
     * Only iCode is written unconditionally, and each null reference field is left out; for
     * example, a response with only sSessionID null writes numbers 0, 1 and 3.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.a(iCode, 0);
        if (null != sMessage)
            _os.c(sMessage, 1);
        if (null != sSessionID)
            _os.c(sSessionID, 2);
        if (null != tBeginLiveRsp)
            _os.a(tBeginLiveRsp, 3);
    }


    public void readFrom(JceInputStream _is)
    {
        // Strings are read by number alone, while iCode passes its current value along; number 3
        // is read against the shared cache instance.
        setICode(_is.a(iCode, 0, false));
        setSMessage(_is.a(1, false));
        setSSessionID(_is.a(2, false));
        if (cache_tBeginLiveRsp == null)
            cache_tBeginLiveRsp = new BeginLiveRsp();
        setTBeginLiveRsp((BeginLiveRsp)_is.b(cache_tBeginLiveRsp, 3, false));

    }


    /**
     * Lists the fields in writeTo order, each under its own field name.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iCode, "iCode");
        _ds.a(sMessage, "sMessage");
        _ds.a(sSessionID, "sSessionID");
        _ds.a(tBeginLiveRsp, "tBeginLiveRsp");

    }


    public String className() { return "Nimo.BeginMeetingRsp"; }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.BeginMeetingRsp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Wraps the writeTo output as one byte array; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    public static final Parcelable.Creator<BeginMeetingRsp> CREATOR = new Parcelable.Creator()
    {
        public Object createFromParcel(Parcel parcel)
        {
            return parseFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Expects the byte array written by writeToParcel as the next item in the parcel.
        public BeginMeetingRsp parseFromParcel(Parcel parcel)
        {
            byte[] bs = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(bs);
            BeginMeetingRsp result = new BeginMeetingRsp();
            result.readFrom(jis);
            return result;
        }

        public BeginMeetingRsp[] createArray(int size) {
            return new BeginMeetingRsp[size];
        }
    };
}
