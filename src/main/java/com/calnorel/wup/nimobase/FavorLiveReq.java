/*
 * Carries a UserId, a room id and a favor count, which writeTo encodes under field numbers 0 to 2
 * and readFrom decodes with the same numbers. The Parcelable methods wrap that same encoding in
 * one byte array, so a Parcel round trip runs writeTo, writeByteArray, createByteArray and then
 * readFrom. A static UserId is shared by every readFrom call on any instance.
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

public class FavorLiveReq extends JceStruct implements Parcelable, Cloneable {

	/**
	 * These fields have no initializers and are declared below, so the constructor sets null and
	 * zeros explicitly before passing them through the setters.
	 */
	public FavorLiveReq() {
		this.tUser = null;
		this.lRoomId = 0;
		this.iFavorNum = 0;
		setTUser(this.tUser);
		setLRoomId(this.lRoomId);
		setIFavorNum(this.iFavorNum);
	}

	public UserId tUser;
	public long lRoomId;
	public int iFavorNum;

	public UserId getTUser() {
		return tUser;
	}

	public void setTUser(UserId tUser) {
		this.tUser = tUser;
	}

	public long getLRoomId() {
		return lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public int getIFavorNum() {
		return iFavorNum;
	}

	public void setIFavorNum(int iFavorNum) {
		this.iFavorNum = iFavorNum;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Only objects of exactly this class are compared field by field, and the first mismatch
		// returns false.
		if (o != null && getClass() == o.getClass()) {
			if (!JceUtil.a(tUser, ((FavorLiveReq) o).tUser)) {
				return false;
			}
			if (!JceUtil.a(lRoomId, ((FavorLiveReq) o).lRoomId)) {
				return false;
			}
			if (!JceUtil.a(iFavorNum, ((FavorLiveReq) o).iFavorNum)) {
				return false;
			}
			return true;
		} else {
			return false;
		}
	}

	public int hashCode() {
		// With three per-field hashes h0, h1 and h2, the result is 29791 + 961*h0 + 31*h1 + h2,
		// wrapping on overflow.
		return Arrays.hashCode(new int[] { JceUtil.a(tUser), JceUtil.a(lRoomId), JceUtil.a(iFavorNum) });
	}

	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return null;
	}

	/**
	 * A null tUser is left out, while lRoomId and iFavorNum are always passed, so numbers 1 and 2
	 * are present even when 0 is missing.
	 */
	public void writeTo(JceOutputStream bos) {
		if (this.tUser != null) {
			bos.a(this.tUser, 0);
		}
		bos.a(this.lRoomId, 1);
		bos.a(this.iFavorNum, 2);
	}

	/**
	 * Built once on first use in readFrom and then shared by all instances.
	 */
	static UserId cache_tUser;

	public void readFrom(JceInputStream bis) {
		if (cache_tUser == null) {
			cache_tUser = new UserId();
		}
		setTUser((UserId) bis.b(cache_tUser, 0, false));

		// The current field value goes in alongside each number, and the reads use the same order
		// and numbers as writeTo.
		setLRoomId(bis.a(this.lRoomId, 1, false));

		setIFavorNum(bis.a(this.iFavorNum, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.tUser, "tUser");
		_ds.a(this.lRoomId, "lRoomId");
		_ds.a(this.iFavorNum, "iFavorNum");
	}

	// 辅助函数(parcelable 序列化)
	public static final Creator<FavorLiveReq> CREATOR = new Creator<FavorLiveReq>() {

		@Override
		public FavorLiveReq createFromParcel(Parcel source) {

			return readParcel(source);
		}

		@Override
		public FavorLiveReq[] newArray(int size) {

			return newTypedArray(size);
		}

		public FavorLiveReq readParcel(Parcel source) {

			byte[] b = source.createByteArray();
			JceInputStream bis = new JceInputStream();
			bis.a(b);
			FavorLiveReq result = new FavorLiveReq();
			result.readFrom(bis);
			return result;
		}

		public FavorLiveReq[] newTypedArray(int size) {

			return new FavorLiveReq[size];
		}
	};

	public String className() {

		return "Nimo.FavorLiveReq";
	}

	public String fullClassName() {

		return "com.calnorel.wup.nimobase.FavorLiveReq";
	}

	/**
	 * Arguments are stored unchanged; a null tUser is allowed and is later skipped by writeTo.
	 */
	public FavorLiveReq(UserId tUser, long lRoomId, int iFavorNum) {
		setTUser(tUser);
		setLRoomId(lRoomId);
		setIFavorNum(iFavorNum);
	}

	@Override
	public int describeContents() {

		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// Uses the same writeTo encoding, so CREATOR can rebuild the object through readFrom.
		JceOutputStream bos = new JceOutputStream();
		this.writeTo(bos);
		dest.writeByteArray(bos.b());
	}
}
