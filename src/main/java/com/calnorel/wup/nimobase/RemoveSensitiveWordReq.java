/*
 * Carries a user, a room id and a single word string as a Jce struct that can also pass through an
 * Android Parcel. writeTo and readFrom handle the three fields under numbers 0, 1 and 2. The
 * Parcel path stores the output of writeTo as one byte array and rebuilds a default instance
 * through readFrom. equals, hashCode and display use the same three fields. Reading tUser relies
 * on a static cache shared by every instance.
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

// 违禁词请求
public class RemoveSensitiveWordReq  extends JceStruct implements Parcelable, Cloneable
{
    /**
     * The word starts as an empty string rather than null, so, unlike tUser, it is written by
     * writeTo even on a default instance.
     */
    public RemoveSensitiveWordReq()
    {
        setTUser(null);

        setLRoomId(0L);

        setSSensitiveWord("");
    }

    public RemoveSensitiveWordReq(UserId tUser, long lRoomId, String sSensitiveWord)
    {
        setTUser(tUser);

        setLRoomId(lRoomId);

        setSSensitiveWord(sSensitiveWord);
    }

    public String className()
    {
        return "Nimo.RemoveSensitiveWordReq";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.RemoveSensitiveWordReq";
    }

    public UserId tUser;
    public UserId getTUser() { return tUser; }
    public void setTUser(UserId tUser) { this.tUser = tUser; }

    public long lRoomId;
    public long getLRoomId() { return lRoomId; }
    public void setLRoomId(long lRoomId) { this.lRoomId = lRoomId; }

    public String sSensitiveWord;
    public String getSSensitiveWord() { return sSensitiveWord; }
    public void setSSensitiveWord(String sSensitiveWord) { this.sSensitiveWord = sSensitiveWord; }

    /**
     * Equality requires exactly the same class and all three fields equal under JceUtil.
     */
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RemoveSensitiveWordReq that = (RemoveSensitiveWordReq) o;
        return (
            JceUtil.a(tUser, that.tUser) &&
            JceUtil.a(lRoomId, that.lRoomId) &&
            JceUtil.a(sSensitiveWord, that.sSensitiveWord) &&
            true);
    }

    /**
     * The hash is built from the same three fields equals uses, in the same order.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{
            JceUtil.a(tUser),
            JceUtil.a(lRoomId),
            JceUtil.a(sSensitiveWord),
        });
    }

    /**
     * This method copies no field itself. A CloneNotSupportedException from super.clone is
     * swallowed, and null comes back.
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
     * The long is always written. tUser and the word are skipped when null, and the word goes
     * through stream method c rather than a. Numbers 0, 1 and 2 must match readFrom.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != tUser)
        {
            _os.a(tUser, 0);
        }
        _os.a(lRoomId, 1);
        if (null != sSensitiveWord)
        {
            _os.c(sSensitiveWord, 2);
        }
    }

    /**
     * Created on the first readFrom of any instance and reused by all later reads.
     */
    static UserId cache_tUser;

    public void readFrom(JceInputStream _is)
    {
        if (null == cache_tUser)
        {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.b(cache_tUser, 0, false));
        // The long read passes the current lRoomId. The string read that follows passes only the
        // number and the flag, with no current value.
        setLRoomId((long) _is.a(lRoomId, 1, false));
        setSSensitiveWord((String) _is.a(2, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tUser, "tUser");
        _ds.a(lRoomId, "lRoomId");
        _ds.a(sSensitiveWord, "sSensitiveWord");
    }

    /**
     * createFromParcel always builds the result from the no-argument constructor, then fills it
     * through readFrom.
     */
    static public final Parcelable.Creator<RemoveSensitiveWordReq> CREATOR = new Parcelable.Creator()
    {
        public Object createFromParcel(Parcel parcel)
        {
            return fromParcel(parcel);
        }

        public Object[] newArray(int size)
        {
            return newTypedArray(size);
        }

        public RemoveSensitiveWordReq fromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            RemoveSensitiveWordReq t = new RemoveSensitiveWordReq();
            t.readFrom(stream);
            return t;
        }

        public RemoveSensitiveWordReq[] newTypedArray(int size)
        {
            return new RemoveSensitiveWordReq[size];
        }
    };

    /**
     * Returns 0 because only a byte array is written into the Parcel.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * The flag is ignored, and the Parcel holds one byte array produced by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flag)
    {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.b());
    }
}
