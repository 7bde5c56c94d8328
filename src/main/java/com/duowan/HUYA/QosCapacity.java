/*
 * Wraps a single string, sCTCCToken, as a Jce struct at tag 0, and adds equals, hashCode, a
 * labelled dump and Parcel support. QosCreateReq in this document holds one of these at its tag 5.
 * The parcel path encodes through writeTo into one byte array and decodes through readFrom into a
 * new instance.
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

/**
 * qos device capacity info
 */
public class QosCapacity extends JceStruct implements Parcelable, Cloneable {
    @Override
    public Object clone() {
        // Returns the superclass clone result; if CloneNotSupportedException is thrown, it is
        // swallowed, and null comes back.
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public String sCTCCToken = "";

    /**
     * Keeps the initial token value, passing it through the setter.
     */
    public QosCapacity() {
        setSCTCCToken(this.sCTCCToken);
    }

    public QosCapacity(String sCTCCToken) {
        setSCTCCToken(sCTCCToken);
    }

    public String getSCTCCToken() {
        return sCTCCToken;
    }

    public void setSCTCCToken(String sCTCCToken) {
        this.sCTCCToken = sCTCCToken;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required; only the token is then compared.
        if (o == null || getClass() != o.getClass()) return false;

        QosCapacity capacity = (QosCapacity) o;

        return JceUtil.a(sCTCCToken, capacity.sCTCCToken);

    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(sCTCCToken)});
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null token is left out, so writeTo then writes no fields at all.
        if (sCTCCToken != null) jceOutputStream.c(sCTCCToken, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Reads the token back from tag 0, matching writeTo.
        setSCTCCToken(jceInputStream.a(0, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int l) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, l);
        jceDisplayer.a(sCTCCToken, "sCTCCToken");
    }

    public String className() {
        return "HUYA.QosCapacity";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QosCapacity";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The struct is stored as one byte array; the flags argument i is not used.
        parcel.writeByteArray(jos.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QosCapacity> CREATOR = new Creator<QosCapacity>() {

        @Override
        public QosCapacity createFromParcel(Parcel in) {
            return parseCapacityFromParcel(in);
        }

        public QosCapacity parseCapacityFromParcel(Parcel in) {
            byte[] buf;
            // Must read exactly the single byte array that writeToParcel wrote.
            buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(buf);
            QosCapacity capacity = new QosCapacity();
            capacity.readFrom(jis);

            return capacity;
        }

        @Override
        public QosCapacity[] newArray(int size) {
            return newCapacityArray(size);
        }

        public QosCapacity[] newCapacityArray(int size) {
            return new QosCapacity[size];
        }
    };
}
