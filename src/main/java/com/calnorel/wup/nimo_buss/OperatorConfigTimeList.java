/*
 * Wraps a list of OperatorConfigTime entries together with an integer flag and converts them to
 * and from the JCE stream format, with the list as number 0 and the flag as number 1. readFrom
 * passes a shared static sample list, built on first use and holding one default
 * OperatorConfigTime, alongside the list's number. Parcel support stores writeTo's output as one
 * byte array and restores it through readFrom.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class OperatorConfigTimeList extends JceStruct implements Parcelable , Cloneable{

    /**
     * Shared by all instances and created once, on the first readFrom call; it contains one
     * default OperatorConfigTime.
     */
    static ArrayList<OperatorConfigTime> cachedConfigTimes;

    /**
     * Null by default, in which case writeTo omits it and passes only isConfig.
     */
    public ArrayList<OperatorConfigTime> configTimes = null;
    /**
     * A plain int that is 0 by default; this code gives no meaning to particular values.
     */
    public int isConfig = 0;

    public OperatorConfigTimeList()
    {
        setConfigTimes(configTimes);
        setIsConfig(isConfig);
    }

    public OperatorConfigTimeList(ArrayList<OperatorConfigTime> configTimes, int isConfig)
    {
        setConfigTimes(configTimes);
        setIsConfig(isConfig);
    }

    public String className() 
    {
        return "NimoBuss.OperatorConfigTimeList";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.OperatorConfigTimeList";
    }

    public ArrayList<OperatorConfigTime> getConfigTimes() 
    {
        return configTimes;
    }

    public void setConfigTimes(ArrayList<OperatorConfigTime> configTimes) 
    {
        this.configTimes = configTimes;
    }

    public int getIsConfig() 
    {
        return isConfig;
    }

    public void setIsConfig(int isConfig) 
    {
        this.isConfig = isConfig;
    }

    public boolean equals(Object other) 
    {
        if (this == other)
            return true;
        if (other == null || getClass() != other.getClass())
            return false;
        OperatorConfigTimeList that = (OperatorConfigTimeList) other;
        // Compares the list and the flag, the same two values that hashCode uses. The getClass
        // check keeps subclasses unequal.
        return JceUtil.a(configTimes, that.configTimes) &&
               JceUtil.a(isConfig, that.isConfig);
    }

    public int hashCode() 
    {
        return Arrays.hashCode(new int[] {
            JceUtil.a(configTimes),
            JceUtil.a(isConfig)
        });
    }

    public Object clone() 
    {
        Object o = null;
        try 
        {
            // The copy shares the same configTimes list object, so adding or removing entries
            // through either instance affects both.
            o = super.clone();
        } 
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void writeTo(JceOutputStream _out) 
    {
        // Example: new OperatorConfigTimeList() has configTimes null, so writeTo passes only
        // isConfig, with value 0 and number 1.
        if (null != this.configTimes) {
            _out.a(this.configTimes, 0);
        }
        _out.a(this.isConfig, 1);
    }

    public void readFrom(JceInputStream _input) 
    {
        // The null check builds the sample list once per process, and later calls reuse it.
        if (null == cachedConfigTimes) 
        {
            cachedConfigTimes = new ArrayList<OperatorConfigTime>();
            OperatorConfigTime innerObj = new OperatorConfigTime();
            cachedConfigTimes.add(innerObj);
        }
        // The returned object is cast to ArrayList<OperatorConfigTime> before being stored.
        setConfigTimes((ArrayList<OperatorConfigTime>) _input.a(cachedConfigTimes, 0, false));
        // The current isConfig is passed with number 1, matching writeTo.
        setIsConfig(_input.a(isConfig, 1, false));
    }

    public void display(StringBuilder _os, int _level) 
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(configTimes, "configTimes");
        _ds.a(isConfig, "isConfig");
    }

    public static final Parcelable.Creator<OperatorConfigTimeList> CREATOR = new Parcelable.Creator<OperatorConfigTimeList>()
    {
        // Rebuilds an instance from the single byte array that writeToParcel wrote, using a
        // default instance and readFrom.
        public OperatorConfigTimeList createFromParcel(Parcel _in) 
        {
            byte[] tempbuf = _in.createByteArray();
            JceInputStream _ds = new JceInputStream();
            _ds.a(tempbuf);
            OperatorConfigTimeList _ret = new OperatorConfigTimeList();
            _ret.readFrom(_ds);
            return _ret;
        }

        public OperatorConfigTimeList[] newArray(int _size) 
        {
            return new OperatorConfigTimeList[_size];
        }
    };

    /**
     * Delegates to writeTo, keeping the parcel bytes equal to the stream encoding; _flags is
     * unused.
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
