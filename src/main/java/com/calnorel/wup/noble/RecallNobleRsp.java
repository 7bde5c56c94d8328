/*
 * Holds a response of two ints, iCode and iIsRecall, and a string, sErrMsg, and converts it to and
 * from the JCE stream form with writeTo and readFrom. Parcel transport is built on that pair:
 * writeToParcel serializes into a JceOutputStream and stores the result as one byte array, and
 * CREATOR decodes that array into a fresh instance. equals, hashCode and display all walk the
 * fields in the same order.
 */
package com.calnorel.wup.noble;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RecallNobleRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Field initializers run before this body, so the setters just store 0, the empty string and 0
     * again; CREATOR builds this empty instance before readFrom fills it.
     */
    public RecallNobleRsp() {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setIIsRecall(iIsRecall);
    }

    public RecallNobleRsp(int iCode, String sErrMsg, int iIsRecall) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setIIsRecall(iIsRecall);
    }

    public int iCode = 0;
    public String sErrMsg = "";
    public int iIsRecall = 0;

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

    public int getIIsRecall() {
        return this.iIsRecall;
    }

    public void setIIsRecall(int iIsRecall) {
        this.iIsRecall = iIsRecall;
    }

    /**
     * Comparing getClass means an instance of a subclass never equals a RecallNobleRsp, even with
     * matching fields.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        RecallNobleRsp t = (RecallNobleRsp) o;
        return true && JceUtil.a(this.iCode, t.iCode)
                && JceUtil.a(this.sErrMsg, t.sErrMsg)
                && JceUtil.a(this.iIsRecall, t.iIsRecall);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode),
                JceUtil.a(this.sErrMsg), JceUtil.a(this.iIsRecall)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.iCode, 0);
        // A null sErrMsg writes nothing for index 1 instead of an empty string.
        if (null != this.sErrMsg) {
            _os.c(this.sErrMsg, 1);
        }
        _os.a(this.iIsRecall, 2);
    }

    /**
     * Reads indexes 0, 1 and 2 as writeTo wrote them; the indexes tie the two methods together, so
     * renumbering one side breaks round trips.
     */
    public void readFrom(JceInputStream _is) {
        setICode(_is.a(this.iCode, 0, false));
        setSErrMsg(_is.a(1, false));
        setIIsRecall(_is.a(this.iIsRecall, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.sErrMsg, "sErrMsg");
        _ds.a(this.iIsRecall, "iIsRecall");
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<RecallNobleRsp> CREATOR = new Creator() {

        public RecallNobleRsp[] createArray(int size) {
            return new RecallNobleRsp[size];
        }

        public RecallNobleRsp parseParcel(Parcel _p) {
            byte[] bb = _p.createByteArray();
            JceInputStream _jce = new JceInputStream();
            _jce.a(bb);
            RecallNobleRsp _jfield = new RecallNobleRsp();
            _jfield.readFrom(_jce);
            return _jfield;
        }

        public RecallNobleRsp createFromParcel(Parcel _p) {
            return parseParcel(_p);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

    };

    /**
     * flags is not used; the struct travels as one byte array, which parseParcel reads back with
     * createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _jce = new JceOutputStream();
        writeTo(_jce);
        parcel.writeByteArray(_jce.b());
    }

    public String fullClassName() {
        return "com.calnorel.wup.noble.RecallNobleRsp";
    }

    public String className() {
        return "Nimo.RecallNobleRsp";
    }
}
