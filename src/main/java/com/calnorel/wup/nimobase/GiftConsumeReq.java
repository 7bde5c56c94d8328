/*
 * Carries one gift-consume request as a JCE struct of 27 numbered fields, 0 to 26, running from a
 * UserId to an extension string map. writeTo and readFrom move the fields through JceOutputStream
 * and JceInputStream by those numbers. writeToParcel and CREATOR wrap that same encoding in a
 * single byte array so the object can cross an Android Parcel. equals, hashCode and display walk
 * the same fields in the same order. Two static templates, cache_user and cache_mExtParam, are
 * created on the first readFrom and shared by every later instance.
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
import java.util.HashMap;
import java.util.Map;

public class GiftConsumeReq extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Created lazily inside readFrom, then reused by the readFrom of every instance; it is passed
     * to the stream with number 0 on each read.
     */
    static UserId cache_user;
    /**
     * Same pattern as cache_user but for number 26; its single entry is added only once, when the
     * map is first created.
     */
    static Map<String, String> cache_mExtParam;
    /**
     * Defaults to null, and writeTo skips it while null, so a request built with the no-arg
     * constructor writes nothing under number 0.
     */
    public UserId user;
    public long lRoomId;
    public long lPresenterUid;
    public int iItemType;
    public int iItemCount;
    /**
     * String fields start as "" rather than null, and writeTo writes a string only when it is
     * non-null, so these defaults are still written to the stream.
     */
    public String sPayId;
    public String sSendContent;
    public String sSenderNick;
    public String sPresenterNick;
    public int iPayType;
    public int iFromType;
    public String sGameId;
    public String sMid;
    public String sSenderAvatarUrl;
    /**
     * Held as a plain int; nothing in this class converts it to or checks it against
     * GiftChannelType.
     */
    public int iChannelType;
    public long lRoomType;
    public int iLcid;
    public String sAlise;
    public String sPresenterUrl;
    public String sPresenterCountry;
    public String sSenderCountry;
    public int iActivityId;
    public int iJavaGiftType;
    public int iConsumeSource;
    public int iVersion;
    public long lRecipientId;
    /**
     * Defaults to null, and writeTo emits number 26 only once a map has been set.
     */
    public Map<String, String> mExtParam;

    /**
     * Assigns every default, then calls each setter with the value it just assigned; the setters
     * are plain assignments, so the outcome is those same defaults.
     */
    public GiftConsumeReq()
    {
        this.user = null;
        this.lRoomId = 0L;
        this.lPresenterUid = 0L;
        this.iItemType = 0;
        this.iItemCount = 0;
        this.sPayId = "";
        this.sSendContent = "";
        this.sSenderNick = "";
        this.sPresenterNick = "";
        this.iPayType = 0;
        this.iFromType = 0;
        this.sGameId = "";
        this.sMid = "";
        this.sSenderAvatarUrl = "";
        this.iChannelType = 0;
        this.lRoomType = 0L;
        this.iLcid = 0;
        this.sAlise = "";
        this.sPresenterUrl = "";
        this.sPresenterCountry = "";
        this.sSenderCountry = "";
        this.iActivityId = 0;
        this.iJavaGiftType = 0;
        this.iConsumeSource = 0;
        this.iVersion = 0;
        this.lRecipientId = 0L;
        this.mExtParam = null;
        setUser(this.user);
        setLRoomId(this.lRoomId);
        setLPresenterUid(this.lPresenterUid);
        setIItemType(this.iItemType);
        setIItemCount(this.iItemCount);
        setSPayId(this.sPayId);
        setSSendContent(this.sSendContent);
        setSSenderNick(this.sSenderNick);
        setSPresenterNick(this.sPresenterNick);
        setIPayType(this.iPayType);
        setIFromType(this.iFromType);
        setSGameId(this.sGameId);
        setSMid(this.sMid);
        setSSenderAvatarUrl(this.sSenderAvatarUrl);
        setIChannelType(this.iChannelType);
        setLRoomType(this.lRoomType);
        setILcid(this.iLcid);
        setSAlise(this.sAlise);
        setSPresenterUrl(this.sPresenterUrl);
        setSPresenterCountry(this.sPresenterCountry);
        setSSenderCountry(this.sSenderCountry);
        setIActivityId(this.iActivityId);
        setIJavaGiftType(this.iJavaGiftType);
        setIConsumeSource(this.iConsumeSource);
        setIVersion(this.iVersion);
        setLRecipientId(this.lRecipientId);
        setMExtParam(this.mExtParam);
    }

    /**
     * Assigns the same defaults as the no-arg constructor, then overwrites every field through its
     * setter with the matching argument. Null arguments are stored as given, so a null string here
     * replaces the "" default and is later left out by writeTo.
     */
    public GiftConsumeReq(UserId user, long lRoomId, long lPresenterUid, int iItemType, int iItemCount, String sPayId, String sSendContent, String sSenderNick, String sPresenterNick, int iPayType, int iFromType, String sGameId, String sMid, String sSenderAvatarUrl, int iChannelType, long lRoomType, int iLcid, String sAlise, String sPresenterUrl, String sPresenterCountry, String sSenderCountry, int iActivityId, int iJavaGiftType, int iConsumeSource, int iVersion, long lRecipientId, Map<String, String> mExtParam)
    {
        this.user = null;
        this.lRoomId = 0L;
        this.lPresenterUid = 0L;
        this.iItemType = 0;
        this.iItemCount = 0;
        this.sPayId = "";
        this.sSendContent = "";
        this.sSenderNick = "";
        this.sPresenterNick = "";
        this.iPayType = 0;
        this.iFromType = 0;
        this.sGameId = "";
        this.sMid = "";
        this.sSenderAvatarUrl = "";
        this.iChannelType = 0;
        this.lRoomType = 0L;
        this.iLcid = 0;
        this.sAlise = "";
        this.sPresenterUrl = "";
        this.sPresenterCountry = "";
        this.sSenderCountry = "";
        this.iActivityId = 0;
        this.iJavaGiftType = 0;
        this.iConsumeSource = 0;
        this.iVersion = 0;
        this.lRecipientId = 0L;
        this.mExtParam = null;
        setUser(user);
        setLRoomId(lRoomId);
        setLPresenterUid(lPresenterUid);
        setIItemType(iItemType);
        setIItemCount(iItemCount);
        setSPayId(sPayId);
        setSSendContent(sSendContent);
        setSSenderNick(sSenderNick);
        setSPresenterNick(sPresenterNick);
        setIPayType(iPayType);
        setIFromType(iFromType);
        setSGameId(sGameId);
        setSMid(sMid);
        setSSenderAvatarUrl(sSenderAvatarUrl);
        setIChannelType(iChannelType);
        setLRoomType(lRoomType);
        setILcid(iLcid);
        setSAlise(sAlise);
        setSPresenterUrl(sPresenterUrl);
        setSPresenterCountry(sPresenterCountry);
        setSSenderCountry(sSenderCountry);
        setIActivityId(iActivityId);
        setIJavaGiftType(iJavaGiftType);
        setIConsumeSource(iConsumeSource);
        setIVersion(iVersion);
        setLRecipientId(lRecipientId);
        setMExtParam(mExtParam);
    }

    /**
     * Returns the dotted name "Nimo.GiftConsumeReq", which differs from the Java class name that
     * fullClassName returns.
     */
    public String className()
    {
        return "Nimo.GiftConsumeReq";
    }

    /**
     * Delegates to the superclass clone; if that throws CloneNotSupportedException the exception
     * is swallowed and null is returned, so callers have to check the result.
     */
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return null;
    }

    /**
     * Zero tells Android that the parcelled content holds no special objects such as file
     * descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        // Uses a getClass comparison rather than instanceof, so an instance of a subclass is never
        // equal to a plain GiftConsumeReq.
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        GiftConsumeReq req = (GiftConsumeReq)other;
        // Chains one JceUtil.a call per field with &&, in declaration order, and stops at the
        // first false; a field added to the class has to be added here and in hashCode as well.
        return (JceUtil.a(this.user, req.user)) && (JceUtil.a(this.lRoomId, req.lRoomId)) && (JceUtil.a(this.lPresenterUid, req.lPresenterUid)) && (JceUtil.a(this.iItemType, req.iItemType)) && (JceUtil.a(this.iItemCount, req.iItemCount)) && (JceUtil.a(this.sPayId, req.sPayId)) && (JceUtil.a(this.sSendContent, req.sSendContent)) && (JceUtil.a(this.sSenderNick, req.sSenderNick)) && (JceUtil.a(this.sPresenterNick, req.sPresenterNick)) && (JceUtil.a(this.iPayType, req.iPayType)) && (JceUtil.a(this.iFromType, req.iFromType)) && (JceUtil.a(this.sGameId, req.sGameId)) && (JceUtil.a(this.sMid, req.sMid)) && (JceUtil.a(this.sSenderAvatarUrl, req.sSenderAvatarUrl)) && (JceUtil.a(this.iChannelType, req.iChannelType)) && (JceUtil.a(this.lRoomType, req.lRoomType)) && (JceUtil.a(this.iLcid, req.iLcid)) && (JceUtil.a(this.sAlise, req.sAlise)) && (JceUtil.a(this.sPresenterUrl, req.sPresenterUrl)) && (JceUtil.a(this.sPresenterCountry, req.sPresenterCountry)) && (JceUtil.a(this.sSenderCountry, req.sSenderCountry)) && (JceUtil.a(this.iActivityId, req.iActivityId)) && (JceUtil.a(this.iJavaGiftType, req.iJavaGiftType)) && (JceUtil.a(this.iConsumeSource, req.iConsumeSource)) && (JceUtil.a(this.iVersion, req.iVersion)) && (JceUtil.a(this.lRecipientId, req.lRecipientId)) && (JceUtil.a(this.mExtParam, req.mExtParam));
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.GiftConsumeReq";
    }

    public int getIActivityId()
    {
        return this.iActivityId;
    }

    public int getIChannelType()
    {
        return this.iChannelType;
    }

    public int getIConsumeSource()
    {
        return this.iConsumeSource;
    }

    public int getIFromType()
    {
        return this.iFromType;
    }

    public int getIItemCount()
    {
        return this.iItemCount;
    }

    public int getIItemType()
    {
        return this.iItemType;
    }

    public int getIJavaGiftType()
    {
        return this.iJavaGiftType;
    }

    public int getILcid()
    {
        return this.iLcid;
    }

    public int getIPayType()
    {
        return this.iPayType;
    }

    public int getIVersion()
    {
        return this.iVersion;
    }

    public long getLPresenterUid()
    {
        return this.lPresenterUid;
    }

    public long getLRecipientId()
    {
        return this.lRecipientId;
    }

    public long getLRoomId()
    {
        return this.lRoomId;
    }

    public long getLRoomType()
    {
        return this.lRoomType;
    }

    public Map<String, String> getMExtParam()
    {
        return this.mExtParam;
    }

    public String getSAlise()
    {
        return this.sAlise;
    }

    public String getSGameId()
    {
        return this.sGameId;
    }

    public String getSMid()
    {
        return this.sMid;
    }

    public String getSPayId()
    {
        return this.sPayId;
    }

    public String getSPresenterCountry()
    {
        return this.sPresenterCountry;
    }

    public String getSPresenterNick()
    {
        return this.sPresenterNick;
    }

    public String getSPresenterUrl()
    {
        return this.sPresenterUrl;
    }

    public String getSSendContent()
    {
        return this.sSendContent;
    }

    public String getSSenderAvatarUrl()
    {
        return this.sSenderAvatarUrl;
    }

    public String getSSenderCountry()
    {
        return this.sSenderCountry;
    }

    public String getSSenderNick()
    {
        return this.sSenderNick;
    }

    public UserId getUser()
    {
        return this.user;
    }

    public int hashCode()
    {
        // Collects one JceUtil.a int per field into an array and hashes it with Arrays.hashCode,
        // so the result depends on element order; this list has to stay aligned with the fields
        // that equals checks.
        return Arrays.hashCode(new int[] { JceUtil.a(this.user), JceUtil.a(this.lRoomId), JceUtil.a(this.lPresenterUid), JceUtil.a(this.iItemType), JceUtil.a(this.iItemCount), JceUtil.a(this.sPayId), JceUtil.a(this.sSendContent), JceUtil.a(this.sSenderNick), JceUtil.a(this.sPresenterNick), JceUtil.a(this.iPayType), JceUtil.a(this.iFromType), JceUtil.a(this.sGameId), JceUtil.a(this.sMid), JceUtil.a(this.sSenderAvatarUrl), JceUtil.a(this.iChannelType), JceUtil.a(this.lRoomType), JceUtil.a(this.iLcid), JceUtil.a(this.sAlise), JceUtil.a(this.sPresenterUrl), JceUtil.a(this.sPresenterCountry), JceUtil.a(this.sSenderCountry), JceUtil.a(this.iActivityId), JceUtil.a(this.iJavaGiftType), JceUtil.a(this.iConsumeSource), JceUtil.a(this.iVersion), JceUtil.a(this.lRecipientId), JceUtil.a(this.mExtParam) });
    }

    public void readFrom(JceInputStream stream)
    {
        // The template is created once, on the first readFrom of any instance, and stays in the
        // static field afterwards.
        if (cache_user == null)
            cache_user = new UserId();
        setUser((UserId)stream.b(cache_user, 0, false));
        // Each primitive read passes the field's current value along with its number; on an object
        // built by CREATOR those values are the constructor defaults.
        setLRoomId(stream.a(this.lRoomId, 1, false));
        setLPresenterUid(stream.a(this.lPresenterUid, 2, false));
        setIItemType(stream.a(this.iItemType, 3, false));
        setIItemCount(stream.a(this.iItemCount, 4, false));
        // String reads pass only the number and false, not the field's current value, unlike the
        // primitive reads above.
        setSPayId(stream.a(5, false));
        setSSendContent(stream.a(6, false));
        setSSenderNick(stream.a(7, false));
        setSPresenterNick(stream.a(8, false));
        setIPayType(stream.a(this.iPayType, 9, false));
        setIFromType(stream.a(this.iFromType, 10, false));
        setSGameId(stream.a(11, false));
        setSMid(stream.a(12, false));
        setSSenderAvatarUrl(stream.a(13, false));
        setIChannelType(stream.a(this.iChannelType, 14, false));
        setLRoomType(stream.a(this.lRoomType, 15, false));
        setILcid(stream.a(this.iLcid, 16, false));
        setSAlise(stream.a(17, false));
        setSPresenterUrl(stream.a(18, false));
        setSPresenterCountry(stream.a(19, false));
        setSSenderCountry(stream.a(20, false));
        setIActivityId(stream.a(this.iActivityId, 21, false));
        setIJavaGiftType(stream.a(this.iJavaGiftType, 22, false));
        setIConsumeSource(stream.a(this.iConsumeSource, 23, false));
        setIVersion(stream.a(this.iVersion, 24, false));
        setLRecipientId(stream.a(this.lRecipientId, 25, false));
        // Same lazy one-time creation as cache_user, here for the map read under number 26.
        if (cache_mExtParam == null)
        {
            // template entry tells the stream the map's key and value types
            cache_mExtParam = new HashMap<>();
            cache_mExtParam.put("", "");
        }
        // The stream's result is stored through a raw Map cast, with no checked conversion to
        // Map<String, String>.
        setMExtParam((Map)stream.a(cache_mExtParam, 26, false));
    }

    public void setIActivityId(int iActivityId)
    {
        this.iActivityId = iActivityId;
    }

    public void setIChannelType(int iChannelType)
    {
        this.iChannelType = iChannelType;
    }

    public void setIConsumeSource(int iConsumeSource)
    {
        this.iConsumeSource = iConsumeSource;
    }

    public void setIFromType(int iFromType)
    {
        this.iFromType = iFromType;
    }

    public void setIItemCount(int iItemCount)
    {
        this.iItemCount = iItemCount;
    }

    public void setIItemType(int iItemType)
    {
        this.iItemType = iItemType;
    }

    public void setIJavaGiftType(int iJavaGiftType)
    {
        this.iJavaGiftType = iJavaGiftType;
    }

    public void setILcid(int iLcid)
    {
        this.iLcid = iLcid;
    }

    public void setIPayType(int iPayType)
    {
        this.iPayType = iPayType;
    }

    public void setIVersion(int iVersion)
    {
        this.iVersion = iVersion;
    }

    public void setLPresenterUid(long lPresenterUid)
    {
        this.lPresenterUid = lPresenterUid;
    }

    public void setLRecipientId(long lRecipientId)
    {
        this.lRecipientId = lRecipientId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public void setLRoomType(long lRoomType)
    {
        this.lRoomType = lRoomType;
    }

    public void setMExtParam(Map<String, String> mExtParam)
    {
        this.mExtParam = mExtParam;
    }

    public void setSAlise(String sAlise)
    {
        this.sAlise = sAlise;
    }

    public void setSGameId(String sGameId)
    {
        this.sGameId = sGameId;
    }

    public void setSMid(String sMid)
    {
        this.sMid = sMid;
    }

    public void setSPayId(String sPayId)
    {
        this.sPayId = sPayId;
    }

    public void setSPresenterCountry(String sPresenterCountry)
    {
        this.sPresenterCountry = sPresenterCountry;
    }

    public void setSPresenterNick(String sPresenterNick)
    {
        this.sPresenterNick = sPresenterNick;
    }

    public void setSPresenterUrl(String sPresenterUrl)
    {
        this.sPresenterUrl = sPresenterUrl;
    }

    public void setSSendContent(String sSendContent)
    {
        this.sSendContent = sSendContent;
    }

    public void setSSenderAvatarUrl(String sSenderAvatarUrl)
    {
        this.sSenderAvatarUrl = sSenderAvatarUrl;
    }

    public void setSSenderCountry(String sSenderCountry)
    {
        this.sSenderCountry = sSenderCountry;
    }

    public void setSSenderNick(String sSenderNick)
    {
        this.sSenderNick = sSenderNick;
    }

    public void setUser(UserId user)
    {
        this.user = user;
    }

    public void writeTo(JceOutputStream stream)
    {
        // Null object fields are left out of the stream, while primitives are always written. The
        // number given for each field here has to match the one readFrom uses, or a round trip
        // would put values into the wrong fields.
        if (this.user != null)
            stream.a(this.user, 0);
        stream.a(this.lRoomId, 1);
        stream.a(this.lPresenterUid, 2);
        stream.a(this.iItemType, 3);
        stream.a(this.iItemCount, 4);
        if (this.sPayId != null)
            stream.c(this.sPayId, 5);
        if (this.sSendContent != null)
            stream.c(this.sSendContent, 6);
        if (this.sSenderNick != null)
            stream.c(this.sSenderNick, 7);
        if (this.sPresenterNick != null)
            stream.c(this.sPresenterNick, 8);
        stream.a(this.iPayType, 9);
        stream.a(this.iFromType, 10);
        if (this.sGameId != null)
            stream.c(this.sGameId, 11);
        if (this.sMid != null)
            stream.c(this.sMid, 12);
        if (this.sSenderAvatarUrl != null)
            stream.c(this.sSenderAvatarUrl, 13);
        stream.a(this.iChannelType, 14);
        stream.a(this.lRoomType, 15);
        stream.a(this.iLcid, 16);
        if (this.sAlise != null)
            stream.c(this.sAlise, 17);
        if (this.sPresenterUrl != null)
            stream.c(this.sPresenterUrl, 18);
        if (this.sPresenterCountry != null)
            stream.c(this.sPresenterCountry, 19);
        if (this.sSenderCountry != null)
            stream.c(this.sSenderCountry, 20);
        stream.a(this.iActivityId, 21);
        stream.a(this.iJavaGiftType, 22);
        stream.a(this.iConsumeSource, 23);
        stream.a(this.iVersion, 24);
        stream.a(this.lRecipientId, 25);
        // With mExtParam null, no number 26 entry is written at all.
        if (this.mExtParam != null)
            stream.a(this.mExtParam, 26);
    }

    public void display(StringBuilder builder, int level)
    {
        // Hands builder and level to a new JceDisplayer, then makes one call per field with its
        // name as a label, in the same order as the field numbers.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.user, "user");
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.lPresenterUid, "lPresenterUid");
        displayer.a(this.iItemType, "iItemType");
        displayer.a(this.iItemCount, "iItemCount");
        displayer.a(this.sPayId, "sPayId");
        displayer.a(this.sSendContent, "sSendContent");
        displayer.a(this.sSenderNick, "sSenderNick");
        displayer.a(this.sPresenterNick, "sPresenterNick");
        displayer.a(this.iPayType, "iPayType");
        displayer.a(this.iFromType, "iFromType");
        displayer.a(this.sGameId, "sGameId");
        displayer.a(this.sMid, "sMid");
        displayer.a(this.sSenderAvatarUrl, "sSenderAvatarUrl");
        displayer.a(this.iChannelType, "iChannelType");
        displayer.a(this.lRoomType, "lRoomType");
        displayer.a(this.iLcid, "iLcid");
        displayer.a(this.sAlise, "sAlise");
        displayer.a(this.sPresenterUrl, "sPresenterUrl");
        displayer.a(this.sPresenterCountry, "sPresenterCountry");
        displayer.a(this.sSenderCountry, "sSenderCountry");
        displayer.a(this.iActivityId, "iActivityId");
        displayer.a(this.iJavaGiftType, "iJavaGiftType");
        displayer.a(this.iConsumeSource, "iConsumeSource");
        displayer.a(this.iVersion, "iVersion");
        displayer.a(this.lRecipientId, "lRecipientId");
        displayer.a(this.mExtParam, "mExtParam");
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // Encodes through writeTo into a fresh JceOutputStream and writes the bytes returned by
        // its b() as one byte array. readFromParcel reads exactly one byte array back, so the two
        // sides have to stay paired.
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    /**
     * Raw Creator whose createFromParcel and newArray forward to the typed helpers below.
     */
    public static final Parcelable.Creator<GiftConsumeReq> CREATOR = new Creator()
    {
        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size)
        {
            return createArray(size);
        }

        public GiftConsumeReq[] createArray(int size)
        {
            return new GiftConsumeReq[size];
        }

        // Rebuilds a request from the single byte array: the bytes go into a new JceInputStream,
        // and a default-constructed GiftConsumeReq fills itself through readFrom.
        public GiftConsumeReq readFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            GiftConsumeReq req = new GiftConsumeReq();
            req.readFrom(stream);
            return req;
        }
    };

}
