/*
 * Request naming a user, a family id and an owner uid, with byte conversion and Android Parcel
 * support. writeTo pairs tUserId, sFamilyId and lFamilyOwnerUid with 0, 1 and 2, and readFrom
 * reads them back with the same numbers, so order and numbering must stay in step. writeToParcel
 * stores those bytes as one Parcel array that CREATOR decodes through readFrom on a fresh
 * instance. equals and hashCode cover all three fields.
 */
package com.calnorel.wup.wealthfamilystruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetWealthFamilyInfoReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * 用户id
     */
    public UserId tUserId = null;
    /**
     * 家族id
     */
    public String sFamilyId = "";
    /**
     * 家族拥有者uid
     */
    public long lFamilyOwnerUid = 0L;

    /**
     * Initializers already set sFamilyId to "" and lFamilyOwnerUid to 0L, so the setters store
     * those again; only tUserId starts null.
     */
    public GetWealthFamilyInfoReq() {
        setTUserId(null);
        setSFamilyId(sFamilyId);
        setLFamilyOwnerUid(lFamilyOwnerUid);
    }

    public GetWealthFamilyInfoReq(final UserId tUserId, final String sFamilyId, final long lFamilyOwnerUid) {
        setTUserId(tUserId);
        setSFamilyId(sFamilyId);
        setLFamilyOwnerUid(lFamilyOwnerUid);
    }

    public UserId getTUserId() {
        return tUserId;
    }

    public void setTUserId(final UserId tUserId) {
        this.tUserId = tUserId;
    }

    public String getSFamilyId() {
        return sFamilyId;
    }

    public void setSFamilyId(final String sFamilyId) {
        this.sFamilyId = sFamilyId;
    }

    public long getLFamilyOwnerUid() {
        return lFamilyOwnerUid;
    }

    public void setLFamilyOwnerUid(final long lFamilyOwnerUid) {
        this.lFamilyOwnerUid = lFamilyOwnerUid;
    }

    /**
     * An exact class match is required, then user, family id and owner uid are compared in that
     * order, and the first mismatch returns false.
     */
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        final GetWealthFamilyInfoReq temp = (GetWealthFamilyInfoReq) obj;

        if (!JceUtil.a(tUserId, temp.tUserId)) {
            return false;
        }

        if (!JceUtil.a(sFamilyId, temp.sFamilyId)) {
            return false;
        }

        if (!JceUtil.a(lFamilyOwnerUid, temp.lFamilyOwnerUid)) {
            return false;
        }

        return true;
    }

    /**
     * The long owner uid goes through JceUtil.a like the other fields to give one int entry,
     * keeping the hash in line with equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]
                {
                        JceUtil.a(tUserId),
                JceUtil.a(sFamilyId),
                JceUtil.a(lFamilyOwnerUid) });
    }

    /**
     * A CloneNotSupportedException is swallowed and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (final CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * A null tUserId or a null sFamilyId is left out, while the owner uid under 2 is always
     * written.
     */
    public void writeTo(final JceOutputStream _os) {
        if (null != tUserId) {
            _os.a(tUserId, 0);
        }
        if (null != sFamilyId) {
            _os.c(sFamilyId, 1);
        }
        _os.a(lFamilyOwnerUid, 2);
    }

    /**
     * Static and filled lazily on the first readFrom, so every instance of this class hands the
     * same UserId to the reader.
     */
    static UserId cache_tUserId;

    public void readFrom(final JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) _is.b(cache_tUserId, 0, false));
        // The string read passes only 1 and false, while the long read below also passes the
        // current lFamilyOwnerUid.
        setSFamilyId(_is.a(1, false));
        setLFamilyOwnerUid(_is.a(lFamilyOwnerUid, 2, false));
    }

    public void display(final StringBuilder _os, final int _level) {
        final JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tUserId, "tUserId");
        _ds.a(sFamilyId, "sFamilyId");
        _ds.a(lFamilyOwnerUid, "lFamilyOwnerUid");
    }

    @Override
    public void writeToParcel(final Parcel p, final int flags) {
        final JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        p.writeByteArray(_os.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetWealthFamilyInfoReq> CREATOR = new Creator<GetWealthFamilyInfoReq>() {
        public GetWealthFamilyInfoReq createFromParcel(final Parcel source) {
            return readRequest(source);
        }

        // Reads the single byte array from writeToParcel and fills a fresh default request through
        // readFrom.
        public GetWealthFamilyInfoReq readRequest(Parcel source) {
            final byte[] buf = source.createByteArray();
            final JceInputStream is = new JceInputStream();
            is.a(buf);
            final GetWealthFamilyInfoReq request = new GetWealthFamilyInfoReq();
            request.readFrom(is);
            return request;
        }

        public GetWealthFamilyInfoReq[] newArray(final int size) {
            return newRequestArray(size);
        }

        public GetWealthFamilyInfoReq[] newRequestArray(int size) {
            return new GetWealthFamilyInfoReq[size];
        }
    };

    public String className() {
        return "Nimo.GetWealthFamilyInfoReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.wealthfamilystruct.GetWealthFamilyInfoReq";
    }
}
