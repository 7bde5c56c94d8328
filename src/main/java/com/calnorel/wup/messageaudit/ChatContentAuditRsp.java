/*
 * Holds a result code and an error message and moves them between Java objects, a JCE byte stream
 * and Android parcels. The code goes with number 0 and the message with number 1, in both writeTo
 * and readFrom. The parcel path wraps the same bytes: writeToParcel stores them, and CREATOR
 * passes them back through readFrom on a fresh instance.
 */
package com.calnorel.wup.messageaudit;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ChatContentAuditRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Reads back the byte array from writeToParcel and fills a new response through readFrom.
     */
    public static final Parcelable.Creator<ChatContentAuditRsp> CREATOR = new Parcelable.Creator() {
        public Object[] newArray(int i) {
            return createRspArray(i);
        }

        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public ChatContentAuditRsp parseFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            ChatContentAuditRsp rsp = new ChatContentAuditRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        public ChatContentAuditRsp[] createRspArray(int i) {
            return new ChatContentAuditRsp[i];
        }
    };
    public int iCode = 0;
    public String sErrMsg = "";

    /**
     * Sets code 0 and an empty message through the setters, so the message starts out non-null.
     */
    public ChatContentAuditRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
    }

    public ChatContentAuditRsp(int iCode, String sErrMsg) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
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

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ChatContentAuditRsp rsp = (ChatContentAuditRsp) o;
        // Equality and hashCode both rely on the code and the message, each handled by JceUtil.
        if (!JceUtil.a(this.iCode, rsp.iCode) || !JceUtil.a(this.sErrMsg, rsp.sErrMsg)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sErrMsg)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iCode, 0);
        String errMsg = this.sErrMsg;
        // A null message is omitted, and the code is always written.
        if (errMsg != null) {
            jceOutputStream.c(errMsg, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current iCode is passed with number 0, while the message read takes only number 1
        // and a flag.
        setICode(jceInputStream.a(this.iCode, 0, false));
        setSErrMsg(jceInputStream.a(1, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.sErrMsg, "sErrMsg");
    }

    public String fullClassName() {
        return "com.calnorel.wup.messageaudit.ChatContentAuditRsp";
    }

    public String className() {
        return "Nimo.ChatContentAuditRsp";
    }

    /**
     * Packs the writeTo output into a single byte array, the only content of the parcel.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public int describeContents() {
        return 0;
    }
}
