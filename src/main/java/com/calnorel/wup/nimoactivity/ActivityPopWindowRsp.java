/*
 * Holds a single int, popStatus, for an activity pop-up response and moves it through JCE streams
 * and Android parcels. writeTo and readFrom use index 0 for it. writeToParcel puts a byte array
 * from writeTo's stream into the parcel, and CREATOR rebuilds an instance by feeding that array to
 * readFrom. Because the field is an int it is never null, so unlike object fields it is handed to
 * the stream on every write.
 */
package com.calnorel.wup.nimoactivity;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 
 * @className
 * ActivityPopWindowRsp
 *
 * @description
 *      活动弹窗
 */
public class ActivityPopWindowRsp
        extends JceStruct
        implements Parcelable, Cloneable
{

    public int popStatus = 0;

    public int getPopStatus()
    {
        return this.popStatus;
    }

    public void setPopStatus(int popStatus)
    {
        this.popStatus = popStatus;
    }

    public static final Creator<ActivityPopWindowRsp> CREATOR = new Creator<ActivityPopWindowRsp>()
    {
        public ActivityPopWindowRsp createFromParcel(Parcel p)
        {
            byte[] buffer = p.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.a(buffer);
            ActivityPopWindowRsp result = new ActivityPopWindowRsp();
            result.readFrom(bis);
            return result;
        }

        public ActivityPopWindowRsp[] newArray(int size)
        {
            return new ActivityPopWindowRsp[size];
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
        return "NimoAnalysis.ActivityPopWindowRsp";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimoactivity.ActivityPopWindowRsp";
    }

    public ActivityPopWindowRsp()
    {
        // popStatus is already 0 from its initializer, so this leaves it at 0.
        setPopStatus(popStatus);
    }

    public ActivityPopWindowRsp(int popStatus)
    {
        setPopStatus(popStatus);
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
        // An exact class match is required, so subclasses never compare equal to this class.
        if (getClass() != o.getClass())
            return false;
        ActivityPopWindowRsp t = (ActivityPopWindowRsp) o;
        return (
                JceUtil.a(popStatus, t.popStatus)
        );
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[]
                                {
                                        JceUtil.a(popStatus)
                                });
    }

    /**
     * If super.clone throws CloneNotSupportedException, null is returned instead of a copy.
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
        // Handed over even when it is 0, since an int has no null case to skip.
        _os.a(popStatus, 0);
    }

    public void readFrom(JceInputStream _is)
    {
        // The current value, 0 for a fresh instance built by CREATOR, is passed with index 0, and
        // the call's result replaces it.
        setPopStatus(_is.a(popStatus, 0, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(popStatus, "popStatus");
    }
}
