/*
 * Bundles one LinkMicSessionStat, two lists of LinkMicSessionSeatStat, an int and two strings into
 * a notification that is serialized under field numbers 0 to 5 and carried across a Parcel as one
 * byte array. readFrom uses a static LinkMicSessionStat instance and two static one-element seat
 * lists as samples for the nested parts, so reading this class relies on both other record
 * classes. On writing, every null reference field is skipped, and only iVersion is written on
 * every call.
 */
package com.dallevex.link.common.session.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class LinkMicSessionStatNotify extends JceStruct implements Parcelable, Cloneable {

    public static final Creator<LinkMicSessionStatNotify> CREATOR = new Creator<LinkMicSessionStatNotify>() {

        public LinkMicSessionStatNotify createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public LinkMicSessionStatNotify[] newArray(int size) {
            return newArrayOf(size);
        }

        // Restores the notification from the single byte array stored by writeToParcel, through a
        // new JceInputStream and readFrom on a default instance.
        public LinkMicSessionStatNotify parseFromParcel(Parcel parcel) {
            byte []buffer;
            buffer = parcel.createByteArray();
            JceInputStream reader = new JceInputStream();
            reader.a(buffer);
            LinkMicSessionStatNotify jceStruct = new LinkMicSessionStatNotify();
            jceStruct.readFrom(reader);
            return jceStruct;
        }

        public LinkMicSessionStatNotify[] newArrayOf(int size) {
            return new LinkMicSessionStatNotify[size];
        }
    };
    /**
     * Samples for the nested parts, created lazily by readFrom and shared by every instance of
     * this class.
     */
    static LinkMicSessionStat cache_tStat;
    static ArrayList<LinkMicSessionSeatStat> cache_vSeats;
    static ArrayList<LinkMicSessionSeatStat> cache_vExtra;

    public LinkMicSessionStat tStat = null;
    public ArrayList<LinkMicSessionSeatStat> vSeats = null;
    public int iVersion = 0;
    public String sBizId = "";
    public String sAppId = "";
    public ArrayList<LinkMicSessionSeatStat> vExtra = null;

    public LinkMicSessionStatNotify() {
    }

    public LinkMicSessionStatNotify(
        LinkMicSessionStat tStat,
        ArrayList<LinkMicSessionSeatStat> vSeats,
        int iVersion,
        String sBizId,
        String sAppId,
        ArrayList<LinkMicSessionSeatStat> vExtra) {
        this.tStat = tStat;
        this.vSeats = vSeats;
        this.iVersion = iVersion;
        this.sBizId = sBizId;
        this.sAppId = sAppId;
        this.vExtra = vExtra;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match is required, so subclass instances never compare equal to this class.
        if (null == obj || !obj.getClass().equals(getClass())) {
            return false;
        }
        LinkMicSessionStatNotify other = (LinkMicSessionStatNotify) obj;
        return (
                JceUtil.a(tStat, other.tStat)
                && JceUtil.a(vSeats, other.vSeats)
                && JceUtil.a(iVersion, other.iVersion)
                && JceUtil.a(sBizId, other.sBizId)
                && JceUtil.a(sAppId, other.sAppId)
                && JceUtil.a(vExtra, other.vExtra)
        );
    }

    @Override
    public int hashCode() {
        // Uses the same six fields in the same order as equals; a field added to one belongs in
        // the other.
        return Arrays.hashCode(new int[] {
            JceUtil.a(tStat),
            JceUtil.a(vSeats),
            JceUtil.a(iVersion),
            JceUtil.a(sBizId),
            JceUtil.a(sAppId),
            JceUtil.a(vExtra)
        });
    }

    public Object clone() {
        try {
            // A CloneNotSupportedException from the superclass yields null instead of being
            // thrown.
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
        dis.a(tStat, "tStat");
        dis.a(vSeats, "vSeats");
        dis.a(iVersion, "iVersion");
        dis.a(sBizId, "sBizId");
        dis.a(sAppId, "sAppId");
        dis.a(vExtra, "vExtra");
    }

    public void readFrom(JceInputStream _is) {
        // The nested record sample is a default LinkMicSessionStat, made once and passed with
        // number 0 through a separate stream method from the list and primitive reads.
        if (cache_tStat == null) {
            cache_tStat = new LinkMicSessionStat();
        }
        this.tStat = (LinkMicSessionStat) _is.b(cache_tStat, 0, false);

        // Each list sample holds one default seat record; vSeats and vExtra keep separate samples
        // even though they share the element type.
        if (cache_vSeats == null) {
            cache_vSeats = new ArrayList<LinkMicSessionSeatStat>();
            LinkMicSessionSeatStat data;
            data = new LinkMicSessionSeatStat();
            cache_vSeats.add(data);
        }
        this.vSeats = (ArrayList<LinkMicSessionSeatStat>) _is.a((Object) cache_vSeats, 1, false);

        // Numbers 2, 3 and 4 here must match iVersion, sBizId and sAppId in writeTo; the strings
        // pass no previous value.
        this.iVersion = _is.a(this.iVersion, 2, false);
        this.sBizId = _is.a(3, false);
        this.sAppId = _is.a(4, false);

        if (cache_vExtra == null) {
            cache_vExtra = new ArrayList<LinkMicSessionSeatStat>();
            LinkMicSessionSeatStat data;
            data = new LinkMicSessionSeatStat();
            cache_vExtra.add(data);
        }
        this.vExtra = (ArrayList<LinkMicSessionSeatStat>) _is.a((Object) cache_vExtra, 5, false);
    }

    public String className() {
        return "HYCOMM.LinkMicSessionStatNotify";
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.LinkMicSessionStatNotify";
    }

    public void writeTo(JceOutputStream _os) {
        // Only iVersion is written without a null check, so a notification with every reference
        // field null writes a single field, number 2.
        if (this.tStat != null) {
            _os.a(this.tStat, 0);
        }
        if (this.vSeats != null) {
            _os.a(this.vSeats, 1);
        }
        _os.a(this.iVersion, 2);
        if (this.sBizId != null) {
            _os.c(this.sBizId, 3);
        }
        if (this.sAppId != null) {
            _os.c(this.sAppId, 4);
        }
        if (this.vExtra != null) {
            _os.a(this.vExtra, 5);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outWriter;
        outWriter = new JceOutputStream();
        // writeTo builds the full byte stream before the single array is placed in the Parcel.
        writeTo(outWriter);
        parcel.writeByteArray(outWriter.b());
    }
}
