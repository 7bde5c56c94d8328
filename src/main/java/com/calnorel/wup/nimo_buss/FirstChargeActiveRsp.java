/*
 * Holds the result of a first-charge activation call as ten fields. These are a code, activation
 * and end times, a GiftBagItem list, a worth amount, a ChannelPkg, two tip strings, the int
 * showSecondTipsPpportunity and a time difference. writeTo and readFrom pair each field with a
 * number from 0 to 9 in declaration order. equals, hashCode and display walk the same fields in
 * that order. Android parceling wraps the writeTo bytes in a Parcel and rebuilds an instance
 * through readFrom, so all these paths must stay in step when a field is added or moved.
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

public class FirstChargeActiveRsp extends JceStruct
        implements Parcelable, Cloneable {

    public int code = 0;                                        //错误码
    public long activateTime = 0;                               //激活时间
    public long endTime = 0;                                    //截止时间
    public ArrayList<GiftBagItem> gifts = null;                 //礼包内容
    public double worth = 0;                                    //金额
    public ChannelPkg channelPkg = null;                        //渠道包
    public String defaultTips = "";                             //默认提示文案
    public String secondTips = "";
    public int showSecondTipsPpportunity = 0;
    public long timeDifference = 0;

    /**
     * The setters get the values the initializers already assigned, so a new instance has gifts
     * and channelPkg null, both tip strings empty and every number at 0.
     */
    public FirstChargeActiveRsp() {
        setCode(code);
        setActivateTime(activateTime);
        setEndTime(endTime);
        setGifts(gifts);
        setWorth(worth);
        setChannelPkg(channelPkg);
        setDefaultTips(defaultTips);
        setSecondTips(secondTips);
        setShowSecondTipsPpportunity(showSecondTipsPpportunity);
        setTimeDifference(timeDifference);
    }

    /**
     * gifts and channelPkg are stored by reference, so later changes to the passed list or package
     * object are visible through this response.
     */
    public FirstChargeActiveRsp(int code, long activateTime, long endTime, ArrayList<GiftBagItem> gifts, double worth, ChannelPkg channelPkg, String defaultTips, String secondTips, int showSecondTipsPpportunity, long timeDifference) {
        setCode(code);
        setActivateTime(activateTime);
        setEndTime(endTime);
        setGifts(gifts);
        setWorth(worth);
        setChannelPkg(channelPkg);
        setDefaultTips(defaultTips);
        setSecondTips(secondTips);
        setShowSecondTipsPpportunity(showSecondTipsPpportunity);
        setTimeDifference(timeDifference);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public long getActivateTime() {
        return activateTime;
    }

    public void setActivateTime(long activateTime) {
        this.activateTime = activateTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the stored list itself, not a copy, and it may be null.
     */
    public ArrayList<GiftBagItem> getGifts() {
        return gifts;
    }

    public void setGifts(ArrayList<GiftBagItem> gifts) {
        this.gifts = gifts;
    }

    public double getWorth() {
        return worth;
    }

    public void setWorth(double worth) {
        this.worth = worth;
    }

    public ChannelPkg getChannelPkg() {
        return channelPkg;
    }

    public void setChannelPkg(ChannelPkg channelPkg) {
        this.channelPkg = channelPkg;
    }

    public String getDefaultTips() {
        return defaultTips;
    }

    public void setDefaultTips(String defaultTips) {
        this.defaultTips = defaultTips;
    }

    public String getSecondTips() {
        return secondTips;
    }

    public void setSecondTips(String secondTips) {
        this.secondTips = secondTips;
    }

    public int getShowSecondTipsPpportunity() {
        return showSecondTipsPpportunity;
    }

    public void setShowSecondTipsPpportunity(int showSecondTipsPpportunity) {
        this.showSecondTipsPpportunity = showSecondTipsPpportunity;
    }

    public long getTimeDifference() {
        return timeDifference;
    }

    public void setTimeDifference(long timeDifference) {
        this.timeDifference = timeDifference;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a subclass instance is never equal to this class.
        if (o == null || getClass() != o.getClass()) return false;

        FirstChargeActiveRsp that = (FirstChargeActiveRsp) o;

        // Compares the ten fields in declaration order and stops with false at the first pair the
        // helper check rejects. The double worth goes through the same helper as the other fields.
        if (!JceUtil.a(code, that.code)) return false;
        if (!JceUtil.a(activateTime, that.activateTime)) return false;
        if (!JceUtil.a(endTime, that.endTime)) return false;
        if (!JceUtil.a(gifts, that.gifts)) return false;
        if (!JceUtil.a(worth, that.worth)) return false;
        if (!JceUtil.a(channelPkg, that.channelPkg)) return false;
        if (!JceUtil.a(defaultTips, that.defaultTips)) return false;
        if (!JceUtil.a(secondTips, that.secondTips)) return false;
        if (!JceUtil.a(showSecondTipsPpportunity, that.showSecondTipsPpportunity)) return false;
        return JceUtil.a(timeDifference, that.timeDifference);
    }

    @Override
    public int hashCode() {
        // The ten helper values are listed in declaration order, matching equals. Arrays.hashCode
        // combines them as result = 31 * result + value, so swapping two entries gives a different
        // hash.
        int[] values = new int[]{
                JceUtil.a(code), JceUtil.a(activateTime), JceUtil.a(endTime),
                JceUtil.a(gifts), JceUtil.a(worth), JceUtil.a(channelPkg),
                JceUtil.a(defaultTips), JceUtil.a(secondTips), JceUtil.a(showSecondTipsPpportunity),
                JceUtil.a(timeDifference)
        };
        return Arrays.hashCode(values);
    }

    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is swallowed and null is returned in its place, the
            // same as in the request class.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // code, the two times, worth, showSecondTipsPpportunity and timeDifference are written
        // unconditionally. gifts, channelPkg and both tip strings are written only when non-null,
        // so for example a null gifts list leaves no entry for number 3.
        _os.a(code, 0);
        _os.a(activateTime, 1);
        _os.a(endTime, 2);
        if (null != gifts) _os.a(gifts, 3);
        _os.a(worth, 4);
        if (null != channelPkg) _os.a(channelPkg, 5);
        if (null != defaultTips) _os.c(defaultTips, 6);
        if (null != secondTips) _os.c(secondTips, 7);
        _os.a(showSecondTipsPpportunity, 8);
        _os.a(timeDifference, 9);
    }

    /**
     * Static, so one list object is shared by all instances. It is filled the first time readFrom
     * runs.
     */
    static ArrayList<GiftBagItem> cache_gifts;
    /**
     * Static and shared like cache_gifts. It is created lazily on the first readFrom.
     */
    static ChannelPkg cache_channelPkg;

    public void readFrom(JceInputStream _is) {
        setCode(_is.a(this.code, 0, false));
        setActivateTime(_is.a(this.activateTime, 1, false));
        setEndTime(_is.a(this.endTime, 2, false));
        // On the first call the list gets exactly one GiftBagItem element. Later calls skip this
        // block and pass the same list object again.
        if (cache_gifts == null) {
            cache_gifts = new ArrayList<GiftBagItem>();
            GiftBagItem _type = new GiftBagItem();
            cache_gifts.add(_type);
        }
        setGifts((ArrayList<GiftBagItem>) _is.a(cache_gifts, 3, false));
        setWorth(_is.a(this.worth, 4, false));
        // Created only once, then passed to the read of number 5 on every call.
        if (cache_channelPkg == null) {
            cache_channelPkg = new ChannelPkg();
        }
        setChannelPkg((ChannelPkg) _is.b(cache_channelPkg, 5, false));
        // The two tip strings are read without the current field value being passed, unlike the
        // numeric fields around them.
        setDefaultTips(_is.a(6, false));
        setSecondTips(_is.a(7, false));
        setShowSecondTipsPpportunity(_is.a(this.showSecondTipsPpportunity, 8, false));
        setTimeDifference(_is.a(this.timeDifference, 9, false));
    }

    /**
     * Hands each field and its name to a JceDisplayer built over _os and _level, in the same order
     * as writeTo.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.code, "code");
        _ds.a(this.activateTime, "activateTime");
        _ds.a(this.endTime, "endTime");
        _ds.a(this.gifts, "gifts");
        _ds.a(this.worth, "worth");
        _ds.a(this.channelPkg, "channelPkg");
        _ds.a(this.defaultTips, "defaultTips");
        _ds.a(this.secondTips, "secondTips");
        _ds.a(this.showSecondTipsPpportunity, "showSecondTipsPpportunity");
        _ds.a(this.timeDifference, "timeDifference");
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        // The full writeTo output becomes a single byte array in the parcel. readFromParcel below
        // expects exactly that layout.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<FirstChargeActiveRsp> CREATOR =
            new Parcelable.Creator() {
                @Override
                public Object createFromParcel(Parcel parcel) {
                    return readFromParcel(parcel);
                }

                @Override
                public Object[] newArray(int size) {
                    return createArray(size);
                }

                // Creates a default instance, then readFrom replaces its fields with the values
                // decoded from the parcel bytes.
                public FirstChargeActiveRsp readFromParcel(Parcel parcel) {
                    byte[] _in_buff = parcel.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.a(_in_buff);
                    FirstChargeActiveRsp _result = new FirstChargeActiveRsp();
                    _result.readFrom(_is);
                    return _result;
                }

                // Only allocates the array; every slot starts as null.
                public FirstChargeActiveRsp[] createArray(int _n) {
                    return new FirstChargeActiveRsp[_n];
                }
            };

    public String className() {
        return "NimoBuss.FirstChargeActiveRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FirstChargeActiveRsp";
    }

}
