/*
 * Holds a reply made of an integer result code and an error message, and converts it to and from
 * the JCE stream format. writeTo and readFrom pass the same number for each field, 0 for iRet and
 * 1 for sErrMsg, so the two methods must change together. Parcel transport reuses this encoding:
 * writeToParcel stores the encoded bytes as one byte array, and CREATOR rebuilds a new instance
 * from them.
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

public class RequestStopWaitRsp extends JceStruct implements Parcelable, Cloneable {

	public int iRet = 0;

	public String sErrMsg = "";

	/**
	 * Each setter gets the field's own initializer, so a new reply holds 0 and an empty string.
	 */
	public RequestStopWaitRsp() {
		setIRet(this.iRet);
		setSErrMsg(this.sErrMsg);
	}

	public RequestStopWaitRsp(int iRet, String sErrMsg) {
		setIRet(iRet);
		setSErrMsg(sErrMsg);
	}

	public int getIRet() {
		return this.iRet;
	}

	public void setIRet(int iRet) {
		this.iRet = iRet;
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
		// The runtime classes must match exactly, so an instance of a subclass never equals an
		// instance of this class.
		if (null == obj || getClass() != obj.getClass())
			return false;
		RequestStopWaitRsp other = (RequestStopWaitRsp) obj;
		return JceUtil.a(this.iRet, other.iRet) && JceUtil.a(this.sErrMsg, other.sErrMsg);
	}

	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.a(this.iRet), JceUtil.a(this.sErrMsg) });
	}

	public Object clone() {
		Object o = null;
		// If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
		// returned.
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.a(this.iRet, 0);
		// A null message is left out of the stream entirely, while iRet is always written.
		if (null != this.sErrMsg)
			_os.c(this.sErrMsg, 1);
	}

	public void readFrom(JceInputStream _is) {
		setIRet(_is.a(this.iRet, 0, false));
		setSErrMsg(_is.a(1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.iRet, "iRet");
		_ds.a(this.sErrMsg, "sErrMsg");
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream oos = new JceOutputStream();
		writeTo(oos);
		parcel.writeByteArray(oos.b());
	}

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<RequestStopWaitRsp> CREATOR = new Parcelable.Creator() {
		public Object createFromParcel(Parcel parcel) {
			return parseFromParcel(parcel);
		}

		public Object[] newArray(int size) {
			return createArray(size);
		}

		// Starts from a no-arg instance, so each field holds its constructor default until
		// readFrom replaces it.
		public RequestStopWaitRsp parseFromParcel(Parcel parcel) {
			JceInputStream jis = new JceInputStream();
			byte[] data = parcel.createByteArray();
			jis.a(data);
			RequestStopWaitRsp result = new RequestStopWaitRsp();
			result.readFrom(jis);
			return result;
		}

		public RequestStopWaitRsp[] createArray(int size) {
			return new RequestStopWaitRsp[size];
		}
	};

	public String className() {
		return "Nimo.RequestStopWaitRsp";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimobase.RequestStopWaitRsp";
	}
}
