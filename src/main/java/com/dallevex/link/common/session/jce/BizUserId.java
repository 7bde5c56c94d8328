/*
 * Bundles sBizId, lUid, sUA, sGuid and an optional nested AuthToken, and moves them through JCE
 * streams under tags 0 to 4. writeTo and readFrom must use the same tag for each field. The
 * Parcelable path works as in AuthToken: it stores the writeTo bytes and rebuilds the object
 * through readFrom. So the nested token is encoded inside this struct's bytes rather than
 * parcelled on its own.
 */
package com.dallevex.link.common.session.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BizUserId extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<BizUserId> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel __p) {
            return readBizUserId(__p);
        }

        public Object[] newArray(int __n) {
            return newBizUserIdArray(__n);
        }

        public BizUserId readBizUserId(Parcel __p) {
            byte[] __byteArray = __p.createByteArray();
            JceInputStream __is = new JceInputStream();
            __is.a(__byteArray);
            BizUserId __jce_object = new BizUserId();
            __jce_object.readFrom(__is);
            return __jce_object;
        }

        public BizUserId[] newBizUserIdArray(int __n) {
            return new BizUserId[__n];
        }
    };
    public String sBizId = "";
    public long lUid = 0;
    public String sUA = "";
    public String sGuid = "";
    /**
     * tToken defaults to null, unlike the string fields, so a default-constructed instance writes
     * nothing under tag 4.
     */
    public AuthToken tToken = null;

    public BizUserId() {
    }

    public BizUserId(String sBizId, long lUid, String sUA, String sGuid, AuthToken tToken) {
        this.sBizId = sBizId;
        this.lUid = lUid;
        this.sUA = sUA;
        this.sGuid = sGuid;
        this.tToken = tToken;
    }

    /**
     * Two instances are equal only when they are of exactly the same class and all five per-field
     * checks hold, including the check on the nested tToken.
     */
    public boolean equals(Object __o) {
        if (this == __o) return true;
        if (__o == null || getClass() != __o.getClass()) return false;
        BizUserId o = (BizUserId) __o;

        return JceUtil.a(sBizId, o.sBizId) &&
                JceUtil.a(lUid, o.lUid) &&
                JceUtil.a(sUA, o.sUA) &&
                JceUtil.a(sGuid, o.sGuid) &&
                JceUtil.a(tToken, o.tToken);

    }

    /**
     * The five per-field values go into an int array in field order, and Arrays.hashCode combines
     * them.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(sBizId),
                JceUtil.a(lUid),
                JceUtil.a(sUA),
                JceUtil.a(sGuid),
                JceUtil.a(tToken)
        });
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != sBizId) {
            _os.c(sBizId, 0);
        }
        // lUid is handed to the stream unconditionally; only the reference fields are
        // null-checked, so a uid of 0 still occupies tag 1.
        _os.a(lUid, 1);
        if (null != sUA) {
            _os.c(sUA, 2);
        }
        if (null != sGuid) {
            _os.c(sGuid, 3);
        }
        if (null != tToken) {
            _os.a(tToken, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.sBizId = _is.a(0, false);
        this.lUid = _is.a(this.lUid, 1, false);
        this.sUA = _is.a(2, false);
        this.sGuid = _is.a(3, false);
        // cache_tToken is a static AuthToken created on the first readFrom of any BizUserId. Every
        // later read reuses it, so it is shared across all instances and threads.
        if (null == cache_tToken) {
            cache_tToken = new AuthToken();
        }
        this.tToken = (AuthToken) _is.b(cache_tToken, 4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(sBizId, "sBizId");
        _ds.a(lUid, "lUid");
        _ds.a(sUA, "sUA");
        _ds.a(sGuid, "sGuid");
        _ds.a(tToken, "tToken");
    }

    @Override
    public void writeToParcel(Parcel __p, int __flags) {
        JceOutputStream __os = new JceOutputStream();
        writeTo(__os);
        __p.writeByteArray(__os.b());
    }

    public String className() {
        return "HYCOMM.BizUserId";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.BizUserId";
    }

    static AuthToken cache_tToken;
}
