/*
 * Holds a response made of a result code, an error text and an integer flag, under numbers 0, 1
 * and 2 in the stream form. writeTo and readFrom handle these fields in that same numeric order.
 * The Parcelable methods reuse them: writeToParcel stores the writeTo bytes as one array, and
 * CREATOR decodes that array into a new default instance through readFrom. equals and hashCode
 * cover the same three fields, so responses with matching fields behave as the same key in hashed
 * collections.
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

public class CheckNobleDiscountRsp extends JceStruct implements Parcelable, Cloneable {
    public int iCode = 0;
    public int iIsNobleDiscount = 0;
    public String sErrMsg = "";

    /**
     * The setter calls reassign the initializer values, which leaves code 0, flag 0 and an empty,
     * non-null message.
     */
    public CheckNobleDiscountRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setIIsNobleDiscount(this.iIsNobleDiscount);
    }

    /**
     * Stores the message as given. A null here is allowed, but writeTo will then leave out number
     * 1.
     */
    public CheckNobleDiscountRsp(int iCode, String sErrMsg, int iIsNobleDiscount) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setIIsNobleDiscount(iIsNobleDiscount);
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

    public int getIIsNobleDiscount() {
        return this.iIsNobleDiscount;
    }

    public void setIIsNobleDiscount(int iIsNobleDiscount) {
        this.iIsNobleDiscount = iIsNobleDiscount;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CheckNobleDiscountRsp other = (CheckNobleDiscountRsp) o;
        // Works out to true only when all three field pairs match. The first pair that differs
        // ends the check.
        return !JceUtil.a(this.iCode, other.iCode) || !JceUtil.a(this.sErrMsg, other.sErrMsg) || !JceUtil.a(this.iIsNobleDiscount, other.iIsNobleDiscount) ? false : true;
    }

    public int hashCode() {
        // Hashes the same fields in the same order that equals compares them.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sErrMsg), JceUtil.a(this.iIsNobleDiscount)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // The two integers are written on every call. Only the message can be missing from the
        // output.
        _os.a(this.iCode, 0);
        String errMsg = this.sErrMsg;
        if (errMsg != null) {
            // Skipped when the message is null, so the stream can go straight from number 0 to
            // number 2.
            _os.c(errMsg, 1);
        }
        _os.a(this.iIsNobleDiscount, 2);
    }

    public void readFrom(JceInputStream _is) {
        // Each number here matches the one writeTo uses for the same field. For the integer fields
        // the current value is also passed along, which is 0 on an instance that CREATOR has just
        // constructed.
        setICode(_is.a(this.iCode, 0, false));
        setSErrMsg(_is.a(1, false));
        setIIsNobleDiscount(_is.a(this.iIsNobleDiscount, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.sErrMsg, "sErrMsg");
        _ds.a(this.iIsNobleDiscount, "iIsNobleDiscount");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Ignores the flags argument and writes the whole response as one byte array, in the order set
     * by writeTo.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream oo = new JceOutputStream();
        writeTo(oo);
        parcel.writeByteArray(oo.b());
    }

    public String className() {
        return "Nimo.CheckNobleDiscountRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.noble.CheckNobleDiscountRsp";
    }

    public static final Parcelable.Creator<CheckNobleDiscountRsp> CREATOR = new Parcelable.Creator<CheckNobleDiscountRsp>() {
        public CheckNobleDiscountRsp[] newArray(int size) {
            return createArray(size);
        }

        public CheckNobleDiscountRsp createFromParcel(Parcel oo) {
            return readFromParcel(oo);
        }

        // Decodes into a newly built instance rather than reusing an existing one, so each parcel
        // read yields its own object.
        public CheckNobleDiscountRsp readFromParcel(Parcel oo) {
            byte[] bb = oo.createByteArray();
            JceInputStream from = new JceInputStream();
            from.a(bb);
            CheckNobleDiscountRsp re = new CheckNobleDiscountRsp();
            re.readFrom(from);
            return re;
        }

        public CheckNobleDiscountRsp[] createArray(int nSize) {
            return new CheckNobleDiscountRsp[nSize];
        }
    };
}
