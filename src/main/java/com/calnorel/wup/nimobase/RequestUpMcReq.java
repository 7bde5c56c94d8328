/*
 * Carries a request with a type, a UserId, a room id, a name, an image URL, a sex code and a
 * country, and converts it to and from JCE encoding. writeTo passes the seven fields in
 * declaration order with the numbers 0 to 6, and readFrom reads them back with the same numbers.
 * Adding or moving a field therefore means changing both methods in step. Parcel transport wraps
 * the same encoding in a single byte array. readFrom also depends on a static UserId that every
 * instance of the class shares.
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

public class RequestUpMcReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Shared by all instances of this class and created lazily on the first readFrom. The stream
     * read for number 1 is then given this same object each time, instead of a new UserId.
     */
    static UserId cache_sUser;
    public int iType = 0;

    /**
     * Starts as null, unlike the string fields, so writeTo skips it until a user is set.
     */
    public UserId sUser = null;

    public long lRoomId = 0L;

    public String sName = "";

    public String sImageUrl = "";

    public int iSex = 0;

    public String sCountry = "";

    /**
     * Each setter gets the field's own initializer, so the result is type 0, a null user, room 0,
     * sex 0 and three empty strings.
     */
    public RequestUpMcReq() {
        setIType(this.iType);
        setSUser(this.sUser);
        setLRoomId(this.lRoomId);
        setSName(this.sName);
        setSImageUrl(this.sImageUrl);
        setISex(this.iSex);
        setSCountry(this.sCountry);
    }

    public RequestUpMcReq(int iType, UserId sUser, long lRoomId, String sName, String sImageUrl, int iSex, String sCountry) {
        setIType(iType);
        setSUser(sUser);
        setLRoomId(lRoomId);
        setSName(sName);
        setSImageUrl(sImageUrl);
        setISex(iSex);
        setSCountry(sCountry);
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public UserId getSUser() {
        return this.sUser;
    }

    public void setSUser(UserId sUser) {
        this.sUser = sUser;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSImageUrl() {
        return this.sImageUrl;
    }

    public void setSImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public int getISex() {
        return this.iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public String getSCountry() {
        return this.sCountry;
    }

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The runtime classes must match exactly, so a subclass instance never equals an instance
        // of this class.
        if (null == obj || getClass() != obj.getClass())
            return false;
        RequestUpMcReq other = (RequestUpMcReq) obj;
        return (
                JceUtil.a(this.iType, other.iType) &&
                        JceUtil.a(this.sUser, other.sUser) &&
                        JceUtil.a(this.lRoomId, other.lRoomId) &&
                        JceUtil.a(this.sName, other.sName) &&
                        JceUtil.a(this.sImageUrl, other.sImageUrl) &&
                        JceUtil.a(this.iSex, other.iSex) &&
                        JceUtil.a(this.sCountry, other.sCountry)
        );
    }

    /**
     * Builds one int per field in declaration order and combines them with Arrays.hashCode, so the
     * order of fields affects the result.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iType), JceUtil.a(this.sUser), JceUtil.a(this.lRoomId), JceUtil.a(this.sName), JceUtil.a(this.sImageUrl), JceUtil.a(this.iSex), JceUtil.a(this.sCountry)});
    }

    public Object clone() {
        Object o = null;
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.iType, 0);
        // The four reference fields, sUser and the three strings, are left out when null, while
        // iType, lRoomId and iSex are always written.
        if (null != this.sUser)
            _os.a(this.sUser, 1);
        _os.a(this.lRoomId, 2);
        if (null != this.sName)
            _os.c(this.sName, 3);
        if (null != this.sImageUrl)
            _os.c(this.sImageUrl, 4);
        _os.a(this.iSex, 5);
        if (null != this.sCountry)
            _os.c(this.sCountry, 6);
    }

    public void readFrom(JceInputStream _is) {
        setIType(_is.a(this.iType, 0, false));
        // Creating the shared instance here guarantees that the read for number 1 never receives a
        // null argument.
        if (cache_sUser == null)
            cache_sUser = new UserId();
        // The returned object is cast to UserId before it is stored.
        setSUser((UserId) _is.b(cache_sUser, 1, false));
        setLRoomId(_is.a(this.lRoomId, 2, false));
        setSName(_is.a(3, false));
        setSImageUrl(_is.a(4, false));
        setISex(_is.a(this.iSex, 5, false));
        setSCountry(_is.a(6, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iType, "iType");
        _ds.a(this.sUser, "sUser");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.sName, "sName");
        _ds.a(this.sImageUrl, "sImageUrl");
        _ds.a(this.iSex, "iSex");
        _ds.a(this.sCountry, "sCountry");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream oos = new JceOutputStream();
        writeTo(oos);
        parcel.writeByteArray(oos.b());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RequestUpMcReq> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Starts from a no-arg instance, so fields hold constructor defaults until readFrom
        // replaces them.
        public RequestUpMcReq parseFromParcel(Parcel parcel) {
            JceInputStream jis = new JceInputStream();
            byte[] data = parcel.createByteArray();
            jis.a(data);
            RequestUpMcReq result = new RequestUpMcReq();
            result.readFrom(jis);
            return result;
        }

        public RequestUpMcReq[] createArray(int size) {
            return new RequestUpMcReq[size];
        }
    };

    public String className() {
        return "Nimo.RequestUpMcReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.RequestUpMcReq";
    }
}
