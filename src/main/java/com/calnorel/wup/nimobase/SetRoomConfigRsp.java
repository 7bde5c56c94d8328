/*
 * Carries the reply to a room-setting request: the room number and a boolean iRet that starts as
 * true. writeTo passes the two fields with numbers 0 and 1, and readFrom reads them back with the
 * same numbers. writeToParcel and CREATOR carry that encoding through an Android Parcel as one
 * byte array.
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

public class SetRoomConfigRsp extends JceStruct implements Parcelable, Cloneable {

	/**
	 * 房间号
	 */
	public long lRoomId = 0L;

	/**
	 * 是否成功
	 */
	public boolean iRet = true;

	/**
	 * Keeps the defaults, so an unfilled response holds lRoomId 0 and iRet true.
	 */
	public SetRoomConfigRsp() {
		this.setLRoomId(this.lRoomId);
		this.setIRet(this.iRet);
	}

	public SetRoomConfigRsp(long lRoomId, boolean iRet) {
		this.setLRoomId(lRoomId);
		this.setIRet(iRet);
	}

	public long getLRoomId() {
		return lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public boolean getIRet() {
		return iRet;
	}

	public void setIRet(boolean iRet) {
		this.iRet = iRet;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;

		// Only another object of exactly the SetRoomConfigRsp class can be equal.
		if (null == o || getClass() != o.getClass())
			return false;

		SetRoomConfigRsp that = (SetRoomConfigRsp) o;
		return JceUtil.a(this.lRoomId, that.lRoomId)
				&& JceUtil.a(this.iRet, that.iRet);
	}

	@Override
	public int hashCode() {
		// Combines the JceUtil.a values of the two fields, in equals order, via Arrays.hashCode.
		return Arrays.hashCode(new int[]{JceUtil.a(lRoomId), JceUtil.a(iRet)});
	}

	@Override
	public Object clone() {
		// Returns null if super.clone() throws CloneNotSupportedException.
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return null;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Both fields are primitives, so unlike in the request types, writeTo never skips anything
		// here.
		_os.a(this.lRoomId, 0);
		_os.a(this.iRet, 1);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Passes the current iRet, which is true on a freshly built instance, along with number 1.
		this.setLRoomId(_is.a(this.lRoomId, 0, false));
		this.setIRet(_is.a(this.iRet, 1, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.lRoomId, "lRoomId");
		_ds.a(this.iRet, "iRet");
	}

	public String className() {
		return "Nimo.SetRoomConfigRsp";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimobase.SetRoomConfigRsp";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		dest.writeByteArray(_os.b());
	}

	public static final Parcelable.Creator<SetRoomConfigRsp> CREATOR = new Parcelable.Creator<SetRoomConfigRsp>() {
		@Override
		public SetRoomConfigRsp createFromParcel(Parcel pl) {
			// Unpacks the byte array written by writeToParcel into a fresh default response
			// through readFrom.
			byte[] _ba = pl.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a(_ba);
			SetRoomConfigRsp jceobj = new SetRoomConfigRsp();
			jceobj.readFrom(_is);
			return jceobj;
		}

		@Override
		public SetRoomConfigRsp[] newArray(int size) {
			return new SetRoomConfigRsp[size];
		}
	};

}
