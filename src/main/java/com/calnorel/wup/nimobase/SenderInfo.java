/*
 * Holds the details of a message sender as twelve public fields and moves them between forms.
 * writeTo hands each field to a JceOutputStream with a number from 0 to 11, readFrom takes them
 * back from a JceInputStream with the same numbers, and display lists them by name into a
 * StringBuilder. writeToParcel and CREATOR wrap that pair so an instance crosses an Android Parcel
 * as one byte array. equals and hashCode walk the same twelve fields in the same order, so a field
 * kept in only some of writeTo, readFrom, display, equals and hashCode makes those methods
 * disagree.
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

/**
 * 消息发送者信息
 */
public class SenderInfo extends JceStruct implements Parcelable, Cloneable {

	/**
	 * 用户id
	 */
	public long lUid = 0L;

	/**
	 * 发送者昵称
	 */
	public String sNickName = "";

	/**
	 * 用户性别
	 */
	public int iGender = 0;

	/**
	 * 是否是主播
	 */
	public int iIsAnchor = 0;

	/**
	 * 是否房管
	 */
	public int iIsManager = 0;

	/**
	 * 粉丝等级
	 */
	public int iFanLevel = 0;

	/**
	 * vip等级
	 */
	public int iVipLevel = 0;

	/**
	 * 皇室等级
	 */
	public int iRoyalLevel = 0;

	/**
	 * 是否官方人员
	 */
	public int iIsOfficial = 0;

	/**
	 * 是否是粉丝
	 */
	public int iIsFollower = 0;

	/**
	 * 本地uid
	 */
	public long lUidLocal = 0L;

	/**
	 * 是否语音成员
	 */
	public int iIsVoiceMember = 0;

	/**
	 * Passes each field's declared initial value back through its setter, so a new instance keeps
	 * 0 for every number and the empty string for sNickName.
	 */
	public SenderInfo() {
		this.setLUid(this.lUid);
		this.setSNickName(this.sNickName);
		this.setIGender(this.iGender);
		this.setIIsAnchor(this.iIsAnchor);
		this.setIIsManager(this.iIsManager);
		this.setIFanLevel(this.iFanLevel);
		this.setIVipLevel(this.iVipLevel);
		this.setIRoyalLevel(this.iRoyalLevel);
		this.setIIsOfficial(this.iIsOfficial);
		this.setIIsFollower(this.iIsFollower);
		this.setLUidLocal(this.lUidLocal);
		this.setIIsVoiceMember(this.iIsVoiceMember);
	}

	/**
	 * Sets all twelve fields through their setters in declaration order; sNickName is stored as
	 * given, including null, which writeTo then leaves out.
	 */
	public SenderInfo(long lUid, String sNickName, int iGender, int iIsAnchor,
			int iIsManager, int iFanLevel, int iVipLevel, int iRoyalLevel,
			int iIsOfficial, int iIsFollower, long lUidLocal,
			int iIsVoiceMember) {
		this.setLUid(lUid);
		this.setSNickName(sNickName);
		this.setIGender(iGender);
		this.setIIsAnchor(iIsAnchor);
		this.setIIsManager(iIsManager);
		this.setIFanLevel(iFanLevel);
		this.setIVipLevel(iVipLevel);
		this.setIRoyalLevel(iRoyalLevel);
		this.setIIsOfficial(iIsOfficial);
		this.setIIsFollower(iIsFollower);
		this.setLUidLocal(lUidLocal);
		this.setIIsVoiceMember(iIsVoiceMember);
	}

	public long getLUid() {
		return lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public String getSNickName() {
		return sNickName;
	}

	public void setSNickName(String sNickName) {
		this.sNickName = sNickName;
	}

	public int getIGender() {
		return iGender;
	}

	public void setIGender(int iGender) {
		this.iGender = iGender;
	}

	public int getIIsAnchor() {
		return iIsAnchor;
	}

	public void setIIsAnchor(int iIsAnchor) {
		this.iIsAnchor = iIsAnchor;
	}

	public int getIIsManager() {
		return iIsManager;
	}

	public void setIIsManager(int iIsManager) {
		this.iIsManager = iIsManager;
	}

	public int getIFanLevel() {
		return iFanLevel;
	}

	public void setIFanLevel(int iFanLevel) {
		this.iFanLevel = iFanLevel;
	}

	public int getIVipLevel() {
		return iVipLevel;
	}

	public void setIVipLevel(int iVipLevel) {
		this.iVipLevel = iVipLevel;
	}

	public int getIRoyalLevel() {
		return iRoyalLevel;
	}

	public void setIRoyalLevel(int iRoyalLevel) {
		this.iRoyalLevel = iRoyalLevel;
	}

	public int getIIsOfficial() {
		return iIsOfficial;
	}

	public void setIIsOfficial(int iIsOfficial) {
		this.iIsOfficial = iIsOfficial;
	}

	public int getIIsFollower() {
		return iIsFollower;
	}

	public void setIIsFollower(int iIsFollower) {
		this.iIsFollower = iIsFollower;
	}

	public long getLUidLocal() {
		return lUidLocal;
	}

	public void setLUidLocal(long lUidLocal) {
		this.lUidLocal = lUidLocal;
	}

	public int getIIsVoiceMember() {
		return iIsVoiceMember;
	}

	public void setIIsVoiceMember(int iIsVoiceMember) {
		this.iIsVoiceMember = iIsVoiceMember;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;

		// Compares exact runtime classes, so an instance of a subclass never equals a SenderInfo
		// even when every field matches.
		if (null == o || getClass() != o.getClass())
			return false;

		SenderInfo that = (SenderInfo) o;
		// Each field pair goes through JceUtil.a, and the && chain stops at the first pair that
		// yields false.
		return JceUtil.a(this.lUid, that.lUid)
				&& JceUtil.a(this.sNickName, that.sNickName)
				&& JceUtil.a(this.iGender, that.iGender)
				&& JceUtil.a(this.iIsAnchor, that.iIsAnchor)
				&& JceUtil.a(this.iIsManager, that.iIsManager)
				&& JceUtil.a(this.iFanLevel, that.iFanLevel)
				&& JceUtil.a(this.iVipLevel, that.iVipLevel)
				&& JceUtil.a(this.iRoyalLevel, that.iRoyalLevel)
				&& JceUtil.a(this.iIsOfficial, that.iIsOfficial)
				&& JceUtil.a(this.iIsFollower, that.iIsFollower)
				&& JceUtil.a(this.lUidLocal, that.lUidLocal)
				&& JceUtil.a(this.iIsVoiceMember, that.iIsVoiceMember);
	}

	@Override
	public int hashCode() {
		// Puts the int JceUtil.a gives for each field into an array in the same field order equals
		// uses, and lets Arrays.hashCode fold that array into one value.
		return Arrays.hashCode(new int[]{JceUtil.a(lUid), JceUtil.a(sNickName), JceUtil.a(iGender),
				JceUtil.a(iIsAnchor), JceUtil.a(iIsManager), JceUtil.a(iFanLevel), JceUtil.a(iVipLevel),
				JceUtil.a(iRoyalLevel), JceUtil.a(iIsOfficial), JceUtil.a(iIsFollower), JceUtil.a(lUidLocal),
				JceUtil.a(iIsVoiceMember)});
	}

	@Override
	public Object clone() {
		try {
			// Returns null instead of throwing if super.clone() raises CloneNotSupportedException,
			// so callers must handle a null result.
			return super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return null;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.a(this.lUid, 0);
		// A null nickname is left out of the output entirely; the other eleven fields are passed
		// on every call.
		if (null != sNickName) {
			_os.c(this.sNickName, 1);
		}
		_os.a(this.iGender, 2);
		_os.a(this.iIsAnchor, 3);
		_os.a(this.iIsManager, 4);
		_os.a(this.iFanLevel, 5);
		_os.a(this.iVipLevel, 6);
		_os.a(this.iRoyalLevel, 7);
		_os.a(this.iIsOfficial, 8);
		_os.a(this.iIsFollower, 9);
		_os.a(this.lUidLocal, 10);
		_os.a(this.iIsVoiceMember, 11);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Reads in the same number order writeTo used, passing each field's current value along
		// with its number; the nickname read passes only the number 1 and false.
		this.setLUid(_is.a(this.lUid, 0, false));
		this.setSNickName(_is.a(1, false));
		this.setIGender(_is.a(this.iGender, 2, false));
		this.setIIsAnchor(_is.a(this.iIsAnchor, 3, false));
		this.setIIsManager(_is.a(this.iIsManager, 4, false));
		this.setIFanLevel(_is.a(this.iFanLevel, 5, false));
		this.setIVipLevel(_is.a(this.iVipLevel, 6, false));
		this.setIRoyalLevel(_is.a(this.iRoyalLevel, 7, false));
		this.setIIsOfficial(_is.a(this.iIsOfficial, 8, false));
		this.setIIsFollower(_is.a(this.iIsFollower, 9, false));
		this.setLUidLocal(_is.a(this.lUidLocal, 10, false));
		this.setIIsVoiceMember(_is.a(this.iIsVoiceMember, 11, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// Prints each field under its own name through a JceDisplayer built on the given builder
		// and indent level.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.lUid, "lUid");
		_ds.a(this.sNickName, "sNickName");
		_ds.a(this.iGender, "iGender");
		_ds.a(this.iIsAnchor, "iIsAnchor");
		_ds.a(this.iIsManager, "iIsManager");
		_ds.a(this.iFanLevel, "iFanLevel");
		_ds.a(this.iVipLevel, "iVipLevel");
		_ds.a(this.iRoyalLevel, "iRoyalLevel");
		_ds.a(this.iIsOfficial, "iIsOfficial");
		_ds.a(this.iIsFollower, "iIsFollower");
		_ds.a(this.lUidLocal, "lUidLocal");
		_ds.a(this.iIsVoiceMember, "iIsVoiceMember");
	}

	/**
	 * Returns the dotted name "Nimo.SenderInfo", which differs from the Java name that
	 * fullClassName returns.
	 */
	public String className() {
		return "Nimo.SenderInfo";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimobase.SenderInfo";
	}

	@Override
	public int describeContents() {
		// Zero declares that the parcelled form carries no special objects such as file
		// descriptors; the whole state travels as one byte array.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Serializes into a fresh stream and writes its bytes as a single byte array, the only
		// thing createFromParcel reads back.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		dest.writeByteArray(_os.b());
	}

	public static final Parcelable.Creator<SenderInfo> CREATOR = new Parcelable.Creator<SenderInfo>() {
		@Override
		public SenderInfo createFromParcel(Parcel pl) {
			// Reads the byte array that writeToParcel wrote and loads it into a new stream before
			// readFrom runs, then fills a default-constructed instance from it.
			byte[] _ba = pl.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a(_ba);
			SenderInfo jceobj = new SenderInfo();
			jceobj.readFrom(_is);
			return jceobj;
		}

		@Override
		public SenderInfo[] newArray(int size) {
			// Returns an array of nulls of the requested size, as the Parcelable contract expects.
			return new SenderInfo[size];
		}
	};

}
