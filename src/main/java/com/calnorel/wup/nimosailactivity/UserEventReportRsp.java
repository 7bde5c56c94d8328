/*
 * Holds the reply to an event report, an integer code plus a message string, and converts it
 * between the JCE byte form and an Android Parcel. The same field numbers tie writeTo to readFrom:
 * 0 for iCode and 1 for sMessage. writeToParcel wraps writeTo's output as one byte array, and
 * CREATOR turns such an array back into an instance through the default constructor and readFrom.
 * equals, hashCode and display all use the same two fields.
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

public class UserEventReportRsp extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Because field initializers run first, sMessage holds "" when it is passed to its own setter.
     * A default reply is therefore code 0 with an empty message.
     */
    public UserEventReportRsp()
    {
        setICode(0);
        setSMessage(sMessage);
    }

    public UserEventReportRsp(int iCode, String sMessage)
    {
        setICode(iCode);
        setSMessage(sMessage);
    }

    public String className()
    {
        return "NimoSailActivity.UserEventReportRsp";
    }

    /**
     * Requires exactly this runtime class, so a subclass never compares equal. iCode and sMessage
     * must both match through JceUtil.a.
     */
    public boolean equals(Object o)
    {
        if(this == o)
            return true;

        if(o != null)
        {
            if(this.getClass() == o.getClass())
            {
                UserEventReportRsp other = (UserEventReportRsp)o;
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

    public int getICode()
    {
        return this.iCode;
    }

    public String getSMessage()
    {
        return this.sMessage;
    }


    /**
     * Arrays.hashCode depends on position, so the order iCode then sMessage must stay fixed to
     * keep existing hash values stable.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sMessage)});
    }


    /**
     * Numbers 0 and 1 have to stay paired with the same fields as in writeTo.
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
     * When sMessage is null, only iCode is written, and nothing appears under number 1.
     */
    public void writeTo(JceOutputStream stream)
    {
        stream.a(this.iCode, 0);
        String message = this.sMessage;
        if(message != null)
            stream.c(message, 1);
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimosailactivity.UserEventReportRsp";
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
     * The flags argument is ignored. All state travels in the single byte array that writeTo
     * produced.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public int iCode = 0;
    public String sMessage = "";

    public static final Creator<UserEventReportRsp> CREATOR = new Creator()
    {
        public UserEventReportRsp[] newTypedArray(int size)
        {
            return new UserEventReportRsp[size];
        }

        // Reads one byte array, which must be the one writeToParcel wrote at this parcel position,
        // and decodes it into a freshly built default instance.
        public UserEventReportRsp readFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            UserEventReportRsp rsp = new UserEventReportRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        // These untyped Creator methods only delegate to newTypedArray and readFromParcel.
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
