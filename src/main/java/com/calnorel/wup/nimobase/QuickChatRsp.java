/*
 * Carries a response made of an int code, a room id and a list of QuickChatItem, serialized by
 * writeTo and readFrom under numbers 0, 1 and 2. The Parcel side wraps the same pair:
 * writeToParcel stores the output of writeTo as one byte array, and CREATOR rebuilds a default
 * instance from it through readFrom. equals, hashCode and display each cover all three fields in
 * the same order. readFrom depends on a static list that is created once and shared by all
 * instances.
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

public class QuickChatRsp  extends JceStruct implements Parcelable, Cloneable
{
    /**
     * The defaults are code 0, room id 0L and a null list. With these, writeTo writes only the two
     * numbers.
     */
    public QuickChatRsp()
    {
        setICode(0);

        setLRoomId(0L);

        setVQuickChatItem(null);
    }

    public QuickChatRsp(int iCode, long lRoomId, ArrayList<QuickChatItem> vQuickChatItem)
    {
        setICode(iCode);

        setLRoomId(lRoomId);

        setVQuickChatItem(vQuickChatItem);
    }

    public String className()
    {
        return "Nimo.QuickChatRsp";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.QuickChatRsp";
    }

    public int iCode;
    public int getICode() { return iCode; }
    public void setICode(int iCode) { this.iCode = iCode; }

    public long lRoomId;
    public long getLRoomId() { return lRoomId; }
    public void setLRoomId(long lRoomId) { this.lRoomId = lRoomId; }

    public ArrayList<QuickChatItem> vQuickChatItem;
    public ArrayList<QuickChatItem> getVQuickChatItem() { return vQuickChatItem; }
    public void setVQuickChatItem(ArrayList<QuickChatItem> vQuickChatItem) { this.vQuickChatItem = vQuickChatItem; }

    /**
     * Two responses are equal only if they are of exactly the same class and all three fields
     * compare equal through JceUtil.
     */
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        QuickChatRsp that = (QuickChatRsp) o;
        return (
            JceUtil.a(iCode, that.iCode) &&
            JceUtil.a(lRoomId, that.lRoomId) &&
            JceUtil.a(vQuickChatItem, that.vQuickChatItem) &&
            true);
    }

    /**
     * The hash is built from the same three fields that equals compares, so equal responses hash
     * alike.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{
            JceUtil.a(iCode),
            JceUtil.a(lRoomId),
            JceUtil.a(vQuickChatItem),
        });
    }

    /**
     * This method copies no field itself. A CloneNotSupportedException from super.clone is
     * swallowed, and null is returned.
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
     * The int and the long are written on every call, while the list is skipped when it is null.
     * Numbers 0, 1 and 2 must match those in readFrom.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.a(iCode, 0);
        _os.a(lRoomId, 1);
        if (null != vQuickChatItem)
        {
            _os.a(vQuickChatItem, 2);
        }
    }

    /**
     * Built on the first readFrom of any instance, holding a single default QuickChatItem, and
     * kept for every later read.
     */
    static ArrayList<QuickChatItem> cache_vQuickChatItem;

    public void readFrom(JceInputStream _is)
    {
        // Each numeric read passes the field's current value as its first argument. On an instance
        // made by CREATOR, those values are 0 and 0L.
        setICode((int) _is.a(iCode, 0, false));
        setLRoomId((long) _is.a(lRoomId, 1, false));
        if (null == cache_vQuickChatItem)
        {
            cache_vQuickChatItem = new ArrayList<QuickChatItem>();
            (cache_vQuickChatItem).add(new QuickChatItem());
        }
        // The cast to ArrayList<QuickChatItem> is unchecked, so the element type is not verified
        // at this point.
        setVQuickChatItem((ArrayList<QuickChatItem>) _is.a(cache_vQuickChatItem, 2, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iCode, "iCode");
        _ds.a(lRoomId, "lRoomId");
        _ds.a(vQuickChatItem, "vQuickChatItem");
    }

    /**
     * createFromParcel and newArray return Object types but delegate to the typed helpers
     * fromParcel and newTypedArray.
     */
    static public final Parcelable.Creator<QuickChatRsp> CREATOR = new Parcelable.Creator()
    {
        public Object createFromParcel(Parcel parcel)
        {
            return fromParcel(parcel);
        }

        public Object[] newArray(int size)
        {
            return newTypedArray(size);
        }

        public QuickChatRsp fromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            QuickChatRsp t = new QuickChatRsp();
            t.readFrom(stream);
            return t;
        }

        public QuickChatRsp[] newTypedArray(int size)
        {
            return new QuickChatRsp[size];
        }
    };

    /**
     * Returns 0 because the Parcel holds only a byte array.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * The flag is unused. The Parcel receives exactly one byte array, which fromParcel reads back
     * in a single createByteArray call.
     */
    public void writeToParcel(Parcel parcel, int flag)
    {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.b());
    }
}
