/*
 * Carries a response made of a room id, an InteractiveGiftData, a list of string maps, a list of
 * InteractiveGiftAwardInfo, an integer error code and an error message. It converts the response
 * to and from a tagged Jce stream and an Android Parcel. writeTo and readFrom use tags 0 through 5
 * in field order. writeToParcel and the CREATOR pass the whole struct as one byte array, which
 * writeTo produces and readFrom consumes. Static cache fields are built once and shared across all
 * instances for readFrom.
 */
package com.calnorel.wup.interactivegiftservant;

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

public class GetInteractiveGiftDataRsp extends JceStruct implements Parcelable, Cloneable {

    public static final Creator<GetInteractiveGiftDataRsp> CREATOR = new Creator<GetInteractiveGiftDataRsp>() {
        @Override
        public GetInteractiveGiftDataRsp[] newArray(int length) {
            return new GetInteractiveGiftDataRsp[length];
        }

        @Override
        public GetInteractiveGiftDataRsp createFromParcel(Parcel source) {
            return readStructFromParcel(source);
        }

        // Reads back the single byte array written by writeToParcel and fills a new instance
        // through readFrom.
        public GetInteractiveGiftDataRsp readStructFromParcel(Parcel in) {
            byte[] buffer = in.createByteArray();
            JceInputStream ds = new JceInputStream();
            ds.a(buffer);
            GetInteractiveGiftDataRsp _value = new GetInteractiveGiftDataRsp();
            _value.readFrom(ds);
            return _value;
        }

    };

    public String className() {
        return "Nimo.GetInteractiveGiftDataRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.interactivegiftservant.GetInteractiveGiftDataRsp";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    /**
     * room id
     */
    public long lRoomId = 0;

    /**
     * 显示数据
     */
    public InteractiveGiftData tData = null;

    /**
     * 文本
     */
    public ArrayList<java.util.Map<String, String>> vTextData = null;

    /**
     * 奖励
     */
    public ArrayList<InteractiveGiftAwardInfo> vAwardInfo = null;

    /**
     * 错误码。
     */
    public int iErrCode = 0;

    /**
     * 错误信息。
     */
    public String sErrMsg = "";

    /**
     * Passes each field's initializer back through its setter, so a new instance starts with room
     * id 0, null data and lists, error code 0 and an empty message.
     */
    public GetInteractiveGiftDataRsp() {
        setLRoomId(this.lRoomId);
        setTData(this.tData);
        setVTextData(this.vTextData);
        setVAwardInfo(this.vAwardInfo);
        setIErrCode(this.iErrCode);
        setSErrMsg(this.sErrMsg);
    }

    /**
     * The setters assign directly, so the given lists and data object are stored by reference and
     * later changes the caller makes to them show in this response.
     */
    public GetInteractiveGiftDataRsp(long lRoomId, InteractiveGiftData tData,
                                     ArrayList<Map<String, String>> vTextData,
                                     ArrayList<InteractiveGiftAwardInfo> vAwardInfo,
                                     int iErrCode, String sErrMsg) {
        setLRoomId(lRoomId);
        setTData(tData);
        setVTextData(vTextData);
        setVAwardInfo(vAwardInfo);
        setIErrCode(iErrCode);
        setSErrMsg(sErrMsg);
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public InteractiveGiftData getTData() {
        return tData;
    }

    public void setTData(InteractiveGiftData tData) {
        this.tData = tData;
    }

    public ArrayList<Map<String, String>> getVTextData() {
        return vTextData;
    }

    public void setVTextData(ArrayList<Map<String, String>> vTextData) {
        this.vTextData = vTextData;
    }

    public ArrayList<InteractiveGiftAwardInfo> getVAwardInfo() {
        return vAwardInfo;
    }

    public void setVAwardInfo(ArrayList<InteractiveGiftAwardInfo> vAwardInfo) {
        this.vAwardInfo = vAwardInfo;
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

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Subclass instances never compare equal, because getClass must match exactly.
        if (o == null || getClass() != o.getClass())
            return false;
        GetInteractiveGiftDataRsp t = (GetInteractiveGiftDataRsp) o;
        return (JceUtil.a(lRoomId, t.lRoomId) && JceUtil.a(tData, t.tData) && JceUtil.a(vTextData, t.vTextData)
                && JceUtil.a(vAwardInfo, t.vAwardInfo) && JceUtil.a(iErrCode, t.iErrCode) && JceUtil.a(sErrMsg,
                t.sErrMsg));
    }

    @Override
    public int hashCode() {
        // Seeds follow the same six fields, in the same order, that equals compares; reordering
        // them changes the hashes, since Arrays.hashCode is position-dependent.
        int[] seeds = {JceUtil.a(lRoomId), JceUtil.a(tData), JceUtil.a(vTextData), JceUtil.a(vAwardInfo),
                        JceUtil.a(iErrCode), JceUtil.a(sErrMsg),};

        return Arrays.hashCode(seeds);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // On CloneNotSupportedException the catch does nothing, so null is returned.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Room id and error code are always written; the data object, both lists and the message
        // are written only when non-null, so a null one adds nothing to the stream.
        os.a(lRoomId, 0);
        if (null != tData) {
            os.a(tData, 1);
        }
        if (null != vTextData) {
            os.a(vTextData, 2);
        }
        if (null != vAwardInfo) {
            os.a(vAwardInfo, 3);
        }
        os.a(iErrCode, 4);
        if (null != sErrMsg) {
            // Only the message goes through os.c rather than os.a, matching the separate is.a(5,
            // false) form that readFrom uses for it.
            os.c(sErrMsg, 5);
        }
    }

    /**
     * Built lazily on the first readFrom, then shared by every instance and every later read.
     */
    static InteractiveGiftData cache_tData;
    static ArrayList<Map<String, String>> cache_vTextData;
    static ArrayList<InteractiveGiftAwardInfo> cache_vAwardInfo;

    public void readFrom(JceInputStream is) {
        this.setLRoomId(is.a(this.lRoomId, 0, false));
        if (null == cache_tData) {
            cache_tData = new InteractiveGiftData();
        }
        this.setTData((InteractiveGiftData) is.b(cache_tData, 1, false));
        // Before its first use, the list is seeded with one map holding one entry, and that seeded
        // content is kept for all later reads.
        if (cache_vTextData == null) {
            cache_vTextData = new ArrayList<java.util.Map<String, String>>();
            java.util.Map<String, String> textItem = new java.util.HashMap<String, String>();
            textItem.put("", "");

            cache_vTextData.add(textItem);
        }
        this.setVTextData((ArrayList<java.util.Map<String, String>>) is.a(cache_vTextData, 2, false));
        // Likewise seeded once, with one default InteractiveGiftAwardInfo element.
        if (cache_vAwardInfo == null) {
            cache_vAwardInfo = new ArrayList<InteractiveGiftAwardInfo>();
            InteractiveGiftAwardInfo awardItem = new InteractiveGiftAwardInfo();
            cache_vAwardInfo.add(awardItem);
        }
        this.setVAwardInfo((ArrayList<InteractiveGiftAwardInfo>) is.a(cache_vAwardInfo, 3, false));
        this.setIErrCode(is.a(this.iErrCode, 4, false));
        // Unlike the other fields, the current sErrMsg is not passed in, so the value set here
        // depends only on the stream call for tag 5.
        this.setSErrMsg(is.a(5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lRoomId, "lRoomId");
        _ds.a(tData, "tData");
        _ds.a(vTextData, "vTextData");
        _ds.a(vAwardInfo, "vAwardInfo");
        _ds.a(iErrCode, "iErrCode");
        _ds.a(sErrMsg, "sErrMsg");
    }
}
