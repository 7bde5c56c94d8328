/*
 * Carries a photo URL and an integer result code and converts them to and from the JCE stream
 * format. writeTo and readFrom use numbers 0 and 1, in the same order. The Parcelable support
 * wraps writeTo's output in one byte array and rebuilds the object through readFrom.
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

public class OperatePhotoInfoVo extends JceStruct implements Parcelable , Cloneable{


    public String photoUrl = ""; // 图片的URL
    /**
     * Starts at 0. Unlike photoUrl, writeTo always passes it.
     */
    public int operatePhotoResult = 0;

    /**
     * Leaves photoUrl empty and operatePhotoResult 0, which is the state createFromParcel starts
     * from.
     */
    public OperatePhotoInfoVo()
    {
        setPhotoUrl(photoUrl);
        setOperatePhotoResult(operatePhotoResult);
    }

    public OperatePhotoInfoVo(String photoUrl, int operatePhotoResult)
    {
        setPhotoUrl(photoUrl);
        setOperatePhotoResult(operatePhotoResult);
    }

    public String className() 
    {
        return "NimoBuss.OperatePhotoInfoVo";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.OperatePhotoInfoVo";
    }

    public String getPhotoUrl() 
    {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) 
    {
        this.photoUrl = photoUrl;
    }

    public int getOperatePhotoResult() 
    {
        return operatePhotoResult;
    }

    public void setOperatePhotoResult(int operatePhotoResult) 
    {
        this.operatePhotoResult = operatePhotoResult;
    }

    public boolean equals(Object other) 
    {
        if (this == other)
            return true;
        if (other == null || getClass() != other.getClass())
            return false;
        OperatePhotoInfoVo that = (OperatePhotoInfoVo) other;
        // Uses the same two fields as hashCode, so equal objects hash alike. Because of the
        // getClass check, a subclass never equals this class.
        return JceUtil.a(photoUrl, that.photoUrl) &&
               JceUtil.a(operatePhotoResult, that.operatePhotoResult);
    }

    public int hashCode() 
    {
        return Arrays.hashCode(new int[] {
            JceUtil.a(photoUrl),
            JceUtil.a(operatePhotoResult)
        });
    }

    public Object clone() 
    {
        Object o = null;
        try 
        {
            // Makes a field-for-field copy. The fields are a String and an int, so the copy shares
            // nothing that can change.
            o = super.clone();
        } 
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void writeTo(JceOutputStream _out) 
    {
        // A null photoUrl, reachable through setPhotoUrl(null), is skipped. The empty default ""
        // is still passed with number 0.
        if (null != this.photoUrl) {
            _out.c(this.photoUrl, 0);
        }
        _out.a(this.operatePhotoResult, 1);
    }

    public void readFrom(JceInputStream _input) 
    {
        // Numbers 0 and 1 match writeTo, and the current operatePhotoResult is passed along with
        // number 1.
        setPhotoUrl(_input.a(0, false));
        setOperatePhotoResult(_input.a(operatePhotoResult, 1, false));
    }

    public void display(StringBuilder _os, int _level) 
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(photoUrl, "photoUrl");
        _ds.a(operatePhotoResult, "operatePhotoResult");
    }

    public static final Parcelable.Creator<OperatePhotoInfoVo> CREATOR = new Parcelable.Creator<OperatePhotoInfoVo>()
    {
        // Reads back the single byte array that writeToParcel writes, feeds it to a new
        // JceInputStream and fills a default instance through readFrom.
        public OperatePhotoInfoVo createFromParcel(Parcel _in) 
        {
            byte[] tempbuf = _in.createByteArray();
            JceInputStream _ds = new JceInputStream();
            _ds.a(tempbuf);
            OperatePhotoInfoVo _ret = new OperatePhotoInfoVo();
            _ret.readFrom(_ds);
            return _ret;
        }

        public OperatePhotoInfoVo[] newArray(int _size) 
        {
            return new OperatePhotoInfoVo[_size];
        }
    };

    /**
     * Goes through writeTo, so the parcel carries the same encoding as a stream write; _flags is
     * ignored.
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
