/*
 * Holds two int fields, bookNum and violate, as a JceStruct that can also be sent through an
 * Android Parcel. writeTo always writes both, at indices 0 and 1, and readFrom reads them at the
 * same indices. writeToParcel and CREATOR wrap that encoding in a single byte array, so a parcel
 * round trip goes writeTo, then the byte array, then readFrom.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ViolateRsp extends JceStruct implements Parcelable, Cloneable {
    public int bookNum = 0;
    public int violate = 0;

    /**
     * Unmarshalling needs the parcel positioned at the byte array that writeToParcel wrote. It
     * builds a fresh ViolateRsp, so readFrom starts from fields that are both zero.
     */
    public static final Creator<ViolateRsp> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return this.readViolateRspFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return this.newViolateRspArray(size);
        }

        public ViolateRsp readViolateRspFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            ViolateRsp rsp = new ViolateRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public ViolateRsp[] newViolateRspArray(int size) {
            return new ViolateRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getBookNum() {
        return this.bookNum;
    }

    public void setBookNum(int bookNum) {
        this.bookNum = bookNum;
    }

    /**
     * Routes the zero defaults through the setters, so a new instance holds bookNum 0 and violate
     * 0.
     */
    public ViolateRsp() {
        this.setBookNum(this.bookNum);
        this.setViolate(this.violate);
    }

    public int getViolate() {
        return this.violate;
    }

    public void setViolate(int violate) {
        this.violate = violate;
    }

    public ViolateRsp(int bookNum, int violate) {
        this.setBookNum(bookNum);
        this.setViolate(violate);
    }

    public String className() {
        return "NimoBuss.ViolateRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ViolateRsp";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && this.getClass() == o.getClass()) {
            // violate is compared only when the bookNum comparison returns true. The exact-class
            // check above rules out subclasses.
            ViolateRsp other = (ViolateRsp)o;
            return !JceUtil.a(this.bookNum, other.bookNum) ? false : JceUtil.a(this.violate, other.violate);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the two per-field values in order. For example, per-field values 1
        // and 2 give 31*(31*1+1)+2 = 994.
        int[] hashes = new int[]{JceUtil.a(this.bookNum), JceUtil.a(this.violate)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            // A thrown CloneNotSupportedException is swallowed and null is returned.
            ;
        }

        return copy;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Ints cannot be null, so both fields are written unconditionally.
        stream.a(this.bookNum, 0);
        stream.a(this.violate, 1);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The current field value is passed along with each index, so on a fresh instance that
        // value is 0. These indices must match the ones in writeTo.
        this.setBookNum(stream.a(this.bookNum, 0, false));
        this.setViolate(stream.a(this.violate, 1, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.bookNum, "bookNum");
        displayer.a(this.violate, "violate");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is not used; the whole struct travels as one encoded byte array.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }
}
