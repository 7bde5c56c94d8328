/*
 * Carries a response with an integer code, a message and a schedule held as a raw JSON string, and
 * lets it cross Android process boundaries as a Parcelable. The object is encoded by writeTo into
 * a JceOutputStream, whose bytes writeToParcel stores as one byte array. CREATOR reverses this by
 * feeding the array to a JceInputStream and calling readFrom on a new instance. All three fields
 * are a primitive or a string, so unlike the other responses no shared cache object is needed for
 * decoding. Field numbers 0 to 2 must stay the same in writeTo and readFrom.
 */
package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SwitchEventScheduleRsp extends JceStruct implements Parcelable ,Cloneable{

    /**
     * Written on every encode, since it is a primitive.
     */
    public int code;
    public String message;
    /**
     * Stored as an unparsed string; this class never interprets its contents.
     */
    public String scheduleJson;

    /**
     * Starts with code 0 and empty message and schedule strings.
     */
    public SwitchEventScheduleRsp(){
        this.code = 0;
        this.message = "";
        this.scheduleJson = "";
        setCode(code);
        setMessage(message);
        setScheduleJson(scheduleJson);
    }

    /**
     * Arguments replace the defaults as given, so null strings stay null.
     */
    public SwitchEventScheduleRsp(int code, String message, String scheduleJson){
        this.code = 0;
        this.message = "";
        this.scheduleJson = "";
        setCode(code);
        setMessage(message);
        setScheduleJson(scheduleJson);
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

    public String getScheduleJson() {
        return scheduleJson;
    }

    public void setScheduleJson(String scheduleJson){
        this.scheduleJson = scheduleJson;
    }

    /**
     * Reads exactly the byte array written by writeToParcel, then decodes it with readFrom.
     */
    public static final Creator<SwitchEventScheduleRsp> CREATOR = new Creator<SwitchEventScheduleRsp>() {
        @Override
        public SwitchEventScheduleRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(bytes);
            SwitchEventScheduleRsp rsp = new SwitchEventScheduleRsp();
            rsp.readFrom(is);
            return rsp;
        }

        @Override
        public SwitchEventScheduleRsp[] newArray(int size) {
            return new SwitchEventScheduleRsp[size];
        }
    };

    /**
     * Same-class check first; then code, message and scheduleJson must all compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SwitchEventScheduleRsp that = (SwitchEventScheduleRsp) o;
        return JceUtil.a(code, that.code)
                && JceUtil.a(message, that.message )
                && JceUtil.a(scheduleJson, that.scheduleJson);
    }

    /**
     * Built from the same three fields, in order, as equals, so equal responses share a hash.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(code),JceUtil.a(message),JceUtil.a(scheduleJson)});
    }

    /**
     * Returns null rather than propagating CloneNotSupportedException from super.clone.
     */
    @Override
    public Object clone() {
        Object o = null;
        try{
            o = super.clone();
        }catch (CloneNotSupportedException e){}
        return o;
    }

    /**
     * Code always goes out as field 0; message and scheduleJson are written only when non-null.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(code, 0);
        if (null != message) {
            _os.c(message, 1);
        }
        if(null != scheduleJson){
            _os.c(scheduleJson,2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setCode(_is.a(code, 0, false));
        setMessage(_is.a(1, false));
        // Read last under number 2, matching where writeTo puts it.
        setScheduleJson(_is.a(2,false));
    }

    @Override
    public void display(StringBuilder _os, int _indent) {
        JceDisplayer _ds = new JceDisplayer(_os, _indent);
        _ds.a(code, "code");
        _ds.a(message, "message");
        _ds.a(scheduleJson,"scheduleJson");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Delegates encoding to writeTo, so any null string writeTo skips is missing from the parcel
     * as well.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }

    public String className() {
        return "NimoAnalysis.SwitchEventScheduleRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.tafsearchuimodel.SwitchEventScheduleRsp";
    }
}
