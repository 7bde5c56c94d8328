/*
 * Holds a response made of a token string, an int time value, a status code and a message, and
 * converts it to and from the JCE tagged binary form under tags 0 to 3. writeTo and readFrom must
 * agree on these tags. writeToParcel and CREATOR carry the same encoding inside an Android Parcel
 * as one byte array, so a Parcel round trip is an encode followed by a decode into a new instance.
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

public class GetHuyaSdkTokenRsp extends JceStruct implements Parcelable, Cloneable {
	
	public String sHuyaToken = "";

	public int iHuyaTokenTime = 0;

	public int iCode = 0;

	public String sMessage = "";

	/**
	 * Each setter gets the field's own initial value, so a default instance keeps an empty token
	 * and message and a zero time and code.
	 */
	public GetHuyaSdkTokenRsp() {
		setSHuyaToken(sHuyaToken);
		setIHuyaTokenTime(iHuyaTokenTime);
		setICode(iCode);
		setSMessage(sMessage);
	}

	public GetHuyaSdkTokenRsp(String sHuyaToken, int iHuyaTokenTime, int iCode, String sMessage) {
		setSHuyaToken(sHuyaToken);
		setIHuyaTokenTime(iHuyaTokenTime);
		setICode(iCode);
		setSMessage(sMessage);
	}

	public String getSHuyaToken() {
		return sHuyaToken;
	}

	public void setSHuyaToken(String sHuyaToken) {
		this.sHuyaToken = sHuyaToken;
	}

	public int getIHuyaTokenTime() {
		return iHuyaTokenTime;
	}

	public void setIHuyaTokenTime(int iHuyaTokenTime) {
		this.iHuyaTokenTime = iHuyaTokenTime;
	}

	public int getICode() {
		return iCode;
	}

	public void setICode(int iCode) {
		this.iCode = iCode;
	}

	public String getSMessage() {
		return sMessage;
	}

	public void setSMessage(String sMessage) {
		this.sMessage = sMessage;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Comparing runtime classes, rather than using instanceof, means a subclass instance never
		// equals an instance of this class.
		if (o == null || getClass() != o.getClass())
			return false;
		GetHuyaSdkTokenRsp getHuyaSdkTokenRsp = (GetHuyaSdkTokenRsp) o;
		return (JceUtil.equals(sHuyaToken, getHuyaSdkTokenRsp.sHuyaToken)) && (JceUtil.equals(iHuyaTokenTime, getHuyaSdkTokenRsp.iHuyaTokenTime)) && (JceUtil.equals(iCode, getHuyaSdkTokenRsp.iCode)) && (JceUtil.equals(sMessage, getHuyaSdkTokenRsp.sMessage));
	}

	@Override
	public int hashCode() {
		int[] result = new int[4];
		result[0] = JceUtil.hashCode(sHuyaToken);
		result[1] = JceUtil.hashCode(iHuyaTokenTime);
		result[2] = JceUtil.hashCode(iCode);
		result[3] = JceUtil.hashCode(sMessage);
		// Arrays.hashCode starts at 1 and folds each field hash as 31 * acc + h, so if every field
		// hash were 0 the result would be 31^4 = 923521.
		return Arrays.hashCode(result);
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// A CloneNotSupportedException from the superclass clone is swallowed, and null is
			// then returned.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream jceOutputStream) {
		// A null string is skipped rather than written, so tag 0 is then absent from the output;
		// the int fields have no null case and are always written.
		if (sHuyaToken != null) {
			jceOutputStream.write(sHuyaToken, 0);
		}
		jceOutputStream.write(iHuyaTokenTime, 1);
		jceOutputStream.write(iCode, 2);
		if (sMessage != null) {
			jceOutputStream.write(sMessage, 3);
		}
	}

	@Override
	public void readFrom(JceInputStream jceInputStream) {
		setSHuyaToken(jceInputStream.readString(0, false));
		// The current field value is passed as the default that the stream gives back when tag 1
		// is absent, because this read is not required.
		setIHuyaTokenTime(jceInputStream.read(iHuyaTokenTime, 1, false));
		setICode(jceInputStream.read(iCode, 2, false));
		setSMessage(jceInputStream.readString(3, false));
	}

	@Override
	public void display(StringBuilder stringBuilder, int level) {
		JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
		jceDisplayer.display(sHuyaToken, "sHuyaToken");
		jceDisplayer.display(iHuyaTokenTime, "iHuyaTokenTime");
		jceDisplayer.display(iCode, "iCode");
		jceDisplayer.display(sMessage, "sMessage");
	}

	public static final Creator<GetHuyaSdkTokenRsp> CREATOR = new Creator<GetHuyaSdkTokenRsp>() {
		public GetHuyaSdkTokenRsp parseFromParcel(Parcel parcel) {
			// The Parcel must hold a byte array written by writeToParcel, because these bytes are
			// decoded with the same tags that writeTo uses.
			byte[] data = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.wrap(data);
			GetHuyaSdkTokenRsp getHuyaSdkTokenRsp = new GetHuyaSdkTokenRsp();
			getHuyaSdkTokenRsp.readFrom(jceInputStream);
			return getHuyaSdkTokenRsp;
		}

		public GetHuyaSdkTokenRsp[] createArray(int size) {
			return new GetHuyaSdkTokenRsp[size];
		}

		@Override
		public GetHuyaSdkTokenRsp createFromParcel(Parcel parcel) {
			return parseFromParcel(parcel);
		}

		@Override
		public GetHuyaSdkTokenRsp[] newArray(int size) {
			return createArray(size);
		}
	};

	@Override
	public int describeContents() {
		// Zero tells Android that the parcelled contents carry no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flag) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		parcel.writeByteArray(jceOutputStream.toByteArray());
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimobase.GetHuyaSdkTokenRsp";
	}

	public String className() {
		return "Nimo.GetHuyaSdkTokenRsp";
	}
}
