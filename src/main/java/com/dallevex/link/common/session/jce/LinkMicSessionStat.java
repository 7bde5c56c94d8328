/*
 * Holds one session record of eight fields (two ints, two longs, a String, a byte array and two
 * String maps) and serializes it under field numbers 1 to 8, with writeTo and readFrom using the
 * same numbers in the same order. writeToParcel and CREATOR wrap that stream in a single Parcel
 * byte array. Three static sample containers, made on the first read and shared by all instances,
 * feed readFrom's map and array fields. equals and hashCode both cover all eight fields.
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

public class LinkMicSessionStat extends JceStruct implements Parcelable, Cloneable {

    public static final Creator<LinkMicSessionStat> CREATOR = new Creator<LinkMicSessionStat>() {

        public LinkMicSessionStat createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public LinkMicSessionStat[] newArray(int size) {
            return newArrayOf(size);
        }

        // Rebuilds an instance by reading the one byte array that writeToParcel wrote, loading it
        // into a new JceInputStream and running readFrom on a default instance.
        public LinkMicSessionStat parseFromParcel(Parcel parcel) {
            byte []buffer;
            buffer = parcel.createByteArray();
            JceInputStream reader = new JceInputStream();
            reader.a(buffer);
            LinkMicSessionStat jceStruct = new LinkMicSessionStat();
            jceStruct.readFrom(reader);
            return jceStruct;
        }

        public LinkMicSessionStat[] newArrayOf(int size) {
            return new LinkMicSessionStat[size];
        }
    };
    /**
     * Read-only samples for readFrom; cache_mpClientData and cache_mLinkMicOption are separate
     * objects even though both are String maps.
     */
    static Map<String, String> cache_mpClientData;
    static byte cache_vServerData[];
    static Map<String, String> cache_mLinkMicOption;

    public int iState = 0;
    public long lOwnerUid = 0;
    public long lActiveTime = 0;
    public Map<String, String> mpClientData = null;
    public String sSessionId = "";
    public byte vServerData[] = null;
    public int iCurAction = 0;
    public Map<String, String> mLinkMicOption = null;

    public LinkMicSessionStat() {
    }

    public LinkMicSessionStat(
        int iState,
        long lOwnerUid,
        long lActiveTime,
        Map<String, String> mpClientData,
        String sSessionId,
        byte vServerData[],
        int iCurAction,
        Map<String, String> mLinkMicOption) {
        this.iState = iState;
        this.lOwnerUid = lOwnerUid;
        this.lActiveTime = lActiveTime;
        this.mpClientData = mpClientData;
        this.sSessionId = sSessionId;
        this.vServerData = vServerData;
        this.iCurAction = iCurAction;
        this.mLinkMicOption = mLinkMicOption;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance is never equal to one of
        // this class.
        if (null == obj || !obj.getClass().equals(getClass())) {
            return false;
        }
        LinkMicSessionStat other = (LinkMicSessionStat) obj;
        return (
                JceUtil.a(iState, other.iState)
                && JceUtil.a(lOwnerUid, other.lOwnerUid)
                && JceUtil.a(lActiveTime, other.lActiveTime)
                && JceUtil.a(mpClientData, other.mpClientData)
                && JceUtil.a(sSessionId, other.sSessionId)
                && JceUtil.a(vServerData, other.vServerData)
                && JceUtil.a(iCurAction, other.iCurAction)
                && JceUtil.a(mLinkMicOption, other.mLinkMicOption)
        );
    }

    @Override
    public int hashCode() {
        // Lists the fields in the same order as equals, so any field added to one must be added to
        // the other.
        return Arrays.hashCode(new int[] {
            JceUtil.a(iState),
            JceUtil.a(lOwnerUid),
            JceUtil.a(lActiveTime),
            JceUtil.a(mpClientData),
            JceUtil.a(sSessionId),
            JceUtil.a(vServerData),
            JceUtil.a(iCurAction),
            JceUtil.a(mLinkMicOption)
        });
    }

    public Object clone() {
        try {
            // If the superclass clone throws CloneNotSupportedException, null is returned rather
            // than the exception.
            return super.clone();
        } catch (CloneNotSupportedException exception) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer dis = new JceDisplayer(sb, level);
        dis.a(iState, "iState");
        dis.a(lOwnerUid, "lOwnerUid");
        dis.a(lActiveTime, "lActiveTime");
        dis.a(mpClientData, "mpClientData");
        dis.a(sSessionId, "sSessionId");
        dis.a(vServerData, "vServerData");
        dis.a(iCurAction, "iCurAction");
        dis.a(mLinkMicOption, "mLinkMicOption");
    }

    public void readFrom(JceInputStream _is) {
        // Numbering starts at 1 here, with no field under 0; the sequence 1 through 8 must stay
        // identical to writeTo for a Parcel round trip to refill the same fields.
        this.iState = _is.a(this.iState, 1, false);
        this.lOwnerUid = _is.a(this.lOwnerUid, 2, false);
        this.lActiveTime = _is.a(this.lActiveTime, 3, false);

        if (cache_mpClientData == null) {
            cache_mpClientData = new HashMap<String, String>();
            cache_mpClientData.put("", "");
        }
        this.mpClientData = (Map<String, String>) _is.a((Object) cache_mpClientData, 4, false);

        // Only the field number is passed for the string, so the previous value of sSessionId
        // plays no part in this call, unlike the int and long reads.
        this.sSessionId = _is.a(5, false);

        if (cache_vServerData == null) {
            cache_vServerData = new byte[1];
            cache_vServerData[0] = 0;
        }
        this.vServerData = (byte[]) _is.a(cache_vServerData, 6, false);

        this.iCurAction = _is.a(this.iCurAction, 7, false);

        // The option map gets its own one-entry sample, built once and kept apart from the
        // client-data sample.
        if (cache_mLinkMicOption == null) {
            cache_mLinkMicOption = new HashMap<String, String>();
            cache_mLinkMicOption.put("", "");
        }
        this.mLinkMicOption = (Map<String, String>) _is.a((Object) cache_mLinkMicOption, 8, false);
    }

    public String className() {
        return "HYCOMM.LinkMicSessionStat";
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.LinkMicSessionStat";
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.iState, 1);
        _os.a(this.lOwnerUid, 2);
        _os.a(this.lActiveTime, 3);
        if (this.mpClientData != null) {
            _os.a(this.mpClientData, 4);
        }
        // sSessionId starts as an empty string, but a caller can set it to null, in which case
        // number 5 is skipped; strings are written with a different stream call from the other
        // fields.
        if (this.sSessionId != null) {
            _os.c(this.sSessionId, 5);
        }
        if (this.vServerData != null) {
            _os.a(this.vServerData, 6);
        }
        _os.a(this.iCurAction, 7);
        if (this.mLinkMicOption != null) {
            _os.a(this.mLinkMicOption, 8);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outWriter;
        outWriter = new JceOutputStream();
        writeTo(outWriter);
        // The record crosses the Parcel as one byte array, so readers must use createByteArray, as
        // parseFromParcel does.
        parcel.writeByteArray(outWriter.b());
    }
}
