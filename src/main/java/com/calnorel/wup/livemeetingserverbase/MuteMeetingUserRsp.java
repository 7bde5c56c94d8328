/*
 * Holds a result made of an integer code and a message string, numbered 0 and 1 for the Jce
 * stream. writeToParcel and CREATOR wrap that encoding around a byte array, so a parcel round trip
 * goes through writeTo and readFrom.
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

public class MuteMeetingUserRsp extends JceStruct implements Parcelable, Cloneable {
    public int iCode = 0;
    public String sMessage = "";

    /**
     * Sends the initializers through the setters, so a new response has code 0 and an empty
     * message.
     */
    public MuteMeetingUserRsp() {
        this.setICode(this.iCode);
        this.setSMessage(this.sMessage);
    }

    public MuteMeetingUserRsp(int iCode, String sMessage) {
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
     * Matches only objects of exactly this class whose code and message both match through
     * JceUtil.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        MuteMeetingUserRsp rsp = (MuteMeetingUserRsp) other;
        return JceUtil.a(this.iCode, rsp.iCode)
                && JceUtil.a(this.sMessage, rsp.sMessage);
    }

    /**
     * Uses the same two fields as equals, keeping the hashes of equal objects equal.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sMessage)});
    }

    /**
     * Returns null rather than throwing when super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    /**
     * iCode is always written; a null sMessage is left out, so the output then has no entry
     * numbered 1.
     */
    public void writeTo(JceOutputStream stream) {
        stream.a(this.iCode, 0);
        if(this.sMessage != null) {
            stream.c(this.sMessage, 1);
        }
    }

    /**
     * Must use numbers 0 and 1 as writeTo does; the code read passes the current iCode, which is 0
     * on an object made by the default constructor.
     */
    public void readFrom(JceInputStream stream) {
        this.setICode(stream.a(this.iCode, 0, false));
        this.setSMessage(stream.a(1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.iCode, "iCode");
        displayer.a(this.sMessage, "sMessage");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the result as one byte array; flags are ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public String className() {
        return "Nimo.MuteMeetingUserRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.MuteMeetingUserRsp";
    }

    public static final Creator<MuteMeetingUserRsp> CREATOR = new Creator() {
        public Object[] newArray(int size) {
            return this.newRspArray(size);
        }

        public Object createFromParcel(Parcel parcel) {
            return this.createRspFromParcel(parcel);
        }

        // Takes the parcel's byte array, loads it into an input stream and fills a default-built
        // response through readFrom.
        public MuteMeetingUserRsp createRspFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            MuteMeetingUserRsp rsp = new MuteMeetingUserRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public MuteMeetingUserRsp[] newRspArray(int size) {
            return new MuteMeetingUserRsp[size];
        }

    };
}
