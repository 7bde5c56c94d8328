/*
 * Holds the reply to a country-code update: a response header plus the old and new country code
 * strings. writeTo pairs the header, oldCountryCode and newCountryCode with the integers 0, 1 and
 * 2, skipping any that are null. readFrom reads the same integers in the same order and overwrites
 * every field through its setter. Parcel support wraps that round trip by carrying the serialized
 * bytes as one byte array. equals, hashCode and display use the same three fields.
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

public class UpdateCountryCodeRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared by every instance of this class and built on the first readFrom call. After that it
     * is handed to each read of index 0 instead of a new header.
     */
    static CommResponseHeader cache_header;
    public CommResponseHeader header = null;
    /**
     * The empty-string defaults mean a fresh response still writes both codes, while the null
     * header is left out.
     */
    public String oldCountryCode = "";
    public String newCountryCode = "";

    public String className() {
        return "HYUDB.UpdateCountryCodeRsp";
    }

    public CommResponseHeader getHeader() {
        return this.header;
    }

    public String getOldCountryCode() {
        return this.oldCountryCode;
    }

    public String getNewCountryCode() {
        return this.newCountryCode;
    }

    public void setHeader(CommResponseHeader header) {
        this.header = header;
    }

    public void setOldCountryCode(String oldCountryCode) {
        this.oldCountryCode = oldCountryCode;
    }

    public void setNewCountryCode(String newCountryCode) {
        this.newCountryCode = newCountryCode;
    }

    /**
     * Runs the initializer values back through the setters, which leaves a null header and two
     * empty strings.
     */
    public UpdateCountryCodeRsp() {
        setHeader(this.header);
        setOldCountryCode(this.oldCountryCode);
        setNewCountryCode(this.newCountryCode);
    }

    public UpdateCountryCodeRsp(CommResponseHeader header, String oldCountryCode, String newCountryCode) {
        setHeader(header);
        setOldCountryCode(oldCountryCode);
        setNewCountryCode(newCountryCode);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact runtime classes, so subclasses never compare equal to this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UpdateCountryCodeRsp updateCountryCodeRsp = (UpdateCountryCodeRsp) o;
        if (!JceUtil.a(this.header, updateCountryCodeRsp.header) || !JceUtil.a(this.oldCountryCode, updateCountryCodeRsp.oldCountryCode) || !JceUtil.a(this.newCountryCode, updateCountryCodeRsp.newCountryCode)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For per-field hashes h0, h1 and h2, Arrays.hashCode yields 29791 + 961*h0 + 31*h1 + h2,
        // with int overflow wrapping.
        return Arrays.hashCode(new int[]{JceUtil.a(this.header), JceUtil.a(this.oldCountryCode), JceUtil.a(this.newCountryCode)});
    }

    public Object clone() {
        try {
            // Delegates to super.clone and returns null instead of propagating
            // CloneNotSupportedException.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Only non-null fields are written. Setting a code to null through its setter removes it
        // from the output, whereas an empty string keeps it.
        if (this.header != null) {
            jceOutputStream.a(this.header, 0);
        }
        if (this.oldCountryCode != null) {
            jceOutputStream.c(this.oldCountryCode, 1);
        }
        if (this.newCountryCode != null) {
            jceOutputStream.c(this.newCountryCode, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_header == null) {
            cache_header = new CommResponseHeader();
        }
        // Each setter call replaces the old value with the read result. Index order 0, 1, 2 must
        // match writeTo.
        setHeader((CommResponseHeader) jceInputStream.b(cache_header, 0, false));
        setOldCountryCode(jceInputStream.a(1, false));
        setNewCountryCode(jceInputStream.a(2, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        // Appends the fields in writeTo order, each under its field name, through a JceDisplayer
        // that wraps sb and i.
        jceDisplayer.a(this.header, "header");
        jceDisplayer.a(this.oldCountryCode, "oldCountryCode");
        jceDisplayer.a(this.newCountryCode, "newCountryCode");
    }

    public String fullClassName() {
        return "com.calnorel.wup.udbgateway.UpdateCountryCodeRsp";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Serializes through writeTo first and then writes the bytes as a single array. The flags
        // argument is ignored.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<UpdateCountryCodeRsp> CREATOR = new Creator<UpdateCountryCodeRsp>() {
        @Override
        public UpdateCountryCodeRsp createFromParcel(Parcel parcel) {
            return readUpdateCountryCodeRsp(parcel);
        }

        @Override
        public UpdateCountryCodeRsp[] newArray(int i) {
            return newUpdateCountryCodeRspArray(i);
        }

        // Reads the single byte array written by writeToParcel, loads it into a JceInputStream and
        // fills a new default response through readFrom.
        public UpdateCountryCodeRsp readUpdateCountryCodeRsp(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            UpdateCountryCodeRsp updateCountryCodeRsp = new UpdateCountryCodeRsp();
            updateCountryCodeRsp.readFrom(jceInputStream);
            return updateCountryCodeRsp;
        }

        public UpdateCountryCodeRsp[] newUpdateCountryCodeRspArray(int i) {
            return new UpdateCountryCodeRsp[i];
        }
    };
}
