/*
 * Holds a room id and a user id and carries them through the Jce tagged encoding and Android
 * parcels. writeTo and readFrom are the two ends of that encoding, using tag 0 for lRoomId and tag
 * 1 for lUid. writeToParcel stores writeTo's output as one byte array. CREATOR reverses this by
 * decoding that array into a fresh default instance through readFrom.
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

public class ReportChannelCreateReq extends JceStruct implements Parcelable, Cloneable {
    public long lRoomId = 0L;
    public long lUid = 0L;

    /**
     * Runs each field's initial value back through its setter, so both ids start at 0. CREATOR
     * relies on this as the starting state before readFrom.
     */
    public ReportChannelCreateReq() {
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
    }

    public ReportChannelCreateReq(long lRoomId, long lUid) {
        setLRoomId(lRoomId);
        setLUid(lUid);
    }

    public String className() {
        return "Nimo.ReportChannelCreateReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.ReportChannelCreateReq";
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    /**
     * Matches only an object of exactly this class, since it uses getClass rather than instanceof.
     * Both id pairs must then pass JceUtil.a.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ReportChannelCreateReq other = (ReportChannelCreateReq) o;
        if (JceUtil.a(this.lRoomId, other.lRoomId) && JceUtil.a(this.lUid, other.lUid)) {
            return true;
        }
        return false;
    }

    /**
     * One int per field, in tag order, is combined by Arrays.hashCode, so reordering the array
     * changes every hash value.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lRoomId), JceUtil.a(this.lUid)});
    }

    /**
     * Returns null rather than throwing if super.clone() raises CloneNotSupportedException, so
     * callers must be ready for a null result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Tags 0 and 1 must stay in step with readFrom, because the parcel round trip decodes by tag.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lRoomId, 0);
        jceOutputStream.a(this.lUid, 1);
    }

    /**
     * Passes each field's current value together with its tag and false. On an instance built by
     * CREATOR, those current values are the constructor's zeros.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLRoomId(jceInputStream.a(this.lRoomId, 0, false));
        setLUid(jceInputStream.a(this.lUid, 1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.a(this.lRoomId, "lRoomId");
        _os.a(this.lUid, "lUid");
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ReportChannelCreateReq> CREATOR = new Parcelable.Creator<ReportChannelCreateReq>() {
        public ReportChannelCreateReq createFromParcel(Parcel parcel) {
            return parseChannelCreateReq(parcel);
        }

        public ReportChannelCreateReq[] newArray(int size) {
            return newChannelCreateReqArray(size);
        }

        // Takes the byte array that writeToParcel stored and gives it to a new JceInputStream. It
        // then fills a fresh default instance with readFrom.
        public ReportChannelCreateReq parseChannelCreateReq(Parcel in) {
            byte[] bs = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(bs);
            ReportChannelCreateReq temp = new ReportChannelCreateReq();
            temp.readFrom(is);
            return temp;
        }

        public ReportChannelCreateReq[] newChannelCreateReqArray(int size) {
            return new ReportChannelCreateReq[size];
        }
    };

    /**
     * Encodes the whole struct with writeTo and writes it as a single byte array. The int flags
     * argument is not used.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.b());
    }
}
