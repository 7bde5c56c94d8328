/*
 * Holds a response record of two lists, a group string and a long id, and converts it to and from
 * the JCE stream format. writeTo and readFrom handle the four fields as numbers 0 to 3, in the
 * same order. The Parcelable methods reuse writeTo and readFrom by carrying the whole writeTo
 * output as one byte array. readFrom relies on two static sample lists that every instance shares
 * and that are built on first use.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class OneDiamondActivityRsp extends JceStruct implements Parcelable , Cloneable{

    /**
     * Built by the first readFrom call and then reused by every instance; it holds one default
     * GiftBagItem and is passed to the input stream together with the number 0.
     */
    static ArrayList<GiftBagItem> cachedGifts;
    static ArrayList<ChannelPkg> cachedChannelPkgs;

    /**
     * Null by default and after the no-argument constructor, in which case writeTo leaves this
     * field out.
     */
    public ArrayList<GiftBagItem> gifts = null;
    public ArrayList<ChannelPkg> channelPkgs = null;
    public String group = "";
    public long activityId = 0;

    /**
     * Runs each setter with the field's own initial value, which leaves gifts and channelPkgs
     * null, group empty and activityId 0; createFromParcel starts from this state before calling
     * readFrom.
     */
    public OneDiamondActivityRsp()
    {
        setGifts(gifts);
        setChannelPkgs(channelPkgs);
        setGroup(group);
        setActivityId(activityId);
    }

    public OneDiamondActivityRsp(ArrayList<GiftBagItem> gifts, ArrayList<ChannelPkg> channelPkgs, String group, long activityId)
    {
        setGifts(gifts);
        setChannelPkgs(channelPkgs);
        setGroup(group);
        setActivityId(activityId);
    }

    public String className() 
    {
        return "NimoBuss.OneDiamondActivityRsp";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.OneDiamondActivityRsp";
    }

    public ArrayList<GiftBagItem> getGifts() 
    {
        return gifts;
    }

    public void setGifts(ArrayList<GiftBagItem> gifts) 
    {
        this.gifts = gifts;
    }

    public ArrayList<ChannelPkg> getChannelPkgs() 
    {
        return channelPkgs;
    }

    public void setChannelPkgs(ArrayList<ChannelPkg> channelPkgs) 
    {
        this.channelPkgs = channelPkgs;
    }

    public String getGroup() 
    {
        return group;
    }

    public void setGroup(String group) 
    {
        this.group = group;
    }

    public long getActivityId() 
    {
        return activityId;
    }

    public void setActivityId(long activityId) 
    {
        this.activityId = activityId;
    }

    public boolean equals(Object other) 
    {
        if (this == other)
            return true;
        if (other == null || getClass() != other.getClass())
            return false;
        OneDiamondActivityRsp that = (OneDiamondActivityRsp) other;
        // Compares the same four fields that hashCode combines. Because getClass is checked first,
        // a subclass instance never equals this class. Any new field must be added to both
        // methods.
        return JceUtil.a(gifts, that.gifts) &&
               JceUtil.a(channelPkgs, that.channelPkgs) &&
               JceUtil.a(group, that.group) &&
               JceUtil.a(activityId, that.activityId);
    }

    public int hashCode() 
    {
        return Arrays.hashCode(new int[] {
            JceUtil.a(gifts),
            JceUtil.a(channelPkgs),
            JceUtil.a(group),
            JceUtil.a(activityId)
        });
    }

    /**
     * Object.clone copies fields one for one, so the clone shares the same list objects as the
     * original. The catch leaves o null, but since the class is Cloneable that path is not
     * expected to run.
     */
    public Object clone() 
    {
        Object o = null;
        try 
        {
            o = super.clone();
        } 
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * Example: a freshly constructed instance has null lists, so only group ("") and activityId
     * (0) are passed out, with numbers 2 and 3. Each number here matches the one readFrom uses for
     * the same field, so the two methods must be changed together.
     */
    public void writeTo(JceOutputStream _out) 
    {
        if (null != this.gifts) {
            _out.a(this.gifts, 0);
        }
        if (null != this.channelPkgs) {
            _out.a(this.channelPkgs, 1);
        }
        if (null != this.group) {
            _out.c(this.group, 2);
        }
        _out.a(this.activityId, 3);
    }

    public void readFrom(JceInputStream _input) 
    {
        // The null check means the sample list is built once per process, on the first call from
        // any instance.
        if (null == cachedGifts) 
        {
            cachedGifts = new ArrayList<GiftBagItem>();
            GiftBagItem innerObj = new GiftBagItem();
            cachedGifts.add(innerObj);
        }
        setGifts((ArrayList<GiftBagItem>) _input.a(cachedGifts, 0, false));
        if (null == cachedChannelPkgs) 
        {
            cachedChannelPkgs = new ArrayList<ChannelPkg>();
            ChannelPkg innerObj = new ChannelPkg();
            cachedChannelPkgs.add(innerObj);
        }
        setChannelPkgs((ArrayList<ChannelPkg>) _input.a(cachedChannelPkgs, 1, false));
        setGroup(_input.a(2, false));
        // The current activityId is passed along with number 3; on an object coming from
        // createFromParcel, that value is 0.
        setActivityId(_input.a(activityId, 3, false));
    }

    public void display(StringBuilder _os, int _level) 
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(gifts, "gifts");
        _ds.a(channelPkgs, "channelPkgs");
        _ds.a(group, "group");
        _ds.a(activityId, "activityId");
    }

    /**
     * Rebuilds an instance from one byte array. It wraps the bytes in a JceInputStream, creates a
     * default object and fills it through readFrom, so it reads back what writeToParcel wrote.
     */
    public static final Parcelable.Creator<OneDiamondActivityRsp> CREATOR = new Parcelable.Creator<OneDiamondActivityRsp>()
    {
        public OneDiamondActivityRsp createFromParcel(Parcel _in) 
        {
            byte[] tempbuf = _in.createByteArray();
            JceInputStream _ds = new JceInputStream();
            _ds.a(tempbuf);
            OneDiamondActivityRsp _ret = new OneDiamondActivityRsp();
            _ret.readFrom(_ds);
            return _ret;
        }

        public OneDiamondActivityRsp[] newArray(int _size) 
        {
            return new OneDiamondActivityRsp[_size];
        }
    };

    /**
     * Serialises through writeTo into a fresh JceOutputStream and writes the stream's bytes as a
     * single byte array, which is the only thing createFromParcel reads back; _flags is unused.
     */
    public void writeToParcel(Parcel _out, int _flags) 
    {
        JceOutputStream _ds = new JceOutputStream();
        writeTo(_ds);
        _out.writeByteArray(_ds.b());
    }

    /**
     * Zero tells Android that the parcel holds no file descriptors.
     */
    public int describeContents() 
    {
        return 0;
    }
}
