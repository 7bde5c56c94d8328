/*
 * A reply to an award request, holding an int result code and an error text. The code is written
 * under number 0 and the text under 1, and the text is left out when null. readFrom reads both
 * back in the same order, and the Parcel path wraps those same stream bytes.
 */
package com.calnorel.wup.fallgiftservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetFallGiftAwardRsp extends JceStruct implements Parcelable, Cloneable {
	public int iCode;
	/**
	 * Both constructors start it as the empty string, but the two-argument constructor then stores
	 * whatever it is given, null included.
	 */
	public String sErrMsg;

	public GetFallGiftAwardRsp() {
		this.iCode = 0;
		this.sErrMsg = "";
		setICode(this.iCode);
		setSErrMsg(this.sErrMsg);
	}

	public GetFallGiftAwardRsp(int iCode, String sErrMsg) {
		this.iCode = 0;
		this.sErrMsg = "";
		setICode(iCode);
		setSErrMsg(sErrMsg);
	}

	public int getICode() {
		return this.iCode;
	}

	public void setICode(int iCode) {
		this.iCode = iCode;
	}

	public String getSErrMsg() {
		return this.sErrMsg;
	}

	public void setSErrMsg(String sErrMsg) {
		this.sErrMsg = sErrMsg;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		GetFallGiftAwardRsp getFallGiftAwardRsp = (GetFallGiftAwardRsp) obj;
		// The Object casts select the helper overload that takes Object parameters for the two
		// texts.
		if (JceUtil.a(this.iCode, getFallGiftAwardRsp.iCode) && JceUtil.a((Object) this.sErrMsg, (Object) getFallGiftAwardRsp.sErrMsg)) {
			return true;
		}
		return false;
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sErrMsg)});
	}

	public Object clone() {
		try {
			// The fields are an int and an immutable String, so the shallow copy shares nothing
			// mutable with the original.
			return (GetFallGiftAwardRsp) super.clone();
		} catch (CloneNotSupportedException unused) {
			return null;
		}
	}

	public void writeTo(JceOutputStream jceOutputStream) {
		jceOutputStream.a(this.iCode, 0);
		String errMsg = this.sErrMsg;
		// A null message is left out, so the stream then carries only the code.
		if (errMsg != null) {
			jceOutputStream.c(errMsg, 1);
		}
	}

	public void readFrom(JceInputStream jceInputStream) {
		setICode(jceInputStream.a(this.iCode, 0, false));
		// Unlike the code, the text read passes no current value, only its number 1 and the flag.
		setSErrMsg(jceInputStream.a(1, false));
	}

	public void display(StringBuilder sb, int i) {
		JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
		jceDisplayer.a(this.iCode, "iCode");
		jceDisplayer.a(this.sErrMsg, "sErrMsg");
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int i) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		parcel.writeByteArray(jceOutputStream.b());
	}

	public static final Creator<GetFallGiftAwardRsp> CREATOR = new Creator<GetFallGiftAwardRsp>() {
		public GetFallGiftAwardRsp createFromParcel(Parcel parcel) {
			byte[] createByteArray = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.a(createByteArray);
			GetFallGiftAwardRsp getFallGiftAwardRsp = new GetFallGiftAwardRsp();
			getFallGiftAwardRsp.readFrom(jceInputStream);
			return getFallGiftAwardRsp;
		}

		public GetFallGiftAwardRsp[] newArray(int i) {
			return new GetFallGiftAwardRsp[i];
		}
	};

	/**
	 * className carries a Nimo. prefix, while fullClassName gives the Java package path.
	 */
	public String className() {
		return "Nimo.GetFallGiftAwardRsp";
	}

	public String fullClassName() {
		return "com.calnorel.wup.fallgiftservant.GetFallGiftAwardRsp";
	}
}
