/*
 * Reports the start of a forward: room and user ids, a result value iRet and a URL. The tag layout
 * is lRoomId 0, lUid 1, iRet 2, sUrl 3, and both writeTo and readFrom use it. Parceling wraps that
 * encoding: writeToParcel stores the bytes as one array. CREATOR decodes the array into a fresh
 * default instance by calling readFrom.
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

public class ReportForwardStartReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Declared first, but it sits at tag 2, between the two ids and sUrl.
     */
    public int iRet = 0;
    public long lRoomId = 0L;
    public long lUid = 0L;
    /**
     * The only reference-typed field. A null here is skipped by writeTo, and it can only come in
     * through the setter or the constructor.
     */
    public String sUrl = "";

    /**
     * Sends each initial value back through its setter, giving 0 for the numbers and an empty
     * sUrl.
     */
    public ReportForwardStartReq() {
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
        setIRet(this.iRet);
        setSUrl(this.sUrl);
    }

    /**
     * Parameters arrive in tag order, so new ReportForwardStartReq(1L, 2L, 0, "") puts 1 at tag 0,
     * 2 at tag 1, 0 at tag 2 and "" at tag 3.
     */
    public ReportForwardStartReq(long lRoomId, long lUid, int iRet, String sUrl) {
        setLRoomId(lRoomId);
        setLUid(lUid);
        setIRet(iRet);
        setSUrl(sUrl);
    }

    public String className() {
        return "Nimo.ReportForwardStartReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.ReportForwardStartReq";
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

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public String getSUrl() {
        return this.sUrl;
    }

    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    /**
     * Equality needs an identical class and all four pairs passing JceUtil.a, in the order
     * lRoomId, lUid, iRet, sUrl.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ReportForwardStartReq other = (ReportForwardStartReq) o;
        if (JceUtil.a(this.lRoomId, other.lRoomId) && JceUtil.a(this.lUid, other.lUid) && JceUtil.a(this.iRet, other.iRet) && JceUtil.a(this.sUrl, other.sUrl)) {
            return true;
        }
        return false;
    }

    /**
     * Builds one int per field in the same order that equals compares them, then combines them
     * with Arrays.hashCode.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lRoomId), JceUtil.a(this.lUid), JceUtil.a(this.iRet), JceUtil.a(this.sUrl)});
    }

    /**
     * Gives back null if super.clone() throws CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * sUrl is the last tag, so a null URL simply ends the output after tag 2.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lRoomId, 0);
        jceOutputStream.a(this.lUid, 1);
        jceOutputStream.a(this.iRet, 2);
        if (this.sUrl != null) {
            jceOutputStream.c(this.sUrl, 3);
        }
    }

    /**
     * Tags here must equal those in writeTo, or a parcel round trip would put values into the
     * wrong fields.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLRoomId(jceInputStream.a(this.lRoomId, 0, false));
        setLUid(jceInputStream.a(this.lUid, 1, false));
        setIRet(jceInputStream.a(this.iRet, 2, false));
        setSUrl(jceInputStream.a(3, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.a(this.lRoomId, "lRoomId");
        _os.a(this.lUid, "lUid");
        _os.a(this.iRet, "iRet");
        _os.a(this.sUrl, "sUrl");
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ReportForwardStartReq> CREATOR = new Parcelable.Creator<ReportForwardStartReq>() {
        public ReportForwardStartReq createFromParcel(Parcel parcel) {
            return parseForwardStartReq(parcel);
        }

        public ReportForwardStartReq[] newArray(int size) {
            return newForwardStartReqArray(size);
        }

        // Unpacks the byte array that writeToParcel wrote and runs readFrom on a new default
        // instance.
        public ReportForwardStartReq parseForwardStartReq(Parcel in) {
            byte[] bs = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(bs);
            ReportForwardStartReq temp = new ReportForwardStartReq();
            temp.readFrom(is);
            return temp;
        }

        public ReportForwardStartReq[] newForwardStartReqArray(int size) {
            return new ReportForwardStartReq[size];
        }
    };

    /**
     * Encodes with writeTo, then writes the resulting bytes as a single array; the flags value
     * plays no part.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.b());
    }
}
