/*
 * Stores a result code and message as a JCE struct, with iCode at tag 0 and sMessage at tag 1. The
 * same encoding serves the network and Android parcels: writeToParcel stores the writeTo bytes,
 * and CREATOR reads them back through readFrom.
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

public class SetMeetingThemeRsp extends JceStruct implements Parcelable, Cloneable {
    public int iCode = 0;
    public String sMessage = "";

    /**
     * Leaves iCode at 0 and sMessage empty; CREATOR relies on these defaults before decoding.
     */
    public SetMeetingThemeRsp() {
        this.setICode(this.iCode);
        this.setSMessage(this.sMessage);
    }

    public SetMeetingThemeRsp(int iCode, String sMessage) {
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
            SetMeetingThemeRsp other = (SetMeetingThemeRsp) o;
            // Returns false at the first differing field, checking iCode before sMessage.
            return !JceUtil.a(this.iCode, other.iCode) ? false : JceUtil.a(this.sMessage, other.sMessage);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Uses the same fields as equals, so equal instances hash identically.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sMessage)});
    }

    /**
     * Object.clone makes a shallow copy. The catch is unreachable while Cloneable is implemented.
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

    public void writeTo(JceOutputStream _os) {
        _os.a(this.iCode, 0);
        // Writes sMessage only when it is non-null, so a null message produces bytes with tag 0
        // alone.
        if (this.sMessage != null) {
            _os.c(this.sMessage, 1);
        }

    }

    public void readFrom(JceInputStream _is) {
        // The existing iCode serves as the default when tag 0 is missing. Neither tag is marked as
        // required.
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
     * The flags are ignored; the whole struct goes into the parcel as one byte array.
     */
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        p.writeByteArray(output.b());
    }

    public static final Creator<SetMeetingThemeRsp> CREATOR = new Creator<SetMeetingThemeRsp>() {
        public SetMeetingThemeRsp createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(data);
            SetMeetingThemeRsp root = new SetMeetingThemeRsp();
            root.readFrom(is);
            return root;
        }

        public SetMeetingThemeRsp[] newArray(int size) {
            return new SetMeetingThemeRsp[size];
        }
    };

    public String className() {
        return "Nimo.SetMeetingThemeRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.SetMeetingThemeRsp";
    }
}
