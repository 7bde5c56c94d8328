/*
 * Holds one mini-app query request and carries it across processes and over the wire. writeTo and
 * readFrom handle the same seven fields with the same numbers 0 to 6, so each field written by one
 * is read back by the other under its number. writeToParcel and CREATOR wrap that pair in an
 * Android Parcel as a single byte array. readFrom shares the static cache_tId and cache_request
 * objects across all instances.
 */
package com.duowan.MidExtCommonQuery;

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
 * A business query of a mini app: functionType names it, paramJson carries its parameters.
 */
public class CommonQueryReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Created by the first readFrom call on any instance and reused by every later call; it is
     * handed to the input stream with field number 0.
     */
    static UserId cache_tId;
    static ExtCommonRequest cache_request;

    /**
     * May be null; writeTo then leaves field 0 out, and field 1 likewise for request.
     */
    public UserId tId = null;
    public ExtCommonRequest request = null;
    public String appId = "";
    public String extUuid = "";
    /**
     * Written on every writeTo call, even when 0, because only the object and string fields have
     * null checks.
     */
    public long pid = 0;
    public String functionType = "";
    public String paramJson = "";

    /**
     * Each setter gets the field's own initial value, so a new instance keeps null for tId and
     * request, empty strings elsewhere, and 0 for pid.
     */
    public CommonQueryReq() {
        setTId(this.tId);
        setRequest(this.request);
        setAppId(this.appId);
        setExtUuid(this.extUuid);
        setPid(this.pid);
        setFunctionType(this.functionType);
        setParamJson(this.paramJson);
    }

    /**
     * Stores every argument as given, null included, because the setters only assign; changes the
     * caller later makes to the passed UserId or ExtCommonRequest show through here.
     */
    public CommonQueryReq(UserId tId, ExtCommonRequest request, String appId, String extUuid, long pid, String functionType, String paramJson) {
        setTId(tId);
        setRequest(request);
        setAppId(appId);
        setExtUuid(extUuid);
        setPid(pid);
        setFunctionType(functionType);
        setParamJson(paramJson);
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

    public String getAppId() {
        return this.appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getExtUuid() {
        return this.extUuid;
    }

    public void setExtUuid(String extUuid) {
        this.extUuid = extUuid;
    }

    public long getPid() {
        return this.pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public String getFunctionType() {
        return this.functionType;
    }

    public void setFunctionType(String functionType) {
        this.functionType = functionType;
    }

    public String getParamJson() {
        return this.paramJson;
    }

    public void setParamJson(String paramJson) {
        this.paramJson = paramJson;
    }

    @Override
    public boolean equals(Object o) {
        // The getClass check means an instance of a subclass never equals a CommonQueryReq. The
        // fields are then compared in declaration order, and the first mismatch ends the check.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CommonQueryReq that = (CommonQueryReq) o;
        return JceUtil.a(this.tId, that.tId)
                && JceUtil.a(this.request, that.request)
                && JceUtil.a(this.appId, that.appId)
                && JceUtil.a(this.extUuid, that.extUuid)
                && JceUtil.a(this.pid, that.pid)
                && JceUtil.a(this.functionType, that.functionType)
                && JceUtil.a(this.paramJson, that.paramJson);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the seven per-field values in array order, so reordering them
        // changes the hash; any field added to equals belongs here as well.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tId), JceUtil.a(this.request), JceUtil.a(this.appId), JceUtil.a(this.extUuid), JceUtil.a(this.pid), JceUtil.a(this.functionType), JceUtil.a(this.paramJson)});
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
        // Null objects and strings are skipped rather than written, so a reader sees those numbers
        // as absent.
        if (this.tId != null) {
            _os.a(this.tId, 0);
        }
        if (this.request != null) {
            _os.a(this.request, 1);
        }
        if (this.appId != null) {
            _os.c(this.appId, 2);
        }
        if (this.extUuid != null) {
            _os.c(this.extUuid, 3);
        }
        _os.a(this.pid, 4);
        if (this.functionType != null) {
            _os.c(this.functionType, 5);
        }
        if (this.paramJson != null) {
            _os.c(this.paramJson, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.b(cache_tId, 0, false));
        // Built lazily like cache_tId and shared by every instance; it goes to the stream with
        // field number 1.
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        setRequest((ExtCommonRequest) _is.b(cache_request, 1, false));
        setAppId(_is.a(2, false));
        setExtUuid(_is.a(3, false));
        // The current pid is handed in together with field number 4; on an instance made by
        // CREATOR that value is still 0.
        setPid(_is.a(this.pid, 4, false));
        setFunctionType(_is.a(5, false));
        setParamJson(_is.a(6, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Passes each field with its display name, in declaration order, to a JceDisplayer built
        // over the caller's builder and level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.request, "request");
        _ds.a(this.appId, "appId");
        _ds.a(this.extUuid, "extUuid");
        _ds.a(this.pid, "pid");
        _ds.a(this.functionType, "functionType");
        _ds.a(this.paramJson, "paramJson");
    }

    /**
     * Hard-coded, so renaming or moving the class does not change this string.
     */
    public String fullClassName() {
        return "com.duowan.MidExtCommonQuery.CommonQueryReq";
    }

    public String className() {
        // The same name as fullClassName without the com.duowan. package prefix.
        return "MidExtCommonQuery.CommonQueryReq";
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel holds no file descriptors from this object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes the whole struct through writeTo into a fresh JceOutputStream, then writes
        // the bytes as one array. flags is not used.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<CommonQueryReq> CREATOR = new Parcelable.Creator<CommonQueryReq>() {
        @Override
        public CommonQueryReq createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: createByteArray reads back the single array, and a default
            // instance is filled by readFrom. Nothing else may sit between the two in the Parcel.
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            CommonQueryReq value = new CommonQueryReq();
            value.readFrom(_is);
            return value;
        }

        @Override
        public CommonQueryReq[] newArray(int size) {
            return new CommonQueryReq[size];
        }
    };
}
