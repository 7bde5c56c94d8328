/*
 * Holds one decoration record of fifteen fields and moves it between three forms. writeTo and
 * readFrom use the stream form, with each field numbered 0 to 14. The Android Parcel form carries
 * those same stream bytes as one byte array. display gives a labelled text dump. equals, hashCode,
 * writeTo, readFrom and display all walk the fields in the same number order. readFrom shares
 * three static prototype values across all instances and builds them on first use.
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
import java.util.HashMap;
import java.util.Map;

public class DecorationInfo extends JceStruct implements Parcelable,
		Cloneable {
	public int iAppId;
	public int iViewType;
	public byte[] vData;
	public String sName;
	public int iAvailableDays;
	public int iSort;
	public int iRank;
	public String sIconUrl;
	public long lFansBadgeId;
	public int iFansLevel;
	public int iPositionType;
	public int iRecordId;
	public String sDynamicUrl;
	public Map<String, String> mNameLang;
	public Map<String, String> mExtraData;

	/**
	 * Every int and the long start at 0, the three strings start as empty strings, and vData and
	 * both maps start as null. Each value is then passed through its setter, which only stores it
	 * again, so the result is just these defaults.
	 */
	public DecorationInfo() {
		this.iAppId = 0;
		setIAppId(this.iAppId);
		this.iViewType = 0;
		setIViewType(this.iViewType);
		this.vData = null;
		setVData(this.vData);
		this.sName = "";
		setSName(this.sName);
		this.iAvailableDays = 0;
		setIAvailableDays(this.iAvailableDays);
		this.iSort = 0;
		setISort(this.iSort);
		this.iRank = 0;
		setIRank(this.iRank);
		this.sIconUrl = "";
		setSIconUrl(this.sIconUrl);
		this.lFansBadgeId = 0L;
		setLFansBadgeId(this.lFansBadgeId);
		this.iFansLevel = 0;
		setIFansLevel(this.iFansLevel);
		this.iPositionType = 0;
		setIPositionType(this.iPositionType);
		this.iRecordId = 0;
		setIRecordId(this.iRecordId);
		this.sDynamicUrl = "";
		setSDynamicUrl(this.sDynamicUrl);
		this.mNameLang = null;
		setMNameLang(this.mNameLang);
		this.mExtraData = null;
		setMExtraData(this.mExtraData);
	}

	/**
	 * Each argument is stored through its setter exactly as given. The array and maps are not
	 * copied and nothing is null-checked, so a null string passed here is later skipped by
	 * writeTo.
	 */
	public DecorationInfo(int iAppId, int iViewType, byte[] vData, String sName,
			int iAvailableDays, int iSort, int iRank, String sIconUrl,
			long lFansBadgeId, int iFansLevel, int iPositionType,
			int iRecordId, String sDynamicUrl, Map<String, String> mNameLang,
			Map<String, String> mExtraData) {
		setIAppId(iAppId);
		setIViewType(iViewType);
		setVData(vData);
		setSName(sName);
		setIAvailableDays(iAvailableDays);
		setISort(iSort);
		setIRank(iRank);
		setSIconUrl(sIconUrl);
		setLFansBadgeId(lFansBadgeId);
		setIFansLevel(iFansLevel);
		setIPositionType(iPositionType);
		setIRecordId(iRecordId);
		setSDynamicUrl(sDynamicUrl);
		setMNameLang(mNameLang);
		setMExtraData(mExtraData);
	}

	public int getIAppId() {
		return this.iAppId;
	}

	public void setIAppId(int iAppId) {
		this.iAppId = iAppId;
	}

	public int getIViewType() {
		return this.iViewType;
	}

	public void setIViewType(int iViewType) {
		this.iViewType = iViewType;
	}

	public byte[] getVData() {
		return this.vData;
	}

	public void setVData(byte[] vData) {
		this.vData = vData;
	}

	public String getSName() {
		return this.sName;
	}

	public void setSName(String sName) {
		this.sName = sName;
	}

	public int getIAvailableDays() {
		return this.iAvailableDays;
	}

	public void setIAvailableDays(int iAvailableDays) {
		this.iAvailableDays = iAvailableDays;
	}

	public int getISort() {
		return this.iSort;
	}

	public void setISort(int iSort) {
		this.iSort = iSort;
	}

	public int getIRank() {
		return this.iRank;
	}

	public void setIRank(int iRank) {
		this.iRank = iRank;
	}

	public String getSIconUrl() {
		return this.sIconUrl;
	}

	public void setSIconUrl(String sIconUrl) {
		this.sIconUrl = sIconUrl;
	}

	public long getLFansBadgeId() {
		return this.lFansBadgeId;
	}

	public void setLFansBadgeId(long lFansBadgeId) {
		this.lFansBadgeId = lFansBadgeId;
	}

	public int getIFansLevel() {
		return this.iFansLevel;
	}

	public void setIFansLevel(int iFansLevel) {
		this.iFansLevel = iFansLevel;
	}

	public int getIPositionType() {
		return this.iPositionType;
	}

	public void setIPositionType(int iPositionType) {
		this.iPositionType = iPositionType;
	}

	public int getIRecordId() {
		return this.iRecordId;
	}

	public void setIRecordId(int iRecordId) {
		this.iRecordId = iRecordId;
	}

	public String getSDynamicUrl() {
		return this.sDynamicUrl;
	}

	public void setSDynamicUrl(String sDynamicUrl) {
		this.sDynamicUrl = sDynamicUrl;
	}

	public Map<String, String> getMNameLang() {
		return this.mNameLang;
	}

	public void setMNameLang(Map<String, String> mNameLang) {
		this.mNameLang = mNameLang;
	}

	public Map<String, String> getMExtraData() {
		return this.mExtraData;
	}

	public void setMExtraData(Map<String, String> mExtraData) {
		this.mExtraData = mExtraData;
	}

	/**
	 * Objects are equal only when their runtime classes are identical, so a subclass instance
	 * never equals a DecorationInfo. After that check, all fifteen fields must agree, tested in
	 * number order; the first mismatch ends the && chain.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if ((obj == null) || (getClass() != obj.getClass())) {
			return false;
		}
		DecorationInfo decorationInfo = (DecorationInfo) obj;
		// The (Object) casts make Java pick the Object overload of the helper for the byte array
		// and the strings. The other arguments go to whichever overload their static type selects.
		return (JceUtil.a(this.iAppId, decorationInfo.iAppId))
				&& (JceUtil.a(this.iViewType, decorationInfo.iViewType))
				&& (JceUtil.a((Object) this.vData, (Object) decorationInfo.vData))
				&& (JceUtil.a((Object) this.sName, (Object) decorationInfo.sName))
				&& (JceUtil.a(this.iAvailableDays,
						decorationInfo.iAvailableDays))
				&& (JceUtil.a(this.iSort, decorationInfo.iSort))
				&& (JceUtil.a(this.iRank, decorationInfo.iRank))
				&& (JceUtil.a((Object) this.sIconUrl, (Object) decorationInfo.sIconUrl))
				&& (JceUtil.a(this.lFansBadgeId,
						decorationInfo.lFansBadgeId))
				&& (JceUtil.a(this.iFansLevel, decorationInfo.iFansLevel))
				&& (JceUtil.a(this.iPositionType,
						decorationInfo.iPositionType))
				&& (JceUtil.a(this.iRecordId, decorationInfo.iRecordId))
				&& (JceUtil.a((Object) this.sDynamicUrl, (Object) decorationInfo.sDynamicUrl))
				&& (JceUtil.a(this.mNameLang, decorationInfo.mNameLang))
				&& (JceUtil.a(this.mExtraData, decorationInfo.mExtraData));
	}

	/**
	 * Arrays.hashCode starts at 1 and, for each element, multiplies by 31 and adds that element's
	 * hash; an Integer hashes to its own value. With only two fields giving 2 and 3, the result
	 * would be (31 + 2) * 31 + 3 = 1026. equals and hashCode must cover the same fields, so a new
	 * field goes into both.
	 */
	public int hashCode() {
		Object[] arrayOfObject = new Object[15];
		arrayOfObject[0] = Integer.valueOf(JceUtil.a(this.iAppId));
		arrayOfObject[1] = Integer.valueOf(JceUtil.a(this.iViewType));
		arrayOfObject[2] = Integer.valueOf(JceUtil.a(this.vData));
		arrayOfObject[3] = Integer.valueOf(JceUtil.a(this.sName));
		arrayOfObject[4] = Integer.valueOf(JceUtil.a(this.iAvailableDays));
		arrayOfObject[5] = Integer.valueOf(JceUtil.a(this.iSort));
		arrayOfObject[6] = Integer.valueOf(JceUtil.a(this.iRank));
		arrayOfObject[7] = Integer.valueOf(JceUtil.a(this.sIconUrl));
		arrayOfObject[8] = Integer.valueOf(JceUtil.a(this.lFansBadgeId));
		arrayOfObject[9] = Integer.valueOf(JceUtil.a(this.iFansLevel));
		arrayOfObject[10] = Integer.valueOf(JceUtil.a(this.iPositionType));
		arrayOfObject[11] = Integer.valueOf(JceUtil.a(this.iRecordId));
		arrayOfObject[12] = Integer.valueOf(JceUtil.a(this.sDynamicUrl));
		arrayOfObject[13] = Integer.valueOf(JceUtil.a(this.mNameLang));
		arrayOfObject[14] = Integer.valueOf(JceUtil.a(this.mExtraData));
		return Arrays.hashCode(arrayOfObject);
	}

	/**
	 * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
	 */
	public Object clone() {
		Object object = null;
		try {
			object = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return object;
	}

	/**
	 * Fields go out in number order 0 to 14. The ints and the long are always sent. vData, the
	 * three strings and the two maps are sent only when non-null, so a null one leaves no entry
	 * for its number. These numbers must stay in step with readFrom.
	 */
	public void writeTo(JceOutputStream jceOutputStream) {
		jceOutputStream.a(this.iAppId, 0);
		jceOutputStream.a(this.iViewType, 1);
		if (this.vData != null) {
			jceOutputStream.a(this.vData, 2);
		}
		if (this.sName != null) {
			jceOutputStream.c(this.sName, 3);
		}
		jceOutputStream.a(this.iAvailableDays, 4);
		jceOutputStream.a(this.iSort, 5);
		jceOutputStream.a(this.iRank, 6);
		if (this.sIconUrl != null) {
			jceOutputStream.c(this.sIconUrl, 7);
		}
		jceOutputStream.a(this.lFansBadgeId, 8);
		jceOutputStream.a(this.iFansLevel, 9);
		jceOutputStream.a(this.iPositionType, 10);
		jceOutputStream.a(this.iRecordId, 11);
		if (this.sDynamicUrl != null) {
			jceOutputStream.c(this.sDynamicUrl, 12);
		}
		if (this.mNameLang != null) {
			jceOutputStream.a(this.mNameLang, 13);
		}
		if (this.mExtraData != null) {
			jceOutputStream.a(this.mExtraData, 14);
		}
	}

	/**
	 * These are passed to readFrom for numbers 2, 13 and 14. Because they are static, each is made
	 * once, on the first read by any instance, and reused by every later read.
	 */
	static byte[] cache_vData;
	static Map<String, String> cache_mNameLang;
	static Map<String, String> cache_mExtraData;

	/**
	 * Reads fields back with the same numbers and in the same order as writeTo, storing each
	 * through its setter. For the ints and the long, the current field value is passed in as well;
	 * the strings are read by number alone.
	 */
	public void readFrom(JceInputStream jceInputStream) {
		setIAppId(jceInputStream.a(this.iAppId, 0, false));
		setIViewType(jceInputStream.a(this.iViewType, 1, false));
		// Created only while still null, holding a single zero byte, and then kept for later
		// calls.
		if (cache_vData == null) {
			cache_vData = new byte[1];
			cache_vData[0] = 0;
		}
		setVData(jceInputStream.a(cache_vData, 2, false));
		setSName(jceInputStream.a(3, false));
		setIAvailableDays(jceInputStream.a(this.iAvailableDays, 4, false));
		setISort(jceInputStream.a(this.iSort, 5, false));
		setIRank(jceInputStream.a(this.iRank, 6, false));
		setSIconUrl(jceInputStream.a(7, false));
		setLFansBadgeId(jceInputStream.a(this.lFansBadgeId, 8, false));
		setIFansLevel(jceInputStream.a(this.iFansLevel, 9, false));
		setIPositionType(jceInputStream.a(this.iPositionType, 10, false));
		setIRecordId(jceInputStream.a(this.iRecordId, 11, false));
		setSDynamicUrl(jceInputStream.a(12, false));
		// Each map prototype is given one entry with an empty key and an empty value before its
		// first use; the block for mExtraData below does the same.
		if (cache_mNameLang == null) {
			cache_mNameLang = new HashMap();
			cache_mNameLang.put("", "");
		}
		// The raw Map cast accepts the Object the call returns. No check of key or value types
		// happens here.
		setMNameLang((Map) jceInputStream.a((Object) cache_mNameLang, 13, false));
		if (cache_mExtraData == null) {
			cache_mExtraData = new HashMap();
			cache_mExtraData.put("", "");
		}
		setMExtraData((Map) jceInputStream
				.a((Object) cache_mExtraData, 14, false));
	}

	/**
	 * Appends every field to sb with its field name as the label, at the given level, in writeTo's
	 * order. Unlike writeTo, null fields are passed on here too.
	 */
	public void display(StringBuilder sb, int level) {
		JceDisplayer jceDisplayer = new JceDisplayer(sb,
				level);
		jceDisplayer.a(this.iAppId, "iAppId");
		jceDisplayer.a(this.iViewType, "iViewType");
		jceDisplayer.a(this.vData, "vData");
		jceDisplayer.a(this.sName, "sName");
		jceDisplayer.a(this.iAvailableDays, "iAvailableDays");
		jceDisplayer.a(this.iSort, "iSort");
		jceDisplayer.a(this.iRank, "iRank");
		jceDisplayer.a(this.sIconUrl, "sIconUrl");
		jceDisplayer.a(this.lFansBadgeId, "lFansBadgeId");
		jceDisplayer.a(this.iFansLevel, "iFansLevel");
		jceDisplayer.a(this.iPositionType, "iPositionType");
		jceDisplayer.a(this.iRecordId, "iRecordId");
		jceDisplayer.a(this.sDynamicUrl, "sDynamicUrl");
		jceDisplayer.a(this.mNameLang, "mNameLang");
		jceDisplayer.a(this.mExtraData, "mExtraData");
	}

	/**
	 * Rebuilds an instance by taking the byte array that writeToParcel wrote, loading it into a
	 * new stream, and running readFrom on a freshly defaulted object. createFromParcel and
	 * newArray only forward to parseFromParcel and createArray.
	 */
	public static final Parcelable.Creator<DecorationInfo> CREATOR = new Parcelable.Creator() {
		public DecorationInfo parseFromParcel(Parcel parcel) {
			byte[] arrayOfByte = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.a(arrayOfByte);
			DecorationInfo decorationInfo = new DecorationInfo();
			decorationInfo.readFrom(jceInputStream);
			return decorationInfo;
		}

		public DecorationInfo[] createArray(int size) {
			return new DecorationInfo[size];
		}

		public DecorationInfo createFromParcel(Parcel parcel) {
			return parseFromParcel(parcel);
		}

		public Object[] newArray(int size) {
			return createArray(size);
		}
	};

	/**
	 * Serializes through writeTo into a new stream, then writes the returned byte[] as one array
	 * so CREATOR can read it back with createByteArray. flags is not used.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		parcel.writeByteArray(jceOutputStream.b());
	}

	/**
	 * Returning 0 tells Android that the parcel holds no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}

	public String className() {
		return "Nimo.DecorationInfo";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimobase.DecorationInfo";
	}
}
