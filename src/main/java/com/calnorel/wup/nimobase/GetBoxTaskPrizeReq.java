/*
 * Holds a request record of a user id object, four ints and two longs, and converts it to and from
 * a JCE byte stream and an Android Parcel. writeTo emits the fields at indices 0 to 6 in
 * declaration order, and readFrom reads the same indices back. A static cache_user instance is
 * created on the first readFrom and supplied for index 0. Parcel support stores writeTo's output
 * as one byte array, and CREATOR decodes it through readFrom into a fresh default instance.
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

public class GetBoxTaskPrizeReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * The user object starts null, so a default instance encodes only indices 1 to 6.
     */
    public GetBoxTaskPrizeReq() {
        this.user = null;
        this.iTaskId = 0;
        this.lRoomId = 0;
        this.iFromType = 0;
        this.lPresenterUid = 0;
        this.iVersion = 0;
        this.iPrizeType = 0;

        setUser(this.user);
        setITaskId(this.iTaskId);
        setLRoomId(this.lRoomId);
        setIFromType(this.iFromType);
        setLPresenterUid(this.lPresenterUid);
        setIVersion(this.iVersion);
        setIPrizeType(this.iPrizeType);
    }

    /**
     * iVersion and iPrizeType are adjacent int parameters. Passing them in swapped order still
     * compiles and silently exchanges the values stored at indices 5 and 6.
     */
    public GetBoxTaskPrizeReq(UserId user, int iTaskId, long lRoomId, int iFromType,
                              long lPresenterUid, int iVersion, int iPrizeType) {
        this.user = user;
        this.iTaskId = iTaskId;
        this.lRoomId = lRoomId;
        this.iFromType = iFromType;
        this.lPresenterUid = lPresenterUid;
        this.iVersion = iVersion;
        this.iPrizeType = iPrizeType;

        setUser(user);
        setITaskId(iTaskId);
        setLRoomId(lRoomId);
        setIFromType(iFromType);
        setLPresenterUid(lPresenterUid);
        setIVersion(iVersion);
        setIPrizeType(iPrizeType);
    }

    public UserId user;
    public UserId getUser() {
        return this.user;
    }
    public void setUser(UserId value) {
        this.user = value;
    }

    public int iTaskId;
    public int getITaskId() {
        return this.iTaskId;
    }
    public void setITaskId(int value) {
        this.iTaskId = value;
    }

    public long lRoomId;
    public long getLRoomId() {
        return this.lRoomId;
    }
    public void setLRoomId(long value) {
        this.lRoomId = value;
    }

    public int iFromType;
    public int getIFromType() {
        return this.iFromType;
    }
    public void setIFromType(int value) {
        this.iFromType = value;
    }

    public long lPresenterUid;
    public long getLPresenterUid() {
        return this.lPresenterUid;
    }
    public void setLPresenterUid(long value) {
        this.lPresenterUid = value;
    }

    public int iVersion;
    public int getIVersion() {
        return this.iVersion;
    }
    public void setIVersion(int value) {
        this.iVersion = value;
    }

    public int iPrizeType;
    public int getIPrizeType() {
        return this.iPrizeType;
    }
    public void setIPrizeType(int value) {
        this.iPrizeType = value;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals an
        // instance of this class.
        if (o == null || getClass() != o.getClass())
            return false;
        GetBoxTaskPrizeReq other = (GetBoxTaskPrizeReq) o;

        return
                JceUtil.a(user, other.user) &&
                        JceUtil.a(iTaskId, other.iTaskId) &&
                        JceUtil.a(lRoomId, other.lRoomId) &&
                        JceUtil.a(iFromType, other.iFromType) &&
                        JceUtil.a(lPresenterUid, other.lPresenterUid) &&
                        JceUtil.a(iVersion, other.iVersion) &&
                        JceUtil.a(iPrizeType, other.iPrizeType);
    }

    /**
     * Combines the seven per-field values in the same order as equals. Reordering them changes
     * hash values but not equality.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.a(user),
                JceUtil.a(iTaskId),
                JceUtil.a(lRoomId),
                JceUtil.a(iFromType),
                JceUtil.a(lPresenterUid),
                JceUtil.a(iVersion),
                JceUtil.a(iPrizeType)});
    }

    /**
     * A CloneNotSupportedException from super.clone is swallowed, and the method then returns
     * null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * The mapping is user 0, iTaskId 1, lRoomId 2, iFromType 3, lPresenterUid 4, iVersion 5 and
     * iPrizeType 6. readFrom uses the same mapping, so both sides must change together.
     */
    public void writeTo(JceOutputStream _os) {
        if (user != null) {
            _os.a(user, 0);
        }
        _os.a(iTaskId, 1);
        _os.a(lRoomId, 2);
        _os.a(iFromType, 3);
        _os.a(lPresenterUid, 4);
        _os.a(iVersion, 5);
        _os.a(iPrizeType, 6);
    }

    /**
     * Static, so one instance serves every GetBoxTaskPrizeReq. It stays null until the first
     * readFrom call.
     */
    static UserId cache_user;

    /**
     * For the int and long fields, the current field value is passed with its index. On an
     * instance built by CREATOR, that value is the constructor default of 0.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_user) {
            cache_user = new UserId();
        }
        this.setUser((UserId) _is.b(cache_user, 0, false));
        this.setITaskId(_is.a(iTaskId, 1, false));
        this.setLRoomId(_is.a(lRoomId, 2, false));
        this.setIFromType(_is.a(iFromType, 3, false));
        this.setLPresenterUid(_is.a(lPresenterUid, 4, false));
        this.setIVersion(_is.a(iVersion, 5, false));
        this.setIPrizeType(_is.a(iPrizeType, 6, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(user, "user");
        _ds.a(iTaskId, "iTaskId");
        _ds.a(lRoomId, "lRoomId");
        _ds.a(iFromType, "iFromType");
        _ds.a(lPresenterUid, "lPresenterUid");
        _ds.a(iVersion, "iVersion");
        _ds.a(iPrizeType, "iPrizeType");

    }

    public static final Parcelable.Creator<GetBoxTaskPrizeReq> CREATOR = new Creator() {
        public Object createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        // Reads back the single byte array and decodes it into a new default instance through
        // readFrom.
        public GetBoxTaskPrizeReq readFromParcel(Parcel in) {
            byte[] ds = in.createByteArray();
            JceInputStream dis = new JceInputStream();
            dis.a(ds);
            GetBoxTaskPrizeReq rhs = new GetBoxTaskPrizeReq();
            rhs.readFrom(dis);
            return rhs;
        }

        public GetBoxTaskPrizeReq[] newTypedArray(int size) {
            return new GetBoxTaskPrizeReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Ignores the flags argument and writes the whole struct as one byte array produced by
     * writeTo, which is the form readFromParcel expects.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream dos = new JceOutputStream();
        writeTo(dos);
        parcel.writeByteArray(dos.b());
    }

    /**
     * Returns a dotted name that differs from the Java package name returned by fullClassName.
     */
    public String className() {
        return "Nimo.GetBoxTaskPrizeReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetBoxTaskPrizeReq";
    }
}
