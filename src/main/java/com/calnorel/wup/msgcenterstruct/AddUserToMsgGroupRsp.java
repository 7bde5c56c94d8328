/*
 * Holds a response to adding users to a message group: an int code and an error message. writeTo
 * writes the code at tag 0 and the message at tag 1, and readFrom reads them back by the same
 * tags. Parcels carry the object as the byte array written by writeToParcel, and CREATOR reverses
 * that by running readFrom on a new instance.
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

public class AddUserToMsgGroupRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<AddUserToMsgGroupRsp> CREATOR = new Parcelable.Creator<AddUserToMsgGroupRsp>() {
        @Override // android.os.Parcelable.Creator
        public AddUserToMsgGroupRsp createFromParcel(Parcel parcel) {
            return parse(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public AddUserToMsgGroupRsp[] newArray(int i) {
            return createArray(i);
        }

        // Pairs with writeToParcel: both sides move the JCE bytes as one byte array. The new
        // instance holds defaults until readFrom replaces them.
        public AddUserToMsgGroupRsp parse(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            AddUserToMsgGroupRsp addUserToMsgGroupRsp = new AddUserToMsgGroupRsp();
            addUserToMsgGroupRsp.readFrom(jceInputStream);
            return addUserToMsgGroupRsp;
        }

        public AddUserToMsgGroupRsp[] createArray(int i) {
            return new AddUserToMsgGroupRsp[i];
        }
    };
    public int iCode = 0;
    /**
     * Starts as an empty string rather than null, so a default response still writes tag 1 in
     * writeTo.
     */
    public String sErrMsg = "";

    /**
     * Passes the initializers back through the setters, leaving 0 and "" in place.
     */
    public AddUserToMsgGroupRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
    }

    public AddUserToMsgGroupRsp(int iCode, String sErrMsg) {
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

    @Override // Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An object of a different class, a subclass included, is never equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AddUserToMsgGroupRsp addUserToMsgGroupRsp = (AddUserToMsgGroupRsp) obj;
        // Compares the code first and only reaches the message when the codes match, through &&.
        return JceUtil.a(this.iCode, addUserToMsgGroupRsp.iCode) && JceUtil.a(this.sErrMsg, addUserToMsgGroupRsp.sErrMsg);
    }

    @Override // Object
    public int hashCode() {
        // For field hashes a and b, Arrays.hashCode gives 31*(31+a)+b, so field order matters.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sErrMsg)});
    }

    @Override // Object
    public Object clone() {
        Object obj = null;
        try {
            // Gives null instead of throwing when CloneNotSupportedException occurs.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // The int code is written every time, but the message only when it is non-null. A null
        // message leaves tag 1 out of the output.
        jceOutputStream.a(this.iCode, 0);
        String errMsg = this.sErrMsg;
        if (errMsg != null) {
            jceOutputStream.c(errMsg, 1);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.a(this.iCode, 0, false));
        // Unlike the code read, no current value goes into this call, so sErrMsg is set to
        // whatever the call returns and the "" default is replaced.
        setSErrMsg(jceInputStream.a(1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.sErrMsg, "sErrMsg");
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel holds only the JCE bytes, and the flags argument i is ignored.
        parcel.writeByteArray(jceOutputStream.b());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // 0 reports no file descriptors in the parcel contents.
        return 0;
    }

    public String fullClassName() {
        // Has to be edited by hand if the class is renamed or moved to another package.
        return "com.calnorel.wup.msgcenterstruct.AddUserToMsgGroupRsp";
    }

    public String className() {
        return "Nimo.AddUserToMsgGroupRsp";
    }
}
