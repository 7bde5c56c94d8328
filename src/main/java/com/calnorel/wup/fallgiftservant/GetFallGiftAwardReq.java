/*
 * A request naming a user, a room and a fall gift, sent by writing its fields into a Jce stream or
 * an Android Parcel. tUserId is an optional nested UserId that is written only when set and read
 * through the static template cache_tUserId. The long room id and the int gift id follow under
 * numbers 1 and 2. Parcels carry the writeTo bytes, and CREATOR rebuilds a request through
 * readFrom.
 */
package com.calnorel.wup.fallgiftservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetFallGiftAwardReq extends JceStruct implements Parcelable, Cloneable {
	public UserId tUserId;
	public long lRoomId;
	public int iFallGiftId;

	public GetFallGiftAwardReq() {
		this.tUserId = null;
		this.lRoomId = 0L;
		this.iFallGiftId = 0;
		// Passes null directly rather than the field, which has the same effect and leaves the
		// user unset.
		setTUserId(null);
		setLRoomId(this.lRoomId);
		setIFallGiftId(this.iFallGiftId);
	}

	public GetFallGiftAwardReq(UserId tUserId, long lRoomId, int iFallGiftId) {
		this.tUserId = null;
		this.lRoomId = 0L;
		this.iFallGiftId = 0;
		setTUserId(tUserId);
		setLRoomId(lRoomId);
		setIFallGiftId(iFallGiftId);
	}

	public UserId getTUserId() {
		return this.tUserId;
	}

	public void setTUserId(UserId tUserId) {
		this.tUserId = tUserId;
	}

	public long getLRoomId() {
		return this.lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public int getIFallGiftId() {
		return this.iFallGiftId;
	}

	public void setIFallGiftId(int iFallGiftId) {
		this.iFallGiftId = iFallGiftId;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		GetFallGiftAwardReq getFallGiftAwardReq = (GetFallGiftAwardReq) obj;
		if (JceUtil.a(this.tUserId, getFallGiftAwardReq.tUserId) && JceUtil.a(this.lRoomId, getFallGiftAwardReq.lRoomId) && JceUtil.a(this.iFallGiftId, getFallGiftAwardReq.iFallGiftId)) {
			return true;
		}
		return false;
	}

	public int hashCode() {
		// The helper must return an int for the long room id to fit the int array, so all three
		// fields share one Arrays.hashCode call.
		return Arrays.hashCode(new int[]{JceUtil.a(this.tUserId), JceUtil.a(this.lRoomId), JceUtil.a(this.iFallGiftId)});
	}

	public Object clone() {
		try {
			// Object.clone is shallow, so the clone and the original share one UserId object.
			return (GetFallGiftAwardReq) super.clone();
		} catch (CloneNotSupportedException unused) {
			return null;
		}
	}

	public void writeTo(JceOutputStream jceOutputStream) {
		// When no user is set, number 0 is left out of the stream entirely.
		UserId userId = this.tUserId;
		if (userId != null) {
			jceOutputStream.a(userId, 0);
		}
		jceOutputStream.a(this.lRoomId, 1);
		jceOutputStream.a(this.iFallGiftId, 2);
	}

	public void readFrom(JceInputStream jceInputStream) {
		// One UserId template is created on first use and then shared by every instance through
		// the static field.
		if (cache_tUserId == null) {
			cache_tUserId = new UserId();
		}
		setTUserId((UserId) jceInputStream.b(cache_tUserId, 0, false));
		setLRoomId(jceInputStream.a(this.lRoomId, 1, false));
		setIFallGiftId(jceInputStream.a(this.iFallGiftId, 2, false));
	}

	public void display(StringBuilder sb, int i) {
		JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
		jceDisplayer.a(this.tUserId, "tUserId");
		jceDisplayer.a(this.lRoomId, "lRoomId");
		jceDisplayer.a(this.iFallGiftId, "iFallGiftId");
	}

	/**
	 * Assigned only in readFrom, and only while it is still null.
	 */
	static UserId cache_tUserId;

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int i) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		parcel.writeByteArray(jceOutputStream.b());
	}

	public static final Creator<GetFallGiftAwardReq> CREATOR = new Creator<GetFallGiftAwardReq>() {
		public GetFallGiftAwardReq createFromParcel(Parcel parcel) {
			byte[] createByteArray = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.a(createByteArray);
			// A new request starts with a null user and zero ids before readFrom fills it.
			GetFallGiftAwardReq getFallGiftAwardReq = new GetFallGiftAwardReq();
			getFallGiftAwardReq.readFrom(jceInputStream);
			return getFallGiftAwardReq;
		}

		public GetFallGiftAwardReq[] newArray(int i) {
			return new GetFallGiftAwardReq[i];
		}
	};

	public String className() {
		return "Nimo.GetFallGiftAwardReq";
	}

	public String fullClassName() {
		return "com.calnorel.wup.fallgiftservant.GetFallGiftAwardReq";
	}
}
