/*
 * Keeps a TubeId and an int result code, exchanged through a Jce stream, an Android Parcel or
 * JceDisplayer text. writeTo handles tId then iResCode, numbered 0 and 1, and readFrom sets them
 * in that same order with the same numbers. A Parcel round trip runs writeTo into a
 * JceOutputStream and stores the byte array from jos.b(). On the other side, that array is fed
 * into a new default object's readFrom.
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

public class TLogoutRsp extends JceStruct implements Parcelable, Cloneable {
    public TubeId tId = null;
    public int iResCode = 0;

    /**
     * A freshly created object holds tId null and iResCode 0 before readFrom runs.
     */
    public TLogoutRsp() {
        setTId(null);
        setIResCode(this.iResCode);
    }

    public TLogoutRsp(TubeId tId, int iResCode) {
        setTId(tId);
        setIResCode(iResCode);
    }

    public TubeId getTId() {
        return this.tId;
    }

    public void setTId(TubeId tId) {
        this.tId = tId;
    }

    public int getIResCode() {
        return this.iResCode;
    }

    public void setIResCode(int iResCode) {
        this.iResCode = iResCode;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TLogoutRsp t = (TLogoutRsp) o;
        // A mismatch in either field makes the objects unequal.
        if (!JceUtil.a(this.tId, t.tId) || !JceUtil.a(this.iResCode, t.iResCode)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // If the two hashed values are 1 and 3, Arrays.hashCode gives 31*(31+1)+3 = 995.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tId), JceUtil.a(this.iResCode)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Null on failure, so callers must test for it.
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Skipping a null tId keeps null from reaching the call, while iResCode is always passed.
        if (this.tId != null) {
            _os.a(this.tId, 0);
        }
        _os.a(this.iResCode, 1);
    }

    /**
     * Static and lazily created, so all TLogoutRsp instances share this one TubeId.
     */
    static TubeId cache_tId = null;

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new TubeId();
        }
        setTId((TubeId) _is.b(cache_tId, 0, false));
        setIResCode(_is.a(this.iResCode, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.iResCode, "iResCode");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    public static final Creator<TLogoutRsp> CREATOR = new Creator<TLogoutRsp>() {
        public TLogoutRsp createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public TLogoutRsp[] newArray(int size) {
            return createArray(size);
        }

        public TLogoutRsp fromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(buffer);
            TLogoutRsp response = new TLogoutRsp();
            response.readFrom(jis);
            return response;
        }

        // Allocates an array whose slots are all null.
        public TLogoutRsp[] createArray(int size) {
            return new TLogoutRsp[size];
        }
    };

    public String className() {
        // Its prefix differs from fullClassName, which matches the real package and class name.
        return "Nimo.TLogoutRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.front.TLogoutRsp";
    }
}
