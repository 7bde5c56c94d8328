/*
 * Represents a result code plus message as a JCE struct, carried over the wire and through Android
 * parcels. writeTo emits iCode at tag 0 and sMessage at tag 1 only when it is non-null. readFrom
 * reads them back under the same tags. The parcel methods wrap those JCE bytes, so a parcel round
 * trip goes through writeTo and readFrom.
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

public class SetMeetingEntertainRsp extends JceStruct implements Parcelable, Cloneable {
    public int iCode = 0;
    public String sMessage = "";

    /**
     * Keeps the defaults of 0 and the empty string. CREATOR decodes into an instance made here.
     */
    public SetMeetingEntertainRsp() {
        this.setICode(this.iCode);
        this.setSMessage(this.sMessage);
    }

    public SetMeetingEntertainRsp(int iCode, String sMessage) {
        this.setICode(iCode);
        this.setSMessage(sMessage);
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

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            // Stops at the first differing field: iCode first, then sMessage.
            SetMeetingEntertainRsp other = (SetMeetingEntertainRsp) o;
            return !JceUtil.a(this.iCode, other.iCode) ? false : JceUtil.a(this.sMessage, other.sMessage);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Built from the same two fields as equals, which keeps hashing consistent with equality.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sMessage)});
    }

    /**
     * Shallow copy through Object.clone. The empty catch cannot be reached while Cloneable is
     * implemented.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * iCode is always written. A null sMessage is omitted instead of being written as an empty
     * value.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iCode, 0);
        if (this.sMessage != null) {
            _os.c(this.sMessage, 1);
        }

    }

    public void readFrom(JceInputStream _is) {
        // Passing the current iCode as the default means a missing tag 0 leaves the value
        // unchanged. For example, on a fresh instance it stays 0.
        this.setICode(_is.a(this.iCode, 0, false));
        this.setSMessage(_is.a(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.sMessage, "sMessage");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serialises with writeTo and stores the bytes as a single array; flags are not used.
     */
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        p.writeByteArray(output.b());
    }

    public static final Creator<SetMeetingEntertainRsp> CREATOR = new Creator<SetMeetingEntertainRsp>() {
        public SetMeetingEntertainRsp createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(data);
            SetMeetingEntertainRsp root = new SetMeetingEntertainRsp();
            root.readFrom(is);
            return root;
        }

        public SetMeetingEntertainRsp[] newArray(int size) {
            return new SetMeetingEntertainRsp[size];
        }
    };

    public String className() {
        return "Nimo.SetMeetingEntertainRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.SetMeetingEntertainRsp";
    }
}
