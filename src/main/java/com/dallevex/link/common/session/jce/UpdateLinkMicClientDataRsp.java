/*
 * Carries a response of two strings, a message and a session id, and encodes it in the Jce tag
 * format. writeTo and readFrom use tag 0 for sMsg and tag 1 for sSessionId. The Parcelable path
 * wraps those same Jce bytes in one parcel byte array, so both transports share a single encoding.
 */
package com.dallevex.link.common.session.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UpdateLinkMicClientDataRsp extends JceStruct implements Parcelable, Cloneable {
    public String sMsg = "";
    public String sSessionId = "";

    public UpdateLinkMicClientDataRsp() {
    }

    public UpdateLinkMicClientDataRsp(String sMsg, String sSessionId) {
        this.sMsg = sMsg;
        this.sSessionId = sSessionId;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UpdateLinkMicClientDataRsp other = (UpdateLinkMicClientDataRsp) obj;
        // Compares both fields through JceUtil.equals, which are the same two fields hashCode
        // combines, so objects equal here also hash alike.
        return JceUtil.equals(this.sMsg, other.sMsg) && JceUtil.equals(this.sSessionId, other.sSessionId);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.sSessionId)});
    }

    public Object clone() {
        try {
            // Object.clone gives a shallow copy, so the clone shares both String fields; this is
            // harmless because String is immutable.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HYCOMM.UpdateLinkMicClientDataRsp";
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.UpdateLinkMicClientDataRsp";
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null field is skipped rather than written, so its tag is absent from the output.
        if (this.sMsg != null) {
            jceOutputStream.write(this.sMsg, 0);
        }
        if (this.sSessionId != null) {
            jceOutputStream.write(this.sSessionId, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Reads tags in the same numbering writeTo uses, each with the required flag set to false.
        this.sMsg = jceInputStream.readString(0, false);
        this.sSessionId = jceInputStream.readString(1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMsg, "sMsg");
        jceDisplayer.display(this.sSessionId, "sSessionId");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo and stores the result as one byte array; flags is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<UpdateLinkMicClientDataRsp> CREATOR = new Creator() {

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            return newRspArray(size);
        }

        public UpdateLinkMicClientDataRsp readFromParcel(Parcel parcel) {
            // Reverses writeToParcel by reading the single byte array that call wrote and decoding
            // it into a fresh instance through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            UpdateLinkMicClientDataRsp rsp = new UpdateLinkMicClientDataRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        public UpdateLinkMicClientDataRsp[] newRspArray(int size) {
            return new UpdateLinkMicClientDataRsp[size];
        }
    };
}
