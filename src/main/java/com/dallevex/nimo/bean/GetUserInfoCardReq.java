/*
 * Holds the request for a user info card (requesting user, clicked uid, version, room id, source)
 * and converts it to and from JCE bytes. writeTo and readFrom walk the fields in the same numbered
 * order, 0 to 4. writeToParcel and the CREATOR carry those bytes across an Android Parcel, so a
 * parcelled copy is rebuilt through readFrom. A null tUser is skipped on write, and readFrom
 * passes in a static UserId that is created lazily and shared by all instances.
 */
package com.dallevex.nimo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.dallevex.nimo.network.entity.UserId;

import java.util.Arrays;

@SuppressWarnings({"serial", "unchecked"})
public class GetUserInfoCardReq extends JceStruct implements Parcelable, Cloneable {

	// Created on the first readFrom call and then reused by every instance, so reads pass this
	// same object with tag 0 rather than a new UserId each time.
	static UserId cache_tUser;
	public static final Creator<GetUserInfoCardReq> CREATOR = new Creator<GetUserInfoCardReq>() {

		@Override
		public GetUserInfoCardReq createFromParcel(Parcel source) {
			return parseReq(source);
		}

		@Override
		public GetUserInfoCardReq[] newArray(int size) {
			return allocReqArray(size);
		}

		public GetUserInfoCardReq parseReq(Parcel source) {
			// createByteArray pairs with the writeByteArray call in writeToParcel, because the
			// whole struct crosses the Parcel as one byte array.
			byte[] bytes = source.createByteArray();

			JceInputStream jis = new JceInputStream();
			jis.a(bytes);

			// Starts from the no-argument constructor's values before readFrom assigns each of the
			// five fields.
			GetUserInfoCardReq req = new GetUserInfoCardReq();
			req.readFrom(jis);

			return req;
		}

		public GetUserInfoCardReq[] allocReqArray(int size) {
			return new GetUserInfoCardReq[size];
		}

	};
	public UserId tUser = null;
	public long lClickedUid = 0;
	public int iVersion = 0;
	public long lRoomId = 0;
	public int iSource = 0;

	// Leaves tUser null and the numeric fields at zero.
	public GetUserInfoCardReq() {

		setTUser(null);
		setLClickedUid(lClickedUid);
		setIVersion(iVersion);
		setLRoomId(lRoomId);
		setISource(iSource);
	}

	public GetUserInfoCardReq(UserId tUser, long lClickedUid, int iVersion,
			long lRoomId, int iSource) {

		setTUser(tUser);
		setLClickedUid(lClickedUid);
		setIVersion(iVersion);
		setLRoomId(lRoomId);
		setISource(iSource);
	}

	public UserId getTUser() {
		return tUser;
	}

	public void setTUser(UserId tUser) {
		this.tUser = tUser;
	}

	public long getLClickedUid() {
		return lClickedUid;
	}

	public void setLClickedUid(long lClickedUid) {
		this.lClickedUid = lClickedUid;
	}

	public int getIVersion() {
		return iVersion;
	}

	public void setIVersion(int iVersion) {
		this.iVersion = iVersion;
	}

	public long getLRoomId() {
		return lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public int getISource() {
		return iSource;
	}

	public void setISource(int iSource) {
		this.iSource = iSource;
	}

	@Override
	public boolean equals(Object o) {

		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}

		GetUserInfoCardReq t = (GetUserInfoCardReq) o;
		// Compares the same five fields that hashCode combines, so equal requests also hash
		// equally.
		return (JceUtil.a(tUser, t.tUser))
				&& (JceUtil.a(lClickedUid, t.lClickedUid))
				&& (JceUtil.a(iVersion, t.iVersion))
				&& (JceUtil.a(lRoomId, t.lRoomId))
				&& (JceUtil.a(iSource, t.iSource));
	}

	@Override
	public int hashCode() {

		return Arrays.hashCode(new int[] { JceUtil.a(tUser), JceUtil.a(lClickedUid),

		JceUtil.a(iVersion), JceUtil.a(lRoomId),

		JceUtil.a(iSource)

		});
	}

	@Override
	public Object clone() {

		Object o = null;
		try {
			// Object.clone makes a shallow copy, so the clone shares the same tUser object with
			// the original.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		// o is still null here only when CloneNotSupportedException was caught.
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {

		// With tUser null nothing is written for tag 0, while the four numeric fields are written
		// on every call.
		if (null != tUser) {
			_os.a(tUser, 0);
		}
		_os.a(lClickedUid, 1);

		_os.a(iVersion, 2);

		_os.a(lRoomId, 3);

		_os.a(iSource, 4);
	}

	@Override
	public void readFrom(JceInputStream _is) {

		if (null == cache_tUser) {
			cache_tUser = new UserId();
		}
		// The numbers 0 to 4 used here must match those in writeTo field for field; changing one
		// side alone would load values into the wrong fields.
		setTUser((UserId) (_is.b(cache_tUser, 0, false)));

		setLClickedUid((long) (_is.a(lClickedUid, 1, false)));

		setIVersion((int) (_is.a(iVersion, 2, false)));

		setLRoomId((long) (_is.a(lRoomId, 3, false)));

		setISource((int) (_is.a(iSource, 4, false)));

	}

	@Override
	public void display(StringBuilder _os, int _level) {

		JceDisplayer _ds = new JceDisplayer(_os, _level);

		_ds.a(tUser, "tUser");
		_ds.a(lClickedUid, "lClickedUid");
		_ds.a(iVersion, "iVersion");
		_ds.a(lRoomId, "lRoomId");
		_ds.a(iSource, "iSource");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		// Serializes through writeTo and stores the result as a single byte array, the form
		// parseReq reads back.
		dest.writeByteArray(jos.b());
	}

	public String className() {
		return "Nimo.GetUserInfoCardReq";
	}

	public String fullClassName() {
		return "com.calnorel.wup.userinfocard.GetUserInfoCardReq";
	}
}
