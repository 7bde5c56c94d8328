/*
 * Carries an int code and a message string and converts them to and from the Jce stream format at
 * indices 0 and 1. writeToParcel stores the writeTo output as a single byte array, and CREATOR
 * reads that array back into a default instance through readFrom, so both paths share one layout.
 * equals, hashCode and display cover the same two fields in the same order.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RemoveMsgGroupMemberRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Field initializers have already set code 0 and an empty message, so these calls store the
     * same values again.
     */
    public RemoveMsgGroupMemberRsp() {
        setICode(0);
        setSErrMsg(sErrMsg);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public int iCode = 0;
    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public String sErrMsg = "";
    /**
     * A null message is accepted here; writeTo then skips index 1.
     */
    public RemoveMsgGroupMemberRsp(int iCode, String sErrMsg) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass values means a subclass instance is never equal to this class.
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        RemoveMsgGroupMemberRsp t = (RemoveMsgGroupMemberRsp) o;
        return (JceUtil.a(this.iCode, t.iCode) && JceUtil.a(this.sErrMsg, t.sErrMsg));
    }

    @Override
    public int hashCode() {
        // Combines two per-field ints by position, so swapping the entries would change the hash.
        final int[] arr = new int[]{JceUtil.a(this.iCode),
                JceUtil.a(this.sErrMsg)};
        return Arrays.hashCode(arr);
    }

    @Override
    public Object clone() {
        // Yields null if super.clone throws CloneNotSupportedException.
        Object o = null;
        try {
            o  =  super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // The code is written every time; the message only when non-null.
        os.a(this.iCode, 0);
        if (null != this.sErrMsg) {
            os.c(this.sErrMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Reads index 0 then index 1, matching the order writeTo uses.
        this.setICode(is.a(this.iCode, 0, false));
        this.setSErrMsg(is.a(1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends both fields with their names into sb at the given indent level.
        JceDisplayer dis = new JceDisplayer(sb, level);
        dis.a(iCode, "iCode");
        dis.a(sErrMsg, "sErrMsg");
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _parcel, int flags) {
        // Stores the whole struct as one byte array rather than field by field.
        final JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        _parcel.writeByteArray(os.b());
    }

    public String className() {
        return "Nimo.RemoveMsgGroupMemberRsp";
    }

    public static final Parcelable.Creator<RemoveMsgGroupMemberRsp> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        // Depends on writeToParcel having stored a single byte array, which readFrom then decodes.
        public RemoveMsgGroupMemberRsp readFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream localRemoveMsgGroupMemberRsp = new JceInputStream();
            localRemoveMsgGroupMemberRsp.a(data);

            RemoveMsgGroupMemberRsp __RemoveMsgGroupMemberRsp = new RemoveMsgGroupMemberRsp();
            __RemoveMsgGroupMemberRsp.readFrom(localRemoveMsgGroupMemberRsp);
            return __RemoveMsgGroupMemberRsp;
        }

        // The array elements start null.
        public RemoveMsgGroupMemberRsp[] newTypedArray(int size) {
            return new RemoveMsgGroupMemberRsp[size];
        }
    };

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.RemoveMsgGroupMemberRsp";
    }
}
