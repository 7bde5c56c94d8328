/*
 * Carries one optional BaseParam as a JCE struct that can also cross Android process boundaries as
 * a Parcelable. writeTo and readFrom both handle baseParam under index 0, and the Parcelable path
 * reuses them: writeToParcel fills a JceOutputStream through writeTo and puts a byte array taken
 * from that stream into the parcel, and CREATOR turns that array back into a fresh instance
 * through readFrom. equals, hashCode and display also look only at baseParam, so adding a field
 * means touching each of them and both stream methods, with a new index.
 */
package com.calnorel.wup.nimoactivity;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.BaseParam;

import java.util.Arrays;

/**
 * 
 * @className
 * ActivityPopWindowReq
 *
 */
public class ActivityPopWindowReq
        extends JceStruct
        implements Parcelable, Cloneable
{

    public BaseParam baseParam = null;

    public BaseParam getBaseParam()
    {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam)
    {
        this.baseParam = baseParam;
    }

    /**
     * Must mirror writeToParcel: it reads back the single byte array that method writes, then
     * fills a new instance through readFrom.
     */
    public static final Creator<ActivityPopWindowReq> CREATOR = new Creator<ActivityPopWindowReq>()
    {
        public ActivityPopWindowReq createFromParcel(Parcel p)
        {
            byte[] buffer = p.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.a(buffer);
            ActivityPopWindowReq result = new ActivityPopWindowReq();
            result.readFrom(bis);
            return result;
        }

        public ActivityPopWindowReq[] newArray(int size)
        {
            return new ActivityPopWindowReq[size];
        }

    };

    @Override
    public void writeToParcel(Parcel p, int flags)
    {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        p.writeByteArray(bos.b());
    }

    public String className()
    {
        return "NimoAnalysis.ActivityPopWindowReq";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimoactivity.ActivityPopWindowReq";
    }

    /**
     * Field initializers run before this body, so the setter receives null and baseParam stays
     * null until it is set or read.
     */
    public ActivityPopWindowReq()
    {
        setBaseParam(baseParam);
    }

    public ActivityPopWindowReq(BaseParam baseParam)
    {
        setBaseParam(baseParam);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o)
            return false;
        // An exact class match is required, so an instance of a subclass never equals an instance
        // of this class.
        if (getClass() != o.getClass())
            return false;
        ActivityPopWindowReq t = (ActivityPopWindowReq) o;
        return (
                JceUtil.a(baseParam, t.baseParam)
        );
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[]
                                {
                                        JceUtil.a(baseParam)
                                });
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is dropped and null is
     * returned.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // When baseParam is null, nothing is handed to the stream for index 0.
        if (null != baseParam)
        {
            _os.a(baseParam, 0);
        }
    }

    /**
     * Static, so every ActivityPopWindowReq in the process shares this one object; readFrom
     * creates it on first use and passes it to the stream along with index 0.
     */
    static BaseParam cache_baseParam;

    public void readFrom(JceInputStream _is)
    {
        if (null == cache_baseParam)
        {
            cache_baseParam = new BaseParam();
        }
        BaseParam r = (BaseParam) _is.b(cache_baseParam, 0, false);
        setBaseParam(r);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(baseParam, "baseParam");
    }
}
