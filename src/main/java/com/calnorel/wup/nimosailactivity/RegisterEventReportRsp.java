/*
 * Holds a response made of an integer code and a message string, and converts it between the
 * JceOutputStream/JceInputStream byte form and an Android Parcel. writeTo and readFrom pair each
 * field with a fixed number: 0 for iCode and 1 for sMessage. The parcel path reuses that byte
 * form. writeToParcel stores writeTo's output as one byte array, and CREATOR feeds that array to
 * readFrom on a fresh default instance. equals, hashCode and display all cover the same two
 * fields.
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

public class RegisterEventReportRsp extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Field initializers run before this body, so sMessage is already "" when it is passed to
     * setSMessage. A new instance therefore starts with iCode 0 and sMessage "".
     */
    public RegisterEventReportRsp()
    {
        setICode(0);
        setSMessage(sMessage);
    }

    public RegisterEventReportRsp(int iCode, String sMessage)
    {
        setICode(iCode);
        setSMessage(sMessage);
    }

    public String className()
    {
        return "NimoSailActivity.RegisterEventReportRsp";
    }

    /**
     * The other object must have exactly the same runtime class, so a subclass instance never
     * compares equal. Both fields must also match through JceUtil.a.
     */
    public boolean equals(Object o)
    {
        if(this == o)
            return true;

        if(o != null)
        {
            if(this.getClass() == o.getClass())
            {
                RegisterEventReportRsp other = (RegisterEventReportRsp)o;
                boolean result;
                if(JceUtil.a(this.iCode, other.iCode) && JceUtil.a(this.sMessage, other.sMessage))
                    result = true;
                else
                    result = false;
                return result;
            }
        }else
            return false;
        return false;
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimosailactivity.RegisterEventReportRsp";
    }

    public int getICode()
    {
        return this.iCode;
    }

    public String getSMessage()
    {
        return this.sMessage;
    }

    /**
     * Arrays.hashCode weights each array position differently, so the field order here matters. It
     * uses the same two fields as equals, which keeps the two methods consistent.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sMessage)});
    }

    /**
     * The numbers 0 and 1 must stay paired with the same fields as in writeTo, or a round trip
     * will mix up the values.
     */
    public void readFrom(JceInputStream stream)
    {
        this.setICode(stream.a(this.iCode, 0, false));
        this.setSMessage(stream.a(1, false));
    }

    public void setICode(int iCode)
    {
        this.iCode = iCode;
    }

    public void setSMessage(String sMessage)
    {
        this.sMessage = sMessage;
    }

    /**
     * A null sMessage writes nothing under number 1, so only iCode goes out. A constructor call
     * with a null message reaches this point unchanged.
     */
    public void writeTo(JceOutputStream stream)
    {
        stream.a(this.iCode, 0);
        String message = this.sMessage;
        if(message != null)
            stream.c(message, 1);
    }

    /**
     * Returns whatever super.clone gives, or null instead of throwing if it reports
     * CloneNotSupportedException.
     */
    public Object clone()
    {
        Object copy;
        try
        {
            copy = super.clone();
        }catch(CloneNotSupportedException e)
        {
            copy = null;
        }
        return copy;
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.iCode, "iCode");
        displayer.a(this.sMessage, "sMessage");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * The flags argument is ignored. The parcel carries exactly one byte array, which holds
     * everything writeTo emitted.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public int iCode = 0;
    public String sMessage = "";

    public static final Creator<RegisterEventReportRsp> CREATOR = new Creator()
    {
        public RegisterEventReportRsp[] newTypedArray(int size)
        {
            return new RegisterEventReportRsp[size];
        }

        // Reads the single byte array that writeToParcel wrote, so the parcel must be positioned
        // at that array. The result is built through the default constructor and then readFrom.
        public RegisterEventReportRsp readFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            RegisterEventReportRsp rsp = new RegisterEventReportRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        // The untyped Creator methods only forward to the typed ones, so any change belongs in
        // newTypedArray and readFromParcel.
        public Object[] newArray(int size)
        {
            return this.newTypedArray(size);
        }

        public Object createFromParcel(Parcel parcel)
        {
            return this.readFromParcel(parcel);
        }
    };

}
