/*
 * Holds a hosting policy record of one int and three strings and converts it to and from the JCE
 * wire form. writeTo and readFrom pair each field with the same number, 0 to 3, in declaration
 * order. The Parcelable methods wrap that byte form so the record can be put in an Android Parcel.
 * writeToParcel serializes through writeTo into a byte array, and CREATOR reads that array back
 * into a freshly built default instance through readFrom, so both paths depend on writeTo and
 * readFrom staying in step.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Hosts a mini app may reach: host level and the white lists of image, network and media hosts.
 */
public class ExtAppCspPolicy extends JceStruct implements Parcelable, Cloneable {
    public int hostLevel = 0;
    public String imageHostWl = "";
    public String networkHostWl = "";
    public String mediaHostWl = "";

    /**
     * Runs each setter with the field's own initial value, so a default instance has level 0 and
     * three empty strings, never null. CREATOR uses this instance as the base whose four fields
     * readFrom then sets.
     */
    public ExtAppCspPolicy() {
        setHostLevel(this.hostLevel);
        setImageHostWl(this.imageHostWl);
        setNetworkHostWl(this.networkHostWl);
        setMediaHostWl(this.mediaHostWl);
    }

    /**
     * Stores the arguments as given; null strings are accepted here, and writeTo then leaves them
     * out.
     */
    public ExtAppCspPolicy(int hostLevel, String imageHostWl, String networkHostWl, String mediaHostWl) {
        setHostLevel(hostLevel);
        setImageHostWl(imageHostWl);
        setNetworkHostWl(networkHostWl);
        setMediaHostWl(mediaHostWl);
    }

    public int getHostLevel() {
        return this.hostLevel;
    }

    public void setHostLevel(int hostLevel) {
        this.hostLevel = hostLevel;
    }

    public String getImageHostWl() {
        return this.imageHostWl;
    }

    public void setImageHostWl(String imageHostWl) {
        this.imageHostWl = imageHostWl;
    }

    public String getNetworkHostWl() {
        return this.networkHostWl;
    }

    public void setNetworkHostWl(String networkHostWl) {
        this.networkHostWl = networkHostWl;
    }

    public String getMediaHostWl() {
        return this.mediaHostWl;
    }

    public void setMediaHostWl(String mediaHostWl) {
        this.mediaHostWl = mediaHostWl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact runtime classes, so an instance of a subclass is never equal to an
        // ExtAppCspPolicy, even with the same field values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExtAppCspPolicy that = (ExtAppCspPolicy) o;
        return JceUtil.a(this.hostLevel, that.hostLevel)
                && JceUtil.a(this.imageHostWl, that.imageHostWl)
                && JceUtil.a(this.networkHostWl, that.networkHostWl)
                && JceUtil.a(this.mediaHostWl, that.mediaHostWl);
    }

    @Override
    public int hashCode() {
        // Builds one int per field in the same order that equals compares them, then folds the
        // four with Arrays.hashCode, so the position of each value affects the result.
        return Arrays.hashCode(new int[]{JceUtil.a(this.hostLevel), JceUtil.a(this.imageHostWl), JceUtil.a(this.networkHostWl), JceUtil.a(this.mediaHostWl)});
    }

    @Override
    public Object clone() {
        // Stays null if super.clone throws CloneNotSupportedException; the exception is swallowed,
        // so callers get null rather than an exception.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // hostLevel is an int with no null case, so it is written unconditionally; the three
        // strings below are written only when non-null. The second argument is the field's number
        // and must match the one readFrom uses.
        _os.a(this.hostLevel, 0);
        if (this.imageHostWl != null) {
            _os.c(this.imageHostWl, 1);
        }
        if (this.networkHostWl != null) {
            _os.c(this.networkHostWl, 2);
        }
        if (this.mediaHostWl != null) {
            _os.c(this.mediaHostWl, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads the fields with the same numbers writeTo used; hostLevel also passes its current
        // value, while the strings pass only their number.
        setHostLevel(_is.a(this.hostLevel, 0, false));
        setImageHostWl(_is.a(1, false));
        setNetworkHostWl(_is.a(2, false));
        setMediaHostWl(_is.a(3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.hostLevel, "hostLevel");
        _ds.a(this.imageHostWl, "imageHostWl");
        _ds.a(this.networkHostWl, "networkHostWl");
        _ds.a(this.mediaHostWl, "mediaHostWl");
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.ExtAppCspPolicy";
    }

    public String className() {
        return "MidExtQuery.ExtAppCspPolicy";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo so the parcel and the JCE form share one layout.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<ExtAppCspPolicy> CREATOR = new Parcelable.Creator<ExtAppCspPolicy>() {
        @Override
        public ExtAppCspPolicy createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            // Loads the bytes written by writeToParcel; the default instance built next is then
            // filled by readFrom.
            _is.a(parcel.createByteArray());
            ExtAppCspPolicy value = new ExtAppCspPolicy();
            value.readFrom(_is);
            return value;
        }

        @Override
        public ExtAppCspPolicy[] newArray(int size) {
            return new ExtAppCspPolicy[size];
        }
    };
}
