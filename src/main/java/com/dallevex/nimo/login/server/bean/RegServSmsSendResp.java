/*
 * Holds a response header and a session data string, and moves them to and from a Jce stream under
 * tags 0 and 1. writeTo always passes the header and skips sessiondData when it is null. readFrom
 * passes true for tag 0 and false for tag 1 to match. The header is read through a static
 * ResponseHeader template created on first use. equals compares both fields, and hashCode returns
 * 0 for every instance.
 */
package com.dallevex.nimo.login.server.bean;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import com.dallevex.nimo.network.base.ResponseHeader;

// <Struct>
public final class RegServSmsSendResp extends JceStruct implements Cloneable {

    public RegServSmsSendResp() {
        header = null;
        sessiondData = "";
    }

    public RegServSmsSendResp(ResponseHeader header, String sessiondData) {
        this.header = header;
        this.sessiondData = sessiondData;
    }

    @Override
    public boolean equals(Object o) {
        if ( this == o) 
        {
			 return true;
        }
        if ( o == null ) 
        {
			 return false;
        }
        if ( getClass() != o.getClass() ) 
        {
			 return false;
        }
        RegServSmsSendResp t = (RegServSmsSendResp) o;

        return (JceUtil.a(header, t.header) && JceUtil.a(sessiondData, t.sessiondData));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // A stack trace is printed on each call before 0 is returned, so every instance lands in
        // the same hash bucket.
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        // The result is null when super.clone throws CloneNotSupportedException, since the catch
        // block is empty.
        return o;
    }

    public ResponseHeader header = null;

    public String sessiondData = "";

    @Override
    public void writeTo(JceOutputStream os) {
        os.a(header, 0);
        if (sessiondData != null) {
            os.c(sessiondData, 1);
        }
    }

    /**
     * Shared by all instances, this template is created once by readFrom and reused for every
     * later read of tag 0.
     */
    static ResponseHeader cache_header;

    @Override
    public void readFrom(JceInputStream is) {
        if (cache_header == null) {
            cache_header = new ResponseHeader();
        }
        this.header = (ResponseHeader) is.b(cache_header, 0, true);

        this.sessiondData = is.a(1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(header, "header");
        _ds.a(sessiondData, "sessiondData");
    }
}
