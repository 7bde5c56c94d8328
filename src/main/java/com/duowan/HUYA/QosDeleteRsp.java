/*
 * Holds an integer iRet and three strings (sRequestId, sSessionId, sMsg), and converts them to and
 * from Jce streams and Android Parcels. writeToParcel writes the fields through writeTo into a
 * JceOutputStream and stores the bytes in the parcel. CREATOR reads those bytes into a new
 * JceInputStream and rebuilds an instance with readFrom. Apart from lacking iDuration, it matches
 * QosCreateRsp, but its numbering differs: here sMsg is number 3 rather than 4.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QosDeleteRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Parcelable entry point; both interface methods delegate to the helpers declared beside them.
     */
    public static final Creator<QosDeleteRsp> CREATOR = new Creator<QosDeleteRsp>() {
        public QosDeleteRsp[] newArray(int size) {
            return newRspArray(size);
        }

        public QosDeleteRsp createFromParcel(Parcel in) {
            return readRspFromParcel(in);
        }

        public QosDeleteRsp readRspFromParcel(Parcel in) {
            // Uses createByteArray because writeToParcel stores the struct with writeByteArray;
            // the two calls must stay paired.
            byte[] _b = in.createByteArray();
            JceInputStream _js = new JceInputStream();
            _js.a(_b);
            // Starts from the field initializers (0 and ""), then readFrom assigns every field
            // from the stream.
            QosDeleteRsp rsp = new QosDeleteRsp();
            rsp.readFrom(_js);
            return rsp;
        }

        public QosDeleteRsp[] newRspArray(int size) {
            return new QosDeleteRsp[size];
        }
    };
    public int iRet = 0;
    public String sMsg = "";
    public String sRequestId = "";
    public String sSessionId = "";

    /**
     * Each setter receives the field's own initializer, so the object is built with iRet 0 and
     * every string "".
     */
    public QosDeleteRsp() {
        setIRet(this.iRet);
        setSRequestId(this.sRequestId);
        setSSessionId(this.sSessionId);
        setSMsg(this.sMsg);
    }

    /**
     * The argument order (iRet, sRequestId, sSessionId, sMsg) follows the field numbering in
     * writeTo, not the declaration order of the fields.
     */
    public QosDeleteRsp(int iRet, String sRequestId, String sSessionId, String sMsg) {
        setIRet(iRet);
        setSRequestId(sRequestId);
        setSSessionId(sSessionId);
        setSMsg(sMsg);
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public String getSRequestId() {
        return this.sRequestId;
    }

    public void setSRequestId(String sRequestId) {
        this.sRequestId = sRequestId;
    }

    public String getSSessionId() {
        return this.sSessionId;
    }

    public void setSSessionId(String sSessionId) {
        this.sSessionId = sSessionId;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QosDeleteRsp t = (QosDeleteRsp) o;
        // Compares the four field pairs with JceUtil.a, and any false result makes the objects
        // unequal; the getClass check above returns false for null or any other class.
        if (!JceUtil.a(this.iRet, t.iRet) || !JceUtil.a(this.sRequestId, t.sRequestId) || !JceUtil.a(this.sSessionId, t.sSessionId) || !JceUtil.a(this.sMsg, t.sMsg)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Covers the same four fields as equals, so the two methods should change together.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iRet), JceUtil.a(this.sRequestId), JceUtil.a(this.sSessionId), JceUtil.a(this.sMsg)});
    }

    /**
     * Returns null instead of throwing if the super call raises CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Numbers 0 to 3 go to iRet, sRequestId, sSessionId and sMsg. iRet is always passed, while
     * each string is skipped when null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iRet, 0);
        if (this.sRequestId != null) {
            _os.c(this.sRequestId, 1);
        }
        if (this.sSessionId != null) {
            _os.c(this.sSessionId, 2);
        }
        if (this.sMsg != null) {
            _os.c(this.sMsg, 3);
        }
    }

    /**
     * Reads with the same numbers 0 to 3 as writeTo; for iRet, the current field value is passed
     * as the first argument.
     */
    public void readFrom(JceInputStream _is) {
        setIRet(_is.a(this.iRet, 0, false));
        setSRequestId(_is.a(1, false));
        setSSessionId(_is.a(2, false));
        setSMsg(_is.a(3, false));
    }

    /**
     * Labels each field with its own name, in the same order as writeTo.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iRet, "iRet");
        _ds.a(this.sRequestId, "sRequestId");
        _ds.a(this.sSessionId, "sSessionId");
        _ds.a(this.sMsg, "sMsg");
    }

    public String className() {
        return "HUYA.QosDeleteRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QosDeleteRsp";
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; what the parcel holds is whatever writeTo sends to the fresh
     * stream.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }
}
