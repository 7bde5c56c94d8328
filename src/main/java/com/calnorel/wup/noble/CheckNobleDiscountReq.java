/*
 * Holds a request that carries one user identifier. It converts that identifier to and from the
 * library's stream types and moves it between Android components as a Parcel. writeTo and readFrom
 * define the stream form. writeToParcel stores the writeTo output as a single byte array. CREATOR
 * reverses this by loading that array into a new stream and calling readFrom on a fresh default
 * instance. The static cache_tUser is created on the first readFrom and then shared by every
 * instance.
 */
package com.calnorel.wup.noble;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class CheckNobleDiscountReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared by all instances and never reset. readFrom creates it once and passes it, with field
     * number 0, to every later read.
     */
    static UserId cache_tUser;
    public UserId tUser = null;

    /**
     * Leaves the user null, so writeTo on a default instance writes nothing.
     */
    public CheckNobleDiscountReq() {
        setTUser((UserId) null);
    }

    public CheckNobleDiscountReq(UserId tUser) {
        setTUser(tUser);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Compares only the user field. Because the class check uses getClass rather than
        // instanceof, an instance of a subclass never equals an instance of this class.
        return JceUtil.a(this.tUser, ((CheckNobleDiscountReq) o).tUser);
    }

    public int hashCode() {
        // Hashes the same single field that equals compares, so equal requests give equal hash
        // codes.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser)});
    }

    /**
     * Returns null instead of passing CloneNotSupportedException on to the caller.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tUser;
        // A null user is skipped, so the output then holds nothing under number 0.
        if (userId != null) {
            _os.a(userId, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // Uses number 0, the same number writeTo uses. Changing it on one side only would break
        // the round trip through a parcel.
        setTUser((UserId) _is.b(cache_tUser, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).a(this.tUser, "tUser");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Ignores the flags argument. The parcel holds only the serialized bytes, so they must be
     * decoded through CREATOR.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream oo = new JceOutputStream();
        writeTo(oo);
        parcel.writeByteArray(oo.b());
    }

    public String className() {
        return "Nimo.CheckNobleDiscountReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.noble.CheckNobleDiscountReq";
    }

    public static final Parcelable.Creator<CheckNobleDiscountReq> CREATOR = new Parcelable.Creator<CheckNobleDiscountReq>() {
        public CheckNobleDiscountReq[] newArray(int size) {
            return createArray(size);
        }

        public CheckNobleDiscountReq createFromParcel(Parcel oo) {
            return readFromParcel(oo);
        }

        // Builds a default instance, with a null user, and lets readFrom fill it from the array.
        public CheckNobleDiscountReq readFromParcel(Parcel oo) {
            byte[] bb = oo.createByteArray();
            JceInputStream from = new JceInputStream();
            from.a(bb);
            CheckNobleDiscountReq re = new CheckNobleDiscountReq();
            re.readFrom(from);
            return re;
        }

        public CheckNobleDiscountReq[] createArray(int nSize) {
            return new CheckNobleDiscountReq[nSize];
        }
    };
}
