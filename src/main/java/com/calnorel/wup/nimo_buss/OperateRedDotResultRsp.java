/*
 * Holds a success flag and a message and converts them to and from the JCE stream format. Both
 * writeTo and readFrom number the flag 0 and the message 1. Parcel support stores writeTo's bytes
 * as one array and restores them through readFrom on a default instance.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class OperateRedDotResultRsp extends JceStruct implements Parcelable , Cloneable{


    /**
     * Defaults to true, so an instance built with the no-argument constructor reports success
     * until it is set otherwise. readFrom on such an instance passes true along with number 0.
     */
    public boolean result = true; // 是否成功
    public String msg = "";

    /**
     * Leaves result true and msg empty.
     */
    public OperateRedDotResultRsp()
    {
        setResult(result);
        setMsg(msg);
    }

    public OperateRedDotResultRsp(boolean result, String msg)
    {
        setResult(result);
        setMsg(msg);
    }

    public String className() 
    {
        return "NimoBuss.OperateRedDotResultRsp";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.OperateRedDotResultRsp";
    }

    public boolean getResult() 
    {
        return result;
    }

    public void setResult(boolean result) 
    {
        this.result = result;
    }

    public String getMsg() 
    {
        return msg;
    }

    public void setMsg(String msg) 
    {
        this.msg = msg;
    }

    public boolean equals(Object other) 
    {
        if (this == other)
            return true;
        if (other == null || getClass() != other.getClass())
            return false;
        OperateRedDotResultRsp that = (OperateRedDotResultRsp) other;
        // Uses the same fields that hashCode combines; the getClass check keeps subclasses
        // unequal.
        return JceUtil.a(result, that.result) &&
               JceUtil.a(msg, that.msg);
    }

    public int hashCode() 
    {
        return Arrays.hashCode(new int[] {
            JceUtil.a(result),
            JceUtil.a(msg)
        });
    }

    public Object clone() 
    {
        Object o = null;
        try 
        {
            o = super.clone();
        } 
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void writeTo(JceOutputStream _out) 
    {
        // The boolean is always passed. Only msg can be skipped, and only when it is null.
        _out.a(this.result, 0);
        if (null != this.msg) {
            _out.c(this.msg, 1);
        }
    }

    public void readFrom(JceInputStream _input) 
    {
        // Reads in the same order and with the same numbers as writeTo, passing the current result
        // value with number 0.
        setResult(_input.a(result, 0, false));
        setMsg(_input.a(1, false));
    }

    public void display(StringBuilder _os, int _level) 
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(result, "result");
        _ds.a(msg, "msg");
    }

    public static final Parcelable.Creator<OperateRedDotResultRsp> CREATOR = new Parcelable.Creator<OperateRedDotResultRsp>()
    {
        // Turns the stored byte array back into an instance through a JceInputStream and readFrom.
        public OperateRedDotResultRsp createFromParcel(Parcel _in) 
        {
            byte[] tempbuf = _in.createByteArray();
            JceInputStream _ds = new JceInputStream();
            _ds.a(tempbuf);
            OperateRedDotResultRsp _ret = new OperateRedDotResultRsp();
            _ret.readFrom(_ds);
            return _ret;
        }

        public OperateRedDotResultRsp[] newArray(int _size) 
        {
            return new OperateRedDotResultRsp[_size];
        }
    };

    /**
     * Reuses writeTo, so the parcel holds exactly the stream encoding; _flags is not read.
     */
    public void writeToParcel(Parcel _out, int _flags) 
    {
        JceOutputStream _ds = new JceOutputStream();
        writeTo(_ds);
        _out.writeByteArray(_ds.b());
    }

    public int describeContents() 
    {
        return 0;
    }
}
