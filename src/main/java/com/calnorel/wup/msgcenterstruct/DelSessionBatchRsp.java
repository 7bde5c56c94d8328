package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Reply to a batch session delete. It carries a result code and an error message.
 */
public class DelSessionBatchRsp extends JceStruct implements Parcelable, Cloneable {

    public static final Parcelable.Creator<DelSessionBatchRsp> CREATOR = new Parcelable.Creator<DelSessionBatchRsp>() {
        @Override
        public DelSessionBatchRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            DelSessionBatchRsp t = new DelSessionBatchRsp();
            t.readFrom(jceInputStream);
            return t;
        }

        @Override
        public DelSessionBatchRsp[] newArray(int size) {
            return new DelSessionBatchRsp[size];
        }
    };
    public int iCode = 0;
    /**
     * Starts as the empty string. setSErrMsg may store null, and writeTo then leaves the message
     * out.
     */
    public String sErrMsg = "";

    public DelSessionBatchRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
    }

    public DelSessionBatchRsp(int iCode, String sErrMsg) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public int getICode() {
        return this.iCode;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    // 校验是否相等
    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        DelSessionBatchRsp delSessionBatchRsp = (DelSessionBatchRsp) obj;
        // The message is compared only when the codes match. Both must match for true.
        if (JceUtil.a(this.iCode, delSessionBatchRsp.iCode)) {
            result = JceUtil.a(this.sErrMsg, delSessionBatchRsp.sErrMsg);
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Must cover the same fields as equals. For element hashes 2 and 3, Arrays.hashCode gives
        // 31*(31+2)+3 = 1026.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sErrMsg)});
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow, but an int and an immutable String leave it independent of the
            // original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // iCode is a primitive, so it is always written. Only sErrMsg can be absent. readFrom uses
        // 0 and 1 in the same pairing.
        jceOutputStream.a(this.iCode, 0);
        if (this.sErrMsg != null) {
            jceOutputStream.c(this.sErrMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.a(this.iCode, 0, false));
        setSErrMsg(jceInputStream.a(1, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, indent);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.sErrMsg, "sErrMsg");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Uses the same bytes as writeTo. CREATOR reads them back with createByteArray.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.DelSessionBatchRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.DelSessionBatchRsp";
    }

}
