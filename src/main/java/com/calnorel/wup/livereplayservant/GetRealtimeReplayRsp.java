/*
 * Holds the six values of a realtime replay response and converts them to and from the Jce wire
 * form: writeTo emits the fields in a fixed order numbered 0 to 5, and readFrom fills them back in
 * that order. For parcels, writeToParcel wraps the serialized struct in one byte array, and
 * CREATOR builds a new instance and runs readFrom on those bytes. No state is shared between
 * instances.
 */
package com.calnorel.wup.livereplayservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetRealtimeReplayRsp extends JceStruct
        implements Parcelable, Cloneable {
    public int iCode = 0;
    public String sMessage = "";
    public String sURL = "";
    public int iStartTime = 0;
    public int iEndTime = 0;
    public int iVideoType = 0;

    /**
     * Every setter is given the field's initializer, so a new response has zero numbers and empty,
     * not null, strings.
     */
    public GetRealtimeReplayRsp()  {
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setSURL(this.sURL);
        setIStartTime(this.iStartTime);
        setIEndTime(this.iEndTime);
        setIVideoType(this.iVideoType);
    }

    /**
     * Null strings are accepted here; writeTo then leaves those fields out of the output.
     */
    public GetRealtimeReplayRsp(int code, String message, String url, int startTime, int endTime, int videoType) {
        setICode(code);
        setSMessage(message);
        setSURL(url);
        setIStartTime(startTime);
        setIEndTime(endTime);
        setIVideoType(videoType);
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

    public String getSURL()
    {
        return this.sURL;
    }

    public void setSURL(String sURL)
    {
        this.sURL = sURL;
    }

    public int getIStartTime()
    {
        return this.iStartTime;
    }

    public void setIStartTime(int iStartTime)
    {
        this.iStartTime = iStartTime;
    }

    public int getIEndTime()
    {
        return this.iEndTime;
    }

    public void setIEndTime(int iEndTime)
    {
        this.iEndTime = iEndTime;
    }

    public int getIVideoType()
    {
        return this.iVideoType;
    }

    public void setIVideoType(int iVideoType)
    {
        this.iVideoType = iVideoType;
    }

    public boolean equals(Object other)  {
        if (this == other)
            return true;
        // Exact class comparison, so subclass instances are never equal to this one.
        if ((other == null) || (getClass() != other.getClass())) {
            return false;
        }
        GetRealtimeReplayRsp rsp = (GetRealtimeReplayRsp)other;
        if ((!JceUtil.a(this.iCode, rsp.iCode)) || (!JceUtil.a(this.sMessage, rsp.sMessage)) || (!JceUtil.a(this.sURL, rsp.sURL)) || (!JceUtil.a(this.iStartTime, rsp.iStartTime)) || (!JceUtil.a(this.iEndTime, rsp.iEndTime)) || (!JceUtil.a(this.iVideoType, rsp.iVideoType))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.a(this.iCode), JceUtil.a(this.sMessage), JceUtil.a(this.sURL), JceUtil.a(this.iStartTime), JceUtil.a(this.iEndTime), JceUtil.a(this.iVideoType) });
    }

    public Object clone() {
        Object obj = null;
        try {
            // A thrown CloneNotSupportedException is ignored, and the method then returns null.
            obj = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return obj;
    }

    public void writeTo(JceOutputStream stream) {
        stream.a(this.iCode, 0);
        // Only the two String fields are guarded; a null sMessage or sURL is simply not written,
        // while the four ints are always written.
        if (null != this.sMessage) {
            stream.c(this.sMessage, 1);
        }
        if (null != this.sURL) {
            stream.c(this.sURL, 2);
        }
        stream.a(this.iStartTime, 3);
        stream.a(this.iEndTime, 4);
        stream.a(this.iVideoType, 5);
    }

    public void readFrom(JceInputStream stream) {
        // Reads in the same order and with the same numbers 0 to 5 that writeTo uses, so a change
        // to one method must be mirrored in the other.
        setICode(stream.a(this.iCode, 0, false));
        // Unlike the int reads, the String reads pass no current value, only the number and false.
        setSMessage(stream.a(1, false));
        setSURL(stream.a(2, false));
        setIStartTime(stream.a(this.iStartTime, 3, false));
        setIEndTime(stream.a(this.iEndTime, 4, false));
        setIVideoType(stream.a(this.iVideoType, 5, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.iCode, "iCode");
        displayer.a(this.sMessage, "sMessage");
        displayer.a(this.sURL, "sURL");
        displayer.a(this.iStartTime, "iStartTime");
        displayer.a(this.iEndTime, "iEndTime");
        displayer.a(this.iVideoType, "iVideoType");
    }

    /**
     * Zero tells the parcel framework that the flattened form holds no special objects such as
     * file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        // The flags argument is ignored; the parcel gets the serialized struct as a single byte
        // array.
        parcel.writeByteArray(stream.b());
    }

    /**
     * Raw Creator type: createFromParcel and newArray return Object and delegate to the typed
     * readFromParcel and newRspArray.
     */
    public static final Parcelable.Creator<GetRealtimeReplayRsp> CREATOR = new Parcelable.Creator()
    {
        public GetRealtimeReplayRsp readFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            // A fresh instance supplies the starting values that readFrom then replaces.
            GetRealtimeReplayRsp rsp = new GetRealtimeReplayRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public GetRealtimeReplayRsp[] newRspArray(int size)
        {
            return new GetRealtimeReplayRsp[size];
        }

        public Object[] newArray(int size) {
            return newRspArray(size);
        }
    };

    public String className()
    {
        return "Nimo.GetRealtimeReplayRsp";
    }

    public String fullClassName()
    {
        // Has to match this class's package and name; update it if the class is moved or renamed.
        return "com.calnorel.wup.livereplayservant.GetRealtimeReplayRsp";
    }
}
