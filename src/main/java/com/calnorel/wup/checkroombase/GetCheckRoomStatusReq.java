/*
 * Pairs a UserId with an anchor number as a structure for the JCE stream format that can also be
 * used as an Android Parcelable. writeTo gives tUser number 0 and lAnchorUID number 1, readFrom
 * takes them back in that order, and the parcel methods move the resulting bytes as a single
 * array.
 */
package com.calnorel.wup.checkroombase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetCheckRoomStatusReq
        extends JceStruct
        implements Cloneable, Parcelable
{
    /**
     * Starts null, so an object from the no-argument constructor has no user part, and writeTo
     * leaves number 0 out entirely.
     */
    public UserId tUser = null;
    public long lAnchorUID = 0L;

    public GetCheckRoomStatusReq() {
        setTUser(this.tUser);
        setLAnchorUID(this.lAnchorUID);
    }

    public GetCheckRoomStatusReq(UserId tUser, long lAnchorUID) {
        setTUser(tUser);
        setLAnchorUID(lAnchorUID);
    }

    public String className() {
        return "Nimo.GetCheckRoomStatusReq";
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
        displayer.a(this.tUser, "tUser");
        displayer.a(this.lAnchorUID, "lAnchorUID");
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
        GetCheckRoomStatusReq req = (GetCheckRoomStatusReq)other;
        return JceUtil.a(this.tUser, req.tUser)
                && JceUtil.a(this.lAnchorUID, req.lAnchorUID);
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.checkroombase.GetCheckRoomStatusReq";
    }

    public UserId getTUser()
    {
        return this.tUser;
    }

    public void setTUser(UserId tUser)
    {
        this.tUser = tUser;
    }

    public long getLAnchorUID()
    {
        return this.lAnchorUID;
    }

    public void setLAnchorUID(long lAnchorUID)
    {
        this.lAnchorUID = lAnchorUID;
    }

    public int hashCode()
    {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.a(this.tUser);
        hashes[1] = JceUtil.a(this.lAnchorUID);
        return Arrays.hashCode(hashes);
    }

    /**
     * Static and shared by every instance; readFrom assigns it only while it is null, so the same
     * UserId is passed on every call after the first.
     */
    static UserId cache_tUser ;

    public void readFrom(JceInputStream stream)
    {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // tUser comes before lAnchorUID, matching the order writeTo uses; the numbers rise from 0
        // to 1 in both methods.
        this.setTUser((UserId)stream.b(cache_tUser, 0, false));
        this.setLAnchorUID(stream.a(this.lAnchorUID, 1, false));
    }

    public void writeTo(JceOutputStream stream)
    {
        if (this.tUser != null) {
            stream.a(this.tUser, 0);
        }
        stream.a(this.lAnchorUID, 1);
    }

    public static final Parcelable.Creator<GetCheckRoomStatusReq> CREATOR = new Parcelable.Creator()
    {
        public GetCheckRoomStatusReq createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            GetCheckRoomStatusReq req = new GetCheckRoomStatusReq();
            req.readFrom(stream);
            return req;
        }

        public GetCheckRoomStatusReq[] newArray(int size)
        {
            return new GetCheckRoomStatusReq[size];
        }
    };

    public int describeContents()
    {
        return 0;
    }

    /**
     * flags is not used; the parcel always gets the full writeTo output as one byte array, even
     * when tUser is null and only lAnchorUID is written.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }
}
