/*
 * Carries an eleven-field record that is serialized through the JCE stream classes and also passed
 * between Android components as a Parcelable. writeTo and readFrom pair each field with the same
 * number, from 0 for id up to 10 for currency, and the two must stay in step. The Parcelable path
 * reuses that encoding: writeToParcel stores the bytes produced by writeTo, and CREATOR rebuilds
 * an instance by feeding those bytes to readFrom. equals, hashCode and display each cover all
 * eleven fields in the same order.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ChannelPkg extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Written under number 0 only while non-null; the empty-string default means a freshly built
     * instance still writes it.
     */
    public String id = "";

    /**
     * A primitive, so writeTo always emits it under number 1 with no null check.
     */
    public int channelId = 0;

    public String packDesc = "";

    public String channelName = "";

    /**
     * A long written under number 4 on every call, while presentedDiamond below is an int written
     * under number 9.
     */
    public long diamond = 0L;

    public String money = "";

    public int businessId = 0;

    public String produce = "";

    public String name = "";

    public int presentedDiamond = 0;

    public String currency = "";

    /**
     * Passes each field's initializer back through its setter, so a new instance holds empty
     * strings and zeros, never null, until a setter or readFrom changes them.
     */
    public ChannelPkg()
    {
        setId(id);
        setChannelId(channelId);
        setPackDesc(packDesc);
        setChannelName(channelName);
        setDiamond(diamond);
        setMoney(money);
        setBusinessId(businessId);
        setProduce(produce);
        setName(name);
        setPresentedDiamond(presentedDiamond);
        setCurrency(currency);
    }
    /**
     * Stores every argument as given with no checks; a null string passed here is later left out
     * by writeTo.
     */
    public ChannelPkg(String id, int channelId, String packDesc, String channelName, long diamond, String money, int businessId, String produce, String name, int presentedDiamond, String currency)
    {
        setId(id);
        setChannelId(channelId);
        setPackDesc(packDesc);
        setChannelName(channelName);
        setDiamond(diamond);
        setMoney(money);
        setBusinessId(businessId);
        setProduce(produce);
        setName(name);
        setPresentedDiamond(presentedDiamond);
        setCurrency(currency);
    }
    public String getId()
    {
        return id;
    }

    /**
     * Setters assign without validation, and both constructors and readFrom route every value
     * through them, so logic added to a setter also runs during deserialization.
     */
    public void setId(String id)
    {
        this.id = id;
    }

    public int getChannelId()
    {
        return channelId;
    }

    public void setChannelId(int channelId)
    {
        this.channelId = channelId;
    }

    public String getPackDesc()
    {
        return packDesc;
    }

    public void setPackDesc(String packDesc)
    {
        this.packDesc = packDesc;
    }

    public String getChannelName()
    {
        return channelName;
    }

    public void setChannelName(String channelName)
    {
        this.channelName = channelName;
    }

    public long getDiamond()
    {
        return diamond;
    }

    public void setDiamond(long diamond)
    {
        this.diamond = diamond;
    }

    public String getMoney()
    {
        return money;
    }

    public void setMoney(String money)
    {
        this.money = money;
    }

    public int getBusinessId()
    {
        return businessId;
    }

    public void setBusinessId(int businessId)
    {
        this.businessId = businessId;
    }

    public String getProduce()
    {
        return produce;
    }

    public void setProduce(String produce)
    {
        this.produce = produce;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public int getPresentedDiamond()
    {
        return presentedDiamond;
    }

    public void setPresentedDiamond(int presentedDiamond)
    {
        this.presentedDiamond = presentedDiamond;
    }

    public String getCurrency()
    {
        return currency;
    }

    public void setCurrency(String currency)
    {
        this.currency = currency;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance is never equal
        // to a ChannelPkg, even with identical fields.
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        else
        {
            ChannelPkg other = (ChannelPkg)obj;
            // All eleven fields must match pairwise through JceUtil.a; a new field has to be added
            // here, to hashCode, writeTo, readFrom and display, or those will disagree.
            return JceUtil.a(id, other.id) &&  JceUtil.a(channelId, other.channelId) &&  JceUtil.a(packDesc, other.packDesc) &&  JceUtil.a(channelName, other.channelName) &&  JceUtil.a(diamond, other.diamond) &&  JceUtil.a(money, other.money) &&  JceUtil.a(businessId, other.businessId) &&  JceUtil.a(produce, other.produce) &&  JceUtil.a(name, other.name) &&  JceUtil.a(presentedDiamond, other.presentedDiamond) &&  JceUtil.a(currency, other.currency);
        }
    }
    @Override
    public int hashCode()
    {
        // Takes one int per field from JceUtil.a in the same order as equals and combines them
        // with Arrays.hashCode, so this list must change whenever the equals list does.
        return Arrays.hashCode(new int[] { JceUtil.a(id), JceUtil.a(channelId), JceUtil.a(packDesc), JceUtil.a(channelName), JceUtil.a(diamond), JceUtil.a(money), JceUtil.a(businessId), JceUtil.a(produce), JceUtil.a(name), JceUtil.a(presentedDiamond), JceUtil.a(currency)});
    }

    @Override
    public Object clone()
    {
        Object result = null;
        try
        {
            // If super.clone throws CloneNotSupportedException the exception is dropped and null
            // is returned, so callers see null rather than an exception.
            result = super.clone();
        }
        catch (CloneNotSupportedException ignored)
        {
        }

        return result;
    }
    @Override
    public void writeTo(JceOutputStream out)
    {
        // Strings are written only when non-null, while the ints and the long are written every
        // time; with packDesc and money set to null, only numbers 0, 1, 3, 4, 6, 7, 8, 9 and 10
        // are emitted.
        if (null != id)
            out.c(id, 0);
        out.a(channelId, 1);
        if (null != packDesc)
            out.c(packDesc, 2);
        if (null != channelName)
            out.c(channelName, 3);
        out.a(diamond, 4);
        if (null != money)
            out.c(money, 5);
        out.a(businessId, 6);
        if (null != produce)
            out.c(produce, 7);
        if (null != name)
            out.c(name, 8);
        out.a(presentedDiamond, 9);
        if (null != currency)
            out.c(currency, 10);
    }
    @Override
    public void readFrom(JceInputStream inputStream)
    {
        // Each read uses the number its field has in writeTo; numeric reads also pass the field's
        // current value, string reads pass only the number, and every result goes through the
        // setter.
        setId(inputStream.a(0, false));
        setChannelId(inputStream.a(channelId, 1, false));
        setPackDesc(inputStream.a(2, false));
        setChannelName(inputStream.a(3, false));
        setDiamond(inputStream.a(diamond, 4, false));
        setMoney(inputStream.a(5, false));
        setBusinessId(inputStream.a(businessId, 6, false));
        setProduce(inputStream.a(7, false));
        setName(inputStream.a(8, false));
        setPresentedDiamond(inputStream.a(presentedDiamond, 9, false));
        setCurrency(inputStream.a(10, false));
    }
    @Override
    public void display(StringBuilder output, int indent)
    {
        // Wraps the caller's builder and indent in a JceDisplayer and hands it each field with its
        // own name as the label, in declaration order.
        JceDisplayer jceDisplayer = new JceDisplayer(output, indent);
        jceDisplayer.a(id, "id");
        jceDisplayer.a(channelId, "channelId");
        jceDisplayer.a(packDesc, "packDesc");
        jceDisplayer.a(channelName, "channelName");
        jceDisplayer.a(diamond, "diamond");
        jceDisplayer.a(money, "money");
        jceDisplayer.a(businessId, "businessId");
        jceDisplayer.a(produce, "produce");
        jceDisplayer.a(name, "name");
        jceDisplayer.a(presentedDiamond, "presentedDiamond");
        jceDisplayer.a(currency, "currency");
    }
    //////////////////android parcelable//////////////

    public static final Parcelable.Creator<ChannelPkg> CREATOR = new Parcelable.Creator ()
    {
        // The raw Creator type makes these overrides return Object and Object[]; they delegate to
        // the typed helpers below.
        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return readChannelPkgFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size)
        {
            return newChannelPkgArray(size);
        }

        public ChannelPkg readChannelPkgFromParcel(Parcel parcel)
        {
            // Reads back the single byte array that writeToParcel stored and lets readFrom fill a
            // default-constructed instance from it.
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(data);
            ChannelPkg t = new ChannelPkg();
            t.readFrom(jceInputStream);
            return t;
        }

        public ChannelPkg[] newChannelPkgArray(int size)
        {
            return new ChannelPkg[size];
        }
    };


    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only one byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel form is exactly the bytes from writeTo, stored as one array with flags
        // ignored, so any change to writeTo or readFrom also changes what parcels hold.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.b());
    }

    /**
     * Returns the dotted module-style name, which differs from the Java package path returned by
     * fullClassName.
     */
    public String className() {
        return "NimoBuss.ChannelPkg";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ChannelPkg";
    }
}
