/*
 * Holds the reply to a user info card lookup and converts it to and from JCE bytes. It carries a
 * result code, the clicked user's info, three lists (privilege entries, gift records and
 * decoration records), two totals, a relationship value and three room state ints. writeTo and
 * readFrom use the same numbers, 0 to 10, in the same order. null object and list fields are left
 * out on write, and each of them is read using a static template that is built lazily and shared
 * by all instances. writeToParcel and the CREATOR move the encoded bytes through an Android
 * Parcel, so parcelling always goes through writeTo and readFrom.
 */
package com.dallevex.nimo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

@SuppressWarnings({"serial", "unchecked"})
public class GetUserInfoCardRsp extends JceStruct implements Parcelable, Cloneable {

	// Static templates used only by readFrom. Each is built on the first read and then reused by
	// every instance and every later read.
	static ClickedUserInfo cache_tClickedInfo;
	static ArrayList<DecorationLightUpRecord> cache_vDecorationLightUpRecord;
	static ArrayList<GiftLightUpRecord> cache_vGiftLightUpRecord;
	static ArrayList<CradPrivilegeInfo> cache_vPrivilegeInfo;
	public static final Creator<GetUserInfoCardRsp> CREATOR = new Creator<GetUserInfoCardRsp>() {

		@Override
		public GetUserInfoCardRsp createFromParcel(Parcel source) {
			return parseRsp(source);
		}

		@Override
		public GetUserInfoCardRsp[] newArray(int size) {
			return allocRspArray(size);
		}

		public GetUserInfoCardRsp parseRsp(Parcel source) {
			// Reads the single byte array that writeToParcel wrote; the two calls must stay paired
			// or the Parcel will be read out of step.
			byte[] bytes = source.createByteArray();

			JceInputStream jis = new JceInputStream();
			jis.a(bytes);

			// rsp starts with zero ints and null object and list fields; readFrom then assigns all
			// eleven fields.
			GetUserInfoCardRsp rsp = new GetUserInfoCardRsp();
			rsp.readFrom(jis);

			return rsp;
		}

		public GetUserInfoCardRsp[] allocRspArray(int size) {
			return new GetUserInfoCardRsp[size];
		}

	};
	public int iCode = 0;
	public ClickedUserInfo tClickedInfo = null;
	public ArrayList<CradPrivilegeInfo> vPrivilegeInfo = null;
	public ArrayList<GiftLightUpRecord> vGiftLightUpRecord = null;
	public ArrayList<DecorationLightUpRecord> vDecorationLightUpRecord = null;
	public int iTotalDecorationCount = 0;
	public int iTotalGiftCount = 0;
	public int iRelationShip = 0;
	public int iIsChatBannedInRoom = 0;
	public int iIsVoiceBannedInRoom = 0;
	public int iIsLiveOn = 0;

	// Keeps every int at zero and leaves tClickedInfo and the three lists null, so a caller must
	// check them for null before use.
	public GetUserInfoCardRsp() {

		setICode(iCode);
		setTClickedInfo(tClickedInfo);
		setVPrivilegeInfo(vPrivilegeInfo);
		setVGiftLightUpRecord(vGiftLightUpRecord);
		setVDecorationLightUpRecord(vDecorationLightUpRecord);
		setITotalDecorationCount(iTotalDecorationCount);
		setITotalGiftCount(iTotalGiftCount);
		setIRelationShip(iRelationShip);
		setIIsChatBannedInRoom(iIsChatBannedInRoom);
		setIIsVoiceBannedInRoom(iIsVoiceBannedInRoom);
		setIIsLiveOn(iIsLiveOn);
	}

	// Stores the three lists by reference, so later changes to a caller's list show up in this
	// response and in anything it writes.
	public GetUserInfoCardRsp(int iCode, ClickedUserInfo tClickedInfo,
			ArrayList<CradPrivilegeInfo> vPrivilegeInfo,
			ArrayList<GiftLightUpRecord> vGiftLightUpRecord,
			ArrayList<DecorationLightUpRecord> vDecorationLightUpRecord,
			int iTotalDecorationCount, int iTotalGiftCount, int iRelationShip,
			int iIsChatBannedInRoom, int iIsVoiceBannedInRoom, int iIsLiveOn) {

		setICode(iCode);
		setTClickedInfo(tClickedInfo);
		setVPrivilegeInfo(vPrivilegeInfo);
		setVGiftLightUpRecord(vGiftLightUpRecord);
		setVDecorationLightUpRecord(vDecorationLightUpRecord);
		setITotalDecorationCount(iTotalDecorationCount);
		setITotalGiftCount(iTotalGiftCount);
		setIRelationShip(iRelationShip);
		setIIsChatBannedInRoom(iIsChatBannedInRoom);
		setIIsVoiceBannedInRoom(iIsVoiceBannedInRoom);
		setIIsLiveOn(iIsLiveOn);
	}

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

	@Override
	public boolean equals(Object o) {

		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}

		GetUserInfoCardRsp t = (GetUserInfoCardRsp) o;
		// Checks all eleven fields, the same ones hashCode combines. The lists are cast to Object
		// so that all three go through the same JceUtil.a overload.
		return (JceUtil.a(iCode, t.iCode))
				&& (JceUtil.a(tClickedInfo, t.tClickedInfo))
				&& (JceUtil.a((Object) vPrivilegeInfo, (Object) t.vPrivilegeInfo))
				&& (JceUtil.a((Object) vGiftLightUpRecord, (Object) t.vGiftLightUpRecord))
				&& (JceUtil.a((Object) vDecorationLightUpRecord,
						(Object) t.vDecorationLightUpRecord))
				&& (JceUtil.a(iTotalDecorationCount, t.iTotalDecorationCount))
				&& (JceUtil.a(iTotalGiftCount, t.iTotalGiftCount))
				&& (JceUtil.a(iRelationShip, t.iRelationShip))
				&& (JceUtil.a(iIsChatBannedInRoom, t.iIsChatBannedInRoom))
				&& (JceUtil.a(iIsVoiceBannedInRoom, t.iIsVoiceBannedInRoom))
				&& (JceUtil.a(iIsLiveOn, t.iIsLiveOn));
	}

	@Override
	public int hashCode() {

		return Arrays.hashCode(new int[] { JceUtil.a(iCode),

		JceUtil.a(tClickedInfo),

		JceUtil.a(vPrivilegeInfo),

		JceUtil.a(vGiftLightUpRecord),

		JceUtil.a(vDecorationLightUpRecord),

		JceUtil.a(iTotalDecorationCount),

		JceUtil.a(iTotalGiftCount),

		JceUtil.a(iRelationShip),

		JceUtil.a(iIsChatBannedInRoom),

		JceUtil.a(iIsVoiceBannedInRoom),

		JceUtil.a(iIsLiveOn)

		});
	}

	@Override
	public Object clone() {

		Object o = null;
		try {
			// Object.clone is shallow, so the clone shares tClickedInfo and all three lists with
			// the original; changing a list in one changes it in the other.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		// Returns null only when CloneNotSupportedException was caught.
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {

		// iCode and the six ints from 5 to 10 are written on every call, but tags 1 to 4 appear
		// only for non-null fields. A response with no clicked info and no lists therefore carries
		// just the seven int fields.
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
	}

	@Override
	public void readFrom(JceInputStream _is) {

		// The numbers here must match writeTo field by field; for example, swapping 5 and 6 on one
		// side only would store the gift total in the decoration count.
		setICode((int) (_is.a(iCode, 0, false)));

		// The template is created only if no earlier read has already made it; later reads reuse
		// the same object.
		if (null == cache_tClickedInfo) {
			cache_tClickedInfo = new ClickedUserInfo();
		}
		setTClickedInfo((ClickedUserInfo) (_is.b(cache_tClickedInfo, 1, false)));

		// The list template is seeded with one default CradPrivilegeInfo and then passed with tag
		// 2. The same pattern repeats for tags 3 and 4 with their own element types.
		if (null == cache_vPrivilegeInfo) {
			cache_vPrivilegeInfo = new ArrayList<CradPrivilegeInfo>();
			CradPrivilegeInfo tmp0;
			tmp0 = new CradPrivilegeInfo();
			cache_vPrivilegeInfo.add(tmp0);
		}
		// The cast is unchecked, which the SuppressWarnings on the class allows; the list element
		// type comes only from the template.
		setVPrivilegeInfo((ArrayList<CradPrivilegeInfo>) (_is.a(
				(Object) cache_vPrivilegeInfo, 2, false)));

		if (null == cache_vGiftLightUpRecord) {
			cache_vGiftLightUpRecord = new ArrayList<GiftLightUpRecord>();
			GiftLightUpRecord tmp0;
			tmp0 = new GiftLightUpRecord();
			cache_vGiftLightUpRecord.add(tmp0);
		}
		setVGiftLightUpRecord((ArrayList<GiftLightUpRecord>) (_is.a(
				(Object) cache_vGiftLightUpRecord, 3, false)));

		if (null == cache_vDecorationLightUpRecord) {
			cache_vDecorationLightUpRecord = new ArrayList<DecorationLightUpRecord>();
			DecorationLightUpRecord tmp0;
			tmp0 = new DecorationLightUpRecord();
			cache_vDecorationLightUpRecord.add(tmp0);
		}
		setVDecorationLightUpRecord((ArrayList<DecorationLightUpRecord>) (_is
				.a((Object) cache_vDecorationLightUpRecord, 4, false)));

		// The six int fields from 5 to 10 come after the lists, in the same order writeTo writes
		// them.
		setITotalDecorationCount((int) (_is.a(iTotalDecorationCount, 5, false)));

		setITotalGiftCount((int) (_is.a(iTotalGiftCount, 6, false)));

		setIRelationShip((int) (_is.a(iRelationShip, 7, false)));

		setIIsChatBannedInRoom((int) (_is.a(iIsChatBannedInRoom, 8, false)));

		setIIsVoiceBannedInRoom((int) (_is.a(iIsVoiceBannedInRoom, 9, false)));

		setIIsLiveOn((int) (_is.a(iIsLiveOn, 10, false)));

	}

	@Override
	public void display(StringBuilder _os, int _level) {

		// Lists the fields in tag order, 0 to 10, the same order writeTo uses.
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
	}

	public String className() {
		return "Nimo.GetUserInfoCardRsp";
	}

	public String fullClassName() {
		return "GetUserInfoCardRsp";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		// Encodes through writeTo and writes the bytes as one array, which parseRsp reads back
		// with createByteArray.
		dest.writeByteArray(jos.b());
	}
}
