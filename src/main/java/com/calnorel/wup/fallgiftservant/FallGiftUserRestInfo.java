/*
 * Carries two received counts, one for the room and one overall, as a value that can be compared,
 * cloned, written to or read from a Jce stream, and passed in an Android Parcel. The parcel path
 * reuses the stream form: writeToParcel calls writeTo on a fresh output stream, and CREATOR hands
 * the parcel bytes to readFrom on a zeroed instance. equals, hashCode and display all use both
 * fields in the same order.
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

public class FallGiftUserRestInfo extends JceStruct implements Parcelable, Cloneable {
	public int iRoomReceivedNum;
	public int iTotalReceivedNum;

	public FallGiftUserRestInfo() {
		this.iRoomReceivedNum = 0;
		this.iTotalReceivedNum = 0;
		setIRoomReceivedNum(this.iRoomReceivedNum);
		setITotalReceivedNum(this.iTotalReceivedNum);
	}

	/**
	 * Both fields are zeroed first and then replaced by the arguments; there is no range check, so
	 * negative counts are stored as given.
	 */
	public FallGiftUserRestInfo(int iRoomReceivedNum, int iTotalReceivedNum) {
		this.iRoomReceivedNum = 0;
		this.iTotalReceivedNum = 0;
		setIRoomReceivedNum(iRoomReceivedNum);
		setITotalReceivedNum(iTotalReceivedNum);
	}

	public int getIRoomReceivedNum() {
		return this.iRoomReceivedNum;
	}

	public void setIRoomReceivedNum(int iRoomReceivedNum) {
		this.iRoomReceivedNum = iRoomReceivedNum;
	}

	public int getITotalReceivedNum() {
		return this.iTotalReceivedNum;
	}

	public void setITotalReceivedNum(int iTotalReceivedNum) {
		this.iTotalReceivedNum = iTotalReceivedNum;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		FallGiftUserRestInfo fallGiftUserRestInfo = (FallGiftUserRestInfo) obj;
		// Both counts must match; the identity and class checks above handle the same object, null
		// and subclass cases.
		if (JceUtil.a(this.iRoomReceivedNum, fallGiftUserRestInfo.iRoomReceivedNum) && JceUtil.a(this.iTotalReceivedNum, fallGiftUserRestInfo.iTotalReceivedNum)) {
			return true;
		}
		return false;
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.a(this.iRoomReceivedNum), JceUtil.a(this.iTotalReceivedNum)});
	}

	/**
	 * Only int fields exist, so the shallow Object.clone copy does not depend on the original in
	 * any way.
	 */
	public Object clone() {
		try {
			return (FallGiftUserRestInfo) super.clone();
		} catch (CloneNotSupportedException unused) {
			return null;
		}
	}

	public void writeTo(JceOutputStream jceOutputStream) {
		// The room count uses number 0 and the total uses 1, the same numbers readFrom passes.
		jceOutputStream.a(this.iRoomReceivedNum, 0);
		jceOutputStream.a(this.iTotalReceivedNum, 1);
	}

	public void readFrom(JceInputStream jceInputStream) {
		// Each read passes the field's current value first; on an instance built by CREATOR that
		// value is 0.
		setIRoomReceivedNum(jceInputStream.a(this.iRoomReceivedNum, 0, false));
		setITotalReceivedNum(jceInputStream.a(this.iTotalReceivedNum, 1, false));
	}

	public void display(StringBuilder sb, int i) {
		JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
		jceDisplayer.a(this.iRoomReceivedNum, "iRoomReceivedNum");
		jceDisplayer.a(this.iTotalReceivedNum, "iTotalReceivedNum");
	}

	/**
	 * Returning 0 tells Android the parcel holds no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int i) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		parcel.writeByteArray(jceOutputStream.b());
	}

	public static final Creator<FallGiftUserRestInfo> CREATOR = new Creator<FallGiftUserRestInfo>() {
		public FallGiftUserRestInfo createFromParcel(Parcel parcel) {
			byte[] createByteArray = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.a(createByteArray);
			FallGiftUserRestInfo fallGiftUserRestInfo = new FallGiftUserRestInfo();
			fallGiftUserRestInfo.readFrom(jceInputStream);
			return fallGiftUserRestInfo;
		}

		public FallGiftUserRestInfo[] newArray(int i) {
			return new FallGiftUserRestInfo[i];
		}
	};

	/**
	 * className carries a Nimo. prefix, while fullClassName gives the Java package path.
	 */
	public String className() {
		return "Nimo.FallGiftUserRestInfo";
	}

	public String fullClassName() {
		return "com.calnorel.wup.fallgiftservant.FallGiftUserRestInfo";
	}
}
