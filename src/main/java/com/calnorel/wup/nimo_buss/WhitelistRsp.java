/*
 * Carries a single integer result code for a whitelist request. writeTo writes it to JCE under tag
 * 0 and readFrom reads it back from that tag. For Android IPC, writeToParcel wraps those JCE bytes
 * in one Parcel byte array and CREATOR rebuilds a fresh instance from them, so the Parcel form and
 * the JCE form hold the same bytes.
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

public class WhitelistRsp extends JceStruct implements Parcelable, Cloneable {
	public int code;
	public WhitelistRsp() {
		this.code = 0;
		setCode(this.code);
	}

	/**
	 * Zeroes code before the setter assigns the given value, so new WhitelistRsp(3).getCode()
	 * returns 3.
	 */
	public WhitelistRsp(int code) {
		this.code = 0;
		setCode(code);
	}

	public int getCode() {
		return this.code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (null == obj || getClass() != obj.getClass()) {
			return false;
		}

		WhitelistRsp whitelistRsp = (WhitelistRsp) obj;
		// Equality rests on code alone, compared through JceUtil.a after the class check.
		return JceUtil.a(this.code, whitelistRsp.code);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.a(this.code) });
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Returns null when super.clone throws CloneNotSupportedException, because the catch
			// block is empty.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream jceos) {
		jceos.a(this.code, 0);
	}

	@Override
	public void readFrom(JceInputStream jceis) {
		// Reads tag 0, the same tag writeTo uses, and passes the current code along with it.
		setCode(jceis.a(this.code, 0, false));
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
		jceDisplayer.a(this.code, "code");
	}

	@Override
	public void writeToParcel(Parcel ps, int i) {
		// Encodes through writeTo and stores the bytes as one Parcel byte array; readFromParcel
		// expects exactly that one array.
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		byte[] buff = jos.b();
		ps.writeByteArray(buff);
	}

	public static final Parcelable.Creator<WhitelistRsp> CREATOR = 
			new Parcelable.Creator() {
		
			@Override
			public Object createFromParcel(Parcel ps) {
				return readFromParcel(ps);
			}
		
			@Override
			public Object[] newArray(int i) {
				return createArray(i);
			}
		
			// Loads the parceled bytes into a JceInputStream and decodes them into a new default
			// instance through readFrom.
			public WhitelistRsp readFromParcel(Parcel ps) {
				byte[] buff = ps.createByteArray();
				JceInputStream jci = new JceInputStream();
				jci.a(buff);
				WhitelistRsp whitelistRsp = new WhitelistRsp();
				whitelistRsp.readFrom(jci);
				return whitelistRsp;
			}
		
			public WhitelistRsp[] createArray(int i) {
				return new WhitelistRsp[i];
			}
	};
	@Override
	public int describeContents() {
		return 0;
	}

	public String className() {
		return "NimoBuss.WhitelistRsp";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.WhitelistRsp";
	}


}
