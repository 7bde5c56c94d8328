/*
 * Carries a notice that a queued user is moving onto a microphone seat. It holds the same room and
 * anchor details as the leave notice, plus the user's uid, stream key, position index and guid.
 * writeTo and readFrom handle the ten fields in one fixed order, paired with the numbers 0 to 9.
 * The Parcel path is writeTo's bytes in one direction and readFrom in the other. Adding a field
 * therefore means changing writeTo, readFrom, equals, hashCode, display and both constructors.
 * Instances share no state.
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

/**
 * 排队用户上麦通知
 */

public class NoticeWaitUserUpMc extends JceStruct implements Parcelable, Cloneable
{

    /**
     * 房间id
     */
    public long lRoomId = 0;
    /**
     * 当前房间主播uid
     */
    public long lAnchorUid = 0;
    /**
     * 主播streamKey
     */
    public int sAnchorStreamKey = 0;
    /**
     * 主播的昵称
     */
    public String sAnchorName = "";
    /**
     * 主播头像url
     */
    public String sAnchorImageUrl = "";
    /**
     * 用户的uid
     */
    public long lUid = 0;
    /**
     * 用户的sStreamKey
     */
    public long sStreamKey = 0;
    /**
     * 位置索引
     */
    public int iIndex = 0;
    /**
     * 性别
     */
    public int iAnchorSex = 0;
    /**
     * 用户的guid
     */
    public String sGuid = "";

    /**
     * Pushes each initializer through its setter, so a default instance has zero numbers and three
     * empty strings.
     */
    public NoticeWaitUserUpMc()
    {
        setLRoomId(this.lRoomId);
        setLAnchorUid(this.lAnchorUid);
        setSAnchorStreamKey(this.sAnchorStreamKey);
        setSAnchorName(this.sAnchorName);
        setSAnchorImageUrl(this.sAnchorImageUrl);
        setLUid(this.lUid);
        setSStreamKey(this.sStreamKey);
        setIIndex(this.iIndex);
        setIAnchorSex(this.iAnchorSex);
        setSGuid(this.sGuid);
    }

    /**
     * Parameters follow field order and are stored through the setters; sAnchorStreamKey is an int
     * while sStreamKey is a long.
     */
    public NoticeWaitUserUpMc(long lRoomId, long lAnchorUid, int sAnchorStreamKey, String sAnchorName,
            String sAnchorImageUrl, long lUid, long sStreamKey, int iIndex, int iAnchorSex, String sGuid)
    {
        setLRoomId(lRoomId);
        setLAnchorUid(lAnchorUid);
        setSAnchorStreamKey(sAnchorStreamKey);
        setSAnchorName(sAnchorName);
        setSAnchorImageUrl(sAnchorImageUrl);
        setLUid(lUid);
        setSStreamKey(sStreamKey);
        setIIndex(iIndex);
        setIAnchorSex(iAnchorSex);
        setSGuid(sGuid);
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public long getLAnchorUid()
    {
        return lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid)
    {
        this.lAnchorUid = lAnchorUid;
    }

    public int getSAnchorStreamKey()
    {
        return sAnchorStreamKey;
    }

    public void setSAnchorStreamKey(int sAnchorStreamKey)
    {
        this.sAnchorStreamKey = sAnchorStreamKey;
    }

    public String getSAnchorName()
    {
        return sAnchorName;
    }

    public void setSAnchorName(String sAnchorName)
    {
        this.sAnchorName = sAnchorName;
    }

    public String getSAnchorImageUrl()
    {
        return sAnchorImageUrl;
    }

    public void setSAnchorImageUrl(String sAnchorImageUrl)
    {
        this.sAnchorImageUrl = sAnchorImageUrl;
    }

    public long getLUid()
    {
        return lUid;
    }

    public void setLUid(long lUid)
    {
        this.lUid = lUid;
    }

    public long getSStreamKey()
    {
        return sStreamKey;
    }

    public void setSStreamKey(long sStreamKey)
    {
        this.sStreamKey = sStreamKey;
    }

    public int getIIndex()
    {
        return iIndex;
    }

    public void setIIndex(int iIndex)
    {
        this.iIndex = iIndex;
    }

    public int getIAnchorSex()
    {
        return iAnchorSex;
    }

    public void setIAnchorSex(int iAnchorSex)
    {
        this.iAnchorSex = iAnchorSex;
    }

    public String getSGuid()
    {
        return sGuid;
    }

    public void setSGuid(String sGuid)
    {
        this.sGuid = sGuid;
    }

    public String className()
    {
        return "Nimo.NoticeWaitUserUpMc";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.NoticeWaitUserUpMc";
    }

    /**
     * After an exact getClass match, ten JceUtil.a checks are joined with &&; a subclass instance
     * never equals this one.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        NoticeWaitUserUpMc t = (NoticeWaitUserUpMc) o;

        return (JceUtil.a(this.lRoomId, t.lRoomId)) && (JceUtil.a(this.lAnchorUid, t.lAnchorUid))
                && (JceUtil.a(this.sAnchorStreamKey, t.sAnchorStreamKey))
                && (JceUtil.a(this.sAnchorName, t.sAnchorName))
                && (JceUtil.a(this.sAnchorImageUrl, t.sAnchorImageUrl))
                && (JceUtil.a(this.lUid, t.lUid))
                && (JceUtil.a(this.sStreamKey, t.sStreamKey)) && (JceUtil.a(this.iIndex, t.iIndex))
                && (JceUtil.a(this.iAnchorSex, t.iAnchorSex))
                && (JceUtil.a(this.sGuid, t.sGuid));
    }

    /**
     * Folds ten ints with Arrays.hashCode (h = 31*h + x, starting at 1). With ten entries the
     * multiplications can overflow int and wrap, which Arrays.hashCode allows. Keep the entries in
     * the same order and set as equals.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[]
        {
                JceUtil.a(this.lRoomId), JceUtil.a(this.lAnchorUid), JceUtil.a(this.sAnchorStreamKey),
                JceUtil.a(this.sAnchorName), JceUtil.a(this.sAnchorImageUrl), JceUtil.a(this.lUid),
                JceUtil.a(this.sStreamKey), JceUtil.a(this.iIndex), JceUtil.a(this.iAnchorSex),
                JceUtil.a(this.sGuid)
        });
    }

    /**
     * Returns the result of super.clone typed as Object; callers cast it.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void writeTo(com.duowan.taf.jce.JceOutputStream _os)
    {
        _os.a(this.lRoomId, 0);
        _os.a(this.lAnchorUid, 1);
        _os.a(this.sAnchorStreamKey, 2);
        // Each of the three strings is skipped when null, so numbers 3, 4 and 9 may be absent,
        // while the seven numeric fields are always written.
        if (this.sAnchorName != null)
        {
            _os.c(this.sAnchorName, 3);
        }
        if (this.sAnchorImageUrl != null)
        {
            _os.c(this.sAnchorImageUrl, 4);
        }
        _os.a(this.lUid, 5);
        // Numbers 5 to 8 carry the user's uid, stream key, index and sex in that order, and
        // readFrom expects the same pairing.
        _os.a(this.sStreamKey, 6);
        _os.a(this.iIndex, 7);
        _os.a(this.iAnchorSex, 8);
        if (this.sGuid != null)
        {
            _os.c(this.sGuid, 9);
        }
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is)
    {
        setLRoomId(_is.a(this.lRoomId, 0, false));
        setLAnchorUid(_is.a(this.lAnchorUid, 1, false));
        setSAnchorStreamKey(_is.a(this.sAnchorStreamKey, 2, false));
        // String reads pass only the number and false, with no current value, unlike the numeric
        // reads around them.
        setSAnchorName(_is.a(3, false));
        setSAnchorImageUrl(_is.a(4, false));
        setLUid(_is.a(this.lUid, 5, false));
        setSStreamKey(_is.a(this.sStreamKey, 6, false));
        setIIndex(_is.a(this.iIndex, 7, false));
        setIAnchorSex(_is.a(this.iAnchorSex, 8, false));
        // The guid is the last entry, number 9, matching the last write in writeTo.
        setSGuid(_is.a(9, false));
    }

    /**
     * Calls the displayer for all ten fields with their names at the given level, including
     * strings that writeTo skips when they are null.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.lAnchorUid, "lAnchorUid");
        _ds.a(this.sAnchorStreamKey, "sAnchorStreamKey");
        _ds.a(this.sAnchorName, "sAnchorName");
        _ds.a(this.sAnchorImageUrl, "sAnchorImageUrl");
        _ds.a(this.lUid, "lUid");
        _ds.a(this.sStreamKey, "sStreamKey");
        _ds.a(this.iIndex, "iIndex");
        _ds.a(this.iAnchorSex, "iAnchorSex");
        _ds.a(this.sGuid, "sGuid");
    }

    /**
     * Returns 0 because only a plain byte array goes into the Parcel.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * Encodes via writeTo and writes the bytes from _os.b as one array; the flags argument is not
     * read.
     */
    public void writeToParcel(Parcel p, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] buffer = _os.b();

        p.writeByteArray(buffer);
    }

    public static final Parcelable.Creator<NoticeWaitUserUpMc> CREATOR = new Parcelable.Creator<NoticeWaitUserUpMc>()
    {
        public NoticeWaitUserUpMc createFromParcel(Parcel _p)
        {
            return (NoticeWaitUserUpMc) parseFromParcel(_p);
        }

        // Delegates to newUpMcArray, which returns an array of the requested length holding nulls.
        public NoticeWaitUserUpMc[] newArray(int _s)
        {
            return newUpMcArray(_s);
        }

        // Reverses writeToParcel: pulls the byte array back out, passes it to _is.a on a new
        // JceInputStream, and fills a newly built default instance via readFrom.
        public NoticeWaitUserUpMc parseFromParcel(Parcel _p)
        {
            byte[] tmp = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(tmp);
            NoticeWaitUserUpMc _r = new NoticeWaitUserUpMc();
            _r.readFrom(_is);
            return _r;
        }

        public NoticeWaitUserUpMc[] newUpMcArray(int _s)
        {
            return new NoticeWaitUserUpMc[_s];
        }
    };
}
