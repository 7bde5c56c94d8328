/*
 * Holds a response made of a numeric code, a message string and an optional AirRaidEvent, and
 * converts it to and from the JCE stream form. writeTo and readFrom pass the same tag numbers, 0,
 * 1 and 2, for the three fields. writeToParcel and CREATOR wrap that stream form in one byte array
 * so the object can cross an Android Parcel.
 */
package com.calnorel.wup.airraidbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetAirRaidEventRsp extends JceStruct implements Parcelable, Cloneable {

    public int iCode = 0;

    public String sMessage = "";

    public AirRaidEvent tEvent = null;

    /**
     * Field initializers run before this body, so these calls re-store the defaults 0, an empty
     * string and null rather than change them.
     */
    public GetAirRaidEventRsp() {
        setICode(0);
        setSMessage(this.sMessage);
        setTEvent(this.tEvent);
    }

    public GetAirRaidEventRsp(int iCode, String sMessage, AirRaidEvent tEvent) {
        setICode(iCode);
        setSMessage(sMessage);
        setTEvent(tEvent);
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

    public AirRaidEvent getTEvent() {
        return this.tEvent;
    }

    public void setTEvent(AirRaidEvent tEvent) {
        this.tEvent = tEvent;
    }

    /**
     * Compares by exact runtime class, so a subclass instance never equals an instance of this
     * class, even with identical fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetAirRaidEventRsp p = (GetAirRaidEventRsp) o;
        return JceUtil.a(this.iCode, p.iCode) && JceUtil.a(this.sMessage, p.sMessage) && JceUtil.a(this.tEvent, p.tEvent);
    }

    /**
     * Uses the same three fields as equals, in the same order. A field added to one of these
     * methods must be added to the other so that equal objects keep equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sMessage), JceUtil.a(this.tEvent)});
    }

    /**
     * A CloneNotSupportedException is swallowed and null is returned, so callers must handle a
     * null result.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream os) {
        os.a(this.iCode, 0);
        // A null message or a null event is left out of the stream, while iCode is written on
        // every call.
        if (this.sMessage != null) {
            os.c(this.sMessage, 1);
        }
        if (this.tEvent != null) {
            os.a(this.tEvent, 2);
        }
    }

    /**
     * Shared by every instance of the class, and created by the first readFrom call that finds it
     * null.
     */
    static AirRaidEvent cache_tEvent;

    public void readFrom(JceInputStream is) {
        setICode(is.a(this.iCode, 0, false));
        setSMessage(is.a(1, false));
        if (cache_tEvent == null) {
            cache_tEvent = new AirRaidEvent();
        }
        // The result for tag 2 is cast back to AirRaidEvent before it is stored.
        setTEvent((AirRaidEvent) is.b(cache_tEvent, 2, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(this.iCode, "iCode");
        jd.a(this.sMessage, "sMessage");
        jd.a(this.tEvent, "tEvent");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a fresh stream and stores the bytes as one array, which CREATOR
     * reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    public String className() {
        return "Nimo.GetAirRaidEventRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.airraidbase.GetAirRaidEventRsp";
    }

    public static final Creator<GetAirRaidEventRsp> CREATOR = new Creator() {
        public GetAirRaidEventRsp createFromParcel(Parcel parcel) {
            JceInputStream jis = new JceInputStream();
            jis.a(parcel.createByteArray());
            GetAirRaidEventRsp t = new GetAirRaidEventRsp();
            t.readFrom(jis);
            return t;
        }

        public GetAirRaidEventRsp[] newArray(int i) {
            return new GetAirRaidEventRsp[i];
        }
    };
}
