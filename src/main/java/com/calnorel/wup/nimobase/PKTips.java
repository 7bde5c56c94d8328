/*
 * Holds a room identifier and a string-to-string map, and carries them along three paths. writeTo
 * and readFrom pair each field with the same number, 0 for lRoomID and 1 for mTips. writeToParcel
 * and CREATOR wrap that same Jce encoding in a single Parcel byte array. display prints the fields
 * by name, and the static cache_mTips prototype is shared by every instance and built on the first
 * readFrom.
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
import java.util.Map;

public class PKTips extends JceStruct implements Parcelable ,Cloneable {

	public long lRoomID = 0L;

	public java.util.Map<String, String> mTips = null;

	/**
	 * Leaves lRoomID at 0 and mTips at null; CREATOR relies on this no-argument constructor before
	 * calling readFrom.
	 */
	public PKTips()
	{
		setLRoomID(this.lRoomID);
		setMTips(this.mTips);
	}
	public PKTips(long lRoomID, Map<String, String> mTips)
	{
		setLRoomID(lRoomID);
		setMTips(mTips);
	}

	public long getLRoomID() {
		return lRoomID;
	}

	public void setLRoomID(long value) {
		lRoomID = value;
	}

	public Map<String, String> getMTips() {
		return mTips;
	}

	public void setMTips( java.util.Map<String, String> value ) {
		mTips = value;
	}



	@Override
	public boolean equals ( Object o ) { 

		if ( this == o ) return true; 

		// The getClass comparison means a subclass instance is never equal to a PKTips, even with
		// the same field values.
		if ( o == null || getClass() !=o.getClass()) return false;

		PKTips pojo = (PKTips) o; 
		return JceUtil.a(lRoomID, pojo.lRoomID) && JceUtil.a(mTips, pojo.mTips) ;
	}

	@Override
	public int hashCode () 	{
		// Hashes the same two fields that equals compares, so equal objects give equal hashes.
		return Arrays.hashCode(new int[]{JceUtil.a(lRoomID), JceUtil.a(mTips)});
	}


	@Override
	public Object clone()
	{
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) { 
		}
		return o;
	}


	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.a(lRoomID, 0);
		// A null map is not written at all; for example new PKTips(5, null) passes only number 0
		// to the stream.
		if(null != mTips) {
			_os.a(mTips, 1);
		}
	}

	// prototype that tells the stream which map type to decode
	static java.util.Map<String, String> cache_mTips;

	@Override
	public void readFrom(JceInputStream _is)
	{
		setLRoomID(_is.a(lRoomID, 0, false));
		if (null == cache_mTips) {
			cache_mTips = new java.util.HashMap<String, String>();
			cache_mTips.put("", "");
		}
		setMTips((java.util.Map<String, String>) _is.a(cache_mTips, 1, false));
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		out.writeByteArray(os.b());
	}

	/**
	 * Returning 0 tells Parcelable users that the parcel holds no file descriptors or other
	 * special objects.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.nimobase.PKTips";
	}
	@Override
	public void display(StringBuilder _out, int _l) {
		JceDisplayer _ds = new JceDisplayer(_out, _l);
		_ds.a(lRoomID, "lRoomID");
		_ds.a(mTips, "mTips");
	}
	public String className() {
		return "Nimo.PKTips";
	}
	public static final Parcelable.Creator<PKTips> CREATOR = new Parcelable.Creator<PKTips>()
	{
		public PKTips createFromParcel(Parcel in)
		{
			byte[] temp = in.createByteArray();
			JceInputStream is  = new JceInputStream();
			is.a(temp);
			PKTips other = new PKTips();
			other.readFrom( is );
			return other;
		}

		public PKTips[] newArray(int size)
		{
			return new PKTips[size];
		}
	};
}
