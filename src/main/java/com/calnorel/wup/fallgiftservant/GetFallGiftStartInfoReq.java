/*
 * Holds a UserId and a room number and converts them to and from Jce streams and Android parcels.
 * writeTo sends tUserId under index 0, but only when it is non-null, and always sends lRoomId
 * under index 1. readFrom reads the same two indexes back through the setters. writeToParcel runs
 * writeTo into a fresh JceOutputStream and stores its bytes as one byte array. CREATOR reverses
 * this by building a default instance and calling readFrom, so the parcel form is exactly the
 * stream form.
 */
package com.calnorel.wup.fallgiftservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetFallGiftStartInfoReq extends JceStruct implements Parcelable, Cloneable
{
    public UserId tUserId = null;

    public long lRoomId = 0L;


    // 构造函数
    public GetFallGiftStartInfoReq()
    {
        // Each field gets its own declared default (null and 0) again, so a no-argument instance,
        // as CREATOR uses, starts empty until readFrom fills it.
        setTUserId(this.tUserId);
        setLRoomId(this.lRoomId);

    }

    public GetFallGiftStartInfoReq(UserId tUserId, long lRoomId)
    {
        setTUserId(tUserId);
        setLRoomId(lRoomId);
    }

    public UserId getTUserId()
    {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId)
    {
        this.tUserId = tUserId;
    }

    public long getLRoomId()
    {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }


    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Comparing getClass instead of using instanceof means an instance of a subclass never
        // equals this one.
        if (o == null || this.getClass() != o.getClass())
        {
            return false;
        }
        GetFallGiftStartInfoReq t = (GetFallGiftStartInfoReq) o;
        return (JceUtil.a(this.tUserId, t.tUserId)&&JceUtil.a(this.lRoomId, t.lRoomId));
    }

    public int hashCode()
    {
        // Arrays.hashCode combines the per-field values in field order, over the same two fields
        // that equals checks.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUserId), JceUtil.a(this.lRoomId)});
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // If super.clone throws CloneNotSupportedException, the exception is swallowed and the
            // caller receives null.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }

        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // A null tUserId is never passed to the stream, so nothing is sent for index 0 in that
        // case.
        if (this.tUserId != null)
        {
            _os.a(this.tUserId, 0);
        }
        _os.a(this.lRoomId, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        // cache_tUserId is static, so one UserId is created on the first readFrom of any instance
        // and passed to the stream on every later call.
        if(null == cache_tUserId)
        {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) _is.b(cache_tUserId, 0, false));
        // The current lRoomId goes in with index 1; after the no-argument constructor that value
        // is 0.
        setLRoomId(_is.a(this.lRoomId, 1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUserId, "tUserId");
        _ds.a(this.lRoomId, "lRoomId");
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // The parcel holds only the bytes that writeTo produces, so writeTo and readFrom must keep
        // the same indexes for a round trip to work.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    static UserId cache_tUserId;
    public static final Creator<GetFallGiftStartInfoReq> CREATOR = new Creator() {
        public GetFallGiftStartInfoReq createFromParcel(Parcel source) {
            return readParcel(source);
        }

        public GetFallGiftStartInfoReq[] newArray(int size) {
                return createArray(size);
           }

        public GetFallGiftStartInfoReq readParcel(Parcel source)
        {
            // createByteArray reads back the single array that writeToParcel stored with
            // writeByteArray.
            byte[] b = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(b);
            GetFallGiftStartInfoReq my = new GetFallGiftStartInfoReq();
            my.readFrom(jis);
            return my;
        }
        public GetFallGiftStartInfoReq[] createArray(int size)
        {
            return new GetFallGiftStartInfoReq[size];
        }
    };

    public String fullClassName()
    {
        return "com.calnorel.wup.fallgiftservant.GetFallGiftStartInfoReq";
    }

    public String className()
    {
        // Returns a short dotted name, separate from the package path that fullClassName gives.
        return "Nimo.GetFallGiftStartInfoReq";
    }
}
