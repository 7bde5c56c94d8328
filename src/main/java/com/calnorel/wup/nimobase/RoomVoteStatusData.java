/*
 * Holds a vote's string ID, its room ID and three integer fields for status, participant count and
 * type, and converts them to and from a JCE byte stream. writeTo emits the fields with numbers 0
 * to 4 in declaration order and readFrom reads the same numbers back, so a new or renumbered field
 * must change in both. For Android IPC, writeToParcel stores the writeTo output as a byte array
 * and the CREATOR decodes it through readFrom into a new default instance.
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

public class RoomVoteStatusData extends JceStruct implements Parcelable, Cloneable
{
	// 投票任务ID
	public String sVoteId = "";
	// 房间ID
	public long lRoomId = 0;
	// 投票状态
	public int iVoteStatus = 0;
	// 参与人数
	public int iParticipateNum = 0;
	// 投票类型
	public int iVoteType = 0;

	/**
	 * Routes the initializer values through the setters, so setter logic also applies to a default
	 * instance, which fromParcel creates before readFrom.
	 */
	public RoomVoteStatusData()
	{
		setSVoteId(sVoteId);
		setLRoomId(lRoomId);
		setIVoteStatus(iVoteStatus);
		setIParticipateNum(iParticipateNum);
		setIVoteType(iVoteType);
	}

	/**
	 * Stores each argument as given; if sVoteId is null, writeTo leaves field 0 out.
	 */
	public RoomVoteStatusData(String sVoteId, long lRoomId, int iVoteStatus, int iParticipateNum, int iVoteType)
	{
		setSVoteId(sVoteId);
		setLRoomId(lRoomId);
		setIVoteStatus(iVoteStatus);
		setIParticipateNum(iParticipateNum);
		setIVoteType(iVoteType);
	}

	public String className()
	{
		return "Nimo.RoomVoteStatusData";
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.nimobase.RoomVoteStatusData";
	}

	public String getSVoteId()
	{
		return sVoteId;
	}

	public void setSVoteId(String sVoteId)
	{
		this.sVoteId = sVoteId;
	}

	public long getLRoomId()
	{
		return lRoomId;
	}

	public void setLRoomId(long lRoomId)
	{
		this.lRoomId = lRoomId;
	}

	public int getIVoteStatus()
	{
		return iVoteStatus;
	}

	public void setIVoteStatus(int iVoteStatus)
	{
		this.iVoteStatus = iVoteStatus;
	}

	public int getIParticipateNum()
	{
		return iParticipateNum;
	}

	public void setIParticipateNum(int iParticipateNum)
	{
		this.iParticipateNum = iParticipateNum;
	}

	public int getIVoteType()
	{
		return iVoteType;
	}

	public void setIVoteType(int iVoteType)
	{
		this.iVoteType = iVoteType;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;

		if (o == null || getClass() != o.getClass())
			return false;
		RoomVoteStatusData t = (RoomVoteStatusData) o;
		// Checks all five fields, matching the set hashed below; keep the two lists in step so
		// that equal objects hash alike.
		return (JceUtil.a(sVoteId, t.sVoteId) && JceUtil.a(lRoomId, t.lRoomId) && JceUtil.a(iVoteStatus, t.iVoteStatus)
				&& JceUtil.a(iParticipateNum, t.iParticipateNum) && JceUtil.a(iVoteType, t.iVoteType));
	}

	@Override
	public int hashCode()
	{
		// Each field is first reduced to an int, then Arrays.hashCode combines the five in order,
		// so reordering this array changes every hash.
		int[] hashes = new int[] { JceUtil.a(sVoteId), JceUtil.a(lRoomId), JceUtil.a(iVoteStatus),
				JceUtil.a(iParticipateNum), JceUtil.a(iVoteType) };
		return Arrays.hashCode(hashes);
	}

	@Override
	public Object clone()
	{
		Object o = null;

		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}

		// Returns null when super.clone throws, because the catch block leaves o unset.
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		// A null sVoteId is skipped and only the four numeric fields are written; the empty-string
		// default keeps field 0 present for new instances.
		if (null != sVoteId)
		{
			_os.c(sVoteId, 0);
		}
		_os.a(lRoomId, 1);
		_os.a(iVoteStatus, 2);
		_os.a(iParticipateNum, 3);
		_os.a(iVoteType, 4);
	}

	public void readFrom(JceInputStream _is)
	{
		// Unlike the numeric reads below, this call passes no current value, only field number 0
		// and the flag.
		setSVoteId(_is.a(0, false));

		setLRoomId(_is.a(lRoomId, 1, false));

		setIVoteStatus(_is.a(iVoteStatus, 2, false));

		setIParticipateNum(_is.a(iParticipateNum, 3, false));

		setIVoteType(_is.a(iVoteType, 4, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(sVoteId, "sVoteId");
		_ds.a(lRoomId, "lRoomId");
		_ds.a(iVoteStatus, "iVoteStatus");
		_ds.a(iParticipateNum, "iParticipateNum");
		_ds.a(iVoteType, "iVoteType");
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream jos = new JceOutputStream();
		this.writeTo(jos);
		// Writes the writeTo output as a single byte array, the form fromParcel expects from
		// createByteArray.
		parcel.writeByteArray(jos.b());
	}

	public static final Creator<RoomVoteStatusData> CREATOR = new Creator()
	{
		@Override
		public RoomVoteStatusData createFromParcel(Parcel source) {
			return fromParcel(source);
		}

		@Override
		public RoomVoteStatusData[] newArray(int size) {
			return new RoomVoteStatusData[size];
		}

		// Rebuilds an instance by loading the parcel's bytes into a JceInputStream and reading
		// them into a default-constructed object.
		public RoomVoteStatusData fromParcel(Parcel parcel)
		{
			byte[] bytes = parcel.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.a(bytes);
			RoomVoteStatusData t = new RoomVoteStatusData();
			t.readFrom(jis);
			return t;
		}
	};

}
