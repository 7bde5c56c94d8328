/*
 * Holds a reply made of an int code, an error message, an int status, a map from Integer keys to
 * Long counts, and an owner uid. writeTo encodes the five fields under the numbers 0 to 4, leaving
 * out the message or the map when null, and readFrom decodes them under the same numbers.
 * writeToParcel and CREATOR wrap that same encoding in an Android Parcel as one byte array.
 * equals, hashCode and display each walk all five fields in the same order.
 */
package com.calnorel.wup.voiceroomconvene;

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

public class GetRoomConveneInfoRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<GetRoomConveneInfoRsp> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return fromParcel(in);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public GetRoomConveneInfoRsp fromParcel(Parcel in) {
            byte[] bs = in.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.a(bs);
            GetRoomConveneInfoRsp out = new GetRoomConveneInfoRsp();
            out.readFrom(jceinputstream);
            return out;
        }

        public GetRoomConveneInfoRsp[] createArray(int size) {
            return new GetRoomConveneInfoRsp[size];
        }
    };

    public int iCode = 0;
    public String sErrMsg = "";
    public int iStatus = 0;
    /**
     * Null by default, both here and after the default constructor; writeTo then omits number 3.
     */
    public Map<Integer, Long> mRelationCount = null;
    public long lOwnerUid = 0L;

    public GetRoomConveneInfoRsp() {
        this.setICode(this.iCode);
        this.setSErrMsg(this.sErrMsg);
        this.setIStatus(this.iStatus);
        this.setMRelationCount(this.mRelationCount);
        this.setLOwnerUid(this.lOwnerUid);
    }

    public GetRoomConveneInfoRsp(int iCode, String sErrMsg, int iStatus, Map<Integer, Long> mRelationCount, long lOwnerUid) {
        this.setICode(iCode);
        this.setSErrMsg(sErrMsg);
        this.setIStatus(iStatus);
        this.setMRelationCount(mRelationCount);
        this.setLOwnerUid(lOwnerUid);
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

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public Map<Integer, Long> getMRelationCount() {
        return this.mRelationCount;
    }

    public void setMRelationCount(Map<Integer, Long> mRelationCount) {
        this.mRelationCount = mRelationCount;
    }

    public long getLOwnerUid() {
        return this.lOwnerUid;
    }

    public void setLOwnerUid(long lOwnerUid) {
        this.lOwnerUid = lOwnerUid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            GetRoomConveneInfoRsp other = (GetRoomConveneInfoRsp) o;
            // Returns false at the first of the five fields that differs, checked in the order
            // iCode, sErrMsg, iStatus, mRelationCount, lOwnerUid.
            return !JceUtil.a(this.iCode, other.iCode) ? false : (!JceUtil.a(this.sErrMsg, other.sErrMsg) ? false : (!JceUtil.a(this.iStatus, other.iStatus) ? false : (!JceUtil.a(this.mRelationCount, other.mRelationCount) ? false : (!JceUtil.a(this.lOwnerUid, other.lOwnerUid) ? false : true))));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sErrMsg), JceUtil.a(this.iStatus), JceUtil.a(this.mRelationCount), JceUtil.a(this.lOwnerUid)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            // Shallow copy: the clone shares the same map object, so changing counts through one
            // changes the other; null is returned if super.clone throws.
            copy = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return copy;
    }

    public String className() {
        return "Nimo.GetRoomConveneInfoRsp";
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.a(this.iCode, 0);
        // A null message is not written at all, while the default "" is, so null and empty encode
        // differently.
        if (this.sErrMsg != null) {
            stream.c(this.sErrMsg, 1);
        }

        stream.a(this.iStatus, 2);
        // A null map is skipped, but an empty map still goes through the write call.
        if (this.mRelationCount != null) {
            stream.a(this.mRelationCount, 3);
        }

        stream.a(this.lOwnerUid, 4);
    }

    /**
     * Static map shared across all instances, used only as the argument of the read call for
     * number 3.
     */
    static Map<Integer, Long> cache_mRelationCount = null;

    @Override
    public void readFrom(JceInputStream stream) {
        this.setICode(stream.a(this.iCode, 0, false));
        // Unlike the int and long reads, this read passes no current value for the message.
        this.setSErrMsg(stream.a(1, false));
        this.setIStatus(stream.a(this.iStatus, 2, false));
        // Filled with a single entry, key 0 to value 0L, the first time any instance reads; later
        // reads reuse the same map.
        if (GetRoomConveneInfoRsp.cache_mRelationCount == null) {
            GetRoomConveneInfoRsp.cache_mRelationCount = new HashMap();
            Integer key = 0;
            Long value = 0L;
            GetRoomConveneInfoRsp.cache_mRelationCount.put(key, value);
        }

        this.setMRelationCount((Map) stream.a(GetRoomConveneInfoRsp.cache_mRelationCount, 3, false));
        this.setLOwnerUid(stream.a(this.lOwnerUid, 4, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.iCode, "iCode");
        displayer.a(this.sErrMsg, "sErrMsg");
        displayer.a(this.iStatus, "iStatus");
        displayer.a(this.mRelationCount, "mRelationCount");
        displayer.a(this.lOwnerUid, "lOwnerUid");
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomconvene.GetRoomConveneInfoRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jceoutputstream = new JceOutputStream();
        this.writeTo(jceoutputstream);
        // Writes the whole writeTo output as one byte array, which CREATOR's fromParcel reads back
        // with createByteArray.
        out.writeByteArray(jceoutputstream.b());
    }
}
