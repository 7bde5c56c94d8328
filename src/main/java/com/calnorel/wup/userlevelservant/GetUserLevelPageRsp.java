/*
 * Response holder with a result code, a message and a nested UserLevelPageInfo, encoded by writeTo
 * and decoded by readFrom under indices 0, 1 and 2. Either reference field may be null, and
 * writeTo then leaves it out of the stream. Decoding the page info depends on the static
 * cacheTLevelPageInfo, which the first readFrom creates and every later one reuses. The Parcel
 * path stores the writeTo bytes, and the CREATOR rebuilds a default instance through readFrom.
 */
package com.calnorel.wup.userlevelservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetUserLevelPageRsp extends JceStruct implements Parcelable,Cloneable {

	public GetUserLevelPageRsp() {
		this.setICode(0);
		// Field initializers have already run, so the message stays "" and the page info stays
		// null.
		this.setSErrMsg(( sErrMsg ));
		this.setTLevelPageInfo(( tLevelPageInfo ));
	}

	public GetUserLevelPageRsp(int iCode, String sErrMsg, UserLevelPageInfo tLevelPageInfo) {
		this.setICode(iCode);
		this.setSErrMsg(( sErrMsg ));
		// A null page info is accepted. writeTo then writes only the code and the message.
		this.setTLevelPageInfo(tLevelPageInfo);
	}

	public int iCode = 0;

	public int getICode() {
		return iCode;
	}

	public void setICode(int iCode) {
		this.iCode = iCode;
	}

	public String sErrMsg = "";
	/*
	 * 错误码的信息
	 */
	public String getSErrMsg() {
		return sErrMsg;
	}

	public void setSErrMsg(String sErrMsg) {
		this.sErrMsg = sErrMsg;
	}

	public UserLevelPageInfo tLevelPageInfo = null;
	/*
	* 具体等级信息页
	*/
	public UserLevelPageInfo getTLevelPageInfo() {
		return tLevelPageInfo;
	}

	public void setTLevelPageInfo(UserLevelPageInfo tLevelPageInfo) {
		this.tLevelPageInfo = tLevelPageInfo;
	}

	/**
	 * Shared by all instances, and null until the first readFrom creates it.
	 */
	static UserLevelPageInfo cacheTLevelPageInfo;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		GetUserLevelPageRsp bean = (GetUserLevelPageRsp) o;
		// The class must match exactly, and code, message and page info must all compare equal.
		return JceUtil.a(iCode, bean.iCode) && JceUtil.a(( sErrMsg ), ( bean.sErrMsg ))&& JceUtil.a(tLevelPageInfo, bean.tLevelPageInfo) ;
	}

	@Override
	public int hashCode() {
		// One hash input per field, in equals order. Change both together.
		return Arrays.hashCode( new int[]{JceUtil.a((this.iCode)), JceUtil.a(( this.sErrMsg )), JceUtil.a((tLevelPageInfo))});
	}

	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// Returns null instead of throwing when cloning is refused.
			return null;
		}
	}

	@Override
	public void writeTo(JceOutputStream stream) {
		stream.a(this.iCode, 0);
		// Both reference fields are written only when non-null. A response with neither set
		// carries just iCode at index 0.
		if (this.sErrMsg != null) {
			stream.c(this.sErrMsg, 1);
		}
		if (this.tLevelPageInfo != null) {
			stream.a(this.tLevelPageInfo, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream stream) {

		setICode( stream.a(this.iCode,0,false));
		// The message is read by its index 1 alone, with no current value passed in.
		setSErrMsg(( stream.a( 1, false)));
		// Lazy creation means the UserLevelPageInfo is built once and then reused on every later
		// readFrom.
		if (cacheTLevelPageInfo == null) {
			cacheTLevelPageInfo = new UserLevelPageInfo();
		}
		// The cached object is passed with index 2, and the result, cast to UserLevelPageInfo,
		// becomes the page info.
		setTLevelPageInfo((UserLevelPageInfo) stream.b(cacheTLevelPageInfo,2,false));

	}

	@Override
	public void display(StringBuilder builder, int indent) {
		JceDisplayer displayer = new JceDisplayer(builder, indent);
		displayer.a(this.iCode, "iCode");
		displayer.a(( this.sErrMsg ), "sErrMsg");
		// Passes the nested page info with its field name as the label, after the code and the
		// message.
		displayer.a(this.tLevelPageInfo, "tLevelPageInfo");

	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jos =new JceOutputStream();
		this.writeTo(jos);
		parcel.writeByteArray(jos.b());
	}

	public static final Parcelable.Creator<GetUserLevelPageRsp> CREATOR = new Parcelable.Creator() {
		@Override
		public Object createFromParcel(Parcel parcel) {
			// The Creator is declared raw, so this override returns Object. readFromParcel keeps
			// the typed GetUserLevelPageRsp result.
			return this.readFromParcel(parcel);
		}

		public GetUserLevelPageRsp[] newArray(int i) {
			return this.newTypedArray(i);
		}

		public GetUserLevelPageRsp  readFromParcel(Parcel parcel) {
			byte[] buf = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.a(buf);
			GetUserLevelPageRsp userLevelPageRsp = new GetUserLevelPageRsp();
			userLevelPageRsp.readFrom(jceInputStream);
			return userLevelPageRsp;
		}


		public GetUserLevelPageRsp[] newTypedArray(int i) {
			return new GetUserLevelPageRsp[i];
		}
	};

	@Override
	public int describeContents() {
		// Returning 0 tells Android that the parcel holds no special objects such as file
		// descriptors, only a byte array.
		return 0;
	}

	public String className() {
		return "Nimo.GetUserLevelPageRsp";
	}

	public String fullClassName() {
		return "com.calnorel.wup.userlevelservant.GetUserLevelPageRsp";
	}

}
