/*
 * Holds three numbers, iCode, lId and lLatestMsgId, and converts them to and from a
 * JceOutputStream/JceInputStream encoding and an Android Parcel. writeTo and readFrom treat the
 * fields in the same order with indexes 0, 1 and 2. The Parcel path reuses that encoding:
 * writeToParcel stores it as one byte array, and CREATOR turns it back into an object through
 * readFrom, so both paths rely on those index pairs staying the same.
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

public class MarkReadRsp extends JceStruct implements Cloneable, Parcelable {
	public static final Creator<MarkReadRsp> CREATOR = new Creator<MarkReadRsp>() {
		@Override
		public MarkReadRsp[] newArray(int size) {
			return new MarkReadRsp[size];
		}

		// Reads back the single byte array that writeToParcel stores, so the Parcel must hold
		// exactly that array at its current read position.
		@Override
		public MarkReadRsp createFromParcel(Parcel source) {
			byte[] bytes = source.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.a(bytes);
			MarkReadRsp markReadRsp = new MarkReadRsp();
			markReadRsp.readFrom(jceInputStream);
			return markReadRsp;
		}
	};
	public int iCode = 0;
	public long lId = 0L;
	public long lLatestMsgId = 0L;

	/**
	 * Passes each field's initial value through its setter, so a new instance starts with 0 in all
	 * three fields.
	 */
	public MarkReadRsp() {
		setICode(this.iCode);
		setLId(this.lId);
		setLLatestMsgId(this.lLatestMsgId);
	}

	public MarkReadRsp(int iCode, long lId, long lLatestMsgId) {
		setICode(iCode);
		setLId(lId);
		setLLatestMsgId(lLatestMsgId);
	}

	public int getICode() {
		return this.iCode;
	}

	public long getLId() {
		return this.lId;
	}

	public long getLLatestMsgId() {
		return this.lLatestMsgId;
	}

	public void setICode(int iCode) {
		this.iCode = iCode;
	}

	public void setLId(long lId) {
		this.lId = lId;
	}

	public void setLLatestMsgId(long lLatestMsgId) {
		this.lLatestMsgId = lLatestMsgId;
	}

	/**
	 * Matching on the exact runtime class means an instance of a subclass never equals a
	 * MarkReadRsp, even when all three values match.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		MarkReadRsp markReadRsp = (MarkReadRsp) obj;
		return JceUtil.a(this.iCode, markReadRsp.iCode) && JceUtil.a(this.lId, markReadRsp.lId) && JceUtil.a(this.lLatestMsgId, markReadRsp.lLatestMsgId);
	}

	/**
	 * Combines one int per field with Arrays.hashCode, in the same field order that equals
	 * compares.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.lId), JceUtil.a(this.lLatestMsgId)});
	}

	/**
	 * Object.clone copies the three primitive fields, so the copy is independent; callers get null
	 * if the superclass refuses to clone.
	 */
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	/**
	 * All three fields are written, even when they are zero; each index here must match the one
	 * readFrom uses for the same field.
	 */
	public void writeTo(JceOutputStream jceOutputStream) {
		jceOutputStream.a(this.iCode, 0);
		jceOutputStream.a(this.lId, 1);
		jceOutputStream.a(this.lLatestMsgId, 2);
	}

	/**
	 * Each value is set through its setter using the index writeTo gave it, and the field's
	 * current value is passed along with it.
	 */
	public void readFrom(JceInputStream jceInputStream) {
		setICode(jceInputStream.a(this.iCode, 0, false));
		setLId(jceInputStream.a(this.lId, 1, false));
		setLLatestMsgId(jceInputStream.a(this.lLatestMsgId, 2, false));
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
		jceDisplayer.a(this.iCode, "iCode");
		jceDisplayer.a(this.lId, "lId");
		jceDisplayer.a(this.lLatestMsgId, "lLatestMsgId");
	}

	/**
	 * Encodes with writeTo into a new stream and writes that output as one byte array; flags plays
	 * no part.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		dest.writeByteArray(jceOutputStream.b());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String className() {
		return "Nimo.MarkReadRsp";
	}

	public String fullClassName() {
		return "com.calnorel.wup.msgcenterstruct.MarkReadRsp";
	}

}
