/*
 * Carries a request for star level configurations: the requesting user and the list of levels
 * wanted. It is serialized as a Jce struct with tUser under 0 and vLevel under 1. Parcels carry
 * one byte array produced by writeTo and read back by readFrom. Both fields start null and writeTo
 * skips each one while it is null.
 */
package com.calnorel.wup.starlevelbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 星级配置接口请求
 */
public class StarLevelConfigReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Reads back the single byte array written by writeToParcel and fills a new request through
     * readFrom.
     */
    public static final Creator<StarLevelConfigReq> CREATOR = new Creator<StarLevelConfigReq>(){

        public StarLevelConfigReq createReqFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(data);
            StarLevelConfigReq jceStruct = new StarLevelConfigReq();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public StarLevelConfigReq[] newReqArray(int size) {
            return new StarLevelConfigReq[size];
        }

        @Override
        public StarLevelConfigReq createFromParcel(Parcel in) {
            return createReqFromParcel(in);
        }

        @Override
        public StarLevelConfigReq[] newArray(int size) {
            return newReqArray(size);
        }
    };
    /**
     * 用户信息
     */
    public UserId tUser = null;
    /**
     * 请求的星级
     */
    public ArrayList<Integer> vLevel = null;

    /**
     * Re-applies the initializers, so both tUser and vLevel stay null.
     */
    public StarLevelConfigReq() {
        this.setTUser(this.tUser);
        this.setVLevel(this.vLevel);
    }

    /**
     * Keeps the caller's UserId and list by reference, including null.
     */
    public StarLevelConfigReq(UserId tUser, ArrayList<Integer> vLevel) {
        this.setTUser(tUser);
        this.setVLevel(vLevel);
    }

    public UserId getTUser() {
        return tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public ArrayList<Integer> getVLevel() {
        return vLevel;
    }

    public void setVLevel(ArrayList<Integer> vLevel) {
        this.vLevel = vLevel;
    }

    /**
     * Matches only an object of exactly this class and requires both tUser and vLevel to agree
     * through JceUtil.a.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        StarLevelConfigReq other = (StarLevelConfigReq) o;
        return (JceUtil.a(this.tUser, other.tUser)) && (JceUtil.a(this.vLevel, other.vLevel));
    }

    /**
     * Hashes the same two fields that equals compares, in the same order.
     */
    public int hashCode() {
        int [] values = new int[]{JceUtil.a(this.tUser), JceUtil.a(this.vLevel)};
        return Arrays.hashCode(values);
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            ;
        }
        return o;
    }

    /**
     * Each field is written only when not null. When both are null, this method writes nothing at
     * all.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tUser != null) {
            _os.a(this.tUser, 0);
        }
        if (this.vLevel != null) {
            _os.a(this.vLevel, 1);
        }
    }

    /**
     * Static samples shared by every instance, each created only on the first readFrom call.
     */
    static UserId cache_tUser;
    static ArrayList<Integer> cache_vLevel;
    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // The nested user struct is read through b, while every other field in these files goes
        // through a.
        this.setTUser((UserId) _is.b(cache_tUser, 0, false));
        // The sample level list holds a single Integer with value 0.
        if (cache_vLevel == null) {
            cache_vLevel = new ArrayList<Integer>();
            Integer defaultLevel = 0;
            cache_vLevel.add(defaultLevel);
        }
        this.setVLevel((ArrayList<Integer>) _is.a(cache_vLevel, 1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(this.tUser, "tUser");
        _ds.a(this.vLevel, "vLevel");
    }

    /**
     * Serializes through writeTo into one byte array for the parcel and ignores flags.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.StarLevelConfigReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.starlevelbase.StarLevelConfigReq";
    }
}
