/*
 * Carries a room-setting request: the user, the room number, which setting iType names, and its
 * value as either the int bValue or the string sValue. writeTo passes the fields with numbers 0 to
 * 4, and readFrom takes them back with the same numbers. writeToParcel and CREATOR route an
 * instance through that pair as one byte array across an Android Parcel. The nested sUser starts
 * as null and stays out of the output until it is set.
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

/**
 * 房间设置请求
 */
public class SetRoomConfigReq extends JceStruct implements Parcelable, Cloneable {

	/**
	 * 用户ID
	 */
	public UserId sUser = null;

	/**
	 * 房间号
	 */
	public long lRoomId = 0L;

	/**
	 * 设置项
	 */
	public int iType = 0;

	/**
	 * 设置值
	 */
	public int bValue = 0;

	/**
	 * 字符串设置值
	 */
	public String sValue = "";

	/**
	 * Re-applies the declared defaults through the setters, so sUser stays null and sValue stays
	 * the empty string.
	 */
	public SetRoomConfigReq() {
		this.setSUser(this.sUser);
		this.setLRoomId(this.lRoomId);
		this.setIType(this.iType);
		this.setBValue(this.bValue);
		this.setSValue(this.sValue);
	}

	public SetRoomConfigReq(UserId sUser, long lRoomId, int iType, int bValue,
			String sValue) {
		this.setSUser(sUser);
		this.setLRoomId(lRoomId);
		this.setIType(iType);
		this.setBValue(bValue);
		this.setSValue(sValue);
	}

	public UserId getSUser() {
		return sUser;
	}

	public void setSUser(UserId sUser) {
		this.sUser = sUser;
	}

	public long getLRoomId() {
		return lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public int getIType() {
		return iType;
	}

	public void setIType(int iType) {
		this.iType = iType;
	}

	public int getBValue() {
		return bValue;
	}

	public void setBValue(int bValue) {
		this.bValue = bValue;
	}

	public String getSValue() {
		return sValue;
	}

	public void setSValue(String sValue) {
		this.sValue = sValue;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;

		// Exact class match is required, so subclass instances never compare equal.
		if (null == o || getClass() != o.getClass())
			return false;

		SetRoomConfigReq that = (SetRoomConfigReq) o;
		return JceUtil.a(this.sUser, that.sUser)
				&& JceUtil.a(this.lRoomId, that.lRoomId)
				&& JceUtil.a(this.iType, that.iType)
				&& JceUtil.a(this.bValue, that.bValue)
				&& JceUtil.a(this.sValue, that.sValue);
	}

	@Override
	public int hashCode() {
		// Combines the five fields' JceUtil.a values with Arrays.hashCode, in the same order
		// equals compares them.
		return Arrays.hashCode(new int[]{JceUtil.a(sUser), JceUtil.a(lRoomId), JceUtil.a(iType), JceUtil.a(bValue),
				JceUtil.a(sValue)});
	}

	@Override
	public Object clone() {
		// Yields null rather than an exception when super.clone() throws
		// CloneNotSupportedException.
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return null;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Both object fields are skipped when null, so a request built without a user or string
		// value still passes the three numeric fields numbered 1 to 3.
		if (null != sUser) {
			_os.a(this.sUser, 0);
		}
		_os.a(this.lRoomId, 1);
		_os.a(this.iType, 2);
		_os.a(this.bValue, 3);
		if (null != sValue) {
			_os.c(this.sValue, 4);
		}
	}

	/**
	 * Shared by all instances: it is created on the first readFrom of any SetRoomConfigReq and
	 * passed to every later read of field 0.
	 */
	static UserId cache_sUser;

	@Override
	public void readFrom(JceInputStream _is) {
		// Creating the shared instance lazily means only the first read allocates it, and later
		// reads reuse it.
		if (cache_sUser == null) {
			cache_sUser = new UserId();
		}
		// Stores whatever _is.b returns for number 0 as sUser after a cast to UserId; the cast
		// throws ClassCastException if another type comes back.
		this.setSUser((UserId) _is.b(cache_sUser, 0, false));
		this.setLRoomId(_is.a(this.lRoomId, 1, false));
		this.setIType(_is.a(this.iType, 2, false));
		this.setBValue(_is.a(this.bValue, 3, false));
		this.setSValue(_is.a(4, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.sUser, "sUser");
		_ds.a(this.lRoomId, "lRoomId");
		_ds.a(this.iType, "iType");
		_ds.a(this.bValue, "bValue");
		_ds.a(this.sValue, "sValue");
	}

	public String className() {
		return "Nimo.SetRoomConfigReq";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimobase.SetRoomConfigReq";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		// Stores the serialized request as a single byte array, the exact form createFromParcel
		// expects.
		dest.writeByteArray(_os.b());
	}

	public static final Parcelable.Creator<SetRoomConfigReq> CREATOR = new Parcelable.Creator<SetRoomConfigReq>() {
		@Override
		public SetRoomConfigReq createFromParcel(Parcel pl) {
			// Rebuilds by reading the byte array, loading it into a new stream and then running
			// readFrom on a default instance; the stream must be loaded before readFrom runs.
			byte[] _ba = pl.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a(_ba);
			SetRoomConfigReq jceobj = new SetRoomConfigReq();
			jceobj.readFrom(_is);
			return jceobj;
		}

		@Override
		public SetRoomConfigReq[] newArray(int size) {
			return new SetRoomConfigReq[size];
		}
	};

}
