/*
 * Holds a result code and message as a JCE struct, readable and writable both on the wire and
 * through Android parcels. writeTo and readFrom use tag 0 for iCode and tag 1 for sMessage.
 * writeToParcel packs those same JCE bytes into the parcel, and CREATOR decodes them with readFrom
 * into a fresh default instance, so parcels and the network form share one tag layout.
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

public class ResponseInviteMeetingUpRsp extends JceStruct implements Parcelable, Cloneable {
    public int iCode = 0;
    public String sMessage = "";

    /**
     * Sends the field defaults through the setters. CREATOR builds this instance before reading,
     * so if tag 0 is absent from the bytes, iCode stays 0.
     */
    public ResponseInviteMeetingUpRsp() {
        this.setICode(this.iCode);
        this.setSMessage(this.sMessage);
    }

    public ResponseInviteMeetingUpRsp(int iCode, String sMessage) {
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

    /**
     * Compares iCode first and returns false at once on a mismatch, then compares sMessage. The
     * class must match exactly, so a subclass instance never equals this one.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            ResponseInviteMeetingUpRsp other = (ResponseInviteMeetingUpRsp) o;
            return !JceUtil.a(this.iCode, other.iCode) ? false : JceUtil.a(this.sMessage, other.sMessage);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sMessage)});
    }

    /**
     * Object.clone copies the fields shallowly. The catch cannot fire while the class implements
     * Cloneable.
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
     * A null sMessage is left out rather than written, so the bytes then carry only tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iCode, 0);
        if (this.sMessage != null) {
            _os.c(this.sMessage, 1);
        }

    }

    /**
     * The current iCode is the fallback, so a missing tag 0 keeps the existing value. The false
     * argument marks both tags as not required.
     */
    public void readFrom(JceInputStream _is) {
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

    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        p.writeByteArray(output.b());
    }

    public static final Creator<ResponseInviteMeetingUpRsp> CREATOR = new Creator<ResponseInviteMeetingUpRsp>() {
        public ResponseInviteMeetingUpRsp createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(data);
            ResponseInviteMeetingUpRsp root = new ResponseInviteMeetingUpRsp();
            root.readFrom(is);
            return root;
        }

        public ResponseInviteMeetingUpRsp[] newArray(int size) {
            return new ResponseInviteMeetingUpRsp[size];
        }
    };

    public String className() {
        return "Nimo.ResponseInviteMeetingUpRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.ResponseInviteMeetingUpRsp";
    }
}
