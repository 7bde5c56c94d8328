/*
 * Represents one configuration entry as a start time, an end time and a configuration id, all
 * longs, and converts it to and from the JCE stream format. writeTo and readFrom handle the three
 * fields as numbers 0, 1 and 2, in that order. The Parcelable methods carry writeTo's output as
 * one byte array, which readFrom turns back into an object.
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

public class OperatorConfigTime extends JceStruct implements Parcelable , Cloneable{


    /**
     * No order between startTime and endTime is enforced here; the setters accept any long for
     * either.
     */
    public long startTime = 0; // 开始时间
    public long endTime = 0; // 结束时间
    public long configId = 0; // 配置ID

    /**
     * All three fields stay 0.
     */
    public OperatorConfigTime()
    {
        setStartTime(startTime);
        setEndTime(endTime);
        setConfigId(configId);
    }

    public OperatorConfigTime(long startTime, long endTime, long configId)
    {
        setStartTime(startTime);
        setEndTime(endTime);
        setConfigId(configId);
    }

    public String className() 
    {
        return "NimoBuss.OperatorConfigTime";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.OperatorConfigTime";
    }

    public long getStartTime() 
    {
        return startTime;
    }

    public void setStartTime(long startTime) 
    {
        this.startTime = startTime;
    }

    public long getEndTime() 
    {
        return endTime;
    }

    public void setEndTime(long endTime) 
    {
        this.endTime = endTime;
    }

    public long getConfigId() 
    {
        return configId;
    }

    public void setConfigId(long configId) 
    {
        this.configId = configId;
    }

    public boolean equals(Object other) 
    {
        if (this == other)
            return true;
        if (other == null || getClass() != other.getClass())
            return false;
        OperatorConfigTime that = (OperatorConfigTime) other;
        // Compares all three longs, the same values that hashCode uses. Two entries with equal
        // times but a different configId are therefore not equal.
        return JceUtil.a(startTime, that.startTime) &&
               JceUtil.a(endTime, that.endTime) &&
               JceUtil.a(configId, that.configId);
    }

    public int hashCode() 
    {
        // Arrays.hashCode is order-sensitive, so swapping the startTime and endTime values
        // generally changes the hash even though the same numbers are present.
        return Arrays.hashCode(new int[] {
            JceUtil.a(startTime),
            JceUtil.a(endTime),
            JceUtil.a(configId)
        });
    }

    /**
     * All fields are primitives, so the copy made by Object.clone is fully independent of the
     * original.
     */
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
        // All three values are passed unconditionally, since primitives cannot be null. Numbers 0
        // to 2 must stay aligned with readFrom.
        _out.a(this.startTime, 0);
        _out.a(this.endTime, 1);
        _out.a(this.configId, 2);
    }

    public void readFrom(JceInputStream _input) 
    {
        // Each current field value is passed with its number. On a default instance, as in
        // createFromParcel, all three are 0.
        setStartTime(_input.a(startTime, 0, false));
        setEndTime(_input.a(endTime, 1, false));
        setConfigId(_input.a(configId, 2, false));
    }

    public void display(StringBuilder _os, int _level) 
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(startTime, "startTime");
        _ds.a(endTime, "endTime");
        _ds.a(configId, "configId");
    }

    public static final Parcelable.Creator<OperatorConfigTime> CREATOR = new Parcelable.Creator<OperatorConfigTime>()
    {
        // Unpacks the byte array written by writeToParcel and fills a default instance through
        // readFrom.
        public OperatorConfigTime createFromParcel(Parcel _in) 
        {
            byte[] tempbuf = _in.createByteArray();
            JceInputStream _ds = new JceInputStream();
            _ds.a(tempbuf);
            OperatorConfigTime _ret = new OperatorConfigTime();
            _ret.readFrom(_ds);
            return _ret;
        }

        public OperatorConfigTime[] newArray(int _size) 
        {
            return new OperatorConfigTime[_size];
        }
    };

    /**
     * Encodes through writeTo, so the parcel carries the same bytes as a stream write; _flags is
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
