/*
 * Holds one TubeId and offers the same conversions as the login request. writeTo skips tId when it
 * is null, readFrom restores it through a static TubeId built on first use, and the Android Parcel
 * form is the Jce output kept as one byte array. equals, hashCode and display all depend on that
 * single field.
 */
package com.calnorel.wup.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TLogoutReq extends JceStruct implements Parcelable, Cloneable {
    public TubeId tId = null;

    /**
     * Nothing is passed to the stream until tId is set, since writeTo skips null.
     */
    public TLogoutReq() {
        setTId(null);
    }

    public TLogoutReq(TubeId tId) {
        setTId(tId);
    }

    public TubeId getTId() {
        return this.tId;
    }

    public void setTId(TubeId tId) {
        this.tId = tId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The cast is reached only after getClass matched, so it cannot throw.
        return JceUtil.a(this.tId, ((TLogoutReq) o).tId);
    }

    public int hashCode() {
        // Arrays.hashCode on one int gives 31 plus the value, so 5 becomes 36.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tId)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // A caught exception turns into a null result.
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.a(this.tId, 0);
        }
    }

    /**
     * One static TubeId serves every TLogoutReq; it is created lazily by the first readFrom.
     */
    static TubeId cache_tId = null;

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new TubeId();
        }
        setTId((TubeId) _is.b(cache_tId, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).a(this.tId, "tId");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The parcel carries only this byte array, which createByteArray reads back in fromParcel.
        parcel.writeByteArray(jos.b());
    }

    public static final Creator<TLogoutReq> CREATOR = new Creator<TLogoutReq>() {
        public TLogoutReq createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public TLogoutReq[] newArray(int size) {
            return createArray(size);
        }

        public TLogoutReq fromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(buffer);
            TLogoutReq response = new TLogoutReq();
            response.readFrom(jis);
            return response;
        }

        public TLogoutReq[] createArray(int size) {
            return new TLogoutReq[size];
        }
    };

    public String className() {
        return "Nimo.TLogoutReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.front.TLogoutReq";
    }
}
