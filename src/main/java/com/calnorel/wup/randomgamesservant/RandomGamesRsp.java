/*
 * A response message with a code, a room number, a type, a value, a topic, a label list and a
 * status, turned into and back from a tagged binary form by writeTo and readFrom. Tags run 0 to 6
 * in declaration order on both sides, so renumbering one side alone breaks decoding of data
 * written by the other. A Parcel carries the whole struct as a single byte array from writeTo, and
 * CREATOR rebuilds it by running readFrom on a fresh default instance. One static sample list,
 * cache_vLabel, is built on the first read and shared by all instances.
 */
package com.calnorel.wup.randomgamesservant;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 请求随机游戏话题和标签后返回
 */
public class RandomGamesRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * 错误码
     */
    public int iCode = 0;

    /**
     * 房间ID
     */
    public long lRoomID = 0L;

    /**
     * 类型
     */
    public int iType = 0;

    /**
     * 值
     */
    public int iValue = 0;

    /**
     * 话题
     */
    public String sTopic = "";

    /**
     * 标签
     */
    public ArrayList<String> vLabel = null;

    /**
     * 状态
     */
    public int iStatus = 0;

    /**
     * Passing the initializer values through the setters leaves every number at 0, sTopic at ""
     * and vLabel null.
     */
    public RandomGamesRsp() {
        setICode(iCode);
        setLRoomID(lRoomID);
        setIType(iType);
        setIValue(iValue);
        setSTopic(sTopic);
        setVLabel(vLabel);
        setIStatus(iStatus);
    }

    /**
     * Arguments are stored unchanged, and the vLabel list is kept by reference rather than copied.
     */
    public RandomGamesRsp(int iCode, long lRoomID, int iType, int iValue, String sTopic, ArrayList<String> vLabel, int iStatus) {
        setICode(iCode);
        setLRoomID(lRoomID);
        setIType(iType);
        setIValue(iValue);
        setSTopic(sTopic);
        setVLabel(vLabel);
        setIStatus(iStatus);
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public long getLRoomID() {
        return lRoomID;
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getIValue() {
        return iValue;
    }

    public void setIValue(int iValue) {
        this.iValue = iValue;
    }

    public String getSTopic() {
        return sTopic;
    }

    public void setSTopic(String sTopic) {
        this.sTopic = sTopic;
    }

    public ArrayList<String> getVLabel() {
        return vLabel;
    }

    /**
     * The given list itself is stored, so the caller and this object share it.
     */
    public void setVLabel(ArrayList<String> vLabel) {
        this.vLabel = vLabel;
    }

    public int getIStatus() {
        return iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    @SuppressLint("Override")
    @Override
    public boolean equals(Object _o) {
        // getClass equality keeps subclass instances apart; otherwise all seven fields must match
        // for two responses to be equal.
        if (this == _o) return true;
        if (_o == null || getClass() != _o.getClass()) return false;
        RandomGamesRsp o = (RandomGamesRsp) _o;

        return JceUtil.a(iCode, o.iCode)
                && JceUtil.a(lRoomID, o.lRoomID)
                && JceUtil.a(iType, o.iType)
                && JceUtil.a(iValue, o.iValue)
                && JceUtil.a(sTopic, o.sTopic)
                && JceUtil.a(vLabel, o.vLabel)
                && JceUtil.a(iStatus, o.iStatus);

    }

    @SuppressLint("Override")
    @Override
    public int hashCode() {
        // The seven per-field hashes go in the same order as the equals checks; a new field
        // belongs in both, or equal objects may hash differently.
        return Arrays.hashCode(new int[]{
                JceUtil.a(iCode),
                JceUtil.a(lRoomID),
                JceUtil.a(iType),
                JceUtil.a(iValue),
                JceUtil.a(sTopic),
                JceUtil.a(vLabel),
                JceUtil.a(iStatus)
        });
    }

    @SuppressLint("Override")
    @Override
    public Object clone() {
        // A CloneNotSupportedException from super.clone is dropped, and null comes back.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @SuppressLint("Override")
    @Override
    public void writeTo(JceOutputStream _os) {
        // The five numeric fields are always written; sTopic (tag 4) and vLabel (tag 5) are
        // omitted when null.
        _os.a(iCode, 0);
        _os.a(lRoomID, 1);
        _os.a(iType, 2);
        _os.a(iValue, 3);
        if (null != sTopic) {
            _os.c(sTopic, 4);
        }
        if (null != vLabel) {
            _os.a(vLabel, 5);
        }
        _os.a(iStatus, 6);

    }

    /**
     * A sample list shared by every instance, filled with one empty string on the first readFrom
     * call.
     */
    static ArrayList<String> cache_vLabel;

    @SuppressLint("Override")
    @Override
    public void readFrom(JceInputStream _is) {
        // Each numeric read passes the field's current value with the same tag writeTo used: iCode
        // 0, lRoomID 1, iType 2, iValue 3, iStatus 6.
        setICode(_is.a(iCode, 0, false));
        setLRoomID(_is.a(lRoomID, 1, false));
        setIType(_is.a(iType, 2, false));
        setIValue(_is.a(iValue, 3, false));
        setSTopic(_is.a(4, false));
        // The sample list is created only once, so later reads reuse the same object for tag 5.
        if (cache_vLabel == null) {
            cache_vLabel = new ArrayList<>();
            cache_vLabel.add("");
        }
        setVLabel((ArrayList<String>) _is.a(cache_vLabel, 5, false));
        setIStatus(_is.a(iStatus, 6, false));

    }

    @Override
    public void display(StringBuilder _os, int d) {
        // Writes every field with its name to _os at depth argument d, in declaration order.
        JceDisplayer _ds = new JceDisplayer(_os, d);
        _ds.a(iCode, "iCode");
        _ds.a(lRoomID, "lRoomID");
        _ds.a(iType, "iType");
        _ds.a(iValue, "iValue");
        _ds.a(sTopic, "sTopic");
        _ds.a(vLabel, "vLabel");
        _ds.a(iStatus, "iStatus");

    }

    public static final Creator<RandomGamesRsp> CREATOR = new Creator() {
        public RandomGamesRsp fromParcel(android.os.Parcel _os) {
            JceInputStream _is;
            _is = new JceInputStream();

            // Pulls back the byte array stored by writeToParcel, and readFrom fills a new default
            // instance from it.
            byte[] data = _os.createByteArray();
            _is.a(data);

            RandomGamesRsp jceStruct = new RandomGamesRsp();
            jceStruct.readFrom(_is);

            return jceStruct;
        }

        public RandomGamesRsp[] createArray(int n) {
            return new RandomGamesRsp[n];
        }

        // Android calls these untyped entry points, which forward to createArray and fromParcel.
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }
    };

    @SuppressLint("Override")
    @Override
    public void writeToParcel(Parcel _os, int flag) {
        // The writeTo output becomes one byte array in the parcel; flag plays no part.
        JceOutputStream _oos = new JceOutputStream();
        writeTo(_oos);
        _os.writeByteArray(_oos.b());

    }

    @SuppressLint("Override")
    @Override
    public int describeContents() {
        // Zero reports that no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Returns a dotted struct name, distinct from the Java name given by fullClassName.
     */
    public String className() {
        return "Nimo.RandomGamesRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.randomgamesservant.RandomGamesRsp";
    }


}
