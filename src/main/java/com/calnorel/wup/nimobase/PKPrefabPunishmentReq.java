/*
 * Holds a request made of a UserId and two ints, iID and iLangID, and moves it through a tagged
 * stream with writeTo and readFrom using the numbers 0, 1 and 2. writeTo skips user when it is
 * null, but it writes the two ints every time. readFrom hands a lazily created static UserId,
 * shared by every instance of the class, to the stream call for field 0. The Parcel support wraps
 * the same stream form in one byte array, and CREATOR rebuilds an object from it through the
 * default constructor and readFrom.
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

public class PKPrefabPunishmentReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * 用户身份
     */
    public UserId user = null;
    /**
     * 惩罚设置ID
     */
    public int iID = 0;
    /**
     * 语言ID
     */
    public int iLangID = 0;

    /**
     * Calls the setters with the fields' own initial values, which leaves user null and both ids
     * at 0.
     */
    public PKPrefabPunishmentReq() {
        setUser(user);
        setIID(iID);
        setILangID(iLangID);
    }

    public PKPrefabPunishmentReq(UserId user, int iID, int iLangID) {
        setUser(user);
        setIID(iID);
        setILangID(iLangID);
    }

    public UserId getUser() {
        return user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public int getIID() {
        return iID;
    }

    public void setIID(int iID) {
        this.iID = iID;
    }

    public int getILangID() {
        return iLangID;
    }

    public void setILangID(int iLangID) {
        this.iLangID = iLangID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        PKPrefabPunishmentReq other = (PKPrefabPunishmentReq) o;
        return (JceUtil.a(user, other.user) && JceUtil.a(iID, other.iID) && JceUtil.a(iLangID, other.iLangID));
    }

    @Override
    public int hashCode() {
        // Under Arrays.hashCode, the three helper results x, y and z combine as 31 * (31 * (31 +
        // x) + y) + z, so reordering the fields changes the hash.
        return Arrays.hashCode(new int[]{
                JceUtil.a(user),
                JceUtil.a(iID),
                JceUtil.a(iLangID)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null user is left out of the stream instead of being written, so the encoded form of
        // such an object carries only fields 1 and 2.
        if (null != user) {
            _os.a(user, 0);
        }
        _os.a(iID, 1);
        _os.a(iLangID, 2);
    }

    /**
     * Static and package-private, so a single UserId is created the first time any instance reads
     * and is then reused by every later read.
     */
    static UserId cache_user;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_user == null) {
            cache_user = new UserId();
        }
        // The cast holds only if the stream call returns a UserId, and the numbers 0, 1 and 2 here
        // must match those in writeTo.
        setUser((UserId) _is.b(cache_user, 0, false));
        setIID(_is.a(iID, 1, false));
        setILangID(_is.a(iLangID, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(user, "user");
        _ds.a(iID, "iID");
        _ds.a(iLangID, "iLangID");
    }

    /**
     * Class for Parcelable
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os;
        _os = new JceOutputStream();
        writeTo(_os);
        // Paired with createByteArray in parseFrom below; the array is the only thing written to
        // the parcel.
        dest.writeByteArray(_os.b());
    }

    public static final Creator<PKPrefabPunishmentReq> CREATOR = new Creator() {
        @Override
        public PKPrefabPunishmentReq createFromParcel(Parcel source) {
            return parseFrom(source);
        }

        public PKPrefabPunishmentReq parseFrom(Parcel _ps) {
            JceInputStream _is;
            byte[] _data = _ps.createByteArray();
            _is = new JceInputStream();
            _is.a(_data);
            PKPrefabPunishmentReq result = new PKPrefabPunishmentReq();
            result.readFrom(_is);
            return result;
        }

        @Override
        public PKPrefabPunishmentReq[] newArray(int size) {
            return createArray(size);
        }

        public PKPrefabPunishmentReq[] createArray(int _n) {
            return new PKPrefabPunishmentReq[_n];
        }
    };

    /**
     * Returns a fixed dotted type name, separate from the Java name that fullClassName returns;
     * both are plain literals and must be edited by hand if the class is renamed.
     */
    public String className() {
        return "Nimo.PKPrefabPunishmentReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.PKPrefabPunishmentReq";
    }
}
