/*
 * Holds an int result under iRet and a message string under sErrMsg, and converts them to and from
 * the JCE stream format, with iRet at number 0 and sErrMsg at 1. writeToParcel stores the writeTo
 * bytes as one Parcel byte array. CREATOR rebuilds an instance from them by calling readFrom on a
 * default object.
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

public class RequestStopMCRsp extends JceStruct implements Parcelable, Cloneable {
	public int iRet = 0;
	public String sErrMsg = "";

	/**
	 * Leaves iRet at 0 and sErrMsg empty by passing the initializers through the setters.
	 */
	public RequestStopMCRsp() {
		this.setIRet(this.iRet);
		this.setSErrMsg(this.sErrMsg);
	}
	public RequestStopMCRsp(int iRet, String sErrMsg) {
		this.setIRet(iRet);
		this.setSErrMsg(sErrMsg);
	}

	public int getIRet() {
		return iRet;
	}
	public void setIRet(int iRet) {
		this.iRet = iRet;
	}
	public String getSErrMsg() {
		return sErrMsg;
	}
	public void setSErrMsg(String sErrMsg) {
		this.sErrMsg = sErrMsg;
	}
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		RequestStopMCRsp other = (RequestStopMCRsp) o;
		// Both fields must pass their checks, and the other object must be of exactly this class.
		return (JceUtil.a(iRet, other.iRet) && JceUtil.a(sErrMsg, other.sErrMsg));
	}
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.a(iRet), JceUtil.a(sErrMsg) });
	}
	/**
	 * Returns null when super.clone throws CloneNotSupportedException, since the catch block is
	 * empty.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.a(this.iRet, 0);
		// A null sErrMsg is left out of the stream, while iRet is always written.
		if (this.sErrMsg != null) {
			_os.c(this.sErrMsg, 1);
		}
	}
	public void readFrom(JceInputStream _is) {
		this.setIRet(_is.a(this.iRet, 0, false));
		this.setSErrMsg(_is.a(1, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.iRet, "iRet");
		_ds.a(this.sErrMsg, "sErrMsg");
	}
	public void writeToParcel(Parcel $dest, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		$dest.writeByteArray(_os.b());
	}

	public static final Parcelable.Creator<RequestStopMCRsp> CREATOR = new Parcelable.Creator<RequestStopMCRsp>() {
		public RequestStopMCRsp createFromParcel(Parcel $source) {
			byte $content[] = $source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a($content);
			RequestStopMCRsp _object = new RequestStopMCRsp();
			_object.readFrom(_is);
			return _object;
		}
		public RequestStopMCRsp[] newArray(int size) {
			return new RequestStopMCRsp[size];
		}
	};

	/**
	 * Returning 0 declares that the parcel carries no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String className() {
		return "Nimo.RequestStopMCRsp";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimobase.RequestStopMCRsp";
	}
}
