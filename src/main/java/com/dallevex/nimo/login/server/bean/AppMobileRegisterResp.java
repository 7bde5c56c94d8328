/*
 * Carries the answer to a phone sign-up: a response header under tag 0 and an AppLoginData under
 * tag 1. writeTo leaves out either field when it is null, and readFrom decodes both as optional.
 */
package com.dallevex.nimo.login.server.bean;

import com.dallevex.nimo.network.base.ResponseHeader;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * The new account's login session.
 */
public final class AppMobileRegisterResp extends JceStruct implements Cloneable {

    public ResponseHeader header = null;
    public AppLoginData loginData = null;

    static ResponseHeader cache_header;
    /**
     * The shared prototype of the nested login data, built on the first readFrom. It serves as a
     * type template for tag 1, and the decoded value is assigned to loginData.
     */
    static AppLoginData cache_loginData;

    @Override
    public void writeTo(JceOutputStream os) {
        if (header != null) {
            os.write(header, 0);
        }
        if (loginData != null) {
            os.write(loginData, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        if (cache_header == null) {
            cache_header = new ResponseHeader();
        }
        header = (ResponseHeader) is.read(cache_header, 0, false);
        if (cache_loginData == null) {
            cache_loginData = new AppLoginData();
        }
        loginData = (AppLoginData) is.read(cache_loginData, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.a(header, "header");
        ds.a(loginData, "loginData");
    }

    public String className() {
        return "wup.AppMobileRegisterResp";
    }
}
