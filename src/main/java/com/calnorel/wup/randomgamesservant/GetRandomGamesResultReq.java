/*
 * Holds a request of three fields, a UserId, a long room ID and an int type, as a JCE struct under
 * tags 0, 1 and 2, and moves it through Android parcels by wrapping the serialized bytes. writeTo
 * and readFrom must use the same tags, and CREATOR rebuilds an instance by constructing a default
 * one and then calling readFrom. The static UserId template is created on the first read and
 * shared by all instances after that.
 */
package com.calnorel.wup.randomgamesservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetRandomGamesResultReq extends JceStruct implements Parcelable, Cloneable {
	/**
	 * Created on the first readFrom call and passed to the input stream for tag 0 on every read
	 * after that.
	 */
	static UserId cache_tUser;

	/**
	 * The explicit assignments repeat the declared defaults, so the object ends with a null user,
	 * room 0 and type 0.
	 */
	public GetRandomGamesResultReq() {
		this.tUser = null;
		setTUser(tUser);
		this.lRoomID = 0L;
		setLRoomID(lRoomID);
		this.iType = 0;
		setIType(iType);
	}
	
	public GetRandomGamesResultReq(UserId tUser, long lRoomID, int iType) {
		setTUser(tUser);
		setLRoomID(lRoomID);
		setIType(iType);
	}
	
	public UserId tUser = null;
	
	public UserId getTUser() {
		return tUser;
	}

	public void setTUser(UserId tUser) {
		this.tUser = tUser;
	}

	public long lRoomID = 0;
	
	public long getLRoomID() {
		return lRoomID;
	}

	public void setLRoomID(long lRoomID) {
		this.lRoomID = lRoomID;
	}

	public int iType = 0;
	
	public int getIType() {
		return iType;
	}

	public void setIType(int iType) {
		this.iType = iType;
	}

	/**
	 * Requires exactly the same class and compares the three fields pairwise through the library
	 * helper, stopping at the first mismatch.
	 */
	public boolean equals(Object o) {
		if(this == o)
			return true;
		if(o == null || getClass() != o.getClass()) {
			return false;
		}
		GetRandomGamesResultReq other = (GetRandomGamesResultReq) o;
		return 
				JceUtil.a(tUser, other.tUser)
				&& JceUtil.a(lRoomID, other.lRoomID)
				&& JceUtil.a(iType, other.iType)
		;
	}
	
	public int hashCode() {
		int[] arr = new int[3];
		arr[0] = JceUtil.a(tUser);
		arr[1] = JceUtil.a(lRoomID);
		arr[2] = JceUtil.a(iType);
		return Arrays.hashCode(arr);
	}
	
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			
		}
		return o;
	}
	
	/**
	 * A null user is left out of the stream; the room ID and type are always written.
	 */
	public void writeTo(JceOutputStream _os) {
		if(null != tUser) {
			_os.a(tUser, 0);
		}
		_os.a(lRoomID, 1);
		_os.a(iType, 2);
	}
	
	public void readFrom(JceInputStream _is) {
		if(null == cache_tUser) {
			cache_tUser = new UserId();
		}
		setTUser((UserId) _is.b(cache_tUser, 0, false));
		setLRoomID(_is.a(lRoomID, 1, false));
		setIType(_is.a(iType, 2, false));
	}
	
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(tUser, "tUser");
		_ds.a(lRoomID, "lRoomID");
		_ds.a(iType, "iType");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Parcels only the byte array from writeTo; the flags argument is ignored.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte[] data = _os.b();
		dest.writeByteArray(data);
	}
	
	public static final Parcelable.Creator<GetRandomGamesResultReq> CREATOR = new Parcelable.Creator<GetRandomGamesResultReq>() {
		public GetRandomGamesResultReq createFromParcel(Parcel _data) {
			
			byte[] data = _data.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a(data);		
			GetRandomGamesResultReq _tj = new GetRandomGamesResultReq();
			_tj.readFrom(_is);		
			return _tj;
		}

		public GetRandomGamesResultReq[] newArray(int size) {
			return new GetRandomGamesResultReq[size];
		}
	};

	public String className() {
		return "Nimo.GetRandomGamesResultReq";
	}

	public String fullClassName() {
		return "com.calnorel.wup.randomgamesservant.GetRandomGamesResultReq";
	}

}
