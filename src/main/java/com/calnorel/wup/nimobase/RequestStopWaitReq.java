/*
 * Holds a UserId under sUser and a room id, with the same field layout as RequestStopMCReq: sUser
 * at number 0 and lRoomId at 1 in both writeTo and readFrom. Parceling wraps the writeTo bytes in
 * a single byte array. CREATOR turns that array back into an object through a default instance and
 * readFrom.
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

public class RequestStopWaitReq extends JceStruct implements Parcelable, Cloneable {
	public UserId sUser = null;
	public long lRoomId = 0;

	/**
	 * Runs the initializers through the setters, so sUser stays null and lRoomId stays 0.
	 */
	public RequestStopWaitReq() {
		this.setSUser(this.sUser);
		this.setLRoomId(this.lRoomId);
	}
	public RequestStopWaitReq(UserId sUser, long lRoomId) {
		this.setSUser(sUser);
		this.setLRoomId(lRoomId);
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
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		RequestStopWaitReq other = (RequestStopWaitReq) o;
		// Only an object of exactly this class can be equal, and both sUser and lRoomId must pass
		// their checks.
		return (JceUtil.a(sUser, other.sUser) && JceUtil.a(lRoomId, other.lRoomId));
	}
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.a(sUser), JceUtil.a(lRoomId) });
	}
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// sUser is written only when non-null, while lRoomId is written every time.
		if (this.sUser != null) {
			_os.a(this.sUser, 0);
		}
		_os.a(this.lRoomId, 1);
	}
	/**
	 * One UserId per class, built on the first readFrom and reused by all later reads in any
	 * instance. It is separate from the cache in RequestStopMCReq.
	 */
	static UserId cache_sUser;
	public void readFrom(JceInputStream _is) {
		if (cache_sUser == null) {
			cache_sUser = new UserId();
		}
		this.setSUser((UserId)_is.b(cache_sUser, 0, false));
		this.setLRoomId(_is.a(this.lRoomId, 1, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.sUser, "sUser");
		_ds.a(this.lRoomId, "lRoomId");
	}
	public void writeToParcel(Parcel $dest, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		$dest.writeByteArray(_os.b());
	}

	public static final Parcelable.Creator<RequestStopWaitReq> CREATOR = new Parcelable.Creator<RequestStopWaitReq>() {
		public RequestStopWaitReq createFromParcel(Parcel $source) {
			byte $content[] = $source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a($content);
			RequestStopWaitReq _object = new RequestStopWaitReq();
			_object.readFrom(_is);
			return _object;
		}
		public RequestStopWaitReq[] newArray(int size) {
			return new RequestStopWaitReq[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String className() {
		return "Nimo.RequestStopWaitReq";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimobase.RequestStopWaitReq";
	}
}
