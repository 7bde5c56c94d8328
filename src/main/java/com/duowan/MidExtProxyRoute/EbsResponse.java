/*
 * Holds a backend reply as a status code string, a string-to-string header map and a body string,
 * and converts it to and from the tag-numbered JCE stream and Android Parcels. writeToParcel runs
 * writeTo into a fresh JceOutputStream and stores the resulting bytes in the parcel. CREATOR loads
 * those bytes into a JceInputStream and fills a default instance through readFrom. For that reason
 * writeTo and readFrom must keep the same tag for each field: 0 for the status code, 1 for the
 * header and 2 for the entity.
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
 * The answer of a mini app's backend service: status code, headers and body.
 */
public class EbsResponse extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static, so it is created on the first readFrom of any instance and the same map object is
     * passed to the stream on every later read.
     */
    static Map<String, String> cache_header;

    public String statusCode = "";
    public Map<String, String> header = null;
    public String entity = "";

    /**
     * Runs each field's initial value through its setter, so statusCode and entity keep their
     * initializers and header stays null.
     */
    public EbsResponse() {
        setStatusCode(this.statusCode);
        setHeader(this.header);
        setEntity(this.entity);
    }

    /**
     * No argument is checked: nulls are stored as given and are later left out by writeTo.
     */
    public EbsResponse(String statusCode, Map<String, String> header, String entity) {
        setStatusCode(statusCode);
        setHeader(header);
        setEntity(entity);
    }

    public String getStatusCode() {
        return this.statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public Map<String, String> getHeader() {
        return this.header;
    }

    public void setHeader(Map<String, String> header) {
        this.header = header;
    }

    public String getEntity() {
        return this.entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass instead of using instanceof means an instance of a subclass never
        // equals an EbsResponse.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EbsResponse that = (EbsResponse) o;
        return JceUtil.a(this.statusCode, that.statusCode)
                && JceUtil.a(this.header, that.header)
                && JceUtil.a(this.entity, that.entity);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the per-field values h0, h1 and h2 as ((31 + h0) * 31 + h1) * 31 +
        // h2, so the order of the array entries matters.
        return Arrays.hashCode(new int[]{JceUtil.a(this.statusCode), JceUtil.a(this.header), JceUtil.a(this.entity)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, the exception is swallowed and the
            // method returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each field is passed only when it is non-null, so for a null header nothing at all is
        // passed under tag 1.
        if (this.statusCode != null) {
            _os.c(this.statusCode, 0);
        }
        if (this.header != null) {
            _os.a(this.header, 1);
        }
        if (this.entity != null) {
            _os.c(this.entity, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setStatusCode(_is.a(0, false));
        if (cache_header == null) {
            cache_header = new HashMap<>();
            // The map gets a single entry before it is first passed to the stream.
            cache_header.put("", "");
        }
        setHeader((Map<String, String>) _is.a(cache_header, 1, false));
        setEntity(_is.a(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.statusCode, "statusCode");
        _ds.a(this.header, "header");
        _ds.a(this.entity, "entity");
    }

    public String fullClassName() {
        return "com.duowan.MidExtProxyRoute.EbsResponse";
    }

    public String className() {
        return "MidExtProxyRoute.EbsResponse";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The whole struct travels as one byte array, so createFromParcel must read it back with
        // createByteArray; the flags argument is not used.
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<EbsResponse> CREATOR = new Parcelable.Creator<EbsResponse>() {
        @Override
        public EbsResponse createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            EbsResponse value = new EbsResponse();
            // readFrom calls all three setters, which replaces the defaults set by the no-argument
            // constructor.
            value.readFrom(_is);
            return value;
        }

        @Override
        public EbsResponse[] newArray(int size) {
            return new EbsResponse[size];
        }
    };
}
