/*
 * Holds a whitelist query made of a user id, a function id and a country code, and converts it to
 * and from a JCE byte stream. writeTo writes the three fields under tags 0, 1 and 2, and readFrom
 * reads them back in that same tag order. writeToParcel and CREATOR carry the object across an
 * Android Parcel as one byte array holding exactly those JCE bytes, so both sides depend on the
 * same tag layout. equals, hashCode and display all work over the same three fields.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class WhitelistReq extends JceStruct implements Parcelable, Cloneable{

	public long udbUserId;
	public int functionId;
	public String countryCode;
	/**
	 * Starts with 0, 0 and an empty country code. The setters are plain assignments, so calling
	 * them afterwards leaves those values unchanged.
	 */
	public WhitelistReq() {
		this.udbUserId = 0L;
		this.functionId = 0;
		this.countryCode = "";
		setUdbUserId(this.udbUserId);
		setFunctionId(this.functionId);
		setCountryCode(this.countryCode);
	}

	/**
	 * Fields are zeroed first and then overwritten by the setters. A null countryCode passed in
	 * therefore stays null, and writeTo later omits tag 2 for it.
	 */
	public WhitelistReq(long udbUserId, int functionId,
			String countryCode) {
		this.udbUserId = 0L;
		this.functionId = 0;
		this.countryCode = "";
		setUdbUserId(udbUserId);
		setFunctionId(functionId);
		setCountryCode(countryCode);
	}

	public long getUdbUserId() {
		return this.udbUserId;
	}

	public void setUdbUserId(long udbUserId) {
		this.udbUserId = udbUserId;
	}

	public int getFunctionId() {
		return this.functionId;
	}

	public void setFunctionId(int functionId) {
		this.functionId = functionId;
	}

	public String getCountryCode() {
		return this.countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (null == obj || getClass() != obj.getClass()) {
			return false;
		}

		WhitelistReq whitelistReq = (WhitelistReq) obj;
	
		// Two requests are equal only when all three fields match under JceUtil.a. Because
		// getClass is compared, an instance of a subclass never equals an instance of this class.
		return JceUtil.a(this.udbUserId, whitelistReq.udbUserId) && JceUtil.a(this.functionId, whitelistReq.functionId) &&
				JceUtil.a(this.countryCode, whitelistReq.countryCode);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.a(this.udbUserId), JceUtil.a(this.functionId),
				JceUtil.a(this.countryCode)});
	}

	@Override
	public Object clone() {
		Object o = null;
		// If super.clone throws CloneNotSupportedException, the empty catch swallows it and the
		// method returns null.
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream jceos) {
		jceos.a(this.udbUserId, 0);
		jceos.a(this.functionId, 1);
		
		// A null countryCode is skipped, so the stream then carries only tags 0 and 1.
		if (this.countryCode != null)
			jceos.c(this.countryCode, 2);
		
	}

	@Override
	public void readFrom(JceInputStream jceis) {
		// Reads in the same tag order as writeTo. The two numeric reads pass the current field
		// value along with the tag, while the string read passes only tag 2.
		setUdbUserId(jceis.a(this.udbUserId, 0, false));
		setFunctionId(jceis.a(this.functionId, 1, false));
		setCountryCode(jceis.a(2, false));
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
		jceDisplayer.a(this.udbUserId, "udbUserId");
		jceDisplayer.a(this.functionId, "functionId");
		jceDisplayer.a(this.countryCode, "countryCode");
	}
	
	public static final Parcelable.Creator<WhitelistReq> CREATOR = 
			new Parcelable.Creator() {
				
				@Override
				public Object createFromParcel(Parcel ps) {
					return readFromParcel(ps);
				}

				@Override
				public Object[] newArray(int i) {
					return createArray(i);
				}

				// Reverses writeToParcel: it takes the single byte array, loads it into a
				// JceInputStream and fills a fresh default instance through readFrom.
				public WhitelistReq readFromParcel(Parcel ps) {
					byte[] buff = ps.createByteArray();
					JceInputStream jci = new JceInputStream();
					jci.a(buff);
					WhitelistReq whitelistReq = new WhitelistReq();
					whitelistReq.readFrom(jci);
					return whitelistReq;
				}

				public WhitelistReq[] createArray(int i) {
					return new WhitelistReq[i];
				}

	};

	@Override
	public void writeToParcel(Parcel ps, int i) {
		
		// Serializes through writeTo into a new JceOutputStream and writes the resulting bytes as
		// one array, which readFromParcel in CREATOR reads back with createByteArray.
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		byte[] buff = jos.b();
		ps.writeByteArray(buff);
		
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	public String className() {
		return "NimoBuss.WhitelistReq";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.WhitelistReq";
	}

}
