/*
 * Holds the reply to a seat-swap request: an error code and a message. writeTo passes the code as
 * field 0 and the message as field 1, and readFrom reads them back in the same order. The Parcel
 * form is that stream output stored as one byte array, which CREATOR turns back into an object
 * through readFrom.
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

/**
 * 交换连麦位置
 */
public class ExchangeMeetingSeatRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Works only on parcels written by writeToParcel, whose entire payload is one byte array from
     * writeTo.
     */
    public static final Parcelable.Creator<ExchangeMeetingSeatRsp> CREATOR = new Parcelable.Creator<ExchangeMeetingSeatRsp>() {
        @Override
        public ExchangeMeetingSeatRsp[] newArray(int size) {
            return new ExchangeMeetingSeatRsp[size];
        }

        @Override
        public ExchangeMeetingSeatRsp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(bytes);
            // The default constructor leaves iCode at 0, and that is the value readFrom passes
            // with field 0.
            ExchangeMeetingSeatRsp obj = new ExchangeMeetingSeatRsp();
            obj.readFrom(is);
            return obj;
        }
    };

    public int iCode;   // 错误码
    public String sMessage; // 提示信息

    /**
     * Starts with code 0 and an empty message, assigned again through the setters.
     */
    public ExchangeMeetingSeatRsp() {
        this.iCode = 0;
        this.sMessage = "";
        setICode(this.iCode);
        setSMessage(this.sMessage);
    }

    /**
     * Assigns the arguments without checks, so a null message is kept and writeTo later leaves it
     * out.
     */
    public ExchangeMeetingSeatRsp(int iCode, String sMessage) {
        this.iCode = 0;
        this.sMessage = "";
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

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExchangeMeetingSeatRsp that = (ExchangeMeetingSeatRsp) o;
        // Equal only for the same exact class with matching code and message.
        if (JceUtil.a(this.iCode, that.iCode) && JceUtil.a(this.sMessage, that.sMessage)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // With two entries x and y, Arrays.hashCode gives 31 * (31 + x) + y, that is 961 + 31x +
        // y, so swapping the entries changes the result.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sMessage)});
    }

    /**
     * Returns null if the superclass clone throws CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The code is always passed; the message is passed only when it is not null.
     */
    public void writeTo(JceOutputStream oStream) {
        oStream.a(this.iCode, 0);
        String message = this.sMessage;
        if (message != null) {
            oStream.c(message, 1);
        }
    }

    /**
     * Reads field 0 and then field 1, matching writeTo's numbering.
     */
    public void readFrom(JceInputStream iStream) {
        setICode(iStream.a(this.iCode, 0, false));
        setSMessage(iStream.a(1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer dis = new JceDisplayer(sb, level);
        dis.a(this.iCode, "iCode");
        dis.a(this.sMessage, "sMessage");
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
        return "Nimo.ExchangeMeetingSeatRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.ExchangeMeetingSeatRsp";
    }
}
