/*
 * Stores an API name and four integer settings (usable, maxRequest, frequencySecond and
 * maxPackageSize), and converts them to and from the JCE stream and Android Parcels under tags 0
 * to 4. writeToParcel encodes through writeTo into a single byte array, and CREATOR decodes it
 * with readFrom into a default instance. No code here interprets or checks the integer settings:
 * the setters, the constructor and readFrom all store any int, including 0 or negative values.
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
 * What a mini app may do with one API: usable 1 limited (maxRequest calls per frequencySecond,
 * packages up to maxPackageSize, -1 for no limit), 2 free.
 */
public class ExtAPIAuthority extends JceStruct implements Parcelable, Cloneable {
    /**
     * Only apiName can be null; the four int fields always hold a value, so writeTo passes them
     * every time.
     */
    public String apiName = "";
    public int usable = 0;
    public int maxRequest = 0;
    public int frequencySecond = 0;
    public int maxPackageSize = 0;

    /**
     * Passes each initializer through its setter, leaving apiName at its initial value and all
     * four ints at 0.
     */
    public ExtAPIAuthority() {
        setApiName(this.apiName);
        setUsable(this.usable);
        setMaxRequest(this.maxRequest);
        setFrequencySecond(this.frequencySecond);
        setMaxPackageSize(this.maxPackageSize);
    }

    /**
     * The arguments are stored exactly as given, with no range checks on usable or on the limits.
     */
    public ExtAPIAuthority(String apiName, int usable, int maxRequest, int frequencySecond, int maxPackageSize) {
        setApiName(apiName);
        setUsable(usable);
        setMaxRequest(maxRequest);
        setFrequencySecond(frequencySecond);
        setMaxPackageSize(maxPackageSize);
    }

    public String getApiName() {
        return this.apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public int getUsable() {
        return this.usable;
    }

    public void setUsable(int usable) {
        this.usable = usable;
    }

    public int getMaxRequest() {
        return this.maxRequest;
    }

    public void setMaxRequest(int maxRequest) {
        this.maxRequest = maxRequest;
    }

    public int getFrequencySecond() {
        return this.frequencySecond;
    }

    public void setFrequencySecond(int frequencySecond) {
        this.frequencySecond = frequencySecond;
    }

    public int getMaxPackageSize() {
        return this.maxPackageSize;
    }

    public void setMaxPackageSize(int maxPackageSize) {
        this.maxPackageSize = maxPackageSize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExtAPIAuthority that = (ExtAPIAuthority) o;
        // Compares the name and then the four ints in declaration order, returning false at the
        // first mismatch.
        return JceUtil.a(this.apiName, that.apiName)
                && JceUtil.a(this.usable, that.usable)
                && JceUtil.a(this.maxRequest, that.maxRequest)
                && JceUtil.a(this.frequencySecond, that.frequencySecond)
                && JceUtil.a(this.maxPackageSize, that.maxPackageSize);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and, for each of the five values in order, computes result *
        // 31 + value, so two instances with the same numbers in different fields usually hash
        // differently.
        return Arrays.hashCode(new int[]{JceUtil.a(this.apiName), JceUtil.a(this.usable), JceUtil.a(this.maxRequest), JceUtil.a(this.frequencySecond), JceUtil.a(this.maxPackageSize)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException from super.clone is caught and ignored, and the method
            // then returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // apiName is skipped when null, so nothing is passed under tag 0 in that case.
        if (this.apiName != null) {
            _os.c(this.apiName, 0);
        }
        // The ints are passed without any null check, because primitives cannot be null.
        _os.a(this.usable, 1);
        _os.a(this.maxRequest, 2);
        _os.a(this.frequencySecond, 3);
        _os.a(this.maxPackageSize, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setApiName(_is.a(0, false));
        // Each int read passes the field's current value along with its tag; after the default
        // constructor, all of these are 0.
        setUsable(_is.a(this.usable, 1, false));
        setMaxRequest(_is.a(this.maxRequest, 2, false));
        setFrequencySecond(_is.a(this.frequencySecond, 3, false));
        setMaxPackageSize(_is.a(this.maxPackageSize, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Passes the fields with their names in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.apiName, "apiName");
        _ds.a(this.usable, "usable");
        _ds.a(this.maxRequest, "maxRequest");
        _ds.a(this.frequencySecond, "frequencySecond");
        _ds.a(this.maxPackageSize, "maxPackageSize");
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.ExtAPIAuthority";
    }

    /**
     * Omits the com.duowan. prefix that fullClassName returns.
     */
    public String className() {
        return "MidExtQuery.ExtAPIAuthority";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The whole struct is stored as one byte array, which createFromParcel reads back with
        // createByteArray.
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<ExtAPIAuthority> CREATOR = new Parcelable.Creator<ExtAPIAuthority>() {
        @Override
        public ExtAPIAuthority createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            ExtAPIAuthority value = new ExtAPIAuthority();
            // readFrom calls all five setters, replacing the values set by the constructor.
            value.readFrom(_is);
            return value;
        }

        @Override
        public ExtAPIAuthority[] newArray(int size) {
            return new ExtAPIAuthority[size];
        }
    };
}
