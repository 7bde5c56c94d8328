/*
 * Pairs a user id with a nested PKUserDisplay and serializes both. writeTo and readFrom use number
 * 0 for lUid and 1 for user, in that order. The Parcel path reuses that encoding as one byte array
 * rather than writing fields individually. The nested struct is decoded through the static
 * cache_user prototype, so the layout of PKUserDisplay also defines what field 1 carries.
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

public class PKUserBase extends JceStruct implements Parcelable ,Cloneable {

	public long lUid = 0L;

	public PKUserDisplay user = null;

	/**
	 * Starts with lUid 0 and user null, which is the state CREATOR then fills through readFrom.
	 */
	public PKUserBase()
	{
		setLUid(this.lUid);
		setUser(this.user);
	}
	public PKUserBase(long lUid, PKUserDisplay user)
	{
		setLUid(lUid);
		setUser(user);
	}

	public long getLUid() {
		return lUid;
	}

	public void setLUid(long value) {
		lUid = value;
	}

	public PKUserDisplay getUser() {
		return user;
	}

	public void setUser( PKUserDisplay value ) {
		user = value;
	}




	@Override
	public boolean equals ( Object o ) { 

		if ( this == o ) return true; 

		if ( o == null || getClass() !=o.getClass()) return false;

		PKUserBase pojo = (PKUserBase) o; 
		return JceUtil.a(lUid, pojo.lUid) && JceUtil.a(user, pojo.user) ;
	}

	@Override
	public int hashCode () 	{
		return Arrays.hashCode(new int[]{JceUtil.a(lUid), JceUtil.a(user)});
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
		_os.a(lUid, 0);
		// With user null, only lUid is written and field 1 is absent from the output.
		if(null != user) {
			_os.a(user, 1);
		}
	}

	// prototype that tells the stream which struct type to decode
	static PKUserDisplay cache_user;

	@Override
	public void readFrom(JceInputStream _is)
	{
		setLUid(_is.a(lUid, 0, false));
		// Created once on the first decode and then shared by all PKUserBase instances.
		if (null == cache_user) {
			cache_user = new PKUserDisplay();
		}
		setUser((PKUserDisplay) _is.b(cache_user, 1, false));
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		out.writeByteArray(os.b());
	}

	@Override
	public int describeContents()
	{
		// Returning 0 tells Parcelable users that the parcel holds no file descriptors or other
		// special objects.
		return 0;
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.nimobase.PKUserBase";
	}
	@Override
	public void display(StringBuilder _out, int _l) {
		JceDisplayer _ds = new JceDisplayer(_out, _l);
		_ds.a(lUid, "lUid");
		_ds.a(user, "user");
	}
	public String className() {
		return "Nimo.PKUserBase";
	}
	public static final Parcelable.Creator<PKUserBase> CREATOR = new Parcelable.Creator<PKUserBase>()
	{
		public PKUserBase createFromParcel(Parcel in)
		{
			byte[] temp = in.createByteArray();
			JceInputStream is  = new JceInputStream();
			// Each parcel read builds a fresh stream and a fresh instance before decoding into it.
			is.a(temp);
			PKUserBase other = new PKUserBase();
			other.readFrom( is );
			return other;
		}

		public PKUserBase[] newArray(int size)
		{
			return new PKUserBase[size];
		}
	};
}
