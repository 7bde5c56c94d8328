/*
 * Wraps a single turntable detail record so it can be sent as a broadcast message, encoded either
 * into the tagged JceStruct stream or into an Android parcel. The detail record uses tag 0 in both
 * writeTo and readFrom, and the two must stay in step. Parcelling reuses the stream form:
 * writeToParcel encodes through writeTo into one byte array, and CREATOR decodes that array
 * through readFrom into a new instance.
 */
package com.calnorel.wup.turntableservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TurntableBroadcastNotify extends JceStruct implements Parcelable, Cloneable {
    public TurntableDetailInfo tDetailInfo = null;

    
    /**
     * Passes the null initial value through the setter, so a new notify starts with no detail.
     */
    public TurntableBroadcastNotify() {
        setTDetailInfo(this.tDetailInfo);
    }

    
    public TurntableBroadcastNotify(TurntableDetailInfo tDetailInfo) {
        setTDetailInfo(tDetailInfo);
    }

    
    public TurntableDetailInfo getTDetailInfo() {
        return this.tDetailInfo;
    }

    
    public void setTDetailInfo(TurntableDetailInfo tDetailInfo) {
        this.tDetailInfo = tDetailInfo;
    }

    
    /**
     * Equality requires the same runtime class and a matching detail record, which is the only
     * state compared.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass() && JceUtil.a(this.tDetailInfo, ((TurntableBroadcastNotify) o).tDetailInfo)) {
            return true;
        }
        return false;
    }

    
    /**
     * Hashes the one field that equals compares; for a field value x, Arrays.hashCode of a
     * one-element array gives 31 + x.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tDetailInfo)});
    }

    
    /**
     * A CloneNotSupportedException becomes a null return, so callers must check the result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    
    public void writeTo(JceOutputStream jceOutputStream) {
        // With no detail set, nothing is written and this struct's encoding is empty.
        if (this.tDetailInfo != null) {
            jceOutputStream.a(this.tDetailInfo, 0);
        }
    }

    /**
     * Static and shared by every instance; it is created on the first readFrom and reused for tag
     * 0 afterwards.
     */
    static TurntableDetailInfo cache_tDetailInfo;

    
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tDetailInfo == null) {
            cache_tDetailInfo = new TurntableDetailInfo();
        }
        // Tag 0 here must match the tag used in writeTo.
        setTDetailInfo((TurntableDetailInfo) jceInputStream.b(cache_tDetailInfo, 0, false));
    }

    
    public void display(StringBuilder stringBuilder, int i) {
        new JceDisplayer(stringBuilder, i).a(this.tDetailInfo, "tDetailInfo");
    }

    
    public int describeContents() {
        return 0;
    }

    
    /**
     * Encodes through writeTo and stores the result as one byte array, which CREATOR reads back
     * with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<TurntableBroadcastNotify> CREATOR = new Creator<TurntableBroadcastNotify>() {
        
        public TurntableBroadcastNotify createFromParcel(Parcel parcel) {
            return readStruct(parcel);
        }

        
        public TurntableBroadcastNotify[] newArray(int size) {
            return newStructArray(size);
        }

        
        // Always starts from a default-built instance, so any field the bytes do not set keeps its
        // constructor default.
        public TurntableBroadcastNotify readStruct(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(byteArray);
            TurntableBroadcastNotify turntableBroadcastNotify = new TurntableBroadcastNotify();
            turntableBroadcastNotify.readFrom(jceInputStream);
            return turntableBroadcastNotify;
        }

        
        public TurntableBroadcastNotify[] newStructArray(int length) {
            return new TurntableBroadcastNotify[length];
        }
    };

    
    /**
     * Returns the schema-side name with its namespace prefix, while fullClassName returns the Java
     * package path.
     */
    public String className() {
        return "Nimo.TurntableBroadcastNotify";
    }

    
    public String fullClassName() {
        return "com.calnorel.wup.turntableservant.TurntableBroadcastNotify";
    }
}
