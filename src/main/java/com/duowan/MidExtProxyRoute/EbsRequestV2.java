/*
 * Holds an HTTP request description made of a url, method, header map and body string. writeTo and
 * readFrom use field numbers 0 to 3 for these in declaration order, so both must change together.
 * The Parcelable methods move writeTo's bytes as one array and rebuild with readFrom. The static
 * cache_header sample map is created on the first read of any instance and then shared.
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
 * An HTTP request that a mini app's backend service is to receive, by url.
 */
public class EbsRequestV2 extends JceStruct implements Parcelable, Cloneable {
    /**
     * Created once with one entry whose key and value are Strings, then reused by every readFrom
     * call on any instance.
     */
    static Map<String, String> cache_header;

    public String url = "";
    public String httpMethod = "";
    /**
     * Starts null, and writeTo then skips field number 2; the string fields start empty.
     */
    public Map<String, String> header = null;
    public String bodyString = "";

    /**
     * Each setter gets the field's own initial value, so nothing changes from the declarations.
     */
    public EbsRequestV2() {
        setUrl(this.url);
        setHttpMethod(this.httpMethod);
        setHeader(this.header);
        setBodyString(this.bodyString);
    }

    /**
     * Stores the arguments as given; the header map is kept by reference, so the caller's later
     * changes appear here.
     */
    public EbsRequestV2(String url, String httpMethod, Map<String, String> header, String bodyString) {
        setUrl(url);
        setHttpMethod(httpMethod);
        setHeader(header);
        setBodyString(bodyString);
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHttpMethod() {
        return this.httpMethod;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public Map<String, String> getHeader() {
        return this.header;
    }

    public void setHeader(Map<String, String> header) {
        this.header = header;
    }

    public String getBodyString() {
        return this.bodyString;
    }

    public void setBodyString(String bodyString) {
        this.bodyString = bodyString;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass excludes subclasses; url, method, header and body must all match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EbsRequestV2 that = (EbsRequestV2) o;
        return JceUtil.a(this.url, that.url)
                && JceUtil.a(this.httpMethod, that.httpMethod)
                && JceUtil.a(this.header, that.header)
                && JceUtil.a(this.bodyString, that.bodyString);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode combines the four per-field values in this order, which must stay in
        // step with equals.
        return Arrays.hashCode(new int[]{JceUtil.a(this.url), JceUtil.a(this.httpMethod), JceUtil.a(this.header), JceUtil.a(this.bodyString)});
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException from super.clone is swallowed and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Every field here is an object, so any of them may be missing from the output when null.
        if (this.url != null) {
            _os.c(this.url, 0);
        }
        if (this.httpMethod != null) {
            _os.c(this.httpMethod, 1);
        }
        if (this.header != null) {
            _os.a(this.header, 2);
        }
        if (this.bodyString != null) {
            _os.c(this.bodyString, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setUrl(_is.a(0, false));
        setHttpMethod(_is.a(1, false));
        // Lazy, one-time creation of the shared sample map; it is not refilled on later reads.
        if (cache_header == null) {
            cache_header = new HashMap<>();
            cache_header.put("", "");
        }
        // The cast to Map<String, String> is unchecked; field number 2 is read with the shared
        // sample.
        setHeader((Map<String, String>) _is.a(cache_header, 2, false));
        setBodyString(_is.a(3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.url, "url");
        _ds.a(this.httpMethod, "httpMethod");
        _ds.a(this.header, "header");
        _ds.a(this.bodyString, "bodyString");
    }

    public String fullClassName() {
        return "com.duowan.MidExtProxyRoute.EbsRequestV2";
    }

    public String className() {
        return "MidExtProxyRoute.EbsRequestV2";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo and writes the bytes as one array; flags is ignored.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<EbsRequestV2> CREATOR = new Parcelable.Creator<EbsRequestV2>() {
        @Override
        public EbsRequestV2 createFromParcel(Parcel parcel) {
            // Reads back the single array from writeToParcel with createByteArray, then fills a
            // default instance through readFrom.
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            EbsRequestV2 value = new EbsRequestV2();
            value.readFrom(_is);
            return value;
        }

        @Override
        public EbsRequestV2[] newArray(int size) {
            return new EbsRequestV2[size];
        }
    };
}
