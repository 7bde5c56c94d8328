/*
 * Describes one fall-gift setup: an id, a type, a time value, lower and upper limit counts, and an
 * optional nested FallGiftAwardInfo. The five ints and the award go through writeTo and readFrom
 * under numbers 0 to 5, and parcels carry the same stream bytes. The award is the only reference
 * field: writeTo leaves it out when it is null, and readFrom reads it using a static template,
 * cache_tAwardInfo, that all instances share.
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

public class FallGiftConfigInfo extends JceStruct implements Parcelable, Cloneable {
	public int iFallGiftId;
	public int iFallGiftType;
	public int iTime;
	public int iMinLimitNum;
	public int iMaxLimitNum;
	/**
	 * May be null; the no-argument constructor leaves it null, writeTo then skips number 5, and
	 * display receives null.
	 */
	public FallGiftAwardInfo tAwardInfo;

	/**
	 * Every int ends at 0 and the award at null; the setters only store what they are given.
	 */
	public FallGiftConfigInfo() {
		this.iFallGiftId = 0;
		this.iFallGiftType = 0;
		this.iTime = 0;
		this.iMinLimitNum = 0;
		this.iMaxLimitNum = 0;
		this.tAwardInfo = null;
		setIFallGiftId(this.iFallGiftId);
		setIFallGiftType(this.iFallGiftType);
		setITime(this.iTime);
		setIMinLimitNum(this.iMinLimitNum);
		setIMaxLimitNum(this.iMaxLimitNum);
		setTAwardInfo(this.tAwardInfo);
	}

	public FallGiftConfigInfo(int iFallGiftId, int iFallGiftType, int iTime, int iMinLimitNum, int iMaxLimitNum, FallGiftAwardInfo tAwardInfo) {
		this.iFallGiftId = 0;
		this.iFallGiftType = 0;
		this.iTime = 0;
		this.iMinLimitNum = 0;
		this.iMaxLimitNum = 0;
		this.tAwardInfo = null;
		setIFallGiftId(iFallGiftId);
		setIFallGiftType(iFallGiftType);
		setITime(iTime);
		setIMinLimitNum(iMinLimitNum);
		setIMaxLimitNum(iMaxLimitNum);
		setTAwardInfo(tAwardInfo);
	}

	public int getIFallGiftId() {
		return this.iFallGiftId;
	}

	public void setIFallGiftId(int iFallGiftId) {
		this.iFallGiftId = iFallGiftId;
	}

	public int getIFallGiftType() {
		return this.iFallGiftType;
	}

	public void setIFallGiftType(int iFallGiftType) {
		this.iFallGiftType = iFallGiftType;
	}

	public int getITime() {
		return this.iTime;
	}

	public void setITime(int iTime) {
		this.iTime = iTime;
	}

	public int getIMinLimitNum() {
		return this.iMinLimitNum;
	}

	public void setIMinLimitNum(int iMinLimitNum) {
		this.iMinLimitNum = iMinLimitNum;
	}

	public int getIMaxLimitNum() {
		return this.iMaxLimitNum;
	}

	public void setIMaxLimitNum(int iMaxLimitNum) {
		this.iMaxLimitNum = iMaxLimitNum;
	}

	public FallGiftAwardInfo getTAwardInfo() {
		return this.tAwardInfo;
	}

	public void setTAwardInfo(FallGiftAwardInfo tAwardInfo) {
		this.tAwardInfo = tAwardInfo;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		FallGiftConfigInfo fallGiftConfigInfo = (FallGiftConfigInfo) obj;
		// Two configs are equal only when all six checks pass, the nested award included.
		if (JceUtil.a(this.iFallGiftId, fallGiftConfigInfo.iFallGiftId) && JceUtil.a(this.iFallGiftType, fallGiftConfigInfo.iFallGiftType) && JceUtil.a(this.iTime, fallGiftConfigInfo.iTime) && JceUtil.a(this.iMinLimitNum, fallGiftConfigInfo.iMinLimitNum) && JceUtil.a(this.iMaxLimitNum, fallGiftConfigInfo.iMaxLimitNum) && JceUtil.a(this.tAwardInfo, fallGiftConfigInfo.tAwardInfo)) {
			return true;
		}
		return false;
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.a(this.iFallGiftId), JceUtil.a(this.iFallGiftType), JceUtil.a(this.iTime), JceUtil.a(this.iMinLimitNum), JceUtil.a(this.iMaxLimitNum), JceUtil.a(this.tAwardInfo)});
	}

	public Object clone() {
		try {
			// Object.clone is shallow, so the clone shares this tAwardInfo object, and changing
			// the award through one copy shows in the other.
			return (FallGiftConfigInfo) super.clone();
		} catch (CloneNotSupportedException unused) {
			return null;
		}
	}

	public void writeTo(JceOutputStream jceOutputStream) {
		jceOutputStream.a(this.iFallGiftId, 0);
		jceOutputStream.a(this.iFallGiftType, 1);
		jceOutputStream.a(this.iTime, 2);
		jceOutputStream.a(this.iMinLimitNum, 3);
		jceOutputStream.a(this.iMaxLimitNum, 4);
		// Number 5 is written only when an award is present, so a config without one produces a
		// shorter stream.
		FallGiftAwardInfo fallGiftAwardInfo = this.tAwardInfo;
		if (fallGiftAwardInfo != null) {
			jceOutputStream.a(fallGiftAwardInfo, 5);
		}
	}

	public void readFrom(JceInputStream jceInputStream) {
		setIFallGiftId(jceInputStream.a(this.iFallGiftId, 0, false));
		setIFallGiftType(jceInputStream.a(this.iFallGiftType, 1, false));
		setITime(jceInputStream.a(this.iTime, 2, false));
		setIMinLimitNum(jceInputStream.a(this.iMinLimitNum, 3, false));
		setIMaxLimitNum(jceInputStream.a(this.iMaxLimitNum, 4, false));
		// Because the field is static, the template is created on the first readFrom of any
		// instance and reused by every later read.
		if (cache_tAwardInfo == null) {
			cache_tAwardInfo = new FallGiftAwardInfo();
		}
		// Numbers 0 to 5 are read in the same order writeTo writes them.
		setTAwardInfo((FallGiftAwardInfo) jceInputStream.b(cache_tAwardInfo, 5, false));
	}

	public void display(StringBuilder sb, int i) {
		JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
		jceDisplayer.a(this.iFallGiftId, "iFallGiftId");
		jceDisplayer.a(this.iFallGiftType, "iFallGiftType");
		jceDisplayer.a(this.iTime, "iTime");
		jceDisplayer.a(this.iMinLimitNum, "iMinLimitNum");
		jceDisplayer.a(this.iMaxLimitNum, "iMaxLimitNum");
		jceDisplayer.a(this.tAwardInfo, "tAwardInfo");
	}

	/**
	 * Assigned only in readFrom, and only while it is still null.
	 */
	static FallGiftAwardInfo cache_tAwardInfo;

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int i) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		parcel.writeByteArray(jceOutputStream.b());
	}

	public static final Creator<FallGiftConfigInfo> CREATOR = new Creator<FallGiftConfigInfo>() {
		public FallGiftConfigInfo createFromParcel(Parcel parcel) {
			byte[] createByteArray = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.a(createByteArray);
			// A new instance starts with a null award; readFrom then stores whatever the stream
			// yields for number 5.
			FallGiftConfigInfo fallGiftConfigInfo = new FallGiftConfigInfo();
			fallGiftConfigInfo.readFrom(jceInputStream);
			return fallGiftConfigInfo;
		}

		public FallGiftConfigInfo[] newArray(int i) {
			return new FallGiftConfigInfo[i];
		}
	};

	/**
	 * className carries a Nimo. prefix, while fullClassName gives the Java package path.
	 */
	public String className() {
		return "Nimo.FallGiftConfigInfo";
	}

	public String fullClassName() {
		return "com.calnorel.wup.fallgiftservant.FallGiftConfigInfo";
	}
}
