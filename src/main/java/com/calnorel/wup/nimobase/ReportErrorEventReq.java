/*
 * Carries an error report: a cdn number, room and user ids, a type, a code and a message. It
 * converts the report to and from the Jce tagged encoding and Android parcels. Tags follow the
 * constructor's parameter order, not the field declaration order: iCdn 0, lRoomId 1, lUid 2, iType
 * 3, iCode 4, sMessage 5. writeToParcel stores writeTo's output as one byte array. CREATOR
 * rebuilds an object by feeding that array through readFrom on a new default instance.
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

public class ReportErrorEventReq extends JceStruct implements Parcelable, Cloneable {
    public int iCdn = 0;
    public int iCode = 0;
    public int iType = 0;
    /**
     * Starts as an empty string rather than null. Only a null here is left out by writeTo.
     */
    public String sMessage = "";
    public long lRoomId = 0L;
    public long lUid = 0L;

    /**
     * Leaves every number at 0 and sMessage at the empty string. This is the state that readFrom
     * starts from when CREATOR builds an instance.
     */
    public ReportErrorEventReq() {
        setICdn(this.iCdn);
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
        setIType(this.iType);
        setICode(this.iCode);
        setSMessage(this.sMessage);
    }

    /**
     * Stores every argument as given, including a null sMessage, because the setters do no
     * checking.
     */
    public ReportErrorEventReq(int iCdn, long lRoomId, long lUid, int iType, int iCode, String sMessage) {
        setICdn(iCdn);
        setLRoomId(lRoomId);
        setLUid(lUid);
        setIType(iType);
        setICode(iCode);
        setSMessage(sMessage);
    }

    public String className() {
        return "Nimo.ReportErrorEventReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.ReportErrorEventReq";
    }

    public int getICdn() {
        return this.iCdn;
    }

    public void setICdn(int iCdn) {
        this.iCdn = iCdn;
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

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    /**
     * Only an instance of exactly ReportErrorEventReq can match, and all six field pairs must pass
     * JceUtil.a. So two reports that differ only in sMessage are unequal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ReportErrorEventReq other = (ReportErrorEventReq) o;
        if (JceUtil.a(this.iCdn, other.iCdn) && JceUtil.a(this.lRoomId, other.lRoomId) && JceUtil.a(this.lUid, other.lUid) && JceUtil.a(this.iType, other.iType) && JceUtil.a(this.iCode, other.iCode) && JceUtil.a(this.sMessage, other.sMessage)) {
            return true;
        }
        return false;
    }

    /**
     * Builds six ints, one per field in tag order, and combines them with Arrays.hashCode. Keep
     * this list matching the fields compared in equals, so equal reports keep equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCdn), JceUtil.a(this.lRoomId), JceUtil.a(this.lUid), JceUtil.a(this.iType), JceUtil.a(this.iCode), JceUtil.a(this.sMessage)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iCdn, 0);
        jceOutputStream.a(this.lRoomId, 1);
        jceOutputStream.a(this.lUid, 2);
        jceOutputStream.a(this.iType, 3);
        jceOutputStream.a(this.iCode, 4);
        // A null message writes nothing at tag 5. Tags 0 to 4 are written in either case.
        if (this.sMessage != null) {
            jceOutputStream.c(this.sMessage, 5);
        }
    }

    /**
     * Each numeric field passes its current value along with its tag. The string at tag 5 passes
     * only the tag and false, so sMessage is replaced by whatever that call returns.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setICdn(jceInputStream.a(this.iCdn, 0, false));
        setLRoomId(jceInputStream.a(this.lRoomId, 1, false));
        setLUid(jceInputStream.a(this.lUid, 2, false));
        setIType(jceInputStream.a(this.iType, 3, false));
        setICode(jceInputStream.a(this.iCode, 4, false));
        setSMessage(jceInputStream.a(5, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.a(this.iCdn, "iCdn");
        _os.a(this.lRoomId, "lRoomId");
        _os.a(this.lUid, "lUid");
        _os.a(this.iType, "iType");
        _os.a(this.iCode, "iCode");
        _os.a(this.sMessage, "sMessage");
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ReportErrorEventReq> CREATOR = new Parcelable.Creator<ReportErrorEventReq>() {
        public ReportErrorEventReq createFromParcel(Parcel parcel) {
            return parseErrorEventReq(parcel);
        }

        public ReportErrorEventReq[] newArray(int size) {
            return newErrorEventReqArray(size);
        }

        // Takes the byte array that writeToParcel stored and hands it to a new JceInputStream. It
        // then decodes into a fresh default instance with readFrom, mirroring the write side step
        // for step.
        public ReportErrorEventReq parseErrorEventReq(Parcel in) {
            byte[] bs = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(bs);
            ReportErrorEventReq temp = new ReportErrorEventReq();
            temp.readFrom(is);
            return temp;
        }

        public ReportErrorEventReq[] newErrorEventReqArray(int size) {
            return new ReportErrorEventReq[size];
        }
    };

    /**
     * The flags argument is ignored; the parcel carries only the encoded byte array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.b());
    }
}
