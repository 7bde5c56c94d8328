/*
 * Carries a response with an anchor's rank entry (SimpleUserRankInfo), an end time and a list of
 * GiftInfoMessage records. Field numbering starts at 1 rather than 0: writeTo emits fields 1, 2
 * and 3, and readFrom reads the same numbers. Reading uses two static prototypes, a rank entry and
 * a one-element list, which are both created on the first readFrom and then shared. Parcel
 * transport reuses the same encoding as a single byte array.
 */
package com.calnorel.wup.weekrank;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AnchorGiftInfoRsp extends JceStruct implements Parcelable, Cloneable
{
    // 主播排名
    public SimpleUserRankInfo simpleUserRankInfo = null;

    // 结束时间
    public long endTime = 0L;

    // 礼物信息
    public ArrayList<GiftInfoMessage> giftInfos = null;


    public AnchorGiftInfoRsp()
    {
        // Passes the initial values back through the setters, which leaves a new response with
        // null rank info, end time 0 and a null gift list.
        setSimpleUserRankInfo(simpleUserRankInfo);
        setEndTime(endTime);
        setGiftInfos(giftInfos);
    }

    public AnchorGiftInfoRsp(SimpleUserRankInfo simpleUserRankInfo, long endTime, ArrayList<GiftInfoMessage> giftInfos)
    {
        setSimpleUserRankInfo(simpleUserRankInfo);
        setEndTime(endTime);
        setGiftInfos(giftInfos);
    }

    public SimpleUserRankInfo getSimpleUserRankInfo()
    {
        return simpleUserRankInfo;
    }

    public void setSimpleUserRankInfo(SimpleUserRankInfo simpleUserRankInfo)
    {
        this.simpleUserRankInfo = simpleUserRankInfo;
    }

    public long getEndTime()
    {
        return endTime;
    }

    public void setEndTime(long endTime)
    {
        this.endTime = endTime;
    }

    public ArrayList<GiftInfoMessage> getGiftInfos()
    {
        return giftInfos;
    }

    public void setGiftInfos(ArrayList<GiftInfoMessage> giftInfos)
    {
        this.giftInfos = giftInfos;
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        AnchorGiftInfoRsp other = (AnchorGiftInfoRsp) o;

        return (JceUtil.a(simpleUserRankInfo, other.simpleUserRankInfo))
            && (JceUtil.a(endTime, other.endTime))
            && (JceUtil.a(giftInfos, other.giftInfos));
    }

    public int hashCode()
    {
        // The rank info, the end time and the list are each reduced to one int. Arrays.hashCode
        // then combines them in that order.
        return Arrays.hashCode(new int[]{JceUtil.a(simpleUserRankInfo), JceUtil.a(endTime), JceUtil.a(giftInfos)});
    }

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

    public void writeTo(JceOutputStream _os)
    {
        // No field 0 is written. The rank info and the gift list are skipped when null, while
        // endTime is written on every call.
        if (simpleUserRankInfo != null)
        {
            _os.a(simpleUserRankInfo, 1);
        }
        _os.a(endTime, 2);
        if (giftInfos != null)
        {
            _os.a(giftInfos, 3);
        }
    }

    static SimpleUserRankInfo cache_simpleUserRankInfo;

    /**
     * The list prototype is kept static alongside the rank prototype, so both are shared by all
     * instances once built.
     */
    static ArrayList<GiftInfoMessage> cache_giftInfos;

    public void readFrom(JceInputStream _is)
    {
        if (cache_simpleUserRankInfo == null)
        {
            cache_simpleUserRankInfo = new SimpleUserRankInfo();
        }
        setSimpleUserRankInfo((SimpleUserRankInfo) _is.b(cache_simpleUserRankInfo, 1, false));

        setEndTime(_is.a(endTime, 2, false));

        if (cache_giftInfos == null)
        {
            // The prototype list holds exactly one default GiftInfoMessage and is built only on
            // the first call. Later calls find it non-null and skip this block.
            cache_giftInfos = new ArrayList<GiftInfoMessage>();

            GiftInfoMessage _elem = new GiftInfoMessage();
            cache_giftInfos.add(_elem);

        }
        // The list is read through a different stream method than the nested rank info. Its result
        // is cast to ArrayList<GiftInfoMessage> without a generic type check.
        setGiftInfos((ArrayList<GiftInfoMessage>) _is.a(cache_giftInfos, 3, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(simpleUserRankInfo, "simpleUserRankInfo");
        _ds.a(endTime, "endTime");
        _ds.a(giftInfos, "giftInfos");
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream osJW = new JceOutputStream();
        writeTo(osJW);
        // The whole encoded response, gift list included, becomes one byte array in the parcel.
        parcel.writeByteArray(osJW.b());
    }

    public static final Parcelable.Creator<AnchorGiftInfoRsp> CREATOR = new Parcelable.Creator()
    {

        public Object createFromParcel(Parcel source)
        {
            return readFromParcel(source);
        }

        public AnchorGiftInfoRsp readFromParcel(Parcel in)
        {
            byte[] bytes = in.createByteArray();
            JceInputStream isJR = new JceInputStream();
            isJR.a(bytes);
            AnchorGiftInfoRsp JW = new AnchorGiftInfoRsp();
            JW.readFrom(isJR);
            return JW;
        }

        public Object[] newArray(int size)
        {
            return createArray(size);
        }

        public AnchorGiftInfoRsp[] createArray(int size)
        {
            return new AnchorGiftInfoRsp[size];
        }
    };


    /**
     * Returns a dotted name whose prefix differs from the Java package, while fullClassName
     * returns the Java name.
     */
    public String className()
    {
        return "NimoWeekRank.AnchorGiftInfoRsp";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.weekrank.AnchorGiftInfoRsp";
    }


}
