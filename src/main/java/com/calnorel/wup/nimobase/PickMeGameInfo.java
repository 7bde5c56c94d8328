/*
 * Holds a record of nineteen public fields and converts it between a Jce stream and an Android
 * Parcel. writeTo and readFrom walk the fields in the same order, each paired with a fixed number
 * from 0 to 18. writeToParcel wraps writeTo's bytes as one byte array, and CREATOR unwraps that
 * array into a fresh instance before calling readFrom. The three nested records are decoded
 * through static cache objects that every instance shares. equals, hashCode and display visit the
 * same nineteen fields, so a field added to one of these methods has to be added to all of them.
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

public class PickMeGameInfo extends JceStruct implements Parcelable, Cloneable {
	/**
	 * Rebuilds instances written by writeToParcel: the parcel must hold the single byte array that
	 * writeToParcel put there, which createByteArray reads back. The creator is declared raw, so
	 * the interface methods return Object and delegate to the typed helpers below.
	 */
	public static final Parcelable.Creator<PickMeGameInfo> CREATOR = new Parcelable.Creator() {
		public Object createFromParcel(Parcel parcel) {
			return decodeGameInfo(parcel);
		}

		public Object[] newArray(int size) {
			return createGameInfoArray(size);
		}

		public PickMeGameInfo[] createGameInfoArray(int size) {
			return new PickMeGameInfo[size];
		}

		// Each call makes a new stream and a new instance, so the only thing a decode shares with
		// earlier parcels is the static caches that readFrom uses.
		public PickMeGameInfo decodeGameInfo(Parcel parcel) {
			JceInputStream stream = new JceInputStream();
			stream.a(parcel.createByteArray());
			PickMeGameInfo info = new PickMeGameInfo();
			info.readFrom(stream);
			return info;
		}
	};
	/**
	 * Created lazily by readFrom the first time each nested record is decoded, then kept for the
	 * life of the class and passed to every later decode of every instance.
	 */
	static PMAwardInfo cache_tAwardInfo;
	static PMGiftInfo cache_tGiftInfo;
	static PMTaskInfo cache_tTaskInfo;
	/**
	 * Numbers start at zero and strings at empty, while the three nested records start null.
	 * writeTo leaves out any string or nested record that is null.
	 */
	public long lAgentUid = 0L;
	public long lAnchorUid = 0L;
	public long lEndTimeSec = 0L;
	public long lEvtId = 0L;
	public long lRoomId = 0L;
	public long lStartTimeSec = 0L;
	public int iCreateType = 0;
	public int iDuration = 0;
	public int iEventState = 0;
	public int iEventType = 0;
	public int iLeftTimeSec = 0;
	public int iParticipant = 0;
	public int iWinnerNum = 0;
	public String sCreateSubType = "";
	public String sDefaultComment = "";
	public String sTitle = "";
	public PMAwardInfo tAwardInfo = null;
	public PMGiftInfo tGiftInfo = null;
	public PMTaskInfo tTaskInfo = null;

	/**
	 * Calls each setter with the field's own initializer value, so a new instance ends with zero
	 * numbers, empty strings and null nested records, exactly as the declarations give.
	 */
	public PickMeGameInfo() {
		setLEvtId(this.lEvtId);
		setLRoomId(this.lRoomId);
		setLAnchorUid(this.lAnchorUid);
		setSTitle(this.sTitle);
		setIDuration(this.iDuration);
		setICreateType(this.iCreateType);
		setIEventType(this.iEventType);
		setIEventState(this.iEventState);
		setIParticipant(this.iParticipant);
		setIWinnerNum(this.iWinnerNum);
		setTAwardInfo(this.tAwardInfo);
		setLStartTimeSec(this.lStartTimeSec);
		setLEndTimeSec(this.lEndTimeSec);
		setILeftTimeSec(this.iLeftTimeSec);
		setSDefaultComment(this.sDefaultComment);
		setLAgentUid(this.lAgentUid);
		setTTaskInfo(this.tTaskInfo);
		setTGiftInfo(this.tGiftInfo);
		setSCreateSubType(this.sCreateSubType);
	}

	/**
	 * Accepts null for the three strings and three nested records without checks; writeTo then
	 * skips those fields.
	 */
	public PickMeGameInfo(long lEvtId, long lRoomId, long lAnchorUid, String sTitle, int iDuration, int iCreateType,
			int iEventType, int iEventState, int iParticipant, int iWinnerNum, PMAwardInfo tAwardInfo, long lStartTimeSec, long lEndTimeSec,
			int iLeftTimeSec, String sDefaultComment, long lAgentUid, PMTaskInfo tTaskInfo, PMGiftInfo tGiftInfo,
			String sCreateSubType) {
		setLEvtId(lEvtId);
		setLRoomId(lRoomId);
		setLAnchorUid(lAnchorUid);
		setSTitle(sTitle);
		setIDuration(iDuration);
		setICreateType(iCreateType);
		setIEventType(iEventType);
		setIEventState(iEventState);
		setIParticipant(iParticipant);
		setIWinnerNum(iWinnerNum);
		setTAwardInfo(tAwardInfo);
		setLStartTimeSec(lStartTimeSec);
		setLEndTimeSec(lEndTimeSec);
		setILeftTimeSec(iLeftTimeSec);
		setSDefaultComment(sDefaultComment);
		setLAgentUid(lAgentUid);
		setTTaskInfo(tTaskInfo);
		setTGiftInfo(tGiftInfo);
		setSCreateSubType(sCreateSubType);
	}

	/**
	 * Only an object of exactly this runtime class can be equal, so a subclass instance never
	 * equals a PickMeGameInfo. After that, all nineteen fields are passed pairwise to JceUtil.a,
	 * and every one of those calls must return true.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		o = (PickMeGameInfo) o;
		return (JceUtil.a(this.lEvtId, ((PickMeGameInfo) o).lEvtId)) && (JceUtil.a(this.lRoomId, ((PickMeGameInfo) o).lRoomId)) && (JceUtil.a(this.lAnchorUid, ((PickMeGameInfo) o).lAnchorUid)) && (JceUtil.a(this.sTitle, ((PickMeGameInfo) o).sTitle)) && (JceUtil.a(this.iDuration, ((PickMeGameInfo) o).iDuration)) && (JceUtil.a(this.iCreateType, ((PickMeGameInfo) o).iCreateType)) && (JceUtil.a(this.iEventType, ((PickMeGameInfo) o).iEventType)) && (JceUtil.a(this.iEventState, ((PickMeGameInfo) o).iEventState)) && (JceUtil.a(this.iParticipant, ((PickMeGameInfo) o).iParticipant)) && (JceUtil.a(this.iWinnerNum, ((PickMeGameInfo) o).iWinnerNum)) && (JceUtil.a(this.tAwardInfo, ((PickMeGameInfo) o).tAwardInfo)) && (JceUtil.a(this.lStartTimeSec, ((PickMeGameInfo) o).lStartTimeSec)) && (JceUtil.a(this.lEndTimeSec, ((PickMeGameInfo) o).lEndTimeSec)) && (JceUtil.a(this.iLeftTimeSec, ((PickMeGameInfo) o).iLeftTimeSec)) && (JceUtil.a(this.sDefaultComment, ((PickMeGameInfo) o).sDefaultComment)) && (JceUtil.a(this.lAgentUid, ((PickMeGameInfo) o).lAgentUid)) && (JceUtil.a(this.tTaskInfo, ((PickMeGameInfo) o).tTaskInfo)) && (JceUtil.a(this.tGiftInfo, ((PickMeGameInfo) o).tGiftInfo)) && (JceUtil.a(this.sCreateSubType, ((PickMeGameInfo) o).sCreateSubType));
	}

	/**
	 * Returns the Java class name, while className below returns a different name prefixed with
	 * Nimo; the two are not interchangeable.
	 */
	public String fullClassName() {
		return "com.calnorel.wup.nimobase.PickMeGameInfo";
	}

	public String className() {
		return "Nimo.PickMeGameInfo";
	}

	/**
	 * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
	 * returned, so callers must handle a null result.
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
	 * Zero declares that the parcel carries no file descriptors; writeToParcel puts only one byte
	 * array in it.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * Emits one entry per field, labelled with the field's name, in the same order as writeTo,
	 * through a JceDisplayer built on the caller's builder and nesting level.
	 */
	public void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.a(this.lEvtId, "lEvtId");
		displayer.a(this.lRoomId, "lRoomId");
		displayer.a(this.lAnchorUid, "lAnchorUid");
		displayer.a(this.sTitle, "sTitle");
		displayer.a(this.iDuration, "iDuration");
		displayer.a(this.iCreateType, "iCreateType");
		displayer.a(this.iEventType, "iEventType");
		displayer.a(this.iEventState, "iEventState");
		displayer.a(this.iParticipant, "iParticipant");
		displayer.a(this.iWinnerNum, "iWinnerNum");
		displayer.a(this.tAwardInfo, "tAwardInfo");
		displayer.a(this.lStartTimeSec, "lStartTimeSec");
		displayer.a(this.lEndTimeSec, "lEndTimeSec");
		displayer.a(this.iLeftTimeSec, "iLeftTimeSec");
		displayer.a(this.sDefaultComment, "sDefaultComment");
		displayer.a(this.lAgentUid, "lAgentUid");
		displayer.a(this.tTaskInfo, "tTaskInfo");
		displayer.a(this.tGiftInfo, "tGiftInfo");
		displayer.a(this.sCreateSubType, "sCreateSubType");
	}

	public long getLAgentUid() {
		return this.lAgentUid;
	}

	public long getLAnchorUid() {
		return this.lAnchorUid;
	}

	public long getLEndTimeSec() {
		return this.lEndTimeSec;
	}

	public long getLEvtId() {
		return this.lEvtId;
	}

	public long getLRoomId() {
		return this.lRoomId;
	}

	public long getLStartTimeSec() {
		return this.lStartTimeSec;
	}

	public int getICreateType() {
		return this.iCreateType;
	}

	public int getIDuration() {
		return this.iDuration;
	}

	public int getIEventState() {
		return this.iEventState;
	}

	public int getIEventType() {
		return this.iEventType;
	}

	public int getILeftTimeSec() {
		return this.iLeftTimeSec;
	}

	public int getIParticipant() {
		return this.iParticipant;
	}

	public int getIWinnerNum() {
		return this.iWinnerNum;
	}

	public String getSCreateSubType() {
		return this.sCreateSubType;
	}

	public String getSDefaultComment() {
		return this.sDefaultComment;
	}

	public String getSTitle() {
		return this.sTitle;
	}

	public PMAwardInfo getTAwardInfo() {
		return this.tAwardInfo;
	}

	public PMGiftInfo getTGiftInfo() {
		return this.tGiftInfo;
	}

	public PMTaskInfo getTTaskInfo() {
		return this.tTaskInfo;
	}

	/**
	 * Feeds nineteen per-field values into Arrays.hashCode, which multiplies the running result by
	 * 31 before adding each element, so the order of the array matters. It covers the same fields
	 * as equals, and both lists should be changed together.
	 */
	public int hashCode() {
		return Arrays.hashCode(
				new int[] { JceUtil.a(this.lEvtId), JceUtil.a(this.lRoomId), JceUtil.a(this.lAnchorUid), JceUtil.a(this.sTitle),
						JceUtil.a(this.iDuration), JceUtil.a(this.iCreateType), JceUtil.a(this.iEventType), JceUtil.a(this.iEventState),
						JceUtil.a(this.iParticipant), JceUtil.a(this.iWinnerNum), JceUtil.a(this.tAwardInfo),
						JceUtil.a(this.lStartTimeSec), JceUtil.a(this.lEndTimeSec), JceUtil.a(this.iLeftTimeSec),
						JceUtil.a(this.sDefaultComment), JceUtil.a(this.lAgentUid), JceUtil.a(this.tTaskInfo),
						JceUtil.a(this.tGiftInfo), JceUtil.a(this.sCreateSubType) });
	}

	/**
	 * Refills this object by passing each numeric field's current value together with its number
	 * and false. The numbers and their order mirror writeTo, so changing one method without the
	 * other breaks the round trip through a parcel.
	 */
	public void readFrom(JceInputStream stream) {
		setLEvtId(stream.a(this.lEvtId, 0, false));
		setLRoomId(stream.a(this.lRoomId, 1, false));
		setLAnchorUid(stream.a(this.lAnchorUid, 2, false));
		// String reads take only the number and false, not the current value.
		setSTitle(stream.a(3, false));
		setIDuration(stream.a(this.iDuration, 4, false));
		setICreateType(stream.a(this.iCreateType, 5, false));
		setIEventType(stream.a(this.iEventType, 6, false));
		setIEventState(stream.a(this.iEventState, 7, false));
		setIParticipant(stream.a(this.iParticipant, 8, false));
		setIWinnerNum(stream.a(this.iWinnerNum, 9, false));
		// The shared cache is built once on first use and handed to stream.b on this decode and
		// every later one. The result is cast back to the nested type before it is stored.
		if (cache_tAwardInfo == null) {
			cache_tAwardInfo = new PMAwardInfo();
		}
		setTAwardInfo((PMAwardInfo) stream.b(cache_tAwardInfo, 10, false));
		setLStartTimeSec(stream.a(this.lStartTimeSec, 11, false));
		setLEndTimeSec(stream.a(this.lEndTimeSec, 12, false));
		setILeftTimeSec(stream.a(this.iLeftTimeSec, 13, false));
		setSDefaultComment(stream.a(14, false));
		setLAgentUid(stream.a(this.lAgentUid, 15, false));
		if (cache_tTaskInfo == null) {
			cache_tTaskInfo = new PMTaskInfo();
		}
		setTTaskInfo((PMTaskInfo) stream.b(cache_tTaskInfo, 16, false));
		if (cache_tGiftInfo == null) {
			cache_tGiftInfo = new PMGiftInfo();
		}
		setTGiftInfo((PMGiftInfo) stream.b(cache_tGiftInfo, 17, false));
		setSCreateSubType(stream.a(18, false));
	}

	/**
	 * Setters store their argument as given, including null for the reference types, with no range
	 * or null checks.
	 */
	public void setLAgentUid(long lAgentUid) {
		this.lAgentUid = lAgentUid;
	}

	public void setLAnchorUid(long lAnchorUid) {
		this.lAnchorUid = lAnchorUid;
	}

	public void setLEndTimeSec(long lEndTimeSec) {
		this.lEndTimeSec = lEndTimeSec;
	}

	public void setLEvtId(long lEvtId) {
		this.lEvtId = lEvtId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public void setLStartTimeSec(long lStartTimeSec) {
		this.lStartTimeSec = lStartTimeSec;
	}

	public void setICreateType(int iCreateType) {
		this.iCreateType = iCreateType;
	}

	public void setIDuration(int iDuration) {
		this.iDuration = iDuration;
	}

	public void setIEventState(int iEventState) {
		this.iEventState = iEventState;
	}

	public void setIEventType(int iEventType) {
		this.iEventType = iEventType;
	}

	public void setILeftTimeSec(int iLeftTimeSec) {
		this.iLeftTimeSec = iLeftTimeSec;
	}

	public void setIParticipant(int iParticipant) {
		this.iParticipant = iParticipant;
	}

	public void setIWinnerNum(int iWinnerNum) {
		this.iWinnerNum = iWinnerNum;
	}

	public void setSCreateSubType(String sCreateSubType) {
		this.sCreateSubType = sCreateSubType;
	}

	public void setSDefaultComment(String sDefaultComment) {
		this.sDefaultComment = sDefaultComment;
	}

	public void setSTitle(String sTitle) {
		this.sTitle = sTitle;
	}

	public void setTAwardInfo(PMAwardInfo tAwardInfo) {
		this.tAwardInfo = tAwardInfo;
	}

	public void setTGiftInfo(PMGiftInfo tGiftInfo) {
		this.tGiftInfo = tGiftInfo;
	}

	public void setTTaskInfo(PMTaskInfo tTaskInfo) {
		this.tTaskInfo = tTaskInfo;
	}

	/**
	 * Writes the six long and seven int fields unconditionally, and each string or nested record
	 * only when it is not null. For example, with sTitle null the calls go straight from number 2
	 * to number 4, so nothing is passed for number 3.
	 */
	public void writeTo(JceOutputStream stream) {
		stream.a(this.lEvtId, 0);
		stream.a(this.lRoomId, 1);
		stream.a(this.lAnchorUid, 2);
		if (this.sTitle != null) {
			stream.c(this.sTitle, 3);
		}
		stream.a(this.iDuration, 4);
		stream.a(this.iCreateType, 5);
		stream.a(this.iEventType, 6);
		stream.a(this.iEventState, 7);
		stream.a(this.iParticipant, 8);
		stream.a(this.iWinnerNum, 9);
		if (this.tAwardInfo != null) {
			stream.a(this.tAwardInfo, 10);
		}
		stream.a(this.lStartTimeSec, 11);
		stream.a(this.lEndTimeSec, 12);
		stream.a(this.iLeftTimeSec, 13);
		if (this.sDefaultComment != null) {
			stream.c(this.sDefaultComment, 14);
		}
		stream.a(this.lAgentUid, 15);
		if (this.tTaskInfo != null) {
			stream.a(this.tTaskInfo, 16);
		}
		if (this.tGiftInfo != null) {
			stream.a(this.tGiftInfo, 17);
		}
		if (this.sCreateSubType != null) {
			stream.c(this.sCreateSubType, 18);
		}
	}

	/**
	 * Serializes through writeTo into a fresh stream and stores the result of stream.b() as a
	 * single byte array, which is the layout that CREATOR expects to read back.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream stream = new JceOutputStream();
		writeTo(stream);
		parcel.writeByteArray(stream.b());
	}
}
