/*
 * Describes a forward-end event made of room and user ids, a URL and a type. It encodes these with
 * Jce tags 0 to 3 in the order lRoomId, lUid, sUrl, iType, which differs from the order the fields
 * are declared. Android parceling goes through the same encoding. writeToParcel writes writeTo's
 * bytes as one array, and CREATOR reads them back into a new default instance via readFrom.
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

public class ReportForwardEndReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Declared first but written last, at tag 3.
     */
    public int iType = 0;
    public long lRoomId = 0L;
    public long lUid = 0L;
    /**
     * Defaults to the empty string. A null passed to setSUrl is kept and then skipped at tag 2 by
     * writeTo.
     */
    public String sUrl = "";

    /**
     * Re-applies the field initialisers through the setters: both ids and iType at 0, and sUrl
     * empty.
     */
    public ReportForwardEndReq() {
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
        setSUrl(this.sUrl);
        setIType(this.iType);
    }

    public ReportForwardEndReq(long lRoomId, long lUid, String sUrl, int iType) {
        setLRoomId(lRoomId);
        setLUid(lUid);
        setSUrl(sUrl);
        setIType(iType);
    }

    public String className() {
        return "Nimo.ReportForwardEndReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.ReportForwardEndReq";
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

    public String getSUrl() {
        return this.sUrl;
    }

    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    /**
     * Requires the same runtime class and all four field pairs passing JceUtil.a, taken in tag
     * order.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ReportForwardEndReq other = (ReportForwardEndReq) o;
        if (JceUtil.a(this.lRoomId, other.lRoomId) && JceUtil.a(this.lUid, other.lUid) && JceUtil.a(this.sUrl, other.sUrl) && JceUtil.a(this.iType, other.iType)) {
            return true;
        }
        return false;
    }

    /**
     * Two objects holding the same four values produce identical arrays here, and so the same
     * hash. This matches the four fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lRoomId), JceUtil.a(this.lUid), JceUtil.a(this.sUrl), JceUtil.a(this.iType)});
    }

    /**
     * Yields null instead of an exception if super.clone() throws CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * iType is still written at tag 3 after a skipped sUrl. Because each tag is given explicitly,
     * later tags do not shift when the URL is null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lRoomId, 0);
        jceOutputStream.a(this.lUid, 1);
        if (this.sUrl != null) {
            jceOutputStream.c(this.sUrl, 2);
        }
        jceOutputStream.a(this.iType, 3);
    }

    /**
     * sUrl at tag 2 is read with only the tag and false, unlike the numeric fields, which also
     * pass their current value.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLRoomId(jceInputStream.a(this.lRoomId, 0, false));
        setLUid(jceInputStream.a(this.lUid, 1, false));
        setSUrl(jceInputStream.a(2, false));
        setIType(jceInputStream.a(this.iType, 3, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.a(this.lRoomId, "lRoomId");
        _os.a(this.lUid, "lUid");
        _os.a(this.sUrl, "sUrl");
        _os.a(this.iType, "iType");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static CREATOR field to rebuild instances written by
     * writeToParcel.
     */
    public static final Parcelable.Creator<ReportForwardEndReq> CREATOR = new Parcelable.Creator<ReportForwardEndReq>() {
        public ReportForwardEndReq createFromParcel(Parcel parcel) {
            return parseForwardEndReq(parcel);
        }

        public ReportForwardEndReq[] newArray(int size) {
            return newForwardEndReqArray(size);
        }

        // Decodes the byte array from createByteArray into a newly constructed object, so any
        // field the stream does not supply keeps its constructor default.
        public ReportForwardEndReq parseForwardEndReq(Parcel in) {
            byte[] bs = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(bs);
            ReportForwardEndReq temp = new ReportForwardEndReq();
            temp.readFrom(is);
            return temp;
        }

        // Returns an array of the requested size whose slots are all null.
        public ReportForwardEndReq[] newForwardEndReqArray(int size) {
            return new ReportForwardEndReq[size];
        }
    };

    /**
     * Serialises through writeTo first, so the parcel content follows exactly the tag layout
     * above.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.b());
    }
}
