/*
 * Holds the reply to a turntable status request: an error code, an error message and a map from
 * room id to TurntableStatusInfo. writeTo and readFrom pair the fields by the numbers 0, 1 and 2.
 * The Parcelable methods reuse them, wrapping the encoded bytes in a byte array. A static map
 * prototype is created on the first readFrom and then shared by every instance.
 */
package com.calnorel.wup.turntableservant;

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

public class GetTurntableStatusInfoRsp extends JceStruct implements Parcelable, Cloneable {

    public int iErrCode = 0; // 响应码
    public String sErrMsg = ""; // 错误提示信息
    /**
     * Starts null, so a freshly built response writes nothing for number 2 until a map is set.
     */
    public Map<Long, TurntableStatusInfo> mTurntableStatusInfo = null; // 房间号和转盘状态的映射表 //OPTIONAL

    /**
     * Passing each field its own initializer leaves iErrCode 0, sErrMsg empty and the map null.
     */
    public GetTurntableStatusInfoRsp() {
        setIErrCode(this.iErrCode);
        setSErrMsg(this.sErrMsg);
        setMTurntableStatusInfo(this.mTurntableStatusInfo);
    }

    /**
     * Keeps the caller's map reference as is, so later changes to that map are seen by this
     * response.
     */
    public GetTurntableStatusInfoRsp(int iErrCode, String sErrMsg, Map<Long, TurntableStatusInfo> mTurntableStatusInfo) {
        setIErrCode(iErrCode);
        setSErrMsg(sErrMsg);
        setMTurntableStatusInfo(mTurntableStatusInfo);
    }

    public int getIErrCode() {
        return iErrCode;
    }

    public void setIErrCode(int iErrCode) {
        this.iErrCode = iErrCode;
    }

    public String getSErrMsg() {
        return sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public Map<Long, TurntableStatusInfo> getMTurntableStatusInfo() {
        return mTurntableStatusInfo;
    }

    public void setMTurntableStatusInfo(Map<Long, TurntableStatusInfo> mTurntableStatusInfo) {
        this.mTurntableStatusInfo = mTurntableStatusInfo;
    }

    public String fullClassName() {
        return "com.calnorel.wup.turntableservant.GetTurntableStatusInfoRsp";
    }

    public String className() {
        return "Nimo.GetTurntableStatusInfoRsp";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because classes must match exactly, an instance of a subclass never compares equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GetTurntableStatusInfoRsp gtsir = (GetTurntableStatusInfoRsp) o;
        return (
                JceUtil.a(iErrCode, gtsir.iErrCode) &&
                        JceUtil.a(sErrMsg, gtsir.sErrMsg) &&
                        JceUtil.a(mTurntableStatusInfo, gtsir.mTurntableStatusInfo));
    }

    @Override
    public int hashCode() {
        int result = 0;
        // The three field hashes are combined as ((31 + a) * 31 + b) * 31 + c, which keeps
        // hashCode consistent with the fields compared in equals.
        result = Arrays.hashCode(
                new int[] {
                        JceUtil.a(iErrCode),
                        JceUtil.a(sErrMsg),
                        JceUtil.a(mTurntableStatusInfo),
                });
        return result;
    }

    @Override
    public Object clone() {
        Object result = null;
        try {
            // The copy is shallow: both objects share the same map, so a put through either one is
            // seen by the other.
            result = super.clone();
        } catch (CloneNotSupportedException e) {
            // ignore, will not fall here
        }
        return result;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The error code is always written; the string and the map are written only when non-null,
        // so a null message and an empty string produce different output.
        _os.a(this.iErrCode, 0);
        if (null != this.sErrMsg) {
            _os.c(this.sErrMsg, 1);
        }
        if (null != this.mTurntableStatusInfo) {
            _os.a(this.mTurntableStatusInfo, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setIErrCode((int) _is.a(this.iErrCode, 0, false));

        // The message is read without a current value being passed, unlike the error code, which
        // is given its current value.
        setSErrMsg((String) _is.a(1, false));

        // Built once, holding one entry with key 0L and a new TurntableStatusInfo, then reused by
        // all later reads in any instance.
        if (null == cache_mTurntableStatusInfo) {
            cache_mTurntableStatusInfo = new HashMap<Long, TurntableStatusInfo>();
            Long _key = 0L;
            TurntableStatusInfo _val = new TurntableStatusInfo();
            cache_mTurntableStatusInfo.put(_key, _val);
        }
        setMTurntableStatusInfo((Map<Long, TurntableStatusInfo>) _is.a(cache_mTurntableStatusInfo, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iErrCode, "iErrCode");
        _ds.a(this.sErrMsg, "sErrMsg");
        _ds.a(this.mTurntableStatusInfo, "mTurntableStatusInfo");
    }

    static Map<Long, TurntableStatusInfo> cache_mTurntableStatusInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes through writeTo, so the parcel holds exactly the stream bytes that
        // readResponseFromParcel later hands to readFrom.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Creator<GetTurntableStatusInfoRsp> CREATOR = new Creator() {

        @Override
        public Object createFromParcel(Parcel source) {
            return readResponseFromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return createResponseArray(size);
        }

        public GetTurntableStatusInfoRsp readResponseFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.a(bytes);
            // The bytes are decoded into a new default instance, and the setters in readFrom then
            // overwrite all three fields.
            GetTurntableStatusInfoRsp _response = new GetTurntableStatusInfoRsp();
            _response.readFrom(input);
            return _response;
        }

        public GetTurntableStatusInfoRsp[] createResponseArray(int size) {
            return new GetTurntableStatusInfoRsp[size];
        }
    };
}
