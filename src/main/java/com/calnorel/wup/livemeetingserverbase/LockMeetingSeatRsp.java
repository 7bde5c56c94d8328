/*
 * Holds a result code and a message for a seat-lock request and converts them between JCE streams
 * and Android parcels. writeTo sends iCode under tag 0 and sMessage, when non-null, under tag 1.
 * readFrom reads both tags back through the setters. The Parcelable support stores writeTo's
 * output as one byte array, and CREATOR turns that array back into a default instance filled by
 * readFrom.
 */
package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LockMeetingSeatRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<LockMeetingSeatRsp> CREATOR;
    public int iCode = 0;
    public String sMessage = "";

    /**
     * Re-applies the initial values, so the code is 0 and the message is an empty string, never
     * null.
     */
    public LockMeetingSeatRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
    }

    /**
     * No checks are made; a null message is kept and simply omitted when the object is written.
     */
    public LockMeetingSeatRsp(int iCode, String sMessage) {
        setICode(iCode);
        setSMessage(sMessage);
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
     * Compares the exact class first, so a subclass is always unequal, then requires both the code
     * and the message to match.
     */
    public boolean equals(Object o) {
        boolean equal = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LockMeetingSeatRsp t = (LockMeetingSeatRsp) o;
        if (!JceUtil.a(this.iCode, t.iCode) || !JceUtil.a(this.sMessage, t.sMessage)) {
            equal = false;
        }
        return equal;
    }

    public int hashCode() {
        // The code and the message contribute to the hash in that order, mirroring the fields used
        // by equals.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sMessage)});
    }

    /**
     * Null comes back in place of a copy when the superclass throws CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.iCode, 0);
        // Skipping a null message means the stream may end after tag 0; readers must handle tag 1
        // being absent.
        if (this.sMessage != null) {
            _os.c(this.sMessage, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The tag numbers mirror writeTo, and each value read replaces the field through its
        // setter.
        setICode(_is.a(this.iCode, 0, false));
        setSMessage(_is.a(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.sMessage, "sMessage");
    }

    /**
     * The flags have no effect; the whole response is carried as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.LockMeetingSeatRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.LockMeetingSeatRsp";
    }

    static {
        // Set in the static block so Android can read it when recreating objects from a parcel.
        // newArray returns an array of nulls of the requested size.
        CREATOR = new Parcelable.Creator<LockMeetingSeatRsp>() {
            @Override
            public LockMeetingSeatRsp createFromParcel(Parcel parcel) {
                return readFromParcel(parcel);
            }

            @Override
            public LockMeetingSeatRsp[] newArray(int i) {
                return newTypedArray(i);
            }

            // A fresh stream over the parcel's bytes is read into a new default instance, so a
            // missing message tag leaves the empty-string default in place.
            public LockMeetingSeatRsp readFromParcel(Parcel parcel) {
                JceInputStream _is = new JceInputStream();
                _is.a(parcel.createByteArray());
                LockMeetingSeatRsp result = new LockMeetingSeatRsp();
                result.readFrom(_is);
                return result;
            }

            public LockMeetingSeatRsp[] newTypedArray(int size) {
                return new LockMeetingSeatRsp[size];
            }
        };
    }
}
