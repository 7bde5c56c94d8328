/*
 * Holds an integer iRet, three strings (sRequestId, sSessionId, sMsg) and an integer iDuration,
 * and converts them to and from Jce streams and Android Parcels. writeToParcel runs writeTo on a
 * fresh JceOutputStream and stores the resulting bytes in the parcel as one byte array. CREATOR
 * reverses this: it reads that byte array, loads it into a new JceInputStream and fills a new
 * instance through readFrom. writeTo and readFrom share one field numbering, and equals and
 * hashCode cover the same five fields.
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

public class QosCreateRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Parcelable entry point; newArray and createFromParcel only delegate to the two helper
     * methods below.
     */
    public static final Creator<QosCreateRsp> CREATOR = new Creator<QosCreateRsp>() {
        public QosCreateRsp[] newArray(int size) {
            return newRspArray(size);
        }

        public QosCreateRsp createFromParcel(Parcel in) {
            return readRspFromParcel(in);
        }

        public QosCreateRsp readRspFromParcel(Parcel in) {
            // createByteArray is the read counterpart of writeByteArray in writeToParcel, so the
            // parcel carries nothing but the Jce bytes.
            byte[] _b = in.createByteArray();
            JceInputStream _js = new JceInputStream();
            _js.a(_b);
            // The new instance starts with the field initializers (0 and ""), and readFrom then
            // replaces every field with the value its read call returns.
            QosCreateRsp rsp = new QosCreateRsp();
            rsp.readFrom(_js);
            return rsp;
        }

        public QosCreateRsp[] newRspArray(int size) {
            return new QosCreateRsp[size];
        }
    };
    /**
     * Every field is public, so code can bypass the setters; the setters only assign and do no
     * checks.
     */
    public int iDuration = 0;
    public int iRet = 0;
    public String sMsg = "";
    public String sRequestId = "";
    public String sSessionId = "";

    /**
     * Each setter receives the field's own initializer value, so a default-built object holds 0
     * and "" everywhere.
     */
    public QosCreateRsp() {
        setIRet(this.iRet);
        setSRequestId(this.sRequestId);
        setSSessionId(this.sSessionId);
        setIDuration(this.iDuration);
        setSMsg(this.sMsg);
    }

    public QosCreateRsp(int iRet, String sRequestId, String sSessionId, int iDuration, String sMsg) {
        setIRet(iRet);
        setSRequestId(sRequestId);
        setSSessionId(sSessionId);
        setIDuration(iDuration);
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

    public int getIDuration() {
        return this.iDuration;
    }

    public void setIDuration(int iDuration) {
        this.iDuration = iDuration;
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
        QosCreateRsp t = (QosCreateRsp) o;
        // Each of the five field pairs goes through JceUtil.a, and the first false result makes
        // equals return false; because of the getClass check, a subclass instance never equals a
        // plain one.
        if (!JceUtil.a(this.iRet, t.iRet) || !JceUtil.a(this.sRequestId, t.sRequestId) || !JceUtil.a(this.sSessionId, t.sSessionId) || !JceUtil.a(this.iDuration, t.iDuration) || !JceUtil.a(this.sMsg, t.sMsg)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the same five fields in the same order that equals compares them, so a field added to
     * one of the two methods should also go in the other.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iRet), JceUtil.a(this.sRequestId), JceUtil.a(this.sSessionId), JceUtil.a(this.iDuration), JceUtil.a(this.sMsg)});
    }

    /**
     * If the super call throws CloneNotSupportedException, the caller gets null instead of an
     * exception.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The second argument numbers the fields 0 to 4: iRet, sRequestId, sSessionId, iDuration,
     * sMsg. The two ints are always passed, but a string that is null is skipped and leaves no
     * entry in the output.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iRet, 0);
        if (this.sRequestId != null) {
            _os.c(this.sRequestId, 1);
        }
        if (this.sSessionId != null) {
            _os.c(this.sSessionId, 2);
        }
        _os.a(this.iDuration, 3);
        if (this.sMsg != null) {
            _os.c(this.sMsg, 4);
        }
    }

    /**
     * readFrom uses the same numbers 0 to 4 for the same fields as writeTo; for the two ints, the
     * current field value is passed as the first argument.
     */
    public void readFrom(JceInputStream _is) {
        setIRet(_is.a(this.iRet, 0, false));
        setSRequestId(_is.a(1, false));
        setSSessionId(_is.a(2, false));
        setIDuration(_is.a(this.iDuration, 3, false));
        setSMsg(_is.a(4, false));
    }

    /**
     * Appends each field with its name as the label, in the same order as writeTo.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iRet, "iRet");
        _ds.a(this.sRequestId, "sRequestId");
        _ds.a(this.sSessionId, "sSessionId");
        _ds.a(this.iDuration, "iDuration");
        _ds.a(this.sMsg, "sMsg");
    }

    /**
     * Returns the short name without the com.duowan package prefix; fullClassName below returns
     * the qualified form.
     */
    public String className() {
        return "HUYA.QosCreateRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QosCreateRsp";
    }

    /**
     * 0 tells Android that the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored. The parcel content depends only on writeTo, so any change to
     * the field numbering changes what createFromParcel reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }
}
