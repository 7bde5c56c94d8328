/*
 * Wraps one pushed message as a numeric uri and a byte payload. It moves that pair through JCE
 * bytes, through an Android Parcel that holds those bytes, and through display. iUri is number 0
 * and sMsg number 1 in writeTo, readFrom and display. The payload is kept as an array reference,
 * and nothing here looks inside it.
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

/**
 * One pushed message from the long link: iUri tells which struct sMsg holds (see ProtoMapper),
 * sMsg holds that struct's JCE bytes.
 */
public class DOWN_PACKET extends JceStruct implements Parcelable, Cloneable {
    /**
     * A one-element array, built on the first readFrom and shared by all instances as the
     * prototype for field 1.
     */
    static byte[] cache_sMsg;

    public long iUri = 0;
    public byte[] sMsg = null;

    public DOWN_PACKET() {
        setIUri(this.iUri);
        setSMsg(this.sMsg);
    }

    public DOWN_PACKET(long iUri, byte[] sMsg) {
        setIUri(iUri);
        setSMsg(sMsg);
    }

    public long getIUri() {
        return this.iUri;
    }

    public void setIUri(long iUri) {
        this.iUri = iUri;
    }

    public byte[] getSMsg() {
        return this.sMsg;
    }

    /**
     * Stores the caller's array itself, so later writes into that array change this packet as
     * well.
     */
    public void setSMsg(byte[] sMsg) {
        this.sMsg = sMsg;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DOWN_PACKET that = (DOWN_PACKET) o;
        // The payload arrays are compared through JceUtil.a rather than by reference with ==.
        return JceUtil.a(this.iUri, that.iUri)
                && JceUtil.a(this.sMsg, that.sMsg);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iUri), JceUtil.a(this.sMsg)});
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
        // iUri is passed in every case. A null sMsg is skipped, so such a packet writes only
        // number 0.
        _os.a(this.iUri, 0);
        if (this.sMsg != null) {
            _os.a(this.sMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setIUri(_is.a(this.iUri, 0, false));
        // Built lazily before the payload is read; all later reads in any instance reuse it.
        if (cache_sMsg == null) {
            cache_sMsg = new byte[]{0};
        }
        setSMsg(_is.a(cache_sMsg, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iUri, "iUri");
        _ds.a(this.sMsg, "sMsg");
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.DOWN_PACKET";
    }

    public String className() {
        return "Nimo.DOWN_PACKET";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<DOWN_PACKET> CREATOR = new Parcelable.Creator<DOWN_PACKET>() {
        @Override
        public DOWN_PACKET createFromParcel(Parcel parcel) {
            // Rebuilds a default packet from the byte array written by writeToParcel, using
            // readFrom.
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            DOWN_PACKET value = new DOWN_PACKET();
            value.readFrom(_is);
            return value;
        }

        @Override
        public DOWN_PACKET[] newArray(int size) {
            return new DOWN_PACKET[size];
        }
    };
}
