/*
 * Holds one record of twelve instance fields and converts it to and from the tagged Jce stream
 * format. writeTo and readFrom walk the fields in one shared tag order, 0 through 11. The Android
 * Parcelable support reuses them: writeToParcel stores the writeTo output as a single byte array,
 * and CREATOR reads that array back into a fresh default instance through readFrom. equals and
 * hashCode both cover all twelve fields. Two static objects are created on the first readFrom,
 * shared by every instance, and handed to the stream when reading the map and the nested item.
 */
package com.calnorel.wup.paychat;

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

public class PayChatRecord extends JceStruct implements Parcelable, Cloneable{
	public long lAnchorId = 0;
	public long lUid = 0;
	public String sNickName = "";
	public String sAvatarUrl = "";
	public int iType = 0;
	public String sContent = "";
	public long lSendTime = 0;
	public int iTimeLeftS = 0;
	public Map<String, String> mExtraData = null;
	public int iSource = 0;
	public PayChatRichTextItem tRichTextItem = null;
	public int iRuleType = 0;

	/**
	 * Each setter call passes the field's own initializer back in, so a new record keeps 0 for
	 * numbers, "" for the three strings, and null for mExtraData and tRichTextItem; CREATOR starts
	 * from this default instance before readFrom fills it.
	 */
	public PayChatRecord() {
		this.setLAnchorId(lAnchorId);
		this.setLUid(lUid);
		this.setSNickName(sNickName);
		this.setSAvatarUrl(sAvatarUrl);
		this.setIType(iType);
		this.setSContent(sContent);
		this.setLSendTime(lSendTime);
		this.setITimeLeftS(iTimeLeftS);
		this.setMExtraData(mExtraData);
		this.setISource(iSource);
		this.setTRichTextItem(tRichTextItem);
		this.setIRuleType(iRuleType);
	}

	/**
	 * Stores every argument by reference through the plain setters, so the caller's map and rich
	 * text item are shared, not copied. Null strings stay null, and writeTo then leaves those tags
	 * out.
	 */
	public PayChatRecord(long lAnchorId, long lUid, String sNickName, String sAvatarUrl, int iType, String sContent, long lSendTime, int iTimeLeftS, Map<String, String> mExtraData, int iSource, PayChatRichTextItem tRichTextItem, int iRuleType) {
		this.setLAnchorId(lAnchorId);
		this.setLUid(lUid);
		this.setSNickName(sNickName);
		this.setSAvatarUrl(sAvatarUrl);
		this.setIType(iType);
		this.setSContent(sContent);
		this.setLSendTime(lSendTime);
		this.setITimeLeftS(iTimeLeftS);
		this.setMExtraData(mExtraData);
		this.setISource(iSource);
		this.setTRichTextItem(tRichTextItem);
		this.setIRuleType(iRuleType);
	}

	public long getLAnchorId() {
		return lAnchorId;
	}

	public void setLAnchorId(long lAnchorId) {
		this.lAnchorId = lAnchorId;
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

	public String getSAvatarUrl() {
		return sAvatarUrl;
	}

	public void setSAvatarUrl(String sAvatarUrl) {
		this.sAvatarUrl = sAvatarUrl;
	}

	public int getIType() {
		return iType;
	}

	public void setIType(int iType) {
		this.iType = iType;
	}

	public String getSContent() {
		return sContent;
	}

	public void setSContent(String sContent) {
		this.sContent = sContent;
	}

	public long getLSendTime() {
		return lSendTime;
	}

	public void setLSendTime(long lSendTime) {
		this.lSendTime = lSendTime;
	}

	public int getITimeLeftS() {
		return iTimeLeftS;
	}

	public void setITimeLeftS(int iTimeLeftS) {
		this.iTimeLeftS = iTimeLeftS;
	}

	public Map<String, String> getMExtraData() {
		return mExtraData;
	}

	public void setMExtraData(Map<String, String> mExtraData) {
		this.mExtraData = mExtraData;
	}

	public int getISource() {
		return iSource;
	}

	public void setISource(int iSource) {
		this.iSource = iSource;
	}

	public PayChatRichTextItem getTRichTextItem() {
		return tRichTextItem;
	}

	public void setTRichTextItem(PayChatRichTextItem tRichTextItem) {
		this.tRichTextItem = tRichTextItem;
	}

	public int getIRuleType() {
		return iRuleType;
	}

	public void setIRuleType(int iRuleType) {
		this.iRuleType = iRuleType;
	}

	/**
	 * Requires the exact same runtime class, so a subclass instance is never equal to a
	 * PayChatRecord. The twelve field comparisons are joined with &&, so evaluation stops at the
	 * first one that returns false.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (null == obj) {
			return false;
		}

		if (getClass() != obj.getClass()) {
			return false;
		}

		PayChatRecord other = (PayChatRecord) obj;
		return (JceUtil.a(this.lAnchorId, other.lAnchorId))
				&& (JceUtil.a(this.lUid, other.lUid))
				&& (JceUtil.a(this.sNickName, other.sNickName))
				&& (JceUtil.a(this.sAvatarUrl, other.sAvatarUrl))
				&& (JceUtil.a(this.iType, other.iType))
				&& (JceUtil.a(this.sContent, other.sContent))
				&& (JceUtil.a(this.lSendTime, other.lSendTime))
				&& (JceUtil.a(this.iTimeLeftS, other.iTimeLeftS))
				&& (JceUtil.a(this.mExtraData, other.mExtraData))
				&& (JceUtil.a(this.iSource, other.iSource))
				&& (JceUtil.a(this.tRichTextItem, other.tRichTextItem))
				&& (JceUtil.a(this.iRuleType, other.iRuleType));
	}

	/**
	 * Packs one int per field, in the same order as equals, into an array for Arrays.hashCode,
	 * which folds them as 31 * result + value starting from 1. A field added to equals must be
	 * added here too so that equal records keep equal hashes.
	 */
	public int hashCode() {
		return Arrays.hashCode(
				new int[] {
						JceUtil.a(this.lAnchorId),
						JceUtil.a(this.lUid),
						JceUtil.a(this.sNickName),
						JceUtil.a(this.sAvatarUrl),
						JceUtil.a(this.iType),
						JceUtil.a(this.sContent),
						JceUtil.a(this.lSendTime),
						JceUtil.a(this.iTimeLeftS),
						JceUtil.a(this.mExtraData),
						JceUtil.a(this.iSource),
						JceUtil.a(this.tRichTextItem),
						JceUtil.a(this.iRuleType)
				});
	}

	/**
	 * Returns whatever super.clone() produces and swallows CloneNotSupportedException, in which
	 * case the result is null. This method copies no field itself, so the map and the nested item
	 * are not duplicated here.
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
	 * Primitive fields are written on every call, but the three strings, the map and the nested
	 * item are written only when non-null, so a null field has no entry for its tag. The tag
	 * numbers must stay identical to those in readFrom, since the two methods are paired only by
	 * these numbers.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.a(this.lAnchorId, 0);
		_os.a(this.lUid, 1);
		if (this.sNickName != null ) {
			_os.c(this.sNickName, 2);
		}
		if (this.sAvatarUrl != null ) {
			_os.c(this.sAvatarUrl, 3);
		}
		_os.a(this.iType, 4);
		if (this.sContent != null ) {
			_os.c(this.sContent, 5);
		}
		_os.a(this.lSendTime, 6);
		_os.a(this.iTimeLeftS, 7);
		if (this.mExtraData != null) {
			_os.a(this.mExtraData, 8);
		}
		_os.a(this.iSource, 9);
		if (this.tRichTextItem != null) {
			_os.a(this.tRichTextItem, 10);
		}
		_os.a(this.iRuleType, 11);
	}

	/**
	 * Static, so one map and one item serve every PayChatRecord; readFrom creates each on its
	 * first call and reuses it for all later reads of tags 8 and 10.
	 */
	static Map<String, String> cache_mExtraData;
	static PayChatRichTextItem cache_tRichTextItem;

	/**
	 * Each numeric read is given the field's current value along with its tag, and each result is
	 * stored through its setter. The fields are filled in the same 0-to-11 tag order that writeTo
	 * uses.
	 */
	public void readFrom(JceInputStream _is) {
		this.setLAnchorId( _is.a(this.lAnchorId, 0, false));
		this.setLUid( _is.a(this.lUid, 1, false));
		this.setSNickName( _is.a(2, false));
		this.setSAvatarUrl( _is.a(3, false));
		this.setIType( _is.a(this.iType, 4, false));
		this.setSContent( _is.a(5, false));
		this.setLSendTime( _is.a(this.lSendTime, 6, false));
		this.setITimeLeftS( _is.a(this.iTimeLeftS, 7, false));
		// prototype map that tells the stream the key and value types
		if (null == cache_mExtraData) {
			cache_mExtraData = new HashMap<String,String>();
			cache_mExtraData.put("", "");
		}
		this.setMExtraData( (Map<String, String>)_is.a(cache_mExtraData, 8, false));
		this.setISource( _is.a(this.iSource, 9, false));
		// Created once, on the first read, and then handed to the stream for tag 10 on every later
		// read; the object the call returns is what goes into tRichTextItem.
		if (null == cache_tRichTextItem) {
			cache_tRichTextItem = new PayChatRichTextItem();
		}
		this.setTRichTextItem( (PayChatRichTextItem) _is.b(cache_tRichTextItem, 10, false));
		this.setIRuleType( _is.a(this.iRuleType, 11, false));
	}

	/**
	 * Appends every field to the given builder at the given nesting level, each labelled with its
	 * own name, in the same order as the tags.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.lAnchorId, "lAnchorId");
		_ds.a(this.lUid, "lUid");
		_ds.a(this.sNickName, "sNickName");
		_ds.a(this.sAvatarUrl, "sAvatarUrl");
		_ds.a(this.iType, "iType");
		_ds.a(this.sContent, "sContent");
		_ds.a(this.lSendTime, "lSendTime");
		_ds.a(this.iTimeLeftS, "iTimeLeftS");
		_ds.a(this.mExtraData, "mExtraData");
		_ds.a(this.iSource, "iSource");
		_ds.a(this.tRichTextItem, "tRichTextItem");
		_ds.a(this.iRuleType, "iRuleType");
	}

	/**
	 * Returns 0 because the parcel carries only a byte array and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The parcel holds one length-prefixed byte array produced by writeTo, and flags is ignored.
	 * CREATOR must read exactly this one array back.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		JceOutputStream out_data = new JceOutputStream();
		this.writeTo(out_data);
		byte[] data = out_data.b();
		out.writeByteArray(data);
	}

	/**
	 * Both names are fixed string literals, so renaming or moving the class does not change what
	 * these methods return.
	 */
	public String className() {
		return "Nimo.PayChatRecord";
	}

	public String fullClassName() {
		return "com.calnorel.wup.paychat.PayChatRecord";
	}

	/**
	 * Reverses writeToParcel: createFromParcel reads the single byte array, hands it to a new
	 * JceInputStream, and fills a default-constructed record with readFrom.
	 */
	public static final Creator<PayChatRecord> CREATOR = new Creator<PayChatRecord>() {
		public PayChatRecord readRecord (Parcel in) {

			byte[] data = in.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a(data);

			PayChatRecord _record = new PayChatRecord();
			_record.readFrom(_is);
			return _record;
		}

		// Returns an array of the requested size with every slot null; newArray simply forwards
		// here.
		public PayChatRecord[] newRecordArray(int size) {
			return new PayChatRecord[size];
		}

		@Override
		public PayChatRecord createFromParcel(Parcel source) {
			return readRecord(source);
		}

		@SuppressWarnings("unused")
		@Override
		public PayChatRecord[] newArray(int size) {
			return newRecordArray(size);
		}
	};
}
