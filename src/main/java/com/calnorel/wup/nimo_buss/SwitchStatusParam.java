/*
 * Pairs a nested BaseParam with a device id string and converts the pair to and from Jce streams
 * and Android Parcels. writeTo puts baseParam under number 0 and deviceId under number 1, skipping
 * either one when it is null. readFrom reads the same two numbers back. The nested BaseParam is
 * decoded against a class-wide template object, which readFrom creates on its first call and
 * reuses afterwards. writeToParcel and CREATOR carry the encoded bytes as one byte array.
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

public class SwitchStatusParam extends JceStruct implements Parcelable, Cloneable {
    /**
     * Template handed to the stream when reading number 0. It is static, so every instance shares
     * it, and it is built only once, on the first readFrom.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam = null;
    public String deviceId = "";

    /**
     * Leaves baseParam null and deviceId empty, since both setters receive the fields' own initial
     * values.
     */
    public SwitchStatusParam() {
        this.setBaseParam(this.baseParam);
        this.setDeviceId(this.deviceId);
    }

    public SwitchStatusParam(BaseParam baseParam, String deviceId) {
        this.setBaseParam(baseParam);
        this.setDeviceId(deviceId);
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            SwitchStatusParam t = (SwitchStatusParam)o;
            // Both fields, including the nested BaseParam, go through JceUtil.a. The getClass
            // check above keeps subclass instances unequal.
            return JceUtil.a(this.baseParam, t.baseParam) && JceUtil.a(this.deviceId, t.deviceId);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.deviceId)});
    }

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Null fields are skipped, so a default instance writes only its empty device id under
        // number 1.
        if (this.baseParam != null) {
            _os.a(this.baseParam, 0);
        }

        if (this.deviceId != null) {
            _os.c(this.deviceId, 1);
        }

    }

    public void readFrom(JceInputStream _is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }

        // This runs after the template check above, so the stream never receives a null template
        // for number 0.
        this.setBaseParam((BaseParam)_is.b(cache_baseParam, 0, false));
        this.setDeviceId(_is.a(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.baseParam, "baseParam");
        _ds.a(this.deviceId, "deviceId");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo first, then writes the resulting bytes. CREATOR reads them back with
     * createByteArray into a default instance filled by readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    /**
     * Raw Creator, so the two Parcelable entry points return Object and Object[] and delegate to
     * the typed helpers above them.
     */
    public static final Creator<SwitchStatusParam> CREATOR = new Creator() {
        public SwitchStatusParam deserialize(Parcel parcel) {
            byte[] _buf = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_buf);
            SwitchStatusParam result = new SwitchStatusParam();
            result.readFrom(_is);
            return result;
        }

        public SwitchStatusParam[] createArray(int size) {
            return new SwitchStatusParam[size];
        }

        public Object createFromParcel(Parcel parcel) {
            return this.deserialize(parcel);
        }

        public Object[] newArray(int size) {
            return this.createArray(size);
        }
    };


    public String className() {
        return "NimoBuss.SwitchStatusParam";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.SwitchStatusParam";
    }
}
