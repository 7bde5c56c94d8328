/*
 * Wraps a single int prop id as a Jce struct that can also travel in an Android Parcel. writeTo
 * and readFrom handle that one field under number 0. The Parcel path reuses them: it stores the
 * output of writeTo as a byte array and rebuilds the object through readFrom on a new default
 * instance.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QuickPropItem  extends JceStruct implements Parcelable, Cloneable
{
    /**
     * The id defaults to 0. writeTo still writes it, since an int has no null state to skip.
     */
    public QuickPropItem()
    {
        setIPropId(0);
    }

    public QuickPropItem(int iPropId)
    {
        setIPropId(iPropId);
    }

    public String className()
    {
        return "Nimo.QuickPropItem";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.QuickPropItem";
    }

    public int iPropId;
    public int getIPropId() { return iPropId; }
    public void setIPropId(int iPropId) { this.iPropId = iPropId; }

    /**
     * Equality requires exactly the same class and an equal iPropId. hashCode uses the same single
     * field.
     */
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        QuickPropItem that = (QuickPropItem) o;
        return (
            JceUtil.a(iPropId, that.iPropId) &&
            true);
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[]{
            JceUtil.a(iPropId),
        });
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    /**
     * The id is written on every call, including when it is 0. Its number 0 must match the one in
     * readFrom.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.a(iPropId, 0);
    }

    /**
     * The current iPropId is passed as the first argument. For an instance built by CREATOR, that
     * value is 0.
     */
    public void readFrom(JceInputStream _is)
    {
        setIPropId((int) _is.a(iPropId, 0, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iPropId, "iPropId");
    }

    /**
     * fromParcel always starts from the no-argument constructor before calling readFrom.
     */
    static public final Parcelable.Creator<QuickPropItem> CREATOR = new Parcelable.Creator()
    {
        public Object createFromParcel(Parcel parcel)
        {
            return fromParcel(parcel);
        }

        public Object[] newArray(int size)
        {
            return newTypedArray(size);
        }

        public QuickPropItem fromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            QuickPropItem t = new QuickPropItem();
            t.readFrom(stream);
            return t;
        }

        public QuickPropItem[] newTypedArray(int size)
        {
            return new QuickPropItem[size];
        }
    };

    public int describeContents()
    {
        return 0;
    }

    /**
     * The flag is ignored. The single field goes into the Parcel inside one byte array produced by
     * writeTo.
     */
    public void writeToParcel(Parcel parcel, int flag)
    {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.b());
    }
}
