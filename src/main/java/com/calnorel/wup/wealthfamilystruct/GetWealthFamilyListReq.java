/*
 * Holds a paged request, a UserId plus a page number, a page size and a country code string, and
 * converts it to and from a JCE byte stream and an Android Parcel. writeTo emits the fields with
 * indexes 0 to 3, and readFrom reads them back with the same indexes. writeToParcel wraps
 * writeTo's bytes in one Parcel byte array that CREATOR decodes through readFrom into a new
 * instance. Reads share one static UserId across all instances.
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

public class GetWealthFamilyListReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Decodes instances from the single byte array writeToParcel puts in the Parcel; the two must
     * change together.
     */
    public static final Parcelable.Creator<GetWealthFamilyListReq> CREATOR = new Parcelable.Creator<GetWealthFamilyListReq>() {
        /** 反序列化 */
        @Override
        public GetWealthFamilyListReq createFromParcel(final Parcel in) {
            return this.readReqFromParcel(in);
        }

        public GetWealthFamilyListReq readReqFromParcel(final Parcel in) {
            final byte[] buf = in.createByteArray();
            final JceInputStream jis = new JceInputStream();
            jis.a(buf);
            // A new request starts from the declared defaults, which the int reads in readFrom
            // receive as their current values.
            final GetWealthFamilyListReq req = new GetWealthFamilyListReq();
            req.readFrom(jis);

            return req;
        }

        @Override
        public GetWealthFamilyListReq[] newArray(final int size) {
            // Gives an array of nulls of the requested size, as Parcelable requires.
            return this.newReqArray(size);
        }

        public GetWealthFamilyListReq[] newReqArray(final int size) {
            return new GetWealthFamilyListReq[size];
        }
    };
    /**
     * A single UserId shared by all requests, created lazily on the first readFrom and reused by
     * every later one.
     */
    static UserId cache_tUserId = null;
    /**
     * 用户id
     */
    public UserId tUserId = null;
    /**
     * 请求页
     */
    public int iPage = 0;
    /**
     * 每一页大小
     */
    public int iPageSize = 0;
    /**
     * 内容所属的国家
     */
    public String sContentCountryCode = "";

    /**
     * Routes the defaults through the plain setters, leaving tUserId null, both ints 0 and the
     * country code empty.
     */
    public GetWealthFamilyListReq() {
        this.setTUserId(this.tUserId);
        this.setIPage(this.iPage);
        this.setIPageSize(this.iPageSize);
        this.setSContentCountryCode(this.sContentCountryCode);
    }

    /**
     * Keeps the given UserId reference and string as passed, without checks; a null for either
     * makes writeTo skip that index.
     */
    public GetWealthFamilyListReq(final UserId tUserId, final int iPage, final int iPageSize, final String sContentCountryCode) {
        this.setTUserId(tUserId);
        this.setIPage(iPage);
        this.setIPageSize(iPageSize);
        this.setSContentCountryCode(sContentCountryCode);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(final UserId tUserId) {
        this.tUserId = tUserId;
    }

    public int getIPage() {
        return this.iPage;
    }

    public void setIPage(final int iPage) {
        this.iPage = iPage;
    }

    public int getIPageSize() {
        return this.iPageSize;
    }

    public void setIPageSize(final int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public String getSContentCountryCode() {
        return this.sContentCountryCode;
    }

    public void setSContentCountryCode(final String sContentCountryCode) {
        this.sContentCountryCode = sContentCountryCode;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass equality keeps subclasses from comparing equal, so equals remains symmetric.
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        final GetWealthFamilyListReq other = (GetWealthFamilyListReq) obj;
        return (JceUtil.a(this.tUserId, other.tUserId)) && (JceUtil.a(this.iPage, other.iPage)) && (JceUtil.a(this.iPageSize, other.iPageSize)) && (JceUtil.a(this.sContentCountryCode, other.sContentCountryCode));
    }

    @Override
    public int hashCode() {
        // Hashes the four fields in the order equals compares them, and the two methods must be
        // kept matched when fields change.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUserId), JceUtil.a(this.iPage), JceUtil.a(this.iPageSize), JceUtil.a(this.sContentCountryCode)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (final CloneNotSupportedException e) {
        }
        // Only reached if the superclass clone throws CloneNotSupportedException; the exception is
        // dropped, so callers must expect null.
        return null;
    }

    @Override
    public void writeTo(final JceOutputStream jos) {
        // tUserId defaults to null, so a request built with the no-argument constructor writes
        // only indexes 1, 2 and 3, because the empty country code is still non-null.
        if (null != this.tUserId) {
            jos.a(this.tUserId, 0);
        }
        jos.a(this.iPage, 1);
        jos.a(this.iPageSize, 2);
        if (null != this.sContentCountryCode) {
            jos.c(this.sContentCountryCode, 3);
        }
    }

    @Override
    public void readFrom(final JceInputStream jis) {
        // The shared UserId is created only once, and readFrom casts whatever the index 0 read
        // returns to UserId before storing it.
        if (null == GetWealthFamilyListReq.cache_tUserId) {
            GetWealthFamilyListReq.cache_tUserId = new UserId();
        }
        this.setTUserId((UserId) jis.b(GetWealthFamilyListReq.cache_tUserId, 0, false));
        this.setIPage(jis.a(this.iPage, 1, false));
        this.setIPageSize(jis.a(this.iPageSize, 2, false));
        // Unlike the int reads, the string read passes no current value, only its index and false.
        this.setSContentCountryCode(jis.a(3, false));
    }

    @Override
    public void display(final StringBuilder sb, final int l) {
        final JceDisplayer jd = new JceDisplayer(sb, l);
        jd.a(this.tUserId, "tUserId");
        jd.a(this.iPage, "iPage");
        jd.a(this.iPageSize, "iPageSize");
        jd.a(this.sContentCountryCode, "sContentCountryCode");
    }

    /**
     * 序列化
     */
    @Override
    public void writeToParcel(final Parcel out, final int n) {
        // Stores writeTo's output as one byte array, which is all CREATOR expects; the flags
        // argument n goes unused.
        final JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        out.writeByteArray(os.b());
    }

    @Override
    public int describeContents() {
        // Nothing but a byte array is written, so no special contents are reported.
        return 0;
    }

    public String className() {
        // Returns a dotted name distinct from the Java name returned by fullClassName.
        return "Nimo.GetWealthFamilyListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.wealthfamilystruct.GetWealthFamilyListReq";
    }
}
