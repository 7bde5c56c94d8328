/*
 * Holds one string rate and carries it in three forms: a JCE stream encoding through writeTo and
 * readFrom, an Android Parcel, and a text dump through display. The Parcel path is built on the
 * stream path. writeToParcel runs writeTo into a fresh JceOutputStream and stores the result as
 * one byte array. CREATOR turns that array back into a JceInputStream and calls readFrom on a new
 * default instance. Equality, hashing and cloning look at the rate field alone.
 */
package com.calnorel.wup.nimo_buss_payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

public class ExchangeRateRsp extends JceStruct implements Parcelable, Cloneable {

	public String className() {
		return "NimoBuss.ExchangeRateRsp";
	}
	
	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss_payment.ExchangeRateRsp";
	}
	
    /**
     * The no-argument constructor is the one readFromParcel uses, so rate is "" until readFrom
     * replaces it.
     */
    public ExchangeRateRsp() {
        this.setRate("");
    }

    public ExchangeRateRsp(String rate) {
        this.setRate(rate);
    }

    /**
     * The field is public and may be set to null directly or through setRate; writeTo then writes
     * nothing for it.
     */
    public String rate = "";

    public String getRate() {
        return this.rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals
        // an ExchangeRateRsp, even with the same rate.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ExchangeRateRsp that = (ExchangeRateRsp)o;
        return (com.duowan.taf.jce.JceUtil.a(rate, that.rate));
    }

    @Override
    public int hashCode() {
        // A one-element array is hashed, so two objects that are equal by rate give the same hash
        // as the contract needs.
        return Arrays.hashCode(new int[] {com.duowan.taf.jce.JceUtil.a(rate)});
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // Object.clone makes a shallow copy, so the clone shares the same String reference.
            // The class implements Cloneable, so the catch is not reached in practice; the method
            // would return null only if it were.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // ignore
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null rate is left out of the stream entirely instead of being written as an empty
        // value.
        if (null != rate) {
            _os.c(rate, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The 0 here must stay equal to the one in writeTo, or a value written by one side is not
        // found by the other.
        this.setRate(_is.a(0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(rate, "rate");
    }

    public static final Parcelable.Creator<ExchangeRateRsp> CREATOR = new Parcelable.Creator<ExchangeRateRsp>() {
        @Override
        public ExchangeRateRsp[] newArray(int size) {
            return createArray(size);
        }

        @Override
        public ExchangeRateRsp createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        public ExchangeRateRsp[] createArray(int size) {
            return new ExchangeRateRsp[size];
        }

        // Rebuilds an object from the single byte array that writeToParcel stored, going through
        // the same readFrom used for network data.
        public ExchangeRateRsp readFromParcel(Parcel _os) {
            byte[] _b = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_b);
            ExchangeRateRsp o = new ExchangeRateRsp();
            o.readFrom(_is);
            return o;
        }
    };

    @Override
    public void writeToParcel(Parcel _parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // The whole encoding goes into the parcel as one byte array, matching the createByteArray
        // call in readFromParcel.
        _parcel.writeByteArray(_os.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
