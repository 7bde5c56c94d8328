/*
 * Wraps a single ExtCommonResponse and moves it between JCE streams and Android parcels. writeTo
 * sends it under number 0 only when it is non-null and makes no call on the stream otherwise.
 * readFrom reads number 0 using a static sample that is built on first use and shared by every
 * instance. writeToParcel and CREATOR wrap writeTo and readFrom around one byte array.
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
 * Answer to UserExtAuthorizeReq.
 */
public class UserExtAuthorizeResp extends JceStruct implements Parcelable, Cloneable {
    static ExtCommonResponse cache_response;

    /**
     * Null until it is set by the constructor, the setter or readFrom.
     */
    public ExtCommonResponse response = null;

    public UserExtAuthorizeResp() {
        setResponse(this.response);
    }

    public UserExtAuthorizeResp(ExtCommonResponse response) {
        setResponse(response);
    }

    public ExtCommonResponse getResponse() {
        return this.response;
    }

    public void setResponse(ExtCommonResponse response) {
        this.response = response;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserExtAuthorizeResp that = (UserExtAuthorizeResp) o;
        // Equality rests on response alone.
        return JceUtil.a(this.response, that.response);
    }

    @Override
    public int hashCode() {
        // With one field value r, this is 31 + r.
        return Arrays.hashCode(new int[]{JceUtil.a(this.response)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns null instead of throwing if super.clone fails with
            // CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.response != null) {
            _os.a(this.response, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        // Replaces response with the returned object, while cache_response itself stays the same
        // static instance.
        setResponse((ExtCommonResponse) _is.b(cache_response, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.response, "response");
    }

    public String fullClassName() {
        return "com.duowan.MidExtAuth.UserExtAuthorizeResp";
    }

    public String className() {
        return "MidExtAuth.UserExtAuthorizeResp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<UserExtAuthorizeResp> CREATOR = new Parcelable.Creator<UserExtAuthorizeResp>() {
        @Override
        public UserExtAuthorizeResp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            // Default-constructed, so response is null until readFrom sets it.
            UserExtAuthorizeResp value = new UserExtAuthorizeResp();
            value.readFrom(_is);
            return value;
        }

        @Override
        public UserExtAuthorizeResp[] newArray(int size) {
            return new UserExtAuthorizeResp[size];
        }
    };
}
