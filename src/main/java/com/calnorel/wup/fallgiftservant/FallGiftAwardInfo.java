/*
 * Holds one award as three ints (type, id and count) and moves it between objects, a Jce stream
 * and an Android Parcel. writeTo and readFrom handle the stream form, and writeToParcel and
 * CREATOR wrap that same stream form in a parcel byte array, so a parcel round trip goes through
 * writeTo and then readFrom. equals, hashCode and display all walk the same three fields in the
 * same order.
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

public class FallGiftAwardInfo extends JceStruct implements Parcelable, Cloneable {
	public int iAwardType;
	public int iAwardId;
	public int iAwardNum;

	/**
	 * Fields start at 0 and the setters then store those same zeros, so a new instance is all
	 * zero.
	 */
	public FallGiftAwardInfo() {
		this.iAwardType = 0;
		this.iAwardId = 0;
		this.iAwardNum = 0;
		setIAwardType(this.iAwardType);
		setIAwardId(this.iAwardId);
		setIAwardNum(this.iAwardNum);
	}

	public FallGiftAwardInfo(int iAwardType, int iAwardId, int iAwardNum) {
		this.iAwardType = 0;
		this.iAwardId = 0;
		this.iAwardNum = 0;
		setIAwardType(iAwardType);
		setIAwardId(iAwardId);
		setIAwardNum(iAwardNum);
	}

	public int getIAwardType() {
		return this.iAwardType;
	}

	public void setIAwardType(int iAwardType) {
		this.iAwardType = iAwardType;
	}

	public int getIAwardId() {
		return this.iAwardId;
	}

	public void setIAwardId(int iAwardId) {
		this.iAwardId = iAwardId;
	}

	public int getIAwardNum() {
		return this.iAwardNum;
	}

	public void setIAwardNum(int iAwardNum) {
		this.iAwardNum = iAwardNum;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Because classes are compared with getClass, an instance of a subclass is never equal to
		// a plain FallGiftAwardInfo.
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		FallGiftAwardInfo fallGiftAwardInfo = (FallGiftAwardInfo) obj;
		if (JceUtil.a(this.iAwardType, fallGiftAwardInfo.iAwardType) && JceUtil.a(this.iAwardId, fallGiftAwardInfo.iAwardId) && JceUtil.a(this.iAwardNum, fallGiftAwardInfo.iAwardNum)) {
			return true;
		}
		return false;
	}

	public int hashCode() {
		// Each field gives one int slot, and Arrays.hashCode combines the slots in field order.
		return Arrays.hashCode(new int[]{JceUtil.a(this.iAwardType), JceUtil.a(this.iAwardId), JceUtil.a(this.iAwardNum)});
	}

	public Object clone() {
		try {
			// Object.clone copies the fields; because the class is Cloneable, the catch branch is
			// not taken for it.
			return (FallGiftAwardInfo) super.clone();
		} catch (CloneNotSupportedException unused) {
			return null;
		}
	}

	public void writeTo(JceOutputStream jceOutputStream) {
		// The numbers 0, 1 and 2 are the ones readFrom passes for the same fields, so renumbering
		// one side alone breaks round trips.
		jceOutputStream.a(this.iAwardType, 0);
		jceOutputStream.a(this.iAwardId, 1);
		jceOutputStream.a(this.iAwardNum, 2);
	}

	public void readFrom(JceInputStream jceInputStream) {
		setIAwardType(jceInputStream.a(this.iAwardType, 0, false));
		setIAwardId(jceInputStream.a(this.iAwardId, 1, false));
		setIAwardNum(jceInputStream.a(this.iAwardNum, 2, false));
	}

	public void display(StringBuilder sb, int i) {
		JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
		jceDisplayer.a(this.iAwardType, "iAwardType");
		jceDisplayer.a(this.iAwardId, "iAwardId");
		jceDisplayer.a(this.iAwardNum, "iAwardNum");
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int i) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		// Parcel.writeByteArray stores the bytes with their length, which createByteArray in
		// CREATOR reads back.
		parcel.writeByteArray(jceOutputStream.b());
	}

	public static final Creator<FallGiftAwardInfo> CREATOR = new Creator<FallGiftAwardInfo>() {
		public FallGiftAwardInfo createFromParcel(Parcel parcel) {
			byte[] createByteArray = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.a(createByteArray);
			// A zeroed instance is filled by readFrom, so the parcel content depends entirely on
			// the writeTo layout.
			FallGiftAwardInfo fallGiftAwardInfo = new FallGiftAwardInfo();
			fallGiftAwardInfo.readFrom(jceInputStream);
			return fallGiftAwardInfo;
		}

		public FallGiftAwardInfo[] newArray(int i) {
			return new FallGiftAwardInfo[i];
		}
	};

	public String className() {
		return "Nimo.FallGiftAwardInfo";
	}

	public String fullClassName() {
		return "com.calnorel.wup.fallgiftservant.FallGiftAwardInfo";
	}
}
