/*
 * Holds a request for the PickMe panel, carrying a user, a room id, an anchor flag and a request
 * source type. writeTo and readFrom pair these with the numbers 0 to 3 in that order, and equals,
 * hashCode and display follow the same order. Parcelling stores the writeTo bytes as one byte
 * array, which CREATOR turns back into an object through readFrom. Reading tUserId uses a static
 * UserId template shared by all instances and made on the first read.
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

public class GetPickMePanelReq extends JceStruct implements Parcelable, Cloneable
{
    public static final Parcelable.Creator<GetPickMePanelReq> CREATOR = new Parcelable.Creator()
    {
        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return parseFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size)
        {
            return createArray(size);
        }

        public GetPickMePanelReq parseFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            GetPickMePanelReq req = new GetPickMePanelReq();
            req.readFrom(stream);
            return req;
        }

        public GetPickMePanelReq[] createArray(int size)
        {
            return new GetPickMePanelReq[size];
        }
    };
    public int iIsAnchor = 0;
    public int iReqSourceType = 0;
    public long lRoomId = 0L;
    /**
     * Shared template for reading tUserId. It stays null until the first readFrom creates it.
     */
    static UserId cache_tUserId;
    public UserId tUserId = null;

    /**
     * Passes the initializer values through the setters, so tUserId starts null and the three
     * numbers start at 0.
     */
    public GetPickMePanelReq()
    {
        setTUserId(this.tUserId);
        setLRoomId(this.lRoomId);
        setIIsAnchor(this.iIsAnchor);
        setIReqSourceType(this.iReqSourceType);
    }

    /**
     * Stores the given UserId reference directly, so changes made to it afterwards are visible
     * through this request.
     */
    public GetPickMePanelReq(UserId tUserId, long roomId, int isAnchor, int reqSourceType)
    {
        setTUserId(tUserId);
        setLRoomId(roomId);
        setIIsAnchor(isAnchor);
        setIReqSourceType(reqSourceType);
    }

    @Override
    public Object clone()
    {
        Object copy = null;
        try
        {
            Object cloned = super.clone();
            copy = cloned;
            return copy;
        }
        catch (CloneNotSupportedException e)
        {
        }
        return copy;
    }

    public String className()
    {
        return "Nimo.GetPickMePanelReq";
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public boolean equals(Object other)
    {
        boolean same = true;
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        GetPickMePanelReq req = (GetPickMePanelReq)other;
        // All four fields must match. The check stops at the first one that differs.
        if ((!JceUtil.a(this.tUserId, req.tUserId)) || (!JceUtil.a(this.lRoomId, req.lRoomId)) || (!JceUtil.a(this.iIsAnchor, req.iIsAnchor)) || (!JceUtil.a(this.iReqSourceType, req.iReqSourceType)))
            same = false;
        return same;
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.GetPickMePanelReq";
    }

    public int getIIsAnchor()
    {
        return this.iIsAnchor;
    }

    public int getIReqSourceType()
    {
        return this.iReqSourceType;
    }

    public long getLRoomId()
    {
        return this.lRoomId;
    }

    public UserId getTUserId()
    {
        return this.tUserId;
    }

    @Override
    public int hashCode()
    {
        // Uses one slot per field, in equals order, combined by Arrays.hashCode. Objects that are
        // equal therefore hash alike.
        int[] hashes = new int[4];
        hashes[0] = JceUtil.a(this.tUserId);
        hashes[1] = JceUtil.a(this.lRoomId);
        hashes[2] = JceUtil.a(this.iIsAnchor);
        hashes[3] = JceUtil.a(this.iReqSourceType);
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream)
    {
        // The template is built once and reused. The stream's result is cast to UserId before it
        // is stored.
        if (cache_tUserId == null)
            cache_tUserId = new UserId();
        setTUserId((UserId)stream.b(cache_tUserId, 0, false));
        setLRoomId(stream.a(this.lRoomId, 1, false));
        setIIsAnchor(stream.a(this.iIsAnchor, 2, false));
        setIReqSourceType(stream.a(this.iReqSourceType, 3, false));
    }

    public void setIIsAnchor(int iIsAnchor)
    {
        this.iIsAnchor = iIsAnchor;
    }

    public void setIReqSourceType(int iReqSourceType)
    {
        this.iReqSourceType = iReqSourceType;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public void setTUserId(UserId tUserId)
    {
        this.tUserId = tUserId;
    }

    @Override
    public void writeTo(JceOutputStream stream)
    {
        // Only tUserId can be missing from the output. The three numeric fields are always
        // written, zero included.
        if (this.tUserId != null)
            stream.a(this.tUserId, 0);
        stream.a(this.lRoomId, 1);
        stream.a(this.iIsAnchor, 2);
        stream.a(this.iReqSourceType, 3);
    }

    @Override
    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.tUserId, "tUserId");
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.iIsAnchor, "iIsAnchor");
        displayer.a(this.iReqSourceType, "iReqSourceType");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }
}
