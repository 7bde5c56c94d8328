/*
 * Holds one broadcast record: an int type code, an optional nested LotteryNodeData, room and
 * sequence ids, an event status and a node count. It converts the record to and from Jce streams
 * with field numbers 0 to 5 in declaration order. The nested struct is written only when present,
 * and it is read through a static LotteryNodeData that all instances share. Parcel support wraps
 * writeTo and readFrom by passing one byte array.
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

public class MNLBoardcastData extends JceStruct implements Parcelable, Cloneable{
	public int eBoardcastType = 0;
	/**
	 * Starts as null. writeTo leaves it out while it is null, and equals and hashCode pass it to
	 * JceUtil.a like the plain fields.
	 */
	public LotteryNodeData tBoardcastData = null;
	public long lRoomId = 0L;
	public long lSeqId = 0L;
	public int iEventStatus = 0;
	public int iNodeNum = 0;

public MNLBoardcastData()
{
	setEBoardcastType(eBoardcastType);
	setTBoardcastData(tBoardcastData);
	setLRoomId(lRoomId);
	setLSeqId(lSeqId);
	setIEventStatus(iEventStatus);
	setINodeNum(iNodeNum);
}
/**
 * The setter stores the given LotteryNodeData reference without copying, so later changes a caller
 * makes to that object show through this record.
 */
public MNLBoardcastData(int _eBoardcastType, LotteryNodeData _tBoardcastData, long _lRoomId, long _lSeqId, int _iEventStatus, int _iNodeNum)
{
	setEBoardcastType(_eBoardcastType);
	setTBoardcastData(_tBoardcastData);
	setLRoomId(_lRoomId);
	setLSeqId(_lSeqId);
	setIEventStatus(_iEventStatus);
	setINodeNum(_iNodeNum);
}
	public int getEBoardcastType()
	{
		return eBoardcastType;
	}
	public void	setEBoardcastType(int _eBoardcastType)
	{
		eBoardcastType = _eBoardcastType;
	}
	public LotteryNodeData getTBoardcastData()
	{
		return tBoardcastData;
	}
	public void	setTBoardcastData(LotteryNodeData _tBoardcastData)
	{
		tBoardcastData = _tBoardcastData;
	}
	public long getLRoomId()
	{
		return lRoomId;
	}
	public void	setLRoomId(long _lRoomId)
	{
		lRoomId = _lRoomId;
	}
	public long getLSeqId()
	{
		return lSeqId;
	}
	public void	setLSeqId(long _lSeqId)
	{
		lSeqId = _lSeqId;
	}
	public int getIEventStatus()
	{
		return iEventStatus;
	}
	public void	setIEventStatus(int _iEventStatus)
	{
		iEventStatus = _iEventStatus;
	}
	public int getINodeNum()
	{
		return iNodeNum;
	}
	public void	setINodeNum(int _iNodeNum)
	{
		iNodeNum = _iNodeNum;
	}
public boolean equals(Object o)
{
	if(this == o) return true;
	// Compares exact classes, so a subclass instance is never equal to a plain MNLBoardcastData.
	if(o == null || getClass() != o.getClass()) return false;
	MNLBoardcastData s = (MNLBoardcastData)o;
	return (JceUtil.a(eBoardcastType, s.eBoardcastType) && JceUtil.a(tBoardcastData, s.tBoardcastData) && JceUtil.a(lRoomId, s.lRoomId) && JceUtil.a(lSeqId, s.lSeqId) && JceUtil.a(iEventStatus, s.iEventStatus) && JceUtil.a(iNodeNum, s.iNodeNum));
}
public int hashCode() {
	// Hashes the same six fields that equals compares, in the same order, through Arrays.hashCode.
	return Arrays.hashCode(new int[]{JceUtil.a(eBoardcastType), JceUtil.a(tBoardcastData), JceUtil.a(lRoomId), JceUtil.a(lSeqId), JceUtil.a(iEventStatus), JceUtil.a(iNodeNum)});
}
public Object clone() {
	try {
		return super.clone();
	}catch(CloneNotSupportedException ex) {}
	return null;
}
public void writeTo(JceOutputStream _os) {
	_os.a(eBoardcastType, 0);
	// Field number 1 is present in the output only when the nested struct is non-null.
	if(tBoardcastData != null) {
		_os.a(tBoardcastData, 1);
	}
	_os.a(lRoomId, 2);
	_os.a(lSeqId, 3);
	_os.a(iEventStatus, 4);
	_os.a(iNodeNum, 5);
}
	static int cache_eBoardcastType;
	/**
	 * This is static, so every MNLBoardcastData shares it. The first readFrom call creates it, and
	 * each later call from any instance passes the same object to _is.b.
	 */
	static LotteryNodeData cache_tBoardcastData;
public void readFrom(JceInputStream _is) {
	setEBoardcastType(_is.a(eBoardcastType, 0, false));
	if(cache_tBoardcastData == null) {
		cache_tBoardcastData = new LotteryNodeData();
	}
	// The result of _is.b is cast back to LotteryNodeData before it is stored, and number 1 must
	// match the number writeTo uses.
	setTBoardcastData((LotteryNodeData)_is.b(cache_tBoardcastData, 1, false));
	setLRoomId(_is.a(lRoomId, 2, false));
	setLSeqId(_is.a(lSeqId, 3, false));
	setIEventStatus(_is.a(iEventStatus, 4, false));
	setINodeNum(_is.a(iNodeNum, 5, false));
}
public void display(StringBuilder _os, int _level) {
	JceDisplayer _ds = new JceDisplayer(_os, _level);
	_ds.a(eBoardcastType, "eBoardcastType");
	_ds.a(tBoardcastData, "tBoardcastData");
	_ds.a(lRoomId, "lRoomId");
	_ds.a(lSeqId, "lSeqId");
	_ds.a(iEventStatus, "iEventStatus");
	_ds.a(iNodeNum, "iNodeNum");
}
public int describeContents()
{
	return 0;
}
public void writeToParcel(Parcel parcel, int flag)
{
	// Writes the struct into a new JceOutputStream and puts the resulting bytes into the parcel as
	// one array. The flag is not used.
	JceOutputStream _os = new JceOutputStream();
	writeTo(_os);
	parcel.writeByteArray(_os.b());
}
public static final Parcelable.Creator<MNLBoardcastData> CREATOR = new Parcelable.Creator<MNLBoardcastData>() {
public MNLBoardcastData createFromParcel(Parcel parcel)
{
	return readFromParcel(parcel);
}
public MNLBoardcastData readFromParcel(Parcel parcel)
{
	// Rebuilds the record from the byte array written by writeToParcel: a default instance is
	// created and filled by readFrom.
	byte bytes[] = parcel.createByteArray();
	JceInputStream _is = new JceInputStream();
	_is.a(bytes);
	MNLBoardcastData s = new MNLBoardcastData();
	s.readFrom(_is);
	return s;
}
public MNLBoardcastData[] newArray(int size)
{
	return createArray(size);
}
public MNLBoardcastData[] createArray(int size)
{
	return new MNLBoardcastData[size];
}
};
/**
 * Returns the dotted struct name, while fullClassName returns the Java package path.
 */
public String className()
{
	return "Nimo.MNLBoardcastData";
}

public String fullClassName()
{
	return "com.calnorel.wup.nimobase.MNLBoardcastData";
}
}
