/*
 * Describes one reward item with a numeric type, an amount, an id, expiry seconds, an icon URL, a
 * name and two string-to-string maps, mNameLang and mExtAttr. writeTo emits the eight fields under
 * JCE tags 0 to 7 and skips any string or map that is null. readFrom reads tags 0 to 7 back in the
 * same order. Static template maps, built once and shared by every instance, tell the stream which
 * key and value types to expect at tags 6 and 7. writeToParcel and CREATOR move the same JCE bytes
 * through an Android Parcel.
 */
package com.calnorel.wup.starlevelbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class RewardInfo extends JceStruct implements Parcelable, Cloneable
{

    /**
     * The four numbers are written unconditionally, so they always occupy tags 0 to 3 in the
     * serialized bytes.
     */
    public int iType = 0;
    public int iAmount = 0;
    public long lId = 0L;
    public long lExpiredSecond = 0L;
    /**
     * Strings start empty rather than null, so a reward built with the default constructor writes
     * tags 4 and 5. Only a null passed through the setter drops them.
     */
    public String sIconUrl = "";
    public String sName = "";
    /**
     * Maps start null and stay out of the stream until they are set. writeTo checks each one
     * before writing tag 6 or 7.
     */
    public Map<String, String> mNameLang = null;
    public Map<String, String> mExtAttr = null;

    public RewardInfo()
    {
        setIType(0);
        setIAmount(iAmount);
        setLId(lId);
        setLExpiredSecond(lExpiredSecond);
        setSIconUrl(sIconUrl);
        setSName(sName);
        setMNameLang(mNameLang);
        setMExtAttr(mExtAttr);
    }

    public RewardInfo(int iType, int iAmount, long lId, long lExpiredSecond, String sIconUrl, String sName, Map<String, String> mNameLang,
          Map<String, String> mExtAttr)
    {
        setIType(iType);
        setIAmount(iAmount);
        setLId(lId);
        setLExpiredSecond(lExpiredSecond);
        setSIconUrl(sIconUrl);
        setSName(sName);
        setMNameLang(mNameLang);
        setMExtAttr(mExtAttr);
    }

    public int getIType()
    {
        return iType;
    }

    public void setIType(int iType)
    {
        this.iType = iType;
    }

    public int getIAmount()
    {
        return iAmount;
    }

    public void setIAmount(int iAmount)
    {
        this.iAmount = iAmount;
    }

    public long getLId()
    {
        return lId;
    }

    public void setLId(long lId)
    {
        this.lId = lId;
    }

    public long getLExpiredSecond()
    {
        return lExpiredSecond;
    }

    public void setLExpiredSecond(long lExpiredSecond)
    {
        this.lExpiredSecond = lExpiredSecond;
    }

    public String getSIconUrl()
    {
        return sIconUrl;
    }

    public void setSIconUrl(String sIconUrl)
    {
        this.sIconUrl = sIconUrl;
    }

    public String getSName()
    {
        return sName;
    }

    public void setSName(String sName)
    {
        this.sName = sName;
    }

    public Map<String, String> getMNameLang()
    {
        return mNameLang;
    }

    public void setMNameLang(Map<String, String> mNameLang)
    {
        this.mNameLang = mNameLang;
    }

    public Map<String, String> getMExtAttr()
    {
        return mExtAttr;
    }

    public void setMExtAttr(Map<String, String> mExtAttr)
    {
        this.mExtAttr = mExtAttr;
    }


    @Override
    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        } else if(o != null && getClass() == o.getClass())
        {
            RewardInfo other = (RewardInfo) o;
            // The casts make the two strings use JceUtil's Object overload. The numbers and maps
            // use their own overloads, and all eight fields must match.
            return JceUtil.equals(iType, other.iType)
                    && JceUtil.equals(iAmount, other.iAmount)
                    && JceUtil.equals(lId, other.lId)
                    && JceUtil.equals(lExpiredSecond, other.lExpiredSecond)
                    && JceUtil.equals((Object) sIconUrl, (Object) other.sIconUrl)
                    && JceUtil.equals((Object) sName, (Object) other.sName)
                    && JceUtil.equals(mNameLang, other.mNameLang)
                    && JceUtil.equals(mExtAttr, other.mExtAttr);
        } else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // Hashes the same eight fields that equals compares, in the same order, so equal rewards
        // hash alike.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(iType),
                JceUtil.hashCode(iAmount),
                JceUtil.hashCode(lId),
                JceUtil.hashCode(lExpiredSecond),
                JceUtil.hashCode(sIconUrl),
                JceUtil.hashCode(sName),
                JceUtil.hashCode(mNameLang),
                JceUtil.hashCode(mExtAttr)
        });
    }

    @Override
    public Object clone()
    {
        Object o = null;

        try
        {
            o = super.clone();
        } catch(CloneNotSupportedException e)
        {

        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(iType, 0);
        jceoutputstream.write(iAmount, 1);
        jceoutputstream.write(lId, 2);
        jceoutputstream.write(lExpiredSecond, 3);

        // Null strings and maps are left out rather than written, so a reader finds those tags
        // absent and, since it reads them as non-required, raises no error.
        if(sIconUrl != null)
        {
            jceoutputstream.write(sIconUrl, 4);
        }

        if(sName != null)
        {
            jceoutputstream.write(sName, 5);
        }

        if(mNameLang != null)
        {
            jceoutputstream.write(mNameLang, 6);
        }

        if(mExtAttr != null)
        {
            jceoutputstream.write(mExtAttr, 7);
        }
    }

    /**
     * Built lazily and shared by all RewardInfo reads. Each holds one String entry, so the stream
     * can learn the key and value types of the map at its tag.
     */
    static Map<String, String> cache_mNameLang;
    static Map<String, String> cache_mExtAttr;

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        setIType(jceinputstream
                .read(iType, 0, false));
        setIAmount(jceinputstream
                .read(iAmount, 1, false));
        setLId(jceinputstream
                .read(lId, 2, false));
        setLExpiredSecond(jceinputstream
                .read(lExpiredSecond, 3, false));
        // Unlike the numeric reads, no current value is passed here. An absent tag 4 or 5
        // therefore does not fall back to the field's existing string.
        setSIconUrl(
                jceinputstream.readString(4, false));
        setSName(
                jceinputstream.readString(5, false));
        // The null check makes the template build run only once, and later reads of any instance
        // reuse the same map.
        if(cache_mNameLang == null)
        {
            cache_mNameLang = new HashMap<>();
            cache_mNameLang.put("", "");
        }

        // The unchecked cast depends on the template holding String keys and values. Tag 7 below
        // follows the same pattern with its own template.
        setMNameLang(
                (Map<String, String>) jceinputstream
                        .read((Object) cache_mNameLang, 6, false));

        if(cache_mExtAttr == null)
        {
            cache_mExtAttr = new HashMap<>();
            cache_mExtAttr.put("", "");
        }

        setMExtAttr(
                (Map<String, String>) jceinputstream
                        .read((Object) cache_mExtAttr, 7, false));
    }

    @Override
    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(iType, "iType");
        jcedisplayer.display(iAmount, "iAmount");
        jcedisplayer.display(lId, "lId");
        jcedisplayer.display(lExpiredSecond, "lExpiredSecond");
        jcedisplayer.display(sIconUrl, "sIconUrl");
        jcedisplayer.display(sName, "sName");
        jcedisplayer.display(mNameLang, "mNameLang");
        jcedisplayer.display(mExtAttr, "mExtAttr");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        // The Parcel payload is only the JCE byte array. The Creator's readRewardInfoFromParcel
        // reverses it with createByteArray, wrap and readFrom.
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public String className()
    {
        return "Nimo.RewardInfo";
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.starlevelbase.RewardInfo";
    }

    public static final Parcelable.Creator<RewardInfo> CREATOR = new Parcelable.Creator() {
        @Override
        public RewardInfo createFromParcel(Parcel parcel)
        {
            return readRewardInfoFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i)
        {
            return createRewardInfoArray(i);
        }

        public RewardInfo readRewardInfoFromParcel(Parcel parcel)
        {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.wrap(buffer);
            // Starts from the default constructor, so each of the four numbers stays 0 when its
            // tag is absent from the bytes.
            RewardInfo strewardinfo = new RewardInfo();
            strewardinfo.readFrom(jceinputstream);
            return strewardinfo;
        }

        public RewardInfo[] createRewardInfoArray(int i)
        {
            return new RewardInfo[i];
        }
    };
}
