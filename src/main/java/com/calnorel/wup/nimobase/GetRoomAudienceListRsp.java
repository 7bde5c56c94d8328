/*
 * Holds the reply to a room audience query: a room id, two audience counts, three paging numbers
 * and a list of RoomListUserInfo entries. writeTo and readFrom pass every field through the JCE
 * stream with a fixed number from 0 to 6. writeToParcel and CREATOR wrap those two methods so an
 * instance crosses an Android Parcel as one byte array. equals, hashCode and display cover the
 * same seven fields in the same order, so a new field has to be added to all five methods and to
 * both constructors.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetRoomAudienceListRsp extends JceStruct implements Parcelable,Cloneable
{
    /**
     * Rebuilds instances on the receiving side of a Parcel; the untyped newArray and
     * createFromParcel just forward to the typed helpers below.
     */
    public static final Creator<GetRoomAudienceListRsp> CREATOR = new Creator() {
        public Object[] newArray(int i) {
            return newTypedArray(i);
        }

        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        // Reads back the single byte array written by writeToParcel and wraps it in a fresh
        // stream. readFrom then fills a default-constructed instance, so the byte layout read here
        // is whatever writeTo produced.
        public GetRoomAudienceListRsp fromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream JCEIS = new JceInputStream();
            JCEIS.a(buf);
            GetRoomAudienceListRsp result = new GetRoomAudienceListRsp();
            result.readFrom(JCEIS);
            return result;
        }

        public GetRoomAudienceListRsp[] newTypedArray(int i) {
            return new GetRoomAudienceListRsp[i];
        }
    };

    /**
     * The whole struct goes into the parcel as one byte array, so fromParcel must read it back
     * with createByteArray. The flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream JCEOS = new JceOutputStream();
        writeTo(JCEOS);
        parcel.writeByteArray(JCEOS.b());
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.GetRoomAudienceListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetRoomAudienceListRsp";
    }

    /**
     * Leaves the counts and paging numbers at zero and the user list null; the setter calls then
     * store the same values again.
     */
    public GetRoomAudienceListRsp() {
        this.lRoomId = 0L;
        this.lTotalAudienceNum = 0;
        this.lGuestNum = 0;
        this.iPageSize = 0;
        this.iMaxPage = 0;
        this.iCurPage = 0;
        this.vUserList = null;

        setLRoomId(lRoomId);
        setLTotalAudienceNum(lTotalAudienceNum);
        setLGuestNum(lGuestNum);
        setIPageSize(iPageSize);
        setIMaxPage(iMaxPage);
        setICurPage(iCurPage);
        setVUserList(vUserList);
    }

    /**
     * Stores the arguments through the setters. The list is kept as the same reference, so later
     * changes made by the caller show up in this object.
     */
    public GetRoomAudienceListRsp(long lRoomId, int lTotalAudienceNum, int lGuestNum, int iPageSize, int iMaxPage, int iCurPage, ArrayList<RoomListUserInfo> vUserList) {
        setLRoomId(lRoomId);
        setLTotalAudienceNum(lTotalAudienceNum);
        setLGuestNum(lGuestNum);
        setIPageSize(iPageSize);
        setIMaxPage(iMaxPage);
        setICurPage(iCurPage);
        setVUserList(vUserList);
    }

    public long lRoomId;

    public int lTotalAudienceNum;

    public int lGuestNum;

    public int iPageSize;

    public int iMaxPage;

    public int iCurPage;

    /**
     * May be null, in which case writeTo leaves number 6 out of the stream.
     */
    public ArrayList<RoomListUserInfo> vUserList;

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getLTotalAudienceNum() {
        return lTotalAudienceNum;
    }

    public void setLTotalAudienceNum(int lTotalAudienceNum) {
        this.lTotalAudienceNum = lTotalAudienceNum;
    }

    public int getLGuestNum() {
        return lGuestNum;
    }

    public void setLGuestNum(int lGuestNum) {
        this.lGuestNum = lGuestNum;
    }

    public int getIPageSize() {
        return iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public int getIMaxPage() {
        return iMaxPage;
    }

    public void setIMaxPage(int iMaxPage) {
        this.iMaxPage = iMaxPage;
    }

    public int getICurPage() {
        return iCurPage;
    }

    public void setICurPage(int iCurPage) {
        this.iCurPage = iCurPage;
    }

    public ArrayList<RoomListUserInfo> getVUserList() {
        return vUserList;
    }

    public void setVUserList(ArrayList<RoomListUserInfo> vUserList) {
        this.vUserList = vUserList;
    }

    /**
     * Equal only to another instance of exactly this class, which rules out subclasses, and only
     * when JceUtil.a returns true for every one of the seven field pairs.
     */
    public boolean equals(Object obj) {
        if(this==obj) return true;
        if(obj!=null && getClass()==obj.getClass()) {
            GetRoomAudienceListRsp that = (GetRoomAudienceListRsp)obj;
            return (JceUtil.a(this.lRoomId, that.lRoomId) && JceUtil.a(this.lTotalAudienceNum, that.lTotalAudienceNum) && JceUtil.a(this.lGuestNum, that.lGuestNum) && JceUtil.a(this.iPageSize, that.iPageSize) && JceUtil.a(this.iMaxPage, that.iMaxPage) && JceUtil.a(this.iCurPage, that.iCurPage) && JceUtil.a(this.vUserList, that.vUserList));
        } else {
            return false;
        }
    }

    /**
     * Feeds one int per field into Arrays.hashCode, which starts from 1 and folds each value as
     * result = 31*result + value. For two fields with values 2 and 5 that gives (31+2)*31+5 =
     * 1028.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(lRoomId), JceUtil.a(lTotalAudienceNum), JceUtil.a(lGuestNum), JceUtil.a(iPageSize), JceUtil.a(iMaxPage), JceUtil.a(iCurPage), JceUtil.a(vUserList)});
    }

    /**
     * Returns the copy from super.clone, or null when that call throws CloneNotSupportedException.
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
     * Each number from 0 to 6 pairs a field with the same number used in readFrom. Changing one
     * side only would put values into the wrong fields on decode.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(lRoomId, 0);
        _os.a(lTotalAudienceNum, 1);
        _os.a(lGuestNum, 2);
        _os.a(iPageSize, 3);
        _os.a(iMaxPage, 4);
        _os.a(iCurPage, 5);
        // A null list is skipped rather than written.
        if(null != vUserList) {
            _os.a(vUserList, 6);
        }
    }

    /**
     * Shared by all instances and built only once, on the first readFrom call.
     */
    static ArrayList<RoomListUserInfo> cache_vUserList;
    /**
     * Reads the fields in the same order and with the same numbers as writeTo. Each primitive call
     * passes the current field value alongside its number, and the result replaces the field
     * through its setter.
     */
    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.a(lRoomId, 0, false));
        setLTotalAudienceNum(_is.a(lTotalAudienceNum, 1, false));
        setLGuestNum(_is.a(lGuestNum, 2, false));
        setIPageSize(_is.a(iPageSize, 3, false));
        setIMaxPage(_is.a(iMaxPage, 4, false));
        setICurPage(_is.a(iCurPage, 5, false));
        // prototype list telling the stream which element type to decode
        if (null == cache_vUserList) {
            cache_vUserList = new ArrayList<RoomListUserInfo>();
            RoomListUserInfo tempRoomListUserInfo = new RoomListUserInfo();
            cache_vUserList.add(tempRoomListUserInfo);
        }
        // The decoded list replaces vUserList through the setter; the cast to the generic list
        // type is unchecked.
        setVUserList((ArrayList<RoomListUserInfo>)_is.a(cache_vUserList, 6, false));
    }

    /**
     * Appends the seven fields to the builder in declaration order, each under its field name,
     * with _level passed on to JceDisplayer.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lRoomId, "lRoomId");
        _ds.a(lTotalAudienceNum, "lTotalAudienceNum");
        _ds.a(lGuestNum, "lGuestNum");
        _ds.a(iPageSize, "iPageSize");
        _ds.a(iMaxPage, "iMaxPage");
        _ds.a(iCurPage, "iCurPage");
        _ds.a(this.vUserList, "vUserList");
    }

}
