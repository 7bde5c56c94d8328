/*
 * Holds an HTTP request description made of a method, host, port, path and three string maps for
 * header, param and cookies. writeTo and readFrom use field numbers 0 to 6 for the same fields in
 * declaration order, and the Parcelable methods carry writeTo's bytes as one array. readFrom gives
 * each map field its own static sample map, created on first use and shared by all instances. Null
 * fields other than port are left out of the output.
 */
package com.duowan.MidExtProxyRoute;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * An HTTP request that a mini app's backend service is to receive, by host, port and path.
 */
public class EbsRequest extends JceStruct implements Parcelable, Cloneable {
    /**
     * Each of the three caches is created once, on the first readFrom of any instance, with one
     * entry whose key and value are Strings; it is then reused on every read.
     */
    static Map<String, String> cache_header;
    static Map<String, String> cache_param;
    static Map<String, String> cache_cookies;

    public String httpMethod = "";
    public String host = "";
    /**
     * Written on every writeTo call, even when 0.
     */
    public int port = 0;
    public String path = "";
    /**
     * All three maps start null; writeTo then skips their numbers 4, 5 and 6.
     */
    public Map<String, String> header = null;
    public Map<String, String> param = null;
    public Map<String, String> cookies = null;

    /**
     * Each setter is called with the field's own initial value, so the strings stay empty, port
     * stays 0 and the maps stay null.
     */
    public EbsRequest() {
        setHttpMethod(this.httpMethod);
        setHost(this.host);
        setPort(this.port);
        setPath(this.path);
        setHeader(this.header);
        setParam(this.param);
        setCookies(this.cookies);
    }

    /**
     * The setters only assign, so the maps passed in are kept by reference; later changes the
     * caller makes to them show up in this object and in its next writeTo.
     */
    public EbsRequest(String httpMethod, String host, int port, String path, Map<String, String> header, Map<String, String> param, Map<String, String> cookies) {
        setHttpMethod(httpMethod);
        setHost(host);
        setPort(port);
        setPath(path);
        setHeader(header);
        setParam(param);
        setCookies(cookies);
    }

    public String getHttpMethod() {
        return this.httpMethod;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public String getHost() {
        return this.host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return this.port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Map<String, String> getHeader() {
        return this.header;
    }

    public void setHeader(Map<String, String> header) {
        this.header = header;
    }

    public Map<String, String> getParam() {
        return this.param;
    }

    public void setParam(Map<String, String> param) {
        this.param = param;
    }

    public Map<String, String> getCookies() {
        return this.cookies;
    }

    public void setCookies(Map<String, String> cookies) {
        this.cookies = cookies;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass check means a subclass instance never equals an EbsRequest; the maps are
        // compared along with the scalar fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EbsRequest that = (EbsRequest) o;
        return JceUtil.a(this.httpMethod, that.httpMethod)
                && JceUtil.a(this.host, that.host)
                && JceUtil.a(this.port, that.port)
                && JceUtil.a(this.path, that.path)
                && JceUtil.a(this.header, that.header)
                && JceUtil.a(this.param, that.param)
                && JceUtil.a(this.cookies, that.cookies);
    }

    @Override
    public int hashCode() {
        // The seven per-field values are combined in this order by Arrays.hashCode; the list must
        // stay in step with equals.
        return Arrays.hashCode(new int[]{JceUtil.a(this.httpMethod), JceUtil.a(this.host), JceUtil.a(this.port), JceUtil.a(this.path), JceUtil.a(this.header), JceUtil.a(this.param), JceUtil.a(this.cookies)});
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each null string or map is skipped rather than written, so a reader finds nothing under
        // that number.
        if (this.httpMethod != null) {
            _os.c(this.httpMethod, 0);
        }
        if (this.host != null) {
            _os.c(this.host, 1);
        }
        // port has no null check, so field number 2 is always present in the output.
        _os.a(this.port, 2);
        if (this.path != null) {
            _os.c(this.path, 3);
        }
        if (this.header != null) {
            _os.a(this.header, 4);
        }
        if (this.param != null) {
            _os.a(this.param, 5);
        }
        if (this.cookies != null) {
            _os.a(this.cookies, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setHttpMethod(_is.a(0, false));
        setHost(_is.a(1, false));
        // The current port is handed in with field number 2; on an instance made by CREATOR that
        // is 0.
        setPort(_is.a(this.port, 2, false));
        setPath(_is.a(3, false));
        // The sample map is filled only when it is first created, so later reads reuse the same
        // single-entry instance.
        if (cache_header == null) {
            cache_header = new HashMap<>();
            cache_header.put("", "");
        }
        // The result is cast unchecked to Map<String, String>; readFrom adds no type check of its
        // own.
        setHeader((Map<String, String>) _is.a(cache_header, 4, false));
        if (cache_param == null) {
            cache_param = new HashMap<>();
            cache_param.put("", "");
        }
        setParam((Map<String, String>) _is.a(cache_param, 5, false));
        // Same lazy, shared creation as the header and param caches, for field number 6.
        if (cache_cookies == null) {
            cache_cookies = new HashMap<>();
            cache_cookies.put("", "");
        }
        setCookies((Map<String, String>) _is.a(cache_cookies, 6, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Passes each field with its display name, in declaration order, to a JceDisplayer over
        // the caller's builder and level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.httpMethod, "httpMethod");
        _ds.a(this.host, "host");
        _ds.a(this.port, "port");
        _ds.a(this.path, "path");
        _ds.a(this.header, "header");
        _ds.a(this.param, "param");
        _ds.a(this.cookies, "cookies");
    }

    /**
     * Hard-coded, so it does not follow a rename; className drops the com.duowan. prefix.
     */
    public String fullClassName() {
        return "com.duowan.MidExtProxyRoute.EbsRequest";
    }

    public String className() {
        return "MidExtProxyRoute.EbsRequest";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes the whole struct through writeTo and writes it as one byte array; flags is
        // not used.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<EbsRequest> CREATOR = new Parcelable.Creator<EbsRequest>() {
        @Override
        public EbsRequest createFromParcel(Parcel parcel) {
            // createByteArray reads back the single array from writeToParcel, and readFrom fills a
            // default instance, maps included.
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            EbsRequest value = new EbsRequest();
            value.readFrom(_is);
            return value;
        }

        @Override
        public EbsRequest[] newArray(int size) {
            return new EbsRequest[size];
        }
    };
}
