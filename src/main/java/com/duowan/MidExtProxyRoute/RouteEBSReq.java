/*
 * Bundles a routing request and carries it over the JCE stream and Android Parcels. It holds a
 * caller identity, a common request block, app id, extUuid, extVersion, a numeric uid, a jwt
 * string and a nested EbsRequest, under tags 0 through 7 in that order. writeToParcel encodes
 * through writeTo and stores a single byte array. CREATOR hands that array to a JceInputStream and
 * fills a default-constructed instance with readFrom. MidExtProxyRouteUI.routeEbsRequest takes
 * this type as its request, so writeTo and readFrom must keep the same tag for each field.
 */
package com.duowan.MidExtProxyRoute;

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
 * Routes an EbsRequest to the backend service of a mini app, signed with its token.
 */
public class RouteEBSReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * These three caches are static and created lazily inside readFrom. As a result, every
     * instance shares one UserId, one ExtCommonRequest and one EbsRequest, and the same object is
     * passed to the stream on each read.
     */
    static UserId cache_tId;
    static ExtCommonRequest cache_request;
    static EbsRequest cache_ebsRequest;

    /**
     * tId, request and ebsRequest start as null, so a default instance passes only the three
     * strings, uid and jwt until these are set.
     */
    public UserId tId = null;
    public ExtCommonRequest request = null;
    public String appId = "";
    public String extUuid = "";
    public String extVersion = "";
    public long uid = 0;
    public String jwt = "";
    public EbsRequest ebsRequest = null;

    /**
     * Passes each initializer value through its setter, so the object fields end up null, the
     * strings keep their initial values and uid is 0.
     */
    public RouteEBSReq() {
        setTId(this.tId);
        setRequest(this.request);
        setAppId(this.appId);
        setExtUuid(this.extUuid);
        setExtVersion(this.extVersion);
        setUid(this.uid);
        setJwt(this.jwt);
        setEbsRequest(this.ebsRequest);
    }

    /**
     * Nothing is validated here: null objects or strings are stored as given, and writeTo then
     * skips them.
     */
    public RouteEBSReq(UserId tId, ExtCommonRequest request, String appId, String extUuid, String extVersion, long uid, String jwt, EbsRequest ebsRequest) {
        setTId(tId);
        setRequest(request);
        setAppId(appId);
        setExtUuid(extUuid);
        setExtVersion(extVersion);
        setUid(uid);
        setJwt(jwt);
        setEbsRequest(ebsRequest);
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

    public String getExtVersion() {
        return this.extVersion;
    }

    public void setExtVersion(String extVersion) {
        this.extVersion = extVersion;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getJwt() {
        return this.jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public EbsRequest getEbsRequest() {
        return this.ebsRequest;
    }

    public void setEbsRequest(EbsRequest ebsRequest) {
        this.ebsRequest = ebsRequest;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RouteEBSReq that = (RouteEBSReq) o;
        // All eight fields are compared in declaration order, and the && chain stops at the first
        // field that differs.
        return JceUtil.a(this.tId, that.tId)
                && JceUtil.a(this.request, that.request)
                && JceUtil.a(this.appId, that.appId)
                && JceUtil.a(this.extUuid, that.extUuid)
                && JceUtil.a(this.extVersion, that.extVersion)
                && JceUtil.a(this.uid, that.uid)
                && JceUtil.a(this.jwt, that.jwt)
                && JceUtil.a(this.ebsRequest, that.ebsRequest);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts from 1 and, for each of the eight values in turn, multiplies by
        // 31 and adds that value, so reordering the array changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tId), JceUtil.a(this.request), JceUtil.a(this.appId), JceUtil.a(this.extUuid), JceUtil.a(this.extVersion), JceUtil.a(this.uid), JceUtil.a(this.jwt), JceUtil.a(this.ebsRequest)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException from super.clone is swallowed, and the caller then gets
            // null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Reference fields are passed only when non-null, so a null field adds nothing to the
        // stream for its tag.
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
        if (this.extVersion != null) {
            _os.c(this.extVersion, 4);
        }
        // uid is a primitive long, so unlike the other fields it is passed every time, even when
        // it is 0.
        _os.a(this.uid, 5);
        if (this.jwt != null) {
            _os.c(this.jwt, 6);
        }
        if (this.ebsRequest != null) {
            _os.a(this.ebsRequest, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Created only once, on the first readFrom of any RouteEBSReq, and then reused by every
        // later read.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.b(cache_tId, 0, false));
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        setRequest((ExtCommonRequest) _is.b(cache_request, 1, false));
        setAppId(_is.a(2, false));
        setExtUuid(_is.a(3, false));
        setExtVersion(_is.a(4, false));
        // The current uid is passed along with tag 5; on the CREATOR path this is the 0 set by the
        // constructor.
        setUid(_is.a(this.uid, 5, false));
        setJwt(_is.a(6, false));
        if (cache_ebsRequest == null) {
            cache_ebsRequest = new EbsRequest();
        }
        // As with tags 0 and 1, the shared cache object is passed in, and the returned value is
        // cast to the field's type.
        setEbsRequest((EbsRequest) _is.b(cache_ebsRequest, 7, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Each field is passed together with its name, in the same order as the tags.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.request, "request");
        _ds.a(this.appId, "appId");
        _ds.a(this.extUuid, "extUuid");
        _ds.a(this.extVersion, "extVersion");
        _ds.a(this.uid, "uid");
        _ds.a(this.jwt, "jwt");
        _ds.a(this.ebsRequest, "ebsRequest");
    }

    /**
     * Returns the name with the com.duowan package prefix, while className drops only that prefix.
     */
    public String fullClassName() {
        return "com.duowan.MidExtProxyRoute.RouteEBSReq";
    }

    public String className() {
        return "MidExtProxyRoute.RouteEBSReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The parcel receives only this one byte array, so createFromParcel must read it back with
        // createByteArray.
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<RouteEBSReq> CREATOR = new Parcelable.Creator<RouteEBSReq>() {
        @Override
        public RouteEBSReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            RouteEBSReq value = new RouteEBSReq();
            // readFrom calls every setter, so each default from the constructor is replaced.
            value.readFrom(_is);
            return value;
        }

        @Override
        public RouteEBSReq[] newArray(int size) {
            return new RouteEBSReq[size];
        }
    };
}
