/*
 * Pairs a long room id with a list of SpecialFavorRes; writeTo and readFrom pass them under field
 * numbers 0 and 1 in that order. The Parcelable methods reuse that encoding as one byte array,
 * decoded by CREATOR into a new instance. readFrom draws on a static one-element list that is
 * shared by all instances.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class FavorResChg extends JceStruct implements Parcelable, Cloneable {

	/**
	 * The list starts as null, not empty, so writeTo leaves it out until it is set.
	 */
	public FavorResChg() {
		this.lRoomId = 0;
		this.vSpecialRes = null;
		setLRoomId(this.lRoomId);
		setVSpecialRes(this.vSpecialRes);
	}

	public long lRoomId;
	public ArrayList<SpecialFavorRes> vSpecialRes;

	public long getLRoomId() {
		return lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public ArrayList<SpecialFavorRes> getVSpecialRes() {
		return vSpecialRes;
	}

	public void setVSpecialRes(ArrayList<SpecialFavorRes> vSpecialRes) {
		this.vSpecialRes = vSpecialRes;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o != null && getClass() == o.getClass()) {
			if (!JceUtil.a(lRoomId, ((FavorResChg) o).lRoomId)) {
				return false;
			}
			if (!JceUtil.a(vSpecialRes, ((FavorResChg) o).vSpecialRes)) {
				return false;
			}
			return true;
		} else {
			return false;
		}
	}

	public int hashCode() {
		// For hashes h0 and h1 of the room id and the list, the result is 961 + 31*h0 + h1.
		return Arrays.hashCode(new int[] { JceUtil.a(lRoomId), JceUtil.a(vSpecialRes) });
	}

	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return null;
	}

	public void writeTo(JceOutputStream bos) {
		bos.a(this.lRoomId, 0);
		// Only a null list is skipped; an empty list is not null, so it is still passed.
		if (this.vSpecialRes != null) {
			bos.a(this.vSpecialRes, 1);
		}
	}

	/**
	 * Once built, this holds exactly one SpecialFavorRes, and the same list is handed to bis.a on
	 * every readFrom call by any instance.
	 */
	static ArrayList<SpecialFavorRes> cache_vSpecialRes;

	public void readFrom(JceInputStream bis) {
		setLRoomId(bis.a(this.lRoomId, 0, false));
		// The list is built only on first use, with its single element added at that point.
		if (cache_vSpecialRes == null) {
			cache_vSpecialRes = new ArrayList<SpecialFavorRes>();
			cache_vSpecialRes.add(new SpecialFavorRes());
		}
		// The raw ArrayList cast is unchecked; whatever bis.a returns is stored as vSpecialRes as
		// is.
		setVSpecialRes((ArrayList) bis.a(cache_vSpecialRes, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.lRoomId, "lRoomId");
		_ds.a(this.vSpecialRes, "vSpecialRes");
	}

	// 辅助函数(parcelable 序列化)
	public static final Creator<FavorResChg> CREATOR = new Creator<FavorResChg>() {

		@Override
		public FavorResChg createFromParcel(Parcel source) {

			return readParcel(source);
		}

		@Override
		public FavorResChg[] newArray(int size) {

			return newTypedArray(size);
		}

		public FavorResChg readParcel(Parcel source) {

			byte[] b = source.createByteArray();
			JceInputStream bis = new JceInputStream();
			bis.a(b);
			FavorResChg result = new FavorResChg();
			result.readFrom(bis);
			return result;
		}

		public FavorResChg[] newTypedArray(int size) {

			return new FavorResChg[size];
		}
	};

	public String className() {

		return "Nimo.FavorResChg";
	}

	public String fullClassName() {

		return "com.calnorel.wup.nimobase.FavorResChg";
	}

	/**
	 * Keeps the caller's list reference itself, so later changes to that list show up here.
	 */
	public FavorResChg(long lRoomId, ArrayList<SpecialFavorRes> vSpecialRes) {
		setLRoomId(lRoomId);
		setVSpecialRes(vSpecialRes);
	}

	@Override
	public int describeContents() {

		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// Encodes through writeTo into a fresh stream and writes the bytes from bos.b() as one
		// array.
		JceOutputStream bos = new JceOutputStream();
		this.writeTo(bos);
		dest.writeByteArray(bos.b());
	}
}
