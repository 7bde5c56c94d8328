package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Response struct with iCode on tag 0 and sMessage on tag 1. Its parcel form carries the same JCE
 * bytes.
 */
public class DoPKRidiculeRsp extends JceStruct implements Parcelable,
		Cloneable {
	public int iCode;
	public String sMessage;

	/**
	 * sMessage starts as "", so a fresh response writes tag 1. Setting it to null drops that tag
	 * from writeTo.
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

	public boolean equals(Object paramObject) {
		if (this == paramObject) {
			return true;
		}
		if ((paramObject == null) || (getClass() != paramObject.getClass())) {
			return false;
		}
		DoPKRidiculeRsp localDoPKRidiculeRsp = (DoPKRidiculeRsp) paramObject;
		return (JceUtil.a(this.iCode, localDoPKRidiculeRsp.iCode))
				&& (JceUtil.a((Object) this.sMessage, (Object) localDoPKRidiculeRsp.sMessage));
	}

	public int hashCode() {
		return Arrays.hashCode(new Object[] {
				Integer.valueOf(JceUtil.a(this.iCode)),
				Integer.valueOf(JceUtil.a(this.sMessage)) });
	}

	public Object clone() {
		Object localObject = null;
		try {
			localObject = super.clone();
		} catch (CloneNotSupportedException localCloneNotSupportedException) {
		}
		return localObject;
	}

	/**
	 * The tag numbers must match readFrom and the peer. iCode is always written, and sMessage only
	 * when it is non-null.
	 */
	public void writeTo(JceOutputStream paramJceOutputStream) {
		paramJceOutputStream.a(this.iCode, 0);
		if (this.sMessage != null) {
			paramJceOutputStream.c(this.sMessage, 1);
		}
	}

	public void readFrom(JceInputStream paramJceInputStream) {
		// Passing the current iCode makes it the value kept when tag 0 is absent, so a fresh
		// instance keeps 0.
		setICode(paramJceInputStream.a(this.iCode, 0, false));
		setSMessage(paramJceInputStream.a(1, false));
	}

	public void display(StringBuilder paramStringBuilder, int paramInt) {
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder,
				paramInt);
		localJceDisplayer.a(this.iCode, "iCode");
		localJceDisplayer.a(this.sMessage, "sMessage");
	}

	public static final Parcelable.Creator<DoPKRidiculeRsp> CREATOR = new Parcelable.Creator() {
		// Decodes the bytes that writeToParcel stored, using the no-arg constructor and then
		// readFrom.
		public DoPKRidiculeRsp parseFromParcel(Parcel paramAnonymousParcel) {
			byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
			JceInputStream localJceInputStream = new JceInputStream();
			localJceInputStream.a(arrayOfByte);
			DoPKRidiculeRsp localDoPKRidiculeRsp = new DoPKRidiculeRsp();
			localDoPKRidiculeRsp.readFrom(localJceInputStream);
			return localDoPKRidiculeRsp;
		}

		public DoPKRidiculeRsp[] createArray(int paramAnonymousInt) {
			return new DoPKRidiculeRsp[paramAnonymousInt];
		}

		public DoPKRidiculeRsp createFromParcel(Parcel paramAnonymousParcel) {
			return parseFromParcel(paramAnonymousParcel);
		}

		public Object[] newArray(int paramAnonymousInt) {
			return createArray(paramAnonymousInt);
		}
	};

	public void writeToParcel(Parcel paramParcel, int paramInt) {
		JceOutputStream localJceOutputStream = new JceOutputStream();
		writeTo(localJceOutputStream);
		paramParcel.writeByteArray(localJceOutputStream.b());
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
