/*
 * Bundles the parameters of a flash request: a UserId, a language string, a country code and a
 * device type int. It serializes them with the JCE stream classes under numbers 0 to 3. The
 * Android Parcelable support sends the writeTo bytes as one Parcel byte array and decodes them
 * into a fresh default instance through readFrom. equals and hashCode compare the same four fields
 * in declaration order.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

/**
 * flash request params
 */
public class FlashParam extends JceStruct
        implements Parcelable, Cloneable {

    public UserId userId = null;
    public String language = "";
    public String countryCode = "";
    public int deviceType = 0;

    /**
     * Setters are called with the initializer values, leaving userId null, both strings empty and
     * deviceType 0.
     */
    public FlashParam() {
        setUserId(userId);
        setLanguage(language);
        setCountryCode(countryCode);
        setDeviceType(deviceType);
    }

    /**
     * Stores the arguments as given. A null userId, language or countryCode is accepted and is
     * later omitted by writeTo.
     */
    public FlashParam(UserId userId, String language, String countryCode, int deviceType) {
        setUserId(userId);
        setLanguage(language);
        setCountryCode(countryCode);
        setDeviceType(deviceType);
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means a subclass instance never equals a FlashParam.
        if (o == null || getClass() != o.getClass()) return false;

        FlashParam that = (FlashParam) o;

        // Checks userId, language, countryCode and deviceType in that order, returning false at
        // the first mismatch.
        if (!JceUtil.a(userId, that.userId)) return false;
        if (!JceUtil.a(language, that.language)) return false;
        if (!JceUtil.a(countryCode, that.countryCode)) return false;
        return JceUtil.a(deviceType, that.deviceType);
    }

    @Override
    public int hashCode() {
        // Four helper values in field order. If every one were 0, Arrays.hashCode would step 1,
        // 31, 961, 29791 and give 31^4 = 923521.
        int[] values = new int[]{
                JceUtil.a(userId), JceUtil.a(language), JceUtil.a(countryCode),
                JceUtil.a(deviceType)
        };
        return Arrays.hashCode(values);
    }

    public Object clone() {
        Object o = null;
        try {
            // Any CloneNotSupportedException is dropped, and the method then returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // userId and the two strings are written only when non-null. deviceType is written
        // unconditionally under number 3.
        if (null != userId) _os.a(userId, 0);
        if (null != language) _os.c(language, 1);
        if (null != countryCode) _os.c(countryCode, 2);
        _os.a(deviceType, 3);
    }

    /**
     * Shared across instances, created on the first readFrom and reused afterwards.
     */
    static UserId cache_userId;

    public void readFrom(JceInputStream _is) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        // Numbers match writeTo: userId 0, language 1, countryCode 2, deviceType 3. Only the
        // deviceType read passes the field's current value in.
        setUserId((UserId) _is.b(cache_userId, 0, false));
        setLanguage(_is.a(1, false));
        setCountryCode(_is.a(2, false));
        setDeviceType(_is.a(this.deviceType, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.userId, "userId");
        _ds.a(this.language, "language");
        _ds.a(this.countryCode, "countryCode");
        _ds.a(this.deviceType, "deviceType");
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        // The whole writeTo output travels as one byte array rather than as separate parcel
        // fields.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<FlashParam> CREATOR =
            new Parcelable.Creator() {
                @Override
                public Object createFromParcel(Parcel parcel) {
                    return readFromParcel(parcel);
                }

                @Override
                public Object[] newArray(int size) {
                    return createArray(size);
                }

                // Builds a default FlashParam and then lets readFrom overwrite its fields from the
                // parcel bytes.
                public FlashParam readFromParcel(Parcel parcel) {
                    byte[] _in_buff = parcel.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.a(_in_buff);
                    FlashParam _result = new FlashParam();
                    _result.readFrom(_is);
                    return _result;
                }

                // Returns an array of _n null slots.
                public FlashParam[] createArray(int _n) {
                    return new FlashParam[_n];
                }
            };

    public String className() {
        return "NimoBuss.FlashParam";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FlashParam";
    }

}
