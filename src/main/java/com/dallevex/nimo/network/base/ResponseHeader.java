/*
 * Carries a response's uri, version, context, returnCode, message and description as a JceStruct.
 * writeTo sends them under numbers 0 to 5, and readFrom reads the same numbers in the same order
 * straight into the fields. display prints each field by name. equals compares all six fields,
 * while hashCode returns a constant.
 */
package com.dallevex.nimo.network.base;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 返回信息
 */


public final class ResponseHeader extends JceStruct implements Cloneable {
    public int uri = 0;
    // 请求接口版本信息
    public String version = "";
    public String context = "";
    // 返回码
    public int returnCode = 0;
    // 返回码信息
    public String message = "";
    public String description = "";

    public ResponseHeader() {
    }

    public ResponseHeader(int uri, String version, String context, int returnCode, String message, String description) {
        this.uri = uri;
        this.version = version;
        this.context = context;
        this.returnCode = returnCode;
        this.message = message;
        this.description = description;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ResponseHeader other = (ResponseHeader) obj;

        return (JceUtil.a(this.uri, other.uri) && JceUtil.a(this.version, other.version)
                && JceUtil.a(this.context, other.context) && JceUtil.a(this.returnCode, other.returnCode)
                && JceUtil.a(this.message, other.message) && JceUtil.a(this.description, other.description));
    }

    @Override
    public int hashCode() {
        // Each call prints the stack trace of a thrown-and-caught exception and returns 0, the
        // same hash for every instance.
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
        // The first four fields go out unconditionally, while message and description are left out
        // when null, so only numbers 4 and 5 can be missing from the output.
        _os.a(this.uri, 0);
        _os.c(this.version, 1);
        _os.c(this.context, 2);
        _os.a(this.returnCode, 3);
        if (this.message != null) {
            _os.c(this.message, 4);
        }
        if (this.description != null) {
            _os.c(this.description, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {

        // The read mirrors the write: numbers 0 to 3 pass true, with the current int value where
        // the field is an int, and numbers 4 and 5, which writeTo may omit, pass false.
        this.uri = _is.a(this.uri, 0, true);
        this.version = _is.a(1, true);
        this.context = _is.a(2, true);
        this.returnCode = _is.a(this.returnCode, 3, true);
        this.message = _is.a(4, false);
        this.description = _is.a(5, false);

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.uri, "uri");
        _ds.a(this.version, "version");
        _ds.a(this.context, "context");
        _ds.a(this.returnCode, "returnCode");
        _ds.a(this.message, "message");
        _ds.a(this.description, "description");
    }
}
