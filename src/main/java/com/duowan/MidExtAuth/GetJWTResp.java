/*
 * Carries the result of a token request: a common response block, the jwt string and the expire
 * count. writeTo emits these with the numbers 0, 1 and 2, and readFrom reads back the same numbers
 * in the same order. The parcel methods wrap both around one byte array. cache_response is a
 * static ExtCommonResponse that is made on the first readFrom and reused for every later read by
 * any instance.
 */
package com.duowan.MidExtAuth;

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
 * The token and how many seconds it lives.
 */
public class GetJWTResp extends JceStruct implements Parcelable, Cloneable {
    static ExtCommonResponse cache_response;

    public ExtCommonResponse response = null;
    public String jwt = "";
    /**
     * Only stored and copied here, with no unit conversion and no check for zero or negative
     * values.
     */
    public long expire = 0;

    /**
     * Leaves response null, jwt empty and expire 0, each passed through its setter.
     */
    public GetJWTResp() {
        setResponse(this.response);
        setJwt(this.jwt);
        setExpire(this.expire);
    }

    public GetJWTResp(ExtCommonResponse response, String jwt, long expire) {
        setResponse(response);
        setJwt(jwt);
        setExpire(expire);
    }

    public ExtCommonResponse getResponse() {
        return this.response;
    }

    public void setResponse(ExtCommonResponse response) {
        this.response = response;
    }

    public String getJwt() {
        return this.jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public long getExpire() {
        return this.expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetJWTResp that = (GetJWTResp) o;
        // All three fields must match, with JceUtil.a applied pairwise, including to the long
        // expire.
        return JceUtil.a(this.response, that.response)
                && JceUtil.a(this.jwt, that.jwt)
                && JceUtil.a(this.expire, that.expire);
    }

    @Override
    public int hashCode() {
        // For per-field values r, j and e, Arrays.hashCode gives ((31 + r) * 31 + j) * 31 + e; if
        // all three were 0, that would be 29791.
        return Arrays.hashCode(new int[]{JceUtil.a(this.response), JceUtil.a(this.jwt), JceUtil.a(this.expire)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // response and jwt are skipped when null, but expire is written unconditionally.
        if (this.response != null) {
            _os.a(this.response, 0);
        }
        if (this.jwt != null) {
            _os.c(this.jwt, 1);
        }
        _os.a(this.expire, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        // cache_response is only passed into the read; the field receives the returned object cast
        // to ExtCommonResponse.
        setResponse((ExtCommonResponse) _is.b(cache_response, 0, false));
        setJwt(_is.a(1, false));
        // The current expire value is the first argument, and after the default constructor it is
        // 0.
        setExpire(_is.a(this.expire, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.response, "response");
        _ds.a(this.jwt, "jwt");
        _ds.a(this.expire, "expire");
    }

    public String fullClassName() {
        return "com.duowan.MidExtAuth.GetJWTResp";
    }

    public String className() {
        return "MidExtAuth.GetJWTResp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo, so the parcel bytes and the JCE bytes for the same object come
        // from one code path.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<GetJWTResp> CREATOR = new Parcelable.Creator<GetJWTResp>() {
        @Override
        public GetJWTResp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            GetJWTResp value = new GetJWTResp();
            value.readFrom(_is);
            return value;
        }

        @Override
        public GetJWTResp[] newArray(int size) {
            return new GetJWTResp[size];
        }
    };
}
