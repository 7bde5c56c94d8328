/*
 * Carries a common response block plus a map from extUuid to an Integer state, and converts it
 * between JCE streams and Android parcels. writeTo uses the numbers 0 and 1 for the two fields and
 * skips either one when it is null; readFrom reads the same numbers. Two statics are made on the
 * first readFrom and shared by every instance afterwards: a sample ExtCommonResponse and a
 * one-entry sample map.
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
import java.util.HashMap;
import java.util.Map;

/**
 * The user's authorization state per mini app.
 */
public class GetUserExtAuthorizeResp extends JceStruct implements Parcelable, Cloneable {
    static ExtCommonResponse cache_response;
    /**
     * Shared sample map for the read of number 1; it holds a single entry whose key is an empty
     * string and whose value is 0.
     */
    static Map<String, Integer> cache_userExtAuthorizeMap;

    public ExtCommonResponse response = null;
    /**
     * Stored by reference through the setter and the constructor, and null until one of them or
     * readFrom sets it.
     */
    public Map<String, Integer> userExtAuthorizeMap = null;

    /**
     * Leaves both fields null, so writeTo on a default instance makes no call on the stream.
     */
    public GetUserExtAuthorizeResp() {
        setResponse(this.response);
        setUserExtAuthorizeMap(this.userExtAuthorizeMap);
    }

    public GetUserExtAuthorizeResp(ExtCommonResponse response, Map<String, Integer> userExtAuthorizeMap) {
        setResponse(response);
        setUserExtAuthorizeMap(userExtAuthorizeMap);
    }

    public ExtCommonResponse getResponse() {
        return this.response;
    }

    public void setResponse(ExtCommonResponse response) {
        this.response = response;
    }

    public Map<String, Integer> getUserExtAuthorizeMap() {
        return this.userExtAuthorizeMap;
    }

    public void setUserExtAuthorizeMap(Map<String, Integer> userExtAuthorizeMap) {
        this.userExtAuthorizeMap = userExtAuthorizeMap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserExtAuthorizeResp that = (GetUserExtAuthorizeResp) o;
        // The getClass check above rejects subclasses; the two fields are then compared pairwise
        // with JceUtil.a.
        return JceUtil.a(this.response, that.response)
                && JceUtil.a(this.userExtAuthorizeMap, that.userExtAuthorizeMap);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode of two ints r and m gives (31 + r) * 31 + m; for example, r = 2 and m =
        // 5 gives 1028.
        return Arrays.hashCode(new int[]{JceUtil.a(this.response), JceUtil.a(this.userExtAuthorizeMap)});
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
        if (this.response != null) {
            _os.a(this.response, 0);
        }
        if (this.userExtAuthorizeMap != null) {
            // An empty map is written like any other non-null map; only null skips number 1.
            _os.a(this.userExtAuthorizeMap, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        setResponse((ExtCommonResponse) _is.b(cache_response, 0, false));
        // The sample entry pairs a String key with an Integer value, which gives the read a
        // runtime example of both types that erased generics would not otherwise carry.
        if (cache_userExtAuthorizeMap == null) {
            cache_userExtAuthorizeMap = new HashMap<>();
            cache_userExtAuthorizeMap.put("", 0);
        }
        // The returned object is cast to Map<String, Integer> without any runtime check of its key
        // and value types.
        setUserExtAuthorizeMap((Map<String, Integer>) _is.a(cache_userExtAuthorizeMap, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.response, "response");
        _ds.a(this.userExtAuthorizeMap, "userExtAuthorizeMap");
    }

    public String fullClassName() {
        return "com.duowan.MidExtAuth.GetUserExtAuthorizeResp";
    }

    public String className() {
        return "MidExtAuth.GetUserExtAuthorizeResp";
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

    public static final Parcelable.Creator<GetUserExtAuthorizeResp> CREATOR = new Parcelable.Creator<GetUserExtAuthorizeResp>() {
        @Override
        public GetUserExtAuthorizeResp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            // readFrom sets both fields from its reads, so the null values from the default
            // constructor last only until that call.
            GetUserExtAuthorizeResp value = new GetUserExtAuthorizeResp();
            value.readFrom(_is);
            return value;
        }

        @Override
        public GetUserExtAuthorizeResp[] newArray(int size) {
            return new GetUserExtAuthorizeResp[size];
        }
    };
}
