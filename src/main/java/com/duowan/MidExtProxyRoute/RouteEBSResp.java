/*
 * Pairs a common response block under tag 0 with a nested EbsResponse under tag 1, and moves the
 * pair through the JCE stream and Android Parcels. It is the answer type that
 * MidExtProxyRouteUI.routeEbsRequest returns. writeToParcel encodes through writeTo into a single
 * byte array, and CREATOR decodes that array with readFrom into a fresh instance, so the tags used
 * by the two methods must stay in step.
 */
package com.duowan.MidExtProxyRoute;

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
 * The backend service's answer to a RouteEBSReq.
 */
public class RouteEBSResp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static and created lazily on the first readFrom, so every read passes the same two objects
     * to the stream.
     */
    static ExtCommonResponse cache_response;
    static EbsResponse cache_ebsResponse;

    public ExtCommonResponse response = null;
    public EbsResponse ebsResponse = null;

    /**
     * Both fields remain null, so a default instance passes nothing at all from writeTo.
     */
    public RouteEBSResp() {
        setResponse(this.response);
        setEbsResponse(this.ebsResponse);
    }

    public RouteEBSResp(ExtCommonResponse response, EbsResponse ebsResponse) {
        setResponse(response);
        setEbsResponse(ebsResponse);
    }

    public ExtCommonResponse getResponse() {
        return this.response;
    }

    public void setResponse(ExtCommonResponse response) {
        this.response = response;
    }

    public EbsResponse getEbsResponse() {
        return this.ebsResponse;
    }

    public void setEbsResponse(EbsResponse ebsResponse) {
        this.ebsResponse = ebsResponse;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RouteEBSResp that = (RouteEBSResp) o;
        // Both fields must match for the instances to be equal; if the response blocks differ, the
        // ebsResponse fields are not compared.
        return JceUtil.a(this.response, that.response)
                && JceUtil.a(this.ebsResponse, that.ebsResponse);
    }

    @Override
    public int hashCode() {
        // For the two per-field values h0 and h1, Arrays.hashCode gives (31 + h0) * 31 + h1.
        return Arrays.hashCode(new int[]{JceUtil.a(this.response), JceUtil.a(this.ebsResponse)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns null if super.clone throws CloneNotSupportedException, because the catch
            // block is empty.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field is skipped, so nothing is passed for its tag.
        if (this.response != null) {
            _os.a(this.response, 0);
        }
        if (this.ebsResponse != null) {
            _os.a(this.ebsResponse, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each cache object is built only the first time it is needed and is then shared across
        // all RouteEBSResp instances.
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        setResponse((ExtCommonResponse) _is.b(cache_response, 0, false));
        if (cache_ebsResponse == null) {
            cache_ebsResponse = new EbsResponse();
        }
        setEbsResponse((EbsResponse) _is.b(cache_ebsResponse, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Passes the fields with their names in tag order.
        _ds.a(this.response, "response");
        _ds.a(this.ebsResponse, "ebsResponse");
    }

    public String fullClassName() {
        return "com.duowan.MidExtProxyRoute.RouteEBSResp";
    }

    /**
     * Identical to fullClassName except that the com.duowan. prefix is dropped.
     */
    public String className() {
        return "MidExtProxyRoute.RouteEBSResp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The struct is stored as one byte array, which createFromParcel reads back with
        // createByteArray.
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<RouteEBSResp> CREATOR = new Parcelable.Creator<RouteEBSResp>() {
        @Override
        public RouteEBSResp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            RouteEBSResp value = new RouteEBSResp();
            // readFrom calls both setters, replacing the null defaults of the new instance.
            value.readFrom(_is);
            return value;
        }

        @Override
        public RouteEBSResp[] newArray(int size) {
            return new RouteEBSResp[size];
        }
    };
}
