/*
 * Wraps a single long udbUserId at JCE tag 0, with encoding, decoding, text display and Parcel
 * round-tripping all built on that one tag.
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

public class VisitHistoryUserReq extends JceStruct implements Parcelable, Cloneable
 {
	public long udbUserId = 0L;

	public VisitHistoryUserReq()
	{
		// Keeps the 0 default, which readFrom falls back on when tag 0 is missing.
		setUdbUserId(this.udbUserId);
	}

	public VisitHistoryUserReq(long udbUserId)
	{
		setUdbUserId(udbUserId);
	}

	public long getUdbUserId()
	{
		return udbUserId;
	}

	public void setUdbUserId(long udbUserId)
	{
		this.udbUserId = udbUserId;
	}

	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (null == obj || this.getClass() != obj.getClass()) return false;

		VisitHistoryUserReq top = (VisitHistoryUserReq)obj;
		return JceUtil.equals(this.udbUserId, top.udbUserId);
	}

	public int hashCode()
	{
		// For a single field, Arrays.hashCode gives 31 + h, so an id whose hash is 5 yields 36.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.udbUserId) });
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
		// Always written, because a primitive has no null case to skip.
		_os.write(this.udbUserId, 0);
	}

	public void readFrom(JceInputStream _is)
	{
		// Optional read: when tag 0 is absent, the value the field already held is passed back and
		// kept.
		setUdbUserId(_is.read(this.udbUserId, 0, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.udbUserId, "udbUserId");
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		// The Parcel content is just the JCE bytes. CREATOR.createStruct reverses this by decoding
		// into a fresh instance through readFrom.
		parcel.writeByteArray(_os.toByteArray());
	}

	public String className() {
		return "NimoBuss.VisitHistoryUserReq";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.VisitHistoryUserReq";
	}

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<VisitHistoryUserReq> CREATOR = new Parcelable.Creator() {
		public Object createFromParcel(Parcel parcel) {
			return createStruct(parcel);
		}
		public Object[] newArray(int size) { return createArray(size); }

		public VisitHistoryUserReq createStruct(Parcel parcel) {
			byte[] b = parcel.createByteArray();
			JceInputStream input = new JceInputStream();
			input.wrap(b);
			VisitHistoryUserReq ret = new VisitHistoryUserReq();
			ret.readFrom(input);
			return ret;
		}

		public VisitHistoryUserReq[] createArray(int size) { return new VisitHistoryUserReq[size];
		}
	};
}
