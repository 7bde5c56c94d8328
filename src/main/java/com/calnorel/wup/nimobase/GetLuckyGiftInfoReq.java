/*
 * Holds a request made of a user id struct and an int props id, and converts it to and from the
 * JCE tagged binary form under tags 0 and 1. writeTo and readFrom must agree on these tags.
 * writeToParcel and CREATOR carry the same encoding inside an Android Parcel as one byte array.
 * equals, hashCode and display cover both fields.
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

public class GetLuckyGiftInfoReq extends JceStruct implements Parcelable, Cloneable {
	
	/**
	 * Shared by all instances and created lazily in readFrom, where it is passed to the stream as
	 * the template for decoding tag 0.
	 */
	static UserId cache_userId;
	
	public UserId userId = null;

	public int iPropsId = 0;

	/**
	 * A default instance has a null user and a props id of 0, so writeTo emits only tag 1.
	 */
	public GetLuckyGiftInfoReq() {
		setUserId(userId);
		setIPropsId(iPropsId);
	}

	public GetLuckyGiftInfoReq(UserId userId, int iPropsId) {
		setUserId(userId);
		setIPropsId(iPropsId);
	}

	public UserId getUserId() {
		return userId;
	}

	public void setUserId(UserId userId) {
		this.userId = userId;
	}

	public int getIPropsId() {
		return iPropsId;
	}

	public void setIPropsId(int iPropsId) {
		this.iPropsId = iPropsId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Comparing exact runtime classes means a subclass instance never equals an instance of
		// this class.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		GetLuckyGiftInfoReq that = (GetLuckyGiftInfoReq) o;
		return (JceUtil.equals(userId, that.userId)) && (JceUtil.equals(iPropsId, that.iPropsId));
	}

	@Override
	public int hashCode() {
		int[] result = new int[2];
		result[0] = JceUtil.hashCode(userId);
		result[1] = JceUtil.hashCode(iPropsId);
		// Two field hashes fold as 31 * (31 + h0) + h1; for example, field hashes 0 and 5 give 961
		// + 5 = 966.
		return Arrays.hashCode(result);
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// A CloneNotSupportedException here is swallowed, and null is returned.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream jceOutputStream) {
		// A null user is skipped, which leaves tag 0 absent, while the int at tag 1 is always
		// written.
		if (userId != null) {
			jceOutputStream.write(userId, 0);
		}
		jceOutputStream.write(iPropsId, 1);
	}

	@Override
	public void readFrom(JceInputStream jceInputStream) {
		if (cache_userId == null) {
			cache_userId = new UserId();
		}
		setUserId((UserId) jceInputStream.read(cache_userId, 0, false));
		// The current iPropsId is the default that comes back when tag 1 is missing, since the
		// read is not required.
		setIPropsId(jceInputStream.read(iPropsId, 1, false));
	}

	@Override
	public void display(StringBuilder stringBuilder, int level) {
		JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
		jceDisplayer.display(userId, "userId");
		jceDisplayer.display(iPropsId, "iPropsId");
	}

	public static final Creator<GetLuckyGiftInfoReq> CREATOR = new Creator<GetLuckyGiftInfoReq>() {
		public GetLuckyGiftInfoReq parseFromParcel(Parcel parcel) {
			// The bytes must come from writeToParcel, so the tags that readFrom decodes match the
			// ones writeTo wrote.
			byte[] data = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.wrap(data);
			GetLuckyGiftInfoReq getLuckyGiftInfoReq = new GetLuckyGiftInfoReq();
			getLuckyGiftInfoReq.readFrom(jceInputStream);
			return getLuckyGiftInfoReq;
		}

		@Override
		public GetLuckyGiftInfoReq createFromParcel(Parcel parcel) {
			return parseFromParcel(parcel);
		}

		// newArray delegates here; the returned array has the given size, and every slot is null.
		public GetLuckyGiftInfoReq[] createArray(int size) {
			return new GetLuckyGiftInfoReq[size];
		}

		@Override
		public GetLuckyGiftInfoReq[] newArray(int size) {
			return createArray(size);
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flag) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		parcel.writeByteArray(jceOutputStream.toByteArray());
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimobase.GetLuckyGiftInfoReq";
	}

	public String className() {
		return "Nimo.GetLuckyGiftInfoReq";
	}
}
