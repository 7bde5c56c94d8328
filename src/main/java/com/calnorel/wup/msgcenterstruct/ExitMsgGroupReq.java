/*
 * Carries a UserId and a long group id and moves them between an object and byte form. writeTo and
 * readFrom pass index 0 for the user id and index 1 for the group id in both directions.
 * writeToParcel and CREATOR wrap those two calls, so an instance crosses a Parcel as a single byte
 * array. equals, hashCode and display cover the same two fields.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class ExitMsgGroupReq extends JceStruct implements Parcelable, Cloneable {


    public UserId tUserId = null;
    public long lMsgGroupId = 0;


    public ExitMsgGroupReq() {
        // The fields' own initial values, null and 0, go back through the setters, so a new
        // instance starts with no user id and group id 0.
        setTUserId(this.tUserId);
        setLMsgGroupId(this.lMsgGroupId);
    }

    public ExitMsgGroupReq(UserId tUserId, long lMsgGroupId) {
        setTUserId(tUserId);
        setLMsgGroupId(lMsgGroupId);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }


    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }


    public long getLMsgGroupId() {
        return this.lMsgGroupId;
    }


    public void setLMsgGroupId(long lMsgGroupId) {
        this.lMsgGroupId = lMsgGroupId;
    }


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass is used rather than instanceof, so an instance never equals a subclass
        // instance, even when the fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExitMsgGroupReq t = (ExitMsgGroupReq) o;
        return JceUtil.a(this.tUserId, t.tUserId) && JceUtil.a(this.lMsgGroupId, t.lMsgGroupId);
    }


    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.a(this.tUserId)), Integer.valueOf(JceUtil.a(this.lMsgGroupId))});
    }


    public Object clone() {
        try {
            // A CloneNotSupportedException is swallowed, and the caller gets null instead of an
            // exception.
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }


    public void writeTo(com.duowan.taf.jce.JceOutputStream s) {
        // A null tUserId is never passed to the stream, whereas lMsgGroupId is passed on every
        // call, even when it is 0.
        if (this.tUserId != null) {
            s.a(this.tUserId, 0);
        }
        s.a(this.lMsgGroupId, 1);
    }


    public void readFrom(JceInputStream s) {
        // cache_tUserId is static, so it is created once, on the first readFrom by any instance,
        // and every later call reuses it as the object handed to s.b for index 0.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) s.b(cache_tUserId, 0, false));


        // The current lMsgGroupId is passed in with index 1. These indexes must match the ones in
        // writeTo for a round trip to restore the same fields.
        setLMsgGroupId(s.a(this.lMsgGroupId, 1, false));
    }


    public void display(StringBuilder sb, int indentLevel) {
        JceDisplayer _os = new JceDisplayer(sb, indentLevel);
        _os.a(this.tUserId, "tUserId");
        _os.a(this.lMsgGroupId, "lMsgGroupId");
    }

    static UserId cache_tUserId;


    public int describeContents() {
        return 0;
    }


    public void writeToParcel(Parcel parcel, int flag) {
        // The fields are written through writeTo into a fresh stream and stored as one byte array.
        // CREATOR reads that array back with createByteArray, so the two must stay paired.
        com.duowan.taf.jce.JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }


    /**
     * This is a raw Parcelable.Creator: createFromParcel and newArray satisfy the interface and
     * delegate to the typed readFromParcel and createArray.
     */
    public static final Parcelable.Creator<ExitMsgGroupReq> CREATOR = new Parcelable.Creator() {
        public ExitMsgGroupReq readFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            _is.a(bs);
            // The new instance starts from the default constructor's values, null and 0, before
            // readFrom replaces them.
            ExitMsgGroupReq _jce_obj = new ExitMsgGroupReq();
            _jce_obj.readFrom(_is);
            return _jce_obj;
        }


        public ExitMsgGroupReq[] createArray(int size) {
            return new ExitMsgGroupReq[size];
        }


        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }


        public Object[] newArray(int size) {
            return createArray(size);
        }
    };


    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.ExitMsgGroupReq";
    }


    /**
     * The name returned here differs from fullClassName, using the Nimo prefix rather than the
     * Java package.
     */
    public String className() {
        return "Nimo.ExitMsgGroupReq";
    }
}
