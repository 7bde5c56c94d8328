/*
 * Wraps a single BaseParam as a JceStruct that can be passed through an Android Parcel.
 * writeToParcel encodes the struct with writeTo and stores the bytes as one byte array. CREATOR
 * reads that array back and decodes it with readFrom into a new instance. readFrom relies on a
 * static cache_baseParam, shared by every instance and created the first time any instance
 * decodes.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ViolateParam extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared template handed to the input stream when decoding index 0. It is created lazily in
     * readFrom and then reused for all later reads.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam = null;

    public static final Creator<ViolateParam> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return this.readViolateParamFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return this.newViolateParamArray(size);
        }

        public ViolateParam readViolateParamFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            ViolateParam param = new ViolateParam();
            param.readFrom(stream);
            return param;
        }

        public ViolateParam[] newViolateParamArray(int size) {
            return new ViolateParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The no-argument form leaves baseParam null.
     */
    public ViolateParam() {
        this.setBaseParam(this.baseParam);
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public ViolateParam(BaseParam baseParam) {
        this.setBaseParam(baseParam);
    }

    public String className() {
        return "NimoBuss.ViolateParam";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ViolateParam";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && this.getClass() == o.getClass()) {
            ViolateParam other = (ViolateParam)o;
            return JceUtil.a(this.baseParam, other.baseParam);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.a(this.baseParam)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // When baseParam is null, nothing is written for index 0.
        if (null != this.baseParam) {
            stream.a(this.baseParam, 0);
        }

    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Lazy creation on the first decode. The cached object, not this.baseParam, is what gets
        // passed to the stream, and the value that comes back is cast to BaseParam.
        if (null == cache_baseParam) {
            cache_baseParam = new BaseParam();
        }

        this.setBaseParam((BaseParam) stream.b(cache_baseParam, 0, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.baseParam, "baseParam");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Order matters: writeTo fills the stream before its bytes are taken, and those bytes form
        // the single array that the CREATOR reads back.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }
}
