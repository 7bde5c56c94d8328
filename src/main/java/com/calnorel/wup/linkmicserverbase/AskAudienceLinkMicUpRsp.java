/*
 * Holds a reply made of an error code, a message, iPos and a waitlist flag as a JCE struct that
 * can also cross an Android Parcel. writeTo and readFrom both use field numbers 0 to 3 in
 * declaration order. The Parcel methods delegate to writeTo and readFrom by storing and reading
 * one byte array.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 用户申请上麦
 */
public class AskAudienceLinkMicUpRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * 错误码
     */
    public int iCode = 0;

    /**
     * 文字说明
     */
    public String sMessage = "";

    public int iPos = 0;

    /**
     * 是否进入等待队列
     */
    public int iBeInWaitlist = 0;

    /**
     * Sets iCode to 0 explicitly, while sMessage stays the empty string and the two other ints
     * stay 0, so a default reply encodes every field.
     */
    public AskAudienceLinkMicUpRsp() {
        setICode(0);
        setSMessage(sMessage);
        setIPos(iPos);
        setIBeInWaitlist(iBeInWaitlist);
    }

    /**
     * A null sMessage is accepted and causes writeTo to skip field 1.
     */
    public AskAudienceLinkMicUpRsp(int iCode, String sMessage, int iPos, int iBeInWaitlist) {
        setICode(iCode);
        setSMessage(sMessage);
        setIPos(iPos);
        setIBeInWaitlist(iBeInWaitlist);
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public int getIPos() {
        return iPos;
    }

    public void setIPos(int iPos) {
        this.iPos = iPos;
    }

    public int getIBeInWaitlist() {
        return iBeInWaitlist;
    }

    public void setIBeInWaitlist(int iBeInWaitlist) {
        this.iBeInWaitlist = iBeInWaitlist;
    }

    /**
     * Requires the same runtime class, then compares iCode, sMessage, iPos and iBeInWaitlist
     * through JceUtil, stopping at the first difference.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AskAudienceLinkMicUpRsp that = (AskAudienceLinkMicUpRsp) o;

        if (!JceUtil.a(iCode, that.iCode)) return false;
        if (!JceUtil.a(sMessage, that.sMessage)) return false;
        if (!JceUtil.a(iPos, that.iPos)) return false;
        return JceUtil.a(iBeInWaitlist, that.iBeInWaitlist);
    }

    /**
     * One int per field in declaration order, combined by Arrays.hashCode as
     * 31*(31*(31*(31+h0)+h1)+h2)+h3.
     */
    @Override
    public int hashCode() {
        int[] data = new int[]{
                JceUtil.a(iCode), JceUtil.a(sMessage), JceUtil.a(iPos), JceUtil.a(iBeInWaitlist)
        };
        return Arrays.hashCode(data);
    }

    /**
     * Returns the superclass copy; a CloneNotSupportedException is swallowed and yields null.
     */
    @Override
    public java.lang.Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * sMessage is the only field that can be left out. iCode, iPos and iBeInWaitlist are always
     * written with numbers 0, 2 and 3.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(iCode, 0);
        if (null != sMessage) {
            _os.c(sMessage, 1);
        }
        _os.a(iPos, 2);
        _os.a(iBeInWaitlist, 3);
    }


    static public final Creator<AskAudienceLinkMicUpRsp> CREATOR = new Creator<AskAudienceLinkMicUpRsp>() {
        @Override
        public AskAudienceLinkMicUpRsp createFromParcel(Parcel source) {
            return decodeRspFromParcel(source);
        }

        @Override
        public AskAudienceLinkMicUpRsp[] newArray(int size) {
            return createRspArray(size);
        }

        // Decodes the byte array stored by writeToParcel by feeding it to a new JceInputStream and
        // running readFrom on a default reply.
        public AskAudienceLinkMicUpRsp decodeRspFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();

            JceInputStream mJis = new JceInputStream();
            mJis.a(buf);

            AskAudienceLinkMicUpRsp rsp = new AskAudienceLinkMicUpRsp();
            rsp.readFrom(mJis);
            return rsp;
        }

        public AskAudienceLinkMicUpRsp[] createRspArray(int size) {
            return new AskAudienceLinkMicUpRsp[size];
        }

    };

    /**
     * Zero, since the parcel holds just one byte array.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes via writeTo and writes the bytes into the parcel as one array; flags has no effect.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }

    /**
     * Mirrors writeTo's numbering. The message read at number 1 passes no current value, unlike
     * the three int reads.
     */
    public void readFrom(JceInputStream _is) {
        this.setICode(_is.a(this.iCode, 0, false));
        this.setSMessage(_is.a(1, false));
        this.setIPos(_is.a(this.iPos, 2, false));
        this.setIBeInWaitlist(_is.a(this.iBeInWaitlist, 3, false));
    }

    /**
     * Writes each field and its name into the builder at the given level, in declaration order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iCode, "iCode");
        _ds.a(sMessage, "sMessage");
        _ds.a(iPos, "iPos");
        _ds.a(iBeInWaitlist, "iBeInWaitlist");
    }

    /**
     * Namespaced struct name, separate from the Java path given by fullClassName.
     */
    public String className() {
        return "Nimo.AskAudienceLinkMicUpRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.AskAudienceLinkMicUpRsp";
    }
}
