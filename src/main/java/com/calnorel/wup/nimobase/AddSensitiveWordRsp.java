/*
 * Response pairing a room id with a list of sensitive words, handled as a JCE struct and sent
 * through Android parcels as one byte array. lRoomId uses stream index 0 and vSensitiveWord index
 * 1 in both writeTo and readFrom. CREATOR reads back the byte array that writeToParcel stores and
 * passes it through readFrom on a new instance. readFrom borrows a static one-element list that
 * all instances share.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 
 * @className
 * AddSensitiveWordRsp
 *
 */
public class AddSensitiveWordRsp
        extends JceStruct
        implements Parcelable, Cloneable
{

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
     * Null by default, so writeTo on a default instance hands only lRoomId to the stream.
     */
    public ArrayList<String> vSensitiveWord = null;

    /**
     * Returns the stored list itself, so a caller that changes it changes this struct.
     */
    public ArrayList<String> getVSensitiveWord()
    {
        return this.vSensitiveWord;
    }

    public void setVSensitiveWord(ArrayList<String> vSensitiveWord)
    {
        this.vSensitiveWord = vSensitiveWord;
    }

    public static final Creator<AddSensitiveWordRsp> CREATOR = new Creator<AddSensitiveWordRsp>()
    {
        public AddSensitiveWordRsp createFromParcel(Parcel p)
        {
            byte[] buffer = p.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.a(buffer);
            AddSensitiveWordRsp result = new AddSensitiveWordRsp();
            result.readFrom(bis);
            return result;
        }

        public AddSensitiveWordRsp[] newArray(int size)
        {
            return new AddSensitiveWordRsp[size];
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
        return "Nimo.AddSensitiveWordRsp";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.AddSensitiveWordRsp";
    }

    public AddSensitiveWordRsp()
    {
        setLRoomId(lRoomId);
        setVSensitiveWord(vSensitiveWord);
    }

    /**
     * Keeps the caller's list as given, without copying, so later changes to that list show up
     * here.
     */
    public AddSensitiveWordRsp(long lRoomId,ArrayList<String> vSensitiveWord)
    {
        setLRoomId(lRoomId);
        setVSensitiveWord(vSensitiveWord);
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
        AddSensitiveWordRsp t = (AddSensitiveWordRsp) o;
        return (
            JceUtil.a(lRoomId, t.lRoomId) && 
            JceUtil.a(vSensitiveWord, t.vSensitiveWord)
        );
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[]
                   {
                       JceUtil.a(lRoomId),
                       JceUtil.a(vSensitiveWord)
                   });
    }

    /**
     * If super.clone throws CloneNotSupportedException, null is returned.
     */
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

    public void writeTo(JceOutputStream _os)
    {
        _os.a(lRoomId, 0);
        // A null list is left out, so no index 1 entry is handed to the stream.
        if (null != vSensitiveWord)
        {
            _os.a(vSensitiveWord, 1);
        }
    }

    /**
     * Static, so one list is shared by every AddSensitiveWordRsp in the process.
     */
    static ArrayList<String> cache_vSensitiveWord;

    public void readFrom(JceInputStream _is)
    {
        setLRoomId(_is.a(lRoomId, 0, false));
        // Built only once per process: the first readFrom creates the list and gives it one empty
        // string, and later reads reuse that same list.
        if (null == cache_vSensitiveWord)
        {
            cache_vSensitiveWord = new ArrayList<String>();
            cache_vSensitiveWord.add("");
        }
        ArrayList<String> r = (ArrayList<String>) _is.a(cache_vSensitiveWord, 1, false);
        setVSensitiveWord(r);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lRoomId, "lRoomId");
        _ds.a(vSensitiveWord, "vSensitiveWord");
    }
}
