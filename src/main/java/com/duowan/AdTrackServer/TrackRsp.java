/*
 * Holds the result of a tracking report, an int code at tag 0 and a string message at tag 1. It
 * converts that result to and from a Jce stream and an Android Parcel. The parcel path wraps the
 * Jce bytes: writeToParcel encodes through writeTo, and CREATOR decodes into a new instance
 * through readFrom, so both must keep the same tags.
 */
package com.duowan.AdTrackServer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 通用数据上报结果
 */
public class TrackRsp extends JceStruct implements Parcelable, Cloneable {
    @Override
    public Object clone() {
        // Returns the superclass clone result; a CloneNotSupportedException is swallowed, and null
        // is returned.
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * 响应码
     */
    public int code = 0;

    /**
     * 提示消息
     */
    public String message = "";

    public TrackRsp() {
        setCode(this.code);
        setMessage(this.message);
    }

    public TrackRsp(int code, String message) {
        setCode(code);
        setMessage(message);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, and both code and message must match.
        if (o == null || getClass() != o.getClass()) return false;

        TrackRsp rsp = (TrackRsp) o;

        return JceUtil.a(code, rsp.code)
                && JceUtil.a(message, rsp.message);

    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(code),
                JceUtil.a(message)});
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // code is written every time, while a null message is left out of the stream.
        jceOutputStream.a(code, 0);
        if (message != null) jceOutputStream.c(message, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current code value is passed along with tag 0; the tags here must match those in
        // writeTo.
        setCode(jceInputStream.a(code, 0, false));
        setMessage(jceInputStream.a(1, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int l) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, l);
        jceDisplayer.a(code, "code");
        jceDisplayer.a(message, "message");
    }

    public String className() {
        return "AdTrackServer.TrackRsp";
    }

    public String fullClassName() {
        return "com.duowan.AdTrackServer.TrackRsp";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // Stored as a single byte array; the flags argument i is ignored.
        parcel.writeByteArray(jos.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrackRsp> CREATOR = new Creator<TrackRsp>() {

        @Override
        public TrackRsp createFromParcel(Parcel in) {
            return parseRspFromParcel(in);
        }

        public TrackRsp parseRspFromParcel(Parcel in) {
            byte[] buf;
            // Reads back the byte array written by writeToParcel, then decodes it into a newly
            // built TrackRsp.
            buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(buf);
            TrackRsp rsp = new TrackRsp();
            rsp.readFrom(jis);

            return rsp;
        }

        @Override
        public TrackRsp[] newArray(int size) {
            return newRspArray(size);
        }

        public TrackRsp[] newRspArray(int size) {
            return new TrackRsp[size];
        }
    };
}
