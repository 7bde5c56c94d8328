/*
 * Holds a request with a user id struct, a long id, a string-to-string map and a password string,
 * and converts it to and from the JCE tagged binary form under tags 0 to 3. readFrom decodes the
 * nested values through two static templates that all instances share and that are built on the
 * first read. writeToParcel and CREATOR wrap the same encoding as a single Parcel byte array.
 * equals, hashCode and display cover all four fields.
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
import java.util.HashMap;
import java.util.Map;

public class GetLiveRoomInfoReq extends JceStruct implements Parcelable, Cloneable {
	
	/**
	 * Shared by all instances and created lazily in readFrom. It serves as the template passed to
	 * the stream when tag 0 is decoded.
	 */
	static UserId cache_tUser;
	
	public UserId tUser = null;

	public long lPid = 0L;

	/**
	 * Built once with a single empty-string entry, because the stream reads the key and value
	 * types for the tag 2 map from the template's first entry.
	 */
	static Map<String, String> cache_mUserData;
	
	public Map<String, String> mUserData = null;

	public String sPassword = "";

	/**
	 * The user and map start as null, so a default instance makes writeTo emit only tag 1 and tag
	 * 3, the latter holding the empty password.
	 */
	public GetLiveRoomInfoReq() {
		setTUser(tUser);
		setLPid(lPid);
		setMUserData(mUserData);
		setSPassword(sPassword);
	}

	public GetLiveRoomInfoReq(UserId tUser, long lPid, Map<String, String> mUserData, String sPassword) {
		setTUser(tUser);
		setLPid(lPid);
		setMUserData(mUserData);
		setSPassword(sPassword);
	}

	public UserId getTUser() {
		return tUser;
	}

	public void setTUser(UserId tUser) {
		this.tUser = tUser;
	}

	public long getLPid() {
		return lPid;
	}

	public void setLPid(long lPid) {
		this.lPid = lPid;
	}

	public Map<String, String> getMUserData() {
		return mUserData;
	}

	public void setMUserData(Map<String, String> mUserData) {
		this.mUserData = mUserData;
	}

	public String getSPassword() {
		return sPassword;
	}

	public void setSPassword(String sPassword) {
		this.sPassword = sPassword;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		GetLiveRoomInfoReq getLiveRoomInfoReq = (GetLiveRoomInfoReq) o;
		return (JceUtil.equals(tUser, getLiveRoomInfoReq.tUser)) && (JceUtil.equals(lPid, getLiveRoomInfoReq.lPid)) && (JceUtil.equals(mUserData, getLiveRoomInfoReq.mUserData)) && (JceUtil.equals(sPassword, getLiveRoomInfoReq.sPassword));
	}

	@Override
	public int hashCode() {
		int[] result = new int[4];
		result[0] = JceUtil.hashCode(tUser);
		result[1] = JceUtil.hashCode(lPid);
		result[2] = JceUtil.hashCode(mUserData);
		result[3] = JceUtil.hashCode(sPassword);
		return Arrays.hashCode(result);
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream jceOutputStream) {
		// Null user, map or password fields are skipped, which leaves their tags absent. lPid has
		// no null case and is always written.
		if (tUser != null) {
			jceOutputStream.write(tUser, 0);
		}
		jceOutputStream.write(lPid, 1);
		if (mUserData != null) {
			jceOutputStream.write(mUserData, 2);
		}
		if (sPassword != null) {
			jceOutputStream.write(sPassword, 3);
		}
	}

	@Override
	public void readFrom(JceInputStream jceInputStream) {
		// Because the static field stays set after the first call, later reads on any instance
		// reuse the same template object.
		if (cache_tUser == null) {
			cache_tUser = new UserId();
		}
		// The cast is needed because the struct read returns the general JCE struct type.
		setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
		setLPid(jceInputStream.read(lPid, 1, false));
		if (cache_mUserData == null) {
			cache_mUserData = new HashMap<>();
			cache_mUserData.put("", "");
		}
		// The cast to Map<String, String> is unchecked; the element types come from the template's
		// empty-string entry.
		setMUserData((Map<String, String>) jceInputStream.read(cache_mUserData, 2, false));
		setSPassword(jceInputStream.readString(3, false));
	}

	@Override
	public void display(StringBuilder stringBuilder, int level) {
		JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
		jceDisplayer.display(tUser, "tUser");
		jceDisplayer.display(lPid, "lPid");
		jceDisplayer.display(mUserData, "mUserData");
		jceDisplayer.display(sPassword, "sPassword");
	}

	public static final Creator<GetLiveRoomInfoReq> CREATOR = new Creator<GetLiveRoomInfoReq>() {
		public GetLiveRoomInfoReq parseFromParcel(Parcel parcel) {
			// The bytes must come from writeToParcel, since readFrom decodes them under the same
			// tags that writeTo uses.
			byte[] data = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.wrap(data);
			GetLiveRoomInfoReq getLiveRoomInfoReq = new GetLiveRoomInfoReq();
			getLiveRoomInfoReq.readFrom(jceInputStream);
			return getLiveRoomInfoReq;
		}

		@Override
		public GetLiveRoomInfoReq createFromParcel(Parcel parcel) {
			return parseFromParcel(parcel);
		}

		public GetLiveRoomInfoReq[] createArray(int size) {
			return new GetLiveRoomInfoReq[size];
		}

		@Override
		public GetLiveRoomInfoReq[] newArray(int size) {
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
		return "com.calnorel.wup.nimobase.GetLiveRoomInfoReq";
	}

	public String className() {
		return "Nimo.GetLiveRoomInfoReq";
	}
}
