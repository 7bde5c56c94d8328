/*
 * Holds a request that carries a user identifier and an integer option, under numbers 0 and 1 in
 * the stream form. writeTo and readFrom define that form and use the same numbers in the same
 * order. writeToParcel and CREATOR reuse them: writeToParcel moves the writeTo bytes through a
 * Parcel as one byte array, and CREATOR decodes them into a freshly constructed instance. The
 * static cache_tUser is created on the first readFrom and shared by all later reads in any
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

public class GetNobleInfoReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static, so one object serves every instance. This class assigns it only once, inside
     * readFrom.
     */
    static UserId cache_tUser;
    public int iNeedAllConfig = 0;
    public UserId tUser = null;

    /**
     * Starts with a null user and option 0.
     */
    public GetNobleInfoReq() {
        setTUser((UserId) null);
        setINeedAllConfig(this.iNeedAllConfig);
    }

    /**
     * Stores the given user object itself, not a copy, so later changes the caller makes to it
     * show up here.
     */
    public GetNobleInfoReq(UserId tUser, int iNeedAllConfig) {
        setTUser(tUser);
        setINeedAllConfig(iNeedAllConfig);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public int getINeedAllConfig() {
        return this.iNeedAllConfig;
    }

    public void setINeedAllConfig(int iNeedAllConfig) {
        this.iNeedAllConfig = iNeedAllConfig;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetNobleInfoReq other = (GetNobleInfoReq) o;
        // Works out to true only when both the user and the option match.
        return !JceUtil.a(this.tUser, other.tUser) || !JceUtil.a(this.iNeedAllConfig, other.iNeedAllConfig) ? false : true;
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.iNeedAllConfig)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tUser;
        // With a null user only number 1 reaches the output. The option is written on every call.
        if (userId != null) {
            _os.a(userId, 0);
        }
        _os.a(this.iNeedAllConfig, 1);
    }

    public void readFrom(JceInputStream _is) {
        // Creates the shared user object on the first read only. Every later read, in any
        // instance, passes that same object.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.b(cache_tUser, 0, false));
        // Reads number 1 after number 0, in the order writeTo uses. The current option value
        // passed along is 0 on an instance that CREATOR has just built.
        setINeedAllConfig(_is.a(this.iNeedAllConfig, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUser, "tUser");
        _ds.a(this.iNeedAllConfig, "iNeedAllConfig");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Ignores the flags argument. The parcel gets one byte array holding exactly what writeTo
     * produced.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream oo = new JceOutputStream();
        writeTo(oo);
        parcel.writeByteArray(oo.b());
    }

    public String className() {
        return "Nimo.GetNobleInfoReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.noble.GetNobleInfoReq";
    }

    public static final Parcelable.Creator<GetNobleInfoReq> CREATOR = new Parcelable.Creator<GetNobleInfoReq>() {
        public GetNobleInfoReq[] newArray(int size) {
            return createArray(size);
        }

        public GetNobleInfoReq createFromParcel(Parcel oo) {
            return readFromParcel(oo);
        }

        // Builds a default instance, with a null user and option 0, before readFrom fills it from
        // the array.
        public GetNobleInfoReq readFromParcel(Parcel oo) {
            byte[] bb = oo.createByteArray();
            JceInputStream from = new JceInputStream();
            from.a(bb);
            GetNobleInfoReq re = new GetNobleInfoReq();
            re.readFrom(from);
            return re;
        }

        public GetNobleInfoReq[] createArray(int nSize) {
            return new GetNobleInfoReq[nSize];
        }
    };
}
