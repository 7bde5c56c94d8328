/*
 * Describes a change to a group's membership: a group id, two ids with nicknames (lOpUid/sOpNick
 * and lUid/sNick), and an iChangeType code. writeTo and readFrom handle the fields under indexes 0
 * to 5. The longs and the int are always written, and the two nicknames are written only when not
 * null. writeToParcel stores that encoding as one byte array, and CREATOR rebuilds an instance
 * from it through readFrom, so any new field needs matching changes in both methods.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MsgGroupMemberChangeNotice extends JceStruct implements Cloneable, Parcelable {
	public static final Creator<MsgGroupMemberChangeNotice> CREATOR = new Creator<MsgGroupMemberChangeNotice>() {
		@Override
		public MsgGroupMemberChangeNotice[] newArray(int size) {
			return new MsgGroupMemberChangeNotice[size];
		}

		@Override
		public MsgGroupMemberChangeNotice createFromParcel(Parcel source) {
			// The Parcel must hold the single byte array written by writeToParcel for this type at
			// its current read position.
			byte[] bytes = source.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.a(bytes);
			MsgGroupMemberChangeNotice msgGroupMemberChangeNotice = new MsgGroupMemberChangeNotice();
			msgGroupMemberChangeNotice.readFrom(jceInputStream);
			return msgGroupMemberChangeNotice;
		}
	};
	public long lMsgGroupId = 0L;
	public long lOpUid = 0L;
	public String sOpNick = "";
	public long lUid = 0L;
	public String sNick = "";
	public int iChangeType = 0;

	/**
	 * Passes each initial value through its setter, so a new notice has zeros for the ids and the
	 * change type and empty strings for the nicknames.
	 */
	public MsgGroupMemberChangeNotice() {
		setLMsgGroupId(this.lMsgGroupId);
		setLOpUid(this.lOpUid);
		setSOpNick(this.sOpNick);
		setLUid(this.lUid);
		setSNick(this.sNick);
		setIChangeType(this.iChangeType);
	}

	public MsgGroupMemberChangeNotice(long lMsgGroupId, long lOpUid, String sOpNick, long lUid, String sNick, int iChangeType) {
		setLMsgGroupId(lMsgGroupId);
		setLOpUid(lOpUid);
		setSOpNick(sOpNick);
		setLUid(lUid);
		setSNick(sNick);
		setIChangeType(iChangeType);
	}

	public long getLMsgGroupId() {
		return this.lMsgGroupId;
	}

	public long getLOpUid() {
		return this.lOpUid;
	}

	public String getSOpNick() {
		return this.sOpNick;
	}

	public long getLUid() {
		return this.lUid;
	}

	public String getSNick() {
		return this.sNick;
	}

	public int getIChangeType() {
		return this.iChangeType;
	}

	public void setLMsgGroupId(long lMsgGroupId) {
		this.lMsgGroupId = lMsgGroupId;
	}

	public void setLOpUid(long lOpUid) {
		this.lOpUid = lOpUid;
	}

	public void setSOpNick(String sOpNick) {
		this.sOpNick = sOpNick;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public void setSNick(String sNick) {
		this.sNick = sNick;
	}

	public void setIChangeType(int iChangeType) {
		this.iChangeType = iChangeType;
	}

	/**
	 * Only an object of exactly the same runtime class can be equal; the six fields are compared
	 * in index order, and comparison stops at the first one that differs.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		MsgGroupMemberChangeNotice memberChangeNotice = (MsgGroupMemberChangeNotice) obj;
		return JceUtil.a(this.lMsgGroupId, memberChangeNotice.lMsgGroupId)
				&& JceUtil.a(this.lOpUid, memberChangeNotice.lOpUid)
				&& JceUtil.a(this.sOpNick, memberChangeNotice.sOpNick)
				&& JceUtil.a(this.lUid, memberChangeNotice.lUid) && JceUtil.a(this.sNick, memberChangeNotice.sNick)
				&& JceUtil.a(this.iChangeType, memberChangeNotice.iChangeType);
	}

	/**
	 * Combines one int per field with Arrays.hashCode, in the same order that equals compares
	 * them.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.a(this.lMsgGroupId), JceUtil.a(this.lOpUid),
				JceUtil.a(this.sOpNick), JceUtil.a(this.lUid), JceUtil.a(this.sNick),
				JceUtil.a(this.iChangeType)});
	}

	/**
	 * Object.clone copies the fields, and the strings they point to are immutable, so the copy
	 * works as independent; callers get null if the superclass refuses to clone.
	 */
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	/**
	 * Only sOpNick (index 2) and sNick (index 4) can be skipped, which happens when they are set
	 * to null; a default notice has empty strings there, so it writes all six indexes.
	 */
	public void writeTo(JceOutputStream jceOutputStream) {
		jceOutputStream.a(this.lMsgGroupId, 0);
		jceOutputStream.a(this.lOpUid, 1);
		if (this.sOpNick != null) {
			jceOutputStream.c(this.sOpNick, 2);
		}
		jceOutputStream.a(this.lUid, 3);
		if (this.sNick != null) {
			jceOutputStream.c(this.sNick, 4);
		}
		jceOutputStream.a(this.iChangeType, 5);
	}

	/**
	 * Reads the same indexes that writeTo uses, 0 to 5; the long and int reads pass the field's
	 * current value, and the string reads pass only the index.
	 */
	public void readFrom(JceInputStream jceInputStream) {
		setLMsgGroupId(jceInputStream.a(this.lMsgGroupId, 0, false));
		setLOpUid(jceInputStream.a(this.lOpUid, 1, false));
		setSOpNick(jceInputStream.a(2, false));
		setLUid(jceInputStream.a(this.lUid, 3, false));
		setSNick(jceInputStream.a(4, false));
		setIChangeType(jceInputStream.a(this.iChangeType, 5, false));
	}

	/**
	 * Gives each field and its name, in index order, to a JceDisplayer built over sb and level.
	 */
	public void display(StringBuilder sb, int level) {
		JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
		jceDisplayer.a(this.lMsgGroupId, "lMsgGroupId");
		jceDisplayer.a(this.lOpUid, "lOpUid");
		jceDisplayer.a(this.sOpNick, "sOpNick");
		jceDisplayer.a(this.lUid, "lUid");
		jceDisplayer.a(this.sNick, "sNick");
		jceDisplayer.a(this.iChangeType, "iChangeType");
	}

	/**
	 * Encodes with writeTo into a new stream and writes the result as one byte array; flags plays
	 * no part.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		dest.writeByteArray(jceOutputStream.b());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String className() {
		return "Nimo.MsgGroupMemberChangeNotice";
	}

	/**
	 * Spells out the Java package and class name; it must be edited by hand if the class is
	 * renamed or moved.
	 */
	public String fullClassName() {
		return "com.calnorel.wup.msgcenterstruct.MsgGroupMemberChangeNotice";
	}
}
