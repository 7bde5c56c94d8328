/*
 * Holds an update request made of a header, a country code string, an lcid string and a cookie,
 * and converts it to and from Jce streams. writeTo hands each non-null field to a JceOutputStream
 * paired with one of the integers 0 to 3. readFrom reads the fields back with the same integers in
 * the same order, so the two methods must be changed together. Parcel transport reuses this path:
 * writeToParcel stores the serialized bytes as one byte array, and CREATOR rebuilds an instance by
 * passing that array to readFrom. equals, hashCode and display cover the same four fields.
 */
package com.calnorel.wup.udbgateway;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UpdateCountryCodeReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * One instance is shared by the whole class. It is created on the first readFrom call, and
     * every later read at index 0 reuses it instead of building a new object.
     */
    static CommRequestHeader cache_header;
    /**
     * Uses the same lazy, class-wide reuse as cache_header, but for the cookie read at index 3.
     */
    static Cookie cache_cookie;
    public CommRequestHeader header = null;
    /**
     * These fields start as empty strings rather than null, so writeTo always emits countryCode
     * and lcid on a fresh request while skipping the null header and cookie.
     */
    public String countryCode = "";
    public String lcid = "";
    public Cookie cookie = null;

    public String className() {
        // Returns a dotted name that differs from the package path that fullClassName returns.
        return "HYUDB.UpdateCountryCodeReq";
    }

    public CommRequestHeader getHeader() {
        return this.header;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getLcid() {
        return this.lcid;
    }

    public Cookie getCookie() {
        return this.cookie;
    }

    public void setHeader(CommRequestHeader header) {
        this.header = header;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    public void setCookie(Cookie cookie) {
        this.cookie = cookie;
    }

    /**
     * Passes each field's initializer value back through its setter, so a new instance has a null
     * header and cookie and empty countryCode and lcid.
     */
    public UpdateCountryCodeReq() {
        setHeader(this.header);
        setCountryCode(this.countryCode);
        setLcid(this.lcid);
        setCookie(this.cookie);
    }

    public UpdateCountryCodeReq(CommRequestHeader header, String countryCode, String lcid, Cookie cookie) {
        setHeader(header);
        setCountryCode(countryCode);
        setLcid(lcid);
        setCookie(cookie);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance never equals an instance
        // of this class even when every field matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UpdateCountryCodeReq updateCountryCodeReq = (UpdateCountryCodeReq) o;
        if (!JceUtil.a(this.header, updateCountryCodeReq.header) || !JceUtil.a(this.countryCode, updateCountryCodeReq.countryCode) || !JceUtil.a(this.lcid, updateCountryCodeReq.lcid) || !JceUtil.a(this.cookie, updateCountryCodeReq.cookie)) {
            return false;
        }
        return true;
    }

    /**
     * Arrays.hashCode folds the per-field hashes h0 to h3 as 923521 + 29791*h0 + 961*h1 + 31*h2 +
     * h3, with int overflow wrapping. It uses the same fields as equals, so equal requests get
     * equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.header), JceUtil.a(this.countryCode), JceUtil.a(this.lcid), JceUtil.a(this.cookie)});
    }

    public Object clone() {
        try {
            // Returns whatever super.clone produces, or null if that throws
            // CloneNotSupportedException, so callers must allow for a null result.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null field is skipped entirely. An empty string is not null, so it is still written.
        if (this.header != null) {
            jceOutputStream.a(this.header, 0);
        }
        if (this.countryCode != null) {
            jceOutputStream.c(this.countryCode, 1);
        }
        if (this.lcid != null) {
            jceOutputStream.c(this.lcid, 2);
        }
        if (this.cookie != null) {
            jceOutputStream.a(this.cookie, 3);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_header == null) {
            cache_header = new CommRequestHeader();
        }
        // Replaces header with whatever the read returns for index 0 and discards the previous
        // value. The index must stay equal to the one used in writeTo.
        setHeader((CommRequestHeader) jceInputStream.b(cache_header, 0, false));
        setCountryCode(jceInputStream.a(1, false));
        setLcid(jceInputStream.a(2, false));
        if (cache_cookie == null) {
            cache_cookie = new Cookie();
        }
        setCookie((Cookie) jceInputStream.b(cache_cookie, 3, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.header, "header");
        jceDisplayer.a(this.countryCode, "countryCode");
        jceDisplayer.a(this.lcid, "lcid");
        jceDisplayer.a(this.cookie, "cookie");
    }

    public String fullClassName() {
        return "com.calnorel.wup.udbgateway.UpdateCountryCodeReq";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The flags argument is not used. The whole struct goes into the parcel as one byte array,
        // which readUpdateCountryCodeReq reads back with createByteArray.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<UpdateCountryCodeReq> CREATOR = new Creator<UpdateCountryCodeReq>() {
        @Override
        public UpdateCountryCodeReq createFromParcel(Parcel parcel) {
            return readUpdateCountryCodeReq(parcel);
        }

        @Override
        public UpdateCountryCodeReq[] newArray(int i) {
            return newUpdateCountryCodeReqArray(i);
        }

        // Reverses writeToParcel: it takes one byte array, wraps it in a new JceInputStream and
        // lets readFrom set every field on a freshly constructed request.
        public UpdateCountryCodeReq readUpdateCountryCodeReq(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            UpdateCountryCodeReq updateCountryCodeReq = new UpdateCountryCodeReq();
            updateCountryCodeReq.readFrom(jceInputStream);
            return updateCountryCodeReq;
        }

        public UpdateCountryCodeReq[] newUpdateCountryCodeReqArray(int i) {
            return new UpdateCountryCodeReq[i];
        }
    };
}
