/*
 * Carries the request values for fetching the hot-play and activity lists. It converts them
 * between JceStruct streams and Android Parcels. writeTo and readFrom pair each field with the
 * same number, from 0 for baseParam to 7 for pushDeviceType. writeToParcel and CREATOR wrap those
 * two methods, so a Parcel holds a single encoded byte array. readFrom draws on the static
 * cache_baseParam, which every instance shares once it has been created.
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

/**
 * 获取热播和活动列表的参数
 */
public class PlayAndActivityListParam extends JceStruct implements Parcelable, Cloneable {
	// 基础参数
	public BaseParam baseParam = null;
	// 语言
	public String language = "";
	// 游戏ID
	public long gameType = 0L;
	// 房间Id
	public long roomId = 0L;
	// 区域
	public String regionCode = "";
	// 国家
	public String countryCode = "";
	// 端lcid
	public int lcid = 0;
	// 推送设备类型
	public int pushDeviceType = 0;

	/**
	 * Feeds each field's initializer value back through its setter, so a new instance starts with
	 * a null baseParam, empty strings and zero numbers; CREATOR.read builds one of these before
	 * calling readFrom.
	 */
	public PlayAndActivityListParam() {
		this.setBaseParam(this.baseParam);
		this.setLanguage(this.language);
		this.setGameType(this.gameType);
		this.setRoomId(this.roomId);
		this.setRegionCode(this.regionCode);
		this.setCountryCode(this.countryCode);
		this.setLcid(this.lcid);
		this.setPushDeviceType(this.pushDeviceType);
	}

	public PlayAndActivityListParam(BaseParam _baseParam, String _language,
			long _gameType, long _roomId, String _regionCode,
			String _countryCode, int _lcid, int _pushDeviceType) {
		this.setBaseParam(_baseParam);
		this.setLanguage(_language);
		this.setGameType(_gameType);
		this.setRoomId(_roomId);
		this.setRegionCode(_regionCode);
		this.setCountryCode(_countryCode);
		this.setLcid(_lcid);
		this.setPushDeviceType(_pushDeviceType);
	}

	public BaseParam getBaseParam() {
		return baseParam;
	}

	public void setBaseParam(BaseParam baseParam) {
		this.baseParam = baseParam;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public long getGameType() {
		return gameType;
	}

	public void setGameType(long gameType) {
		this.gameType = gameType;
	}

	public long getRoomId() {
		return roomId;
	}

	public void setRoomId(long roomId) {
		this.roomId = roomId;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public int getLcid() {
		return lcid;
	}

	public void setLcid(int lcid) {
		this.lcid = lcid;
	}

	public int getPushDeviceType() {
		return pushDeviceType;
	}

	public void setPushDeviceType(int pushDeviceType) {
		this.pushDeviceType = pushDeviceType;
	}
	/**
	 * Returns true for the same reference and false for null or any other runtime class, a
	 * subclass included; otherwise all eight field pairs go through JceUtil.a, and the chain stops
	 * at the first pair that fails.
	 */
	@Override
	public boolean equals(Object rhs) {
		if (this == rhs) {
			return true;
		}
		if (rhs == null || this.getClass() != rhs.getClass()) {
			return false;
		}

		PlayAndActivityListParam other = (PlayAndActivityListParam) rhs;

		return (JceUtil.a(this.baseParam, other.baseParam))
				&& (JceUtil.a(this.language, other.language))
				&& (JceUtil.a(this.gameType, other.gameType))
				&& (JceUtil.a(this.roomId, other.roomId))
				&& (JceUtil.a(this.regionCode, other.regionCode))
				&& (JceUtil.a(this.countryCode, other.countryCode))
				&& (JceUtil.a(this.lcid, other.lcid))
				&& (JceUtil.a(this.pushDeviceType, other.pushDeviceType));
	}

	/**
	 * Arrays.hashCode weights each value by its position: for two values h0 and h1 the result is
	 * 31 * (31 + h0) + h1, so reordering the fields here changes the hash but leaves equals
	 * unaffected.
	 */
	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.a(this.baseParam),
				JceUtil.a(this.language), JceUtil.a(this.gameType),
				JceUtil.a(this.roomId), JceUtil.a(this.regionCode),
				JceUtil.a(this.countryCode), JceUtil.a(this.lcid),
				JceUtil.a(this.pushDeviceType) });
	}

	/**
	 * Returns what super.clone() yields; a CloneNotSupportedException is caught and discarded, and
	 * the caller then gets null instead of an exception.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Only the four reference fields are tested and skipped when null; gameType, roomId, lcid and
	 * pushDeviceType are passed every time, even when zero. Each number here matches the one
	 * readFrom uses for the same field.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		if (this.baseParam != null) {
			_os.a(this.baseParam, 0);
		}
		if (this.language != null) {
			_os.c(this.language, 1);
		}
		_os.a(this.gameType, 2);
		_os.a(this.roomId, 3);
		if (this.regionCode != null) {
			_os.c(this.regionCode, 4);
		}
		if (this.countryCode != null) {
			_os.c(this.countryCode, 5);
		}
		_os.a(this.lcid, 6);
		_os.a(this.pushDeviceType, 7);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// cache_baseParam is static, so the first readFrom of any instance builds it and every
		// later call hands that same object to _is.b.
		if (cache_baseParam == null) {
			cache_baseParam = new BaseParam();
		}
		this.setBaseParam(((BaseParam) _is.b(cache_baseParam, 0, false)));
		this.setLanguage(_is.a(1, false));
		this.setGameType(_is.a(this.gameType, 2, false));
		this.setRoomId(_is.a(this.roomId, 3, false));
		this.setRegionCode(_is.a(4, false));
		this.setCountryCode(_is.a(5, false));
		this.setLcid(_is.a(this.lcid, 6, false));
		this.setPushDeviceType(_is.a(this.pushDeviceType, 7, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.baseParam, "baseParam");
		_ds.a(this.language, "language");
		_ds.a(this.gameType, "gameType");
		_ds.a(this.roomId, "roomId");
		_ds.a(this.regionCode, "regionCode");
		_ds.a(this.countryCode, "countryCode");
		_ds.a(this.lcid, "lcid");
		_ds.a(this.pushDeviceType, "pushDeviceType");
	}

	public static final Creator<PlayAndActivityListParam> CREATOR = new Creator<PlayAndActivityListParam>() {
		public PlayAndActivityListParam[] array(int i) {
			return new PlayAndActivityListParam[i];
		}

		@Override
		public PlayAndActivityListParam[] newArray(int i) {
			return this.array(i);
		}

		public PlayAndActivityListParam createFromParcel(Parcel parcel) {
			return this.read(parcel);
		}

		// Reverses writeToParcel: createByteArray returns the array that writeByteArray stored,
		// _jis.a receives it, and readFrom fills a default-constructed instance.
		public PlayAndActivityListParam read(Parcel parcel) {
			byte[] _bb = parcel.createByteArray();
			JceInputStream _jis = new JceInputStream();
			_jis.a(_bb);
			PlayAndActivityListParam _o = new PlayAndActivityListParam();
			_o.readFrom(_jis);
			return _o;
		}
	};

	static BaseParam cache_baseParam;

	/**
	 * Encodes the whole struct through writeTo into a fresh JceOutputStream and stores the bytes
	 * as one array; the flag argument is ignored.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flag) {
		JceOutputStream _jos = new JceOutputStream();
		this.writeTo(_jos);
		parcel.writeByteArray(_jos.b());
	}

	// implement Parcelable interface
	@Override
	public int describeContents() {
		// Zero means the Parcel content carries no file descriptors.
		return 0;
	}

	public String className() {
		return "NimoBuss.PlayAndActivityListParam";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.PlayAndActivityListParam";
	}
}
