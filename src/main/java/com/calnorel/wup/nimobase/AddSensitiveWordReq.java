/*
 * Request carrying a user, a room id and one sensitive word, handled as a JCE struct and passed
 * between Android components as a Parcelable. The fields map to stream indices 0 (tUser), 1
 * (lRoomId) and 2 (sSensitiveWord), and writeTo and readFrom must keep that mapping in step. The
 * parcel path stores a byte array from writeTo's stream, and CREATOR rebuilds an instance through
 * readFrom. When reading tUser, readFrom borrows a static UserId that all instances share.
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

/**
 * 
 * @className
 * AddSensitiveWordReq
 *
 */
public class AddSensitiveWordReq
        extends JceStruct
        implements Parcelable, Cloneable
{

    public UserId tUser = null;

    public UserId getTUser()
    {
        return this.tUser;
    }

    public void setTUser(UserId tUser)
    {
        this.tUser = tUser;
    }

    public long lRoomId = 0L;

    public long getLRoomId()
    {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    /**
     * Starts as an empty string rather than null, so writeTo hands it to the stream for a default
     * instance.
     */
    public String sSensitiveWord = "";

    public String getSSensitiveWord()
    {
        return this.sSensitiveWord;
    }

    public void setSSensitiveWord(String sSensitiveWord)
    {
        this.sSensitiveWord = sSensitiveWord;
    }

    public static final Creator<AddSensitiveWordReq> CREATOR = new Creator<AddSensitiveWordReq>()
    {
        public AddSensitiveWordReq createFromParcel(Parcel p)
        {
            byte[] buffer = p.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.a(buffer);
            AddSensitiveWordReq result = new AddSensitiveWordReq();
            result.readFrom(bis);
            return result;
        }

        public AddSensitiveWordReq[] newArray(int size)
        {
            return new AddSensitiveWordReq[size];
        }

    };

    @Override
    public void writeToParcel(Parcel p, int flags)
    {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        p.writeByteArray(bos.b());
    }

    public String className()
    {
        return "Nimo.AddSensitiveWordReq";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.AddSensitiveWordReq";
    }

    /**
     * Each setter receives the field's own initializer value, so a default instance has tUser
     * null, lRoomId 0 and sSensitiveWord empty.
     */
    public AddSensitiveWordReq()
    {
        setTUser(tUser);
        setLRoomId(lRoomId);
        setSSensitiveWord(sSensitiveWord);
    }

    public AddSensitiveWordReq(UserId tUser,long lRoomId,String sSensitiveWord)
    {
        setTUser(tUser);
        setLRoomId(lRoomId);
        setSSensitiveWord(sSensitiveWord);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (getClass() != o.getClass())
            return false;
        // All three fields must match; the casts make the word comparison resolve to the Object
        // overload at compile time.
        AddSensitiveWordReq t = (AddSensitiveWordReq) o;
        return (
            JceUtil.a(tUser, t.tUser) && 
            JceUtil.a(lRoomId, t.lRoomId) && 
            JceUtil.a((Object) sSensitiveWord, (Object) t.sSensitiveWord)
        );
    }

    public int hashCode()
    {
        // Built from the same three fields that equals compares, in the same order.
        return Arrays.hashCode(new int[]
                   {
                       JceUtil.a(tUser),
                       JceUtil.a(lRoomId),
                       JceUtil.a(sSensitiveWord)
                   });
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    /**
     * lRoomId is handed over on every write under index 1, but tUser and sSensitiveWord are
     * skipped when null, so a word set to null through the setter produces no index 2 entry.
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
     * Static and shared by every instance; readFrom creates it lazily on the first read and reuses
     * it afterwards.
     */
    static UserId cache_tUser;

    public void readFrom(JceInputStream _is)
    {
        if (null == cache_tUser)
        {
            cache_tUser = new UserId();
        }
        UserId r = (UserId) _is.b(cache_tUser, 0, false);
        setTUser(r);
        setLRoomId(_is.a(lRoomId, 1, false));
        // Unlike the long field, the string read passes only its index, 2, and no current value.
        setSSensitiveWord(_is.a(2, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tUser, "tUser");
        _ds.a(lRoomId, "lRoomId");
        _ds.a(sSensitiveWord, "sSensitiveWord");
    }
}
