/*
 * Describes one live room from a search, spread over 27 fields covering the room, its anchor,
 * labels, screenshots and display flags, and converts it to and from JCE streams and Android
 * parcels. Each field has a fixed number from 0 to 26. The full constructor's parameters, writeTo,
 * readFrom, equals, hashCode and display all take the fields in that order. Parcelling goes
 * through writeTo into one byte array, and CREATOR rebuilds an instance by running readFrom over
 * those bytes. The three static cache lists are shared by all instances and created on the first
 * readFrom.
 */
package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 
 * 搜索直播房间
 * 
 *
 *
 */
public class RoomRsp extends JceStruct implements
		 Parcelable, Cloneable {

	/**
	 * 
	 * 主播房间号
	 *
	 */
	public long roomId = 0L;
	/**
	 * 
	 * 主播房间名
	 *
	 */
	public String roomTheme = "";
	/**
	 * 
	 * 房间类型
	 *
	 */
	public int roomType = 0;
	/**
	 * 
	 * 房间类型文字
	 *
	 */
	public String roomTypeStr = "";
	/**
	 * 
	 * 房间序号
	 *
	 */
	public int roomSort = 0;
	/**
	 * 
	 * 主播ID
	 *
	 */
	public long anchorId = 0L;
	/**
	 * 
	 * 主播名字
	 *
	 */
	public String anchorName = "";
	/**
	 * 
	 * 主播头像
	 *
	 */
	public String avatarUrl = "";
	/**
	 * 
	 * 房间截图
	 *
	 */
	public ArrayList<String> roomScreenshotsArray = null;
	/**
	 * 
	 * 房间热度
	 *
	 */
	public int popularity = 0;
	/**
	 * 
	 * 国家code
	 *
	 */
	public int lcid = 0;
	/**
	 * 
	 * 国家的名字
	 *
	 */
	public String lcidText = "";
	/**
	 * 
	 * 房间是否开通抽奖功能
	 *
	 */
	public int isLottery = 0;
	/**
	 * 
	 * 别名
	 *
	 */
	public String alise = "";
	/**
	 * 
	 * 国家码
	 *
	 */
	public String countryCode = "";
	/**
	 * 
	 * 业务类型
	 *
	 */
	public int businessType = 0;
	/**
	 * 
	 * PK 状态
	 *
	 */
	public int microPKStatus = 0;
	/**
	 * 
	 * 封面角标
	 *
	 */
	public ArrayList<CoverLabelRsp> coverLabels = null;
	/**
	 * 
	 * 主播标签
	 *
	 */
	public ArrayList<AnchorLabelRsp> anchorLabels = null;
	/**
	 * 
	 * 是否回看
	 *
	 */
	public String isPlayback = "";
	/**
	 * 
	 * 角标类型
	 *
	 */
	public int superscriptType = 0;
	/**
	 * 
	 * 角标文字
	 *
	 */
	public String superscriptText = "";
	/**
	 * 
	 * 房间模版
	 *
	 */
	public int templateType = 0;
	/**
	 * These fields go out under numbers 23 and 24. Like the other strings, they start as empty
	 * text and writeTo skips them only when they are null.
	 */
	public String personalizedId = "";
	public String mStreamPkg = "";
	/**
	 * 
	 * 粉丝数量
	 *
	 */
	public long fanCount = 0L;
	/**
	 * 
	 * 是否认证主播
	 *
	 */
	public int authed = 0;

	/**
	 * Reassigns every field to its own initializer, so strings stay empty, numbers stay 0 and the
	 * three lists stay null. CREATOR builds through this form before readFrom overwrites the
	 * fields.
	 */
	public RoomRsp() {
		
		setRoomId(this.roomId);
		setRoomTheme(this.roomTheme);
		setRoomType(this.roomType);
		setRoomTypeStr(this.roomTypeStr);
		setRoomSort(this.roomSort);
		setAnchorId(this.anchorId);
		setAnchorName(this.anchorName);
		setAvatarUrl(this.avatarUrl);
		setRoomScreenshotsArray(this.roomScreenshotsArray);
		setPopularity(this.popularity);
		setLcid(this.lcid);
		setLcidText(this.lcidText);
		setIsLottery(this.isLottery);
		setAlise(this.alise);
		setCountryCode(this.countryCode);
		setBusinessType(this.businessType);
		setMicroPKStatus(this.microPKStatus);
		setCoverLabels(this.coverLabels);
		setAnchorLabels(this.anchorLabels);
		setIsPlayback(this.isPlayback);
		setSuperscriptType(this.superscriptType);
		setSuperscriptText(this.superscriptText);
		setTemplateType(this.templateType);
		setPersonalizedId(this.personalizedId);
		setMStreamPkg(this.mStreamPkg);
		setFanCount(this.fanCount);
		setAuthed(this.authed);
	}
	
	/**
	 * The parameters follow field numbers 0 to 26. A new field needs its parameter at the matching
	 * position, plus matching entries in writeTo, readFrom, equals, hashCode and display. Lists
	 * and strings are stored by reference, with no null check.
	 */
	public RoomRsp(
			long roomId
			,String roomTheme
			,int roomType
			,String roomTypeStr
			,int roomSort
			,long anchorId
			,String anchorName
			,String avatarUrl
			,ArrayList<String> roomScreenshotsArray
			,int popularity
			,int lcid
			,String lcidText
			,int isLottery
			,String alise
			,String countryCode
			,int businessType
			,int microPKStatus
			,ArrayList<CoverLabelRsp> coverLabels
			,ArrayList<AnchorLabelRsp> anchorLabels
			,String isPlayback
			,int superscriptType
			,String superscriptText
			,int templateType
			,String personalizedId
			,String mStreamPkg
			,long fanCount
			,int authed
	) {
		
		setRoomId(roomId);
		setRoomTheme(roomTheme);
		setRoomType(roomType);
		setRoomTypeStr(roomTypeStr);
		setRoomSort(roomSort);
		setAnchorId(anchorId);
		setAnchorName(anchorName);
		setAvatarUrl(avatarUrl);
		setRoomScreenshotsArray(roomScreenshotsArray);
		setPopularity(popularity);
		setLcid(lcid);
		setLcidText(lcidText);
		setIsLottery(isLottery);
		setAlise(alise);
		setCountryCode(countryCode);
		setBusinessType(businessType);
		setMicroPKStatus(microPKStatus);
		setCoverLabels(coverLabels);
		setAnchorLabels(anchorLabels);
		setIsPlayback(isPlayback);
		setSuperscriptType(superscriptType);
		setSuperscriptText(superscriptText);
		setTemplateType(templateType);
		setPersonalizedId(personalizedId);
		setMStreamPkg(mStreamPkg);
		setFanCount(fanCount);
		setAuthed(authed);
	}
	
	public long getRoomId() {
		return this.roomId;
	}
	
	public void setRoomId(long roomId) {
		this.roomId = roomId;
	}
	
	public String getRoomTheme() {
		return this.roomTheme;
	}
	
	public void setRoomTheme(String roomTheme) {
		this.roomTheme = roomTheme;
	}
	
	public int getRoomType() {
		return this.roomType;
	}
	
	public void setRoomType(int roomType) {
		this.roomType = roomType;
	}
	
	public String getRoomTypeStr() {
		return this.roomTypeStr;
	}
	
	public void setRoomTypeStr(String roomTypeStr) {
		this.roomTypeStr = roomTypeStr;
	}
	
	public int getRoomSort() {
		return this.roomSort;
	}
	
	public void setRoomSort(int roomSort) {
		this.roomSort = roomSort;
	}
	
	public long getAnchorId() {
		return this.anchorId;
	}
	
	public void setAnchorId(long anchorId) {
		this.anchorId = anchorId;
	}
	
	public String getAnchorName() {
		return this.anchorName;
	}
	
	public void setAnchorName(String anchorName) {
		this.anchorName = anchorName;
	}
	
	public String getAvatarUrl() {
		return this.avatarUrl;
	}
	
	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}
	
	/**
	 * Returns the stored list itself, so changes made through this getter alter this object and
	 * what the next writeTo emits under number 8.
	 */
	public ArrayList<String> getRoomScreenshotsArray() {
		return this.roomScreenshotsArray;
	}
	
	/**
	 * Keeps the caller's list reference rather than a copy. A null argument is accepted and makes
	 * writeTo leave number 8 out.
	 */
	public void setRoomScreenshotsArray(ArrayList<String> roomScreenshotsArray) {
		this.roomScreenshotsArray = roomScreenshotsArray;
	}
	
	public int getPopularity() {
		return this.popularity;
	}
	
	public void setPopularity(int popularity) {
		this.popularity = popularity;
	}
	
	public int getLcid() {
		return this.lcid;
	}
	
	public void setLcid(int lcid) {
		this.lcid = lcid;
	}
	
	public String getLcidText() {
		return this.lcidText;
	}
	
	public void setLcidText(String lcidText) {
		this.lcidText = lcidText;
	}
	
	public int getIsLottery() {
		return this.isLottery;
	}
	
	public void setIsLottery(int isLottery) {
		this.isLottery = isLottery;
	}
	
	public String getAlise() {
		return this.alise;
	}
	
	public void setAlise(String alise) {
		this.alise = alise;
	}
	
	public String getCountryCode() {
		return this.countryCode;
	}
	
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	
	public int getBusinessType() {
		return this.businessType;
	}
	
	public void setBusinessType(int businessType) {
		this.businessType = businessType;
	}
	
	public int getMicroPKStatus() {
		return this.microPKStatus;
	}
	
	public void setMicroPKStatus(int microPKStatus) {
		this.microPKStatus = microPKStatus;
	}
	
	/**
	 * Works like the screenshot list: the list returned here is the same object that writeTo emits
	 * under number 17.
	 */
	public ArrayList<CoverLabelRsp> getCoverLabels() {
		return this.coverLabels;
	}
	
	public void setCoverLabels(ArrayList<CoverLabelRsp> coverLabels) {
		this.coverLabels = coverLabels;
	}
	
	public ArrayList<AnchorLabelRsp> getAnchorLabels() {
		return this.anchorLabels;
	}
	
	/**
	 * Stores the reference given. Null is allowed and makes writeTo skip number 18.
	 */
	public void setAnchorLabels(ArrayList<AnchorLabelRsp> anchorLabels) {
		this.anchorLabels = anchorLabels;
	}
	
	public String getIsPlayback() {
		return this.isPlayback;
	}
	
	public void setIsPlayback(String isPlayback) {
		this.isPlayback = isPlayback;
	}
	
	public int getSuperscriptType() {
		return this.superscriptType;
	}
	
	public void setSuperscriptType(int superscriptType) {
		this.superscriptType = superscriptType;
	}
	
	public String getSuperscriptText() {
		return this.superscriptText;
	}
	
	public void setSuperscriptText(String superscriptText) {
		this.superscriptText = superscriptText;
	}
	
	public int getTemplateType() {
		return this.templateType;
	}
	
	public void setTemplateType(int templateType) {
		this.templateType = templateType;
	}
	
	public String getPersonalizedId() {
		return this.personalizedId;
	}
	
	public void setPersonalizedId(String personalizedId) {
		this.personalizedId = personalizedId;
	}
	
	public String getMStreamPkg() {
		return this.mStreamPkg;
	}
	
	public void setMStreamPkg(String mStreamPkg) {
		this.mStreamPkg = mStreamPkg;
	}
	
	public long getFanCount() {
		return this.fanCount;
	}
	
	public void setFanCount(long fanCount) {
		this.fanCount = fanCount;
	}
	
	public int getAuthed() {
		return this.authed;
	}
	
	public void setAuthed(int authed) {
		this.authed = authed;
	}
	
	public boolean equals(Object o) {
		if (this == o) return true;
		// Because the classes are compared exactly, subclass instances never compare equal. The 27
		// field checks are joined with &&, so evaluation stops at the first mismatch.
		if (o == null || getClass() != o.getClass()) return false;
		RoomRsp t = (RoomRsp) o;
		return (
				JceUtil.a(this.roomId, t.roomId) &&
				JceUtil.a(this.roomTheme, t.roomTheme) &&
				JceUtil.a(this.roomType, t.roomType) &&
				JceUtil.a(this.roomTypeStr, t.roomTypeStr) &&
				JceUtil.a(this.roomSort, t.roomSort) &&
				JceUtil.a(this.anchorId, t.anchorId) &&
				JceUtil.a(this.anchorName, t.anchorName) &&
				JceUtil.a(this.avatarUrl, t.avatarUrl) &&
				JceUtil.a(this.roomScreenshotsArray, t.roomScreenshotsArray) &&
				JceUtil.a(this.popularity, t.popularity) &&
				JceUtil.a(this.lcid, t.lcid) &&
				JceUtil.a(this.lcidText, t.lcidText) &&
				JceUtil.a(this.isLottery, t.isLottery) &&
				JceUtil.a(this.alise, t.alise) &&
				JceUtil.a(this.countryCode, t.countryCode) &&
				JceUtil.a(this.businessType, t.businessType) &&
				JceUtil.a(this.microPKStatus, t.microPKStatus) &&
				JceUtil.a(this.coverLabels, t.coverLabels) &&
				JceUtil.a(this.anchorLabels, t.anchorLabels) &&
				JceUtil.a(this.isPlayback, t.isPlayback) &&
				JceUtil.a(this.superscriptType, t.superscriptType) &&
				JceUtil.a(this.superscriptText, t.superscriptText) &&
				JceUtil.a(this.templateType, t.templateType) &&
				JceUtil.a(this.personalizedId, t.personalizedId) &&
				JceUtil.a(this.mStreamPkg, t.mStreamPkg) &&
				JceUtil.a(this.fanCount, t.fanCount) &&
				JceUtil.a(this.authed, t.authed) );
	}
	
	public int hashCode() {
		// Each slot index equals its field number, and Arrays.hashCode folds the slots as result =
		// 31*result + slot, starting from 1. For example, a first two slots of 1 and 2 fold to
		// (31+1)*31+2 = 994 before slot 2 is added.
		int[] value = new int[27];
		value[0] = JceUtil.a(this.roomId);
		value[1] = JceUtil.a(this.roomTheme);
		value[2] = JceUtil.a(this.roomType);
		value[3] = JceUtil.a(this.roomTypeStr);
		value[4] = JceUtil.a(this.roomSort);
		value[5] = JceUtil.a(this.anchorId);
		value[6] = JceUtil.a(this.anchorName);
		value[7] = JceUtil.a(this.avatarUrl);
		value[8] = JceUtil.a(this.roomScreenshotsArray);
		value[9] = JceUtil.a(this.popularity);
		value[10] = JceUtil.a(this.lcid);
		value[11] = JceUtil.a(this.lcidText);
		value[12] = JceUtil.a(this.isLottery);
		value[13] = JceUtil.a(this.alise);
		value[14] = JceUtil.a(this.countryCode);
		value[15] = JceUtil.a(this.businessType);
		value[16] = JceUtil.a(this.microPKStatus);
		value[17] = JceUtil.a(this.coverLabels);
		value[18] = JceUtil.a(this.anchorLabels);
		value[19] = JceUtil.a(this.isPlayback);
		value[20] = JceUtil.a(this.superscriptType);
		value[21] = JceUtil.a(this.superscriptText);
		value[22] = JceUtil.a(this.templateType);
		value[23] = JceUtil.a(this.personalizedId);
		value[24] = JceUtil.a(this.mStreamPkg);
		value[25] = JceUtil.a(this.fanCount);
		value[26] = JceUtil.a(this.authed);

		return Arrays.hashCode(value);
		
	}
	
	public Object clone() {
		Object o = null;
		// A CloneNotSupportedException is swallowed, so in that case callers get null and must
		// check before casting.
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
				
		}
		return o;
	}
	
	public void writeTo(JceOutputStream _os) {
		// Numeric fields are emitted on every call, even when they are 0. Only strings and lists
		// depend on a null check.
		_os.a(this.roomId, 0);
		// A null string is omitted rather than written as empty text, while an empty string passes
		// the check and is still written.
		if (null != this.roomTheme) {
			_os.c(this.roomTheme, 1);
		}
		_os.a(this.roomType, 2);
		if (null != this.roomTypeStr) {
			_os.c(this.roomTypeStr, 3);
		}
		_os.a(this.roomSort, 4);
		_os.a(this.anchorId, 5);
		if (null != this.anchorName) {
			_os.c(this.anchorName, 6);
		}
		if (null != this.avatarUrl) {
			_os.c(this.avatarUrl, 7);
		}
		// A null list is omitted, but an empty non-null list is still emitted under its number.
		if (this.roomScreenshotsArray != null) {
			_os.a(this.roomScreenshotsArray, 8);
		}
		_os.a(this.popularity, 9);
		_os.a(this.lcid, 10);
		if (null != this.lcidText) {
			_os.c(this.lcidText, 11);
		}
		_os.a(this.isLottery, 12);
		if (null != this.alise) {
			_os.c(this.alise, 13);
		}
		if (null != this.countryCode) {
			_os.c(this.countryCode, 14);
		}
		_os.a(this.businessType, 15);
		_os.a(this.microPKStatus, 16);
		if (this.coverLabels != null) {
			_os.a(this.coverLabels, 17);
		}
		if (this.anchorLabels != null) {
			_os.a(this.anchorLabels, 18);
		}
		if (null != this.isPlayback) {
			_os.c(this.isPlayback, 19);
		}
		_os.a(this.superscriptType, 20);
		if (null != this.superscriptText) {
			_os.c(this.superscriptText, 21);
		}
		_os.a(this.templateType, 22);
		if (null != this.personalizedId) {
			_os.c(this.personalizedId, 23);
		}
		if (null != this.mStreamPkg) {
			_os.c(this.mStreamPkg, 24);
		}
		// fanCount goes out as a long under 25. authed is the last number, 26, so a new field
		// would take 27 here and in readFrom.
		_os.a(this.fanCount, 25);
		_os.a(this.authed, 26);
	}
	
	/**
	 * These are static, so one copy serves all instances. Each is created by the first readFrom
	 * that finds it null, seeded with one default element, and passed to the reads of numbers 8,
	 * 17 and 18.
	 */
	static ArrayList<String> cache_roomScreenshotsArray;
	static ArrayList<CoverLabelRsp> cache_coverLabels;
	static ArrayList<AnchorLabelRsp> cache_anchorLabels;

	
	public void readFrom(JceInputStream _is) {
		// Numeric reads pass the field's current value along with its number and false. String
		// reads pass only the number and false.
		setRoomId(_is.a(this.roomId, 0, false));
		setRoomTheme(_is.a(1, false));
		setRoomType(_is.a(this.roomType, 2, false));
		setRoomTypeStr(_is.a(3, false));
		setRoomSort(_is.a(this.roomSort, 4, false));
		setAnchorId(_is.a(this.anchorId, 5, false));
		setAnchorName(_is.a(6, false));
		setAvatarUrl(_is.a(7, false));
		// Seeded once with a single empty string. The same list object is handed to every later
		// read of number 8.
		if (cache_roomScreenshotsArray == null) {
			cache_roomScreenshotsArray = new ArrayList<String>();
			cache_roomScreenshotsArray.add( "");
		}
		// The returned value replaces the field outright. The cache list itself is never assigned
		// to the field here.
		setRoomScreenshotsArray((ArrayList<String>)_is.a(cache_roomScreenshotsArray, 8, false));
		setPopularity(_is.a(this.popularity, 9, false));
		setLcid(_is.a(this.lcid, 10, false));
		setLcidText(_is.a(11, false));
		setIsLottery(_is.a(this.isLottery, 12, false));
		setAlise(_is.a(13, false));
		setCountryCode(_is.a(14, false));
		setBusinessType(_is.a(this.businessType, 15, false));
		setMicroPKStatus(_is.a(this.microPKStatus, 16, false));
		// Seeded with one default CoverLabelRsp on first use and reused for number 17 after that.
		// cache_anchorLabels plays the same part for number 18.
		if (cache_coverLabels == null) {
			cache_coverLabels = new ArrayList<CoverLabelRsp>();
			CoverLabelRsp tmp_objcoverLabels = new CoverLabelRsp();
			cache_coverLabels.add( tmp_objcoverLabels );
			
		}
		setCoverLabels((ArrayList<CoverLabelRsp>)_is.a(cache_coverLabels, 17, false));
		if (cache_anchorLabels == null) {
			cache_anchorLabels = new ArrayList<AnchorLabelRsp>();
			AnchorLabelRsp tmp_objanchorLabels = new AnchorLabelRsp();
			cache_anchorLabels.add( tmp_objanchorLabels );
			
		}
		setAnchorLabels((ArrayList<AnchorLabelRsp>)_is.a(cache_anchorLabels, 18, false));
		setIsPlayback(_is.a(19, false));
		setSuperscriptType(_is.a(this.superscriptType, 20, false));
		setSuperscriptText(_is.a(21, false));
		setTemplateType(_is.a(this.templateType, 22, false));
		setPersonalizedId(_is.a(23, false));
		setMStreamPkg(_is.a(24, false));
		setFanCount(_is.a(this.fanCount, 25, false));
		// readFrom asks for the numbers in the same ascending order in which writeTo emits them,
		// ending with authed at 26.
		setAuthed(_is.a(this.authed, 26, false));
	}
	
	/**
	 * Hands each field and its name to a JceDisplayer built over the given builder and level, in
	 * field-number order.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(roomId, "roomId");
		_ds.a(roomTheme, "roomTheme");
		_ds.a(roomType, "roomType");
		_ds.a(roomTypeStr, "roomTypeStr");
		_ds.a(roomSort, "roomSort");
		_ds.a(anchorId, "anchorId");
		_ds.a(anchorName, "anchorName");
		_ds.a(avatarUrl, "avatarUrl");
		_ds.a(roomScreenshotsArray, "roomScreenshotsArray");
		_ds.a(popularity, "popularity");
		_ds.a(lcid, "lcid");
		_ds.a(lcidText, "lcidText");
		_ds.a(isLottery, "isLottery");
		_ds.a(alise, "alise");
		_ds.a(countryCode, "countryCode");
		_ds.a(businessType, "businessType");
		_ds.a(microPKStatus, "microPKStatus");
		_ds.a(coverLabels, "coverLabels");
		_ds.a(anchorLabels, "anchorLabels");
		_ds.a(isPlayback, "isPlayback");
		_ds.a(superscriptType, "superscriptType");
		_ds.a(superscriptText, "superscriptText");
		_ds.a(templateType, "templateType");
		_ds.a(personalizedId, "personalizedId");
		_ds.a(mStreamPkg, "mStreamPkg");
		_ds.a(fanCount, "fanCount");
		_ds.a(authed, "authed");
	}
	

	public String fullClassName() {
		return "com.calnorel.wup.tafsearchuimodel.RoomRsp";
	}

	/**
	 * Returns a fixed dotted name that differs from fullClassName's Java package path.
	 */
	public String className() {
		return "NimoAnalysis.RoomRsp";
	}

	/**
	 * Returns 0, which declares no file descriptors; the parcel holds only the byte array.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * Serialises through writeTo into a new stream and writes the resulting bytes as one array.
	 * flag is not consulted.
	 */
	public void writeToParcel(Parcel parcel, int flag) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.b());
	}

	public static final Parcelable.Creator<RoomRsp> CREATOR = new Parcelable.Creator<RoomRsp>() {

		// Reads the array that writeToParcel wrote, loads it into a new JceInputStream, and fills
		// a no-argument instance through readFrom.
		public RoomRsp readFromParcel(Parcel parcel) {
			byte[] buffer;
			buffer = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a(buffer);
			RoomRsp tmpObj = new RoomRsp();
			tmpObj.readFrom(_is);

			return tmpObj;
		}

		public RoomRsp[] createArray(int size) {
			return new RoomRsp[size];
		}

		// Android calls createFromParcel and newArray, and each one only delegates to the helper
		// above it.
		@Override
		public RoomRsp createFromParcel(Parcel arg0) {
			return readFromParcel(arg0);
		}

		@Override
		public RoomRsp[] newArray(int arg0) {
			return createArray(arg0);
		}
	};

}
