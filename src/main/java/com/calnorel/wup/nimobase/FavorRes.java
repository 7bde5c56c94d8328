/*
 * Pairs an int resource id with a URL string; writeTo and readFrom pass them under field numbers 0
 * and 1 in that order. Parcelling wraps the same encoding in one byte array, and CREATOR decodes
 * it into a new instance. equals, hashCode and display all use both fields.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FavorRes extends JceStruct implements Parcelable, Cloneable {

	/**
	 * These fields have no initializers, so the constructor sets 0 and an empty string itself.
	 */
	public FavorRes() {
		this.iResId = 0;
		this.sUrl = "";
		setIResId(this.iResId);
		setSUrl(this.sUrl);
	}

	public int iResId;
	public String sUrl;

	public int getIResId() {
		return iResId;
	}

	public void setIResId(int iResId) {
		this.iResId = iResId;
	}

	public String getSUrl() {
		return sUrl;
	}

	public void setSUrl(String sUrl) {
		this.sUrl = sUrl;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o != null && getClass() == o.getClass()) {
			if (!JceUtil.a(iResId, ((FavorRes) o).iResId)) {
				return false;
			}
			if (!JceUtil.a(sUrl, ((FavorRes) o).sUrl)) {
				return false;
			}
			return true;
		} else {
			return false;
		}
	}

	public int hashCode() {
		// For hashes h0 and h1, the result is 961 + 31*h0 + h1.
		return Arrays.hashCode(new int[] { JceUtil.a(iResId), JceUtil.a(sUrl) });
	}

	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return null;
	}

	public void writeTo(JceOutputStream bos) {
		bos.a(this.iResId, 0);
		// A null sUrl is left out, while iResId is always passed.
		if (this.sUrl != null) {
			bos.c(this.sUrl, 1);
		}
	}

	public void readFrom(JceInputStream bis) {
		setIResId(bis.a(this.iResId, 0, false));
		// Unlike the int read, the string read passes no current value, only the number.
		setSUrl(bis.a(1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.iResId, "iResId");
		_ds.a(this.sUrl, "sUrl");
	}

	// 辅助函数(parcelable 序列化)
	public static final Creator<FavorRes> CREATOR = new Creator<FavorRes>() {

		@Override
		public FavorRes createFromParcel(Parcel source) {

			return readParcel(source);
		}

		@Override
		public FavorRes[] newArray(int size) {

			return newTypedArray(size);
		}

		public FavorRes readParcel(Parcel source) {

			byte[] b = source.createByteArray();
			JceInputStream bis = new JceInputStream();
			bis.a(b);
			FavorRes result = new FavorRes();
			result.readFrom(bis);
			return result;
		}

		public FavorRes[] newTypedArray(int size) {

			return new FavorRes[size];
		}
	};

	public String className() {

		return "Nimo.FavorRes";
	}

	public String fullClassName() {

		return "com.calnorel.wup.nimobase.FavorRes";
	}

	/**
	 * Stores both arguments unchanged; a null sUrl is skipped later by writeTo.
	 */
	public FavorRes(int iResId, String sUrl) {
		setIResId(iResId);
		setSUrl(sUrl);
	}

	@Override
	public int describeContents() {

		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// Shares the writeTo encoding, so a Parcel round trip ends in readFrom.
		JceOutputStream bos = new JceOutputStream();
		this.writeTo(bos);
		dest.writeByteArray(bos.b());
	}
}
