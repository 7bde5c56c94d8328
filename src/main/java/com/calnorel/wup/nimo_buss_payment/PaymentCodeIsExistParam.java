/*
 * Request body holding one BaseParam, encoded as a JCE struct and also usable as an Android
 * Parcelable. writeTo emits the BaseParam only when it is non-null. readFrom decodes it with the
 * help of a static BaseParam instance that the class creates once and reuses. Parcel transport
 * stores the writeTo output as one byte array, and CREATOR replays it through readFrom into a new
 * default instance.
 */
package com.calnorel.wup.nimo_buss_payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.calnorel.wup.nimo_buss.BaseParam;

import java.util.Arrays;

/**
 *支付码是否存在
 **/
public class PaymentCodeIsExistParam extends JceStruct implements Parcelable, Cloneable {

	public String className() {
		return "NimoBuss.PaymentCodeIsExistParam";
	}
	
	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss_payment.PaymentCodeIsExistParam";
	}
	
    public PaymentCodeIsExistParam() {
        // Starts with no BaseParam; the object can be built and parcelled that way, with nothing
        // written for the field.
        this.setBaseParam(null);
    }

    public PaymentCodeIsExistParam(BaseParam baseParam) {
        this.setBaseParam(baseParam);
    }

    /**
     * Public and nullable; setting it to null removes it from the encoding.
     */
    public BaseParam baseParam = null;

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A subclass instance is never equal here because the exact runtime classes must match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PaymentCodeIsExistParam that = (PaymentCodeIsExistParam)o;
        return (com.duowan.taf.jce.JceUtil.a(baseParam, that.baseParam));
    }

    @Override
    public int hashCode() {
        // The single field is hashed through a one-element array, keeping hashCode consistent with
        // equals.
        return Arrays.hashCode(new int[] {com.duowan.taf.jce.JceUtil.a(baseParam)});
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // The clone is shallow and shares the same BaseParam reference as the original. The
            // catch is not expected to run because the class implements Cloneable.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // ignore
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null baseParam produces no output for this field.
        if (null != baseParam) {
            _os.a(baseParam, 0);
        }
    }

    /**
     * Lives for the life of the class and is shared by all instances and all readFrom calls.
     */
    static BaseParam cache_baseParam;

    @Override
    public void readFrom(JceInputStream _is) {
        // Lazily allocated on the first decode and then reused for every later one.
        if (null == cache_baseParam) {
            cache_baseParam = new BaseParam();
        }
        // The 0 matches writeTo, and the cast turns the stream's general result into BaseParam.
        this.setBaseParam((BaseParam) _is.b(cache_baseParam, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(baseParam, "baseParam");
    }

    public static final Parcelable.Creator<PaymentCodeIsExistParam> CREATOR = new Parcelable.Creator<PaymentCodeIsExistParam>() {
        @Override
        public PaymentCodeIsExistParam[] newArray(int size) {
            return createArray(size);
        }

        @Override
        public PaymentCodeIsExistParam createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        public PaymentCodeIsExistParam[] createArray(int size) {
            return new PaymentCodeIsExistParam[size];
        }

        // Reads the byte array stored by writeToParcel and decodes it into a freshly constructed
        // instance through readFrom.
        public PaymentCodeIsExistParam readFromParcel(Parcel _os) {
            byte[] _b = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_b);
            PaymentCodeIsExistParam o = new PaymentCodeIsExistParam();
            o.readFrom(_is);
            return o;
        }
    };

    @Override
    public void writeToParcel(Parcel _parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // The nested BaseParam is carried inside this single encoded byte array.
        _parcel.writeByteArray(_os.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
