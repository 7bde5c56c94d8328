/*
 * Request struct with three tagged fields: a nested BaseParam at tag 0, a long roomId at tag 1 and
 * a String newTitle at tag 2. writeTo and readFrom must agree on these tags. The Parcel form is
 * the same JCE bytes in one array, and CREATOR rebuilds an instance by decoding them into a
 * default object. A static BaseParam template, created on the first decode and shared by all
 * instances, tells the stream which struct type to build for tag 0.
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

public class VoiceRoomTitleCofigReq extends JceStruct implements Parcelable, Cloneable
 {
	/**
	 * Created lazily by readFrom and shared by every instance of this class. It serves only as the
	 * decoding template.
	 */
	static BaseParam cache_baseParam;
	/**
	 * Null by default, so a new request writes no tag 0 until a BaseParam is set.
	 */
	public BaseParam baseParam = null;
	public long roomId = 0L;
	public String newTitle = "";

	public VoiceRoomTitleCofigReq()
	{
		setBaseParam(this.baseParam);
		setRoomId(this.roomId);
		setNewTitle(this.newTitle);
	}

	public VoiceRoomTitleCofigReq(BaseParam baseParam, long roomId, String newTitle)
	{
		setBaseParam(baseParam);
		setRoomId(roomId);
		setNewTitle(newTitle);
	}

	public BaseParam getBaseParam()
	{
		return baseParam;
	}

	public void setBaseParam(BaseParam baseParam)
	{
		this.baseParam = baseParam;
	}

	public long getRoomId()
	{
		return roomId;
	}

	public void setRoomId(long roomId)
	{
		this.roomId = roomId;
	}

	public String getNewTitle()
	{
		return newTitle;
	}

	public void setNewTitle(String newTitle)
	{
		this.newTitle = newTitle;
	}

	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (null == obj || this.getClass() != obj.getClass()) return false;

		VoiceRoomTitleCofigReq top = (VoiceRoomTitleCofigReq)obj;
		return (JceUtil.equals(this.baseParam, top.baseParam)) && (JceUtil.equals(this.roomId, top.roomId)) && (JceUtil.equals(this.newTitle, top.newTitle));
	}

	public int hashCode()
	{
		// Folds the three field hashes as 31 * (31 * (31 + h0) + h1) + h2, so the order of the
		// fields changes the result.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.newTitle) });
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
		// Null object fields are skipped rather than written. Tags 0 and 2 may therefore be
		// missing on the wire, while roomId at tag 1 is always present.
		if (null != this.baseParam)
			_os.write(this.baseParam, 0);
		_os.write(this.roomId, 1);
		if (null != this.newTitle)
			_os.write(this.newTitle, 2);
	}

	public void readFrom(JceInputStream _is)
	{
		// the stream decodes the struct by the type of this template
		if (null == cache_baseParam)
		{
			cache_baseParam = new BaseParam();
		}
		// The read result is cast to BaseParam because the template passed in is a BaseParam. Tag
		// 0 is read as optional.
		setBaseParam((BaseParam)_is.read(cache_baseParam, 0, false));
		// The current roomId, 0 on a fresh instance, is the fallback when tag 1 is missing.
		setRoomId(_is.read(this.roomId, 1, false));
		// newTitle is read by tag and the optional flag alone, with no current value passed in,
		// unlike roomId above.
		setNewTitle(_is.readString(2, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.baseParam, "baseParam");
		_ds.display(this.roomId, "roomId");
		_ds.display(this.newTitle, "newTitle");
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		// The JCE bytes travel as one array. createStruct reads them back with createByteArray
		// before decoding.
		parcel.writeByteArray(_os.toByteArray());
	}

	public String className() {
		return "NimoBuss.VoiceRoomTitleCofigReq";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.VoiceRoomTitleCofigReq";
	}

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<VoiceRoomTitleCofigReq> CREATOR = new Parcelable.Creator() {
		public Object createFromParcel(Parcel parcel) {
			return createStruct(parcel);
		}
		public Object[] newArray(int size) { return createArray(size); }

		public VoiceRoomTitleCofigReq createStruct(Parcel parcel) {
			byte[] b = parcel.createByteArray();
			JceInputStream input = new JceInputStream();
			input.wrap(b);
			VoiceRoomTitleCofigReq ret = new VoiceRoomTitleCofigReq();
			ret.readFrom(input);
			return ret;
		}

		public VoiceRoomTitleCofigReq[] createArray(int size) { return new VoiceRoomTitleCofigReq[size];
		}
	};
}
