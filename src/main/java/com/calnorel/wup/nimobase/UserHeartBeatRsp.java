/*
 * Holds two int fields, iCode and iTimestamp, and converts them to and from Jce streams and
 * Android Parcels. writeTo and readFrom pair iCode with 0 and iTimestamp with 1, so both must
 * change together. writeToParcel stores writeTo's output as one byte array and CREATOR reads that
 * array back into a new default instance through readFrom.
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

public class UserHeartBeatRsp extends JceStruct implements Parcelable, Cloneable {

    public int iCode = 0;
    public int iTimestamp = 0;


    /**
     * Calls each setter with the field's initial value, leaving both fields at 0.
     */
    public UserHeartBeatRsp() {
        setICode(iCode);
        setITimestamp(iTimestamp);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public int getITimestamp() {
        return this.iTimestamp;
    }

    public void setITimestamp(int iTimestamp) {
        this.iTimestamp = iTimestamp;
    }

    public UserHeartBeatRsp(int iCode, int iTimestamp) {
        setICode(iCode);
        setITimestamp(iTimestamp);
    }

    /**
     * Only objects of exactly this class can be equal; both fields are compared with JceUtil.a,
     * matching the two values hashCode combines.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (getClass() != obj.getClass())
            return false;

        UserHeartBeatRsp other = (UserHeartBeatRsp) obj;
        return (
                JceUtil.a(this.iCode, other.iCode) &&
                        JceUtil.a(this.iTimestamp, other.iTimestamp));
    }

    /**
     * Arrays.hashCode mixes the per-field results in field order, iCode first and iTimestamp
     * second.
     */
    public int hashCode() {
        int[] temp = new int[]{
                JceUtil.a(this.iCode),
                JceUtil.a(this.iTimestamp)};
        return Arrays.hashCode(temp);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Neither field is guarded by a null check since ints are always written, unlike the optional
     * tUser of the request class.
     */
    public void writeTo(JceOutputStream stream) {
        stream.a(this.iCode, 0);
        stream.a(this.iTimestamp, 1);
    }

    public void readFrom(JceInputStream stream) {
        this.setICode(stream.a(this.iCode, 0, false));
        this.setITimestamp(stream.a(this.iTimestamp, 1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.iCode, "iCode");
        displayer.a(this.iTimestamp, "iTimestamp");
    }


    public static final Creator<UserHeartBeatRsp> CREATOR = new Creator() {

        @Override
        public UserHeartBeatRsp createFromParcel(Parcel source) {
            // Consumes exactly the one byte array that writeToParcel writes.
            byte[] temp = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(temp);
            UserHeartBeatRsp ret = new UserHeartBeatRsp();
            ret.readFrom(is);
            return ret;
        }

        @Override
        public UserHeartBeatRsp[] newArray(int size) {
            return new UserHeartBeatRsp[size];
        }

    };

    /**
     * Zero tells Android the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.UserHeartBeatRsp";
    }

    public String className() {
        return "Nimo.UserHeartBeatRsp";
    }

}
