/*
 * Carries a request for vote data: a UserId, a room id held as a long, and two int type codes. It
 * is encoded only through the JCE stream API, with no Parcelable support. writeTo emits the fields
 * as numbers 0 to 3 and writes userid only when it is non-null; readFrom reads them back in the
 * same order. readFrom assigns the fields directly instead of calling the setters, which has the
 * same effect because the setters only assign. A static UserId is created on the first read and
 * shared by every instance.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public final class GetVoteDataReq extends JceStruct  implements Cloneable {
    public GetVoteDataReq()
    {
        userid = null;

        lRoomId = 0L;

        iReqSourceType = 0;

        iReqType = 0;

        // The setters only assign, so the defaults stay: a null userid and zeros elsewhere.
        setUserid(null);
        setLRoomId(lRoomId);
        setIReqSourceType(iReqSourceType);
        setIReqType(iReqType);
    }

    public GetVoteDataReq(UserId userid, long lRoomId, int iReqSourceType, int iReqType)
    {
        this.userid = null;

        this.lRoomId = 0L;

        this.iReqSourceType = 0;

        this.iReqType = 0;

        setUserid(userid);
        setLRoomId(lRoomId);
        setIReqSourceType(iReqSourceType);
        setIReqType(iReqType);
    }

    public UserId getUserid()
    {
        return userid;
    }

    public void setUserid(UserId userid)
    {
        this.userid = userid;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public int getIReqSourceType()
    {
        return iReqSourceType;
    }

    public void setIReqSourceType(int iReqSourceType)
    {
        this.iReqSourceType = iReqSourceType;
    }

    public int getIReqType()
    {
        return iReqType;
    }

    public void setIReqType(int iReqType)
    {
        this.iReqType = iReqType;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        // getClass matching is strict, but the class is final, so no subclass can reach this
        // check.
        if(obj == null || getClass() != obj.getClass())
            return false;
        GetVoteDataReq getvotedatareq = (GetVoteDataReq)obj;
        // The fields are compared in declaration order, and the chain stops at the first mismatch.
        return JceUtil.a(userid, getvotedatareq.userid) && JceUtil.a(lRoomId, getvotedatareq.lRoomId) && JceUtil.a(iReqSourceType, getvotedatareq.iReqSourceType) && JceUtil.a(iReqType, getvotedatareq.iReqType);
    }

    public int hashCode()
    {
        int hashes[] = new int[4];
        hashes[0] = JceUtil.a(userid);
        // The long room id goes into an int slot through the helper, so the array stays int-typed
        // for Arrays.hashCode.
        hashes[1] = JceUtil.a(lRoomId);
        hashes[2] = JceUtil.a(iReqSourceType);
        hashes[3] = JceUtil.a(iReqType);
        // For per-field values 0, 1, 0 and 0, Arrays.hashCode steps 31, 31*31+1=962, 962*31=29822,
        // and 29822*31=924482.
        return Arrays.hashCode(hashes);
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        // Returns null if super.clone throws CloneNotSupportedException.
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // Only userid can be skipped; the three numbers are written on every call.
        if(userid != null)
            jceoutputstream.a(userid, 0);
        jceoutputstream.a(lRoomId, 1);
        jceoutputstream.a(iReqSourceType, 2);
        jceoutputstream.a(iReqType, 3);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // Built once on the first read by any instance and then reused as the object passed for
        // field 0.
        if(cache_userid == null)
            cache_userid = new UserId();
        userid = (UserId)jceinputstream.b(cache_userid, 0, false);
        // Each primitive read passes the field's current value, which is 0 on a freshly
        // constructed instance.
        lRoomId = jceinputstream.a(lRoomId, 1, false);
        iReqSourceType = jceinputstream.a(iReqSourceType, 2, false);
        iReqType = jceinputstream.a(iReqType, 3, false);
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(userid, "userid");
        jcedisplayer.a(lRoomId, "lRoomId");
        jcedisplayer.a(iReqSourceType, "iReqSourceType");
        jcedisplayer.a(iReqType, "iReqType");
    }

    public String className()
    {
        return "Nimo.getVoteDataReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.getVoteDataReq";
    }

    public UserId userid;
    public long lRoomId;
    public int iReqSourceType;
    public int iReqType;
    /**
     * Static and shared across instances; it stays null until readFrom first runs.
     */
    static UserId cache_userid;
}
