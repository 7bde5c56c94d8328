/*
 * Holds a single string, sSessionId, and converts it to and from Jce streams and Android Parcels.
 * writeToParcel stores the bytes that writeTo produces as one byte array, and CREATOR loads those
 * bytes into a new instance through readFrom. Field number 0 links writeTo and readFrom.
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

public class QosDeleteReq extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<QosDeleteReq> CREATOR = new Creator<QosDeleteReq>() {
        public QosDeleteReq[] newArray(int size) {
            return newReqArray(size);
        }

        public QosDeleteReq createFromParcel(Parcel in) {
            return readReqFromParcel(in);
        }

        public QosDeleteReq readReqFromParcel(Parcel in) {
            // Reads the array that writeToParcel wrote with writeByteArray and passes it to a new
            // JceInputStream.
            byte[] _b = in.createByteArray();
            JceInputStream _js = new JceInputStream();
            _js.a(_b);
            // The local is named rsp, but it is a QosDeleteReq that starts with sSessionId ""
            // until readFrom replaces it.
            QosDeleteReq rsp = new QosDeleteReq();
            rsp.readFrom(_js);
            return rsp;
        }

        public QosDeleteReq[] newReqArray(int size) {
            return new QosDeleteReq[size];
        }
    };
    public String sSessionId = "";

    /**
     * The setter receives the initializer "", so this constructor leaves the field unchanged.
     */
    public QosDeleteReq() {
        setSSessionId(this.sSessionId);
    }

    public QosDeleteReq(String sSessionId) {
        setSSessionId(sSessionId);
    }

    public String getSSessionId() {
        return this.sSessionId;
    }

    public void setSSessionId(String sSessionId) {
        this.sSessionId = sSessionId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QosDeleteReq t = (QosDeleteReq) o;
        // The result depends only on what JceUtil.a returns for the two sSessionId values; the
        // getClass check before it rules out null and other classes.
        if (JceUtil.a(this.sSessionId, t.sSessionId)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.sSessionId)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * A null sSessionId is skipped, so the output holds no entry at all; otherwise the value is
     * passed with number 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sSessionId != null) {
            _os.c(this.sSessionId, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Overwrites sSessionId with whatever the read call returns for number 0, replacing any
        // value set earlier.
        setSSessionId(_is.a(0, false));
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).a(this.sSessionId, "sSessionId");
    }

    public String className() {
        return "HUYA.QosDeleteReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QosDeleteReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored, and the parcel carries only the Jce bytes from writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }
}
