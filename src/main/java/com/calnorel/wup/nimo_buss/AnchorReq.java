/*
 * Wraps a single optional BaseParam and moves it through Jce streams and Android parcels. writeTo
 * emits it under number 0 only when it is set, and readFrom asks for number 0 using a static
 * BaseParam that is created once and shared by all instances. Parcels carry the bytes writeTo
 * produces, and the CREATOR reads them back into a new instance.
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

public class AnchorReq
        extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Created on the first readFrom in any instance and passed to every later read of number 0;
     * nothing else sets it.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam = null;

    public AnchorReq() {
        setBaseParam(baseParam);
    }

    public AnchorReq(BaseParam baseParam) {
        setBaseParam(baseParam);
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    /**
     * Equal when the other object is exactly an AnchorReq and the JceUtil check on the two
     * baseParam values passes.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if ((object == null) || (getClass() != object.getClass())) {
            return false;
        }
        AnchorReq other = (AnchorReq) object;
        return (JceUtil.a(this.baseParam, other.baseParam));
    }

    /**
     * Arrays.hashCode of a one-element array is 31 times 1 plus that element, so the result is 31
     * plus the JceUtil value of baseParam.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam)});
    }


    public Object clone() {
        Object cloned = null;
        try {
            Object copy = super.clone();
            cloned = copy;
        } catch (CloneNotSupportedException e) {
        }
        return cloned;
    }

    public void writeTo(JceOutputStream outputStream) {
        // With baseParam null this method writes nothing at all.
        if (this.baseParam != null) {
            outputStream.a(this.baseParam, 0);
        }
    }

    public void readFrom(JceInputStream inputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // baseParam is always replaced through the setter with the read's result, cast to
        // BaseParam.
        setBaseParam((BaseParam) inputStream.b(cache_baseParam, 0, false));
    }

    public void display(StringBuilder builder, int level) {
        new JceDisplayer(builder, level).a(this.baseParam, "baseParam");
    }


    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AnchorReq";
    }

    public String className() {
        return "NimoBuss.AnchorReq";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.b());
    }

    public static final Parcelable.Creator<AnchorReq> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            return parseParcel(parcel);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Reads the one byte array that writeToParcel wrote and lets readFrom fill a default
        // request.
        public AnchorReq parseParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(bytes);
            AnchorReq req = new AnchorReq();
            req.readFrom(inputStream);
            return req;
        }

        public AnchorReq[] createArray(int size) {
            return new AnchorReq[size];
        }
    };
}
