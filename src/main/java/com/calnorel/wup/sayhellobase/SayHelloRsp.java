/*
 * Holds a response made of an int code, iCode, and a String message, sMessage, and converts it to
 * and from the Jce stream under the numbers 0 and 1. The stream bytes also travel through an
 * Android Parcel as one byte array. A default response has iCode 0 and an empty, non-null message.
 * writeTo and readFrom must keep the same numbers, and CREATOR decodes only through readFrom.
 */
package com.calnorel.wup.sayhellobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SayHelloRsp
        extends JceStruct
        implements Parcelable, Cloneable {
    public int iCode;
    public String sMessage;

    public SayHelloRsp() {
        this.iCode = 0;
        this.sMessage = "";
        setICode(this.iCode);
        setSMessage(this.sMessage);
    }

    /**
     * Both fields are reset to their defaults and then overwritten through the setters, so a null
     * message passed in stays null.
     */
    public SayHelloRsp(int code, String message) {
        this.iCode = 0;
        this.sMessage = "";
        setICode(code);
        setSMessage(message);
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

    public String className() {
        return "Nimo.SayHelloRsp";
    }

    /**
     * Requires an exact class match, then equal iCode and sMessage.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        SayHelloRsp other = (SayHelloRsp) o;
        return (JceUtil.a(this.iCode, other.iCode)) && (JceUtil.a(this.sMessage, other.sMessage));
    }

    public String fullClassName() {
        return "com.calnorel.wup.sayhellobase.SayHelloRsp";
    }

    /**
     * Hashes the same two fields that equals compares, keeping the equals and hashCode pair
     * consistent.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sMessage)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public void writeTo(JceOutputStream stream) {
        stream.a(this.iCode, 0);
        String message = this.sMessage;
        // A null sMessage is left out, so only iCode at number 0 is written.
        if (message != null) {
            stream.c(message, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void readFrom(JceInputStream stream) {
        setICode(stream.a(this.iCode, 0, false));
        // sMessage is read without passing its current value, so the returned string replaces it
        // outright.
        setSMessage(stream.a(1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.iCode, "iCode");
        displayer.a(this.sMessage, "sMessage");
    }

    /**
     * Stores the writeTo output as one byte array, which decodeFromParcel later reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public static final Parcelable.Creator<SayHelloRsp> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        public SayHelloRsp[] newTypedArray(int size) {
            return new SayHelloRsp[size];
        }

        // Rebuilds the response from the parcel's byte array by running readFrom on a default
        // instance.
        public SayHelloRsp decodeFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            SayHelloRsp rsp = new SayHelloRsp();
            rsp.readFrom(stream);
            return rsp;
        }
    };
}
