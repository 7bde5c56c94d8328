/*
 * Holds an int sort value and one PKFanData and carries them between JCE streams and Android
 * Parcels. writeToParcel runs writeTo into a fresh JceOutputStream and writes the array that
 * bos.b() returns. CREATOR takes that array back, passes it to a new JceInputStream and calls
 * readFrom on a default-built instance. The field numbers, 0 for iSort and 1 for data, must match
 * in readFrom and writeTo. cache_data is shared by every instance and is only handed to the stream
 * call when data is read.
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

/**
 * 
 *         PK中实时数据
 * 
 */
public class PKFanSyncData extends JceStruct implements Parcelable, Cloneable
{

	/**
	 * Field initializers have already run, so this passes iSort 0 and data null back through their
	 * setters unchanged.
	 */
	public PKFanSyncData()
	{
		this.setISort(this.iSort);
		this.setData(this.data);
	}

	public PKFanSyncData(int iSort, PKFanData data)
	{
		this.setISort(iSort);
		this.setData(data);
	}

	/**
	 * Returns what super.clone() gives; if that throws CloneNotSupportedException, the exception
	 * is swallowed and null is returned.
	 */
	@Override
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
		return o;
	}

	public static final Parcelable.Creator<PKFanSyncData> CREATOR = new Parcelable.Creator<PKFanSyncData>()
	{
		@Override
		public PKFanSyncData createFromParcel(Parcel _p)
		{
			byte bytes[] = _p.createByteArray();
			JceInputStream bis = new JceInputStream();
			bis.a(bytes);
			PKFanSyncData r = new PKFanSyncData();
			r.readFrom(bis);
			return r;
		}

		@Override
		public PKFanSyncData[] newArray(int size)
		{
			return new PKFanSyncData[size];
		}
	};

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (null == o || getClass() != o.getClass())
			return false;

		PKFanSyncData other = (PKFanSyncData) o;

		// equals and hashCode use the same two fields in the same order, so a field added to one
		// must be added to the other.
		return (JceUtil.a(this.iSort, other.iSort) && JceUtil.a(this.data, other.data));
	}

	@Override
	public int hashCode()
	{
		int[] _ret = new int[] { JceUtil.a(this.iSort), JceUtil.a(this.data) };
		return Arrays.hashCode(_ret);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public int getISort()
	{
		return iSort;
	}

	public void setISort(int iSort)
	{
		this.iSort = iSort;
	}

	public int iSort = 0;

	/**
	 * data
	 */
	public PKFanData getData()
	{
		return data;
	}

	public void setData(PKFanData data)
	{
		this.data = data;
	}

	public PKFanData data = null;

	@Override
	public void readFrom(JceInputStream _is)
	{
		setISort(_is.a(this.iSort, 0, false));
		if (cache_data == null)
		{
			cache_data = new PKFanData();
		}
		setData((PKFanData) _is.b(cache_data, 1, false));
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.a(iSort, 0);
		// A null data is left out of the stream entirely, while iSort is written every time.
		if (this.getData() != null)
		{
			_os.a(data, 1);
		}
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.getISort(), "iSort");
		_ds.a(this.getData(), "data");
	}

	@Override
	public void writeToParcel(Parcel _p, int flags) {
		JceOutputStream bos = new JceOutputStream();
		writeTo(bos);
		byte b[] = bos.b();
		_p.writeByteArray(b);
	}

    public String className() {
        return "Nimo.PKFanSyncData";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.PKFanSyncData";
    }

	static PKFanData cache_data;
}
