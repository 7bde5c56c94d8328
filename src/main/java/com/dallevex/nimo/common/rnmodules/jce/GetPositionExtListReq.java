/*
 * A Jce struct that carries a user id and a common request in two public fields. writeTo and
 * readFrom move both fields through Jce streams, using number 0 for tId and 1 for request. The
 * Parcelable methods route through them by packing the Jce output into one byte array. Any change
 * to a field or its number must therefore be made in writeTo, readFrom and display together.
 */
package com.dallevex.nimo.common.rnmodules.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtComm.UserId;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Asks for the mini apps placed on the app's own pages (position list) of the user.
 */
public class GetPositionExtListReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Created lazily on the first readFrom and kept in a static field shared by every instance,
     * then passed to the input stream along with the field's number.
     */
    static UserId cache_tId;
    static ExtCommonRequest cache_request;

    public UserId tId = null;
    public ExtCommonRequest request = null;

    /**
     * Leaves both fields null.
     */
    public GetPositionExtListReq() {
        setTId(this.tId);
        setRequest(this.request);
    }

    public GetPositionExtListReq(UserId tId, ExtCommonRequest request) {
        setTId(tId);
        setRequest(request);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public ExtCommonRequest getRequest() {
        return this.request;
    }

    public void setRequest(ExtCommonRequest request) {
        this.request = request;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means an instance of a subclass never equals an instance of this
        // class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetPositionExtListReq that = (GetPositionExtListReq) o;
        return JceUtil.a(this.tId, that.tId)
                && JceUtil.a(this.request, that.request);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode combines the two ints as 31*(31+x)+y. With x=2 and y=3 that gives 1026,
        // so the order of the fields matters.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tId), JceUtil.a(this.request)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If the superclass clone throws CloneNotSupportedException, the exception is
            // swallowed and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field is left out of the stream entirely rather than written as an empty value.
        if (this.tId != null) {
            _os.a(this.tId, 0);
        }
        if (this.request != null) {
            _os.a(this.request, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The numbers 0 and 1 must match those in writeTo.
        setTId((UserId) _is.b(cache_tId, 0, false));
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        setRequest((ExtCommonRequest) _is.b(cache_request, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.request, "request");
    }

    public String fullClassName() {
        return "com.dallevex.nimo.common.rnmodules.jce.GetPositionExtListReq";
    }

    public String className() {
        return "Nimo.GetPositionExtListReq";
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The whole struct goes into the parcel as one byte array, which createFromParcel reads
        // back with createByteArray, so the two sides must stay in step.
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<GetPositionExtListReq> CREATOR = new Parcelable.Creator<GetPositionExtListReq>() {
        @Override
        public GetPositionExtListReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            // Starts from the no-argument constructor, so both fields are null before readFrom
            // sets them.
            GetPositionExtListReq value = new GetPositionExtListReq();
            value.readFrom(_is);
            return value;
        }

        @Override
        public GetPositionExtListReq[] newArray(int size) {
            return new GetPositionExtListReq[size];
        }
    };
}
