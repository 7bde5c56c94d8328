/*
 * Wraps a single list of AbTestRecommendInfo entries under field number 0, converting it to and
 * from the binary stream and an Android Parcel. writeTo writes the list only when it is non-null,
 * and readFrom reads it back through a shared static one-element list.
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

public class AbTestRecommendRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Starts null; while it stays null, writeTo produces no field at all.
     */
    public ArrayList<AbTestRecommendInfo> abTestRecommendList = null;

    /**
     * Static, shared by every instance, and created on the first readFrom with one default
     * AbTestRecommendInfo, which itself runs that class's default constructor.
     */
    static ArrayList<AbTestRecommendInfo> cache_abTestRecommendList;

    /**
     * Passes the null initializer back through the setter, so a default object holds no list.
     */
    public AbTestRecommendRsp()
    {
        setAbTestRecommendList(abTestRecommendList);
    }

    public AbTestRecommendRsp(ArrayList<AbTestRecommendInfo> abTestRecommendList)
    {
        setAbTestRecommendList(abTestRecommendList);
    }

    public ArrayList<AbTestRecommendInfo> getAbTestRecommendList()
    {
        return abTestRecommendList;
    }

    public void setAbTestRecommendList(ArrayList<AbTestRecommendInfo> abTestRecommendList)
    {
        this.abTestRecommendList = abTestRecommendList;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        AbTestRecommendRsp other = (AbTestRecommendRsp) obj;
        // Equality depends on the one list field alone, compared through JceUtil.a.
        return (true && JceUtil.a(abTestRecommendList, other.abTestRecommendList));
    }

    public int hashCode()
    {
        // The one field's hash is wrapped in a one-element array before Arrays.hashCode, so the
        // result differs from the raw field hash but stays stable for it.
        int __result = 0;
        __result = JceUtil.a(abTestRecommendList);
        return Arrays.hashCode(new int[]{__result});
    }

    public Object clone()
    {
        // A failed super.clone is swallowed, and null is returned in that case.
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        if(null != abTestRecommendList) {
            _os.a(abTestRecommendList, 0);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        // Filled only on the first read in the process; later reads reuse the same list.
        if(null == cache_abTestRecommendList) {
            cache_abTestRecommendList = new ArrayList<AbTestRecommendInfo>();
            AbTestRecommendInfo temp = new AbTestRecommendInfo();
            cache_abTestRecommendList.add(temp);
        }
        // Unchecked cast that relies on field 0 holding a list of AbTestRecommendInfo.
        setAbTestRecommendList((ArrayList<AbTestRecommendInfo>) _is.a(cache_abTestRecommendList, 0, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(abTestRecommendList, "abTestRecommendList");
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // Writes the struct as one byte array, read back by createByteArray in CREATOR.
        parcel.writeByteArray(_os.b());
    }

    public String className()
    {
        return "NimoBuss.AbTestRecommendRsp";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.AbTestRecommendRsp";
    }

    public static final Parcelable.Creator<AbTestRecommendRsp> CREATOR = new Parcelable.Creator<AbTestRecommendRsp>() {
        public AbTestRecommendRsp createFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_data);
            // The new object is empty until readFrom sets the list from the parcel's bytes.
            AbTestRecommendRsp _t = new AbTestRecommendRsp();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public AbTestRecommendRsp[] newArray(int size) {
            return new AbTestRecommendRsp[size];
        }
    };
}
