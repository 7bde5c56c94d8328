/*
 * Request holder that pairs a UserId object, tUserId, with a numeric uid, lUid, encoded by writeTo
 * and decoded by readFrom under indices 0 and 1. Decoding the nested UserId depends on the static
 * cacheTUserId. readFrom creates it on first use and reuses it on every later call, on any
 * instance. The Parcel form wraps the same bytes: writeToParcel stores the writeTo output, and the
 * CREATOR replays it through readFrom on a fresh instance.
 */
package com.calnorel.wup.userlevelservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

/*
* 按 uid 查询用户等级页信息
*/
public class GetUserLevelPageBylUidReq extends JceStruct implements Parcelable,Cloneable {

	public GetUserLevelPageBylUidReq() {
		this.setTUserId((UserId) null);
		// Passing lUid to its own setter keeps the 0 from its field initializer.
		this.setLUid(( lUid ));
	}

	public GetUserLevelPageBylUidReq(UserId tUserId, long lUid) {
		this.setTUserId(tUserId);
		this.setLUid(( lUid ));
	}

	public UserId tUserId = null;
	/*
	* 用户id
	*/
	public UserId getTUserId() {
		return tUserId;
	}

	public void setTUserId(UserId tUserId) {
		this.tUserId = tUserId;
	}

	public long lUid = 0L;

	public long getLUid() {
		return lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	/**
	 * Because the field is static, one UserId serves every instance. It stays null until the first
	 * readFrom.
	 */
	static UserId cacheTUserId;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		GetUserLevelPageBylUidReq bean = (GetUserLevelPageBylUidReq) o;
		// tUserId may be null on either side, and the two fields are compared only after the
		// exact-class check passes.
		return JceUtil.a(tUserId, bean.tUserId)&& JceUtil.a(( lUid ), ( bean.lUid )) ;
	}

	@Override
	public int hashCode() {
		// Hash inputs follow the same field order as equals. Keep them aligned when fields change.
		return Arrays.hashCode( new int[]{JceUtil.a((this.tUserId)), JceUtil.a(( this.lUid ))});
	}

	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	@Override
	public void writeTo(JceOutputStream stream) {
		// A null tUserId is not written, so the stream then holds only lUid at index 1.
		if (this.tUserId != null) {
			stream.a(this.tUserId, 0);
		}
		stream.a(this.lUid, 1);
	}

	@Override
	public void readFrom(JceInputStream stream) {
		// Created lazily, so the UserId is built once, by whichever readFrom runs first.
		if (cacheTUserId == null) {
			cacheTUserId = new UserId();
		}
		// The cached object is passed in with index 0, and the returned value, cast to UserId,
		// becomes tUserId.
		setTUserId(( (UserId) stream.b(cacheTUserId, (int) 0, false)));
		// Index 1 matches the one writeTo uses for lUid.
		setLUid( stream.a(this.lUid, 1,false));
	}

	@Override
	public void display(StringBuilder builder, int indent) {
		JceDisplayer displayer = new JceDisplayer(builder, indent);
		displayer.a(( this.tUserId ), "tUserId");
		displayer.a(( this.lUid ), "lUid");

	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jos =new JceOutputStream();
		this.writeTo(jos);
		parcel.writeByteArray(jos.b());
	}

	public static final Parcelable.Creator<GetUserLevelPageBylUidReq> CREATOR = new Parcelable.Creator() {
		@Override
		public Object createFromParcel(Parcel parcel) {
			return this.readFromParcel(parcel);
		}

		public GetUserLevelPageBylUidReq[] newArray(int i) {
			return this.newTypedArray(i);
		}

		public GetUserLevelPageBylUidReq  readFromParcel(Parcel parcel) {
			byte[] buf = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.a(buf);
			// A default instance starts with a null tUserId and a 0 uid, and readFrom then fills
			// both fields.
			GetUserLevelPageBylUidReq userLevelPageBylUidReq = new GetUserLevelPageBylUidReq();
			userLevelPageBylUidReq.readFrom(jceInputStream);
			return userLevelPageBylUidReq;
		}


		public GetUserLevelPageBylUidReq[] newTypedArray(int i) {
			return new GetUserLevelPageBylUidReq[i];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String className() {
		return "Nimo.GetUserLevelPageBylUidReq";
	}

	public String fullClassName() {
		return "com.calnorel.wup.userlevelservant.GetUserLevelPageBylUidReq";
	}

}
