/*
 * Carries a request about a room manager: the user, the manager uid lUid, the room number and an
 * operation type. writeTo passes the fields with numbers 0 to 3 and skips user when it is null.
 * readFrom reads the same numbers back, with user decoded through a static shared UserId.
 * writeToParcel and CREATOR carry this encoding through an Android Parcel as one byte array.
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

public class SetRoomManagerReq extends JceStruct implements Parcelable,
		Cloneable {

	/**
	 * 用户ID
	 */
	public UserId user = null;

	/**
	 * 房管uid
	 */
	public long lUid = 0L;

	/**
	 * 房间号
	 */
	public long lRoomId = 0L;

	/**
	 * 操作类型
	 */
	public int iType = 0;

	public SetRoomManagerReq() {
		this.setUser(this.user);
		this.setLUid(this.lUid);
		this.setLRoomId(this.lRoomId);
		this.setIType(this.iType);
	}

	/**
	 * user is a UserId object and lUid is a plain long; they are separate fields, numbered 0 and 1
	 * when written.
	 */
	public SetRoomManagerReq(UserId user, long lUid, long lRoomId, int iType) {
		this.setUser(user);
		this.setLUid(lUid);
		this.setLRoomId(lRoomId);
		this.setIType(iType);
	}

	public UserId getUser() {
		return user;
	}

	public void setUser(UserId user) {
		this.user = user;
	}

	public long getLUid() {
		return lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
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

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;

		// Requires the exact same class, so subclasses never compare equal.
		if (null == o || getClass() != o.getClass())
			return false;

		SetRoomManagerReq that = (SetRoomManagerReq) o;
		return JceUtil.a(this.user, that.user)
				&& JceUtil.a(this.lUid, that.lUid)
				&& JceUtil.a(this.lRoomId, that.lRoomId)
				&& JceUtil.a(this.iType, that.iType);
	}

	@Override
	public int hashCode() {
		// Feeds the four fields' JceUtil.a values, in equals order, into Arrays.hashCode.
		return Arrays.hashCode(new int[]{JceUtil.a(user), JceUtil.a(lUid), JceUtil.a(lRoomId), JceUtil.a(iType)});
	}

	@Override
	public Object clone() {
		// A CloneNotSupportedException from super.clone() makes this method return null.
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return null;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null user is omitted, so the output then starts with lUid under number 1.
		if (null != user) {
			_os.a(this.user, 0);
		}
		_os.a(this.lUid, 1);
		_os.a(this.lRoomId, 2);
		_os.a(this.iType, 3);
	}

	/**
	 * Static and shared by every instance; it is created on the first readFrom of any
	 * SetRoomManagerReq and reused afterwards.
	 */
	static UserId cache_user;

	@Override
	public void readFrom(JceInputStream _is) {
		if (cache_user == null) {
			cache_user = new UserId();
		}
		// Stores whatever _is.b returns for number 0 after a cast to UserId; the cast throws
		// ClassCastException if it returns another type.
		this.setUser((UserId) _is.b(cache_user, 0, false));
		this.setLUid(_is.a(this.lUid, 1, false));
		this.setLRoomId(_is.a(this.lRoomId, 2, false));
		this.setIType(_is.a(this.iType, 3, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.user, "user");
		_ds.a(this.lUid, "lUid");
		_ds.a(this.lRoomId, "lRoomId");
		_ds.a(this.iType, "iType");
	}

	public String className() {
		return "Nimo.SetRoomManagerReq";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimobase.SetRoomManagerReq";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		// Writes the encoded bytes as one byte array, the form createFromParcel reads.
		dest.writeByteArray(_os.b());
	}

	public static final Parcelable.Creator<SetRoomManagerReq> CREATOR = new Parcelable.Creator<SetRoomManagerReq>() {
		@Override
		public SetRoomManagerReq createFromParcel(Parcel pl) {
			// Rebuilds the request through a fresh stream and readFrom on a default instance;
			// loading the bytes into the stream must come before readFrom.
			byte[] _ba = pl.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a(_ba);
			SetRoomManagerReq jceobj = new SetRoomManagerReq();
			jceobj.readFrom(_is);
			return jceobj;
		}

		@Override
		public SetRoomManagerReq[] newArray(int size) {
			// Returns an array of nulls of the given size for the Parcelable framework.
			return new SetRoomManagerReq[size];
		}
	};

}
