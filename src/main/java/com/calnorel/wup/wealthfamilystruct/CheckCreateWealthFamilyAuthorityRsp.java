/*
 * Response carrying a result code and an error message, with byte conversion and Android Parcel
 * support. writeTo emits iCode under 0 and sErrMsg under 1, readFrom reads the same numbers back,
 * and writeToParcel stores those bytes as one Parcel array that CREATOR decodes through readFrom.
 * equals and hashCode cover both fields.
 */
package com.calnorel.wup.wealthfamilystruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CheckCreateWealthFamilyAuthorityRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     *返回码
     */
    public int iCode = 0;
    /**
     *错误信息
     */
    public String sErrMsg = "";

    /**
     * The initializer has already set sErrMsg to "", so setSErrMsg(sErrMsg) keeps it; a new
     * response has code 0 and an empty message.
     */
    public CheckCreateWealthFamilyAuthorityRsp() {
        setICode(0);
        setSErrMsg(sErrMsg);
    }

    public CheckCreateWealthFamilyAuthorityRsp(final int iCode, final String sErrMsg) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(final int iCode) {
        this.iCode = iCode;
    }

    public String getSErrMsg() {
        return sErrMsg;
    }

    public void setSErrMsg(final String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    /**
     * An object of another class, a subclass included, is never equal; otherwise iCode is compared
     * before sErrMsg.
     */
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        final CheckCreateWealthFamilyAuthorityRsp temp = (CheckCreateWealthFamilyAuthorityRsp) obj;

        if (!JceUtil.a(iCode, temp.iCode)) {
            return false;
        }

        if (!JceUtil.a(sErrMsg, temp.sErrMsg)) {
            return false;
        }

        return true;
    }

    /**
     * Built from the same two fields as equals, so equal responses hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]
                {
                        JceUtil.a(iCode),
                JceUtil.a(sErrMsg) });
    }

    /**
     * If super.clone throws, the exception is swallowed and the method returns null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (final CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(final JceOutputStream _os) {
        _os.a(iCode, 0);
        // Only a non-null message is written, while the code is always written, so the output
        // never lacks 0.
        if (null != sErrMsg) {
            _os.c(sErrMsg, 1);
        }
    }

    public void readFrom(final JceInputStream _is) {
        // The int read passes the current iCode along with 0, while the message read passes only 1
        // and false.
        setICode(_is.a(iCode, 0, false));
        setSErrMsg(_is.a(1, false));
    }

    public void display(final StringBuilder _os, final int _level) {
        final JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iCode, "iCode");
        _ds.a(sErrMsg, "sErrMsg");
    }

    @Override
    public void writeToParcel(final Parcel p, final int flags) {
        final JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        p.writeByteArray(_os.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CheckCreateWealthFamilyAuthorityRsp> CREATOR = new Creator<CheckCreateWealthFamilyAuthorityRsp>() {
        public CheckCreateWealthFamilyAuthorityRsp createFromParcel(final Parcel source) {
            return readResponse(source);
        }

        // Decodes the single byte array written by writeToParcel into a fresh default response.
        public CheckCreateWealthFamilyAuthorityRsp readResponse(Parcel source) {
            final byte[] buf = source.createByteArray();
            final JceInputStream is = new JceInputStream();
            is.a(buf);
            final CheckCreateWealthFamilyAuthorityRsp response = new CheckCreateWealthFamilyAuthorityRsp();
            response.readFrom(is);
            return response;
        }

        public CheckCreateWealthFamilyAuthorityRsp[] newArray(final int size) {
            return newResponseArray(size);
        }

        public CheckCreateWealthFamilyAuthorityRsp[] newResponseArray(int size) {
            return new CheckCreateWealthFamilyAuthorityRsp[size];
        }
    };

    public String className() {
        return "Nimo.CheckCreateWealthFamilyAuthorityRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.wealthfamilystruct.CheckCreateWealthFamilyAuthorityRsp";
    }
}
