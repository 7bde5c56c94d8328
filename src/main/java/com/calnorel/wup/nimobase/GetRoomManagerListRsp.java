/*
 * Holds the reply to a room manager query: room id, page size, maximum and current page, a list of
 * UserInfo entries, and a map from a Long id to a list of Integer values. writeTo sends these
 * under numbers 0 to 4 and 6, leaving 5 unused, and readFrom reads the same numbers back, so the
 * two methods must change together. writeToParcel and CREATOR wrap that encoding in a byte array
 * for Android Parcels. equals, hashCode and display cover the same six fields.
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
import java.util.HashMap;
import java.util.Map;

public class GetRoomManagerListRsp extends JceStruct implements Parcelable,Cloneable
{
    /**
     * The untyped Parcelable methods forward to fromParcel and newTypedArray.
     */
    public static final Creator<GetRoomManagerListRsp> CREATOR = new Creator() {
        public Object[] newArray(int i) {
            return newTypedArray(i);
        }

        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        // Builds the response from the parcel's byte array in three steps: a new stream, a fresh
        // instance, then readFrom.
        public GetRoomManagerListRsp fromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream JCEIS = new JceInputStream();
            JCEIS.a(buf);
            GetRoomManagerListRsp result = new GetRoomManagerListRsp();
            result.readFrom(JCEIS);
            return result;
        }

        public GetRoomManagerListRsp[] newTypedArray(int i) {
            return new GetRoomManagerListRsp[i];
        }
    };

    /**
     * Only the encoded byte array goes into the parcel; flags is ignored.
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
        return "Nimo.GetRoomManagerListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetRoomManagerListRsp";
    }

    /**
     * Sets the numbers to zero and both containers to null, then passes each value through its
     * setter once more.
     */
    public GetRoomManagerListRsp() {
        this.lRoomId = 0L;
        this.iPageSize = 0;
        this.iMaxPage = 0;
        this.iCurPage = 0;
        this.iUserList = null;
        this.mUid2Privilegetes = null;

        setLRoomId(lRoomId);
        setIPageSize(iPageSize);
        setIMaxPage(iMaxPage);
        setICurPage(iCurPage);
        setIUserList(iUserList);
        setMUid2Privilegetes(mUid2Privilegetes);
    }

    /**
     * Stores the list and the map by reference, so they stay shared with the caller.
     */
    public GetRoomManagerListRsp(long lRoomId, int iPageSize, int iMaxPage, int iCurPage, ArrayList<UserInfo> iUserList, Map<Long,ArrayList<Integer>> mUid2Privilegetes) {
        setLRoomId(lRoomId);
        setIPageSize(iPageSize);
        setIMaxPage(iMaxPage);
        setICurPage(iCurPage);
        setIUserList(iUserList);
        setMUid2Privilegetes(mUid2Privilegetes);
    }

    public long lRoomId;

    public int iPageSize;

    public int iMaxPage;

    public int iCurPage;

    /**
     * Null is allowed, in which case writeTo omits number 4.
     */
    public ArrayList<UserInfo> iUserList;

    /**
     * Keys are Long ids and each value is a list of Integers; when this is null, writeTo omits
     * number 6.
     */
    public Map<Long,ArrayList<Integer>> mUid2Privilegetes;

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

    public ArrayList<UserInfo> getIUserList() {
        return iUserList;
    }

    public void setIUserList(ArrayList<UserInfo> iUserList) {
        this.iUserList = iUserList;
    }

    public Map<Long,ArrayList<Integer>> getMUid2Privilegetes() {
        return mUid2Privilegetes;
    }

    public void setMUid2Privilegetes(Map<Long,ArrayList<Integer>> mUid2Privilegetes) {
        this.mUid2Privilegetes = mUid2Privilegetes;
    }

    /**
     * True only for another instance of this exact class where JceUtil.a returns true for all six
     * field pairs.
     */
    public boolean equals(Object obj) {
        if(this==obj) return true;
        if(obj!=null && getClass()==obj.getClass()) {
            GetRoomManagerListRsp that = (GetRoomManagerListRsp)obj;
            return (JceUtil.a(this.lRoomId, that.lRoomId) && JceUtil.a(this.iPageSize, that.iPageSize) && JceUtil.a(this.iMaxPage, that.iMaxPage) && JceUtil.a(this.iCurPage, that.iCurPage) && JceUtil.a(this.iUserList, that.iUserList) && JceUtil.a(this.mUid2Privilegetes, that.mUid2Privilegetes));
        } else {
            return false;
        }
    }

    /**
     * Uses the equals fields in the same order. Arrays.hashCode starts from 1 and computes 31*h +
     * v per step, so two values 0 and 7 yield (31+0)*31+7 = 968.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(lRoomId), JceUtil.a(iPageSize), JceUtil.a(iMaxPage), JceUtil.a(iCurPage), JceUtil.a(iUserList), JceUtil.a(mUid2Privilegetes)});
    }

    /**
     * The result is null if super.clone throws CloneNotSupportedException.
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
     * Numbers run 0, 1, 2, 3, 4 and then 6. readFrom reads the map under 6 as well, so that number
     * must match on both sides.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(lRoomId, 0);
        _os.a(iPageSize, 1);
        _os.a(iMaxPage, 2);
        _os.a(iCurPage, 3);
        if(null != iUserList) {
            _os.a(iUserList, 4);
        }
        // The map is written only when present.
        if(null != mUid2Privilegetes) {
            _os.a(mUid2Privilegetes, 6);
        }
    }

    /**
     * Both prototypes are built on the first readFrom and shared by all instances afterwards.
     */
    static ArrayList<UserInfo> cache_iUserList;
    static Map<Long, ArrayList<Integer>> cache_mUid2Privilegetes;

    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.a(lRoomId, 0, false));
        setIPageSize(_is.a(iPageSize, 1, false));
        setIMaxPage(_is.a(iMaxPage, 2, false));
        setICurPage(_is.a(iCurPage, 3, false));
        // prototype containers telling the stream which element types to decode
        if (null == cache_iUserList) {
            cache_iUserList = new ArrayList<UserInfo>();
            UserInfo tempUserInfo = new UserInfo();
            cache_iUserList.add(tempUserInfo);
        }
        setIUserList((ArrayList<UserInfo>)_is.a(cache_iUserList, 4, false));
        // The map prototype holds one entry, key 0 mapped to a list with a single 0, so both the
        // Long key type and the Integer element type are present.
        if (null == cache_mUid2Privilegetes) {
            cache_mUid2Privilegetes = new HashMap<Long, ArrayList<Integer>>();
            Long key = 0L;
            ArrayList<Integer> value = new ArrayList<Integer>();
            {
                int element = 0;
                value.add(element);
            }
            cache_mUid2Privilegetes.put(key, value);
        }
        // The unchecked cast restores the generic map type for the setter.
        setMUid2Privilegetes((Map<Long,ArrayList<Integer>>)_is.a(cache_mUid2Privilegetes, 6, false));
    }

    /**
     * Prints all six fields under their names, containers included.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lRoomId, "lRoomId");
        _ds.a(iPageSize, "iPageSize");
        _ds.a(iMaxPage, "iMaxPage");
        _ds.a(iCurPage, "iCurPage");
        _ds.a(this.iUserList, "iUserList");
        _ds.a(this.mUid2Privilegetes, "mUid2Privilegetes");
    }

}
