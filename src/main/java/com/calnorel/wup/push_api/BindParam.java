/*
 * Carries ten request fields, among them a nested BaseParam and a list of integers, as a JCE
 * struct that can also travel through Android parcels. writeTo puts each field into a
 * JceOutputStream under a fixed tag from 0 to 9, and readFrom reads the same tags back, in the
 * same order, through the setters. writeToParcel wraps the bytes from writeTo in one parcel byte
 * array, and CREATOR reverses that by building a default instance and calling readFrom on it. The
 * two static cache fields are created on the first readFrom call and then shared by every
 * instance.
 */
package com.calnorel.wup.push_api;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.BaseParam;

import java.util.ArrayList;
import java.util.Arrays;

public class BindParam extends JceStruct implements Parcelable, Cloneable {
	/**
	 * Made on the first readFrom call and then shared by every instance; it is passed to the input
	 * stream for tag 0.
	 */
	static BaseParam cache_baseParam;
	/**
	 * Seeded on first use with a single element, 0, and shared the same way for tag 9.
	 */
	static ArrayList<Integer> cache_partialUpdateFields;

	/**
	 * Field initializers run before this body, so each setter gets back the declared default,
	 * leaving a null baseParam and list, empty strings and zeros.
	 */
	public BindParam() {
		this.baseParam = null;
		setBaseParam(baseParam);
		setRegistrationId(registrationId);
		setPlatform(platform);
		setLanguageId(languageId);
		setCountryCode(countryCode);
		setSdk(sdk);
		setDeviceId(deviceId);
		setOsVersion(osVersion);
		setVersionCode(versionCode);
		setPartialUpdateFields(partialUpdateFields);
	}
	
	/**
	 * Stores the arguments without checks or copies, so null values are kept and the list is the
	 * caller's own object.
	 */
	public BindParam(BaseParam baseParam, String registrationId, int platform, int languageId, String countryCode, int sdk, String deviceId, double osVersion, int versionCode, ArrayList<Integer> partialUpdateFields) {
		setBaseParam(baseParam);
		setRegistrationId(registrationId);
		setPlatform(platform);
		setLanguageId(languageId);
		setCountryCode(countryCode);
		setSdk(sdk);
		setDeviceId(deviceId);
		setOsVersion(osVersion);
		setVersionCode(versionCode);
		setPartialUpdateFields(partialUpdateFields);
	}
	
	public BaseParam baseParam = null;
	
	public BaseParam getBaseParam() {
		return baseParam;
	}

	public void setBaseParam(BaseParam baseParam) {
		this.baseParam = baseParam;
	}

	public String registrationId = "";
	
	public String getRegistrationId() {
		return registrationId;
	}

	public void setRegistrationId(String registrationId) {
		this.registrationId = registrationId;
	}

	public int platform = 0;
	
	public int getPlatform() {
		return platform;
	}

	public void setPlatform(int platform) {
		this.platform = platform;
	}

	public int languageId = 0;
	
	public int getLanguageId() {
		return languageId;
	}

	public void setLanguageId(int languageId) {
		this.languageId = languageId;
	}

	public String countryCode = "";
	
	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public int sdk = 0;
	
	public int getSdk() {
		return sdk;
	}

	public void setSdk(int sdk) {
		this.sdk = sdk;
	}

	public String deviceId = "";
	
	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public double osVersion = 0;
	
	public double getOsVersion() {
		return osVersion;
	}

	public void setOsVersion(double osVersion) {
		this.osVersion = osVersion;
	}

	public int versionCode = 0;
	
	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public ArrayList<Integer> partialUpdateFields = null;
	
	public ArrayList<Integer> getPartialUpdateFields() {
		return partialUpdateFields;
	}

	public void setPartialUpdateFields(ArrayList<Integer> partialUpdateFields) {
		this.partialUpdateFields = partialUpdateFields;
	}

	/**
	 * Needs exactly the same class, so a subclass instance never matches; the ten fields go
	 * pairwise through the library helper, and && stops at the first mismatch.
	 */
	public boolean equals(Object o) {
		if(this == o)
			return true;
		if(o == null || getClass() != o.getClass()) {
			return false;
		}
		BindParam other = (BindParam) o;
		return 
				JceUtil.a(baseParam, other.baseParam)
				&& JceUtil.a(registrationId, other.registrationId)
				&& JceUtil.a(platform, other.platform)
				&& JceUtil.a(languageId, other.languageId)
				&& JceUtil.a(countryCode, other.countryCode)
				&& JceUtil.a(sdk, other.sdk)
				&& JceUtil.a(deviceId, other.deviceId)
				&& JceUtil.a(osVersion, other.osVersion)
				&& JceUtil.a(versionCode, other.versionCode)
				&& JceUtil.a(partialUpdateFields, other.partialUpdateFields)
		;
	}
	
	/**
	 * Arrays.hashCode starts at 1 and takes 31 times the running value plus each element, so slot
	 * order matters: elements 5 then 7 give 31*(31+5)+7 = 1123.
	 */
	public int hashCode() {
		int[] arr = new int[10];
		arr[0] = JceUtil.a(baseParam);
		arr[1] = JceUtil.a(registrationId);
		arr[2] = JceUtil.a(platform);
		arr[3] = JceUtil.a(languageId);
		arr[4] = JceUtil.a(countryCode);
		arr[5] = JceUtil.a(sdk);
		arr[6] = JceUtil.a(deviceId);
		arr[7] = JceUtil.a(osVersion);
		arr[8] = JceUtil.a(versionCode);
		arr[9] = JceUtil.a(partialUpdateFields);
		return Arrays.hashCode(arr);
	}
	
	/**
	 * If super.clone throws, the exception is dropped and null is returned.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			
		}
		return o;
	}
	
	/**
	 * Null reference fields are left out, while the five primitive fields are always written; each
	 * tag must match the one readFrom uses.
	 */
	public void writeTo(JceOutputStream _os) {
		if(null != baseParam) {
			_os.a(baseParam, 0);
		}
		if(null != registrationId) {
			_os.c(registrationId, 1);
		}
		_os.a(platform, 2);
		_os.a(languageId, 3);
		if(null != countryCode) {
			_os.c(countryCode, 4);
		}
		_os.a(sdk, 5);
		if(null != deviceId) {
			_os.c(deviceId, 6);
		}
		_os.a(osVersion, 7);
		_os.a(versionCode, 8);
		if(null != partialUpdateFields) {
			_os.a(partialUpdateFields, 9);
		}
	}
	
	/**
	 * Each setter is called for tags 0 to 9 in turn, so every field is replaced by what the stream
	 * yields.
	 */
	public void readFrom(JceInputStream _is) {
		if(null == cache_baseParam) {
			cache_baseParam = new BaseParam();
		}
		setBaseParam((BaseParam) _is.b(cache_baseParam, 0, false));
		setRegistrationId(_is.a(1, false));
		setPlatform(_is.a(platform, 2, false));
		setLanguageId(_is.a(languageId, 3, false));
		setCountryCode(_is.a(4, false));
		setSdk(_is.a(sdk, 5, false));
		setDeviceId(_is.a(6, false));
		setOsVersion(_is.a(osVersion, 7, false));
		setVersionCode(_is.a(versionCode, 8, false));
		if(null == cache_partialUpdateFields) {
			cache_partialUpdateFields = new ArrayList<Integer>();
			cache_partialUpdateFields.add(0);
		}
		setPartialUpdateFields((ArrayList<Integer>) _is.a(cache_partialUpdateFields, 9, false));
	}
	
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(baseParam, "baseParam");
		_ds.a(registrationId, "registrationId");
		_ds.a(platform, "platform");
		_ds.a(languageId, "languageId");
		_ds.a(countryCode, "countryCode");
		_ds.a(sdk, "sdk");
		_ds.a(deviceId, "deviceId");
		_ds.a(osVersion, "osVersion");
		_ds.a(versionCode, "versionCode");
		_ds.a(partialUpdateFields, "partialUpdateFields");
	}

	/**
	 * Zero tells Android the parcel holds no special objects such as file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Ignores flags and writes one byte array from writeTo, which CREATOR reads back with
	 * createByteArray.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte[] data = _os.b();
		dest.writeByteArray(data);
	}
	
	public static final Parcelable.Creator<BindParam> CREATOR = new Parcelable.Creator<BindParam>() {
		public BindParam createFromParcel(Parcel _data) {
			
			byte[] data = _data.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a(data);		
			BindParam _tj = new BindParam();
			_tj.readFrom(_is);		
			return _tj;
		}

		public BindParam[] newArray(int size) {
			return new BindParam[size];
		}
	};

	/**
	 * Returns a name in another namespace than the Java package; fullClassName gives the Java one.
	 */
	public String className() {
		return "NimoBuss.BindParam";
	}

	public String fullClassName() {
		return "com.calnorel.wup.push_api.BindParam";
	}

}
