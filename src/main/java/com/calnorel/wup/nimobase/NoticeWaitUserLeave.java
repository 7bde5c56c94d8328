/*
 * Carries a notice that a queued user has left a room. It holds the room id, the anchor's uid,
 * stream key, name, image url and sex, and the leaving user's uid, and converts them to and from
 * Jce streams and Android Parcels. writeTo and readFrom handle the seven fields in one fixed
 * order, paired with the numbers 0 to 6. A Parcel carries only the byte array produced by writeTo,
 * and CREATOR turns it back into a notice through readFrom. Instances share no state.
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
 * 排队用户离开房间通知
 */

public class NoticeWaitUserLeave extends JceStruct implements Parcelable, Cloneable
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
     * 性别
     */
    public int iAnchorSex = 0;

    /**
     * Passes the initializers back through the setters, so numbers start at 0 and both strings
     * start empty rather than null.
     */
    public NoticeWaitUserLeave()
    {
        setLRoomId(this.lRoomId);
        setLAnchorUid(this.lAnchorUid);
        setSAnchorStreamKey(this.sAnchorStreamKey);
        setSAnchorName(this.sAnchorName);
        setSAnchorImageUrl(this.sAnchorImageUrl);
        setLUid(this.lUid);
        setIAnchorSex(this.iAnchorSex);
    }

    /**
     * Arguments go straight to the setters in field order; either string may be null, and writeTo
     * then skips it.
     */
    public NoticeWaitUserLeave(long lRoomId, long lAnchorUid, int sAnchorStreamKey, String sAnchorName,
            String sAnchorImageUrl, long lUid, int iAnchorSex)
    {
        setLRoomId(lRoomId);
        setLAnchorUid(lAnchorUid);
        setSAnchorStreamKey(sAnchorStreamKey);
        setSAnchorName(sAnchorName);
        setSAnchorImageUrl(sAnchorImageUrl);
        setLUid(lUid);
        setIAnchorSex(iAnchorSex);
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

    public int getIAnchorSex()
    {
        return iAnchorSex;
    }

    public void setIAnchorSex(int iAnchorSex)
    {
        this.iAnchorSex = iAnchorSex;
    }

    public String className()
    {
        return "Nimo.NoticeWaitUserLeave";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.NoticeWaitUserLeave";
    }

    /**
     * Requires an exact class match; the seven JceUtil.a comparisons run in field order and stop
     * at the first false.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        NoticeWaitUserLeave t = (NoticeWaitUserLeave) o;

        return (JceUtil.a(this.lRoomId, t.lRoomId)) && (JceUtil.a(this.lAnchorUid, t.lAnchorUid))
                && (JceUtil.a(this.sAnchorStreamKey, t.sAnchorStreamKey))
                && (JceUtil.a(this.sAnchorName, t.sAnchorName))
                && (JceUtil.a(this.sAnchorImageUrl, t.sAnchorImageUrl))
                && (JceUtil.a(this.lUid, t.lUid))
                && (JceUtil.a(this.iAnchorSex, t.iAnchorSex));
    }

    /**
     * Arrays.hashCode folds the seven ints as h = 31*h + x, starting from h = 1, so swapping two
     * entries changes the result. Equal objects get equal codes only while this list covers the
     * same fields as equals.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[]
        {
                JceUtil.a(this.lRoomId), JceUtil.a(this.lAnchorUid), JceUtil.a(this.sAnchorStreamKey),
                JceUtil.a(this.sAnchorName), JceUtil.a(this.sAnchorImageUrl), JceUtil.a(this.lUid),
                JceUtil.a(this.iAnchorSex)
        });
    }

    /**
     * Returns the result of super.clone typed as Object, so callers must cast it.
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
        // A null name or image url produces nothing for number 3 or 4; the numeric fields are
        // written every time.
        if (this.sAnchorName != null)
        {
            _os.c(this.sAnchorName, 3);
        }
        if (this.sAnchorImageUrl != null)
        {
            _os.c(this.sAnchorImageUrl, 4);
        }
        _os.a(this.lUid, 5);
        _os.a(this.iAnchorSex, 6);
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is)
    {
        setLRoomId(_is.a(this.lRoomId, 0, false));
        setLAnchorUid(_is.a(this.lAnchorUid, 1, false));
        setSAnchorStreamKey(_is.a(this.sAnchorStreamKey, 2, false));
        // The strings are read by passing only the number and false, unlike the numeric reads,
        // which also pass the current field value.
        setSAnchorName(_is.a(3, false));
        setSAnchorImageUrl(_is.a(4, false));
        setLUid(_is.a(this.lUid, 5, false));
        setIAnchorSex(_is.a(this.iAnchorSex, 6, false));
    }

    /**
     * Sends each of the seven fields with its name to a displayer on the given builder and level,
     * in the same order as writeTo.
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
        _ds.a(this.iAnchorSex, "iAnchorSex");
    }

    /**
     * Returns 0 because the Parcel receives only a plain byte array and no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * Encodes through writeTo into a new stream and stores the bytes from _os.b as one array in
     * the Parcel; flags has no effect.
     */
    public void writeToParcel(Parcel p, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] buffer = _os.b();

        p.writeByteArray(buffer);
    }

    public static final Parcelable.Creator<NoticeWaitUserLeave> CREATOR = new Parcelable.Creator<NoticeWaitUserLeave>()
    {
        public NoticeWaitUserLeave createFromParcel(Parcel _p)
        {
            return (NoticeWaitUserLeave) parseFromParcel(_p);
        }

        // Delegates to newLeaveArray, which allocates an array of the given length with null
        // slots.
        public NoticeWaitUserLeave[] newArray(int _s)
        {
            return newLeaveArray(_s);
        }

        // Reverses writeToParcel: reads the array, hands it to _is.a on a new JceInputStream, and
        // lets readFrom fill a new default instance.
        public NoticeWaitUserLeave parseFromParcel(Parcel _p)
        {
            byte[] tmp = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(tmp);
            NoticeWaitUserLeave _r = new NoticeWaitUserLeave();
            _r.readFrom(_is);
            return _r;
        }

        public NoticeWaitUserLeave[] newLeaveArray(int _s)
        {
            return new NoticeWaitUserLeave[_s];
        }
    };
}
