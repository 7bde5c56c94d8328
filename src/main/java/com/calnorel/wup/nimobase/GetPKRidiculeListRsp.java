/*
 * Holds a response listing PK ridicule items, together with a code, a message and an enable flag.
 * Fields go to and from the stream with the numbers 0 to 3, in the order iCode, sMessage,
 * iEnableRidicule, vItems. equals, hashCode and display use the same order. Parcelling wraps the
 * writeTo output in one byte array, and CREATOR reverses that through readFrom. Reading vItems
 * depends on a static one-element template list that every instance shares.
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

public class GetPKRidiculeListRsp extends JceStruct implements Parcelable, Cloneable
{
    public static final Parcelable.Creator<GetPKRidiculeListRsp> CREATOR = new Parcelable.Creator()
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

        public GetPKRidiculeListRsp parseFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            GetPKRidiculeListRsp rsp = new GetPKRidiculeListRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public GetPKRidiculeListRsp[] createArray(int size)
        {
            return new GetPKRidiculeListRsp[size];
        }
    };
    /**
     * Shared template list, built once on the first readFrom and holding exactly one
     * PKRidiculeItem.
     */
    static ArrayList<PKRidiculeItem> cache_vItems;
    public int iCode = 0;
    public int iEnableRidicule = 0;
    public String sMessage = "";
    /**
     * Null until it is set or read. writeTo leaves this field out while it is null.
     */
    public ArrayList<PKRidiculeItem> vItems = null;

    public GetPKRidiculeListRsp()
    {
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setIEnableRidicule(this.iEnableRidicule);
        setVItems(this.vItems);
    }

    /**
     * Stores the given list itself, since setVItems assigns the reference. Later changes to that
     * list therefore show through this object.
     */
    public GetPKRidiculeListRsp(int code, String message, int enableRidicule, ArrayList<PKRidiculeItem> items)
    {
        setICode(code);
        setSMessage(message);
        setIEnableRidicule(enableRidicule);
        setVItems(items);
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
        return "Nimo.GetPKRidiculeListRsp";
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
        GetPKRidiculeListRsp rsp = (GetPKRidiculeListRsp)other;
        // All four fields must match, the item lists included, for the result to stay true.
        if ((!JceUtil.a(this.iCode, rsp.iCode)) || (!JceUtil.a(this.sMessage, rsp.sMessage)) || (!JceUtil.a(this.iEnableRidicule, rsp.iEnableRidicule)) || (!JceUtil.a(this.vItems, rsp.vItems)))
            same = false;
        return same;
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.GetPKRidiculeListRsp";
    }

    public int getICode()
    {
        return this.iCode;
    }

    public int getIEnableRidicule()
    {
        return this.iEnableRidicule;
    }

    public String getSMessage()
    {
        return this.sMessage;
    }

    public ArrayList<PKRidiculeItem> getVItems()
    {
        return this.vItems;
    }

    @Override
    public int hashCode()
    {
        // Uses four slots in equals order. Arrays.hashCode weighs them by position, so swapping
        // two slots changes the hash.
        int[] hashes = new int[4];
        hashes[0] = JceUtil.a(this.iCode);
        hashes[1] = JceUtil.a(this.sMessage);
        hashes[2] = JceUtil.a(this.iEnableRidicule);
        hashes[3] = JceUtil.a(this.vItems);
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream)
    {
        setICode(stream.a(this.iCode, 0, false));
        setSMessage(stream.a(1, false));
        setIEnableRidicule(stream.a(this.iEnableRidicule, 2, false));
        if (cache_vItems == null)
        {
            // a one-element template list tells the stream which element type to read
            cache_vItems = new ArrayList();
            PKRidiculeItem item = new PKRidiculeItem();
            cache_vItems.add(item);
        }
        // Reads field number 3 using the template and stores whatever list the stream returns,
        // cast to an item list.
        setVItems((ArrayList)stream.a(cache_vItems, 3, false));
    }

    public void setICode(int iCode)
    {
        this.iCode = iCode;
    }

    public void setIEnableRidicule(int iEnableRidicule)
    {
        this.iEnableRidicule = iEnableRidicule;
    }

    public void setSMessage(String sMessage)
    {
        this.sMessage = sMessage;
    }

    public void setVItems(ArrayList<PKRidiculeItem> vItems)
    {
        this.vItems = vItems;
    }

    @Override
    public void writeTo(JceOutputStream stream)
    {
        stream.a(this.iCode, 0);
        if (this.sMessage != null)
            stream.c(this.sMessage, 1);
        stream.a(this.iEnableRidicule, 2);
        // Only a null list is skipped, so a null list and an empty list encode differently: the
        // empty one is still written under number 3.
        if (this.vItems != null)
            stream.a(this.vItems, 3);
    }

    @Override
    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.iCode, "iCode");
        displayer.a(this.sMessage, "sMessage");
        displayer.a(this.iEnableRidicule, "iEnableRidicule");
        displayer.a(this.vItems, "vItems");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }
}
