/*
 * Holds a message's content: title, head, body, picture, action and flag values, a source user,
 * and three string maps. writeTo always writes the int fields, but writes strings, maps and nested
 * objects only when they are not null, each under a fixed index from 0 to 17 that readFrom reads
 * back for the same field. readFrom reads nested values with static cache_ objects that every
 * instance shares, creating each one on first use. The Parcel methods wrap that encoding in a
 * single byte array, so CREATOR and writeToParcel work together only while writeTo and readFrom
 * use the same indexes.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class MsgCommType extends JceStruct implements Cloneable, Parcelable {
	public static final Creator<MsgCommType> CREATOR = new Creator<MsgCommType>() {
		@Override
		public MsgCommType[] newArray(int size) {
			return new MsgCommType[size];
		}

		@Override
		public MsgCommType createFromParcel(Parcel source) {
			// The Parcel must hold at its read position the single byte array that writeToParcel
			// wrote for this type.
			byte[] bytes = source.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.a(bytes);
			MsgCommType msgCommType = new MsgCommType();
			msgCommType.readFrom(jceInputStream);
			return msgCommType;
		}
	};
	public String sTitle = "";
	public String sHead = "";
	public String sBody = "";
	/**
	 * Starts as null, unlike the string fields, which start as empty strings; the other map and
	 * object fields below also start as null.
	 */
	public Map<String, String> mAttribute = null;
	public String sPic = "";
	public int iActionType = 0;
	public String sAction = "";
	public int iMsgType = 0;
	public int iFlag = 0;
	public int iWebActType = 0;
	public String sWebAction = "";
	public int iSensitive = 0;
	public String sSensitiveMsg = "";
	public int iMsgCommFormatType = 0;
	public UserInfo tSrcUser = null;
	public Map<String, ArrayList<String>> mSubscript = null;
	public MsgUserAttribute tSrcUserAttribute = null;
	public Map<String, String> mBizData = null;
	/**
	 * The five static caches belong to the class, not to an instance; readFrom creates them lazily
	 * and then every later decode, on any instance, passes the same objects.
	 */
	static Map<String, String> cache_mAttribute;
	static UserInfo cache_tSrcUser;
	static Map<String, ArrayList<String>> cache_mSubscript;
	static MsgUserAttribute cache_tSrcUserAttribute;
	static Map<String, String> cache_mBizData;

	/**
	 * Passes each field's initial value through its setter, so a new instance has empty strings,
	 * zero ints, and null maps and objects.
	 */
	public MsgCommType() {
		setSTitle(this.sTitle);
		setSHead(this.sHead);
		setSBody(this.sBody);
		setMAttribute(this.mAttribute);
		setSPic(this.sPic);
		setIActionType(this.iActionType);
		setSAction(this.sAction);
		setIMsgType(this.iMsgType);
		setIFlag(this.iFlag);
		setIWebActType(this.iWebActType);
		setSWebAction(this.sWebAction);
		setISensitive(this.iSensitive);
		setSSensitiveMsg(this.sSensitiveMsg);
		setIMsgCommFormatType(this.iMsgCommFormatType);
		setTSrcUser(this.tSrcUser);
		setMSubscript(this.mSubscript);
		setTSrcUserAttribute(this.tSrcUserAttribute);
		setMBizData(this.mBizData);
	}

	/**
	 * Stores the given references directly, with no copying and no null checks, so the caller's
	 * maps stay shared with this object.
	 */
	public MsgCommType(String sTitle, String sHead, String sBody, Map<String, String> mAttribute, String sPic, int iActionType,
			String sAction, int iMsgType, int iFlag, int iWebActType, String sWebAction, int iSensitive, String sSensitiveMsg,
			int iMsgCommFormatType, UserInfo tSrcUser, Map<String, ArrayList<String>> mSubscript,
			MsgUserAttribute tSrcUserAttribute, Map<String, String> mBizData) {
		setSTitle(sTitle);
		setSHead(sHead);
		setSBody(sBody);
		setMAttribute(mAttribute);
		setSPic(sPic);
		setIActionType(iActionType);
		setSAction(sAction);
		setIMsgType(iMsgType);
		setIFlag(iFlag);
		setIWebActType(iWebActType);
		setSWebAction(sWebAction);
		setISensitive(iSensitive);
		setSSensitiveMsg(sSensitiveMsg);
		setIMsgCommFormatType(iMsgCommFormatType);
		setTSrcUser(tSrcUser);
		setMSubscript(mSubscript);
		setTSrcUserAttribute(tSrcUserAttribute);
		setMBizData(mBizData);
	}

	public String getSTitle() {
		return this.sTitle;
	}

	public String getSHead() {
		return this.sHead;
	}

	public String getSBody() {
		return this.sBody;
	}

	public Map<String, String> getMAttribute() {
		return this.mAttribute;
	}

	public String getSPic() {
		return this.sPic;
	}

	public int getIActionType() {
		return this.iActionType;
	}

	public String getSAction() {
		return this.sAction;
	}

	public int getIMsgType() {
		return this.iMsgType;
	}

	public int getIFlag() {
		return this.iFlag;
	}

	public int getIWebActType() {
		return this.iWebActType;
	}

	public String getSWebAction() {
		return this.sWebAction;
	}

	public int getISensitive() {
		return this.iSensitive;
	}

	public String getSSensitiveMsg() {
		return this.sSensitiveMsg;
	}

	public int getIMsgCommFormatType() {
		return this.iMsgCommFormatType;
	}

	public UserInfo getTSrcUser() {
		return this.tSrcUser;
	}

	public Map<String, ArrayList<String>> getMSubscript() {
		return this.mSubscript;
	}

	public MsgUserAttribute getTSrcUserAttribute() {
		return this.tSrcUserAttribute;
	}

	public Map<String, String> getMBizData() {
		return this.mBizData;
	}

	public void setSTitle(String sTitle) {
		this.sTitle = sTitle;
	}

	public void setSHead(String sHead) {
		this.sHead = sHead;
	}

	public void setSBody(String sBody) {
		this.sBody = sBody;
	}

	public void setMAttribute(Map<String, String> mAttribute) {
		this.mAttribute = mAttribute;
	}

	public void setSPic(String sPic) {
		this.sPic = sPic;
	}

	public void setIActionType(int iActionType) {
		this.iActionType = iActionType;
	}

	public void setSAction(String sAction) {
		this.sAction = sAction;
	}

	public void setIMsgType(int iMsgType) {
		this.iMsgType = iMsgType;
	}

	public void setIFlag(int iFlag) {
		this.iFlag = iFlag;
	}

	public void setIWebActType(int iWebActType) {
		this.iWebActType = iWebActType;
	}

	public void setSWebAction(String sWebAction) {
		this.sWebAction = sWebAction;
	}

	public void setISensitive(int iSensitive) {
		this.iSensitive = iSensitive;
	}

	public void setSSensitiveMsg(String sSensitiveMsg) {
		this.sSensitiveMsg = sSensitiveMsg;
	}

	public void setIMsgCommFormatType(int iMsgCommFormatType) {
		this.iMsgCommFormatType = iMsgCommFormatType;
	}

	public void setTSrcUser(UserInfo tSrcUser) {
		this.tSrcUser = tSrcUser;
	}

	public void setMSubscript(Map<String, ArrayList<String>> mSubscript) {
		this.mSubscript = mSubscript;
	}

	public void setTSrcUserAttribute(MsgUserAttribute tSrcUserAttribute) {
		this.tSrcUserAttribute = tSrcUserAttribute;
	}

	public void setMBizData(Map<String, String> mBizData) {
		this.mBizData = mBizData;
	}

	/**
	 * Only an object of exactly the same runtime class can be equal; all 18 fields are compared in
	 * index order, and the && chain stops at the first one that differs.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		MsgCommType comm = (MsgCommType) obj;
		return JceUtil.a(this.sTitle, comm.sTitle) && JceUtil.a(this.sHead, comm.sHead)
				&& JceUtil.a(this.sBody, comm.sBody) && JceUtil.a(this.mAttribute, comm.mAttribute)
				&& JceUtil.a(this.sPic, comm.sPic) && JceUtil.a(this.iActionType, comm.iActionType)
				&& JceUtil.a(this.sAction, comm.sAction) && JceUtil.a(this.iMsgType, comm.iMsgType)
				&& JceUtil.a(this.iFlag, comm.iFlag) && JceUtil.a(this.iWebActType, comm.iWebActType)
				&& JceUtil.a(this.sWebAction, comm.sWebAction)
				&& JceUtil.a(this.iSensitive, comm.iSensitive)
				&& JceUtil.a(this.sSensitiveMsg, comm.sSensitiveMsg)
				&& JceUtil.a(this.iMsgCommFormatType, comm.iMsgCommFormatType) && JceUtil.a(this.tSrcUser, comm.tSrcUser)
				&& JceUtil.a(this.mSubscript, comm.mSubscript)
				&& JceUtil.a(this.tSrcUserAttribute, comm.tSrcUserAttribute)
				&& JceUtil.a(this.mBizData, comm.mBizData);
	}

	/**
	 * Builds one int per field in the same order equals compares them and folds the 18 values with
	 * Arrays.hashCode.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.a(this.sTitle), JceUtil.a(this.sHead),
				JceUtil.a(this.sBody), JceUtil.a(this.mAttribute), JceUtil.a(this.sPic),
				JceUtil.a(this.iActionType), JceUtil.a(this.sAction), JceUtil.a(this.iMsgType),
				JceUtil.a(this.iFlag), JceUtil.a(this.iWebActType), JceUtil.a(this.sWebAction),
				JceUtil.a(this.iSensitive), JceUtil.a(this.sSensitiveMsg),
				JceUtil.a(this.iMsgCommFormatType), JceUtil.a(this.tSrcUser), JceUtil.a(this.mSubscript),
				JceUtil.a(this.tSrcUserAttribute), JceUtil.a(this.mBizData)});
	}

	/**
	 * Object.clone is shallow: the copy shares its maps, its tSrcUser and its tSrcUserAttribute
	 * with the original, so a change to a shared map shows in both; callers get null if the
	 * superclass refuses to clone.
	 */
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	/**
	 * A null reference field is skipped, so its index does not appear in the output; a
	 * default-constructed object writes none of indexes 3, 14, 15, 16 or 17, while ints are always
	 * written.
	 */
	public void writeTo(JceOutputStream jceOutputStream) {
		if (this.sTitle != null) {
			jceOutputStream.c(this.sTitle, 0);
		}
		if (this.sHead != null) {
			jceOutputStream.c(this.sHead, 1);
		}
		if (this.sBody != null) {
			jceOutputStream.c(this.sBody, 2);
		}
		if (this.mAttribute != null) {
			jceOutputStream.a(this.mAttribute, 3);
		}
		if (this.sPic != null) {
			jceOutputStream.c(this.sPic, 4);
		}
		// Int fields have no null check; 0 is written like any other value.
		jceOutputStream.a(this.iActionType, 5);
		if (this.sAction != null) {
			jceOutputStream.c(this.sAction, 6);
		}
		jceOutputStream.a(this.iMsgType, 7);
		jceOutputStream.a(this.iFlag, 8);
		jceOutputStream.a(this.iWebActType, 9);
		if (this.sWebAction != null) {
			jceOutputStream.c(this.sWebAction, 10);
		}
		jceOutputStream.a(this.iSensitive, 11);
		if (this.sSensitiveMsg != null) {
			jceOutputStream.c(this.sSensitiveMsg, 12);
		}
		jceOutputStream.a(this.iMsgCommFormatType, 13);
		if (this.tSrcUser != null) {
			jceOutputStream.a(this.tSrcUser, 14);
		}
		if (this.mSubscript != null) {
			jceOutputStream.a(this.mSubscript, 15);
		}
		if (this.tSrcUserAttribute != null) {
			jceOutputStream.a(this.tSrcUserAttribute, 16);
		}
		if (this.mBizData != null) {
			jceOutputStream.a(this.mBizData, 17);
		}
	}

	/**
	 * Fields are read in index order from 0 to 17. The int fields pass their current value with
	 * the index, while the strings pass only the index and the flag.
	 */
	public void readFrom(JceInputStream jceInputStream) {
		setSTitle(jceInputStream.a(0, false));
		setSHead(jceInputStream.a(1, false));
		setSBody(jceInputStream.a(2, false));
		// This HashMap, created on the first decode, holds one pair of empty strings and is passed
		// on every later read of index 3.
		if (cache_mAttribute == null) {
			cache_mAttribute = new HashMap<>();
			cache_mAttribute.put("", "");
		}
		// The result is cast to a raw Map before it is stored, so the key and value types are not
		// checked here.
		setMAttribute((Map) jceInputStream.a(cache_mAttribute, 3, false));
		setSPic(jceInputStream.a(4, false));
		setIActionType(jceInputStream.a(this.iActionType, 5, false));
		setSAction(jceInputStream.a(6, false));
		setIMsgType(jceInputStream.a(this.iMsgType, 7, false));
		setIFlag(jceInputStream.a(this.iFlag, 8, false));
		setIWebActType(jceInputStream.a(this.iWebActType, 9, false));
		setSWebAction(jceInputStream.a(10, false));
		setISensitive(jceInputStream.a(this.iSensitive, 11, false));
		setSSensitiveMsg(jceInputStream.a(12, false));
		setIMsgCommFormatType(jceInputStream.a(this.iMsgCommFormatType, 13, false));
		// Like the map caches, this UserInfo is made once and then passed on every read of index
		// 14.
		if (cache_tSrcUser == null) {
			cache_tSrcUser = new UserInfo();
		}
		setTSrcUser((UserInfo) jceInputStream.b(cache_tSrcUser, 14, false));
		// Unlike the other maps, this cache holds one empty-string key mapped to a list with one
		// empty string, following the Map<String, ArrayList<String>> type of mSubscript.
		if (cache_mSubscript == null) {
			cache_mSubscript = new HashMap<>();
			ArrayList<String> placeholderList = new ArrayList<>();
			placeholderList.add("");
			cache_mSubscript.put("", placeholderList);
		}
		setMSubscript((Map) jceInputStream.a(cache_mSubscript, 15, false));
		if (cache_tSrcUserAttribute == null) {
			cache_tSrcUserAttribute = new MsgUserAttribute();
		}
		setTSrcUserAttribute((MsgUserAttribute) jceInputStream.b(cache_tSrcUserAttribute, 16, false));
		// Built the same way as cache_mAttribute but kept as a separate static object, used for
		// index 17.
		if (cache_mBizData == null) {
			cache_mBizData = new HashMap<>();
			cache_mBizData.put("", "");
		}
		setMBizData((Map) jceInputStream.a(cache_mBizData, 17, false));
	}

	/**
	 * Gives each field and its name, in index order, to a JceDisplayer built over sb and level.
	 */
	public void display(StringBuilder sb, int level) {
		JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
		jceDisplayer.a(this.sTitle, "sTitle");
		jceDisplayer.a(this.sHead, "sHead");
		jceDisplayer.a(this.sBody, "sBody");
		jceDisplayer.a(this.mAttribute, "mAttribute");
		jceDisplayer.a(this.sPic, "sPic");
		jceDisplayer.a(this.iActionType, "iActionType");
		jceDisplayer.a(this.sAction, "sAction");
		jceDisplayer.a(this.iMsgType, "iMsgType");
		jceDisplayer.a(this.iFlag, "iFlag");
		jceDisplayer.a(this.iWebActType, "iWebActType");
		jceDisplayer.a(this.sWebAction, "sWebAction");
		jceDisplayer.a(this.iSensitive, "iSensitive");
		jceDisplayer.a(this.sSensitiveMsg, "sSensitiveMsg");
		jceDisplayer.a(this.iMsgCommFormatType, "iMsgCommFormatType");
		jceDisplayer.a(this.tSrcUser, "tSrcUser");
		jceDisplayer.a(this.mSubscript, "mSubscript");
		jceDisplayer.a(this.tSrcUserAttribute, "tSrcUserAttribute");
		jceDisplayer.a(this.mBizData, "mBizData");
	}

	/**
	 * Runs writeTo on a new stream and stores the output as one byte array, which createFromParcel
	 * reads back; flags plays no part.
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
		return "Nimo.MsgCommType";
	}

	/**
	 * Spells out the Java package and class name; it must be edited by hand if the class is
	 * renamed or moved.
	 */
	public String fullClassName() {
		return "com.calnorel.wup.msgcenterstruct.MsgCommType";
	}
}
