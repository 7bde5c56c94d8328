/*
 * Holds a room's ID, a user count and a list of RoomListUserInfo entries, and converts them to and
 * from a JCE byte stream. writeTo and readFrom use field numbers 0, 1 and 2 in declaration order,
 * so adding or renumbering a field means changing both. writeToParcel and the CREATOR wrap that
 * same stream form in a parcel byte array. The static cache_vUserList is shared by every instance
 * and filled on the first readFrom call.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class RoomOnlineUsersChgNotice extends JceStruct implements Parcelable, Cloneable
{
	// 房间ID
	public long lRoomId = 0;
	// 用户数量
	public int iUserNum = 0;
	// 用户列表
	public ArrayList<RoomListUserInfo> vUserList = null;

	/**
	 * Passes the initializer values through the setters, so anything added to a setter also runs
	 * for a default instance; fromParcel builds with this constructor before calling readFrom.
	 */
	public RoomOnlineUsersChgNotice()
	{
		setLRoomId(lRoomId);
		setIUserNum(iUserNum);
		setVUserList(vUserList);
	}

	public RoomOnlineUsersChgNotice(long lRoomId, int iUserNum, ArrayList<RoomListUserInfo> vUserList)
	{
		setLRoomId(lRoomId);
		setIUserNum(iUserNum);
		setVUserList(vUserList);
	}

	public String className()
	{
		return "Nimo.RoomOnlineUsersChgNotice";
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.nimobase.RoomOnlineUsersChgNotice";
	}

	public long getLRoomId()
	{
		return lRoomId;
	}

	public void setLRoomId(long lRoomId)
	{
		this.lRoomId = lRoomId;
	}

	public int getIUserNum()
	{
		return iUserNum;
	}

	public void setIUserNum(int iUserNum)
	{
		this.iUserNum = iUserNum;
	}

	public ArrayList<RoomListUserInfo> getVUserList()
	{
		return vUserList;
	}

	public void setVUserList(ArrayList<RoomListUserInfo> vUserList)
	{
		this.vUserList = vUserList;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;

		if (o == null || getClass() != o.getClass())
			return false;
		RoomOnlineUsersChgNotice t = (RoomOnlineUsersChgNotice) o;
		// Compares the same three fields that hashCode uses; the getClass test above means an
		// instance of a subclass is never equal to one of this class.
		return (JceUtil.a(lRoomId, t.lRoomId) && JceUtil.a(iUserNum, t.iUserNum) && JceUtil.a(vUserList, t.vUserList));
	}

	@Override
	public int hashCode()
	{
		int[] hashes = new int[] { JceUtil.a(lRoomId), JceUtil.a(iUserNum), JceUtil.a(vUserList) };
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

		// If super.clone throws CloneNotSupportedException, the empty catch leaves o unset and
		// null is returned.
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.a(lRoomId, 0);
		_os.a(iUserNum, 1);
		// A null list is not written at all, so field 2 is absent from the output rather than
		// encoded as an empty list.
		if (null != vUserList)
		{
			_os.a(vUserList, 2);
		}
	}

	/**
	 * Shared by all instances and set only once, on the first readFrom call, to a list holding one
	 * default RoomListUserInfo.
	 */
	static ArrayList<RoomListUserInfo> cache_vUserList;

	public void readFrom(JceInputStream _is)
	{
		setLRoomId(_is.a(lRoomId, 0, false));

		setIUserNum(_is.a(iUserNum, 1, false));

		if (null == cache_vUserList)
		{
			cache_vUserList = new ArrayList<RoomListUserInfo>();

			RoomListUserInfo var_vUserList = new RoomListUserInfo();
			cache_vUserList.add(var_vUserList);
		}
		// The value returned by _is.a is cast unchecked to ArrayList<RoomListUserInfo> before it
		// is stored.
		setVUserList((ArrayList<RoomListUserInfo>) _is.a(cache_vUserList, 2, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(lRoomId, "lRoomId");
		_ds.a(iUserNum, "iUserNum");
		_ds.a(vUserList, "vUserList");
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
		// Stores the whole writeTo output as one byte array, which fromParcel reads back with
		// createByteArray; the two must stay paired.
		parcel.writeByteArray(jos.b());
	}

	public static final Creator<RoomOnlineUsersChgNotice> CREATOR = new Creator()
	{
		@Override
		public RoomOnlineUsersChgNotice createFromParcel(Parcel source) {
			return fromParcel(source);
		}

		@Override
		public RoomOnlineUsersChgNotice[] newArray(int size) {
			return new RoomOnlineUsersChgNotice[size];
		}

		// Feeds the parcel's byte array into a fresh JceInputStream, then reads it into a
		// default-constructed instance.
		public RoomOnlineUsersChgNotice fromParcel(Parcel parcel)
		{
			byte[] bytes = parcel.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.a(bytes);
			RoomOnlineUsersChgNotice t = new RoomOnlineUsersChgNotice();
			t.readFrom(jis);
			return t;
		}
	};

}
