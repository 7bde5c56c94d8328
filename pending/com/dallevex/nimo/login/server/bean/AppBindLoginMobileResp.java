package com.dallevex.nimo.login.server.bean;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import com.dallevex.nimo.network.base.ResponseHeader;

/**
 * Response with a header (number 0) and a mobile mask (number 1).
 */
public final class AppBindLoginMobileResp extends JceStruct implements Cloneable{
    public ResponseHeader header = null;
    public String mobileMask = "";
    /**
     * Default instance has a null header and an empty mask.
     */
    public AppBindLoginMobileResp(){
        setHeader(header);
        setMobileMask(mobileMask);
    }
    public AppBindLoginMobileResp(ResponseHeader header, String mobileMask){
        setHeader(header);
        setMobileMask(mobileMask);
    }
    public ResponseHeader getHeader(){
        return this.header;
    }
    public void setHeader(ResponseHeader header){
        this.header = header;
    }
    public String getMobileMask(){
        return this.mobileMask;
    }
    public void setMobileMask(String mobileMask){
        this.mobileMask = mobileMask;
    }
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        AppBindLoginMobileResp other = (AppBindLoginMobileResp)o;
        return (JceUtil.a(header,other.header))&&(JceUtil.a(mobileMask,other.mobileMask));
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
     * header is always passed. mobileMask is skipped when null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(header, 0);
        if (null != mobileMask) {
            _os.c(mobileMask, 1);
        }
    }
    /**
     * Static, created on the first readFrom and shared by all instances.
     */
    static ResponseHeader cache_header = null;
    /**
     * header is read with true. mobileMask is read with false, matching its conditional write.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_header) {
            cache_header = new ResponseHeader();
        }
        this.setHeader((ResponseHeader) _is.b(cache_header, 0, true));
        this.setMobileMask(_is.a(1, false));
    }
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new  JceDisplayer(_os, _level);
        _ds.a(header, "header");
        _ds.a(mobileMask, "mobileMask");
    }
    public String className() {
        return "wup.AppBindLoginMobileResp";
    }
    public String fullClassName() {
        return "com.duowan.wup.AppBindLoginMobileResp";
    }
}
