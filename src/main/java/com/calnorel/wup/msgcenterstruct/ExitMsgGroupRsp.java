/*
 * Carries an int code and a String error message and moves them between an object and byte form.
 * writeTo and readFrom pass index 0 for iCode and index 1 for sErrMsg in both directions.
 * writeToParcel and CREATOR wrap those calls, so an instance crosses a Parcel as a single byte
 * array. equals, hashCode and display cover the same two fields.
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

public class ExitMsgGroupRsp extends JceStruct implements Parcelable, Cloneable {


    public int iCode = 0;
    public String sErrMsg = "";


    public ExitMsgGroupRsp() {
        // The initial values are applied again, so a default instance has iCode 0 and an empty,
        // non-null sErrMsg.
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
    }

    public ExitMsgGroupRsp(int iCode, String sErrMsg) {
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
        // Because getClass is compared, a subclass instance never equals this one.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExitMsgGroupRsp t = (ExitMsgGroupRsp) o;
        return JceUtil.a(this.iCode, t.iCode) && JceUtil.a(this.sErrMsg, t.sErrMsg);
    }


    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.a(this.iCode)), Integer.valueOf(JceUtil.a(this.sErrMsg))});
    }


    public Object clone() {
        try {
            // Returns null rather than throwing when cloning is refused.
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }


    public void writeTo(JceOutputStream s) {
        s.a(this.iCode, 0);
        // iCode is passed on every call. sErrMsg is skipped only when null, so an empty string is
        // still passed with index 1.
        if (this.sErrMsg != null) {
            s.c(this.sErrMsg, 1);
        }
    }


    public void readFrom(JceInputStream s) {
        // The int read takes the current iCode together with index 0. The String read at index 1
        // takes no current value, only the index and false.
        setICode(s.a(this.iCode, 0, false));


        setSErrMsg(s.a(1, false));
    }


    public void display(StringBuilder sb, int indentLevel) {
        JceDisplayer _os = new JceDisplayer(sb, indentLevel);
        _os.a(this.iCode, "iCode");
        _os.a(this.sErrMsg, "sErrMsg");
    }


    public int describeContents() {
        return 0;
    }


    public void writeToParcel(Parcel parcel, int flag) {
        // One byte array is produced from writeTo's output, and CREATOR's createByteArray must
        // read exactly that back.
        com.duowan.taf.jce.JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }


    /**
     * createFromParcel and newArray implement the raw Creator interface by forwarding to
     * readFromParcel and createArray.
     */
    public static final Parcelable.Creator<ExitMsgGroupRsp> CREATOR = new Parcelable.Creator() {
        public ExitMsgGroupRsp readFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            _is.a(bs);
            // Starts from iCode 0 and an empty sErrMsg, then readFrom overwrites both fields.
            ExitMsgGroupRsp _jce_obj = new ExitMsgGroupRsp();
            _jce_obj.readFrom(_is);
            return _jce_obj;
        }


        public ExitMsgGroupRsp[] createArray(int size) {
            return new ExitMsgGroupRsp[size];
        }


        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }


        public Object[] newArray(int size) {
            return createArray(size);
        }
    };


    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.ExitMsgGroupRsp";
    }


    /**
     * Differs from fullClassName: it carries the Nimo prefix instead of the Java package.
     */
    public String className() {
        return "Nimo.ExitMsgGroupRsp";
    }
}
