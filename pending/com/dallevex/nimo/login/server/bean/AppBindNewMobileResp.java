package com.dallevex.nimo.login.server.bean;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import com.dallevex.nimo.network.base.ResponseHeader;

/**
 * Response with header (0), optType (1) and sessionData (2).
 */
public final class AppBindNewMobileResp extends JceStruct implements Cloneable{
    public ResponseHeader header = null;
    public int optType = 0;
    public String sessionData = "";
    public AppBindNewMobileResp(){
        setHeader(header);
        setOptType(optType);
        setSessionData(sessionData);
    }
    public AppBindNewMobileResp(ResponseHeader header, int optType, String sessionData){
        setHeader(header);
        setOptType(optType);
        setSessionData(sessionData);
    }
    public ResponseHeader getHeader(){
        return this.header;
    }
    public void setHeader(ResponseHeader header){
        this.header = header;
    }
    public int getOptType(){
        return this.optType;
    }
    public void setOptType(int optType){
        this.optType = optType;
    }
    public String getSessionData(){
        return this.sessionData;
    }
    public void setSessionData(String sessionData){
        this.sessionData = sessionData;
    }
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        // Compares header, optType and sessionData. hashCode stays 0 for all instances regardless.
        AppBindNewMobileResp other = (AppBindNewMobileResp)o;
        return (JceUtil.a(header,other.header))&&(JceUtil.a(optType,other.optType))&&(JceUtil.a(sessionData,other.sessionData));
    }
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
    /**
     * optType is always passed. sessionData is skipped when null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(header, 0);
        _os.a(optType, 1);
        if (null != sessionData) {
            _os.c(sessionData, 2);
        }
    }
    static ResponseHeader cache_header = null;
    /**
     * Only header is read with true. optType and sessionData are read with false.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_header) {
            cache_header = new ResponseHeader();
        }
        this.setHeader((ResponseHeader) _is.b(cache_header, 0, true));
        // optType's current value, 0 on a fresh instance, is passed with false.
        this.setOptType(_is.a(optType, 1, false));
        this.setSessionData(_is.a(2, false));
    }
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new  JceDisplayer(_os, _level);
        _ds.a(header, "header");
        _ds.a(optType, "optType");
        _ds.a(sessionData, "sessionData");
    }
    public String className() {
        return "wup.AppBindNewMobileResp";
    }
    public String fullClassName() {
        return "com.duowan.wup.AppBindNewMobileResp";
    }
}
