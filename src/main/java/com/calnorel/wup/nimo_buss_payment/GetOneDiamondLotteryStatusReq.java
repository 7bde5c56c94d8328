/*
 * Wraps one BaseParam as a JCE struct that can also be passed as an Android Parcelable and printed
 * through display. writeTo encodes the nested BaseParam when it is present. readFrom decodes it
 * using a lazily created, class-wide BaseParam instance that is passed to the stream.
 * writeToParcel and CREATOR wrap those two methods, storing the encoding as one byte array and
 * decoding it into a new default instance.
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

public class GetOneDiamondLotteryStatusReq extends JceStruct implements Parcelable, Cloneable {

	public String className() {
		return "NimoBuss.GetOneDiamondLotteryStatusReq";
	}
	
	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss_payment.GetOneDiamondLotteryStatusReq";
	}
	
    public GetOneDiamondLotteryStatusReq() {
        // baseParam starts as null, and writeTo writes nothing until it is set.
        this.setBaseParam(null);
    }

    public GetOneDiamondLotteryStatusReq(BaseParam baseParam) {
        this.setBaseParam(baseParam);
    }

    /**
     * Public and nullable; equals, hashCode and the stream code all have to cope with null here.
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
        // getClass equality keeps subclasses from ever comparing equal to this type.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GetOneDiamondLotteryStatusReq that = (GetOneDiamondLotteryStatusReq)o;
        // Equality is decided by baseParam alone, so it depends on how BaseParam itself compares.
        return (com.duowan.taf.jce.JceUtil.a(baseParam, that.baseParam));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {com.duowan.taf.jce.JceUtil.a(baseParam)});
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // Object.clone copies only the reference, so the clone and the original share the same
            // BaseParam object, and changes to it show in both. The catch is not reached while
            // Cloneable is implemented.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // ignore
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null baseParam is omitted from the encoding, not written as an empty struct.
        if (null != baseParam) {
            _os.a(baseParam, 0);
        }
    }

    /**
     * A static field shared by every instance and every readFrom call of this class, never
     * replaced once created.
     */
    static BaseParam cache_baseParam;

    @Override
    public void readFrom(JceInputStream _is) {
        // Created only on the first readFrom, so a class that is never decoded never allocates it.
        if (null == cache_baseParam) {
            cache_baseParam = new BaseParam();
        }
        // The cast is needed because the stream call's declared return type is not BaseParam; the
        // 0 must match writeTo.
        this.setBaseParam((BaseParam) _is.b(cache_baseParam, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(baseParam, "baseParam");
    }

    public static final Parcelable.Creator<GetOneDiamondLotteryStatusReq> CREATOR = new Parcelable.Creator<GetOneDiamondLotteryStatusReq>() {
        @Override
        public GetOneDiamondLotteryStatusReq[] newArray(int size) {
            return createArray(size);
        }

        @Override
        public GetOneDiamondLotteryStatusReq createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        public GetOneDiamondLotteryStatusReq[] createArray(int size) {
            return new GetOneDiamondLotteryStatusReq[size];
        }

        // Builds a new request from the byte array written by writeToParcel, so it takes the same
        // readFrom path, including the shared static BaseParam.
        public GetOneDiamondLotteryStatusReq readFromParcel(Parcel _os) {
            byte[] _b = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_b);
            GetOneDiamondLotteryStatusReq o = new GetOneDiamondLotteryStatusReq();
            o.readFrom(_is);
            return o;
        }
    };

    @Override
    public void writeToParcel(Parcel _parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // The parcel holds only this byte array; the nested BaseParam goes inside it rather than
        // as its own Parcelable.
        _parcel.writeByteArray(_os.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
