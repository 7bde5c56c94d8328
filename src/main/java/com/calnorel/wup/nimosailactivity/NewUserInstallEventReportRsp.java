/*
 * Holds a two-field reply, an int iCode under number 0 and a String sMessage under number 1,
 * converts it to and from bytes with the JCE stream classes, and carries those bytes through an
 * Android Parcel as one byte array.
 */
package com.calnorel.wup.nimosailactivity;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class NewUserInstallEventReportRsp extends JceStruct implements Parcelable, Cloneable
{

    /**
     * Reads the single byte array written by writeToParcel and passes it to readFrom on a default
     * instance.
     */
    public static final Creator<NewUserInstallEventReportRsp> CREATOR = new Creator<NewUserInstallEventReportRsp>() {
        @Override
        public NewUserInstallEventReportRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            NewUserInstallEventReportRsp rsp = new NewUserInstallEventReportRsp();
            ((NewUserInstallEventReportRsp)rsp).readFrom(stream);
            return (NewUserInstallEventReportRsp) rsp;
        }

        @Override
        public NewUserInstallEventReportRsp[] newArray(int size) {
            return new NewUserInstallEventReportRsp[size];
        }
    };
    public int iCode = 0;
    public String sMessage = "";

    /**
     * Leaves iCode at zero and sMessage as an empty string.
     */
    public NewUserInstallEventReportRsp() {
        setICode(iCode);
        setSMessage(sMessage);
    }

    public NewUserInstallEventReportRsp(int iCode, String sMessage) {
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
     * True only for the exact same runtime class when JceUtil.a passes for both iCode and
     * sMessage.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other == null) || (getClass() != other.getClass())) {
            return false;
        }
        NewUserInstallEventReportRsp rsp = (NewUserInstallEventReportRsp)other;
        return !((!JceUtil.a(this.iCode, rsp.iCode)) ||
                (!JceUtil.a(this.sMessage, rsp.sMessage)));
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimosailactivity.NewUserInstallEventReportRsp";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.a(this.iCode), JceUtil.a(this.sMessage) });
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException, because the catch swallows
     * it.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        }
        catch (CloneNotSupportedException e) {}
        return copy;
    }

    /**
     * iCode is an int and is always written; a null sMessage is skipped, so no entry appears under
     * number 1.
     */
    public void writeTo(JceOutputStream stream) {
        stream.a(this.iCode, 0);
        if (this.sMessage != null) {
            stream.c(this.sMessage, 1);
        }
    }

    public String className() {
        return "NimoSailActivity.NewUserInstallEventReportRsp";
    }

    /**
     * Numbers 0 and 1 must match writeTo, or the two values would be read into the wrong fields.
     */
    public void readFrom(JceInputStream stream) {
        setICode(stream.a(this.iCode, 0, false));
        setSMessage(stream.a(1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.iCode, "iCode");
        displayer.a(this.sMessage, "sMessage");
    }

    /**
     * flags is unused; the Parcel gets one byte array that CREATOR reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }
}
