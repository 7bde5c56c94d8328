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
 * Reply to a single session delete. It carries a result code and a message.
 */
public class DelSessionRsp extends JceStruct implements Parcelable, Cloneable {

    public static final Parcelable.Creator<DelSessionRsp> CREATOR = new Parcelable.Creator<DelSessionRsp>() {
        @Override
        public DelSessionRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            DelSessionRsp t = new DelSessionRsp();
            t.readFrom(jceInputStream);
            return t;
        }

        @Override
        public DelSessionRsp[] newArray(int size) {
            return new DelSessionRsp[size];
        }
    };
    public int iCode = 0;
    /**
     * Starts as the empty string. setSMsg may store null, which writeTo then skips.
     */
    public String sMsg = "";

    public DelSessionRsp() {
        setICode(this.iCode);
        setSMsg(this.sMsg);
    }

    public DelSessionRsp(int iCode, String sMsg) {
        setICode(iCode);
        setSMsg(sMsg);
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public int getICode() {
        return this.iCode;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    @Override
    public boolean equals(Object obj) {
        DelSessionRsp delSessionRsp;
        boolean result = false;

        if (this == obj) { //比较两个对象的地址值是否相同
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {//比较两个对象的类是否相同
            return false;
        }
        delSessionRsp = (DelSessionRsp) obj;

        // sMsg is compared only when the codes match. Both must match for true.
        if (JceUtil.a(this.iCode, delSessionRsp.iCode)) {

            result = JceUtil.a(this.sMsg, delSessionRsp.sMsg);
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Must cover the same fields as equals. Element hashes 2 and 3 give 1026.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sMsg)});
    }

    @Override
    public Object clone() {
        try {
            // A shallow copy is enough here, because an int and an immutable String are not shared
            // mutable state.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // iCode is always written. sMsg is skipped when null. readFrom uses 0 and 1 in the same
        // pairing.
        jceOutputStream.a(this.iCode, 0);
        if (this.sMsg != null) {
            jceOutputStream.c(this.sMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.a(this.iCode, 0, false));
        setSMsg(jceInputStream.a(1, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.sMsg, "sMsg");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // CREATOR reads this array back with createByteArray. Keep the two symmetric.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.DelSessionRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.DelSessionRsp";
    }
}
