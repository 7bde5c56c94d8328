/*
 * Carries a room id and a list of word strings as a Jce struct that can also cross an Android
 * Parcel. The field numbering differs from the request type: here the room id is number 0 and the
 * list is number 1. writeToParcel stores the output of writeTo as a byte array, and CREATOR
 * rebuilds a default instance from it through readFrom. equals, hashCode and display use both
 * fields.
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

// 违禁词应答
public class RemoveSensitiveWordRsp  extends JceStruct implements Parcelable, Cloneable
{
    /**
     * A default instance has room id 0 and a null list, so writeTo emits only the room id.
     */
    public RemoveSensitiveWordRsp()
    {
        setLRoomId(0L);

        setVSensitiveWord(null);
    }

    public RemoveSensitiveWordRsp(long lRoomId, ArrayList<String> vSensitiveWord)
    {
        setLRoomId(lRoomId);

        setVSensitiveWord(vSensitiveWord);
    }

    public String className()
    {
        return "Nimo.RemoveSensitiveWordRsp";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.RemoveSensitiveWordRsp";
    }

    public long lRoomId;
    public long getLRoomId() { return lRoomId; }
    public void setLRoomId(long lRoomId) { this.lRoomId = lRoomId; }

    public ArrayList<String> vSensitiveWord;
    public ArrayList<String> getVSensitiveWord() { return vSensitiveWord; }
    public void setVSensitiveWord(ArrayList<String> vSensitiveWord) { this.vSensitiveWord = vSensitiveWord; }

    /**
     * Two responses are equal only when they are of exactly the same class and both fields compare
     * equal.
     */
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RemoveSensitiveWordRsp that = (RemoveSensitiveWordRsp) o;
        return (
            JceUtil.a(lRoomId, that.lRoomId) &&
            JceUtil.a(vSensitiveWord, that.vSensitiveWord) &&
            true);
    }

    /**
     * The hash covers the same two fields that equals compares.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{
            JceUtil.a(lRoomId),
            JceUtil.a(vSensitiveWord),
        });
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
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
     * The room id is written on every call, and the list only when it is non-null. Numbers 0 and 1
     * must match readFrom.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.a(lRoomId, 0);
        if (null != vSensitiveWord)
        {
            _os.a(vSensitiveWord, 1);
        }
    }

    /**
     * Built on the first readFrom of any instance, holding one empty string, and shared by every
     * later read.
     */
    static ArrayList<String> cache_vSensitiveWord;

    public void readFrom(JceInputStream _is)
    {
        setLRoomId((long) _is.a(lRoomId, 0, false));
        if (null == cache_vSensitiveWord)
        {
            cache_vSensitiveWord = new ArrayList<String>();
            (cache_vSensitiveWord).add("");
        }
        // The cast to ArrayList<String> is unchecked. The current lRoomId was passed on the line
        // above, but no current list is passed here.
        setVSensitiveWord((ArrayList<String>) _is.a(cache_vSensitiveWord, 1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lRoomId, "lRoomId");
        _ds.a(vSensitiveWord, "vSensitiveWord");
    }

    /**
     * newArray and createFromParcel return Object types and delegate to the typed helpers.
     */
    static public final Parcelable.Creator<RemoveSensitiveWordRsp> CREATOR = new Parcelable.Creator()
    {
        public Object createFromParcel(Parcel parcel)
        {
            return fromParcel(parcel);
        }

        public Object[] newArray(int size)
        {
            return newTypedArray(size);
        }

        public RemoveSensitiveWordRsp fromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            RemoveSensitiveWordRsp t = new RemoveSensitiveWordRsp();
            t.readFrom(stream);
            return t;
        }

        public RemoveSensitiveWordRsp[] newTypedArray(int size)
        {
            return new RemoveSensitiveWordRsp[size];
        }
    };

    /**
     * Returns 0 because the Parcel receives only a byte array.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * The flag is unused. Both fields travel inside the one byte array produced by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flag)
    {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.b());
    }
}
