/*
 * Holds one reply made of a common response block and six strings, and moves it over two channels.
 * writeTo and readFrom pair each field with a fixed number from 0 to 6. The Parcelable methods
 * reuse those two: writeTo's output is packed into a single byte array, and that array is fed back
 * through readFrom on a fresh instance. The static cache_response is shared by every instance and
 * is built on the first readFrom. equals, hashCode and display walk the same seven fields in the
 * same order.
 */
package com.duowan.MidExtCapability;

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
 * Signed form fields of a picture upload: where to post, the key prefix and the signature.
 */
public class GetPicUploadPolicyResp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static, so one object serves every instance; readFrom creates it on first use and then
     * passes that same object with number 0 on every later read.
     */
    static ExtCommonResponse cache_response;

    /**
     * Unlike the strings it starts as null, so writeTo writes nothing for number 0 until a
     * response is set.
     */
    public ExtCommonResponse response = null;
    public String uploadHost = "";
    public String uploadDir = "";
    public String accessId = "";
    public String policy = "";
    public String signature = "";
    public String callback = "";

    /**
     * Runs each field's own initializer through its setter, so a new instance starts with response
     * null and all six strings empty.
     */
    public GetPicUploadPolicyResp() {
        setResponse(this.response);
        setUploadHost(this.uploadHost);
        setUploadDir(this.uploadDir);
        setAccessId(this.accessId);
        setPolicy(this.policy);
        setSignature(this.signature);
        setCallback(this.callback);
    }

    /**
     * Accepts nulls as given; writeTo then skips each null field instead of failing.
     */
    public GetPicUploadPolicyResp(ExtCommonResponse response, String uploadHost, String uploadDir, String accessId, String policy, String signature, String callback) {
        setResponse(response);
        setUploadHost(uploadHost);
        setUploadDir(uploadDir);
        setAccessId(accessId);
        setPolicy(policy);
        setSignature(signature);
        setCallback(callback);
    }

    public ExtCommonResponse getResponse() {
        return this.response;
    }

    public void setResponse(ExtCommonResponse response) {
        this.response = response;
    }

    public String getUploadHost() {
        return this.uploadHost;
    }

    public void setUploadHost(String uploadHost) {
        this.uploadHost = uploadHost;
    }

    public String getUploadDir() {
        return this.uploadDir;
    }

    public void setUploadDir(String uploadDir) {
        this.uploadDir = uploadDir;
    }

    public String getAccessId() {
        return this.accessId;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public String getPolicy() {
        return this.policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getSignature() {
        return this.signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getCallback() {
        return this.callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    /**
     * Only an object of exactly this class can be equal, since getClass is compared rather than
     * instanceof. All seven fields are then compared pair by pair through JceUtil. hashCode covers
     * the same fields, so a new field must be added to both.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetPicUploadPolicyResp that = (GetPicUploadPolicyResp) o;
        return JceUtil.a(this.response, that.response)
                && JceUtil.a(this.uploadHost, that.uploadHost)
                && JceUtil.a(this.uploadDir, that.uploadDir)
                && JceUtil.a(this.accessId, that.accessId)
                && JceUtil.a(this.policy, that.policy)
                && JceUtil.a(this.signature, that.signature)
                && JceUtil.a(this.callback, that.callback);
    }

    @Override
    public int hashCode() {
        // Puts one int per field into Arrays.hashCode in declaration order, so reordering the
        // array changes every hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.response), JceUtil.a(this.uploadHost), JceUtil.a(this.uploadDir), JceUtil.a(this.accessId), JceUtil.a(this.policy), JceUtil.a(this.signature), JceUtil.a(this.callback)});
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is dropped and null is
     * returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Numbers 0 to 6 identify the fields and must match those in readFrom; a null field writes
     * nothing for its number.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.response != null) {
            _os.a(this.response, 0);
        }
        if (this.uploadHost != null) {
            _os.c(this.uploadHost, 1);
        }
        if (this.uploadDir != null) {
            _os.c(this.uploadDir, 2);
        }
        if (this.accessId != null) {
            _os.c(this.accessId, 3);
        }
        if (this.policy != null) {
            _os.c(this.policy, 4);
        }
        if (this.signature != null) {
            _os.c(this.signature, 5);
        }
        if (this.callback != null) {
            _os.c(this.callback, 6);
        }
    }

    /**
     * Reads the same numbers writeTo writes and sets every field through its setter, so one call
     * replaces all seven values.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        setResponse((ExtCommonResponse) _is.b(cache_response, 0, false));
        setUploadHost(_is.a(1, false));
        setUploadDir(_is.a(2, false));
        setAccessId(_is.a(3, false));
        setPolicy(_is.a(4, false));
        setSignature(_is.a(5, false));
        setCallback(_is.a(6, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Labels are the field names, one entry per field in declaration order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.response, "response");
        _ds.a(this.uploadHost, "uploadHost");
        _ds.a(this.uploadDir, "uploadDir");
        _ds.a(this.accessId, "accessId");
        _ds.a(this.policy, "policy");
        _ds.a(this.signature, "signature");
        _ds.a(this.callback, "callback");
    }

    /**
     * Both names are literal strings, so they do not follow a rename or move of the class.
     */
    public String fullClassName() {
        return "com.duowan.MidExtCapability.GetPicUploadPolicyResp";
    }

    public String className() {
        return "MidExtCapability.GetPicUploadPolicyResp";
    }

    /**
     * Only a byte array goes into the parcel and no file descriptor, hence 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The whole struct travels as one byte array built by writeTo. createFromParcel reads
        // exactly that one array back, so anything else written here needs a matching read there.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<GetPicUploadPolicyResp> CREATOR = new Parcelable.Creator<GetPicUploadPolicyResp>() {
        @Override
        public GetPicUploadPolicyResp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            // A default instance is filled by readFrom from the array that writeToParcel wrote.
            GetPicUploadPolicyResp value = new GetPicUploadPolicyResp();
            value.readFrom(_is);
            return value;
        }

        @Override
        public GetPicUploadPolicyResp[] newArray(int size) {
            return new GetPicUploadPolicyResp[size];
        }
    };
}
