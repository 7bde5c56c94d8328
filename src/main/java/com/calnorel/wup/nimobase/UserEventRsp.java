/*
 * Carries a result code and a heartbeat interval back from a user event. Both fields are ints and
 * are always written. iCode is numbered 0 and iUserHeartBeatInterval 1 in writeTo and readFrom,
 * and the Parcelable path reuses those bytes as one Parcel byte array.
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

public class UserEventRsp extends JceStruct implements Parcelable, Cloneable
{
	public static final Parcelable.Creator<UserEventRsp> CREATOR = new Parcelable.Creator(){
		
		@Override
		public UserEventRsp createFromParcel(Parcel source) {
			return readUserEventRsp(source);
		}

		@Override
		public UserEventRsp[] newArray(int size) {
			return createUserEventRspArray(size);
		}
		
		public UserEventRsp readUserEventRsp(Parcel source){
			byte[] bs = source.createByteArray();
			JceInputStream bs2 = new JceInputStream();
			bs2.a(bs);
			UserEventRsp pResult= new UserEventRsp();
			pResult.readFrom(bs2);
			return pResult;
		}
		
		public UserEventRsp[] createUserEventRspArray(int size){
			return new UserEventRsp[size];
		}
		
    };
	
	public int iCode = 0;

	/**
	 * Starts at 20 rather than 0, and the no-arg constructor keeps that value by passing it back
	 * through the setter.
	 */
	public int iUserHeartBeatInterval = 20;

	public UserEventRsp()
	{
		this.setICode(this.iCode);

		this.setIUserHeartBeatInterval(this.iUserHeartBeatInterval);

	}

	public UserEventRsp(int iCode, int iUserHeartBeatInterval)
	{
		this.setICode(iCode);

		this.setIUserHeartBeatInterval(iUserHeartBeatInterval);

	}

	public int getICode()
	{
		return this.iCode;
	}

	public void setICode(int iCode) 
	{
		this.iCode = iCode;
	}

	public int getIUserHeartBeatInterval()
	{
		return this.iUserHeartBeatInterval;
	}

	public void setIUserHeartBeatInterval(int iUserHeartBeatInterval) 
	{
		this.iUserHeartBeatInterval = iUserHeartBeatInterval;
	}

	public boolean equals(Object o)
	{
		boolean ret = true;
		if (this == o)
			return ret;
		// The getClass comparison means a subclass instance never matches a plain UserEventRsp.
		if ((o == null) || (getClass() != o.getClass()))
		{
			ret = false;
			return ret;
		}
		UserEventRsp t = (UserEventRsp)o;
        ret = (JceUtil.a(this.iCode, t.iCode) && JceUtil.a(this.iUserHeartBeatInterval, t.iUserHeartBeatInterval));
		return ret;
	}

	public int hashCode()
	{
		// Arrays.hashCode gives 961+31x+y for the per-field values x and y, so swapping the values
		// of the two fields generally changes the hash.
		return Arrays.hashCode(new int[] { JceUtil.a(this.iCode), JceUtil.a(this.iUserHeartBeatInterval) });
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
		// This is null if CloneNotSupportedException is thrown, since the catch swallows it.
		return o;
	}

	public String fullClassName()
	{
        return "com.calnorel.wup.nimobase.UserEventRsp";
	}

	public String className()
	{
        return "Nimo.UserEventRsp";
	}

	public void writeTo(JceOutputStream _os)
	{
        _os.a(this.iCode, 0);

        _os.a(this.iUserHeartBeatInterval, 1);

	}

	public void readFrom(JceInputStream _is)
	{
        this.setICode(_is.a(this.iCode, 0, false));

        // The value handed to the stream with number 1 is the field's current one, which is 20 on
        // an object made by the no-arg constructor, as in readUserEventRsp.
        this.setIUserHeartBeatInterval(_is.a(this.iUserHeartBeatInterval, 1, false));

	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.iCode, "iCode");
		_ds.a(this.iUserHeartBeatInterval, "iUserHeartBeatInterval");
	}

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing through writeTo keeps the parcel form identical to the bytes that readFrom reads
        // back.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
       byte[] b = _os.b();
       dest.writeByteArray(b);
    }
}
