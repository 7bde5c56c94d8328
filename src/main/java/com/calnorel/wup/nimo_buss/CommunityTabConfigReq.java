/*
 * Holds a BaseParam and a country code string as a two-field message and moves it through a
 * numbered binary stream and an Android Parcel. writeTo emits baseParam as field 0 and countryCode
 * as field 1, each only when non-null, and readFrom reads the same numbers back. The Parcel path
 * wraps those two methods: writeToParcel stores the encoded bytes, and CREATOR decodes them into a
 * fresh instance. cache_baseParam is one class-wide object shared by every readFrom call.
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

public class CommunityTabConfigReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Created on the first readFrom call and then reused by every later call on any instance of
     * this class.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam = null;
    public String countryCode = "";

    /**
     * A fresh instance has a null baseParam, so writeTo emits only the country code until one is
     * set.
     */
    public CommunityTabConfigReq() {
        setBaseParam(this.baseParam);
        setCountryCode(this.countryCode);
    }

    public CommunityTabConfigReq(BaseParam baseParam, String countryCode) {
        setBaseParam(baseParam);
        setCountryCode(countryCode);
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CommunityTabConfigReq other = (CommunityTabConfigReq) o;
        // Returns false as soon as either field pair fails its check; hashCode must cover the same
        // two fields.
        if (!JceUtil.a(this.baseParam, other.baseParam) || !JceUtil.a(this.countryCode, other.countryCode)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // With two values a and b, Arrays.hashCode gives (31 + a) * 31 + b, for example a = 1, b =
        // 2 gives 1024.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.countryCode)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Null checks let a default instance be written without error; with no baseParam nothing
        // is emitted for field 0.
        if (this.baseParam != null) {
            _os.a(this.baseParam, 0);
        }
        if (this.countryCode != null) {
            _os.c(this.countryCode, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Lazy creation means the shared BaseParam exists only after the first decode.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.b(cache_baseParam, 0, false));
        // Field number 1 must match the one writeTo uses for countryCode.
        setCountryCode(_is.a(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.baseParam, "baseParam");
        _ds.a(this.countryCode, "countryCode");
    }

    public String className() {
        return "NimoBuss.CommunityTabConfigReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.CommunityTabConfigReq";
    }

    public static final Parcelable.Creator<CommunityTabConfigReq> CREATOR = new Parcelable.Creator<CommunityTabConfigReq>() {
        public CommunityTabConfigReq createFromParcel(Parcel pc) {
            return parseParcel(pc);
        }

        public CommunityTabConfigReq[] newArray(int size) {
            return createArray(size);
        }

        // Reads back the array stored by writeToParcel and decodes it through readFrom into a new
        // default instance.
        public CommunityTabConfigReq parseParcel(Parcel pc) {
            byte[] b = pc.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.a(b);
            CommunityTabConfigReq result = new CommunityTabConfigReq();
            result.readFrom(bis);
            return result;
        }

        public CommunityTabConfigReq[] createArray(int size) {
            return new CommunityTabConfigReq[size];
        }
    };

    /**
     * 0 means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a fresh stream and writes the result as one byte array, the
     * form parseParcel reads first.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        parcel.writeByteArray(bos.b());
    }
}
