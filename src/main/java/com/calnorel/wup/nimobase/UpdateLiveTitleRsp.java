/*
 * Holds a result code and an error message as a response struct. Fields are numbered 0 for iCode
 * and 1 for sErrMsg, identically in writeTo and readFrom. writeToParcel and the CREATOR carry the
 * same serialized bytes inside one Parcel byte array, so the two directions must change together.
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

public class UpdateLiveTitleRsp extends JceStruct implements Parcelable, Cloneable
{
	
	public static final Parcelable.Creator<UpdateLiveTitleRsp> CREATOR = new Parcelable.Creator(){
		
		@Override
		public UpdateLiveTitleRsp createFromParcel(Parcel source) {
			return readUpdateLiveTitleRsp(source);
		}

		@Override
		public UpdateLiveTitleRsp[] newArray(int size) {
			return createUpdateLiveTitleRspArray(size);
		}
		
		public UpdateLiveTitleRsp readUpdateLiveTitleRsp(Parcel source){
			byte[] bs = source.createByteArray();
			JceInputStream bs2 = new JceInputStream();
			bs2.a(bs);
			UpdateLiveTitleRsp pResult= new UpdateLiveTitleRsp();
			pResult.readFrom(bs2);
			return pResult;
		}
		
		public UpdateLiveTitleRsp[] createUpdateLiveTitleRspArray(int size){
			return new UpdateLiveTitleRsp[size];
		}
		
    };
	
	/**
	 * Starts at 0 and is always written, unlike sErrMsg, which writeTo skips when it is null.
	 */
	public int iCode = 0;

	public String sErrMsg = "";

	public UpdateLiveTitleRsp()
	{
		this.setICode(this.iCode);

		this.setSErrMsg(this.sErrMsg);

	}

	/**
	 * The setters only assign, so a null sErrMsg is stored as given and is later left out by
	 * writeTo.
	 */
	public UpdateLiveTitleRsp(int iCode, String sErrMsg)
	{
		this.setICode(iCode);

		this.setSErrMsg(sErrMsg);

	}

	public int getICode()
	{
		return this.iCode;
	}

	public void setICode(int iCode) 
	{
		this.iCode = iCode;
	}

	public String getSErrMsg()
	{
		return this.sErrMsg;
	}

	public void setSErrMsg(String sErrMsg) 
	{
		this.sErrMsg = sErrMsg;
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
		UpdateLiveTitleRsp t = (UpdateLiveTitleRsp)o;
        ret = (JceUtil.a(this.iCode, t.iCode) && JceUtil.a(this.sErrMsg, t.sErrMsg));
		return ret;
	}

	public int hashCode()
	{
		// Arrays.hashCode combines the per-field values x and y as 961+31x+y, so if both values
		// are 0 the result is 961.
		return Arrays.hashCode(new int[] { JceUtil.a(this.iCode), JceUtil.a(this.sErrMsg) });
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
		// This is null if the superclass throws CloneNotSupportedException, which the catch
		// swallows.
		return o;
	}

	public String fullClassName()
	{
        return "com.calnorel.wup.nimobase.UpdateLiveTitleRsp";
	}

	public String className()
	{
        return "Nimo.UpdateLiveTitleRsp";
	}

	public void writeTo(JceOutputStream _os)
	{
        _os.a(this.iCode, 0);

		if (null != this.sErrMsg) 
		{
            _os.c(this.sErrMsg, 1);
		}
	}

	/**
	 * Each setter receives the stream's result for the matching number, and iCode's current value
	 * is handed to the stream alongside its number.
	 */
	public void readFrom(JceInputStream _is)
	{
        this.setICode(_is.a(this.iCode, 0, false));

        this.setSErrMsg(_is.a(1, false));

	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.iCode, "iCode");
		_ds.a(this.sErrMsg, "sErrMsg");
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reuses writeTo, so the parcel form matches the JCE form, and readUpdateLiveTitleRsp
        // expects exactly one byte array back.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
       byte[] b = _os.b();
       dest.writeByteArray(b);
    }
}
