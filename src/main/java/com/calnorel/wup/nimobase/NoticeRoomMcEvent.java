/*
 * Holds one room microphone-seat event (type, McUser, reason, room id, waiting count) and converts
 * it to and from Jce streams and Android Parcels. writeTo and readFrom go through the five fields
 * in the same order, each paired with the numbers 0 to 4, so both methods must change together.
 * writeToParcel and CREATOR only wrap those two methods around a byte array. readFrom shares one
 * static McUser holder across every instance.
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
 * 房间 麦位事件
 */

public class NoticeRoomMcEvent extends JceStruct implements Parcelable, Cloneable
{
    /**
     * 事件类型
     */
    public int type = 0;
    /**
     * 嘉宾信息
     */
    public McUser tMcUser = null;
    /**
     * 原因
     */
    public int iReason = 0;
    /**
     * 房间id
     */
    public long lRoomId = 0;
    /**
     * 等待的用户数目
     */
    public int iWaitsNum = 0;

    /**
     * Passes each field's own initializer back through its setter, so a new event holds zeros and
     * a null McUser; parseFromParcel builds this form before calling readFrom.
     */
    public NoticeRoomMcEvent()
    {
        setType(this.type);
        setTMcUser(this.tMcUser);
        setIReason(this.iReason);
        setLRoomId(this.lRoomId);
        setIWaitsNum(this.iWaitsNum);
    }

    /**
     * Stores each argument through its setter; the McUser is kept by reference and may be null.
     */
    public NoticeRoomMcEvent(int type, McUser tMcUser, int iReason, long lRoomId, int iWaitsNum)
    {
        setType(type);
        setTMcUser(tMcUser);
        setIReason(iReason);
        setLRoomId(lRoomId);
        setIWaitsNum(iWaitsNum);
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public McUser getTMcUser()
    {
        return tMcUser;
    }

    public void setTMcUser(McUser tMcUser)
    {
        this.tMcUser = tMcUser;
    }

    public int getIReason()
    {
        return iReason;
    }

    public void setIReason(int iReason)
    {
        this.iReason = iReason;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public int getIWaitsNum()
    {
        return iWaitsNum;
    }

    public void setIWaitsNum(int iWaitsNum)
    {
        this.iWaitsNum = iWaitsNum;
    }

    public String className()
    {
        return "Nimo.NoticeRoomMcEvent";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.NoticeRoomMcEvent";
    }

    /**
     * Only an object of exactly this class can match, because getClass is compared rather than
     * using instanceof; the five JceUtil.a checks are joined with && and stop at the first false.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        NoticeRoomMcEvent t = (NoticeRoomMcEvent) o;

        return (JceUtil.a(this.type, t.type)) && (JceUtil.a(this.tMcUser, t.tMcUser))
                && (JceUtil.a(this.iReason, t.iReason)) && (JceUtil.a(this.lRoomId, t.lRoomId))
                && (JceUtil.a(this.iWaitsNum, t.iWaitsNum));
    }

    /**
     * Arrays.hashCode starts at 1 and applies h = 31*h + x to each entry, so order matters:
     * entries x0..x4 give 31^5 + 31^4*x0 + 31^3*x1 + 31^2*x2 + 31*x3 + x4. Keep this list in step
     * with equals.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[]
        {
                JceUtil.a(this.type), JceUtil.a(this.tMcUser), JceUtil.a(this.iReason),
                JceUtil.a(this.lRoomId), JceUtil.a(this.iWaitsNum)
        });
    }

    /**
     * Created by the first readFrom call on any instance and reused by every later call, rather
     * than a new McUser being made each time.
     */
    static McUser cache_tMcUser;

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

    public void writeTo(com.duowan.taf.jce.JceOutputStream _os)
    {
        _os.a(this.type, 0);
        // A null McUser is left out, so nothing is written with number 1.
        if (this.tMcUser != null)
        {
            _os.a(this.tMcUser, 1);
        }
        _os.a(this.iReason, 2);
        _os.a(this.lRoomId, 3);
        _os.a(this.iWaitsNum, 4);
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is)
    {
        setType(_is.a(this.type, 0, false));
        if (cache_tMcUser == null)
        {
            cache_tMcUser = new McUser();
        }
        setTMcUser((McUser) _is.b(cache_tMcUser, 1, false));
        setIReason(_is.a(this.iReason, 2, false));
        setLRoomId(_is.a(this.lRoomId, 3, false));
        setIWaitsNum(_is.a(this.iWaitsNum, 4, false));
    }

    /**
     * Sends all five fields, each labelled with its name, to a displayer built on the given
     * builder and level, in writeTo order.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.type, "type");
        _ds.a(this.tMcUser, "tMcUser");
        _ds.a(this.iReason, "iReason");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.iWaitsNum, "iWaitsNum");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Runs writeTo into a new JceOutputStream and writes the bytes from _os.b into the Parcel as
     * one length-prefixed array; flags is not used.
     */
    public void writeToParcel(Parcel p, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] buffer = _os.b();

        p.writeByteArray(buffer);
    }

    public static final Parcelable.Creator<NoticeRoomMcEvent> CREATOR = new Parcelable.Creator<NoticeRoomMcEvent>()
    {
        public NoticeRoomMcEvent createFromParcel(Parcel _p)
        {
            return (NoticeRoomMcEvent) parseFromParcel(_p);
        }

        // Delegates to newEventArray, which returns an array of the requested length filled with
        // nulls.
        public NoticeRoomMcEvent[] newArray(int _s)
        {
            return newEventArray(_s);
        }

        // Reverses writeToParcel: reads the byte array back, passes it to _is.a on a new
        // JceInputStream, and fills a default-built event with readFrom.
        public NoticeRoomMcEvent parseFromParcel(Parcel _p)
        {
            byte[] tmp = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(tmp);
            NoticeRoomMcEvent _r = new NoticeRoomMcEvent();
            _r.readFrom(_is);
            return _r;
        }

        public NoticeRoomMcEvent[] newEventArray(int _s)
        {
            return new NoticeRoomMcEvent[_s];
        }
    };
}
