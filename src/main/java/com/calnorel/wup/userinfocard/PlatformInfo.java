/*
 * Holds one record made of an int and three strings and carries it through JCE streams and Android
 * Parcels the same way GetUserInfoCardRsp does, which keeps a list of these records. writeTo and
 * readFrom use numbers 0 to 3 in one fixed order, and the Parcel methods carry writeTo's bytes as
 * a single byte array. The default constructor starts the strings as empty rather than null, so
 * writeTo on a fresh instance passes all four fields.
 */
package com.calnorel.wup.userinfocard;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PlatformInfo extends JceStruct implements Parcelable, Cloneable {

	public int iPlatformType;

	public String sPlatformName;

	public String sPlatformUserNick;

	public String sHomePageUrl;

	public PlatformInfo() {
		this.iPlatformType = 0;

		this.sPlatformName = "";

		this.sPlatformUserNick = "";

		this.sHomePageUrl = "";

		this.setIPlatformType(iPlatformType);
		this.setSPlatformName(sPlatformName);
		this.setSPlatformUserNick(sPlatformUserNick);
		this.setSHomePageUrl(sHomePageUrl);
	}

	/**
	 * Takes null strings as given, and writeTo then leaves those fields out.
	 */
	public PlatformInfo(int iPlatformType, String sPlatformName,
			String sPlatformUserNick, String sHomePageUrl) {

		this.iPlatformType = iPlatformType;

		this.sPlatformName = sPlatformName;

		this.sPlatformUserNick = sPlatformUserNick;

		this.sHomePageUrl = sHomePageUrl;

		this.setIPlatformType(iPlatformType);
		this.setSPlatformName(sPlatformName);
		this.setSPlatformUserNick(sPlatformUserNick);
		this.setSHomePageUrl(sHomePageUrl);
	}

	public int getIPlatformType() {
		return iPlatformType;
	}

	public void setIPlatformType(int iPlatformType) {
		this.iPlatformType = iPlatformType;
	}

	public String getSPlatformName() {
		return sPlatformName;
	}

	public void setSPlatformName(String sPlatformName) {
		this.sPlatformName = sPlatformName;
	}

	public String getSPlatformUserNick() {
		return sPlatformUserNick;
	}

	public void setSPlatformUserNick(String sPlatformUserNick) {
		this.sPlatformUserNick = sPlatformUserNick;
	}

	public String getSHomePageUrl() {
		return sHomePageUrl;
	}

	public void setSHomePageUrl(String sHomePageUrl) {
		this.sHomePageUrl = sHomePageUrl;
	}

	/**
	 * Same shape as in GetUserInfoCardRsp: an exact class match first, then the four fields in
	 * declaration order.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		PlatformInfo other = (PlatformInfo) o;

		return (JceUtil.a(iPlatformType, other.iPlatformType))
				&& (JceUtil.a(sPlatformName, other.sPlatformName))
				&& (JceUtil.a(sPlatformUserNick, other.sPlatformUserNick))
				&& (JceUtil.a(sHomePageUrl, other.sHomePageUrl));
	}

	/**
	 * Hashes the same four fields that equals compares, in the same order, so any change to one
	 * method must be made in the other.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.a(iPlatformType),
				JceUtil.a(sPlatformName), JceUtil.a(sPlatformUserNick),
				JceUtil.a(sHomePageUrl) });
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}

		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.a(iPlatformType, 0);

		// Each string field is passed only when it is non-null, so the int at number 0 is the only
		// field that is sure to be written.
		if (null != sPlatformName) {
			_os.c(sPlatformName, 1);
		}

		if (null != sPlatformUserNick) {
			_os.c(sPlatformUserNick, 2);
		}

		if (null != sHomePageUrl) {
			_os.c(sHomePageUrl, 3);
		}
	}

	/**
	 * The string reads take only the number and false, with no current value passed in, unlike the
	 * int read. Each result replaces its field, whatever the stream holds.
	 */
	public void readFrom(JceInputStream _is) {
		this.setIPlatformType(_is.a(iPlatformType, 0, false));

		this.setSPlatformName(_is.a(1, false));

		this.setSPlatformUserNick(_is.a(2, false));

		this.setSHomePageUrl(_is.a(3, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		_ds.a(iPlatformType, "iPlatformType");
		_ds.a(sPlatformName, "sPlatformName");
		_ds.a(sPlatformUserNick, "sPlatformUserNick");
		_ds.a(sHomePageUrl, "sHomePageUrl");
	}

	/**
	 * Builds a default instance and lets readFrom overwrite all four of its fields from the
	 * parcel's byte array.
	 */
	public static final Parcelable.Creator<PlatformInfo> CREATOR = new Parcelable.Creator<PlatformInfo>() {
		@Override
		public PlatformInfo createFromParcel(Parcel _parcel) {
			byte[] _value = _parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a(_value);
			PlatformInfo _obj = new PlatformInfo();
			_obj.readFrom(_is);
			return _obj;
		}

		@Override
		public PlatformInfo[] newArray(int size) {
			return new PlatformInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel _parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		_parcel.writeByteArray(_os.b());
	}

	public String className() {
		return "Nimo.PlatformInfo";
	}

	public String fullClassName() {
		return "com.calnorel.wup.userinfocard.PlatformInfo";
	}

}
