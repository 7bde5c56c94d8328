/*
 * Wraps a single UserId as a request and converts it to and from the Jce stream and Android
 * parcels. The user is sent at tag 0 only when it is not null, and readFrom reads tag 0 back using
 * a static UserId shared by all instances. Parcels carry the writeTo bytes as one byte array,
 * which the CREATOR passes to readFrom on a new instance.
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

public class PKRoomIdsReq extends JceStruct implements Parcelable, Cloneable {

    public PKRoomIdsReq() {
        this.setUser(this.user);

    }

    public PKRoomIdsReq(UserId user) {
        this.setUser(user);

    }

    public String className() {
        return "Nimo.PKRoomIdsReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.PKRoomIdsReq";
    }

    /**
     * Null by default, so a request built with the no-argument constructor passes nothing at all
     * in writeTo.
     */
    public UserId user = null;

    public void setUser(UserId user) {
        this.user = user;
    }

    public UserId getUser() {
        return this.user;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PKRoomIdsReq t = (PKRoomIdsReq) o;
        return (JceUtil.a(user, t.user));

    }

    public int hashCode() {
        // With a single field, Arrays.hashCode of a one-element array works out to 31 plus that
        // field's value.
        return Arrays.hashCode(new int[]{JceUtil.a(user)});
    }

    /**
     * A CloneNotSupportedException is swallowed here, and the method then returns null.
     */
    public Object clone() {

        Object o = null;

        try {

            o = super.clone();

        } catch (CloneNotSupportedException ex) {


        }

        return o;

    }

    public void writeTo(JceOutputStream _os) {

        if (null != this.user) {

            _os.a(this.user, 0);

        }

    }

    /**
     * Created lazily on the first readFrom and passed to every later read; because it is static,
     * every instance shares this one object.
     */
    static UserId cache_user = null;

    public void readFrom(JceInputStream _is) {

        if (null == cache_user) {

            cache_user = new UserId();

        }

        this.setUser((UserId) _is.b(cache_user, 0, false));

    }

    public void display(StringBuilder _os, int _level) {

        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.a(this.user, "user");

    }


    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused; the request is stored as the one byte array that writeTo produces.
     */
    public void writeToParcel(Parcel parcel, int flags) {

        JceOutputStream _os = new JceOutputStream();

        writeTo(_os);

        parcel.writeByteArray(_os.b());

    }

    public static final Creator<PKRoomIdsReq> CREATOR = new Creator() {

        public Object createFromParcel(Parcel parcel) {

            return fromParcel(parcel);

        }

        public Object[] newArray(int size) {

            return createArray(size);

        }

        public PKRoomIdsReq fromParcel(Parcel parcel) {

            JceInputStream _is = new JceInputStream();

            byte parcelByte[] = parcel.createByteArray();

            _is.a(parcelByte);

            PKRoomIdsReq nativeTar = new PKRoomIdsReq();

            nativeTar.readFrom(_is);

            return nativeTar;

        }

        public PKRoomIdsReq[] createArray(int size) {

            return new PKRoomIdsReq[size];

        }

    };

}
