/*
 * Holds an event report request made of an integer event type, a nested UserId, and four long
 * values (ayyUid, st, eCount, gameid). It converts the request between the JCE byte form and an
 * Android Parcel. writeTo and readFrom number the fields 0 to 5 in declaration order. The nested
 * UserId is read through a static cache_userId that the first readFrom call creates and that every
 * instance then shares. writeToParcel stores writeTo's bytes, and CREATOR decodes them into a
 * default instance through readFrom. equals, hashCode and display cover all six fields.
 */
package com.calnorel.wup.nimosailactivity;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class UserEventReportReq extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Each setter receives the value its field initializer already set, so a new request has eType
     * 0, userId null and every long at 0. userId stays null until it is set or read in.
     */
    public UserEventReportReq()
    {
        setEType(0);
        setUserId(userId);
        setAyyUid(ayyUid);
        setSt(st);
        setECount(eCount);
        setGameid(gameid);
    }

    /**
     * userId is stored as the given reference, so changes made later through that UserId object
     * show up in this request.
     */
    public UserEventReportReq(int eType, UserId userId, long ayyUid, long st, long eCount, long gameid)
    {
        setEType(eType);
        setUserId(userId);
        setAyyUid(ayyUid);
        setSt(st);
        setECount(eCount);
        setGameid(gameid);
    }

    public String className()
    {
        return "NimoSailActivity.UserEventReportReq";
    }

    /**
     * The other object must be exactly this class. All six fields must then match through
     * JceUtil.a, including the nested userId, which may be null on either side.
     */
    public boolean equals(Object o)
    {
        if(this == o)
            return true;

        if(o != null)
        {
            if(this.getClass() == o.getClass())
            {
                UserEventReportReq other = (UserEventReportReq)o;
                boolean result;
                if(JceUtil.a(this.eType, other.eType) && JceUtil.a(this.userId, other.userId) && JceUtil.a(this.ayyUid, other.ayyUid) && JceUtil.a(this.st, other.st) && JceUtil.a(this.eCount, other.eCount) && JceUtil.a(this.gameid, other.gameid))
                    result = true;
                else
                    result = false;
                return result;
            }
        }else
            return false;
        return false;
    }

    public long getAyyUid()
    {
        return this.ayyUid;
    }

    public long getECount()
    {
        return this.eCount;
    }

    public int getEType()
    {
        return this.eType;
    }

    public long getGameid()
    {
        return this.gameid;
    }

    public long getSt()
    {
        return this.st;
    }

    public UserId getUserId()
    {
        return this.userId;
    }

    /**
     * The six per-field values are hashed in field order, so reordering the array changes every
     * hash. The field set matches equals.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.a(this.eType), JceUtil.a(this.userId), JceUtil.a(this.ayyUid), JceUtil.a(this.st), JceUtil.a(this.eCount), JceUtil.a(this.gameid)});
    }

    /**
     * The field numbers 0 to 5 must line up with those in writeTo. cache_userId is created only
     * when it is still null, so one UserId instance is passed to stream.b on every later read of
     * any request.
     */
    public void readFrom(JceInputStream stream)
    {
        this.setEType(stream.a(this.eType, 0, false));
        if(cache_userId == null)
            cache_userId = new UserId();
        // The value stream.b returns is cast to UserId, so it must be that type or the cast throws
        // ClassCastException.
        this.setUserId((UserId)stream.b(cache_userId, 1, false));
        this.setAyyUid(stream.a(this.ayyUid, 2, false));
        this.setSt(stream.a(this.st, 3, false));
        this.setECount(stream.a(this.eCount, 4, false));
        this.setGameid(stream.a(this.gameid, 5, false));
    }

    public void setAyyUid(long ayyUid)
    {
        this.ayyUid = ayyUid;
    }

    public void setECount(long eCount)
    {
        this.eCount = eCount;
    }

    public void setEType(int eType)
    {
        this.eType = eType;
    }

    public void setGameid(long gameid)
    {
        this.gameid = gameid;
    }

    public void setSt(long st)
    {
        this.st = st;
    }

    public void setUserId(UserId userId)
    {
        this.userId = userId;
    }

    /**
     * userId is written under number 1 only when it is non-null, so a default request emits
     * numbers 0, 2, 3, 4 and 5. The four long fields are always written.
     */
    public void writeTo(JceOutputStream stream)
    {
        stream.a(this.eType, 0);
        UserId id = this.userId;
        if(id != null)
            stream.a(id, 1);
        stream.a(this.ayyUid, 2);
        stream.a(this.st, 3);
        stream.a(this.eCount, 4);
        stream.a(this.gameid, 5);
    }
    public String fullClassName(){
        return "com.calnorel.wup.nimosailactivity.UserEventReportReq";
    }

    /**
     * Returns whatever super.clone gives, or null instead of throwing if it reports
     * CloneNotSupportedException.
     */
    public Object clone()
    {
        Object copy;
        try
        {
            copy = super.clone();
        }catch(CloneNotSupportedException e)
        {
            copy = null;
        }
        return copy;
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.eType, "eType");
        displayer.a(this.userId, "userId");
        displayer.a(this.ayyUid, "ayyUid");
        displayer.a(this.st, "st");
        displayer.a(this.eCount, "eCount");
        displayer.a(this.gameid, "gameid");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * The flags argument is unused. The whole request, nested userId included, goes into the
     * parcel as the one byte array from writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    /**
     * This field is static, so it is shared by every UserEventReportReq rather than held per
     * instance. readFrom fills it on first use.
     */
    static UserId cache_userId;
    static int cache_eType;
    public int eType = 0;
    public UserId userId = null;
    public long ayyUid = 0L;
    public long st = 0L;
    public long eCount = 0L;
    public long gameid = 0L;

    public static final Creator<UserEventReportReq> CREATOR = new Creator()
    {
        public UserEventReportReq[] newTypedArray(int size)
        {
            return new UserEventReportReq[size];
        }

        // Reads exactly one byte array, which must be the one writeToParcel wrote. It decodes it
        // into a request made by the default constructor, whose userId starts null.
        public UserEventReportReq readFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            UserEventReportReq req = new UserEventReportReq();
            req.readFrom(stream);
            return req;
        }

        // The untyped Creator methods only forward to the typed ones.
        public Object[] newArray(int size)
        {
            return this.newTypedArray(size);
        }

        public Object createFromParcel(Parcel parcel)
        {
            return this.readFromParcel(parcel);
        }
    };

}
