/*
 * A three-field reply struct holding code, msg and result that serializes itself through the Jce
 * streams and travels inside an Android Parcel as a byte array. writeTo and readFrom must use the
 * same tags, 0, 1 and 2. writeToParcel encodes through writeTo and CREATOR decodes through
 * readFrom, so changing the tags on only one side breaks the parcel round trip.
 */
package com.dallevex.nimo.repository.room_list.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ResultRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<ResultRsp> CREATOR = new Creator<ResultRsp>() {
        @Override
        public ResultRsp createFromParcel(Parcel source) {
            // Reverses writeToParcel: it reads the byte array, hands it to a new JceInputStream,
            // and fills a fresh ResultRsp from that stream with readFrom.
            byte[] buffer = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(buffer);
            ResultRsp ret = new ResultRsp();
            ret.readFrom(is);
            return ret;
        }

        @Override
        public ResultRsp[] newArray(int size) {
            return new ResultRsp[size];
        }
    };
    public int code = 0;
    public String msg = "";
    public String result = "";

    /**
     * Feeds the field initializers back through the setters, so a new instance has code 0 and
     * empty strings for msg and result.
     */
    public ResultRsp() {
        this.setCode(this.code);
        this.setMsg(this.msg);
        this.setResult(this.result);
    }

    public ResultRsp(int code, String msg, String result) {
        this.setCode(code);
        this.setMsg(msg);
        this.setResult(result);
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getResult() {
        return this.result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Equal only to another object of exactly this class with the same code, msg and result; an
     * instance of a subclass never compares equal.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            ResultRsp ResultRsp = (ResultRsp)o;
            return JceUtil.a(this.code, ResultRsp.code) && JceUtil.a((Object) this.msg, (Object) ResultRsp.msg) && JceUtil.a((Object) this.result, (Object) ResultRsp.result);
        } else {
            return false;
        }
    }

    /**
     * Combines the hashes of the same three fields that equals compares, which keeps the two
     * methods consistent.
     */
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.a(this.code), JceUtil.a(this.msg), JceUtil.a(this.result)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Makes a shallow copy through super.clone; if that throws CloneNotSupportedException, the
     * exception is swallowed and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.code, 0);
        // Code is always written at tag 0, while msg and result are skipped when null; a
        // default-built instance writes all three because those fields start as empty strings.
        if(this.msg != null) {
            _os.c(this.msg, 1);
        }

        if(this.result != null) {
            _os.c(this.result, 2);
        }

    }

    public void readFrom(JceInputStream _is) {
        this.setCode(_is.a(this.code, 0, false));
        this.setMsg(_is.a(1, false));
        this.setResult(_is.a(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.code, "code");
        _ds.a(this.msg, "msg");
        _ds.a(this.result, "result");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.b());
    }

    public String className() {
        return "HomePage_ui.ResultRsp";
    }

    public String fullClassName() {
        return "com.duowan.HomePage_ui.ResultRsp";
    }
}
