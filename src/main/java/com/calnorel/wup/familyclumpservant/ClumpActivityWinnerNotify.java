/*
 * Holds a clump id, a room number, a family id and name, and an FCAwardInfo, and moves them
 * between Jce streams and Android parcels. writeTo sends indexes 0 to 4 in declaration order. It
 * skips each null String and a null tFCAwardInfo, but always sends lRoomId. readFrom reads the
 * Strings by index alone and lRoomId with its current value. It reads tFCAwardInfo with a lazily
 * built static FCAwardInfo that all instances share. writeToParcel stores the writeTo output as
 * one byte array, which CREATOR hands to readFrom on a new default instance.
 */
package com.calnorel.wup.familyclumpservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ClumpActivityWinnerNotify extends JceStruct implements Parcelable, Cloneable
{
    public String sClumpId = "";

    public long lRoomId = 0L;

    public String sFamilyId = "";

    public String sFamilyName = "";

    public FCAwardInfo tFCAwardInfo = null;

    public ClumpActivityWinnerNotify()
    {
        // Each field gets its own initial value again, so a default instance has empty Strings,
        // room 0 and a null award.
        setSClumpId(this.sClumpId);
        setLRoomId(this.lRoomId);
        setSFamilyId(this.sFamilyId);
        setSFamilyName(this.sFamilyName);
        setTFCAwardInfo(tFCAwardInfo);
    }

    public ClumpActivityWinnerNotify(String sClumpId, long lRoomId, String sFamilyId, String sFamilyName,
        FCAwardInfo tFCAwardInfo)
    {
        setSClumpId(sClumpId);
        setLRoomId(lRoomId);
        setSFamilyId(sFamilyId);
        setSFamilyName(sFamilyName);
        setTFCAwardInfo(tFCAwardInfo);
    }

    public String getSClumpId()
    {
        return this.sClumpId;
    }

    public void setSClumpId(String sClumpId)
    {
        this.sClumpId = sClumpId;
    }

    public long getLRoomId()
    {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public String getSFamilyId()
    {
        return this.sFamilyId;
    }

    public void setSFamilyId(String sFamilyId)
    {
        this.sFamilyId = sFamilyId;
    }

    public String getSFamilyName()
    {
        return this.sFamilyName;
    }

    public void setSFamilyName(String sFamilyName)
    {
        this.sFamilyName = sFamilyName;
    }

    public FCAwardInfo getTFCAwardInfo()
    {
        return this.tFCAwardInfo;
    }

    public void setTFCAwardInfo(FCAwardInfo tFCAwardInfo)
    {
        this.tFCAwardInfo = tFCAwardInfo;
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // The exact getClass comparison means subclass instances never compare equal to this
        // class.
        if (o == null || this.getClass() != o.getClass())
        {
            return false;
        }
        ClumpActivityWinnerNotify t = (ClumpActivityWinnerNotify) o;
        // The five fields go through JceUtil.a in declaration order, and && ends the check at the
        // first false result.
        return (JceUtil.a(this.sClumpId, t.sClumpId) && JceUtil.a(this.lRoomId, t.lRoomId)
            && JceUtil.a(this.sFamilyId, t.sFamilyId) && JceUtil.a(this.sFamilyName, t.sFamilyName)
            && JceUtil.a(this.tFCAwardInfo, t.tFCAwardInfo));
    }

    public int hashCode()
    {
        // The hash is built from the same five fields as equals, in the same order, so equal
        // objects give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.a(this.sClumpId), JceUtil.a(this.lRoomId), JceUtil.a(this.sFamilyId),
            JceUtil.a(this.sFamilyName), JceUtil.a(this.tFCAwardInfo)});
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // Any CloneNotSupportedException is swallowed here, in which case clone returns null.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }

        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // The setters accept null, so each String and the award are checked first; a null one is
        // not passed to the stream at all.
        if (this.sClumpId != null)
        {
            _os.c(this.sClumpId, 0);
        }
        // lRoomId is a primitive and is always sent at index 1.
        _os.a(this.lRoomId, 1);
        if (this.sFamilyId != null)
        {
            _os.c(this.sFamilyId, 2);
        }
        if (this.sFamilyName != null)
        {
            _os.c(this.sFamilyName, 3);
        }
        if (this.tFCAwardInfo != null)
        {
            _os.a(this.tFCAwardInfo, 4);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        // The three Strings are read by index alone, while lRoomId also passes its current value,
        // which is 0 on a fresh instance.
        setSClumpId(_is.a(0, false));
        setLRoomId(_is.a(this.lRoomId, 1, false));
        setSFamilyId(_is.a(2, false));
        setSFamilyName(_is.a(3, false));
        // cache_tFCAwardInfo is static, so it is created on the first readFrom of any instance and
        // reused by every later call.
        if(null == cache_tFCAwardInfo)
        {
            cache_tFCAwardInfo = new FCAwardInfo();
        }
        setTFCAwardInfo((FCAwardInfo) _is.b(cache_tFCAwardInfo, 4, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.sClumpId, "sClumpId");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.sFamilyId, "sFamilyId");
        _ds.a(this.sFamilyName, "sFamilyName");
        _ds.a(this.tFCAwardInfo, "tFCAwardInfo");
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // Parcel content is only these stream bytes, so writeTo and readFrom must keep matching
        // indexes for the parcel round trip.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    static FCAwardInfo cache_tFCAwardInfo;
    public static final Creator<ClumpActivityWinnerNotify> CREATOR = new Creator() {
        public ClumpActivityWinnerNotify createFromParcel(Parcel source) {
            return readParcel(source);
        }

        public ClumpActivityWinnerNotify[] newArray(int size) {
                return createArray(size);
           }

        public ClumpActivityWinnerNotify readParcel(Parcel source)
        {
            // createByteArray returns the array that writeToParcel stored with writeByteArray.
            byte[] b = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(b);
            ClumpActivityWinnerNotify my = new ClumpActivityWinnerNotify();
            my.readFrom(jis);
            return my;
        }
        public ClumpActivityWinnerNotify[] createArray(int size)
        {
            return new ClumpActivityWinnerNotify[size];
        }
    };

    public String fullClassName()
    {
        return "com.calnorel.wup.familyclumpservant.ClumpActivityWinnerNotify";
    }

    public String className()
    {
        // Returns a short dotted name, separate from the package path in fullClassName.
        return "Nimo.ClumpActivityWinnerNotify";
    }
}
