/*
 * Holds a response with a long room id, a nested room-info struct, a nested video-list response,
 * an int status code and an error message, and converts it to and from the JCE tagged binary form
 * under tags 0 to 4. The nested structs are decoded through static templates that all instances
 * share and that are created on the first readFrom. writeToParcel and CREATOR carry the same
 * encoding as one Parcel byte array. equals, hashCode and display cover all five fields.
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

public class GetLiveRoomInfoRsp extends JceStruct implements Parcelable, Cloneable {
	
	public long lRoomId = 0L;

	/**
	 * Shared by every instance and created on the first readFrom; it is handed to the stream as
	 * the template for decoding tag 1.
	 */
	static LiveRoomInfo cache_tLiveRoomInfo;

	public LiveRoomInfo tLiveRoomInfo = null;

	/**
	 * Same role as the template above, but for the tag 2 struct.
	 */
	static GetVideoListRsp cache_tVideoListRsp;

	public GetVideoListRsp tVideoListRsp = null;

	public int iCode = 0;

	public String sErrMsg = "";

	/**
	 * With the initializers, a default instance has room id 0, code 0, an empty message and both
	 * nested structs null, so writeTo emits only tags 0, 3 and 4.
	 */
	public GetLiveRoomInfoRsp() {
		setLRoomId(lRoomId);
		setTLiveRoomInfo(tLiveRoomInfo);
		setTVideoListRsp(tVideoListRsp);
		setICode(iCode);
		setSErrMsg(sErrMsg);
	}

	/**
	 * The passed structs are stored by reference through the setters, so later changes to them
	 * show through this instance.
	 */
	public GetLiveRoomInfoRsp(long lRoomId, LiveRoomInfo tLiveRoomInfo, GetVideoListRsp tVideoListRsp, int iCode, String sErrMsg) {
		setLRoomId(lRoomId);
		setTLiveRoomInfo(tLiveRoomInfo);
		setTVideoListRsp(tVideoListRsp);
		setICode(iCode);
		setSErrMsg(sErrMsg);
	}

	public long getLRoomId() {
		return lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public LiveRoomInfo getTLiveRoomInfo() {
		return tLiveRoomInfo;
	}

	public void setTLiveRoomInfo(LiveRoomInfo tLiveRoomInfo) {
		this.tLiveRoomInfo = tLiveRoomInfo;
	}

	public GetVideoListRsp getTVideoListRsp() {
		return tVideoListRsp;
	}

	public void setTVideoListRsp(GetVideoListRsp tVideoListRsp) {
		this.tVideoListRsp = tVideoListRsp;
	}

	public int getICode() {
		return iCode;
	}

	public void setICode(int iCode) {
		this.iCode = iCode;
	}

	public String getSErrMsg() {
		return sErrMsg;
	}

	public void setSErrMsg(String sErrMsg) {
		this.sErrMsg = sErrMsg;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		GetLiveRoomInfoRsp getLiveRoomInfoRsp = (GetLiveRoomInfoRsp) o;
		return (JceUtil.equals(lRoomId, getLiveRoomInfoRsp.lRoomId)) && (JceUtil.equals(tLiveRoomInfo, getLiveRoomInfoRsp.tLiveRoomInfo)) && (JceUtil.equals(tVideoListRsp, getLiveRoomInfoRsp.tVideoListRsp)) && (JceUtil.equals(iCode, getLiveRoomInfoRsp.iCode)) && (JceUtil.equals(sErrMsg, getLiveRoomInfoRsp.sErrMsg));
	}

	@Override
	public int hashCode() {
		int[] result = new int[5];
		result[0] = JceUtil.hashCode(lRoomId);
		result[1] = JceUtil.hashCode(tLiveRoomInfo);
		result[2] = JceUtil.hashCode(tVideoListRsp);
		result[3] = JceUtil.hashCode(iCode);
		result[4] = JceUtil.hashCode(sErrMsg);
		// Arrays.hashCode starts at 1 and folds five field hashes as 31 * acc + h, so with every
		// field hash 0 the result would be 31^5 = 28629151.
		return Arrays.hashCode(result);
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// A CloneNotSupportedException from the superclass clone is swallowed, and null is
			// returned in that case.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream jceOutputStream) {
		// The long and int fields are always written, while each nullable field is written only
		// when it is not null.
		jceOutputStream.write(lRoomId, 0);
		if (tLiveRoomInfo != null) {
			jceOutputStream.write(tLiveRoomInfo, 1);
		}
		if (tVideoListRsp != null) {
			jceOutputStream.write(tVideoListRsp, 2);
		}
		jceOutputStream.write(iCode, 3);
		if (sErrMsg != null) {
			jceOutputStream.write(sErrMsg, 4);
		}
	}

	@Override
	public void readFrom(JceInputStream jceInputStream) {
		// The current value is passed as the default that comes back when tag 0 is absent, because
		// the read is not required.
		setLRoomId(jceInputStream.read(lRoomId, 0, false));
		// The template is built only once, since the static field keeps its value after the first
		// call.
		if (cache_tLiveRoomInfo == null) {
			cache_tLiveRoomInfo = new LiveRoomInfo();
		}
		setTLiveRoomInfo((LiveRoomInfo) jceInputStream.read(cache_tLiveRoomInfo, 1, false));
		if (cache_tVideoListRsp == null) {
			cache_tVideoListRsp = new GetVideoListRsp();
		}
		setTVideoListRsp((GetVideoListRsp) jceInputStream.read(cache_tVideoListRsp, 2, false));
		setICode(jceInputStream.read(iCode, 3, false));
		setSErrMsg(jceInputStream.readString(4, false));
	}

	@Override
	public void display(StringBuilder stringBuilder, int level) {
		JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
		jceDisplayer.display(lRoomId, "lRoomId");
		jceDisplayer.display(tLiveRoomInfo, "tLiveRoomInfo");
		jceDisplayer.display(tVideoListRsp, "tVideoListRsp");
		jceDisplayer.display(iCode, "iCode");
		jceDisplayer.display(sErrMsg, "sErrMsg");
	}

	public static final Creator<GetLiveRoomInfoRsp> CREATOR = new Creator<GetLiveRoomInfoRsp>() {
		public GetLiveRoomInfoRsp parseFromParcel(Parcel parcel) {
			// The bytes must come from writeToParcel, because readFrom decodes them with the tags
			// that writeTo wrote.
			byte[] data = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.wrap(data);
			GetLiveRoomInfoRsp getLiveRoomInfoRsp = new GetLiveRoomInfoRsp();
			getLiveRoomInfoRsp.readFrom(jceInputStream);
			return getLiveRoomInfoRsp;
		}

		@Override
		public GetLiveRoomInfoRsp createFromParcel(Parcel parcel) {
			return parseFromParcel(parcel);
		}

		public GetLiveRoomInfoRsp[] createArray(int size) {
			return new GetLiveRoomInfoRsp[size];
		}

		@Override
		public GetLiveRoomInfoRsp[] newArray(int size) {
			return createArray(size);
		}
	};

	@Override
	public int describeContents() {
		// Zero means the parcelled contents hold no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flag) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		parcel.writeByteArray(jceOutputStream.toByteArray());
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimobase.GetLiveRoomInfoRsp";
	}

	public String className() {
		return "Nimo.GetLiveRoomInfoRsp";
	}
}
