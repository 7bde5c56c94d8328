/*
 * Wraps a single string, sResource, and converts it between JCE stream form under number 0, an
 * Android Parcel that carries those same stream bytes, and text through display. Equality and
 * hashing use only that string.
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

public class StickerEffect extends JceStruct implements Parcelable, Cloneable {
    public String sResource = "";

    /**
     * Passes the field's own initializer back into the setter, so a new instance holds sResource
     * as "".
     */
    public StickerEffect() {
        setSResource(sResource);
    }

    public StickerEffect(String sResource) {
        setSResource(sResource);
    }

    public String getSResource() {
        return sResource;
    }

    public void setSResource(String sResource) {
        this.sResource = sResource;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StickerEffect that = (StickerEffect) o;

        return (JceUtil.a(sResource, that.sResource));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode runs over a one-element array, which keeps it in step with equals, since
        // equals also looks only at sResource.
        return Arrays.hashCode(new int[]{JceUtil.a(sResource)});
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is dropped and null is
        // returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null sResource is left out of the stream, so the output then has no entry for number
        // 0.
        if (null != sResource) {
            _os.c(sResource, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setSResource(_is.a(0, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(sResource, "sResource");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel holds one byte array produced by writeTo, and CREATOR reads it back with
     * createByteArray. Any field added must therefore go through writeTo and readFrom to survive a
     * Parcel round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.b());
    }

    public static final Creator<StickerEffect> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        public StickerEffect readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(bytes);
            StickerEffect stickerEffect = new StickerEffect();
            stickerEffect.readFrom(jis);
            return stickerEffect;
        }

        public StickerEffect[] newTypedArray(int size) {
            return new StickerEffect[size];
        }
    };


    /**
     * Returns a fixed name that is separate from the Java class name returned by fullClassName.
     */
    public String className() {
        return "Nimo.StickerEffect";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.StickerEffect";
    }
}
