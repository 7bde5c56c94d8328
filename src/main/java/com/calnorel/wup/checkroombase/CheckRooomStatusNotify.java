/*
 * Wraps a CheckRoomStatus together with two int values, iDelayStartSec and iDuration, in a
 * JceStruct that can also be parceled. readFrom and writeTo use numbers 0 and 1 for the ints and 2
 * for the nested status, so the embedded CheckRoomStatus travels inside this object's stream, not
 * on its own. The parcel methods carry that stream as one byte array.
 */
package com.calnorel.wup.checkroombase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CheckRooomStatusNotify
        extends JceStruct
        implements Cloneable, Parcelable
{
    /**
     * Both ints start at 0, and no setter checks their range, so negative values are stored and
     * written as given.
     */
    public int iDelayStartSec = 0;
    public int iDuration = 0;
    /**
     * Null until it is set or read; writeTo leaves number 2 out while it is null, while display,
     * equals and hashCode still pass it to their helpers either way.
     */
    public CheckRoomStatus tStatus = null;

    public CheckRooomStatusNotify() {
        setIDelayStartSec(this.iDelayStartSec);
        setIDuration(this.iDuration);
        setTStatus(this.tStatus);
    }

    public CheckRooomStatusNotify(int iDelayStartSec, int iDuration, CheckRoomStatus tStatus) {
        setIDelayStartSec(iDelayStartSec);
        setIDuration(iDuration);
        setTStatus(tStatus);
    }

    public String className() {
        return "Nimo.CheckRooomStatusNotify";
    }

    public Object clone()
    {
        Object cloned = null;
        try
        {
            cloned = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // not expected: the class implements Cloneable
        }
        return cloned;
    }

    public void display(StringBuilder builder, int indent)
    {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.a(this.iDelayStartSec, "iDelayStartSec");
        displayer.a(this.iDuration, "iDuration");
        displayer.a(this.tStatus, "tStatus");
    }

    public boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }
        if ((other == null) || (getClass() != other.getClass()))
        {
            return false;
        }
        CheckRooomStatusNotify notify = (CheckRooomStatusNotify)other;
        return JceUtil.a(this.iDelayStartSec, notify.iDelayStartSec)
                && JceUtil.a(this.iDuration, notify.iDuration)
                && JceUtil.a(this.tStatus, notify.tStatus);
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.checkroombase.CheckRooomStatusNotify";
    }

    public int getIDelayStartSec()
    {
        return this.iDelayStartSec;
    }

    public void setIDelayStartSec(int iDelayStartSec)
    {
        this.iDelayStartSec = iDelayStartSec;
    }

    public int getIDuration()
    {
        return this.iDuration;
    }

    public void setIDuration(int iDuration)
    {
        this.iDuration = iDuration;
    }

    public CheckRoomStatus getTStatus()
    {
        return this.tStatus;
    }

    public void setTStatus(CheckRoomStatus tStatus)
    {
        this.tStatus = tStatus;
    }

    public int hashCode()
    {
        // For slot values 1, 2 and 3 the result is ((31 + 1) * 31 + 2) * 31 + 3 = 30817, because
        // Arrays.hashCode starts at 1 and multiplies by 31 before adding each slot.
        int[] hashes = new int[3];
        hashes[0] = JceUtil.a(this.iDelayStartSec);
        hashes[1] = JceUtil.a(this.iDuration);
        hashes[2] = JceUtil.a(this.tStatus);
        return Arrays.hashCode(hashes);
    }

    /**
     * Static and shared by every CheckRooomStatusNotify; it is built once, after the two ints are
     * read, on the first readFrom call. It is a separate object from
     * GetCheckRoomStatusRsp.cache_tStatus, even though both hold a CheckRoomStatus.
     */
    static CheckRoomStatus cache_tStatus ;

    public void readFrom(JceInputStream stream)
    {
        this.setIDelayStartSec(stream.a(this.iDelayStartSec, 0, false));
        this.setIDuration(stream.a(this.iDuration, 1, false));
        if (cache_tStatus == null) {
            cache_tStatus = new CheckRoomStatus();
        }
        // The cast throws ClassCastException if stream.b returns another type; otherwise the
        // result replaces whatever tStatus held before.
        this.setTStatus((CheckRoomStatus)stream.b(cache_tStatus, 2, false));
    }

    public void writeTo(JceOutputStream stream)
    {
        stream.a(this.iDelayStartSec, 0);
        stream.a(this.iDuration, 1);
        if (this.tStatus != null) {
            stream.a(this.tStatus, 2);
        }
    }

    public static final Parcelable.Creator<CheckRooomStatusNotify> CREATOR = new Parcelable.Creator()
    {
        public CheckRooomStatusNotify createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            CheckRooomStatusNotify notify = new CheckRooomStatusNotify();
            notify.readFrom(stream);
            return notify;
        }

        public CheckRooomStatusNotify[] newArray(int size)
        {
            return new CheckRooomStatusNotify[size];
        }
    };

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }
}
