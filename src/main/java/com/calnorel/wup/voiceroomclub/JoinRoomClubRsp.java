/*
 * Holds a result code and an error message, paired by writeTo and readFrom with the numbers 0 and
 * 1. The parcel form is the encoded bytes stored as one byte array, and CREATOR decodes that array
 * into a default instance.
 */
package com.calnorel.wup.voiceroomclub;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class JoinRoomClubRsp extends JceStruct implements Parcelable, Cloneable
{
    public int iCode = 0;
    /**
     * An empty string rather than null, so writeTo emits field 1 even for a default response.
     */
    public String sErrMsg = "";

    /**
     * The setters receive the initializer values, so a default response holds code 0 and an empty
     * message.
     */
    public JoinRoomClubRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
    }

    public JoinRoomClubRsp(int iCode, String sErrMsg) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
    }

    public int getICode() {
        return this.iCode;
    }
    public void setICode(int iCode) {
        this.iCode = iCode;
    }
    public String getSErrMsg() {
        return this.sErrMsg;
    }
    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass())
            return false;
        JoinRoomClubRsp pojoset = (JoinRoomClubRsp) o;
        // Both the code and the message must match, and only for the exact same runtime class.
        return (JceUtil.a(this.iCode, pojoset.iCode)) && (JceUtil.a(this.sErrMsg, pojoset.sErrMsg));
    }

    public int hashCode() {
        // Mixes the same two fields that equals compares.
        return Arrays.hashCode(new int[] { JceUtil.a(iCode), JceUtil.a(sErrMsg) });
    }

    public Object clone() {
        Object o = null;
        try {
            // If this throws CloneNotSupportedException, null is returned instead of a copy.
            o = super.clone();
        }
        catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void writeTo(JceOutputStream stream) {
        stream.a(this.iCode, 0);
        // The message is written only when non-null; the code is always written.
        if (null != this.sErrMsg)
            stream.c(this.sErrMsg, 1);
    }

    public void readFrom(JceInputStream stream) {
        setICode(stream.a(this.iCode, 0, false));
        // The message read passes only its number and false, not the current value as the code
        // read does.
        setSErrMsg(stream.a(1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.iCode, "iCode");
        displayer.a(this.sErrMsg, "sErrMsg");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // The byte array from writeTo is the whole parcel content.
        parcel.writeByteArray(stream.b());
    }

    public static final Parcelable.Creator<JoinRoomClubRsp> CREATOR = new Parcelable.Creator<JoinRoomClubRsp>() {
        // Creates a default response and decodes the parceled bytes into it through readFrom.
        public JoinRoomClubRsp parseRspFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            JoinRoomClubRsp rsp = new JoinRoomClubRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public JoinRoomClubRsp[] newRspArray(int size) {
            return new JoinRoomClubRsp[size];
        }

        public JoinRoomClubRsp createFromParcel(Parcel parcel) {
            return this.parseRspFromParcel(parcel);
        }

        public JoinRoomClubRsp[] newArray(int size) {
            return this.newRspArray(size);
        }
    };

    public String className() {
        // A fixed dotted name, separate from the Java package path in fullClassName.
        return "Nimo.JoinRoomClubRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.JoinRoomClubRsp";
    }

}
