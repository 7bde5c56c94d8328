/*
 * Holds a response record of sixteen fields and carries it between an object, JCE streams and
 * Android Parcels. writeTo hands the fields to an output stream in one fixed order, each with a
 * number from 0 to 15. readFrom sets the fields from an input stream in that same order and
 * numbering. The Parcel methods wrap those two: writeToParcel stores writeTo's bytes as one byte
 * array, and CREATOR feeds that array to a fresh default instance's readFrom. equals, hashCode and
 * display walk the same sixteen fields, so a field added or removed must be changed in every one
 * of these methods, with the same number in writeTo and readFrom.
 */
package com.calnorel.wup.userinfocard;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.decorationlightup.DecorationLightUpRecord;
import com.calnorel.wup.giftlightup.GiftLightUpRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetUserInfoCardRsp extends JceStruct implements Parcelable, Cloneable {

	/**
	 * Carried with number 0 in writeTo and readFrom; like every int field here it is passed to the
	 * stream even when it is zero.
	 */
	public int iCode;

	/**
	 * Number 1; writeTo skips it while it is null, and readFrom always overwrites it with the
	 * result of the read call for that number.
	 */
	public ClickedUserInfo tClickedInfo;

	/**
	 * The other object fields, at numbers 2, 3, 4, 12 and 13, follow the same rule: null after the
	 * default constructor, and left out by writeTo while null.
	 */
	public ArrayList<CradPrivilegeInfo> vPrivilegeInfo;

	public ArrayList<GiftLightUpRecord> vGiftLightUpRecord;

	public ArrayList<DecorationLightUpRecord> vDecorationLightUpRecord;

	public int iTotalDecorationCount;

	public int iTotalGiftCount;

	public int iRelationShip;

	public int iIsChatBannedInRoom;

	public int iIsVoiceBannedInRoom;

	public int iIsLiveOn;

	public int iMicStatusInRoom;

	public ArrayList<PlatformInfo> vSocialLink;

	/**
	 * Number 13; the only map field, read through the static map cache declared further down.
	 */
	public Map<String, Integer> mSwitchConfig;

	public int iBlockedByClickedUid;

	public int iBlockedClickedUid;

	/**
	 * Starts every int at 0 and every object field at null, so writeTo on a fresh instance passes
	 * only the ten int fields (numbers 0, 5 to 11, 14 and 15). CREATOR builds its result with this
	 * constructor before calling readFrom.
	 */
	public GetUserInfoCardRsp() {
		this.iCode = 0;

		this.tClickedInfo = null;

		this.vPrivilegeInfo = null;

		this.vGiftLightUpRecord = null;

		this.vDecorationLightUpRecord = null;

		this.iTotalDecorationCount = 0;

		this.iTotalGiftCount = 0;

		this.iRelationShip = 0;

		this.iIsChatBannedInRoom = 0;

		this.iIsVoiceBannedInRoom = 0;

		this.iIsLiveOn = 0;

		this.iMicStatusInRoom = 0;

		this.vSocialLink = null;

		this.mSwitchConfig = null;

		this.iBlockedByClickedUid = 0;

		this.iBlockedClickedUid = 0;

		this.setICode(iCode);
		this.setTClickedInfo(tClickedInfo);
		this.setVPrivilegeInfo(vPrivilegeInfo);
		this.setVGiftLightUpRecord(vGiftLightUpRecord);
		this.setVDecorationLightUpRecord(vDecorationLightUpRecord);
		this.setITotalDecorationCount(iTotalDecorationCount);
		this.setITotalGiftCount(iTotalGiftCount);
		this.setIRelationShip(iRelationShip);
		this.setIIsChatBannedInRoom(iIsChatBannedInRoom);
		this.setIIsVoiceBannedInRoom(iIsVoiceBannedInRoom);
		this.setIIsLiveOn(iIsLiveOn);
		this.setIMicStatusInRoom(iMicStatusInRoom);
		this.setVSocialLink(vSocialLink);
		this.setMSwitchConfig(mSwitchConfig);
		this.setIBlockedByClickedUid(iBlockedByClickedUid);
		this.setIBlockedClickedUid(iBlockedClickedUid);
	}

	/**
	 * Stores the given lists, map and object as they are, without copying, so later changes the
	 * caller makes to them show through in this instance and in what writeTo passes on.
	 */
	public GetUserInfoCardRsp(int iCode, ClickedUserInfo tClickedInfo,
			ArrayList<CradPrivilegeInfo> vPrivilegeInfo,
			ArrayList<GiftLightUpRecord> vGiftLightUpRecord,
			ArrayList<DecorationLightUpRecord> vDecorationLightUpRecord,
			int iTotalDecorationCount, int iTotalGiftCount, int iRelationShip,
			int iIsChatBannedInRoom, int iIsVoiceBannedInRoom, int iIsLiveOn,
			int iMicStatusInRoom, ArrayList<PlatformInfo> vSocialLink,
			Map<String, Integer> mSwitchConfig, int iBlockedByClickedUid,
			int iBlockedClickedUid) {

		this.iCode = iCode;

		this.tClickedInfo = tClickedInfo;

		this.vPrivilegeInfo = vPrivilegeInfo;

		this.vGiftLightUpRecord = vGiftLightUpRecord;

		this.vDecorationLightUpRecord = vDecorationLightUpRecord;

		this.iTotalDecorationCount = iTotalDecorationCount;

		this.iTotalGiftCount = iTotalGiftCount;

		this.iRelationShip = iRelationShip;

		this.iIsChatBannedInRoom = iIsChatBannedInRoom;

		this.iIsVoiceBannedInRoom = iIsVoiceBannedInRoom;

		this.iIsLiveOn = iIsLiveOn;

		this.iMicStatusInRoom = iMicStatusInRoom;

		this.vSocialLink = vSocialLink;

		this.mSwitchConfig = mSwitchConfig;

		this.iBlockedByClickedUid = iBlockedByClickedUid;

		this.iBlockedClickedUid = iBlockedClickedUid;

		this.setICode(iCode);
		this.setTClickedInfo(tClickedInfo);
		this.setVPrivilegeInfo(vPrivilegeInfo);
		this.setVGiftLightUpRecord(vGiftLightUpRecord);
		this.setVDecorationLightUpRecord(vDecorationLightUpRecord);
		this.setITotalDecorationCount(iTotalDecorationCount);
		this.setITotalGiftCount(iTotalGiftCount);
		this.setIRelationShip(iRelationShip);
		this.setIIsChatBannedInRoom(iIsChatBannedInRoom);
		this.setIIsVoiceBannedInRoom(iIsVoiceBannedInRoom);
		this.setIIsLiveOn(iIsLiveOn);
		this.setIMicStatusInRoom(iMicStatusInRoom);
		this.setVSocialLink(vSocialLink);
		this.setMSwitchConfig(mSwitchConfig);
		this.setIBlockedByClickedUid(iBlockedByClickedUid);
		this.setIBlockedClickedUid(iBlockedClickedUid);
	}

	/**
	 * Getters and setters are plain reads and writes of the public fields; the list and map
	 * getters hand back the live collection, not a copy.
	 */
	public int getICode() {
		return iCode;
	}

	public void setICode(int iCode) {
		this.iCode = iCode;
	}

	public ClickedUserInfo getTClickedInfo() {
		return tClickedInfo;
	}

	public void setTClickedInfo(ClickedUserInfo tClickedInfo) {
		this.tClickedInfo = tClickedInfo;
	}

	public ArrayList<CradPrivilegeInfo> getVPrivilegeInfo() {
		return vPrivilegeInfo;
	}

	public void setVPrivilegeInfo(ArrayList<CradPrivilegeInfo> vPrivilegeInfo) {
		this.vPrivilegeInfo = vPrivilegeInfo;
	}

	public ArrayList<GiftLightUpRecord> getVGiftLightUpRecord() {
		return vGiftLightUpRecord;
	}

	public void setVGiftLightUpRecord(
			ArrayList<GiftLightUpRecord> vGiftLightUpRecord) {
		this.vGiftLightUpRecord = vGiftLightUpRecord;
	}

	public ArrayList<DecorationLightUpRecord> getVDecorationLightUpRecord() {
		return vDecorationLightUpRecord;
	}

	public void setVDecorationLightUpRecord(
			ArrayList<DecorationLightUpRecord> vDecorationLightUpRecord) {
		this.vDecorationLightUpRecord = vDecorationLightUpRecord;
	}

	public int getITotalDecorationCount() {
		return iTotalDecorationCount;
	}

	public void setITotalDecorationCount(int iTotalDecorationCount) {
		this.iTotalDecorationCount = iTotalDecorationCount;
	}

	public int getITotalGiftCount() {
		return iTotalGiftCount;
	}

	public void setITotalGiftCount(int iTotalGiftCount) {
		this.iTotalGiftCount = iTotalGiftCount;
	}

	public int getIRelationShip() {
		return iRelationShip;
	}

	public void setIRelationShip(int iRelationShip) {
		this.iRelationShip = iRelationShip;
	}

	public int getIIsChatBannedInRoom() {
		return iIsChatBannedInRoom;
	}

	public void setIIsChatBannedInRoom(int iIsChatBannedInRoom) {
		this.iIsChatBannedInRoom = iIsChatBannedInRoom;
	}

	public int getIIsVoiceBannedInRoom() {
		return iIsVoiceBannedInRoom;
	}

	public void setIIsVoiceBannedInRoom(int iIsVoiceBannedInRoom) {
		this.iIsVoiceBannedInRoom = iIsVoiceBannedInRoom;
	}

	public int getIIsLiveOn() {
		return iIsLiveOn;
	}

	public void setIIsLiveOn(int iIsLiveOn) {
		this.iIsLiveOn = iIsLiveOn;
	}

	public int getIMicStatusInRoom() {
		return iMicStatusInRoom;
	}

	public void setIMicStatusInRoom(int iMicStatusInRoom) {
		this.iMicStatusInRoom = iMicStatusInRoom;
	}

	public ArrayList<PlatformInfo> getVSocialLink() {
		return vSocialLink;
	}

	public void setVSocialLink(ArrayList<PlatformInfo> vSocialLink) {
		this.vSocialLink = vSocialLink;
	}

	public Map<String, Integer> getMSwitchConfig() {
		return mSwitchConfig;
	}

	public void setMSwitchConfig(Map<String, Integer> mSwitchConfig) {
		this.mSwitchConfig = mSwitchConfig;
	}

	public int getIBlockedByClickedUid() {
		return iBlockedByClickedUid;
	}

	public void setIBlockedByClickedUid(int iBlockedByClickedUid) {
		this.iBlockedByClickedUid = iBlockedByClickedUid;
	}

	public int getIBlockedClickedUid() {
		return iBlockedClickedUid;
	}

	public void setIBlockedClickedUid(int iBlockedClickedUid) {
		this.iBlockedClickedUid = iBlockedClickedUid;
	}

	/**
	 * Uses getClass rather than instanceof, so an instance of a subclass is never equal to a plain
	 * GetUserInfoCardRsp. Fields are checked in declaration order, and the && chain stops at the
	 * first pair whose JceUtil.a result is false.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		GetUserInfoCardRsp other = (GetUserInfoCardRsp) o;

		return (JceUtil.a(iCode, other.iCode))
				&& (JceUtil.a(tClickedInfo, other.tClickedInfo))
				&& (JceUtil.a(vPrivilegeInfo, other.vPrivilegeInfo))
				&& (JceUtil.a(vGiftLightUpRecord, other.vGiftLightUpRecord))
				&& (JceUtil.a(vDecorationLightUpRecord,
						other.vDecorationLightUpRecord))
				&& (JceUtil.a(iTotalDecorationCount, other.iTotalDecorationCount))
				&& (JceUtil.a(iTotalGiftCount, other.iTotalGiftCount))
				&& (JceUtil.a(iRelationShip, other.iRelationShip))
				&& (JceUtil.a(iIsChatBannedInRoom, other.iIsChatBannedInRoom))
				&& (JceUtil.a(iIsVoiceBannedInRoom, other.iIsVoiceBannedInRoom))
				&& (JceUtil.a(iIsLiveOn, other.iIsLiveOn))
				&& (JceUtil.a(iMicStatusInRoom, other.iMicStatusInRoom))
				&& (JceUtil.a(vSocialLink, other.vSocialLink))
				&& (JceUtil.a(mSwitchConfig, other.mSwitchConfig))
				&& (JceUtil.a(iBlockedByClickedUid, other.iBlockedByClickedUid))
				&& (JceUtil.a(iBlockedClickedUid, other.iBlockedClickedUid));
	}

	/**
	 * Builds a sixteen-element int array from JceUtil.a of each field, in the same order that
	 * equals checks them, and hashes it with Arrays.hashCode. A field added to equals must be
	 * added here as well, so that equal objects keep equal hashes.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.a(iCode),
				JceUtil.a(tClickedInfo), JceUtil.a(vPrivilegeInfo),
				JceUtil.a(vGiftLightUpRecord),
				JceUtil.a(vDecorationLightUpRecord),
				JceUtil.a(iTotalDecorationCount), JceUtil.a(iTotalGiftCount),
				JceUtil.a(iRelationShip), JceUtil.a(iIsChatBannedInRoom),
				JceUtil.a(iIsVoiceBannedInRoom), JceUtil.a(iIsLiveOn),
				JceUtil.a(iMicStatusInRoom), JceUtil.a(vSocialLink),
				JceUtil.a(mSwitchConfig), JceUtil.a(iBlockedByClickedUid),
				JceUtil.a(iBlockedClickedUid) });
	}

	/**
	 * Returns whatever super.clone gives, or null when that call throws
	 * CloneNotSupportedException, so callers must be ready for a null result.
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
	 * Passes the ten int fields every time and each of the six object fields only when it is
	 * non-null, so a null field leaves its number out of the output. The numbers used here must
	 * match those in readFrom.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.a(iCode, 0);

		if (null != tClickedInfo) {
			_os.a(tClickedInfo, 1);
		}

		if (null != vPrivilegeInfo) {
			_os.a(vPrivilegeInfo, 2);
		}

		if (null != vGiftLightUpRecord) {
			_os.a(vGiftLightUpRecord, 3);
		}

		if (null != vDecorationLightUpRecord) {
			_os.a(vDecorationLightUpRecord, 4);
		}

		_os.a(iTotalDecorationCount, 5);

		_os.a(iTotalGiftCount, 6);

		_os.a(iRelationShip, 7);

		_os.a(iIsChatBannedInRoom, 8);

		_os.a(iIsVoiceBannedInRoom, 9);

		_os.a(iIsLiveOn, 10);

		_os.a(iMicStatusInRoom, 11);

		if (null != vSocialLink) {
			_os.a(vSocialLink, 12);
		}

		if (null != mSwitchConfig) {
			_os.a(mSwitchConfig, 13);
		}

		_os.a(iBlockedByClickedUid, 14);

		_os.a(iBlockedClickedUid, 15);
	}

	/**
	 * These caches are static, so one set is shared by every instance and every thread. readFrom
	 * builds each one the first time it finds it null and never reassigns it after that.
	 */
	static ClickedUserInfo cache_tClickedInfo;

	static ArrayList<CradPrivilegeInfo> cache_vPrivilegeInfo;

	static ArrayList<GiftLightUpRecord> cache_vGiftLightUpRecord;

	static ArrayList<DecorationLightUpRecord> cache_vDecorationLightUpRecord;

	static ArrayList<PlatformInfo> cache_vSocialLink;

	static Map<String, Integer> cache_mSwitchConfig;

	/**
	 * Sets every field in number order from 0 to 15, each from a read call's result, so every
	 * field is overwritten even when the stream lacks its number. Int reads pass the field's
	 * current value as the first argument, and every read passes false as the last.
	 */
	public void readFrom(JceInputStream _is) {
		this.setICode(_is.a(iCode, 0, false));

		if (null == cache_tClickedInfo) {
			cache_tClickedInfo = new ClickedUserInfo();
		}
		this.setTClickedInfo((ClickedUserInfo) _is.b(cache_tClickedInfo, 1,
				false));

		// Each list cache gets one default element before its first use, and the map cache gets
		// one entry the same way. The cache is then passed as the first argument of the read call
		// for its number.
		if (null == cache_vPrivilegeInfo) {
			cache_vPrivilegeInfo = new ArrayList<CradPrivilegeInfo>();
			CradPrivilegeInfo tmpCradPrivilegeInfo = new CradPrivilegeInfo();
			cache_vPrivilegeInfo.add(tmpCradPrivilegeInfo);
		}
		// The unchecked cast assumes that the read call returns a list of the same type as the
		// cache passed to it.
		this.setVPrivilegeInfo((ArrayList<CradPrivilegeInfo>) _is.a(
				cache_vPrivilegeInfo, 2, false));

		if (null == cache_vGiftLightUpRecord) {
			cache_vGiftLightUpRecord = new ArrayList<GiftLightUpRecord>();
			GiftLightUpRecord tmpGiftLightUpRecord = new GiftLightUpRecord();
			cache_vGiftLightUpRecord.add(tmpGiftLightUpRecord);
		}
		this.setVGiftLightUpRecord((ArrayList<GiftLightUpRecord>) _is.a(
				cache_vGiftLightUpRecord, 3, false));

		if (null == cache_vDecorationLightUpRecord) {
			cache_vDecorationLightUpRecord = new ArrayList<DecorationLightUpRecord>();
			DecorationLightUpRecord tmpDecorationLightUpRecord = new DecorationLightUpRecord();
			cache_vDecorationLightUpRecord.add(tmpDecorationLightUpRecord);
		}
		this.setVDecorationLightUpRecord((ArrayList<DecorationLightUpRecord>) _is
				.a(cache_vDecorationLightUpRecord, 4, false));

		this.setITotalDecorationCount(_is
				.a(iTotalDecorationCount, 5, false));

		this.setITotalGiftCount(_is.a(iTotalGiftCount, 6, false));

		this.setIRelationShip(_is.a(iRelationShip, 7, false));

		this.setIIsChatBannedInRoom(_is
				.a(iIsChatBannedInRoom, 8, false));

		this.setIIsVoiceBannedInRoom(_is.a(
				iIsVoiceBannedInRoom, 9, false));

		this.setIIsLiveOn(_is.a(iIsLiveOn, 10, false));

		this.setIMicStatusInRoom(_is.a(iMicStatusInRoom, 11, false));

		if (null == cache_vSocialLink) {
			cache_vSocialLink = new ArrayList<PlatformInfo>();
			PlatformInfo tmpPlatformInfo = new PlatformInfo();
			cache_vSocialLink.add(tmpPlatformInfo);
		}
		this.setVSocialLink((ArrayList<PlatformInfo>) _is.a(cache_vSocialLink,
				12, false));

		if (null == cache_mSwitchConfig) {
			cache_mSwitchConfig = new HashMap<String, Integer>();
			String tmpString = "";
			int tmpInt = 0;
			cache_mSwitchConfig.put(tmpString, tmpInt);
		}
		this.setMSwitchConfig((Map<String, Integer>) _is.a(cache_mSwitchConfig,
				13, false));

		this.setIBlockedByClickedUid(_is.a(
				iBlockedByClickedUid, 14, false));

		this.setIBlockedClickedUid(_is.a(iBlockedClickedUid, 15, false));
	}

	/**
	 * Appends each field, labelled with its own name, through a single JceDisplayer made for the
	 * given builder and level, in the same order as writeTo.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		_ds.a(iCode, "iCode");
		_ds.a(tClickedInfo, "tClickedInfo");
		_ds.a(vPrivilegeInfo, "vPrivilegeInfo");
		_ds.a(vGiftLightUpRecord, "vGiftLightUpRecord");
		_ds.a(vDecorationLightUpRecord, "vDecorationLightUpRecord");
		_ds.a(iTotalDecorationCount, "iTotalDecorationCount");
		_ds.a(iTotalGiftCount, "iTotalGiftCount");
		_ds.a(iRelationShip, "iRelationShip");
		_ds.a(iIsChatBannedInRoom, "iIsChatBannedInRoom");
		_ds.a(iIsVoiceBannedInRoom, "iIsVoiceBannedInRoom");
		_ds.a(iIsLiveOn, "iIsLiveOn");
		_ds.a(iMicStatusInRoom, "iMicStatusInRoom");
		_ds.a(vSocialLink, "vSocialLink");
		_ds.a(mSwitchConfig, "mSwitchConfig");
		_ds.a(iBlockedByClickedUid, "iBlockedByClickedUid");
		_ds.a(iBlockedClickedUid, "iBlockedClickedUid");
	}

	/**
	 * Reverses writeToParcel: takes the single byte array from the parcel, gives it to a new
	 * JceInputStream, and fills a default-constructed instance through readFrom.
	 */
	public static final Parcelable.Creator<GetUserInfoCardRsp> CREATOR = new Parcelable.Creator<GetUserInfoCardRsp>() {
		@Override
		public GetUserInfoCardRsp createFromParcel(Parcel _parcel) {
			byte[] _value = _parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a(_value);
			GetUserInfoCardRsp _obj = new GetUserInfoCardRsp();
			_obj.readFrom(_is);
			return _obj;
		}

		@Override
		public GetUserInfoCardRsp[] newArray(int size) {
			return new GetUserInfoCardRsp[size];
		}
	};

	/**
	 * Returns 0 because the parcel holds only a byte array and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the whole record as one byte array. createFromParcel reads exactly one byte array
	 * back, so the two must stay in step.
	 */
	@Override
	public void writeToParcel(Parcel _parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		_parcel.writeByteArray(_os.b());
	}

	/**
	 * Returns a fixed dotted type name, while fullClassName returns the Java package and class
	 * name.
	 */
	public String className() {
		return "Nimo.GetUserInfoCardRsp";
	}

	public String fullClassName() {
		return "com.calnorel.wup.userinfocard.GetUserInfoCardRsp";
	}

}
