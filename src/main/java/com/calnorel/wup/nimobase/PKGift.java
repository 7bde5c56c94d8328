/*
 * Pairs a long user id with an int gift value and carries them across JCE streams and Android
 * Parcels. writeToParcel serializes through writeTo into a byte array, and CREATOR rebuilds a
 * fresh instance from that array with readFrom. Both fields are primitives, so unlike the struct
 * fields elsewhere in this package no cache template or null check is needed. lUid uses number 0
 * and iGift number 1 in both directions.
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
 *         PK实时数据
 * 
 */
public class PKGift extends JceStruct implements Parcelable, Cloneable
{

	/**
	 * Leaves lUid 0 and iGift 0 by re-setting each field to its own initial value.
	 */
	public PKGift()
	{
		this.setLUid(this.lUid);
		this.setIGift(this.iGift);
	}

	public PKGift(long lUid, int iGift)
	{
		this.setLUid(lUid);
		this.setIGift(iGift);
	}

	/**
	 * A CloneNotSupportedException from super.clone() is swallowed, so the caller gets null.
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

	/**
	 * createFromParcel must read the single byte array that writeToParcel writes, so the two
	 * methods stay paired.
	 */
	public static final Parcelable.Creator<PKGift> CREATOR = new Parcelable.Creator<PKGift>()
	{
		@Override
		public PKGift createFromParcel(Parcel _p)
		{
			byte bytes[] = _p.createByteArray();
			JceInputStream bis = new JceInputStream();
			bis.a(bytes);
			PKGift r = new PKGift();
			r.readFrom(bis);
			return r;
		}

		@Override
		public PKGift[] newArray(int size)
		{
			return new PKGift[size];
		}
	};

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (null == o || getClass() != o.getClass())
			return false;

		PKGift other = (PKGift) o;

		return (JceUtil.a(this.lUid, other.lUid) && JceUtil.a(this.iGift, other.iGift));
	}

	@Override
	public int hashCode()
	{
		int[] _ret = new int[] { JceUtil.a(this.lUid), JceUtil.a(this.iGift) };
		return Arrays.hashCode(_ret);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public long getLUid()
	{
		return lUid;
	}

	public void setLUid(long lUid)
	{
		this.lUid = lUid;
	}

	public long lUid = 0L;

	/**
	 * 送的类别
	 */
	public int getIGift()
	{
		return iGift;
	}

	public void setIGift(int iGift)
	{
		this.iGift = iGift;
	}

	public int iGift = 0;

	@Override
	public void readFrom(JceInputStream _is)
	{
		// The numbers 0 and 1 here must stay the same as in writeTo, or a round trip would not
		// restore each value to its own field.
		setLUid(_is.a(this.lUid, 0, false));
		setIGift(_is.a(this.iGift, 1, false));
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.a(lUid, 0);
		_os.a(iGift, 1);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.getLUid(), "lUid");
		_ds.a(this.getIGift(), "iGift");
	}

	@Override
	public void writeToParcel(Parcel _p, int flags) {
		JceOutputStream bos = new JceOutputStream();
		writeTo(bos);
		byte b[] = bos.b();
		_p.writeByteArray(b);
	}

    public String className() {
        return "Nimo.PKGift";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.PKGift";
    }

}
