/*
 * Carries the reply to an incremental-update lookup: an ExtCommonResponse and an EndpointSource.
 * writeTo passes them with the numbers 0 and 1 and skips either one when it is null. readFrom
 * reads them back with the same numbers through static cache objects that are built once and
 * shared by all instances. The Parcel methods wrap writeTo and readFrom around one byte array.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonResponse;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * The diff source asked for by GetIncrementalUpdateSourceReq.
 */
public class GetIncrementalUpdateSourceResp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Both caches are built lazily by the first readFrom and then reused; being static, they are
     * shared by every instance.
     */
    static ExtCommonResponse cache_response;
    static EndpointSource cache_incrementalUpdateSource;

    /**
     * Both fields start null, so writeTo on a default reply passes nothing to the stream.
     */
    public ExtCommonResponse response = null;
    public EndpointSource incrementalUpdateSource = null;

    public GetIncrementalUpdateSourceResp() {
        setResponse(this.response);
        setIncrementalUpdateSource(this.incrementalUpdateSource);
    }

    /**
     * Stores both arguments as given; either may be null.
     */
    public GetIncrementalUpdateSourceResp(ExtCommonResponse response, EndpointSource incrementalUpdateSource) {
        setResponse(response);
        setIncrementalUpdateSource(incrementalUpdateSource);
    }

    public ExtCommonResponse getResponse() {
        return this.response;
    }

    public void setResponse(ExtCommonResponse response) {
        this.response = response;
    }

    public EndpointSource getIncrementalUpdateSource() {
        return this.incrementalUpdateSource;
    }

    public void setIncrementalUpdateSource(EndpointSource incrementalUpdateSource) {
        this.incrementalUpdateSource = incrementalUpdateSource;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetIncrementalUpdateSourceResp that = (GetIncrementalUpdateSourceResp) o;
        // Both fields must match; the getClass() check above rules out subclass instances.
        return JceUtil.a(this.response, that.response)
                && JceUtil.a(this.incrementalUpdateSource, that.incrementalUpdateSource);
    }

    @Override
    public int hashCode() {
        // With per-field values a and b, Arrays.hashCode gives 31 * (31 + a) + b, that is 961 +
        // 31a + b.
        return Arrays.hashCode(new int[]{JceUtil.a(this.response), JceUtil.a(this.incrementalUpdateSource)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A failed super.clone() yields null rather than an exception.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null fields are skipped, so only the non-null parts of the reply go out under their
        // numbers.
        if (this.response != null) {
            _os.a(this.response, 0);
        }
        if (this.incrementalUpdateSource != null) {
            _os.a(this.incrementalUpdateSource, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Allocated once, on the first read; later calls reuse the same object.
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        setResponse((ExtCommonResponse) _is.b(cache_response, 0, false));
        if (cache_incrementalUpdateSource == null) {
            cache_incrementalUpdateSource = new EndpointSource();
        }
        // The number 1 must match writeTo's number for incrementalUpdateSource.
        setIncrementalUpdateSource((EndpointSource) _is.b(cache_incrementalUpdateSource, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.response, "response");
        _ds.a(this.incrementalUpdateSource, "incrementalUpdateSource");
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.GetIncrementalUpdateSourceResp";
    }

    public String className() {
        return "MidExtQuery.GetIncrementalUpdateSourceResp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        // The parcel receives one byte array holding whatever writeTo produced.
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<GetIncrementalUpdateSourceResp> CREATOR = new Parcelable.Creator<GetIncrementalUpdateSourceResp>() {
        @Override
        public GetIncrementalUpdateSourceResp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            GetIncrementalUpdateSourceResp value = new GetIncrementalUpdateSourceResp();
            // readFrom fills a fresh instance whose fields start null.
            value.readFrom(_is);
            return value;
        }

        @Override
        public GetIncrementalUpdateSourceResp[] newArray(int size) {
            return new GetIncrementalUpdateSourceResp[size];
        }
    };
}
