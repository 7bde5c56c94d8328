/*
 * Wraps a single room id and carries it through Android Parcels as JCE bytes. writeToParcel
 * encodes lRoomId at number 0 through writeTo, and CREATOR decodes it with readFrom on a new
 * instance. Two instances are equal only when they have the same class and their lRoomId values
 * pass the JceUtil check.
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
 * 撤销邀请通知
 */
public class NoticeCancelInv extends JceStruct implements Parcelable, Cloneable {
    /**
     * 频道id
     */
    public long lRoomId = 0;
    
    /**
     * lRoomId keeps its field value of 0 until it is set or read from a stream.
     */
    public NoticeCancelInv() {
        setLRoomId(lRoomId);
    }

    public NoticeCancelInv(long lRoomId) {
        setLRoomId(lRoomId);
    }

    public long getLRoomId(){
        return this.lRoomId;
    }
    
    public void setLRoomId( long lRoomId ){
        this.lRoomId = lRoomId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            NoticeCancelInv t = (NoticeCancelInv)o;
            // With only one field, the result is whatever the JceUtil check gives for the two
            // lRoomId values.
            return JceUtil.a(this.lRoomId, t.lRoomId);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // A one-element array is hashed, so the hash depends on lRoomId alone, just as equals
        // does.
        return Arrays.hashCode(new int[]{JceUtil.a(this.lRoomId)});
    }

    public Object clone() {
        Object o = null;

        try {
            // A CloneNotSupportedException is swallowed here, and null is returned in its place.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // The single field is passed at number 0 on every call, and readFrom reads it back at the
        // same number.
        _os.a(this.lRoomId, 0);
    }

    public void readFrom(JceInputStream _is) {
        this.setLRoomId(_is.a(this.lRoomId, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lRoomId, "lRoomId");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // The Parcel gets one byte array, which parseNoticeCancelInv reads back with
        // createByteArray.
        parcel.writeByteArray(_os.b());
    }

    public static final Creator<NoticeCancelInv> CREATOR = new Creator() {
        public NoticeCancelInv[] newNoticeCancelInvArray(int len) {
            return new NoticeCancelInv[len];
        }

        // Builds an instance with lRoomId 0 and then lets readFrom replace it with the decoded
        // value.
        public NoticeCancelInv parseNoticeCancelInv(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(data);
            NoticeCancelInv ret = new NoticeCancelInv();
            ret.readFrom(_is);
            return ret;
        }

        public NoticeCancelInv createFromParcel(Parcel parcel) {
            return this.parseNoticeCancelInv(parcel);
        }

        public Object[] newArray(int len) {
            return this.newNoticeCancelInvArray(len);
        }
    };

    public String className() {
        // Returns the name in the Nimo namespace; fullClassName below returns the Java class path.
        return "Nimo.NoticeCancelInv";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.NoticeCancelInv";
    }
}
