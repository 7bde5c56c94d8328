/*
 * Holds the reply to a meeting-info request: an error code, a message and an optional MeetingInfo.
 * writeTo always passes the code as field 0 and passes the message (field 1) and the info (field
 * 2) only when they are not null. readFrom reads the same three numbers back in order, using a
 * static MeetingInfo shared by all instances for field 2. The Parcel path wraps that stream output
 * as one byte array and unwraps it through readFrom.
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

public class GetMeetingInfoRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Reads exactly one byte array, so it only pairs with writeToParcel.
     */
    public static final Parcelable.Creator<GetMeetingInfoRsp> CREATOR = new Parcelable.Creator<GetMeetingInfoRsp>() {
        @Override
        public GetMeetingInfoRsp[] newArray(int size) {
            return new GetMeetingInfoRsp[size];
        }

        @Override
        public GetMeetingInfoRsp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(bytes);
            // A fresh default object means readFrom passes code 0 as the current value for field
            // 0.
            GetMeetingInfoRsp obj = new GetMeetingInfoRsp();
            obj.readFrom(is);
            return obj;
        }
    };

    public int iCode;   // 错误码
    public String sMessage; // 提示信息
    /**
     * Static, shared by every instance, and created on the first readFrom; every read of field 2
     * gets the same object.
     */
    static MeetingInfo cache_tInfo;
    public MeetingInfo tInfo;

    /**
     * Defaults are code 0, an empty message and no info; the setters only assign.
     */
    public GetMeetingInfoRsp() {
        this.iCode = 0;
        this.sMessage = "";
        this.tInfo = null;
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setTInfo(this.tInfo);
    }

    /**
     * No checks are made; a null message or info is kept and later skipped by writeTo.
     */
    public GetMeetingInfoRsp(int iCode, String sMessage, MeetingInfo tInfo) {
        this.iCode = 0;
        this.sMessage = "";
        this.tInfo = null;
        setICode(iCode);
        setSMessage(sMessage);
        setTInfo(tInfo);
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

    public MeetingInfo getTInfo() {
        return this.tInfo;
    }

    public void setTInfo(MeetingInfo tInfo) {
        this.tInfo = tInfo;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetMeetingInfoRsp that = (GetMeetingInfoRsp) o;
        // Same exact class required; code, message and info must all match through JceUtil.a.
        if (JceUtil.a(this.iCode, that.iCode) && JceUtil.a(this.sMessage, that.sMessage) && JceUtil.a(this.tInfo, that.tInfo)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Uses the same three fields as equals. For entries a, b and c, Arrays.hashCode gives
        // 29791 + 961a + 31b + c, so the order matters.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sMessage), JceUtil.a(this.tInfo)});
    }

    /**
     * Gives null instead of throwing when the superclass clone reports CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * A reply with no info and a null message passes only field 0.
     */
    public void writeTo(JceOutputStream oStream) {
        oStream.a(this.iCode, 0);
        String message = this.sMessage;
        if (message != null) {
            oStream.c(message, 1);
        }
        MeetingInfo meetingInfo = this.tInfo;
        if (meetingInfo != null) {
            oStream.a(meetingInfo, 2);
        }
    }

    /**
     * Reads fields 0, 1 and 2 in writeTo's order, replacing each field through its setter.
     */
    public void readFrom(JceInputStream iStream) {
        setICode(iStream.a(this.iCode, 0, false));
        setSMessage(iStream.a(1, false));
        // Lazy, one-time creation of the shared template for field 2.
        if (cache_tInfo == null) {
            cache_tInfo = new MeetingInfo();
        }
        setTInfo((MeetingInfo) iStream.b(cache_tInfo, 2, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer dis = new JceDisplayer(sb, level);
        dis.a(this.iCode, "iCode");
        dis.a(this.sMessage, "sMessage");
        dis.a(this.tInfo, "tInfo");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }

    public String className() {
        return "Nimo.GetMeetingInfoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.GetMeetingInfoRsp";
    }
}
