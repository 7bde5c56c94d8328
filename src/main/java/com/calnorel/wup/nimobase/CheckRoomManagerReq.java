/*
 * Carries a request made of a UserId object, a uid, a room id and a type as a JceStruct that can
 * also be passed through an Android Parcel. writeTo and readFrom handle the four fields under the
 * numbers 0 to 3. The Parcelable path reuses them: writeToParcel wraps the writeTo output as one
 * byte array, and CREATOR feeds that array to readFrom on a fresh default instance. equals and
 * hashCode cover the same four fields.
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

public class CheckRoomManagerReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static and shared by every instance; it is created once, on the first readFrom call, and is
     * then passed into each later read of number 0 instead of a new UserId.
     */
    static UserId cache_user;
    public long lRoomId = 0;
    public long lUid = 0;
    public int iType = 0;
    public UserId user = null;

    /**
     * Routes the field defaults (null user, zeros) through the setters, so the instance ends up
     * holding exactly the declared initial values.
     */
    public CheckRoomManagerReq() {
        setUser(this.user);
        setLUid(this.lUid);
        setLRoomId(this.lRoomId);
        setIType(this.iType);
    }

    /**
     * Argument order (user, lUid, lRoomId, iType) follows the numbers 0 to 3 used by writeTo, not
     * the order in which the fields are declared.
     */
    public CheckRoomManagerReq(UserId user, long lUid, long lRoomId, int iType) {
        setUser(user);
        setLUid(lUid);
        setLRoomId(lRoomId);
        setIType(iType);
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    /**
     * getClass is used rather than instanceof, so a subclass instance never equals a
     * CheckRoomManagerReq; the four fields checked here must stay the same as those hashed below.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CheckRoomManagerReq t = (CheckRoomManagerReq) o;
        return JceUtil.a(this.user, t.user) && JceUtil.a(this.lUid, t.lUid) && JceUtil.a(this.lRoomId, t.lRoomId) && JceUtil.a(this.iType, t.iType);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.user), JceUtil.a(this.lUid), JceUtil.a(this.lRoomId), JceUtil.a(this.iType)});
    }

    /**
     * The class implements Cloneable, so the null branch is reached only if the superclass clone
     * throws; the catch mainly satisfies the checked exception.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * user is written only when non-null, so a null user leaves number 0 out of the output; the
     * other three fields are always written. Keep each number in step with readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.user != null) {
            _os.a(this.user, 0);
        }
        _os.a(this.lUid, 1);
        _os.a(this.lRoomId, 2);
        _os.a(this.iType, 3);
    }

    /**
     * Reads number 0 through the shared cache_user, then numbers 1 to 3; each call gets the
     * field's current value beside its number, which for an instance built by CREATOR is the
     * declared default.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser((UserId) _is.b(cache_user, 0, false));
        setLUid(_is.a(this.lUid, 1, false));
        setLRoomId(_is.a(this.lRoomId, 2, false));
        setIType(_is.a(this.iType, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.user, "user");
        _ds.a(this.lUid, "lUid");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.iType, "iType");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the whole struct goes in as one byte array built by writeTo, which
     * createFromParcel below reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    public String className() {
        return "Nimo.CheckRoomManagerReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.CheckRoomManagerReq";
    }

    /**
     * Rebuilds an instance from the array written by writeToParcel: a default-constructed object
     * is filled by readFrom, which reads the numbers in the same order writeTo wrote them.
     */
    public static final Creator<CheckRoomManagerReq> CREATOR = new Creator() {
        public CheckRoomManagerReq createFromParcel(Parcel parcel) {
            byte[] buff = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(buff);
            CheckRoomManagerReq retobj = new CheckRoomManagerReq();
            retobj.readFrom(jis);
            return retobj;
        }

        public CheckRoomManagerReq[] newArray(int size) {
            return new CheckRoomManagerReq[size];
        }
    };

}
