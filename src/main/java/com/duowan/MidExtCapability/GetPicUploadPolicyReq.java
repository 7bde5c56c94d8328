/*
 * Holds the inputs for one picture-upload policy request: a user id, a common request block,
 * appId, extUuid and the numeric ids pid and roomId. writeTo emits them with the numbers 0 through
 * 5 in declaration order, skipping the four object fields when null, and readFrom reads the same
 * numbers in the same order. The parcel methods wrap those two around a single byte array. Two
 * statics, cache_tId and cache_request, are built on the first readFrom and then shared by every
 * instance.
 */
package com.duowan.MidExtCapability;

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
 * Asks for a signed policy to upload a picture of a mini app.
 */
public class GetPicUploadPolicyReq extends JceStruct implements Parcelable, Cloneable {
    static UserId cache_tId;
    /**
     * Shared sample handed to the read for number 1; it is never assigned directly to the request
     * field.
     */
    static ExtCommonRequest cache_request;

    public UserId tId = null;
    public ExtCommonRequest request = null;
    public String appId = "";
    public String extUuid = "";
    public long pid = 0;
    public long roomId = 0;

    /**
     * After going through their setters, tId and request stay null, the strings empty and the ids
     * 0.
     */
    public GetPicUploadPolicyReq() {
        setTId(this.tId);
        setRequest(this.request);
        setAppId(this.appId);
        setExtUuid(this.extUuid);
        setPid(this.pid);
        setRoomId(this.roomId);
    }

    /**
     * Stores arguments as given, with no null or range checks, and writeTo later leaves out any
     * null object field.
     */
    public GetPicUploadPolicyReq(UserId tId, ExtCommonRequest request, String appId, String extUuid, long pid, long roomId) {
        setTId(tId);
        setRequest(request);
        setAppId(appId);
        setExtUuid(extUuid);
        setPid(pid);
        setRoomId(roomId);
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

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because getClass must be equal, a subclass instance never equals this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetPicUploadPolicyReq that = (GetPicUploadPolicyReq) o;
        // All six fields must match, compared in declaration order, and the && chain stops at the
        // first mismatch.
        return JceUtil.a(this.tId, that.tId)
                && JceUtil.a(this.request, that.request)
                && JceUtil.a(this.appId, that.appId)
                && JceUtil.a(this.extUuid, that.extUuid)
                && JceUtil.a(this.pid, that.pid)
                && JceUtil.a(this.roomId, that.roomId);
    }

    @Override
    public int hashCode() {
        // The six per-field ints fold as h = 31 * h + value, starting from h = 1, with int
        // overflow wrapping silently.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tId), JceUtil.a(this.request), JceUtil.a(this.appId), JceUtil.a(this.extUuid), JceUtil.a(this.pid), JceUtil.a(this.roomId)});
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
        if (this.tId != null) {
            _os.a(this.tId, 0);
        }
        // The common request block sits between tId and appId, so appId and extUuid use numbers 2
        // and 3 here, whereas GetJWTReq uses 1 and 2 for them.
        if (this.request != null) {
            _os.a(this.request, 1);
        }
        if (this.appId != null) {
            _os.c(this.appId, 2);
        }
        if (this.extUuid != null) {
            _os.c(this.extUuid, 3);
        }
        // pid and roomId are always written, even when they are 0.
        _os.a(this.pid, 4);
        _os.a(this.roomId, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.b(cache_tId, 0, false));
        // Uses the same lazy one-time set-up as cache_tId, and both statics outlive any single
        // instance.
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        setRequest((ExtCommonRequest) _is.b(cache_request, 1, false));
        setAppId(_is.a(2, false));
        setExtUuid(_is.a(3, false));
        // The current field value is the first argument of each numeric read, and both are 0 after
        // the default constructor.
        setPid(_is.a(this.pid, 4, false));
        setRoomId(_is.a(this.roomId, 5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.request, "request");
        _ds.a(this.appId, "appId");
        _ds.a(this.extUuid, "extUuid");
        _ds.a(this.pid, "pid");
        _ds.a(this.roomId, "roomId");
    }

    public String fullClassName() {
        return "com.duowan.MidExtCapability.GetPicUploadPolicyReq";
    }

    public String className() {
        return "MidExtCapability.GetPicUploadPolicyReq";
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

    public static final Parcelable.Creator<GetPicUploadPolicyReq> CREATOR = new Parcelable.Creator<GetPicUploadPolicyReq>() {
        @Override
        public GetPicUploadPolicyReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            // Default-constructed before readFrom, so the fields hold their initializer values
            // until each read replaces them.
            GetPicUploadPolicyReq value = new GetPicUploadPolicyReq();
            value.readFrom(_is);
            return value;
        }

        @Override
        public GetPicUploadPolicyReq[] newArray(int size) {
            return new GetPicUploadPolicyReq[size];
        }
    };
}
