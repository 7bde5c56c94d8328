/*
 * Reply with an int code, a string msg and an int isExist, encoded as a JCE struct with the
 * numbers 0, 1 and 2 and also passable as an Android Parcelable. writeTo always writes the two
 * ints and writes msg only when it is not null. readFrom reads the three back with the same
 * numbers. writeToParcel and CREATOR carry that encoding as one byte array and decode it into a
 * default instance. All three fields take part in equals and hashCode.
 */
package com.calnorel.wup.nimo_buss_payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

/**
 *返回
 **/
public class PaymentCodeIsExistRsp extends JceStruct implements Parcelable, Cloneable {

	public String className() {
		return "NimoBuss.PaymentCodeIsExistRsp";
	}
	
	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss_payment.PaymentCodeIsExistRsp";
	}
	
    public PaymentCodeIsExistRsp() {
        // setMsg(msg) and setIsExist(isExist) pass the fields' own initialized values, so a
        // default object has code 0, msg "" and isExist 0.
        this.setCode(0);
        this.setMsg(msg);
        this.setIsExist(isExist);
    }

    /**
     * Values are stored as given; msg may be null, and neither int is range-checked.
     */
    public PaymentCodeIsExistRsp(int code, String msg, int isExist) {
        this.setCode(code);
        this.setMsg(msg);
        this.setIsExist(isExist);
    }

    public int code = 0;

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * The only nullable field; writeTo skips it when it is null.
     */
    public String msg = "";

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int isExist = 0;

    public int getIsExist() {
        return this.isExist;
    }

    public void setIsExist(int isExist) {
        this.isExist = isExist;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class must match, so subclass instances are never equal to this one.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PaymentCodeIsExistRsp that = (PaymentCodeIsExistRsp)o;
        // All three values must match, so code 0 with msg "ok" and isExist 1 differs from the same
        // reply with isExist 0.
        return (com.duowan.taf.jce.JceUtil.a(code, that.code))
                && (com.duowan.taf.jce.JceUtil.a(msg, that.msg))
                && (com.duowan.taf.jce.JceUtil.a(isExist, that.isExist));
    }

    @Override
    public int hashCode() {
        // Field order in the array is code, msg, isExist, and the hash depends on that order.
        return Arrays.hashCode(new int[] {com.duowan.taf.jce.JceUtil.a(code), com.duowan.taf.jce.JceUtil.a(msg),
                com.duowan.taf.jce.JceUtil.a(isExist)});
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // Shallow copy: the ints are independent, and msg is the same String reference. The
            // catch is not reached while Cloneable is implemented.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // ignore
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The three numbers 0, 1 and 2 are the field positions readFrom must use; renumbering one
        // side alone breaks decoding.
        _os.a(code, 0);
        // Only msg is guarded, because the two ints cannot be null.
        if (null != msg) {
            _os.c(msg, 1);
        }
        _os.a(isExist, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each int read is given the field's current value, which is 0 on an instance made by
        // readFromParcel, and the result is cast back to int.
        this.setCode((int) (_is.a(code, 0, false)));
        // The string read takes only its number and the false flag, with no current value passed
        // in.
        this.setMsg(_is.a(1, false));
        this.setIsExist((int) (_is.a(isExist, 2, false)));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(code, "code");
        _ds.a(msg, "msg");
        _ds.a(isExist, "isExist");
    }

    public static final Parcelable.Creator<PaymentCodeIsExistRsp> CREATOR = new Parcelable.Creator<PaymentCodeIsExistRsp>() {
        @Override
        public PaymentCodeIsExistRsp[] newArray(int size) {
            return createArray(size);
        }

        @Override
        public PaymentCodeIsExistRsp createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        public PaymentCodeIsExistRsp[] createArray(int size) {
            return new PaymentCodeIsExistRsp[size];
        }

        // Rebuilds the reply from the byte array stored by writeToParcel, starting from default
        // field values.
        public PaymentCodeIsExistRsp readFromParcel(Parcel _os) {
            byte[] _b = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_b);
            PaymentCodeIsExistRsp o = new PaymentCodeIsExistRsp();
            o.readFrom(_is);
            return o;
        }
    };

    @Override
    public void writeToParcel(Parcel _parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // All three fields travel inside this one encoded byte array rather than as separate
        // parcel entries.
        _parcel.writeByteArray(_os.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
