/*
 * Holds a user's numeric id and nickname as a struct that can be serialized and also passed
 * between Android processes. writeTo and readFrom pair each field with a fixed number, 0 for lUid
 * and 1 for sNickName. writeToParcel and the CREATOR reuse those same serialized bytes by wrapping
 * them in a single Parcel byte array. Because both directions share these numbers, a new field
 * needs its own fresh number in writeTo, readFrom and display, and must also be added to equals
 * and hashCode.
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

public class UidNickName extends JceStruct implements Parcelable, Cloneable
{
	
	public static final Parcelable.Creator<UidNickName> CREATOR = new Parcelable.Creator(){
		
		@Override
		public UidNickName createFromParcel(Parcel source) {
			return readUidNickName(source);
		}

		@Override
		public UidNickName[] newArray(int size) {
			return createUidNickNameArray(size);
		}
		
		// Reverses writeToParcel: it takes the one byte array written there, loads it into a
		// JceInputStream and lets readFrom fill a freshly constructed object.
		public UidNickName readUidNickName(Parcel source){
			byte[] bs = source.createByteArray();
			JceInputStream bs2 = new JceInputStream();
			bs2.a(bs);
			UidNickName pResult= new UidNickName();
			pResult.readFrom(bs2);
			return pResult;
		}
		
		public UidNickName[] createUidNickNameArray(int size){
			return new UidNickName[size];
		}
		
    };
	
	/**
	 * 用户的id
	 */
	public long lUid = 0;

	/**
	 * 用户的nick
	 */
	public String sNickName = "";

	public UidNickName()
	{
		this.setLUid(this.lUid);

		this.setSNickName(this.sNickName);

	}

	public UidNickName(long lUid, String sNickName)
	{
		this.setLUid(lUid);

		this.setSNickName(sNickName);

	}

	public long getLUid()
	{
		return this.lUid;
	}

	public void setLUid(long lUid) 
	{
		this.lUid = lUid;
	}

	public String getSNickName()
	{
		return this.sNickName;
	}

	public void setSNickName(String sNickName)  
	{
		this.sNickName = sNickName;
	}

	public boolean equals(Object o)  
	{
		boolean ret = true;
		if (this == o)
			return ret;
		if ((o == null) || (getClass() != o.getClass()))
		{
			ret = false;
			return ret;
		}
		UidNickName t = (UidNickName)o;
        ret = (JceUtil.a(this.lUid, t.lUid) && JceUtil.a(this.sNickName, t.sNickName));
		return ret;
	}

	public int hashCode()
	{
		// Arrays.hashCode folds the per-field values x and y as 961+31x+y, so if both values are 0
		// the result is 961, and swapping the two values generally changes the hash.
		return Arrays.hashCode(new int[] { JceUtil.a(this.lUid), JceUtil.a(this.sNickName) });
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
		// This is null when the superclass throws CloneNotSupportedException, because the catch
		// swallows it, so callers must check the result.
		return o;
	}

	public String fullClassName()
	{
        return "com.calnorel.wup.nimobase.UidNickName";
	}

	public String className()
	{
        return "Nimo.UidNickName";
	}

	public void writeTo(JceOutputStream _os)
	{
        _os.a(this.lUid, 0);

		// A null nickname is skipped instead of being handed to the stream, so null never reaches
		// _os.c.
		if (null != this.sNickName) 
		{
            _os.c(this.sNickName, 1);
		}
	}

	public void readFrom(JceInputStream _is)
	{
        this.setLUid(_is.a(this.lUid, 0, false));

        // Unlike the lUid read above, the nickname read passes only the number 1 and no current
        // value.
        this.setSNickName(_is.a(1, false));

	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.lUid, "lUid");
		_ds.a(this.sNickName, "sNickName");
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
       byte[] b = _os.b();
       dest.writeByteArray(b);
    }
}
