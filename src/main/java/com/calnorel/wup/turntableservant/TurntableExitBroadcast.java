/*
 * Carries a turn id, room id, anchor id and state as a four-field JceStruct that can also be
 * passed between Android components as a Parcelable. writeTo and readFrom use the numbers 0 to 3
 * for the fields in declaration order and must stay paired; writeToParcel sends the writeTo bytes
 * as one byte array, and CREATOR decodes them into a fresh instance through readFrom.
 */
package com.calnorel.wup.turntableservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 转盘退出广播
 */
public class TurntableExitBroadcast extends JceStruct implements Parcelable, Cloneable {


	/**
	 * 转盘每轮的ID
	 */
	public String sTurnId;

	/**
	 * 房间ID
	 */
	public long lRoomId;

	/**
	 * 直播间归属主播UID
	 */
	public long lAnchorUid;

	/**
	 * 当前转盘状态
	 */
	public int iState;

	/**
	 * The turn id starts non-null and the numbers start at zero, so writeTo emits all four fields
	 * from a fresh instance.
	 */
	public TurntableExitBroadcast() {
		setSTurnId("");
		setLRoomId(0L);
		setLAnchorUid(0L);
		setIState(0);
	}

	public TurntableExitBroadcast(String sTurnId, long lRoomId, long lAnchorUid, int iState) {
		setSTurnId(sTurnId);
		setLRoomId(lRoomId);
		setLAnchorUid(lAnchorUid);
		setIState(iState);
	}

	public String getSTurnId() {
		return this.sTurnId;
	}

	public void setSTurnId(String sTurnId) {
		this.sTurnId = sTurnId;
	}

	public long getLRoomId() {
		return this.lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public long getLAnchorUid() {
		return this.lAnchorUid;
	}

	public void setLAnchorUid(long lAnchorUid) {
		this.lAnchorUid = lAnchorUid;
	}

	public int getIState() {
		return this.iState;
	}

	public void setIState(int iState) {
		this.iState = iState;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// An exact class match is used, so a subclass instance never compares equal.
		if (o == null || getClass() != o.getClass()) return false;
		TurntableExitBroadcast other = (TurntableExitBroadcast) o;
		return (JceUtil.a(sTurnId, other.sTurnId) &&
				JceUtil.a(lRoomId, other.lRoomId) &&
				JceUtil.a(lAnchorUid, other.lAnchorUid) &&
				JceUtil.a(iState, other.iState));
	}

	@Override
	public int hashCode() {
		// Covers the same four fields as equals, in the same order; keep the two lists matched.
		return Arrays.hashCode(new int[]{
				JceUtil.a(sTurnId),
				JceUtil.a(lRoomId),
				JceUtil.a(lAnchorUid),
				JceUtil.a(iState)
		});
	}


	@Override
	public Object clone() {
		Object _r = null;
		try {
			_r = super.clone();
		} catch (CloneNotSupportedException e) {
			// ignored: returns null when cloning fails
		}
		return _r;
	}

	public String className() {
		return "Nimo.TurntableExitBroadcast";
	}


	public String fullClassName() {
		return "com.calnorel.wup.turntableservant.TurntableExitBroadcast";
	}


	@Override
	public void writeTo(JceOutputStream jos) {
		// Only the string can be skipped, when it is null; the two ids and the state are always
		// written.
		if (this.sTurnId != null) {
			jos.c(this.sTurnId, 0);
		}
		jos.a(this.lRoomId, 1);
		jos.a(this.lAnchorUid, 2);
		jos.a(this.iState, 3);
	}


	@Override
	public void readFrom(JceInputStream jis) {
		// The numbers 0 to 3 must match writeTo; no prototype caches are needed here because every
		// field is a string or a primitive.
		this.setSTurnId(jis.a(0, false));
		this.setLRoomId(jis.a(this.lRoomId, 1, false));
		this.setLAnchorUid(jis.a(this.lAnchorUid, 2, false));
		this.setIState(jis.a(this.iState, 3, false));
	}


	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.sTurnId, "sTurnId");
		_ds.a(this.lRoomId, "lRoomId");
		_ds.a(this.lAnchorUid, "lAnchorUid");
		_ds.a(this.iState, "iState");
	}


	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The object is encoded through writeTo and stored as one Parcel byte array, which
		// readBroadcastFromParcel reads back with createByteArray.
		JceOutputStream jos = new JceOutputStream();
		this.writeTo(jos);
		out.writeByteArray(jos.b());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<TurntableExitBroadcast> CREATOR = new Parcelable.Creator() {
		@Override
		public TurntableExitBroadcast createFromParcel(Parcel in) {
			return readBroadcastFromParcel(in);
		}

		@Override
		public Object[] newArray(int size) {
			return newBroadcastArray(size);
		}

		// Decodes into a no-arg instance, so any field readFrom leaves unchanged keeps its
		// constructor value.
		public TurntableExitBroadcast readBroadcastFromParcel(Parcel in) {
			byte[] buf = in.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.a(buf);
			TurntableExitBroadcast ret = new TurntableExitBroadcast();
			ret.readFrom(jis);
			return ret;
		}

		public TurntableExitBroadcast[] newBroadcastArray(int size) {
			return new TurntableExitBroadcast[size];
		}
	};
}
