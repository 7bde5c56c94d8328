/*
 * Holds an int code and a message string as fields 0 and 1. writeTo and readFrom use those
 * numbers, and the parcel form wraps the writeTo bytes in one byte array.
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

public class DoPKRidiculeRsp extends JceStruct implements Parcelable,
		Cloneable {
	public int iCode;
	public String sMessage;

	/**
	 * The defaults are code 0 and an empty message. An empty message is still written; only a null
	 * one is skipped.
	 */
	public DoPKRidiculeRsp() {
		this.iCode = 0;
		setICode(this.iCode);
		this.sMessage = "";
		setSMessage(this.sMessage);
	}

	public DoPKRidiculeRsp(int iCode, String sMessage) {
		setICode(iCode);
		setSMessage(sMessage);
	}

	public int getICode() {
		return this.iCode;
	}

	public void setICode(int iCode) {
		this.iCode = iCode;
	}

	public String getSMessage() {
		return this.sMessage;
	}

	public void setSMessage(String sMessage) {
		this.sMessage = sMessage;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if ((obj == null) || (getClass() != obj.getClass())) {
			return false;
		}
		DoPKRidiculeRsp doPKRidiculeRsp = (DoPKRidiculeRsp) obj;
		return (JceUtil.a(this.iCode, doPKRidiculeRsp.iCode))
				&& (JceUtil.a(this.sMessage, doPKRidiculeRsp.sMessage));
	}

	/**
	 * With helper results a for iCode and b for sMessage, this yields (31 + a) * 31 + b. For a = 0
	 * and b = 5, that is 31 * 31 + 5 = 966.
	 */
	public int hashCode() {
		return Arrays.hashCode(new Object[] {
				Integer.valueOf(JceUtil.a(this.iCode)),
				Integer.valueOf(JceUtil.a(this.sMessage)) });
	}

	public Object clone() {
		Object object = null;
		try {
			object = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return object;
	}

	/**
	 * iCode is always written. sMessage is written only when non-null; otherwise the stream has no
	 * entry numbered 1.
	 */
	public void writeTo(JceOutputStream jceOutputStream) {
		jceOutputStream.a(this.iCode, 0);
		if (this.sMessage != null) {
			jceOutputStream.c(this.sMessage, 1);
		}
	}

	/**
	 * Reads numbers 0 and 1 in writeTo's order. The code call passes the current value along, but
	 * the message call takes the number alone.
	 */
	public void readFrom(JceInputStream jceInputStream) {
		setICode(jceInputStream.a(this.iCode, 0, false));
		setSMessage(jceInputStream.a(1, false));
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer jceDisplayer = new JceDisplayer(sb,
				level);
		jceDisplayer.a(this.iCode, "iCode");
		jceDisplayer.a(this.sMessage, "sMessage");
	}

	/**
	 * Reads back the writeToParcel byte array and fills a new default object through readFrom.
	 */
	public static final Parcelable.Creator<DoPKRidiculeRsp> CREATOR = new Parcelable.Creator() {
		public DoPKRidiculeRsp parseFromParcel(Parcel parcel) {
			byte[] arrayOfByte = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.a(arrayOfByte);
			DoPKRidiculeRsp doPKRidiculeRsp = new DoPKRidiculeRsp();
			doPKRidiculeRsp.readFrom(jceInputStream);
			return doPKRidiculeRsp;
		}

		public DoPKRidiculeRsp[] createArray(int size) {
			return new DoPKRidiculeRsp[size];
		}

		public DoPKRidiculeRsp createFromParcel(Parcel parcel) {
			return parseFromParcel(parcel);
		}

		public Object[] newArray(int size) {
			return createArray(size);
		}
	};

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		parcel.writeByteArray(jceOutputStream.b());
	}

	public int describeContents() {
		return 0;
	}

	public String className() {
		return "Nimo.DoPKRidiculeRsp";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.DoPKRidiculeRsp";
	}
}
