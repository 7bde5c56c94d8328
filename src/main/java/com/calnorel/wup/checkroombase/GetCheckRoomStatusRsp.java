/*
 * Pairs an int code and a message with an optional CheckRoomStatus as a JceStruct that can be
 * parceled on Android. readFrom fills iCode, sMessage and tStatus from the stream with numbers 0,
 * 1 and 2, reusing a static CheckRoomStatus for the nested value, and writeTo emits them with the
 * same numbers and skips null references. The Parcelable side wraps that stream in one byte array,
 * so parcel contents and stream contents hold the same data.
 */
package com.calnorel.wup.checkroombase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetCheckRoomStatusRsp
        extends JceStruct
        implements Cloneable, Parcelable
{
    /**
     * Starts at 0 and is always written, so an object whose code was never set still carries 0.
     */
    public int iCode = 0;
    public String sMessage = "";
    /**
     * Null by default; while it stays null, writeTo passes only iCode and sMessage, and number 2
     * is left out.
     */
    public CheckRoomStatus tStatus = null;

    public GetCheckRoomStatusRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setTStatus(this.tStatus);
    }

    public GetCheckRoomStatusRsp(int iCode, String sMessage, CheckRoomStatus tStatus) {
        setICode(iCode);
        setSMessage(sMessage);
        setTStatus(tStatus);
    }

    public String className() {
        return "Nimo.GetCheckRoomStatusRsp";
    }

    public Object clone()
    {
        Object cloned = null;
        try
        {
            cloned = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // not expected: the class implements Cloneable
        }
        return cloned;
    }

    public void display(StringBuilder builder, int indent)
    {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.a(this.iCode, "iCode");
        displayer.a(this.sMessage, "sMessage");
        displayer.a(this.tStatus, "tStatus");
    }

    public boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }
        if ((other == null) || (getClass() != other.getClass()))
        {
            return false;
        }
        // After the class check, fields are compared in the order iCode, sMessage, tStatus, and
        // the && chain stops at the first mismatch, so tStatus is compared only when the first two
        // agree.
        GetCheckRoomStatusRsp rsp = (GetCheckRoomStatusRsp)other;
        return JceUtil.a(this.iCode, rsp.iCode)
                && JceUtil.a(this.sMessage, rsp.sMessage)
                && JceUtil.a(this.tStatus, rsp.tStatus);
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.checkroombase.GetCheckRoomStatusRsp";
    }

    public int getICode()
    {
        return this.iCode;
    }

    public void setICode(int iCode)
    {
        this.iCode = iCode;
    }

    public String getSMessage()
    {
        return this.sMessage;
    }

    public void setSMessage(String sMessage)
    {
        this.sMessage = sMessage;
    }

    public CheckRoomStatus getTStatus()
    {
        return this.tStatus;
    }

    public void setTStatus(CheckRoomStatus tStatus)
    {
        this.tStatus = tStatus;
    }

    public int hashCode()
    {
        int[] hashes = new int[3];
        hashes[0] = JceUtil.a(this.iCode);
        hashes[1] = JceUtil.a(this.sMessage);
        hashes[2] = JceUtil.a(this.tStatus);
        return Arrays.hashCode(hashes);
    }

    /**
     * Static and separate from CheckRooomStatusNotify.cache_tStatus, so each class keeps its own
     * CheckRoomStatus for readFrom; it is made on the first call and reused on all later ones.
     */
    static CheckRoomStatus cache_tStatus;

    public void readFrom(JceInputStream stream)
    {
        this.setICode(stream.a(this.iCode, 0, false));
        this.setSMessage(stream.a(1, false));
        if (cache_tStatus == null) {
            cache_tStatus = new CheckRoomStatus();
        }
        this.setTStatus((CheckRoomStatus)stream.b(cache_tStatus, 2, false));
    }

    public void writeTo(JceOutputStream stream)
    {
        stream.a(this.iCode, 0);
        if (this.sMessage != null) {
            stream.c(this.sMessage, 1);
        }
        if (this.tStatus != null) {
            stream.a(this.tStatus, 2);
        }
    }

    public static final Parcelable.Creator<GetCheckRoomStatusRsp> CREATOR = new Parcelable.Creator()
    {
        public GetCheckRoomStatusRsp createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            GetCheckRoomStatusRsp rsp = new GetCheckRoomStatusRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public GetCheckRoomStatusRsp[] newArray(int size)
        {
            return new GetCheckRoomStatusRsp[size];
        }
    };

    public int describeContents()
    {
        return 0;
    }

    /**
     * Pairs with CREATOR.createFromParcel: this method writes exactly one byte array from writeTo,
     * and that method reads exactly one back with createByteArray, so both sides must keep to a
     * single array.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }
}
