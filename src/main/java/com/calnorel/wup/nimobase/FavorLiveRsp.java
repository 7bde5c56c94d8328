/*
 * Holds a single int, iCode, which writeTo and readFrom pass under field number 0. The Parcelable
 * methods wrap that encoding in one byte array for an Android Parcel. equals, hashCode and display
 * look only at iCode.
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

public class FavorLiveRsp extends JceStruct implements Parcelable, Cloneable {

	/**
	 * The field initializer runs before this body, so the setter receives 0.
	 */
	public FavorLiveRsp() {
		setICode(this.iCode);
	}

	public int iCode = 0;

	public int getICode() {
		return iCode;
	}

	public void setICode(int iCode) {
		this.iCode = iCode;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o != null && getClass() == o.getClass()) {
			if (!JceUtil.a(this.iCode, ((FavorLiveRsp) o).iCode)) {
				return false;
			}
			return true;
		} else {
			return false;
		}
	}

	public int hashCode() {
		// With only one entry, Arrays.hashCode gives 31 + h, where h is the hash of iCode.
		return Arrays.hashCode(new int[] { JceUtil.a(this.iCode) });
	}

	/**
	 * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
	 */
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return null;
	}

	public void writeTo(JceOutputStream bos) {
		// iCode is a primitive, so it is always written, with no null check.
		bos.a(this.iCode, 0);
	}

	public void readFrom(JceInputStream bis) {
		// The current iCode is passed with number 0; a fresh object passes 0.
		setICode(bis.a(this.iCode, 0, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.iCode, "iCode");
	}

	// 辅助函数(parcelable 序列化)
	public static final Creator<FavorLiveRsp> CREATOR = new Creator<FavorLiveRsp>() {

		@Override
		public FavorLiveRsp createFromParcel(Parcel source) {

			return readParcel(source);
		}

		@Override
		public FavorLiveRsp[] newArray(int size) {

			return newTypedArray(size);
		}

		// Rebuilds from the one byte array written by writeToParcel, using a new default instance.
		public FavorLiveRsp readParcel(Parcel source) {

			byte[] b = source.createByteArray();
			JceInputStream bis = new JceInputStream();
			bis.a(b);
			FavorLiveRsp result = new FavorLiveRsp();
			result.readFrom(bis);
			return result;
		}

		public FavorLiveRsp[] newTypedArray(int size) {

			return new FavorLiveRsp[size];
		}
	};

	public String className() {

		return "Nimo.FavorLiveRsp";
	}

	public String fullClassName() {

		return "com.calnorel.wup.nimobase.FavorLiveRsp";
	}

	public FavorLiveRsp(int iCode) {
		setICode(iCode);
	}

	@Override
	public int describeContents() {

		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		JceOutputStream bos = new JceOutputStream();
		this.writeTo(bos);
		dest.writeByteArray(bos.b());
	}
}
