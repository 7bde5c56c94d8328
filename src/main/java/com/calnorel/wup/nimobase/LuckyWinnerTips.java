/*
 * Holds ten values (three long ids, two strings and five ints) and converts them to and from Jce
 * streams. writeTo gives each field a number from 0 to 9 in declaration order, and readFrom reads
 * the same numbers back. The Parcelable path is built on these two methods: writeToParcel sends
 * the writeTo output as one byte array, and CREATOR fills a new default instance from that array
 * with readFrom. equals and hashCode cover the same ten fields.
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

public class LuckyWinnerTips extends JceStruct implements Parcelable, Cloneable{
	/**
	 * Declaration order sets the field numbers: lUid is 0, lPresenterUid 1 and so on through
	 * iTimeStamp 9, both in writeTo and in readFrom.
	 */
	public long lUid = 0L;
	public long lPresenterUid = 0L;
	public long lRoomId = 0L;
	public String sPresenterName = "";
	public String sSenderName = "";
	public int iPropsId = 0;
	public int iLuckyGiftType = 0;
	public int iAwardPayType = 0;
	public int iAwardCount = 0;
	public int iTimeStamp = 0;

/**
 * Passes each field's initial value through its setter, so a new instance starts with zero numbers
 * and empty strings. CREATOR builds this form before calling readFrom.
 */
public LuckyWinnerTips()
{
	setLUid(lUid);
	setLPresenterUid(lPresenterUid);
	setLRoomId(lRoomId);
	setSPresenterName(sPresenterName);
	setSSenderName(sSenderName);
	setIPropsId(iPropsId);
	setILuckyGiftType(iLuckyGiftType);
	setIAwardPayType(iAwardPayType);
	setIAwardCount(iAwardCount);
	setITimeStamp(iTimeStamp);
}
/**
 * Stores the arguments through the setters without checks, so a null name stays null, and writeTo
 * later leaves that name out.
 */
public LuckyWinnerTips(long _lUid, long _lPresenterUid, long _lRoomId, String _sPresenterName, String _sSenderName, int _iPropsId, int _iLuckyGiftType, int _iAwardPayType, int _iAwardCount, int _iTimeStamp)
{
	setLUid(_lUid);
	setLPresenterUid(_lPresenterUid);
	setLRoomId(_lRoomId);
	setSPresenterName(_sPresenterName);
	setSSenderName(_sSenderName);
	setIPropsId(_iPropsId);
	setILuckyGiftType(_iLuckyGiftType);
	setIAwardPayType(_iAwardPayType);
	setIAwardCount(_iAwardCount);
	setITimeStamp(_iTimeStamp);
}
	public long getLUid()
	{
		return lUid;
	}
	public void	setLUid(long _lUid)
	{
		lUid = _lUid;
	}
	public long getLPresenterUid()
	{
		return lPresenterUid;
	}
	public void	setLPresenterUid(long _lPresenterUid)
	{
		lPresenterUid = _lPresenterUid;
	}
	public long getLRoomId()
	{
		return lRoomId;
	}
	public void	setLRoomId(long _lRoomId)
	{
		lRoomId = _lRoomId;
	}
	public String getSPresenterName()
	{
		return sPresenterName;
	}
	public void	setSPresenterName(String _sPresenterName)
	{
		sPresenterName = _sPresenterName;
	}
	public String getSSenderName()
	{
		return sSenderName;
	}
	public void	setSSenderName(String _sSenderName)
	{
		sSenderName = _sSenderName;
	}
	public int getIPropsId()
	{
		return iPropsId;
	}
	public void	setIPropsId(int _iPropsId)
	{
		iPropsId = _iPropsId;
	}
	public int getILuckyGiftType()
	{
		return iLuckyGiftType;
	}
	public void	setILuckyGiftType(int _iLuckyGiftType)
	{
		iLuckyGiftType = _iLuckyGiftType;
	}
	public int getIAwardPayType()
	{
		return iAwardPayType;
	}
	public void	setIAwardPayType(int _iAwardPayType)
	{
		iAwardPayType = _iAwardPayType;
	}
	public int getIAwardCount()
	{
		return iAwardCount;
	}
	public void	setIAwardCount(int _iAwardCount)
	{
		iAwardCount = _iAwardCount;
	}
	public int getITimeStamp()
	{
		return iTimeStamp;
	}
	public void	setITimeStamp(int _iTimeStamp)
	{
		iTimeStamp = _iTimeStamp;
	}
public boolean equals(Object o)
{
	if(this == o) return true;
	// Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
	// LuckyWinnerTips.
	if(o == null || getClass() != o.getClass()) return false;
	LuckyWinnerTips s = (LuckyWinnerTips)o;
	// The && chain compares fields in declaration order and stops at the first pair for which
	// JceUtil.a returns false.
	return (JceUtil.a(lUid, s.lUid) && JceUtil.a(lPresenterUid, s.lPresenterUid) && JceUtil.a(lRoomId, s.lRoomId) && JceUtil.a(sPresenterName, s.sPresenterName) && JceUtil.a(sSenderName, s.sSenderName) && JceUtil.a(iPropsId, s.iPropsId) && JceUtil.a(iLuckyGiftType, s.iLuckyGiftType) && JceUtil.a(iAwardPayType, s.iAwardPayType) && JceUtil.a(iAwardCount, s.iAwardCount) && JceUtil.a(iTimeStamp, s.iTimeStamp));
}
public int hashCode() {
	// Feeds one int per field into Arrays.hashCode, in the same order and over the same ten fields
	// that equals compares.
	return Arrays.hashCode(new int[]{JceUtil.a(lUid), JceUtil.a(lPresenterUid), JceUtil.a(lRoomId), JceUtil.a(sPresenterName), JceUtil.a(sSenderName), JceUtil.a(iPropsId), JceUtil.a(iLuckyGiftType), JceUtil.a(iAwardPayType), JceUtil.a(iAwardCount), JceUtil.a(iTimeStamp)});
}
/**
 * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
 * returned, so callers get either the super.clone result or null.
 */
public Object clone() {
	try {
		return super.clone();
	}catch(CloneNotSupportedException ex) {}
	return null;
}
/**
 * Any change to a number here needs the same change in readFrom, or a parcel round trip will put
 * values into the wrong fields.
 */
public void writeTo(JceOutputStream _os) {
	_os.a(lUid, 0);
	_os.a(lPresenterUid, 1);
	_os.a(lRoomId, 2);
	// A null name is skipped rather than written, so numbers 3 and 4 appear in the output only for
	// non-null names.
	if(sPresenterName != null) {
		_os.c(sPresenterName, 3);
	}
	if(sSenderName != null) {
		_os.c(sSenderName, 4);
	}
	_os.a(iPropsId, 5);
	_os.a(iLuckyGiftType, 6);
	_os.a(iAwardPayType, 7);
	_os.a(iAwardCount, 8);
	_os.a(iTimeStamp, 9);
}
	static int cache_iAwardPayType;
	static int cache_iLuckyGiftType;
public void readFrom(JceInputStream _is) {
	// Uses the numbers writeTo used. The numeric reads pass the field's current value with the
	// number, while the two string reads pass only the number and false.
	setLUid(_is.a(lUid, 0, false));
	setLPresenterUid(_is.a(lPresenterUid, 1, false));
	setLRoomId(_is.a(lRoomId, 2, false));
	setSPresenterName(_is.a(3, false));
	setSSenderName(_is.a(4, false));
	setIPropsId(_is.a(iPropsId, 5, false));
	setILuckyGiftType(_is.a(iLuckyGiftType, 6, false));
	setIAwardPayType(_is.a(iAwardPayType, 7, false));
	setIAwardCount(_is.a(iAwardCount, 8, false));
	setITimeStamp(_is.a(iTimeStamp, 9, false));
}
public void display(StringBuilder _os, int _level) {
	// Hands each field and its name to a JceDisplayer built over the given builder and level, in
	// declaration order.
	JceDisplayer _ds = new JceDisplayer(_os, _level);
	_ds.a(lUid, "lUid");
	_ds.a(lPresenterUid, "lPresenterUid");
	_ds.a(lRoomId, "lRoomId");
	_ds.a(sPresenterName, "sPresenterName");
	_ds.a(sSenderName, "sSenderName");
	_ds.a(iPropsId, "iPropsId");
	_ds.a(iLuckyGiftType, "iLuckyGiftType");
	_ds.a(iAwardPayType, "iAwardPayType");
	_ds.a(iAwardCount, "iAwardCount");
	_ds.a(iTimeStamp, "iTimeStamp");
}
public int describeContents()
{
	return 0;
}
/**
 * The flag argument is not used. The whole struct goes into the parcel as one byte array from
 * writeTo, so the parcel layout follows the writeTo numbering.
 */
public void writeToParcel(Parcel parcel, int flag)
{
	JceOutputStream _os = new JceOutputStream();
	writeTo(_os);
	parcel.writeByteArray(_os.b());
}
public static final Parcelable.Creator<LuckyWinnerTips> CREATOR = new Parcelable.Creator<LuckyWinnerTips>() {
public LuckyWinnerTips createFromParcel(Parcel parcel)
{
	return readFromParcel(parcel);
}
public LuckyWinnerTips readFromParcel(Parcel parcel)
{
	// Reads back the array written by writeToParcel, so reads must match writes one to one on the
	// same parcel.
	byte bytes[] = parcel.createByteArray();
	JceInputStream _is = new JceInputStream();
	_is.a(bytes);
	LuckyWinnerTips s = new LuckyWinnerTips();
	s.readFrom(_is);
	return s;
}
public LuckyWinnerTips[] newArray(int size)
{
	// Delegates to createArray, which returns a new array of the given size whose slots are all
	// null.
	return createArray(size);
}
public LuckyWinnerTips[] createArray(int size)
{
	return new LuckyWinnerTips[size];
}
};
/**
 * Returns a dotted struct name, separate from fullClassName, which returns the Java package path.
 */
public String className()
{
	return "Nimo.LuckyWinnerTips";
}

public String fullClassName()
{
	return "com.calnorel.wup.nimobase.LuckyWinnerTips";
}
}
