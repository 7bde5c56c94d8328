/*
 * A heartbeat response holding a return code, a JSON string and a session-timeout flag, serialized
 * through the Jce stream classes. writeTo and readFrom pass the same numbers 0, 1 and 2 for iRet,
 * sJson and bSessionTimeout, so the two must change together. Parcel support reuses that path:
 * writeToParcel stores writeTo's bytes as one byte array, and CREATOR reads them back with
 * readFrom. equals and hashCode cover the same three fields.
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

/**
 * 心跳返回
 */
public class RoomHeartBeatRsp extends JceStruct implements Parcelable, Cloneable {

    @Override
    public Object clone() {
        try {
            // Returns null rather than throwing if the superclass refuses to clone.
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    public int iRet = 0;

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public int getIRet() {
        return this.iRet;
    }

    public String sJson = "";

    public void setSJson(String sJson) {
        this.sJson = sJson;
    }

    public String getSJson() {
        return this.sJson;
    }

    /**
     * 会话是否超时
     */
    public boolean bSessionTimeout = true;

    public void setBSessionTimeout(boolean bSessionTimeout) {
        this.bSessionTimeout = bSessionTimeout;
    }

    public boolean getBSessionTimeout() {
        return this.bSessionTimeout;
    }

    public RoomHeartBeatRsp() {
        // Setting each field to its own current value leaves the defaults unchanged: iRet 0, sJson
        // "" and bSessionTimeout true.
        setIRet(this.iRet);
        setSJson(this.sJson);
        setBSessionTimeout(this.bSessionTimeout);
    }

    public RoomHeartBeatRsp(int iRet, String sJson, boolean bSessionTimeout) {
        setIRet(iRet);
        setSJson(sJson);
        setBSessionTimeout(bSessionTimeout);
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (null == obj || getClass() != obj.getClass()) return false;
        RoomHeartBeatRsp o = (RoomHeartBeatRsp) obj;
        // Compares the same three fields that hashCode combines, so equal objects hash alike.
        return JceUtil.a(this.iRet, o.iRet) && JceUtil.a(this.sJson, o.sJson) && JceUtil.a(this.bSessionTimeout, o.bSessionTimeout);}

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.a(this.iRet)), Integer.valueOf(JceUtil.a(this.sJson)), Integer.valueOf(JceUtil.a(this.bSessionTimeout))}    );
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.iRet, 0);
        // A null sJson is skipped, so no value is written under number 1 for it.
        if (null != this.sJson) {
            _os.c(this.sJson, 1);
        }
        _os.a(this.bSessionTimeout, 2);
    }

    public void readFrom(JceInputStream _is) {
        setIRet(_is.a(this.iRet, 0, false));
        // Unlike the other two calls, this one passes no current value for sJson.
        setSJson(_is.a(1, false));
        setBSessionTimeout(_is.a(this.bSessionTimeout, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iRet, "iRet");
        _ds.a(this.sJson, "sJson");
        _ds.a(this.bSessionTimeout, "bSessionTimeout");
    }

    public static final Parcelable.Creator<RoomHeartBeatRsp> CREATOR = new Parcelable.Creator<RoomHeartBeatRsp>() {
        @Override
        public RoomHeartBeatRsp createFromParcel(Parcel source) {
            byte[] tmp = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(tmp);
            // Starting from a default-constructed object means readFrom receives 0 and true as the
            // current iRet and bSessionTimeout values.
            RoomHeartBeatRsp data = new RoomHeartBeatRsp();
            data.readFrom(jis);
            return data;
        }

        @Override
        public RoomHeartBeatRsp[] newArray(int size) {
            return new RoomHeartBeatRsp[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero tells Parcel that no special objects such as file descriptors are included.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        // The Parcel holds only this byte array, which createFromParcel above reads with
        // createByteArray.
        dest.writeByteArray(jos.b());
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.RoomHeartBeatRsp";
    }

    public String className() {
        return "Nimo.RoomHeartBeatRsp";
    }
}
