/*
 * Wraps a single companyId string so it can travel as a JCE struct, be passed between Android
 * components as a Parcelable, and be printed through display. writeTo and readFrom define the
 * encoding. writeToParcel and CREATOR reuse them by storing the encoded bytes as one byte array
 * and decoding them into a fresh default instance. equals, hashCode and clone depend only on
 * companyId.
 */
package com.calnorel.wup.nimo_buss_payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

public class Extras extends JceStruct implements Parcelable, Cloneable {

	public String className() {
		return "NimoBuss.Extras";
	}
	
	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss_payment.Extras";
	}
	
    /**
     * readFromParcel relies on this constructor, so a decoded object starts with an empty
     * companyId before readFrom runs.
     */
    public Extras() {
        this.setCompanyId("");
    }

    public Extras(String companyId) {
        this.setCompanyId(companyId);
    }

    /**
     * Public and nullable; a null value is skipped by writeTo.
     */
    public String companyId = "";

    public String getCompanyId() {
        return this.companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match is required, so subclasses never compare equal to an Extras.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Extras that = (Extras)o;
        return (com.duowan.taf.jce.JceUtil.a(companyId, that.companyId));
    }

    @Override
    public int hashCode() {
        // Hashes a one-element array, so objects equal by companyId share a hash.
        return Arrays.hashCode(new int[] {com.duowan.taf.jce.JceUtil.a(companyId)});
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // The copy is shallow and shares the companyId reference. Because Cloneable is
            // implemented, the catch branch is not expected to run; null is returned only if it
            // does.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // ignore
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Writing is skipped for null, so a round trip of a null companyId yields whatever
        // readFrom gives for an absent field.
        if (null != companyId) {
            _os.c(companyId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Uses the same 0 as writeTo; the two must change together.
        this.setCompanyId(_is.a(0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(companyId, "companyId");
    }

    public static final Parcelable.Creator<Extras> CREATOR = new Parcelable.Creator<Extras>() {
        @Override
        public Extras[] newArray(int size) {
            return createArray(size);
        }

        @Override
        public Extras createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        public Extras[] createArray(int size) {
            return new Extras[size];
        }

        // Decodes the byte array stored by writeToParcel into a new default Extras through
        // readFrom.
        public Extras readFromParcel(Parcel _os) {
            byte[] _b = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_b);
            Extras o = new Extras();
            o.readFrom(_is);
            return o;
        }
    };

    @Override
    public void writeToParcel(Parcel _parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // Stores the full stream encoding as a single byte array, which createByteArray reads
        // back.
        _parcel.writeByteArray(_os.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
