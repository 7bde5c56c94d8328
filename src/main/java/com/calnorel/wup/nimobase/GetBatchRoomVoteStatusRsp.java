/*
 * Holds a result code, an error message and a map from room id to RoomVoteStatusData, and converts
 * them to and from JCE byte streams under numbers 0 to 2. The code is always written, while the
 * message and the map are written only when they are non-null. readFrom uses a static prototype
 * map that is built on first use and shared by all instances. Parcel support wraps the serialized
 * bytes as one byte array, which CREATOR reads into a new instance.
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
import java.util.HashMap;
import java.util.Map;

public class GetBatchRoomVoteStatusRsp extends JceStruct implements Parcelable, Cloneable {
    public int iCode = 0;
    public String sErrMsg = "";
    /**
     * 返回结果
     * cache_mVoteStatusData 赋值在readFrom中
     */
    public Map<Long, RoomVoteStatusData> mVoteStatusData = null;

    /**
     * The defaults pass through the setters, giving code 0, an empty message and a null map.
     */
    public GetBatchRoomVoteStatusRsp() {
        this.setICode(this.iCode);
        this.setSErrMsg(this.sErrMsg);
        this.setMVoteStatusData(this.mVoteStatusData);
    }

    public GetBatchRoomVoteStatusRsp(int iCode, String sErrMsg, Map<Long, RoomVoteStatusData> mVoteStatusData) {
        this.setICode(iCode);
        this.setSErrMsg(sErrMsg);
        this.setMVoteStatusData(mVoteStatusData);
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

    public Map<Long, RoomVoteStatusData> getMVoteStatusData() {
        return this.mVoteStatusData;
    }

    /**
     * Keeps the caller's map by reference, so changes made to it later show up in this response.
     */
    public void setMVoteStatusData(Map<Long, RoomVoteStatusData> mVoteStatusData) {
        this.mVoteStatusData = mVoteStatusData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        GetBatchRoomVoteStatusRsp rsp = (GetBatchRoomVoteStatusRsp) o;
        return (JceUtil.a(this.iCode, rsp.iCode)) && (JceUtil.a(this.sErrMsg, rsp.sErrMsg)) && (JceUtil.a(this.mVoteStatusData, rsp.mVoteStatusData));
    }

    @Override
    public int hashCode() {
        // The three slots follow the order that equals uses, so equal responses hash alike; a new
        // field must be added to both methods.
        int[] values = new int[3];
        values[0] = JceUtil.a(this.iCode);
        values[1] = JceUtil.a(this.sErrMsg);
        values[2] = JceUtil.a(this.mVoteStatusData);
        return Arrays.hashCode(values);
    }

    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is swallowed, and null is returned in that case.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream stream) {
        stream.a(this.iCode, 0);
        if (this.sErrMsg != null)
            stream.c(this.sErrMsg, 1);
        if (this.mVoteStatusData != null)
            stream.a(this.mVoteStatusData, 2);
    }

    static Map<Long, RoomVoteStatusData> cache_mVoteStatusData;

    public void readFrom(JceInputStream stream) {
        // The numbers 0, 1 and 2 match writeTo; the code read is given the current value, while
        // the message read gets only its number.
        setICode(stream.a(this.iCode, 0, false));
        setSErrMsg(stream.a(1, false));
        // The prototype map gets a single entry, key 0L with a new RoomVoteStatusData, only when
        // it is first created; later calls reuse it unchanged.
        if (cache_mVoteStatusData == null) {
            cache_mVoteStatusData = new HashMap<Long, RoomVoteStatusData>();
            RoomVoteStatusData data = new RoomVoteStatusData();
            cache_mVoteStatusData.put(0L, data);
        }
        // The cast is unchecked, and the returned map replaces whatever map this instance held.
        setMVoteStatusData((Map<Long, RoomVoteStatusData>) stream.a(cache_mVoteStatusData, 2, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.a(this.iCode, "iCode");
        displayer.a(this.sErrMsg, "sErrMsg");
        displayer.a(this.mVoteStatusData, "mVoteStatusData");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the whole response goes into the parcel as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public String className() {
        return "Nimo.GetBatchRoomVoteStatusRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetBatchRoomVoteStatusRsp";
    }

    public static final Creator<GetBatchRoomVoteStatusRsp> CREATOR = new Creator<GetBatchRoomVoteStatusRsp>() {
        // Reads the single byte array back from the parcel and fills a new instance through
        // readFrom.
        public GetBatchRoomVoteStatusRsp readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            GetBatchRoomVoteStatusRsp rsp = new GetBatchRoomVoteStatusRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public GetBatchRoomVoteStatusRsp createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        public GetBatchRoomVoteStatusRsp[] newArray(int size) {
            return createArray(size);
        }

        public GetBatchRoomVoteStatusRsp[] createArray(int size) {
            return new GetBatchRoomVoteStatusRsp[size];
        }
    };
}
