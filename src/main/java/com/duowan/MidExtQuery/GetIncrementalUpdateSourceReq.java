/*
 * Bundles the fields of one incremental-update lookup: a UserId, an ExtCommonRequest, a uid, the
 * target version's id and name, a source path and an MD5 string, and the local version's id and
 * name. writeTo passes them with the numbers 0 to 9 in declaration order, and readFrom reads them
 * back with the same numbers. The Parcel path wraps those two calls around a single byte array.
 * Both nested structs go through static cache objects that readFrom builds once and then shares
 * across all instances.
 */
package com.duowan.MidExtQuery;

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
 * Asks for the diff that turns a cached source (extLocalVersionId, extLocalVersion) into the
 * source of a newer version.
 */
public class GetIncrementalUpdateSourceReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Created by the first readFrom and passed to every later read; as a static, it is shared by
     * all instances of this request.
     */
    static UserId cache_tId;
    static ExtCommonRequest cache_request;

    /**
     * Null until it is set, so writeTo leaves out the struct numbered 0.
     */
    public UserId tId = null;
    public ExtCommonRequest request = null;
    /**
     * uid, extVersionId and extLocalVersionId are longs that writeTo always passes, even when they
     * are 0.
     */
    public long uid = 0;
    public String extUuid = "";
    public long extVersionId = 0;
    public String extVersion = "";
    public String sourcePath = "";
    public String sourceMd5 = "";
    public long extLocalVersionId = 0;
    public String extLocalVersion = "";

    /**
     * Each initializer goes back through its setter, so a default request has null structs, zero
     * ids and strings at their declared initial values.
     */
    public GetIncrementalUpdateSourceReq() {
        setTId(this.tId);
        setRequest(this.request);
        setUid(this.uid);
        setExtUuid(this.extUuid);
        setExtVersionId(this.extVersionId);
        setExtVersion(this.extVersion);
        setSourcePath(this.sourcePath);
        setSourceMd5(this.sourceMd5);
        setExtLocalVersionId(this.extLocalVersionId);
        setExtLocalVersion(this.extLocalVersion);
    }

    /**
     * Stores every argument unchanged; a null struct or string is accepted here and simply skipped
     * by writeTo.
     */
    public GetIncrementalUpdateSourceReq(UserId tId, ExtCommonRequest request, long uid, String extUuid, long extVersionId, String extVersion, String sourcePath, String sourceMd5, long extLocalVersionId, String extLocalVersion) {
        setTId(tId);
        setRequest(request);
        setUid(uid);
        setExtUuid(extUuid);
        setExtVersionId(extVersionId);
        setExtVersion(extVersion);
        setSourcePath(sourcePath);
        setSourceMd5(sourceMd5);
        setExtLocalVersionId(extLocalVersionId);
        setExtLocalVersion(extLocalVersion);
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

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getExtUuid() {
        return this.extUuid;
    }

    public void setExtUuid(String extUuid) {
        this.extUuid = extUuid;
    }

    public long getExtVersionId() {
        return this.extVersionId;
    }

    public void setExtVersionId(long extVersionId) {
        this.extVersionId = extVersionId;
    }

    public String getExtVersion() {
        return this.extVersion;
    }

    public void setExtVersion(String extVersion) {
        this.extVersion = extVersion;
    }

    public String getSourcePath() {
        return this.sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public String getSourceMd5() {
        return this.sourceMd5;
    }

    public void setSourceMd5(String sourceMd5) {
        this.sourceMd5 = sourceMd5;
    }

    public long getExtLocalVersionId() {
        return this.extLocalVersionId;
    }

    public void setExtLocalVersionId(long extLocalVersionId) {
        this.extLocalVersionId = extLocalVersionId;
    }

    public String getExtLocalVersion() {
        return this.extLocalVersion;
    }

    public void setExtLocalVersion(String extLocalVersion) {
        this.extLocalVersion = extLocalVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetIncrementalUpdateSourceReq that = (GetIncrementalUpdateSourceReq) o;
        // All ten fields must match, in declaration order; keep this list and hashCode's array in
        // the same field set.
        return JceUtil.a(this.tId, that.tId)
                && JceUtil.a(this.request, that.request)
                && JceUtil.a(this.uid, that.uid)
                && JceUtil.a(this.extUuid, that.extUuid)
                && JceUtil.a(this.extVersionId, that.extVersionId)
                && JceUtil.a(this.extVersion, that.extVersion)
                && JceUtil.a(this.sourcePath, that.sourcePath)
                && JceUtil.a(this.sourceMd5, that.sourceMd5)
                && JceUtil.a(this.extLocalVersionId, that.extLocalVersionId)
                && JceUtil.a(this.extLocalVersion, that.extLocalVersion);
    }

    @Override
    public int hashCode() {
        // Ten per-field ints are combined by Arrays.hashCode as 31 * result + value, starting from
        // 1, so the position of each field in the array matters.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tId), JceUtil.a(this.request), JceUtil.a(this.uid), JceUtil.a(this.extUuid), JceUtil.a(this.extVersionId), JceUtil.a(this.extVersion), JceUtil.a(this.sourcePath), JceUtil.a(this.sourceMd5), JceUtil.a(this.extLocalVersionId), JceUtil.a(this.extLocalVersion)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone() throws, null comes back instead of a copy.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The nested structs numbered 0 and 1 are written only when they are non-null.
        if (this.tId != null) {
            _os.a(this.tId, 0);
        }
        if (this.request != null) {
            _os.a(this.request, 1);
        }
        _os.a(this.uid, 2);
        if (this.extUuid != null) {
            _os.c(this.extUuid, 3);
        }
        _os.a(this.extVersionId, 4);
        if (this.extVersion != null) {
            _os.c(this.extVersion, 5);
        }
        if (this.sourcePath != null) {
            _os.c(this.sourcePath, 6);
        }
        if (this.sourceMd5 != null) {
            _os.c(this.sourceMd5, 7);
        }
        // The numbers follow field order, not field type: extLocalVersionId is 8, between
        // sourceMd5 at 7 and extLocalVersion at 9.
        _os.a(this.extLocalVersionId, 8);
        if (this.extLocalVersion != null) {
            _os.c(this.extLocalVersion, 9);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The cache object is allocated only on the first call and is shared by every later read
        // and instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.b(cache_tId, 0, false));
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        // The cast result replaces whatever request this object held before.
        setRequest((ExtCommonRequest) _is.b(cache_request, 1, false));
        setUid(_is.a(this.uid, 2, false));
        setExtUuid(_is.a(3, false));
        setExtVersionId(_is.a(this.extVersionId, 4, false));
        setExtVersion(_is.a(5, false));
        setSourcePath(_is.a(6, false));
        setSourceMd5(_is.a(7, false));
        // The current extLocalVersionId is passed along with number 8, matching writeTo.
        setExtLocalVersionId(_is.a(this.extLocalVersionId, 8, false));
        setExtLocalVersion(_is.a(9, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.request, "request");
        _ds.a(this.uid, "uid");
        _ds.a(this.extUuid, "extUuid");
        _ds.a(this.extVersionId, "extVersionId");
        _ds.a(this.extVersion, "extVersion");
        _ds.a(this.sourcePath, "sourcePath");
        _ds.a(this.sourceMd5, "sourceMd5");
        _ds.a(this.extLocalVersionId, "extLocalVersionId");
        _ds.a(this.extLocalVersion, "extLocalVersion");
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.GetIncrementalUpdateSourceReq";
    }

    public String className() {
        return "MidExtQuery.GetIncrementalUpdateSourceReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        // writeTo runs first, so the byte array written to the parcel holds all ten fields.
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<GetIncrementalUpdateSourceReq> CREATOR = new Parcelable.Creator<GetIncrementalUpdateSourceReq>() {
        @Override
        public GetIncrementalUpdateSourceReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            // The fresh instance carries constructor defaults until readFrom replaces them.
            GetIncrementalUpdateSourceReq value = new GetIncrementalUpdateSourceReq();
            value.readFrom(_is);
            return value;
        }

        @Override
        public GetIncrementalUpdateSourceReq[] newArray(int size) {
            return new GetIncrementalUpdateSourceReq[size];
        }
    };
}
