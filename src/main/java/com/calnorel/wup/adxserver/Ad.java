/*
 * Holds three strings for one ad and moves them along the same numbered-field path as the other
 * messages. writeTo passes id, imageUrl and sdkConf as fields 0, 1 and 2, and readFrom takes them
 * back by those numbers. The parcel methods wrap that exchange in a byte array.
 */
package com.calnorel.wup.adxserver;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * One ad: its id, the image to show and the SDK configuration that reports and opens it.
 */
public class Ad extends JceStruct implements Parcelable, Cloneable {
    public String id = "";
    public String imageUrl = "";
    public String sdkConf = "";

    /**
     * Every string starts empty rather than null, so a default Ad passes all three fields in
     * writeTo.
     */
    public Ad() {
        setId(this.id);
        setImageUrl(this.imageUrl);
        setSdkConf(this.sdkConf);
    }

    public Ad(String id, String imageUrl, String sdkConf) {
        setId(id);
        setImageUrl(imageUrl);
        setSdkConf(sdkConf);
    }

    public String getId() {
        return this.id;
    }

    /**
     * No check is made here or in the other setters; null is accepted and then makes writeTo skip
     * that field.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSdkConf() {
        return this.sdkConf;
    }

    public void setSdkConf(String sdkConf) {
        this.sdkConf = sdkConf;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Ad that = (Ad) o;
        return JceUtil.a(this.id, that.id)
                && JceUtil.a(this.imageUrl, that.imageUrl)
                && JceUtil.a(this.sdkConf, that.sdkConf);
    }

    @Override
    public int hashCode() {
        // Per-field hashes h0, h1 and h2 combine through Arrays.hashCode as ((31+h0)*31+h1)*31+h2,
        // over the same three fields equals compares.
        return Arrays.hashCode(new int[]{JceUtil.a(this.id), JceUtil.a(this.imageUrl), JceUtil.a(this.sdkConf)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only null is skipped and an empty string still goes out; an Ad whose id is null and
        // whose other two strings are empty passes only fields 1 and 2.
        if (this.id != null) {
            _os.c(this.id, 0);
        }
        if (this.imageUrl != null) {
            _os.c(this.imageUrl, 1);
        }
        if (this.sdkConf != null) {
            _os.c(this.sdkConf, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each string is looked up by the number writeTo used for it, and the setter stores
        // whatever comes back.
        setId(_is.a(0, false));
        setImageUrl(_is.a(1, false));
        setSdkConf(_is.a(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Fields go to the displayer in declaration order, under their own names.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.id, "id");
        _ds.a(this.imageUrl, "imageUrl");
        _ds.a(this.sdkConf, "sdkConf");
    }

    public String fullClassName() {
        return "com.calnorel.wup.adxserver.Ad";
    }

    public String className() {
        return "AdxServer.Ad";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<Ad> CREATOR = new Parcelable.Creator<Ad>() {
        @Override
        public Ad createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            // Decoding starts from a default Ad, so the bytes must come from writeToParcel for the
            // field numbers to line up.
            _is.a(parcel.createByteArray());
            Ad value = new Ad();
            value.readFrom(_is);
            return value;
        }

        @Override
        public Ad[] newArray(int size) {
            return new Ad[size];
        }
    };
}
