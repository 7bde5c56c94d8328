/*
 * Carries two int values, status and times, as a JCE struct that can also cross Android process or
 * component boundaries as a Parcelable. writeTo always writes both values with the numbers 0 and
 * 1, and readFrom reads them back with the same numbers. The Parcel methods wrap this encoding in
 * one byte array and decode into a fresh default instance. equals and hashCode compare the pair in
 * order.
 */
package com.calnorel.wup.nimo_buss_payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

public class GetOneDiamondLotteryStatusRsp extends JceStruct implements Parcelable, Cloneable {

	public String className() {
		return "NimoBuss.GetOneDiamondLotteryStatusRsp";
	}
	
	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss_payment.GetOneDiamondLotteryStatusRsp";
	}
	
    /**
     * setTimes(times) passes the field's own value, which the initializer has already made 0, so
     * both values start at 0.
     */
    public GetOneDiamondLotteryStatusRsp() {
        this.setStatus(0);
        this.setTimes(times);
    }

    /**
     * No range is enforced on either value; any int, including negatives, is stored as given.
     */
    public GetOneDiamondLotteryStatusRsp(int status, int times) {
        this.setStatus(status);
        this.setTimes(times);
    }

    public int status = 0;

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int times = 0;

    public int getTimes() {
        return this.times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only objects of exactly this class can be equal, never a subclass instance.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GetOneDiamondLotteryStatusRsp that = (GetOneDiamondLotteryStatusRsp)o;
        // Both fields must match; for example status 1 with times 3 differs from status 1 with
        // times 4.
        return (com.duowan.taf.jce.JceUtil.a(status, that.status))
                && (com.duowan.taf.jce.JceUtil.a(times, that.times));
    }

    @Override
    public int hashCode() {
        // The array order is status then times, so swapping the two values gives a different hash
        // in general.
        return Arrays.hashCode(new int[] {com.duowan.taf.jce.JceUtil.a(status), com.duowan.taf.jce.JceUtil.a(times)});
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // Two ints are copied by value, so the clone is fully independent of the original. The
            // catch is not reached while Cloneable is implemented.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // ignore
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Primitive fields cannot be null, so unlike string or struct fields they are written
        // every time with no guard.
        _os.a(status, 0);
        _os.a(times, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current field values are handed to the stream along with the numbers 0 and 1. From
        // readFromParcel they are the constructor defaults of 0. The long-style result is narrowed
        // back to int by the casts.
        this.setStatus((int) (_is.a(status, 0, false)));
        this.setTimes((int) (_is.a(times, 1, false)));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(status, "status");
        _ds.a(times, "times");
    }

    public static final Parcelable.Creator<GetOneDiamondLotteryStatusRsp> CREATOR = new Parcelable.Creator<GetOneDiamondLotteryStatusRsp>() {
        @Override
        public GetOneDiamondLotteryStatusRsp[] newArray(int size) {
            return createArray(size);
        }

        @Override
        public GetOneDiamondLotteryStatusRsp createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        public GetOneDiamondLotteryStatusRsp[] createArray(int size) {
            return new GetOneDiamondLotteryStatusRsp[size];
        }

        // Uses the no-argument constructor, so any value readFrom does not set stays at 0.
        public GetOneDiamondLotteryStatusRsp readFromParcel(Parcel _os) {
            byte[] _b = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_b);
            GetOneDiamondLotteryStatusRsp o = new GetOneDiamondLotteryStatusRsp();
            o.readFrom(_is);
            return o;
        }
    };

    @Override
    public void writeToParcel(Parcel _parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // The two ints go into the parcel inside one encoded byte array, not as separate parcel
        // ints.
        _parcel.writeByteArray(_os.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
