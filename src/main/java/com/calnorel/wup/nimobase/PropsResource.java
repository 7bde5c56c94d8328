/*
 * Holds four String fields and converts them to and from the JCE stream form under the numbers 0
 * to 3, wrapped in one byte array so an instance can pass through an Android Parcel. writeTo and
 * readFrom use the same order and numbers. equals, hashCode and display all cover the same four
 * fields, so adding a field means touching each of them and both constructors.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PropsResource extends JceStruct implements Parcelable, Cloneable{
    /**
     * All four fields start as empty strings; only a setter or readFrom can make one null.
     */
    public String sIcon = "";
    public String sAndroidSource = "";
    public String sIosSource = "";
    public String sWebSource = "";

    /**
     * Stores each initializer back through its setter, so a new instance holds four empty strings;
     * parseFromParcel decodes into this state.
     */
    public PropsResource() {
        this.setSIcon(this.sIcon);
        this.setSAndroidSource(this.sAndroidSource);
        this.setSIosSource(this.sIosSource);
        this.setSWebSource(this.sWebSource);
    }

    /**
     * Arguments are stored as given, null included; writeTo then leaves out any field that is
     * null.
     */
    public PropsResource(String sIcon, String sAndroidSource, String sIosSource, String sWebSource) {
        this.setSIcon(sIcon);
        this.setSAndroidSource(sAndroidSource);
        this.setSIosSource(sIosSource);
        this.setSWebSource(sWebSource);
    }

    public String getSIcon() {
        return this.sIcon;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public String getSAndroidSource() {
        return this.sAndroidSource;
    }

    public void setSAndroidSource(String sAndroidSource) {
        this.sAndroidSource = sAndroidSource;
    }

    public String getSIosSource() {
        return this.sIosSource;
    }

    public void setSIosSource(String sIosSource) {
        this.sIosSource = sIosSource;
    }

    public String getSWebSource() {
        return this.sWebSource;
    }

    public void setSWebSource(String sWebSource) {
        this.sWebSource = sWebSource;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison, so a subclass instance never equals a PropsResource.
        if (o == null || getClass() != o.getClass()) return false;
        PropsResource that = (PropsResource) o;

        return JceUtil.a(sIcon, that.sIcon) &&
                JceUtil.a(sAndroidSource, that.sAndroidSource) &&
                JceUtil.a(sIosSource, that.sIosSource) &&
                JceUtil.a(sWebSource, that.sWebSource);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over the four values a, b, c, d gives (((31 + a) * 31 + b) * 31 + c) *
        // 31 + d, so field order matters to the result.
        return Arrays.hashCode(new int[]{JceUtil.a(sIcon), JceUtil.a(sAndroidSource), JceUtil.a(sIosSource),
                JceUtil.a(sWebSource)});
    }

    @Override
    public Object clone() {
        try {
            // Returns null rather than throwing when cloning is refused, so callers must check.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Each null string is skipped, so one call can emit anywhere from zero to four fields.
        if (this.sIcon != null) {
            os.c(this.sIcon, 0);
        }
        if (this.sAndroidSource != null) {
            os.c(this.sAndroidSource, 1);
        }
        if (this.sIosSource != null) {
            os.c(this.sIosSource, 2);
        }
        if (this.sWebSource != null) {
            os.c(this.sWebSource, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Reads follow writeTo's numbers 0 to 3; each setter takes whatever the stream returns,
        // replacing the empty-string default.
        this.setSIcon(is.a(0, false));
        this.setSAndroidSource(is.a(1, false));
        this.setSIosSource(is.a(2, false));
        this.setSWebSource(is.a(3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Field names are written as literal strings, so renaming a field needs a matching edit
        // here.
        _ds.a(this.sIcon, "sIcon");
        _ds.a(this.sAndroidSource, "sAndroidSource");
        _ds.a(this.sIosSource, "sIosSource");
        _ds.a(this.sWebSource, "sWebSource");
    }

    /**
     * Encodes through writeTo into one byte array, which is the form parseFromParcel expects.
     */
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        p.writeByteArray(out.b());
    }

    /**
     * Zero tells Android that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.PropsResource";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.PropsResource";
    }
    /**
     * Android uses this creator for Parcel decoding; newArray only allocates an empty array.
     */
    public static final Parcelable.Creator<PropsResource> CREATOR = new Parcelable.Creator<PropsResource>() {
        @Override
        public PropsResource createFromParcel(Parcel p) {
            return parseFromParcel(p);
        }

        @Override
        public PropsResource[] newArray(int size) {
            return createArray(size);
        }

        // Builds a fresh instance with empty-string fields and lets readFrom overwrite them from
        // the parcel's bytes.
        public PropsResource parseFromParcel(Parcel p) {
            byte[] by = p.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(by);
            PropsResource propsResource = new PropsResource();
            propsResource.readFrom(jceInputStream);
            return propsResource;
        }

        public PropsResource[] createArray(int size) {
            return new PropsResource[size];
        }
    };
}
