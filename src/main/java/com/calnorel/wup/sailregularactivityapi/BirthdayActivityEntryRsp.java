/*
 * Holds a response made of an int code, a String msg and an int status, and maps it to and from
 * the Jce stream under the numbers 0, 1 and 2. A Parcel path stores the stream bytes as one byte
 * array. Construction sets code and status to 0 and msg to the empty string before any setter
 * runs, so a default response has a non-null message. writeTo and readFrom must keep the same
 * number for each field, and CREATOR rebuilds a response only through readFrom.
 */
package com.calnorel.wup.sailregularactivityapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BirthdayActivityEntryRsp
        extends JceStruct
        implements Parcelable, Cloneable {
    public int code;
    public String msg;
    public int status;

    public BirthdayActivityEntryRsp() {
        this.code = 0;
        this.msg = "";
        this.status = 0;
        setCode(this.code);
        setMsg(this.msg);
        setStatus(this.status);
    }

    /**
     * The three fields are first reset to their defaults and then overwritten through the setters.
     * A null msg passed here stays null.
     */
    public BirthdayActivityEntryRsp(int code, String msg, int status) {
        this.code = 0;
        this.msg = "";
        this.status = 0;
        setCode(code);
        setMsg(msg);
        setStatus(status);
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String className() {
        return "NimoAnalysis.BirthdayActivityEntryRsp";
    }

    /**
     * Requires an exact class match and then all three fields to match. msg is cast to Object, so
     * the Object overload of the comparison is chosen for it.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        BirthdayActivityEntryRsp other = (BirthdayActivityEntryRsp) o;
        return (JceUtil.a(this.code, other.code)) && (JceUtil.a((Object) this.msg, (Object) other.msg)) && (JceUtil.a(this.status, other.status));
    }

    public String fullClassName() {
        return "com.calnorel.wup.sailregularactivityapi.BirthdayActivityEntryRsp";
    }

    /**
     * Combines the same three fields that equals compares, in field order, so equal responses give
     * equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.code), JceUtil.a(this.msg), JceUtil.a(this.status)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public void writeTo(JceOutputStream stream) {
        stream.a(this.code, 0);
        String message = this.msg;
        // A null msg writes nothing for number 1, while code and status are still written under 0
        // and 2.
        if (message != null) {
            stream.c(message, 1);
        }
        stream.a(this.status, 2);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Reads in the same 0, 1, 2 order that writeTo uses.
     */
    public void readFrom(JceInputStream stream) {
        setCode(stream.a(this.code, 0, false));
        // Unlike code and status, msg is read without passing its current value, so whatever the
        // stream call returns replaces it.
        setMsg(stream.a(1, false));
        setStatus(stream.a(this.status, 2, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.code, "code");
        displayer.a(this.msg, "msg");
        displayer.a(this.status, "status");
    }

    /**
     * Serialises through writeTo and hands the resulting byte array to the parcel, so the parcel
     * format follows the Jce field numbers.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public static final Parcelable.Creator<BirthdayActivityEntryRsp> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        public BirthdayActivityEntryRsp[] newTypedArray(int size) {
            return new BirthdayActivityEntryRsp[size];
        }

        // Reads back the byte array from writeToParcel and decodes it into a fresh default
        // response through readFrom.
        public BirthdayActivityEntryRsp decodeFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            BirthdayActivityEntryRsp rsp = new BirthdayActivityEntryRsp();
            rsp.readFrom(stream);
            return rsp;
        }
    };
}
