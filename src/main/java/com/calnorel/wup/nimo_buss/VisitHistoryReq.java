/*
 * Carries two long ids, udbUserId at JCE tag 0 and anchorId at tag 1, and converts them to JCE
 * binary, to a Parcel that wraps those bytes, or to text. Both fields default to 0 and are always
 * written, since primitives have no null case to skip.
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

public class VisitHistoryReq extends JceStruct implements Parcelable, Cloneable
 {
	public long udbUserId = 0L;
	public long anchorId = 0L;

	public VisitHistoryReq()
	{
		// Restates the 0 defaults, which readFrom later passes as the fallback values for missing
		// tags.
		setUdbUserId(this.udbUserId);
		setAnchorId(this.anchorId);
	}

	public VisitHistoryReq(long udbUserId, long anchorId)
	{
		setUdbUserId(udbUserId);
		setAnchorId(anchorId);
	}

	public long getUdbUserId()
	{
		return udbUserId;
	}

	public void setUdbUserId(long udbUserId)
	{
		this.udbUserId = udbUserId;
	}

	public long getAnchorId()
	{
		return anchorId;
	}

	public void setAnchorId(long anchorId)
	{
		this.anchorId = anchorId;
	}

	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		if (null == obj || this.getClass() != obj.getClass()) return false;

		VisitHistoryReq top = (VisitHistoryReq)obj;
		return (JceUtil.equals(this.udbUserId, top.udbUserId)) && (JceUtil.equals(this.anchorId, top.anchorId));
	}

	public int hashCode()
	{
		// The two-field hash is 31 * (31 + h0) + h1. For field hashes 1 and 2 that is 31 * 32 + 2
		// = 994.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.udbUserId), JceUtil.hashCode(this.anchorId) });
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
		// These tag numbers must match the ones in readFrom. Changing only one side would decode a
		// value into the wrong field.
		_os.write(this.udbUserId, 0);
		_os.write(this.anchorId, 1);
	}

	public void readFrom(JceInputStream _is)
	{
		// Each field's current value is passed as the default for an absent tag. Decoding an empty
		// stream into a new instance therefore leaves both ids at 0.
		setUdbUserId(_is.read(this.udbUserId, 0, false));
		setAnchorId(_is.read(this.anchorId, 1, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.udbUserId, "udbUserId");
		_ds.display(this.anchorId, "anchorId");
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public String className() {
		return "NimoBuss.VisitHistoryReq";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.VisitHistoryReq";
	}

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<VisitHistoryReq> CREATOR = new Parcelable.Creator() {
		public Object createFromParcel(Parcel parcel) {
			return createStruct(parcel);
		}
		public Object[] newArray(int size) { return createArray(size); }

		public VisitHistoryReq createStruct(Parcel parcel) {
			// These bytes are the single array written by writeToParcel. readFrom then decodes
			// both tags from them.
			byte[] b = parcel.createByteArray();
			JceInputStream input = new JceInputStream();
			input.wrap(b);
			VisitHistoryReq ret = new VisitHistoryReq();
			ret.readFrom(input);
			return ret;
		}

		public VisitHistoryReq[] createArray(int size) { return new VisitHistoryReq[size];
		}
	};
}
