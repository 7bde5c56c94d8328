/*
 * Holds an int iCode and a string sErrMsg and moves them through Jce streams and Android Parcels.
 * writeTo writes iCode with number 0 and sErrMsg with number 1, and readFrom reads them back under
 * the same numbers. writeToParcel stores the writeTo bytes as one Parcel byte array, and CREATOR
 * rebuilds an instance from that array.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UpdateMsgGroupInfoRsp extends JceStruct implements Parcelable, Cloneable{

	public int iCode;
	public String sErrMsg;

	/**
	 * Defaults are code 0 and an empty message, and CREATOR starts from these before readFrom
	 * runs.
	 */
	public UpdateMsgGroupInfoRsp() {
		this.iCode = 0;
		this.sErrMsg = "";
		setICode(this.iCode);
		setSErrMsg(this.sErrMsg);
	}

	/**
	 * A null sErrMsg is kept as given, and writeTo later leaves it out.
	 */
	public UpdateMsgGroupInfoRsp(int iCode, String sErrMsg) {
		setICode(iCode);
		setSErrMsg(sErrMsg);
	}

	public String className() {
		return "Nimo.UpdateMsgGroupInfoRsp";
	}

	public String fullClassName() {
		return "com.calnorel.wup.msgcenterstruct.UpdateMsgGroupInfoRsp";
	}

	public int getICode() {
		return this.iCode;
	}

	public String getSErrMsg() {
		return this.sErrMsg;
	}

	public void setICode(int iCode) {
		this.iCode = iCode;
	}

	public void setSErrMsg(String sErrMsg) {
		this.sErrMsg = sErrMsg;
	}

	@Override
	public Object clone() {
		Object copy = null;
		try {
			copy = super.clone();
		}
		catch (CloneNotSupportedException e) {
		}
		return copy;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if ((obj == null) || (getClass() != obj.getClass()))
			return false;
		UpdateMsgGroupInfoRsp updateMsgGroupInfoRsp = (UpdateMsgGroupInfoRsp) obj;
		// Only these two fields are compared, so iCode and sErrMsg alone decide equality.
		return ((JceUtil.a(this.iCode, updateMsgGroupInfoRsp.iCode))
				&& (JceUtil.a(this.sErrMsg, updateMsgGroupInfoRsp.sErrMsg)));
	}

	public int hashCode() {
		// Two per-field hashes h0 and h1 fold to (31 + h0) * 31 + h1. For example, hashes 5 and 7
		// give 36 * 31 + 7 = 1123.
		int[] arrayOfInt = new int[2];
		arrayOfInt[0] = JceUtil.a(this.iCode);
		arrayOfInt[1] = JceUtil.a(this.sErrMsg);
		return Arrays.hashCode(arrayOfInt);
	}

	@Override
	public void writeTo(JceOutputStream jceOutputStream) {
		// iCode is written unconditionally, while sErrMsg is written only when it is non-null.
		jceOutputStream.a(this.iCode, 0);
		if (this.sErrMsg != null)
			jceOutputStream.c(this.sErrMsg, 1);
	}

	@Override
	public void readFrom(JceInputStream jceInputStream) {
		// Numbers 0 and 1 match writeTo, and the current iCode is handed in with number 0.
		setICode(jceInputStream.a(this.iCode, 0, false));
		setSErrMsg(jceInputStream.a(1, false));
	}

	@Override
	public void display(StringBuilder stringBuilder, int level) {
		JceDisplayer displayer = new JceDisplayer(stringBuilder, level);
		displayer.a(this.iCode, "iCode");
		displayer.a(this.sErrMsg, "sErrMsg");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		// The reply is stored as a single byte array, and flags is ignored.
		parcel.writeByteArray(jceOutputStream.b());
	}

	public static final Parcelable.Creator<UpdateMsgGroupInfoRsp> CREATOR = new Parcelable.Creator<UpdateMsgGroupInfoRsp>()
	{
		@Override
		public UpdateMsgGroupInfoRsp createFromParcel(Parcel parcel) {
			// Expects the single array written by writeToParcel, which readFrom then parses by
			// numbers 0 and 1.
			byte[] arrayOfByte = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.a(arrayOfByte);
			UpdateMsgGroupInfoRsp updateMsgGroupInfoRsp = new UpdateMsgGroupInfoRsp();
			updateMsgGroupInfoRsp.readFrom(jceInputStream);
			return updateMsgGroupInfoRsp;
		}

		@Override
		public UpdateMsgGroupInfoRsp[] newArray(int size) {
			return new UpdateMsgGroupInfoRsp[size];
		}
	};
}
