/*
 * Wraps a single PKUserBase and moves it through a tagged stream under the number 0, skipping it
 * on write when it is null. readFrom passes a static PKUserBase prototype, created once and shared
 * by every instance, to the stream call and stores the result through setUser. For Android,
 * writeToParcel stores the encoded bytes as one byte array, and CREATOR builds a default instance
 * and runs readFrom over those bytes.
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

public class PKPush extends JceStruct implements Parcelable, Cloneable {
    public PKUserBase user = null;

    /**
     * user starts and stays null here, because the setter receives the field's own initial value.
     */
    public PKPush() {
        setUser(user);
    }

    public PKPush(PKUserBase user) {
        setUser(user);
    }

    public PKUserBase getUser() {
        return user;
    }

    public void setUser(PKUserBase user) {
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        PKPush other = (PKPush) o;
        return (JceUtil.a(user, other.user));
    }

    @Override
    public int hashCode() {
        // For a single entry x, Arrays.hashCode returns 31 + x.
        return Arrays.hashCode(new int[]{
                JceUtil.a(user)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // With user null, writeTo adds nothing at all to the stream.
        if (null != user) {
            _os.a(user, 0);
        }
    }

    /**
     * Package-private and static: it is created on the first readFrom by any instance and reused
     * for all later ones.
     */
    static PKUserBase cache_user;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_user == null) {
            cache_user = new PKUserBase();
        }
        // The number 0 must match the one in writeTo, and the cast assumes the returned object is
        // a PKUserBase.
        setUser((PKUserBase) _is.b(cache_user, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(user, "user");
    }

    /**
     * Class for Parcelable
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os;
        _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.b());
    }

    public static final Creator<PKPush> CREATOR = new Creator() {
        @Override
        public PKPush createFromParcel(Parcel source) {
            return parseFrom(source);
        }

        public PKPush parseFrom(Parcel _ps) {
            JceInputStream _is;
            byte[] _data = _ps.createByteArray();
            _is = new JceInputStream();
            // The stream is fed the bytes that writeToParcel wrote, read back with the matching
            // createByteArray.
            _is.a(_data);
            PKPush result = new PKPush();
            result.readFrom(_is);
            return result;
        }

        @Override
        public PKPush[] newArray(int size) {
            return createArray(size);
        }

        public PKPush[] createArray(int _n) {
            return new PKPush[_n];
        }
    };

    public String className() {
        return "Nimo.PKPush";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.PKPush";
    }
}
