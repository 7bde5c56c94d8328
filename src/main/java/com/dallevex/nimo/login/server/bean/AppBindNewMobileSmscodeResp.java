/*
 * Carries the server's answer to a request for a code on a new phone: a response header under tag
 * 0 and session data under tag 1. writeTo and readFrom must use the same tag numbers, and display
 * passes the fields to a JceDisplayer in that tag order.
 */
package com.dallevex.nimo.login.server.bean;

import com.dallevex.nimo.network.base.ResponseHeader;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Answer of a new-phone code request.
 */
public final class AppBindNewMobileSmscodeResp extends JceStruct implements Cloneable {

    public ResponseHeader header = null;
    public String sessionData = "";

    /**
     * This prototype is shared by all instances and created on the first readFrom. It is passed to
     * the stream so the stream knows which struct type to decode under tag 0.
     */
    static ResponseHeader cache_header;

    @Override
    public void writeTo(JceOutputStream os) {
        if (header != null) {
            os.write(header, 0);
        }
        if (sessionData != null) {
            os.write(sessionData, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        if (cache_header == null) {
            cache_header = new ResponseHeader();
        }
        header = (ResponseHeader) is.read(cache_header, 0, false);
        sessionData = is.readString(1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.a(header, "header");
        ds.a(sessionData, "sessionData");
    }

    public String className() {
        return "wup.AppBindNewMobileSmscodeResp";
    }
}
