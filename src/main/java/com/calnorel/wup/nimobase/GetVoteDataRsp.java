/*
 * Holds a vote-data reply: an integer code, a VoteBroadData payload, and a long named lshowtime.
 * These are encoded with the JCE stream API as fields 0, 1 and 2. writeTo skips field 1 when
 * vbdata is null and always writes the two numbers; readFrom reads all three in the same order
 * through the setters. A static VoteBroadData is created on the first read and shared by all
 * instances.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetVoteDataRsp extends JceStruct
        implements Cloneable
{

    public GetVoteDataRsp()
    {
        iCode = 0;
        vbdata = null;
        lshowtime = 0L;
        // The setters only assign, so iCode stays 0, vbdata null and lshowtime 0.
        setICode(iCode);
        setVbdata(vbdata);
        setLshowtime(lshowtime);
    }

    /**
     * The arguments replace the zero defaults set just above, through the setters.
     */
    public GetVoteDataRsp(int iCode, VoteBroadData vbdata, long lshowtime)
    {
        this.iCode = 0;
        this.vbdata = null;
        this.lshowtime = 0L;
        setICode(iCode);
        setVbdata(vbdata);
        setLshowtime(lshowtime);
    }

    public int getICode()
    {
        return iCode;
    }

    public void setICode(int iCode)
    {
        this.iCode = iCode;
    }

    public VoteBroadData getVbdata()
    {
        return vbdata;
    }

    public void setVbdata(VoteBroadData vbdata)
    {
        this.vbdata = vbdata;
    }

    public long getLshowtime()
    {
        return lshowtime;
    }

    public void setLshowtime(long lshowtime)
    {
        this.lshowtime = lshowtime;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        // The class is final, so matching exact classes rejects only objects of other types.
        if(obj == null || getClass() != obj.getClass())
            return false;
        GetVoteDataRsp getvotedatarsp = (GetVoteDataRsp)obj;
        // Compares code, payload and time in that order, stopping at the first field that differs.
        return JceUtil.a(iCode, getvotedatarsp.iCode) && JceUtil.a(vbdata, getvotedatarsp.vbdata) && JceUtil.a(lshowtime, getvotedatarsp.lshowtime);
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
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
        jceoutputstream.a(iCode, 0);
        // A null vbdata leaves field 1 out, and lshowtime is still written as field 2.
        if(vbdata != null)
            jceoutputstream.a(vbdata, 1);
        jceoutputstream.a(lshowtime, 2);
    }

    /**
     * Declared between the methods but static like the other classes' shared read objects; it
     * stays null until the first readFrom.
     */
    static VoteBroadData cache_vbdata;

    public void readFrom(JceInputStream jceinputstream)
    {
        setICode(jceinputstream.a(iCode, 0, false));
        if(cache_vbdata == null)
            cache_vbdata = new VoteBroadData();
        // The cast stores whatever the stream call returns for field 1, after the shared object
        // was made on first use.
        setVbdata((VoteBroadData)jceinputstream.b(cache_vbdata, 1, false));
        // Read last, matching its position in writeTo.
        setLshowtime(jceinputstream.a(lshowtime, 2, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(iCode, "iCode");
        jcedisplayer.a(vbdata, "vbdata");
        jcedisplayer.a(lshowtime, "lshowtime");
    }

    public String className()
    {
        return "Nimo.getVoteDataRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.getVoteDataRsp";
    }

    public int iCode;
    public VoteBroadData vbdata;
    public long lshowtime;
}
