/*
 * Carries the reply to a profile update: a result code and a map of string keys to string values,
 * converted to the JCE stream format and to an Android Parcel. writeTo always gives the code
 * number 0 and gives the map number 1 only when it is non-null; readFrom reads the same two
 * numbers in order. Parcels hold only the byte array from writeTo, which CREATOR feeds back
 * through readFrom on a default instance.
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
import java.util.HashMap;
import java.util.Map;

public class SetUserProfileRsp extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Static and built on the first readFrom; each later read of number 1 by any instance is given
     * this same map.
     */
    static Map<String, String> cache_mUserProfile;
    public int iCode = 0;
    public Map<String, String> mUserProfile = null;

    /**
     * A new response has code 0 and a null map.
     */
    public SetUserProfileRsp() {
        setICode(this.iCode);
        setMUserProfile(this.mUserProfile);
    }

    public SetUserProfileRsp(int code, Map<String, String> userProfile) {
        setICode(code);
        setMUserProfile(userProfile);
    }

    public String className() {
        return "Nimo.SetUserProfileRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public Map<String, String> getMUserProfile() {
        return this.mUserProfile;
    }

    public void setMUserProfile(Map<String, String> mUserProfile) {
        this.mUserProfile = mUserProfile;
    }

    public boolean equals(Object o) {
        boolean result = true;
        if (this == o)
            return result;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        SetUserProfileRsp other = (SetUserProfileRsp) o;
        if (!((JceUtil.a(this.iCode, other.iCode)) && (JceUtil.a(this.mUserProfile, other.mUserProfile))))
            result = false;
        return result;
    }

    /**
     * Hashes the code and the map in the same order equals compares them and joins them with
     * Arrays.hashCode.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.mUserProfile)});
    }

    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    /**
     * The code is written even when it is 0, while a null map is left out, so a default response
     * produces only number 0.
     */
    public void writeTo(JceOutputStream stream) {
        stream.a(this.iCode, 0);
        if (this.mUserProfile != null)
            stream.a(this.mUserProfile, 1);
    }

    public void readFrom(JceInputStream stream) {
        setICode(stream.a(this.iCode, 0, false));
        // Built once with one entry and kept for all later reads rather than made per call.
        if (cache_mUserProfile == null) {
            cache_mUserProfile = new HashMap<>();
            cache_mUserProfile.put("", "");
        }
        setMUserProfile((Map) stream.a(cache_mUserProfile, 1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.iCode, "iCode");
        displayer.a(this.mUserProfile, "mUserProfile");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public static final Creator<SetUserProfileRsp> CREATOR = new Parcelable.Creator<SetUserProfileRsp>() {
        public SetUserProfileRsp createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public SetUserProfileRsp[] newArray(int size) {
            return createArray(size);
        }

        // Mirrors writeToParcel: byte array into a new JceInputStream, then readFrom on a new
        // default response.
        public SetUserProfileRsp readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            SetUserProfileRsp rsp = new SetUserProfileRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public SetUserProfileRsp[] createArray(int size) {
            return new SetUserProfileRsp[size];
        }
    };

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.SetUserProfileRsp";
    }
}
