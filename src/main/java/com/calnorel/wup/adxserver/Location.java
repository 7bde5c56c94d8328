/*
 * Holds a location as three strings and an int type and moves them through Jce streams and Android
 * parcels. writeTo sends each non-null string at positions 0 to 2 and always sends type at 3, and
 * readFrom reads the same positions in the same order. writeToParcel wraps the writeTo output in
 * one byte array. CREATOR reverses this by building a default Location and running readFrom over
 * that array.
 */
package com.calnorel.wup.adxserver;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class Location extends JceStruct implements Parcelable,Cloneable
{
	public String country = "";
	public String region = "";
	public String city = "";
	public int type = 0;

	/**
	 * Passing the initial values through the setters leaves the strings at "" and type at 0, which
	 * is the state CREATOR starts from before readFrom.
	 */
	public Location()
	{
		setCountry(country);
		setRegion(region);
		setCity(city);
		setType(type);
	}

	public Location(String country, String region, String city, int type)
	{
		setCountry(country);
		setRegion(region);
		setCity(city);
		setType(type);
	}

	public String getCountry()
	{
		return country;
	}

	public void setCountry(String country)
	{
		this.country = country;
	}

	public String getRegion()
	{
		return region;
	}

	public void setRegion(String region)
	{
		this.region = region;
	}

	public String getCity()
	{
		return city;
	}

	public void setCity(String city)
	{
		this.city = city;
	}

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		// The getClass comparison makes a subclass instance unequal to a plain Location even when
		// every field matches.
		if (obj == null || getClass() != obj.getClass())
			return false;
		Location o = (Location)obj;
		if (!JceUtil.a(country, o.country)
				|| !JceUtil.a(region, o.region)
				|| !JceUtil.a(city, o.city)
				|| !JceUtil.a(type, o.type))
			return false;
		return true;
	}

	public int hashCode()
	{
		// Builds an int array from the four fields, in the same order equals compares them, and
		// hashes it with Arrays.hashCode.
		return Arrays.hashCode(new int[] {JceUtil.a(country), JceUtil.a(region), JceUtil.a(city), JceUtil.a(type)});
	}

	public Object clone()
	{
		try
		{
			return super.clone();
		}catch(CloneNotSupportedException e){}
		return null;
	}

	public void writeTo(JceOutputStream os)
	{
		if (null != country) {
			os.c(country, 0);
		}
		if (null != region) {
			os.c(region, 1);
		}
		if (null != city) {
			os.c(city, 2);
		}
		// type is a primitive and cannot be null, so unlike the strings it is written
		// unconditionally.
		os.a(type, 3);
	}

	public void readFrom(JceInputStream is)
	{
		setCountry(is.a(0, false));
		setRegion(is.a(1, false));
		setCity(is.a(2, false));
		// The current type is passed along with position 3; on an instance fresh from CREATOR that
		// value is 0.
		setType(is.a(type, 3, false));
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.a(country, "country");
		_ds.a(region, "region");
		_ds.a(city, "city");
		_ds.a(type, "type");
	}

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel out, int flag)
	{
		JceOutputStream tos =
			new JceOutputStream();
		writeTo(tos);
		byte [] tmp =
			tos.b();
		out.writeByteArray(tmp);
	}

	public static final Parcelable.Creator<Location> CREATOR =
			new Parcelable.Creator()
	{
		public Object createFromParcel(Parcel in)
		{
			return readFromParcel(in);
		}

		public Object[] newArray(int size)
		{
			return createArray(size);
		}

		public Location readFromParcel(Parcel in)
		{
			Location msg = new Location();
			byte [] tmp = in.createByteArray();
			JceInputStream tis =
				new JceInputStream();
			tis.a(tmp);
			msg.readFrom(tis);
			return msg;
		}

		public Location [] createArray(int size)
		{
			return new Location[size];
		}
	};
	public String className()
	{
		return "AdxServer.Location";
	}

	/**
	* 获取全类名
	*/
	public String fullClassName() {
		return "com.calnorel.wup.adxserver.Location";
	}
}
