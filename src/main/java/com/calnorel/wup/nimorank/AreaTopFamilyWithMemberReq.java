/*
 * Carries a country code and a time string as a request, encoding them under Jce tags 0 and 1 and
 * passing them through Android Parcels as one encoded byte array. writeTo and readFrom must use
 * the same tags. writeToParcel and the CREATOR's decodeFromParcel form the matching pair for
 * Parcel transport.
 */
package com.calnorel.wup.nimorank;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AreaTopFamilyWithMemberReq extends JceStruct implements Parcelable, Cloneable {
    public String countryCode = "";
    public String time = "";

    /**
     * Both fields keep their "" initializers, because the setters receive those same values.
     */
    public AreaTopFamilyWithMemberReq() {
        setCountryCode(countryCode);
        setTime(time);
    }

    /**
     * Arguments are stored as given with no check. A null is accepted and later makes writeTo
     * leave that tag out.
     */
    public AreaTopFamilyWithMemberReq(String countryCode, String time) {
        setCountryCode(countryCode);
        setTime(time);
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode_) {
        countryCode = countryCode_;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time_) {
        time = time_;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AreaTopFamilyWithMemberReq r = (AreaTopFamilyWithMemberReq) o;

        // Reached only after an exact runtime-class match. Both strings must pass the JceUtil
        // check, combined with &&.
        return (
            JceUtil.a(countryCode, r.countryCode) && JceUtil.a(time, r.time) 
        );
    }

    /**
     * With two values, Arrays.hashCode gives 31*(31+h0)+h1. For example, h0=1 and h1=2 yield
     * 31*32+2 = 994.
     */
    public int hashCode() {
        return Arrays.hashCode(
            new int[]{
                JceUtil.a(countryCode), JceUtil.a(time) 
            }
        );
    }

    /**
     * Returns null when CloneNotSupportedException is thrown, because the catch swallows it.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {}

        return o;
    }

    public void writeTo(JceOutputStream os) {
        if (countryCode != null) {
            os.c(countryCode, 0);
        }

        if (time != null) {
            os.c(time, 1);
        }
    }

    /**
     * Tag 0 goes to countryCode and tag 1 to time, mirroring the order and tags used in writeTo.
     */
    public void readFrom(JceInputStream is) {
        setCountryCode(is.a(0, false));

        setTime(is.a(1, false));
    }

    public String className() {
        return "NimoRank.AreaTopFamilyWithMemberReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimorank.AreaTopFamilyWithMemberReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer sbu = new JceDisplayer(sb, level);
        sbu.a(countryCode, "countryCode");
        sbu.a(time, "time");
    }

    public static final Creator<AreaTopFamilyWithMemberReq> CREATOR = new Creator() {
        public Object createFromParcel(Parcel source) {
            return decodeFromParcel(source);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Decodes the byte array written by writeToParcel into a new default instance.
        public AreaTopFamilyWithMemberReq decodeFromParcel(Parcel source) {
            JceInputStream bais = new JceInputStream();
            byte[] srcBuffer = source.createByteArray();
            bais.a(srcBuffer);
            AreaTopFamilyWithMemberReq result = new AreaTopFamilyWithMemberReq();
            result.readFrom(bais);
            return result;
        }

        public AreaTopFamilyWithMemberReq[] createArray(int size) {
            return new AreaTopFamilyWithMemberReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * The writeTo output is taken as bytes and written to the parcel in one piece, so
     * decodeFromParcel can read it back with createByteArray.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] destBuffer = os.b();
        dest.writeByteArray(destBuffer);
    }
}
