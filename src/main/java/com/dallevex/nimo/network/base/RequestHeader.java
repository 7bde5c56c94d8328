/*
 * Carries a request's uri, version, context and appId as a JceStruct. writeTo sends the four
 * fields under numbers 0 to 3, and readFrom reads those numbers back in the same order straight
 * into the fields. display prints each field by name. equals compares all four fields, while
 * hashCode ignores them.
 */
package com.dallevex.nimo.network.base;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 请求信息
 */


public final class RequestHeader extends JceStruct implements Cloneable {
    public int uri = 0;
    // 请求接口版本信息
    public String version = "";
    public String context = "";
    public String appId = "";

    /**
     * Keeps the field defaults: uri is 0 and the three strings are empty.
     */
    public RequestHeader() {
    }

    public RequestHeader(int uri, String version, String context, String appId) {
        this.uri = uri;
        this.version = version;
        this.context = context;
        this.appId = appId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        RequestHeader other = (RequestHeader) obj;

        return (JceUtil.a(this.uri, other.uri) && JceUtil.a(this.version, other.version)
                && JceUtil.a(this.context, other.context) && JceUtil.a(this.appId, other.appId));
    }

    @Override
    public int hashCode() {
        // Each call prints the stack trace of a caught exception and returns 0, the same hash for
        // every instance.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Unlike ProtoInfo, no field is null-checked here, so all four are always handed to the
        // stream, including a null passed to the constructor.
        _os.a(this.uri, 0);
        _os.c(this.version, 1);
        _os.c(this.context, 2);
        _os.c(this.appId, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {

        // uri passes its current value along with number 0, and every read here passes true, where
        // ProtoInfo passes false.
        this.uri = _is.a(this.uri, 0, true);
        this.version = _is.a(1, true);
        this.context = _is.a(2, true);
        this.appId = _is.a(3, true);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.uri, "uri");
        _ds.a(this.version, "version");
        _ds.a(this.context, "context");
        _ds.a(this.appId, "appId");
    }
}
