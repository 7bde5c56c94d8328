/*
 * Request carrying only a UserId, with byte conversion and Android Parcel support. writeTo emits
 * tUserId under 0 and readFrom reads it back under the same number; writeToParcel wraps those
 * bytes in one Parcel array that CREATOR turns back into an object through readFrom. equals and
 * hashCode both look at the single field.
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

public class CheckCreateWealthFamilyAuthorityReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * 用户id
     */
    public UserId tUserId = null;

    /**
     * A new request has no user, and writeTo then writes nothing at all.
     */
    public CheckCreateWealthFamilyAuthorityReq() {
        setTUserId(null);
    }

    public CheckCreateWealthFamilyAuthorityReq(final UserId tUserId) {
        setTUserId(tUserId);
    }

    public UserId getTUserId() {
        return tUserId;
    }

    public void setTUserId(final UserId tUserId) {
        this.tUserId = tUserId;
    }

    /**
     * Requires exactly this class; past that check, equality rests only on tUserId.
     */
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        final CheckCreateWealthFamilyAuthorityReq temp = (CheckCreateWealthFamilyAuthorityReq) obj;

        if (!JceUtil.a(tUserId, temp.tUserId)) {
            return false;
        }

        return true;
    }

    /**
     * A one-element array, so the hash depends on tUserId alone, matching equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]
                {
                        JceUtil.a(tUserId) });
    }

    /**
     * A CloneNotSupportedException from super.clone is swallowed and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (final CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(final JceOutputStream _os) {
        if (null != tUserId) {
            _os.a(tUserId, 0);
        }
    }

    /**
     * Static, so one UserId made on the first readFrom call is shared by every instance of this
     * class and passed to the reader each time.
     */
    static UserId cache_tUserId;

    public void readFrom(final JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) _is.b(cache_tUserId, 0, false));
    }

    public void display(final StringBuilder _os, final int _level) {
        final JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tUserId, "tUserId");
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

    public static final Creator<CheckCreateWealthFamilyAuthorityReq> CREATOR = new Creator<CheckCreateWealthFamilyAuthorityReq>() {
        public CheckCreateWealthFamilyAuthorityReq createFromParcel(final Parcel source) {
            return readRequest(source);
        }

        // Reads the one byte array written by writeToParcel and fills a fresh default request with
        // readFrom.
        public CheckCreateWealthFamilyAuthorityReq readRequest(Parcel source) {
            final byte[] buf = source.createByteArray();
            final JceInputStream is = new JceInputStream();
            is.a(buf);
            final CheckCreateWealthFamilyAuthorityReq request = new CheckCreateWealthFamilyAuthorityReq();
            request.readFrom(is);
            return request;
        }

        public CheckCreateWealthFamilyAuthorityReq[] newArray(final int size) {
            return newRequestArray(size);
        }

        public CheckCreateWealthFamilyAuthorityReq[] newRequestArray(int size) {
            return new CheckCreateWealthFamilyAuthorityReq[size];
        }
    };

    public String className() {
        return "Nimo.CheckCreateWealthFamilyAuthorityReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.wealthfamilystruct.CheckCreateWealthFamilyAuthorityReq";
    }
}
