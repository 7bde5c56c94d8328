/*
 * Holds a request for a page of a room's manager list: the asking user, the room id, a page size,
 * a page number and a type. writeTo puts user, lRoomId, iPageSize, iPage and iType into the JCE
 * stream under numbers 0 to 4, and readFrom reads them back under the same numbers. writeToParcel
 * and CREATOR carry that byte form through an Android Parcel. equals, hashCode and display all
 * walk these five fields.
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

public class GetRoomManagerListReq extends JceStruct implements Parcelable,Cloneable
{
    /**
     * Decodes a parcel by reading its byte array into a new JceInputStream and running readFrom on
     * a default-constructed request.
     */
    public static final Creator<GetRoomManagerListReq> CREATOR = new Creator() {
        public Object[] newArray(int i) {
            return newTypedArray(i);
        }

        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public GetRoomManagerListReq fromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream JCEIS = new JceInputStream();
            JCEIS.a(buf);
            GetRoomManagerListReq result = new GetRoomManagerListReq();
            result.readFrom(JCEIS);
            return result;
        }

        public GetRoomManagerListReq[] newTypedArray(int i) {
            return new GetRoomManagerListReq[i];
        }
    };

    /**
     * Writes the encoded request as one byte array; fromParcel reads exactly that array back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream JCEOS = new JceOutputStream();
        writeTo(JCEOS);
        parcel.writeByteArray(JCEOS.b());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.GetRoomManagerListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetRoomManagerListReq";
    }

    /**
     * Starts with no user, room id 0, and zero paging and type values.
     */
    public GetRoomManagerListReq() {
        this.user = null;
        this.lRoomId = 0L;
        this.iPageSize = 0;
        this.iPage = 0;
        this.iType = 0;

        setUser(user);
        setLRoomId(lRoomId);
        setIPageSize(iPageSize);
        setIPage(iPage);
        setIType(iType);
    }

    /**
     * The user object is stored by reference, not copied.
     */
    public GetRoomManagerListReq(UserId user, long lRoomId, int iPageSize, int iPage, int iType) {
        setUser(user);
        setLRoomId(lRoomId);
        setIPageSize(iPageSize);
        setIPage(iPage);
        setIType(iType);
    }

    /**
     * Optional on the wire: writeTo skips number 0 when this is null.
     */
    public UserId user;

    public long lRoomId;

    public int iPageSize;

    public int iPage;

    public int iType;

    public UserId getUser() {
        return user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIPageSize() {
        return iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public int getIPage() {
        return iPage;
    }

    public void setIPage(int iPage) {
        this.iPage = iPage;
    }

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    /**
     * Requires the same runtime class, and JceUtil.a must return true for all five field pairs.
     */
    public boolean equals(Object obj) {
        if(this==obj) return true;
        if(obj!=null && getClass()==obj.getClass()) {
            GetRoomManagerListReq that = (GetRoomManagerListReq)obj;
            return (JceUtil.a(this.user, that.user) && JceUtil.a(this.lRoomId, that.lRoomId) && JceUtil.a(this.iPageSize, that.iPageSize) && JceUtil.a(this.iPage, that.iPage) && JceUtil.a(this.iType, that.iType));
        } else {
            return false;
        }
    }

    /**
     * Hashes the same five fields as equals, in the same order, through Arrays.hashCode.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(user), JceUtil.a(lRoomId), JceUtil.a(iPageSize), JceUtil.a(iPage), JceUtil.a(iType)});
    }

    /**
     * Gives back the object from super.clone, or null if that call throws
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object result = null;
        try {
            result = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return result;
    }

    /**
     * The null check keeps a missing user out of the stream; the four numeric fields are always
     * written.
     */
    public void writeTo(JceOutputStream _os) {
        if(null != user) {
            _os.a(user, 0);
        }
        _os.a(lRoomId, 1);
        _os.a(iPageSize, 2);
        _os.a(iPage, 3);
        _os.a(iType, 4);
    }

    /**
     * Created on the first readFrom and then shared by every instance; it is passed to _is.b when
     * the user field is read.
     */
    static UserId cache_user;
    public void readFrom(JceInputStream _is) {
        if (null == cache_user) {
            cache_user = new UserId();
        }
        // The decoded value is cast to UserId and stored through setUser.
        setUser((UserId)_is.b(cache_user, 0, false));
        setLRoomId(_is.a(lRoomId, 1, false));
        setIPageSize(_is.a(iPageSize, 2, false));
        setIPage(_is.a(iPage, 3, false));
        setIType(_is.a(iType, 4, false));
    }

    /**
     * Lists the five fields in the builder under their own names.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(user, "user");
        _ds.a(lRoomId, "lRoomId");
        _ds.a(iPageSize, "iPageSize");
        _ds.a(iPage, "iPage");
        _ds.a(this.iType, "iType");
    }

}
