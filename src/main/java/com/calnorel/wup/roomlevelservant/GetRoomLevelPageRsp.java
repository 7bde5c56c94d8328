/*
 * Holds a reply made of an int code, a message string, a RoomLevelPageInfo and a map from Integer
 * keys to RoomLevelTaskInfo. writeTo and readFrom encode and decode these at tags 0 to 3, and the
 * Parcelable path wraps that encoding in a single byte array so instances can cross process
 * boundaries. Both nested types are themselves structs with their own writeTo and readFrom.
 */
package com.calnorel.wup.roomlevelservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetRoomLevelPageRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<GetRoomLevelPageRsp> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newTypedArray(i);
        }

        // Rebuilds a new response from the one byte array that writeToParcel stored, running
        // readFrom over it.
        public GetRoomLevelPageRsp decodeFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            GetRoomLevelPageRsp getRoomLevelPageRsp = new GetRoomLevelPageRsp();
            getRoomLevelPageRsp.readFrom(jceInputStream);
            return getRoomLevelPageRsp;
        }

        public GetRoomLevelPageRsp[] newTypedArray(int i) {
            return new GetRoomLevelPageRsp[i];
        }
    };
    /**
     * Both caches are static, built on the first readFrom and then reused by every instance as
     * templates for tags 2 and 3.
     */
    static RoomLevelPageInfo cache_tLevelPageInfo;
    static Map<Integer, RoomLevelTaskInfo> cache_mTaskInfo;
    public int iCode = 0;
    public Map<Integer, RoomLevelTaskInfo> mTaskInfo = null;
    public RoomLevelPageInfo tLevelPageInfo = null;
    /**
     * Defaults to an empty string rather than null, so a freshly built response writes tag 1.
     */
    public String sErrMsg = "";

    /**
     * The setters receive the fields' own defaults, so the result has code 0, an empty message and
     * null page info and map.
     */
    public GetRoomLevelPageRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setTLevelPageInfo(this.tLevelPageInfo);
        setMTaskInfo(this.mTaskInfo);
    }

    /**
     * Arguments are stored as given; a null message, page info or map is kept and later omitted
     * from writeTo.
     */
    public GetRoomLevelPageRsp(int iCode, String sErrMsg, RoomLevelPageInfo tLevelPageInfo, Map<Integer, RoomLevelTaskInfo> mTaskInfo) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setTLevelPageInfo(tLevelPageInfo);
        setMTaskInfo(mTaskInfo);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public RoomLevelPageInfo getTLevelPageInfo() {
        return this.tLevelPageInfo;
    }

    public void setTLevelPageInfo(RoomLevelPageInfo tLevelPageInfo) {
        this.tLevelPageInfo = tLevelPageInfo;
    }

    public Map<Integer, RoomLevelTaskInfo> getMTaskInfo() {
        return this.mTaskInfo;
    }

    public void setMTaskInfo(Map<Integer, RoomLevelTaskInfo> mTaskInfo) {
        this.mTaskInfo = mTaskInfo;
    }

    /**
     * Compares all four fields after requiring the exact same class; hashCode hashes the same
     * four, so the two must change together.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetRoomLevelPageRsp getRoomLevelPageRsp = (GetRoomLevelPageRsp) obj;
        if (!JceUtil.a(this.iCode, getRoomLevelPageRsp.iCode) || !JceUtil.a(this.sErrMsg, getRoomLevelPageRsp.sErrMsg) || !JceUtil.a(this.tLevelPageInfo, getRoomLevelPageRsp.tLevelPageInfo) || !JceUtil.a(this.mTaskInfo, getRoomLevelPageRsp.mTaskInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sErrMsg), JceUtil.a(this.tLevelPageInfo), JceUtil.a(this.mTaskInfo)});
    }

    /**
     * Returns null if the superclass clone throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * iCode is always written at tag 0, while the string, page info and map are each skipped when
     * null; tags here must stay equal to those read in readFrom.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iCode, 0);
        if (this.sErrMsg != null) {
            jceOutputStream.c(this.sErrMsg, 1);
        }
        if (this.tLevelPageInfo != null) {
            jceOutputStream.a(this.tLevelPageInfo, 2);
        }
        if (this.mTaskInfo != null) {
            jceOutputStream.a(this.mTaskInfo, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.a(this.iCode, 0, false));
        setSErrMsg(jceInputStream.a(1, false));
        if (cache_tLevelPageInfo == null) {
            cache_tLevelPageInfo = new RoomLevelPageInfo();
        }
        setTLevelPageInfo((RoomLevelPageInfo) jceInputStream.b(cache_tLevelPageInfo, 2, false));
        // The template map is seeded with a single entry, key 0 mapped to a default
        // RoomLevelTaskInfo, and is only built once.
        if (cache_mTaskInfo == null) {
            cache_mTaskInfo = new HashMap();
            cache_mTaskInfo.put(Integer.valueOf(0), new RoomLevelTaskInfo());
        }
        setMTaskInfo((Map) jceInputStream.a(cache_mTaskInfo, 3, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.sErrMsg, "sErrMsg");
        jceDisplayer.a(this.tLevelPageInfo, "tLevelPageInfo");
        jceDisplayer.a(this.mTaskInfo, "mTaskInfo");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores the flags and stores the whole encoded struct as one byte array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.GetRoomLevelPageRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.roomlevelservant.GetRoomLevelPageRsp";
    }
}
