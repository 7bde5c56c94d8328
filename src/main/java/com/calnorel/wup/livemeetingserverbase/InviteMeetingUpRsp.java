/*
 * Converts a result code and a message between the JCE stream form and an Android Parcel. writeTo
 * puts iCode under tag 0 and sMessage under tag 1, and readFrom reads the same two tags back
 * through the setters. writeToParcel stores writeTo's output in the parcel as a single byte array.
 * CREATOR reverses that by filling a fresh default instance with readFrom. equals and hashCode
 * both cover the same two fields, so a value that survives a round trip compares equal to the
 * original.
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

public class InviteMeetingUpRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<InviteMeetingUpRsp> CREATOR;
    public int iCode = 0;
    public String sMessage = "";

    /**
     * Passes each field's own initializer to its setter, so a new instance starts with iCode 0 and
     * an empty message rather than null.
     */
    public InviteMeetingUpRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
    }

    public InviteMeetingUpRsp(int iCode, String sMessage) {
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
     * The getClass comparison means only instances of exactly this class can match, so a subclass
     * instance is unequal even when both fields agree.
     */
    public boolean equals(Object o) {
        boolean equal = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        InviteMeetingUpRsp t = (InviteMeetingUpRsp) o;
        if (!JceUtil.a(this.iCode, t.iCode) || !JceUtil.a(this.sMessage, t.sMessage)) {
            equal = false;
        }
        return equal;
    }

    public int hashCode() {
        // The hash is built from the two field values in the same order that equals checks them; a
        // field added to one method must also be added to the other.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sMessage)});
    }

    /**
     * Returns null instead of throwing if the superclass refuses the copy, so callers must check
     * the result.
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
        // A null message is skipped rather than written, so the stream then has no tag 1 and only
        // tag 0 is sent.
        if (this.sMessage != null) {
            _os.c(this.sMessage, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Tags must stay in step with writeTo: 0 for the code and 1 for the message. Each returned
        // value replaces the field through its setter.
        setICode(_is.a(this.iCode, 0, false));
        setSMessage(_is.a(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.sMessage, "sMessage");
    }

    /**
     * The flags argument is ignored; the whole struct goes into the parcel as one byte array,
     * which createFromParcel reads back with createByteArray.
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
        return "Nimo.InviteMeetingUpRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.InviteMeetingUpRsp";
    }

    static {
        // Built in a static block so the field Android looks up by name is ready as soon as the
        // class loads. newArray returns an array of the requested size in which every slot is
        // null.
        CREATOR = new Parcelable.Creator<InviteMeetingUpRsp>() {
            @Override
            public InviteMeetingUpRsp createFromParcel(Parcel parcel) {
                return readFromParcel(parcel);
            }

            @Override
            public InviteMeetingUpRsp[] newArray(int i) {
                return newTypedArray(i);
            }

            // Parcel bytes go into a new stream that is then read into a default-constructed
            // instance, so any tag absent from the bytes leaves that field at its initial value.
            public InviteMeetingUpRsp readFromParcel(Parcel parcel) {
                JceInputStream _is = new JceInputStream();
                _is.a(parcel.createByteArray());
                InviteMeetingUpRsp result = new InviteMeetingUpRsp();
                result.readFrom(_is);
                return result;
            }

            public InviteMeetingUpRsp[] newTypedArray(int size) {
                return new InviteMeetingUpRsp[size];
            }
        };
    }
}
