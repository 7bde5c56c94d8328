/*
 * Builds a request for an anchor's weekly gift rank, holding the asking UserId, an int isShow flag
 * and the anchor's id. writeTo and readFrom use the field numbers 0, 1 and 2. The nested UserId is
 * read against a static prototype that is created on the first readFrom. The Parcelable methods
 * move that same encoding as one byte array, and CREATOR rebuilds a request from it through the
 * default constructor and readFrom.
 */
package com.calnorel.wup.weekrank;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class AnchorWeekGiftRankReq extends JceStruct implements Parcelable, Cloneable
{
    // 用户id
    public UserId userId = null;

    // 是否展示
    public int isShow = 0;

    // 主播id
    public long anchorId = 0L;


    public AnchorWeekGiftRankReq()
    {
        // Sets the user id to null explicitly, and keeps the initial values of 0 for both isShow
        // and anchorId.
        setUserId(null);
        setIsShow(isShow);
        setAnchorId(anchorId);
    }

    public AnchorWeekGiftRankReq(UserId userId, int isShow, long anchorId)
    {
        setUserId(userId);
        setIsShow(isShow);
        setAnchorId(anchorId);
    }

    public UserId getUserId()
    {
        return userId;
    }

    public void setUserId(UserId userId)
    {
        this.userId = userId;
    }

    public int getIsShow()
    {
        return isShow;
    }

    public void setIsShow(int isShow)
    {
        this.isShow = isShow;
    }

    public long getAnchorId()
    {
        return anchorId;
    }

    public void setAnchorId(long anchorId)
    {
        this.anchorId = anchorId;
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        AnchorWeekGiftRankReq other = (AnchorWeekGiftRankReq) o;

        // Compares the UserId first, then isShow and anchorId. The getClass check above keeps
        // subclasses from matching.
        return (JceUtil.a(userId, other.userId))
            && (JceUtil.a(isShow, other.isShow))
            && (JceUtil.a(anchorId, other.anchorId));
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.a(userId), JceUtil.a(isShow), JceUtil.a(anchorId)});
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
        // Only the UserId can be absent from the stream. isShow and anchorId are written even when
        // they are 0.
        if (userId != null)
        {
            _os.a(userId, 0);
        }
        _os.a(isShow, 1);
        _os.a(anchorId, 2);
    }

    /**
     * Static, so the first readFrom creates the UserId prototype, and every later call on any
     * instance reuses it.
     */
    static UserId cache_userId;

    public void readFrom(JceInputStream _is)
    {
        if (cache_userId == null)
        {
            cache_userId = new UserId();
        }
        // The read order follows writeTo: the UserId under 0 comes before isShow and anchorId.
        setUserId((UserId) _is.b(cache_userId, 0, false));

        setIsShow(_is.a(isShow, 1, false));

        // The current anchorId is passed in with number 2, as in writeTo.
        setAnchorId(_is.a(anchorId, 2, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(userId, "userId");
        _ds.a(isShow, "isShow");
        _ds.a(anchorId, "anchorId");
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream osJW = new JceOutputStream();
        writeTo(osJW);
        parcel.writeByteArray(osJW.b());
    }

    public static final Parcelable.Creator<AnchorWeekGiftRankReq> CREATOR = new Parcelable.Creator()
    {

        public Object createFromParcel(Parcel source)
        {
            return readFromParcel(source);
        }

        public AnchorWeekGiftRankReq readFromParcel(Parcel in)
        {
            byte[] bytes = in.createByteArray();
            JceInputStream isJR = new JceInputStream();
            isJR.a(bytes);
            AnchorWeekGiftRankReq JW = new AnchorWeekGiftRankReq();
            // readFrom runs on an instance built by the no-argument constructor, so its fields
            // start as null, 0 and 0 before reading.
            JW.readFrom(isJR);
            return JW;
        }

        public Object[] newArray(int size)
        {
            return createArray(size);
        }

        public AnchorWeekGiftRankReq[] createArray(int size)
        {
            return new AnchorWeekGiftRankReq[size];
        }
    };


    public String className()
    {
        return "NimoWeekRank.AnchorWeekGiftRankReq";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.weekrank.AnchorWeekGiftRankReq";
    }


}
