/*
 * Carries the server's answer to an SMS code check as a Jce struct: a response header at tag 0 and
 * a session string at tag 1. writeTo and readFrom must keep the same tag numbers, since the tags,
 * not the field order, are what the other side decodes by.
 */
package com.dallevex.nimo.login.server.bean;

import com.dallevex.nimo.network.base.ResponseHeader;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Answer of an SMS code check.
 */
public final class RegServVerifySmsResp extends JceStruct implements Cloneable {

    public ResponseHeader header = null;
    public String sessiondData = "";

    static ResponseHeader cache_header;

    @Override
    public void writeTo(JceOutputStream os) {
        if (header != null) {
            os.write(header, 0);
        }
        if (sessiondData != null) {
            os.write(sessiondData, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // The static header is made once and then only handed to the stream as the template for
        // decoding tag 0.
        if (cache_header == null) {
            cache_header = new ResponseHeader();
        }
        header = (ResponseHeader) is.read(cache_header, 0, false);
        sessiondData = is.readString(1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.a(header, "header");
        ds.a(sessiondData, "sessiondData");
    }

    public String className() {
        return "wup.RegServVerifySmsResp";
    }
}
