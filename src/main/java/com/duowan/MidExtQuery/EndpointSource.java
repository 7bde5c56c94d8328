/*
 * Stores a source path, its md5 string and an incremental-update flag, and moves them through the
 * JCE stream and Android Parcels under tags 0, 1 and 2. writeToParcel encodes through writeTo into
 * a single byte array. CREATOR feeds that array to a JceInputStream and fills a default instance
 * with readFrom. The struct has no nested struct fields, so readFrom needs no cache objects,
 * unlike the route structs.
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
 * One source package of an endpoint: its path and md5; incrementalUpdate tells whether a diff
 * against a cached version may be fetched instead.
 */
public class EndpointSource extends JceStruct implements Parcelable, Cloneable {
    public String sourcePath = "";
    public String sourceMd5 = "";
    public boolean incrementalUpdate = false;

    /**
     * Runs the initializer values through the setters, so a default instance has both strings at
     * their initial values and the flag set to false.
     */
    public EndpointSource() {
        setSourcePath(this.sourcePath);
        setSourceMd5(this.sourceMd5);
        setIncrementalUpdate(this.incrementalUpdate);
    }

    /**
     * Stores the arguments unchecked; a null path or md5 is kept and then skipped by writeTo.
     */
    public EndpointSource(String sourcePath, String sourceMd5, boolean incrementalUpdate) {
        setSourcePath(sourcePath);
        setSourceMd5(sourceMd5);
        setIncrementalUpdate(incrementalUpdate);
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

    public boolean getIncrementalUpdate() {
        return this.incrementalUpdate;
    }

    public void setIncrementalUpdate(boolean incrementalUpdate) {
        this.incrementalUpdate = incrementalUpdate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EndpointSource that = (EndpointSource) o;
        // All three fields must match, including the boolean, for two instances to be equal.
        return JceUtil.a(this.sourcePath, that.sourcePath)
                && JceUtil.a(this.sourceMd5, that.sourceMd5)
                && JceUtil.a(this.incrementalUpdate, that.incrementalUpdate);
    }

    @Override
    public int hashCode() {
        // For per-field values h0, h1 and h2, Arrays.hashCode gives ((31 + h0) * 31 + h1) * 31 +
        // h2.
        return Arrays.hashCode(new int[]{JceUtil.a(this.sourcePath), JceUtil.a(this.sourceMd5), JceUtil.a(this.incrementalUpdate)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, the exception is swallowed and
            // null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The two strings are passed only when non-null, so a null path adds nothing to the stream
        // under tag 0.
        if (this.sourcePath != null) {
            _os.c(this.sourcePath, 0);
        }
        if (this.sourceMd5 != null) {
            _os.c(this.sourceMd5, 1);
        }
        // The flag is a primitive, so it is passed every time, even when it is false.
        _os.a(this.incrementalUpdate, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setSourcePath(_is.a(0, false));
        setSourceMd5(_is.a(1, false));
        // Passes the current flag together with tag 2; on the CREATOR path this is false, set by
        // the constructor.
        setIncrementalUpdate(_is.a(this.incrementalUpdate, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Passes each field with its name, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.sourcePath, "sourcePath");
        _ds.a(this.sourceMd5, "sourceMd5");
        _ds.a(this.incrementalUpdate, "incrementalUpdate");
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.EndpointSource";
    }

    /**
     * Returns the name without the com.duowan. prefix that fullClassName includes.
     */
    public String className() {
        return "MidExtQuery.EndpointSource";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The parcel receives only this byte array, which createFromParcel reads back with
        // createByteArray.
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<EndpointSource> CREATOR = new Parcelable.Creator<EndpointSource>() {
        @Override
        public EndpointSource createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            EndpointSource value = new EndpointSource();
            // readFrom calls all three setters, which replaces the defaults from the constructor.
            value.readFrom(_is);
            return value;
        }

        @Override
        public EndpointSource[] newArray(int size) {
            return new EndpointSource[size];
        }
    };
}
