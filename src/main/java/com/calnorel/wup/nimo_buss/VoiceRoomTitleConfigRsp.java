/*
 * Response struct holding one int result at JCE tag 0, which is encoded, decoded, displayed and
 * sent through Parcels as the JCE bytes.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VoiceRoomTitleConfigRsp extends JceStruct implements Parcelable, Cloneable
 {
	public int result = 0;

	public VoiceRoomTitleConfigRsp()
	{
		// Keeps 0, the value readFrom falls back on when tag 0 is missing.
		setResult(this.result);
	}

	public VoiceRoomTitleConfigRsp(int result)
	{
		setResult(result);
	}

	public int getResult()
	{
		return result;
	}

	public void setResult(int result)
	{
		this.result = result;
	}

	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (null == obj || this.getClass() != obj.getClass()) return false;

		VoiceRoomTitleConfigRsp top = (VoiceRoomTitleConfigRsp)obj;
		return JceUtil.equals(this.result, top.result);
	}

	public int hashCode()
	{
		// The one-field hash is 31 + h, so a result that hashes to 0 gives 31.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.result) });
	}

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
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		// Written unconditionally, because an int has no null state to skip.
		_os.write(this.result, 0);
	}

	public void readFrom(JceInputStream _is)
	{
		// Optional read: when tag 0 is absent, the current result is kept, so a fresh instance
		// reports 0.
		setResult(_is.read(this.result, 0, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.result, "result");
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		// The Parcel carries the bytes as one array. createStruct reads them back with
		// createByteArray and decodes them with readFrom.
		parcel.writeByteArray(_os.toByteArray());
	}

	public String className() {
		return "NimoBuss.VoiceRoomTitleConfigRsp";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.VoiceRoomTitleConfigRsp";
	}

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<VoiceRoomTitleConfigRsp> CREATOR = new Parcelable.Creator() {
		public Object createFromParcel(Parcel parcel) {
			return createStruct(parcel);
		}
		public Object[] newArray(int size) { return createArray(size); }

		public VoiceRoomTitleConfigRsp createStruct(Parcel parcel) {
			byte[] b = parcel.createByteArray();
			JceInputStream input = new JceInputStream();
			input.wrap(b);
			// The default result of 0 stays in place unless the bytes hold tag 0.
			VoiceRoomTitleConfigRsp ret = new VoiceRoomTitleConfigRsp();
			ret.readFrom(input);
			return ret;
		}

		public VoiceRoomTitleConfigRsp[] createArray(int size) { return new VoiceRoomTitleConfigRsp[size];
		}
	};
}
