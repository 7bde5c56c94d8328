/*
 * Carries a user id and a room theme string as a request struct. It is serialized through writeTo
 * and readFrom, and for Android through writeToParcel and the CREATOR, which wrap the same
 * serialized bytes in one Parcel byte array. The nested UserId is numbered 0 and sRoomTheme 1 in
 * both directions. Each of the two fields is skipped on write when it is null.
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

public class UpdateLiveTitleReq extends JceStruct implements Parcelable, Cloneable
{
	
	public static final Parcelable.Creator<UpdateLiveTitleReq> CREATOR = new Parcelable.Creator(){
		
		@Override
		public UpdateLiveTitleReq createFromParcel(Parcel source) {
			return readUpdateLiveTitleReq(source);
		}

		@Override
		public UpdateLiveTitleReq[] newArray(int size) {
			return createUpdateLiveTitleReqArray(size);
		}
		
		public UpdateLiveTitleReq readUpdateLiveTitleReq(Parcel source){
			byte[] bs = source.createByteArray();
			JceInputStream bs2 = new JceInputStream();
			bs2.a(bs);
			UpdateLiveTitleReq pResult= new UpdateLiveTitleReq();
			pResult.readFrom(bs2);
			return pResult;
		}
		
		public UpdateLiveTitleReq[] createUpdateLiveTitleReqArray(int size){
			return new UpdateLiveTitleReq[size];
		}
		
    };
	
	/**
	 * Starts null, so a default-constructed request writes no user id until one is set.
	 */
	public UserId tUserId = null;

	public String sRoomTheme = "";

	public UpdateLiveTitleReq()
	{
		this.setTUserId(this.tUserId);

		this.setSRoomTheme(this.sRoomTheme);

	}

	public UpdateLiveTitleReq(UserId tUserId, String sRoomTheme)
	{
		this.setTUserId(tUserId);

		this.setSRoomTheme(sRoomTheme);

	}

	public UserId getTUserId()
	{
		return this.tUserId;
	}

	public void setTUserId(UserId tUserId) 
	{
		this.tUserId = tUserId;
	}

	public String getSRoomTheme()
	{
		return this.sRoomTheme;
	}

	public void setSRoomTheme(String sRoomTheme) 
	{
		this.sRoomTheme = sRoomTheme;
	}

	public boolean equals(Object o)
	{
		boolean ret = true;
		if (this == o)
			return ret;
		// Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
		// UpdateLiveTitleReq.
		if ((o == null) || (getClass() != o.getClass()))
		{
			ret = false;
			return ret;
		}
		UpdateLiveTitleReq t = (UpdateLiveTitleReq)o;
        ret = (JceUtil.a(this.tUserId, t.tUserId) && JceUtil.a(this.sRoomTheme, t.sRoomTheme));
		return ret;
	}

	public int hashCode()
	{
		return Arrays.hashCode(new int[] { JceUtil.a(this.tUserId), JceUtil.a(this.sRoomTheme) });
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
		}
		// This is null when the superclass refuses the copy, since the exception is swallowed, so
		// callers must handle that.
		return o;
	}

	public String fullClassName()
	{
        return "com.calnorel.wup.nimobase.UpdateLiveTitleReq";
	}

	public String className()
	{
        // Returns a fixed name that does not depend on the Java package, so renaming or moving
        // this class does not change it.
        return "Nimo.UpdateLiveTitleReq";
	}

	public void writeTo(JceOutputStream _os)
	{
		if (null != this.tUserId) 
		{
            _os.a(this.tUserId, 0);
		}

		if (null != this.sRoomTheme) 
		{
            _os.c(this.sRoomTheme, 1);
		}
	}

	/**
	 * Because it is static, a single UserId is created for the whole class on the first readFrom
	 * and is reused by every later call on any instance as the object handed to the stream for
	 * field 0.
	 */
	static UserId cache_tUserId;

	public void readFrom(JceInputStream _is)
	{
		if (cache_tUserId == null)
		{
			cache_tUserId = new UserId();
		}
        this.setTUserId((UserId)_is.b(cache_tUserId, 0, false));

        this.setSRoomTheme(_is.a(1, false));

	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.tUserId, "tUserId");
		_ds.a(this.sRoomTheme, "sRoomTheme");
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through writeTo into a fresh stream and writes its bytes as one array, which
        // readUpdateLiveTitleReq reads back with createByteArray.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
       byte[] b = _os.b();
       dest.writeByteArray(b);
    }
}
