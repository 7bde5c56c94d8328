/*
 * Holds a request made of a user and a room id, and moves it between the JCE wire format and
 * Android Parcels. writeTo emits tUser under tag 0 only when it is non-null and lRoomId under tag
 * 1, and readFrom reads the same two tags through the setters. The Parcel path writes the
 * serialized bytes as one byte array and rebuilds a default instance from them with readFrom.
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

public class GetSensitiveWordListReq extends JceStruct
    implements Parcelable, Cloneable
{

    public UserId tUser;
    public long lRoomId;
    /**
     * Static template for tag 0. It is created on the first readFrom and then shared by every
     * instance.
     */
    static UserId cache_tUser;

    public GetSensitiveWordListReq()
    {
        tUser = null;
        lRoomId = 0L;
        setTUser(tUser);
        setLRoomId(lRoomId);
    }

    /**
     * A null user leaves tUser null, so writeTo then omits tag 0.
     */
    public GetSensitiveWordListReq(UserId user, long roomId)
    {
        tUser = null;
        lRoomId = 0L;
        setTUser(user);
        setLRoomId(roomId);
    }

    public UserId getTUser()
    {
        return tUser;
    }

    public void setTUser(UserId tUser)
    {
        this.tUser = tUser;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    /**
     * Equal only to an object of exactly the same class for which JceUtil.a holds on both tUser
     * and lRoomId.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        } else
        {
            GetSensitiveWordListReq req = (GetSensitiveWordListReq)obj;
            return JceUtil.a(tUser, req.tUser) && JceUtil.a(lRoomId, req.lRoomId);
        }
    }

    /**
     * Hashes the same two fields that equals compares, in the same order.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.a(tUser), JceUtil.a(lRoomId)
        });
    }

    /**
     * Returns super.clone()'s result, or null if CloneNotSupportedException is thrown. The UserId
     * is not copied here.
     */
    public Object clone()
    {
        Object obj = null;
        Object cloned;
        try
        {
            cloned = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            return obj;
        }
        return cloned;
    }

    public void writeTo(JceOutputStream stream)
    {
        if (tUser != null)
        {
            stream.a(tUser, 0);
        }
        stream.a(lRoomId, 1);
    }

    /**
     * Tags 0 and 1 must match writeTo. tUser's read passes the static template, while lRoomId's
     * read passes the field's current value.
     */
    public void readFrom(JceInputStream stream)
    {
        if (cache_tUser == null)
        {
            cache_tUser = new UserId();
        }
        setTUser((UserId)stream.b(cache_tUser, 0, false));
        setLRoomId(stream.a(lRoomId, 1, false));
    }

    public void display(StringBuilder builder, int i)
    {
        JceDisplayer displayer = new JceDisplayer(builder, i);
        displayer.a(tUser, "tUser");
        displayer.a(lRoomId, "lRoomId");
    }

    /**
     * Parsing always starts from a default instance. A missing tag 0 therefore depends on what
     * stream.b returns, and that value is stored into tUser.
     */
    public static final android.os.Parcelable.Creator<GetSensitiveWordListReq> CREATOR = new android.os.Parcelable.Creator() {

        public GetSensitiveWordListReq parseSensitiveWordListReq(Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            GetSensitiveWordListReq req = new GetSensitiveWordListReq();
            req.readFrom(stream);
            return req;
        }

        public GetSensitiveWordListReq[] createSensitiveWordListReqArray(int i)
        {
            return new GetSensitiveWordListReq[i];
        }

        public GetSensitiveWordListReq createFromParcel(Parcel parcel)
        {
            return parseSensitiveWordListReq(parcel);
        }

        public Object[] newArray(int i)
        {
            return createSensitiveWordListReqArray(i);
        }

    };

    public int describeContents()
    {
        return 0;
    }

    /**
     * Wraps writeTo's output in a single byte array. CREATOR reads it back with createByteArray,
     * so the two must stay paired.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public String className()
    {
        return "Nimo.GetSensitiveWordListReq";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.GetSensitiveWordListReq";
    }

}
