/*
 * Holds a reply of six fields, a result code, room ID, type, status, a topic string and a list of
 * label strings, as a JCE struct under tags 0 to 5. writeTo and readFrom walk the tags in the same
 * order, and the parcel methods carry the bytes from writeTo, which CREATOR turns back into an
 * object through a default instance and readFrom. The static label-list template is created on the
 * first read and shared by all instances.
 */
package com.calnorel.wup.randomgamesservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetRandomGamesResultRsp extends JceStruct implements Parcelable, Cloneable {
	/**
	 * Seeded in readFrom with one empty string the first time any instance reads, then reused for
	 * tag 5 on every later read.
	 */
	static ArrayList<String> cache_vLabel;

	/**
	 * Ends with zero numbers, an empty topic and a null label list; the assignments only restate
	 * the declared defaults.
	 */
	public GetRandomGamesResultRsp() {
		this.iCode = 0;
		setICode(iCode);
		this.lRoomID = 0L;
		setLRoomID(lRoomID);
		this.iType = 0;
		setIType(iType);
		this.iStatus = 0;
		setIStatus(iStatus);
		this.sTopic = "";
		setSTopic(sTopic);
		this.vLabel = null;
		setVLabel(vLabel);
	}
	
	/**
	 * The list is stored as the same object the caller passed, so later changes the caller makes
	 * to it show in this reply.
	 */
	public GetRandomGamesResultRsp(int iCode, long lRoomID, int iType, int iStatus, String sTopic, ArrayList<String> vLabel) {
		setICode(iCode);
		setLRoomID(lRoomID);
		setIType(iType);
		setIStatus(iStatus);
		setSTopic(sTopic);
		setVLabel(vLabel);
	}
	
	public int iCode = 0;
	
	public int getICode() {
		return iCode;
	}

	public void setICode(int iCode) {
		this.iCode = iCode;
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

	public int iStatus = 0;
	
	public int getIStatus() {
		return iStatus;
	}

	public void setIStatus(int iStatus) {
		this.iStatus = iStatus;
	}

	public String sTopic = "";
	
	public String getSTopic() {
		return sTopic;
	}

	public void setSTopic(String sTopic) {
		this.sTopic = sTopic;
	}

	public ArrayList<String> vLabel = null;
	
	public ArrayList<String> getVLabel() {
		return vLabel;
	}

	public void setVLabel(ArrayList<String> vLabel) {
		this.vLabel = vLabel;
	}

	public boolean equals(Object o) {
		if(this == o)
			return true;
		if(o == null || getClass() != o.getClass()) {
			return false;
		}
		GetRandomGamesResultRsp other = (GetRandomGamesResultRsp) o;
		return 
				JceUtil.a(iCode, other.iCode)
				&& JceUtil.a(lRoomID, other.lRoomID)
				&& JceUtil.a(iType, other.iType)
				&& JceUtil.a(iStatus, other.iStatus)
				&& JceUtil.a(sTopic, other.sTopic)
				&& JceUtil.a(vLabel, other.vLabel)
		;
	}
	
	/**
	 * Six per-field ints, in the same order as equals, go to Arrays.hashCode, so the order of the
	 * slots is part of the result.
	 */
	public int hashCode() {
		int[] arr = new int[6];
		arr[0] = JceUtil.a(iCode);
		arr[1] = JceUtil.a(lRoomID);
		arr[2] = JceUtil.a(iType);
		arr[3] = JceUtil.a(iStatus);
		arr[4] = JceUtil.a(sTopic);
		arr[5] = JceUtil.a(vLabel);
		return Arrays.hashCode(arr);
	}
	
	/**
	 * A CloneNotSupportedException from super.clone is swallowed and null is returned.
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
	 * The four numeric fields are always written, while a null topic or a null label list is left
	 * out of the stream.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.a(iCode, 0);
		_os.a(lRoomID, 1);
		_os.a(iType, 2);
		_os.a(iStatus, 3);
		if(null != sTopic) {
			_os.c(sTopic, 4);
		}
		if(null != vLabel) {
			_os.a(vLabel, 5);
		}
	}
	
	/**
	 * Every setter is called, so each field is replaced by whatever the stream yields for its tag.
	 */
	public void readFrom(JceInputStream _is) {
		setICode(_is.a(iCode, 0, false));
		setLRoomID(_is.a(lRoomID, 1, false));
		setIType(_is.a(iType, 2, false));
		setIStatus(_is.a(iStatus, 3, false));
		setSTopic(_is.a(4, false));
		if(null == cache_vLabel) {
			cache_vLabel = new ArrayList<String>();
			cache_vLabel.add("");
		}
		setVLabel((ArrayList<String>) _is.a(cache_vLabel, 5, false));
	}
	
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(iCode, "iCode");
		_ds.a(lRoomID, "lRoomID");
		_ds.a(iType, "iType");
		_ds.a(iStatus, "iStatus");
		_ds.a(sTopic, "sTopic");
		_ds.a(vLabel, "vLabel");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte[] data = _os.b();
		dest.writeByteArray(data);
	}
	
	public static final Parcelable.Creator<GetRandomGamesResultRsp> CREATOR = new Parcelable.Creator<GetRandomGamesResultRsp>() {
		public GetRandomGamesResultRsp createFromParcel(Parcel _data) {
			
			byte[] data = _data.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a(data);		
			GetRandomGamesResultRsp _tj = new GetRandomGamesResultRsp();
			_tj.readFrom(_is);		
			return _tj;
		}

		public GetRandomGamesResultRsp[] newArray(int size) {
			return new GetRandomGamesResultRsp[size];
		}
	};

	/**
	 * Returns a name in another namespace than the Java package; fullClassName gives the Java one.
	 */
	public String className() {
		return "Nimo.GetRandomGamesResultRsp";
	}

	public String fullClassName() {
		return "com.calnorel.wup.randomgamesservant.GetRandomGamesResultRsp";
	}

}
