/*
 * Holds a list of VisitHistoryInfo entries and converts it to and from three forms: tagged JCE
 * binary through writeTo and readFrom, an Android Parcel through writeToParcel and CREATOR, and
 * text through display. The Parcel form is simply the JCE bytes in one byte array, so both
 * directions go through the same tag-0 encoding. A static template list is built on the first
 * decode and shared by every instance.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class VisitHistoryListView extends JceStruct implements Parcelable, Cloneable
 {
	/**
	 * Template only, created lazily in readFrom and shared across all instances. One default entry
	 * is enough for the stream to learn the element type.
	 */
	static ArrayList<VisitHistoryInfo> cache_visitHistoryInfoList;
	public ArrayList<VisitHistoryInfo> visitHistoryInfoList = null;

	public VisitHistoryListView()
	{
		setVisitHistoryInfoList(visitHistoryInfoList);
	}

	public VisitHistoryListView(ArrayList<VisitHistoryInfo> visitHistoryInfoList)
	{
		setVisitHistoryInfoList(visitHistoryInfoList);
	}

	public ArrayList<VisitHistoryInfo> getVisitHistoryInfoList()
	{
		return visitHistoryInfoList;
	}

	public void setVisitHistoryInfoList(ArrayList<VisitHistoryInfo> visitHistoryInfoList)
	{
		this.visitHistoryInfoList = visitHistoryInfoList;
	}

	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		if (null == obj || this.getClass() != obj.getClass()) return false;

		VisitHistoryListView top = (VisitHistoryListView)obj;
		return JceUtil.equals(this.visitHistoryInfoList, top.visitHistoryInfoList);
	}

	public int hashCode()
	{
		// With one field the result is 31 + h, where h is the list's JceUtil hash, because
		// Arrays.hashCode starts at 1 and multiplies by 31 for each element.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.visitHistoryInfoList) });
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
		// A null list is left out of the stream, so a reader sees tag 0 as absent rather than as
		// an empty list.
		if (null != this.visitHistoryInfoList)
			_os.write(this.visitHistoryInfoList, 0);
	}

	public void readFrom(JceInputStream _is)
	{
		// the stream decodes list elements by the type of this template entry
		if (null == cache_visitHistoryInfoList)
		{
			cache_visitHistoryInfoList = new ArrayList<VisitHistoryInfo>();
			VisitHistoryInfo item = new VisitHistoryInfo();
			cache_visitHistoryInfoList.add(item);
		}
		// Tag 0 is read as optional, so a stream without it is not an error. The decoded result
		// replaces the field's list reference.
		setVisitHistoryInfoList((ArrayList)_is.read(cache_visitHistoryInfoList, 0, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.visitHistoryInfoList, "visitHistoryInfoList");
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		// Only the JCE byte array goes into the Parcel and the flags are ignored. createStruct
		// must read it back with createByteArray.
		parcel.writeByteArray(_os.toByteArray());
	}

	public String className() {
		return "NimoBuss.VisitHistoryListView";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.VisitHistoryListView";
	}

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<VisitHistoryListView> CREATOR = new Parcelable.Creator() {
		public Object createFromParcel(Parcel parcel) {
			return createStruct(parcel);
		}
		public Object[] newArray(int size) { return createArray(size); }

		public VisitHistoryListView createStruct(Parcel parcel) {
			byte[] b = parcel.createByteArray();
			JceInputStream input = new JceInputStream();
			input.wrap(b);
			// Starts from a default instance, then readFrom fills it from the wrapped bytes.
			VisitHistoryListView ret = new VisitHistoryListView();
			ret.readFrom(input);
			return ret;
		}

		public VisitHistoryListView[] createArray(int size) { return new VisitHistoryListView[size];
		}
	};
}
