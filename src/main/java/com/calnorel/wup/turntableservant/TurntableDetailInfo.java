/*
 * Holds the full state of one turntable round (settings, timing fields, participant and round
 * lists, winner and prize pool) as a JceStruct that can also be passed between Android components
 * as a Parcelable. writeTo and readFrom are a matched pair keyed by the integers 0 to 15, so each
 * field's number must agree in both, and display lists the same fields by name. Parcel transport
 * reuses that encoding: writeToParcel stores the writeTo output as one byte array, and CREATOR
 * rebuilds an instance by feeding those bytes to a fresh object's readFrom. Five static cache
 * fields are shared by every instance during decoding.
 */
package com.calnorel.wup.turntableservant;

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
 * 转盘详细信息
 */
public class TurntableDetailInfo extends JceStruct implements Parcelable, Cloneable {


	/**
	 * 转盘每轮的ID
	 */
	public String sTurnId;

	/**
	 * 房间ID
	 */
	public long lRoomId;

	/**
	 * 直播间归属主播UID
	 */
	public long lAnchorUid;

	/**
	 * 转盘设置信息
	 */
	public com.calnorel.wup.turntableservant.TurntableSettingInfo tSettingInfo;

	/**
	 * 当前转盘状态
	 */
	public int iState;

	/**
	 * 本轮持续时间
	 */
	public int iRoundDuration;

	/**
	 * 转盘开始时间(时间戳)
	 */
	public long lStartTimeSec;

	/**
	 * 转盘结束时间(时间戳)
	 */
	public long lFinishTimeSec;

	/**
	 * 转盘结束时间(时间戳)
	 */
	public long lEndTimeSec;

	/**
	 * 转盘剩余时间
	 */
	public int iLeftTimeSec;

	/**
	 * 参与用户列表
	 */
	public ArrayList<ParticipantUserInfo> vParticipantUserList;

	/**
	 * 转盘每轮结果列表
	 */
	public ArrayList<RoundInfo> vRoundInfo;

	/**
	 * 当前轮次索引
	 */
	public int iCurrentRoundIndex;

	/**
	 * 下一轮剩余时间
	 */
	public int iNextRoundLeftTimeSec;

	/**
	 * 中奖的用户信息
	 */
	public com.calnorel.wup.turntableservant.TurntableWinner tWinnerInfo;

	/**
	 * 当前奖池
	 */
	public com.calnorel.wup.turntableservant.PrizePoolInfo tPrizePoolInfo;

	/**
	 * The turn id starts as a non-null string and every number starts at zero, while the settings,
	 * both lists, the winner and the prize pool start as null, so writeTo skips those five until
	 * they are set.
	 */
	public TurntableDetailInfo() {
		setSTurnId("");
		setLRoomId(0L);
		setLAnchorUid(0L);
		setTSettingInfo(null);
		setIState(0);
		setIRoundDuration(0);
		setLStartTimeSec(0L);
		setLFinishTimeSec(0L);
		setLEndTimeSec(0L);
		setILeftTimeSec(0);
		setVParticipantUserList(null);
		setVRoundInfo(null);
		setICurrentRoundIndex(0);
		setINextRoundLeftTimeSec(0);
		setTWinnerInfo(null);
		setTPrizePoolInfo(null);
	}

	/**
	 * Each argument is stored as given through its setter, and lists and nested objects are kept
	 * by reference, so later changes the caller makes to them show through this instance.
	 */
	public TurntableDetailInfo(String sTurnId, long lRoomId, long lAnchorUid, TurntableSettingInfo tSettingInfo, int iState, int iRoundDuration, long lStartTimeSec, long lFinishTimeSec, long lEndTimeSec, int iLeftTimeSec, ArrayList<ParticipantUserInfo> vParticipantUserList, ArrayList<RoundInfo> vRoundInfo, int iCurrentRoundIndex, int iNextRoundLeftTimeSec, TurntableWinner tWinnerInfo, PrizePoolInfo tPrizePoolInfo) {
		setSTurnId(sTurnId);
		setLRoomId(lRoomId);
		setLAnchorUid(lAnchorUid);
		setTSettingInfo(tSettingInfo);
		setIState(iState);
		setIRoundDuration(iRoundDuration);
		setLStartTimeSec(lStartTimeSec);
		setLFinishTimeSec(lFinishTimeSec);
		setLEndTimeSec(lEndTimeSec);
		setILeftTimeSec(iLeftTimeSec);
		setVParticipantUserList(vParticipantUserList);
		setVRoundInfo(vRoundInfo);
		setICurrentRoundIndex(iCurrentRoundIndex);
		setINextRoundLeftTimeSec(iNextRoundLeftTimeSec);
		setTWinnerInfo(tWinnerInfo);
		setTPrizePoolInfo(tPrizePoolInfo);
	}

	public String getSTurnId() {
		return this.sTurnId;
	}

	public void setSTurnId(String sTurnId) {
		this.sTurnId = sTurnId;
	}

	public long getLRoomId() {
		return this.lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public long getLAnchorUid() {
		return this.lAnchorUid;
	}

	public void setLAnchorUid(long lAnchorUid) {
		this.lAnchorUid = lAnchorUid;
	}

	public TurntableSettingInfo getTSettingInfo() {
		return this.tSettingInfo;
	}

	public void setTSettingInfo(TurntableSettingInfo tSettingInfo) {
		this.tSettingInfo = tSettingInfo;
	}

	public int getIState() {
		return this.iState;
	}

	public void setIState(int iState) {
		this.iState = iState;
	}

	public int getIRoundDuration() {
		return this.iRoundDuration;
	}

	public void setIRoundDuration(int iRoundDuration) {
		this.iRoundDuration = iRoundDuration;
	}

	public long getLStartTimeSec() {
		return this.lStartTimeSec;
	}

	public void setLStartTimeSec(long lStartTimeSec) {
		this.lStartTimeSec = lStartTimeSec;
	}

	public long getLFinishTimeSec() {
		return this.lFinishTimeSec;
	}

	public void setLFinishTimeSec(long lFinishTimeSec) {
		this.lFinishTimeSec = lFinishTimeSec;
	}

	public long getLEndTimeSec() {
		return this.lEndTimeSec;
	}

	public void setLEndTimeSec(long lEndTimeSec) {
		this.lEndTimeSec = lEndTimeSec;
	}

	public int getILeftTimeSec() {
		return this.iLeftTimeSec;
	}

	public void setILeftTimeSec(int iLeftTimeSec) {
		this.iLeftTimeSec = iLeftTimeSec;
	}

	/**
	 * Returns the stored list itself, so edits to it change this object's state and what writeTo
	 * later emits.
	 */
	public ArrayList<ParticipantUserInfo> getVParticipantUserList() {
		return this.vParticipantUserList;
	}

	public void setVParticipantUserList(ArrayList<ParticipantUserInfo> vParticipantUserList) {
		this.vParticipantUserList = vParticipantUserList;
	}

	public ArrayList<RoundInfo> getVRoundInfo() {
		return this.vRoundInfo;
	}

	public void setVRoundInfo(ArrayList<RoundInfo> vRoundInfo) {
		this.vRoundInfo = vRoundInfo;
	}

	public int getICurrentRoundIndex() {
		return this.iCurrentRoundIndex;
	}

	public void setICurrentRoundIndex(int iCurrentRoundIndex) {
		this.iCurrentRoundIndex = iCurrentRoundIndex;
	}

	public int getINextRoundLeftTimeSec() {
		return this.iNextRoundLeftTimeSec;
	}

	public void setINextRoundLeftTimeSec(int iNextRoundLeftTimeSec) {
		this.iNextRoundLeftTimeSec = iNextRoundLeftTimeSec;
	}

	public TurntableWinner getTWinnerInfo() {
		return this.tWinnerInfo;
	}

	public void setTWinnerInfo(TurntableWinner tWinnerInfo) {
		this.tWinnerInfo = tWinnerInfo;
	}

	public PrizePoolInfo getTPrizePoolInfo() {
		return this.tPrizePoolInfo;
	}

	public void setTPrizePoolInfo(PrizePoolInfo tPrizePoolInfo) {
		this.tPrizePoolInfo = tPrizePoolInfo;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// An exact class match is used rather than instanceof, so an instance of a subclass never
		// equals a TurntableDetailInfo.
		if (o == null || getClass() != o.getClass()) return false;
		TurntableDetailInfo other = (TurntableDetailInfo) o;
		// All sixteen fields take part, in declaration order, and the chain stops at the first
		// mismatch; a field added here must also be added to hashCode.
		return (JceUtil.a(sTurnId, other.sTurnId) &&
				JceUtil.a(lRoomId, other.lRoomId) &&
				JceUtil.a(lAnchorUid, other.lAnchorUid) &&
				JceUtil.a(tSettingInfo, other.tSettingInfo) &&
				JceUtil.a(iState, other.iState) &&
				JceUtil.a(iRoundDuration, other.iRoundDuration) &&
				JceUtil.a(lStartTimeSec, other.lStartTimeSec) &&
				JceUtil.a(lFinishTimeSec, other.lFinishTimeSec) &&
				JceUtil.a(lEndTimeSec, other.lEndTimeSec) &&
				JceUtil.a(iLeftTimeSec, other.iLeftTimeSec) &&
				JceUtil.a(vParticipantUserList, other.vParticipantUserList) &&
				JceUtil.a(vRoundInfo, other.vRoundInfo) &&
				JceUtil.a(iCurrentRoundIndex, other.iCurrentRoundIndex) &&
				JceUtil.a(iNextRoundLeftTimeSec, other.iNextRoundLeftTimeSec) &&
				JceUtil.a(tWinnerInfo, other.tWinnerInfo) &&
				JceUtil.a(tPrizePoolInfo, other.tPrizePoolInfo));
	}

	@Override
	public int hashCode() {
		// Builds one int per field, over the same sixteen fields and in the same order as equals,
		// and combines them with Arrays.hashCode; keep this list and the one in equals matched
		// whenever fields change.
		return Arrays.hashCode(new int[]{
				JceUtil.a(sTurnId),
				JceUtil.a(lRoomId),
				JceUtil.a(lAnchorUid),
				JceUtil.a(tSettingInfo),
				JceUtil.a(iState),
				JceUtil.a(iRoundDuration),
				JceUtil.a(lStartTimeSec),
				JceUtil.a(lFinishTimeSec),
				JceUtil.a(lEndTimeSec),
				JceUtil.a(iLeftTimeSec),
				JceUtil.a(vParticipantUserList),
				JceUtil.a(vRoundInfo),
				JceUtil.a(iCurrentRoundIndex),
				JceUtil.a(iNextRoundLeftTimeSec),
				JceUtil.a(tWinnerInfo),
				JceUtil.a(tPrizePoolInfo)
		});
	}


	@Override
	public Object clone() {
		Object _r = null;
		try {
			// Nothing is copied here beyond what super.clone returns.
			_r = super.clone();
		} catch (CloneNotSupportedException e) {
			// ignored: returns null when cloning fails
		}
		return _r;
	}

	public String className() {
		return "Nimo.TurntableDetailInfo";
	}


	public String fullClassName() {
		return "com.calnorel.wup.turntableservant.TurntableDetailInfo";
	}


	@Override
	public void writeTo(JceOutputStream jos) {
		// Null reference fields are left out rather than written, while the primitive fields are
		// always written, so the output has no entry numbered 0, 3, 10, 11, 14 or 15 when the
		// matching field is null.
		if (this.sTurnId != null) {
			jos.c(this.sTurnId, 0);
		}
		jos.a(this.lRoomId, 1);
		jos.a(this.lAnchorUid, 2);
		if (this.tSettingInfo != null) {
			jos.a(this.tSettingInfo, 3);
		}
		jos.a(this.iState, 4);
		jos.a(this.iRoundDuration, 5);
		jos.a(this.lStartTimeSec, 6);
		jos.a(this.lFinishTimeSec, 7);
		jos.a(this.lEndTimeSec, 8);
		jos.a(this.iLeftTimeSec, 9);
		if (this.vParticipantUserList != null) {
			jos.a(this.vParticipantUserList, 10);
		}
		if (this.vRoundInfo != null) {
			jos.a(this.vRoundInfo, 11);
		}
		jos.a(this.iCurrentRoundIndex, 12);
		jos.a(this.iNextRoundLeftTimeSec, 13);
		if (this.tWinnerInfo != null) {
			jos.a(this.tWinnerInfo, 14);
		}
		if (this.tPrizePoolInfo != null) {
			jos.a(this.tPrizePoolInfo, 15);
		}
	}

	/**
	 * These are prototype objects shared by all instances, created on the first readFrom that
	 * needs them and reused by every later decode; each is passed into the read call alongside its
	 * field number.
	 */
	static TurntableSettingInfo cache_tSettingInfo;
	static ArrayList<ParticipantUserInfo> cache_vParticipantUserList;
	static ArrayList<RoundInfo> cache_vRoundInfo;
	static TurntableWinner cache_tWinnerInfo;
	static PrizePoolInfo cache_tPrizePoolInfo;

	@Override
	public void readFrom(JceInputStream jis) {
		// The numbers 0 to 15 here must match the ones writeTo uses for each field, or values land
		// in the wrong field; the numeric reads also pass the field's present value along.
		this.setSTurnId(jis.a(0, false));
		this.setLRoomId(jis.a(this.lRoomId, 1, false));
		this.setLAnchorUid(jis.a(this.lAnchorUid, 2, false));
		if (cache_tSettingInfo == null) {
			cache_tSettingInfo = new TurntableSettingInfo();
		}
		this.setTSettingInfo((TurntableSettingInfo) jis.b(cache_tSettingInfo, 3, false));
		this.setIState(jis.a(this.iState, 4, false));
		this.setIRoundDuration(jis.a(this.iRoundDuration, 5, false));
		this.setLStartTimeSec(jis.a(this.lStartTimeSec, 6, false));
		this.setLFinishTimeSec(jis.a(this.lFinishTimeSec, 7, false));
		this.setLEndTimeSec(jis.a(this.lEndTimeSec, 8, false));
		this.setILeftTimeSec(jis.a(this.iLeftTimeSec, 9, false));
		// The prototype list gets one ParticipantUserInfo so the list handed to the read call
		// holds an element of the needed type, which an empty list could not show because generic
		// types are erased at runtime.
		if (cache_vParticipantUserList == null) {
			cache_vParticipantUserList = new ArrayList<>();
			cache_vParticipantUserList.add(new ParticipantUserInfo());
		}
		this.setVParticipantUserList((ArrayList<ParticipantUserInfo>) jis.a(cache_vParticipantUserList, 10, false));
		// This is the same one-element prototype pattern, with a RoundInfo as the element.
		if (cache_vRoundInfo == null) {
			cache_vRoundInfo = new ArrayList<>();
			cache_vRoundInfo.add(new RoundInfo());
		}
		this.setVRoundInfo((ArrayList<RoundInfo>) jis.a(cache_vRoundInfo, 11, false));
		this.setICurrentRoundIndex(jis.a(this.iCurrentRoundIndex, 12, false));
		this.setINextRoundLeftTimeSec(jis.a(this.iNextRoundLeftTimeSec, 13, false));
		if (cache_tWinnerInfo == null) {
			cache_tWinnerInfo = new TurntableWinner();
		}
		this.setTWinnerInfo((TurntableWinner) jis.b(cache_tWinnerInfo, 14, false));
		if (cache_tPrizePoolInfo == null) {
			cache_tPrizePoolInfo = new PrizePoolInfo();
		}
		this.setTPrizePoolInfo((PrizePoolInfo) jis.b(cache_tPrizePoolInfo, 15, false));
	}


	@Override
	public void display(StringBuilder _os, int _level) {
		// Fields are listed with their names at the given nesting level, in the same order as
		// writeTo.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.sTurnId, "sTurnId");
		_ds.a(this.lRoomId, "lRoomId");
		_ds.a(this.lAnchorUid, "lAnchorUid");
		_ds.a(this.tSettingInfo, "tSettingInfo");
		_ds.a(this.iState, "iState");
		_ds.a(this.iRoundDuration, "iRoundDuration");
		_ds.a(this.lStartTimeSec, "lStartTimeSec");
		_ds.a(this.lFinishTimeSec, "lFinishTimeSec");
		_ds.a(this.lEndTimeSec, "lEndTimeSec");
		_ds.a(this.iLeftTimeSec, "iLeftTimeSec");
		_ds.a(this.vParticipantUserList, "vParticipantUserList");
		_ds.a(this.vRoundInfo, "vRoundInfo");
		_ds.a(this.iCurrentRoundIndex, "iCurrentRoundIndex");
		_ds.a(this.iNextRoundLeftTimeSec, "iNextRoundLeftTimeSec");
		_ds.a(this.tWinnerInfo, "tWinnerInfo");
		_ds.a(this.tPrizePoolInfo, "tPrizePoolInfo");
	}


	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The object is encoded through writeTo and the resulting bytes go into the Parcel as a
		// single byte array; flags are unused, and readDetailFromParcel must read back exactly
		// that one array.
		JceOutputStream jos = new JceOutputStream();
		this.writeTo(jos);
		out.writeByteArray(jos.b());
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so this reports zero.
		return 0;
	}

	/**
	 * Parcelable needs this for unmarshalling; the raw Creator type lets newArray return Object[]
	 * while the typed helper methods below do the work.
	 */
	public static final Parcelable.Creator<TurntableDetailInfo> CREATOR = new Parcelable.Creator() {
		@Override
		public TurntableDetailInfo createFromParcel(Parcel in) {
			return readDetailFromParcel(in);
		}

		@Override
		public Object[] newArray(int size) {
			return newDetailArray(size);
		}

		// Reads the byte array written by writeToParcel, loads it into a new input stream and
		// decodes into a no-arg instance, so any field readFrom leaves unchanged keeps its
		// constructor value.
		public TurntableDetailInfo readDetailFromParcel(Parcel in) {
			byte[] buf = in.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.a(buf);
			TurntableDetailInfo ret = new TurntableDetailInfo();
			ret.readFrom(jis);
			return ret;
		}

		// Returns an array of the given size with every slot null.
		public TurntableDetailInfo[] newDetailArray(int size) {
			return new TurntableDetailInfo[size];
		}
	};
}
