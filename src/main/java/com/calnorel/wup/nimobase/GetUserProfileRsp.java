/*
 * Holds the reply to a user-profile lookup, an integer code plus a string-to-string map of profile
 * entries, encoded with the JCE stream API and sent through Android Parcels. writeTo always emits
 * iCode as field 0 and emits the map as field 1 only when it is non-null; readFrom reads the same
 * two numbers. writeToParcel stores the encoded bytes as one array, and CREATOR loads them into a
 * new stream and runs readFrom on a fresh instance. A static one-entry map is built on the first
 * read and shared by all later reads.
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

public class GetUserProfileRsp extends JceStruct implements Parcelable, Cloneable {
    public int iCode;

    public Map<String, String> mUserProfile;

    public GetUserProfileRsp() {
        this.iCode = 0;
        this.mUserProfile = null;

        // The setters only assign, so iCode stays 0 and mUserProfile null.
        this.setICode(this.iCode);
        this.setMUserProfile(this.mUserProfile);
    }

    public GetUserProfileRsp(int iCode, Map<String, String> mUserProfile) {
        this.iCode = 0;
        this.mUserProfile = null;

        this.setICode(iCode);
        // The map is kept by reference, so later changes the caller makes to it show through
        // mUserProfile.
        this.setMUserProfile(mUserProfile);
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public Map<String, String> getMUserProfile() {
        return mUserProfile;
    }

    public void setMUserProfile(Map<String, String> mUserProfile) {
        this.mUserProfile = mUserProfile;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class matching means subclass instances never compare equal here.
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        GetUserProfileRsp getUserProfileRsp = (GetUserProfileRsp)obj;
        return JceUtil.a(this.iCode, getUserProfileRsp.iCode) && JceUtil.a(this.mUserProfile, getUserProfileRsp.mUserProfile);
    }

    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.a(this.iCode);
        hashes[1] = JceUtil.a(this.mUserProfile);
        // For per-field values 0 and 4, Arrays.hashCode gives 31*(31+0)+4 = 965.
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            // empty catch block
        }
        // Returns null if super.clone throws CloneNotSupportedException.
        return object;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iCode, 0);
        // When the map is null, field 1 is left out and only iCode is written.
        if (this.mUserProfile != null)
            jceOutputStream.a(this.mUserProfile, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.setICode(jceInputStream.a(this.iCode, 0, false));
        // Built once with a single entry and shared by every instance. It is the object passed to
        // the stream call for field 1 on each read.
        if (cache_mUserProfile == null) {
            cache_mUserProfile = new HashMap();
            cache_mUserProfile.put("", "");
        }
        // The raw Map cast stores whatever the stream call returns for field 1.
        this.setMUserProfile((Map)jceInputStream.a(cache_mUserProfile, 1, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.mUserProfile, "mUserProfile");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        // The stream's bytes are the only thing written to the parcel, and parseGetUserProfileRsp
        // must read them back with createByteArray.
        byte []b = out.b();
        parcel.writeByteArray(b);
    }

    public static final Parcelable.Creator<GetUserProfileRsp>  CREATOR =
            new Parcelable.Creator()
            {
                public GetUserProfileRsp parseGetUserProfileRsp(Parcel parcel)
                {
                    byte bytes[] = parcel.createByteArray();
                    JceInputStream inputStream = new JceInputStream();
                    inputStream.a(bytes);
                    // A fresh instance starts with iCode 0, the value readFrom passes for field 0.
                    GetUserProfileRsp req = new GetUserProfileRsp();
                    req.readFrom(inputStream);
                    return req;
                }

                public GetUserProfileRsp[] newGetUserProfileRspArray(int i)
                {
                    return new GetUserProfileRsp[i];
                }

                public Object createFromParcel(Parcel parcel)
                {
                    return parseGetUserProfileRsp(parcel);
                }

                // The raw Creator methods forward to the typed helpers, which return
                // GetUserProfileRsp values.
                public Object[] newArray(int i)
                {
                    return newGetUserProfileRspArray(i);
                }
            };


    public String className() {
        return "Nimo.GetUserProfileRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetUserProfileRsp";
    }

    /**
     * Static and shared by all instances; it stays null until the first readFrom.
     */
    static Map<String, String> cache_mUserProfile;
}
