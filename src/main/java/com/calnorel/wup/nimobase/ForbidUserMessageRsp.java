/*
 * Holds a result code, a uid, a room id, a time value and an error message, and converts them to
 * and from JCE byte streams with numbers 0 to 4. writeTo and readFrom must keep these numbers and
 * this order in step. The Parcel methods reuse them by storing the serialized bytes as a single
 * byte array, which CREATOR reads back into a new instance. Unlike the request type, this class
 * keeps no shared static state.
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

public class ForbidUserMessageRsp extends JceStruct implements Parcelable, Cloneable {
    public int iCode = 0;
    public long lForbidUid = 0L;
    public long lRoomId = 0L;
    public long lTimeS = 0L;
    public String sErrorMsg = "";

    /**
     * Each default goes through its setter, leaving zero numbers and an empty error message;
     * CREATOR depends on this constructor before readFrom runs.
     */
    public ForbidUserMessageRsp() {
        this.setICode(this.iCode);
        this.setLForbidUid(this.lForbidUid);
        this.setLRoomId(this.lRoomId);
        this.setLTimeS(this.lTimeS);
        this.setSErrorMsg(this.sErrorMsg);
    }

    public ForbidUserMessageRsp(int iCode, long lForbidUid, long lRoomId, long lTimeS, String sErrorMsg) {
        this.setICode(iCode);
        this.setLForbidUid(lForbidUid);
        this.setLRoomId(lRoomId);
        this.setLTimeS(lTimeS);
        this.setSErrorMsg(sErrorMsg);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public long getLForbidUid() {
        return this.lForbidUid;
    }

    public void setLForbidUid(long lForbidUid) {
        this.lForbidUid = lForbidUid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLTimeS() {
        return this.lTimeS;
    }

    public void setLTimeS(long lTimeS) {
        this.lTimeS = lTimeS;
    }

    public String getSErrorMsg() {
        return this.sErrorMsg;
    }

    public void setSErrorMsg(String sErrorMsg) {
        this.sErrorMsg = sErrorMsg;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // An exact class match is required, so subclass instances never compare equal.
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        ForbidUserMessageRsp rsp = (ForbidUserMessageRsp) o;
        return (JceUtil.a(this.iCode, rsp.iCode)) && (JceUtil.a(this.lForbidUid, rsp.lForbidUid)) && (JceUtil.a(this.lRoomId, rsp.lRoomId)) && (JceUtil.a(this.lTimeS, rsp.lTimeS)) && (JceUtil.a(this.sErrorMsg, rsp.sErrorMsg));
    }

    @Override
    public int hashCode() {
        // The five slots follow the same order as equals, and both lists must change together so
        // that equal objects keep hashing alike.
        int[] values = new int[5];
        values[0] = JceUtil.a(this.iCode);
        values[1] = JceUtil.a(this.lForbidUid);
        values[2] = JceUtil.a(this.lRoomId);
        values[3] = JceUtil.a(this.lTimeS);
        values[4] = JceUtil.a(this.sErrorMsg);
        return Arrays.hashCode(values);
    }

    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is swallowed here, and the method then returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream stream) {
        // iCode and the three longs are always written; only sErrorMsg can be left out, which
        // happens when it is null.
        stream.a(this.iCode, 0);
        stream.a(this.lForbidUid, 1);
        stream.a(this.lRoomId, 2);
        stream.a(this.lTimeS, 3);
        if (this.sErrorMsg != null)
            stream.c(this.sErrorMsg, 4);
    }

    public void readFrom(JceInputStream stream) {
        // Each numeric read is given the field's current value with its number, and the message
        // read gets only its number 4, matching writeTo.
        setICode(stream.a(this.iCode, 0, false));
        setLForbidUid(stream.a(this.lForbidUid, 1, false));
        setLRoomId(stream.a(this.lRoomId, 2, false));
        setLTimeS(stream.a(this.lTimeS, 3, false));
        setSErrorMsg(stream.a(4, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.a(this.iCode, "iCode");
        displayer.a(this.lForbidUid, "lForbidUid");
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.lTimeS, "lTimeS");
        displayer.a(this.sErrorMsg, "sErrorMsg");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the output of writeTo becomes one byte array in the parcel, and CREATOR
     * reads it back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public String className() {
        return "Nimo.ForbidUserMessageRsp";
    }

    public String fullClassName() {
        // This must equal the fully qualified name of this class, so keep it in step with any move
        // or rename.
        return "com.calnorel.wup.nimobase.ForbidUserMessageRsp";
    }

    public static final Creator<ForbidUserMessageRsp> CREATOR = new Creator<ForbidUserMessageRsp>() {
        // Builds a fresh instance and fills it with readFrom from the single byte array that
        // writeToParcel stored.
        public ForbidUserMessageRsp readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            ForbidUserMessageRsp rsp = new ForbidUserMessageRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public ForbidUserMessageRsp createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        // Both array methods return a new array of nulls with the requested size.
        public ForbidUserMessageRsp[] newArray(int size) {
            return createArray(size);
        }

        public ForbidUserMessageRsp[] createArray(int size) {
            return new ForbidUserMessageRsp[size];
        }
    };
}
