/*
 * Carries a result code, an error message, room and live ids, a stream name, a list of push
 * addresses, a settings object and two blacklist values, and converts them to and from the JCE
 * stream and an Android Parcel. writeTo and readFrom pair each field with the same number, 0 to 8,
 * in declaration order. writeToParcel and CREATOR only wrap the bytes of that stream, so parceling
 * always goes through writeTo and readFrom. equals, hashCode and display visit the same nine
 * fields in the same order, and readFrom shares two lazily built static cache objects across all
 * instances.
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

public class BeginLiveRsp extends JceStruct implements Parcelable, Cloneable {

    public int iCode = 0;
    public String sErrMsg = "";
    public long lRoomId = 0L;
    public String sStreamName = "";
    public long lLiveId = 0L;
    /**
     * Null by default, and writeTo leaves out field 5 while it is null, so a freshly built
     * instance sends no list.
     */
    public ArrayList<StreamPushAddr> vPushAddr = null;
    /**
     * Null by default and, like vPushAddr, written only when set.
     */
    public LiveSetting tLiveSet = null;//该主播的开播设置
    public int iBlacklistInterceptType = 0;
    public int iBlacklistInterceptFinishTime = 0;//拦截结束的时间戳。

    /**
     * Routes each declared default through its setter, so the fields end as declared: zero
     * numbers, empty strings, and a null list and settings object.
     */
    public BeginLiveRsp() {
        this.setICode(0);
        this.setSErrMsg(this.sErrMsg);
        this.setLRoomId(this.lRoomId);
        this.setSStreamName(this.sStreamName);
        this.setLLiveId(this.lLiveId);
        this.setVPushAddr(this.vPushAddr);
        this.setTLiveSet(this.tLiveSet);
        this.setIBlacklistInterceptType(this.iBlacklistInterceptType);
        this.setIBlacklistInterceptFinishTime(this.iBlacklistInterceptFinishTime);
    }

    /**
     * Each argument is stored through its setter, which assigns it directly, so the list and
     * settings object stay shared with the caller.
     */
    public BeginLiveRsp(int iCode, String sErrMsg, long lRoomId, String sStreamName, long lLiveId, ArrayList<StreamPushAddr> vPushAddr, LiveSetting tLiveSet, int iBlacklistInterceptType, int iBlacklistInterceptFinishTime) {
        this.setICode(iCode);
        this.setSErrMsg(sErrMsg);
        this.setLRoomId(lRoomId);
        this.setSStreamName(sStreamName);
        this.setLLiveId(lLiveId);
        this.setVPushAddr(vPushAddr);
        this.setTLiveSet(tLiveSet);
        this.setIBlacklistInterceptType(iBlacklistInterceptType);
        this.setIBlacklistInterceptFinishTime(iBlacklistInterceptFinishTime);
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

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSStreamName() {
        return this.sStreamName;
    }

    public void setSStreamName(String sStreamName) {
        this.sStreamName = sStreamName;
    }

    public long getLLiveId() {
        return this.lLiveId;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public ArrayList<StreamPushAddr> getVPushAddr() {
        return this.vPushAddr;
    }

    public void setVPushAddr(ArrayList<StreamPushAddr> vPushAddr) {
        this.vPushAddr = vPushAddr;
    }

    public LiveSetting getTLiveSet() {
        return this.tLiveSet;
    }

    public void setTLiveSet(LiveSetting tLiveSet) {
        this.tLiveSet = tLiveSet;
    }

    public int getIBlacklistInterceptType() {
        return this.iBlacklistInterceptType;
    }

    public void setIBlacklistInterceptType(int iBlacklistInterceptType) {
        this.iBlacklistInterceptType = iBlacklistInterceptType;
    }

    public int getIBlacklistInterceptFinishTime() {
        return this.iBlacklistInterceptFinishTime;
    }

    public void setIBlacklistInterceptFinishTime(int iBlacklistInterceptFinishTime) {
        this.iBlacklistInterceptFinishTime = iBlacklistInterceptFinishTime;
    }

    /**
     * The same reference is equal, while null or an object of any other runtime class, subclasses
     * included, is not. Otherwise the nine fields are checked in declaration order, and the first
     * pair whose check fails ends the chain with false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            BeginLiveRsp other = (BeginLiveRsp) o;
            return !JceUtil.a(this.iCode, other.iCode) ? false : (!JceUtil.a(this.sErrMsg, other.sErrMsg) ? false : (!JceUtil.a(this.lRoomId, other.lRoomId) ? false : (!JceUtil.a(this.sStreamName, other.sStreamName) ? false : (!JceUtil.a(this.lLiveId, other.lLiveId) ? false : (!JceUtil.a(this.vPushAddr, other.vPushAddr) ? false : (!JceUtil.a(this.tLiveSet, other.tLiveSet) ? false : (!JceUtil.a(this.iBlacklistInterceptType, other.iBlacklistInterceptType) ? false : JceUtil.a(this.iBlacklistInterceptFinishTime, other.iBlacklistInterceptFinishTime))))))));
        } else {
            return false;
        }
    }

    /**
     * One int per field, in the order equals checks them, goes into Arrays.hashCode, which folds
     * them as 31 times the running value plus the next one, starting from 1.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sErrMsg), JceUtil.a(this.lRoomId), JceUtil.a(this.sStreamName), JceUtil.a(this.lLiveId), JceUtil.a(this.vPushAddr), JceUtil.a(this.tLiveSet), JceUtil.a(this.iBlacklistInterceptType), JceUtil.a(this.iBlacklistInterceptFinishTime)});
    }

    /**
     * The copy comes from super.clone. If that throws CloneNotSupportedException, the empty catch
     * swallows it and null is returned, so callers must allow for a null result.
     */
    @Override
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    /**
     * Fields are emitted in ascending number order. The int and long fields are always written,
     * and the two strings, the list and the settings object are skipped when null; with sErrMsg,
     * vPushAddr and tLiveSet null, only numbers 0, 2, 3, 4, 7 and 8 are sent.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        stream.a(this.iCode, 0);
        if (null != this.sErrMsg) {
            stream.c(this.sErrMsg, 1);
        }

        stream.a(this.lRoomId, 2);
        if (null != this.sStreamName) {
            stream.c(this.sStreamName, 3);
        }

        stream.a(this.lLiveId, 4);
        if (null != this.vPushAddr) {
            stream.a(this.vPushAddr, 5);
        }

        if (null != this.tLiveSet) {
            stream.a(this.tLiveSet, 6);
        }

        stream.a(this.iBlacklistInterceptType, 7);
        stream.a(this.iBlacklistInterceptFinishTime, 8);
    }

    /**
     * Static and shared by every instance. It is filled on the first readFrom call and never
     * reset.
     */
    static ArrayList<StreamPushAddr> cache_vPushAddr;

    static LiveSetting cache_tLiveSet;

    /**
     * Reads the fields with the same numbers writeTo uses, and every call passes false as its last
     * argument. The numeric fields also pass their current value, which on a default-constructed
     * target is the declared zero.
     */
    @Override
    public void readFrom(JceInputStream stream) {
        this.setICode(stream.a(this.iCode, 0, false));
        this.setSErrMsg(stream.a(1, false));
        this.setLRoomId(stream.a(this.lRoomId, 2, false));
        this.setSStreamName(stream.a(3, false));
        this.setLLiveId(stream.a(this.lLiveId, 4, false));
        // Built only once, as a list holding a single default StreamPushAddr that is handed to the
        // read for field 5. Every later readFrom, on any instance, reuses this same list.
        if (null == cache_vPushAddr) {
            cache_vPushAddr = new ArrayList();
            StreamPushAddr addr = new StreamPushAddr();
            cache_vPushAddr.add(addr);
        }

        // The returned value is cast to a raw ArrayList and stored as is.
        this.setVPushAddr((ArrayList) stream.a(cache_vPushAddr, 5, false));
        if (null == cache_tLiveSet) {
            cache_tLiveSet = new LiveSetting();
        }

        // Field 6 is read with the b call rather than the a call used for the list, and the result
        // is cast to LiveSetting.
        this.setTLiveSet((LiveSetting) stream.b(cache_tLiveSet, 6, false));
        this.setIBlacklistInterceptType(stream.a(this.iBlacklistInterceptType, 7, false));
        this.setIBlacklistInterceptFinishTime(stream.a(this.iBlacklistInterceptFinishTime, 8, false));
    }

    /**
     * Appends every field with its name to builder through a JceDisplayer set to the given level,
     * in declaration order.
     */
    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.iCode, "iCode");
        displayer.a(this.sErrMsg, "sErrMsg");
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.sStreamName, "sStreamName");
        displayer.a(this.lLiveId, "lLiveId");
        displayer.a(this.vPushAddr, "vPushAddr");
        displayer.a(this.tLiveSet, "tLiveSet");
        displayer.a(this.iBlacklistInterceptType, "iBlacklistInterceptType");
        displayer.a(this.iBlacklistInterceptFinishTime, "iBlacklistInterceptFinishTime");
    }

    /**
     * Zero tells Android that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes with writeTo into a fresh stream and writes the resulting bytes to the parcel as
     * one byte array; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    /**
     * Rebuilds an instance from the byte array written by writeToParcel. createFromParcel and
     * newArray only delegate to the two helpers below.
     */
    public static final Creator<BeginLiveRsp> CREATOR = new Creator<BeginLiveRsp>() {
        @Override
        public BeginLiveRsp createFromParcel(Parcel parcel) {
            return (BeginLiveRsp) this.readFromParcel(parcel);
        }

        @Override
        public BeginLiveRsp[] newArray(int size) {
            return (BeginLiveRsp[]) this.createArray(size);
        }

        // The bytes are handed to a new JceInputStream, and a default-constructed instance then
        // fills itself through readFrom.
        public BeginLiveRsp readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            BeginLiveRsp rsp = new BeginLiveRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        // Every slot of the returned array starts as null.
        public BeginLiveRsp[] createArray(int size) {
            return new BeginLiveRsp[size];
        }
    };

    /**
     * Short qualified name, next to the full Java name that fullClassName returns.
     */
    public String className() {
        return "Nimo.BeginLiveRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.BeginLiveRsp";
    }
}
