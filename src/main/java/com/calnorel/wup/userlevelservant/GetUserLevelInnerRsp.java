/*
 * Response holder with a result code iCode, a message sErrMsg and a level iLevel. writeTo encodes
 * them under indices 0, 1 and 2, and readFrom decodes them under the same indices. The Parcel path
 * reuses that pair: writeToParcel stores the writeTo bytes, and the CREATOR rebuilds a default
 * instance through readFrom. equals and hashCode cover all three fields, so two responses match
 * only when code, message and level all agree.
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

public class GetUserLevelInnerRsp extends JceStruct implements Parcelable,Cloneable {

	public GetUserLevelInnerRsp() {
		this.setICode(0);
		// Field initializers run before this body, so sErrMsg is already "" and iLevel already 0.
		// These calls set each field to its own default.
		this.setSErrMsg(( sErrMsg ));
		this.setILevel(( iLevel ));
	}

	public GetUserLevelInnerRsp(int iCode, String sErrMsg, int iLevel) {
		this.setICode(iCode);
		// sErrMsg may be null here. writeTo then leaves it out of the stream.
		this.setSErrMsg(( sErrMsg ));
		this.setILevel(( iLevel ));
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

	public int iLevel = 0;
	/*
	 * 具体等级信息
	 */
	public int getILevel() {
		return iLevel;
	}

	public void setILevel(int iLevel) {
		this.iLevel = iLevel;
	}


	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		GetUserLevelInnerRsp bean = (GetUserLevelInnerRsp) o;
		// The runtime class must match exactly, and all three per-field comparisons must return
		// true.
		return JceUtil.a(iCode, bean.iCode) && JceUtil.a(( sErrMsg ), ( bean.sErrMsg )) && JceUtil.a(( iLevel ), ( bean.iLevel ));
	}

	@Override
	public int hashCode() {
		// One hash input per field, in the same order as equals. Keep both lists in step so that
		// equal objects give equal hashes.
		return Arrays.hashCode( new int[]{JceUtil.a((this.iCode)), JceUtil.a(( this.sErrMsg )), JceUtil.a(( this.iLevel ))});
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
		stream.a(this.iCode, 0);
		// A null message is skipped rather than written, so the stream then carries only indices 0
		// and 2.
		if (this.sErrMsg != null) {
			stream.c(this.sErrMsg, 1);
		}
		stream.a(this.iLevel, 2);
	}

	@Override
	public void readFrom(JceInputStream stream) {

		setICode( stream.a(this.iCode, 0,false));
		// Unlike the other two fields, no current value is passed for the message, only its index
		// 1. The result replaces sErrMsg.
		setSErrMsg(( stream.a( (int) 1, false)));
		setILevel( stream.a((int) this.iLevel, (int) 2, false));
	}

	@Override
	public void display(StringBuilder builder, int indent) {
		JceDisplayer displayer = new JceDisplayer(builder, indent);
		displayer.a(this.iCode, "iCode");
		displayer.a(( this.sErrMsg ), "sErrMsg");
		// Labels are the field names, in the same order that writeTo uses.
		displayer.a((int) this.iLevel, "iLevel");

	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jos =new JceOutputStream();
		this.writeTo(jos);
		parcel.writeByteArray(jos.b());
	}

	public static final Parcelable.Creator<GetUserLevelInnerRsp> CREATOR = new Parcelable.Creator() {
		@Override
		public Object createFromParcel(Parcel parcel) {
			return this.readFromParcel(parcel);
		}

		public GetUserLevelInnerRsp[] newArray(int i) {
			return this.newTypedArray(i);
		}

		public GetUserLevelInnerRsp  readFromParcel(Parcel parcel) {
			// Reads back the bytes written by writeToParcel and replays them through readFrom on a
			// new default instance.
			byte[] buf = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.a(buf);
			GetUserLevelInnerRsp userLevelInnerRsp = new GetUserLevelInnerRsp();
			userLevelInnerRsp.readFrom(jceInputStream);
			return userLevelInnerRsp;
		}


		public GetUserLevelInnerRsp[] newTypedArray(int i) {
			return new GetUserLevelInnerRsp[i];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String className() {
		return "Nimo.GetUserLevelInnerRsp";
	}

	public String fullClassName() {
		return "com.calnorel.wup.userlevelservant.GetUserLevelInnerRsp";
	}

}
