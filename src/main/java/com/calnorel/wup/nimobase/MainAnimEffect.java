/*
 * Wraps one string value and converts it to and from Jce streams as field number 0, with Android
 * Parcel support built on writeTo and readFrom.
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

public class MainAnimEffect extends JceStruct implements Parcelable, Cloneable{
	public String sResource = "";

/**
 * Re-applies the initial empty string through the setter, so a default instance that CREATOR
 * builds before readFrom starts with "" rather than null.
 */
public MainAnimEffect()
{
	setSResource(sResource);
}
public MainAnimEffect(String _sResource)
{
	setSResource(_sResource);
}
	public String getSResource()
	{
		return sResource;
	}
	public void	setSResource(String _sResource)
	{
		sResource = _sResource;
	}
public boolean equals(Object o)
{
	if(this == o) return true;
	if(o == null || getClass() != o.getClass()) return false;
	MainAnimEffect s = (MainAnimEffect)o;
	// Equality depends only on sResource, compared through JceUtil.a, and hashCode uses the same
	// single field.
	return (JceUtil.a(sResource, s.sResource));
}
public int hashCode() {
	return Arrays.hashCode(new int[]{JceUtil.a(sResource)});
}
public Object clone() {
	// Returns null when super.clone throws CloneNotSupportedException, because the exception is
	// caught and dropped.
	try {
		return super.clone();
	}catch(CloneNotSupportedException ex) {}
	return null;
}
public void writeTo(JceOutputStream _os) {
	// A null sResource writes nothing, so the output for this struct then has no field 0.
	if(sResource != null) {
		_os.c(sResource, 0);
	}
}
public void readFrom(JceInputStream _is) {
	// Reads field 0 as a string, matching the number writeTo uses, with false as the second
	// argument.
	setSResource(_is.a(0, false));
}
public void display(StringBuilder _os, int _level) {
	JceDisplayer _ds = new JceDisplayer(_os, _level);
	_ds.a(sResource, "sResource");
}
public int describeContents()
{
	return 0;
}
public void writeToParcel(Parcel parcel, int flag)
{
	// The parcel carries only the writeTo bytes, so readFromParcel restores sResource by running
	// readFrom on them.
	JceOutputStream _os = new JceOutputStream();
	writeTo(_os);
	parcel.writeByteArray(_os.b());
}
public static final Parcelable.Creator<MainAnimEffect> CREATOR = new Parcelable.Creator<MainAnimEffect>() {
public MainAnimEffect createFromParcel(Parcel parcel)
{
	return readFromParcel(parcel);
}
public MainAnimEffect readFromParcel(Parcel parcel)
{
	byte bytes[] = parcel.createByteArray();
	JceInputStream _is = new JceInputStream();
	_is.a(bytes);
	MainAnimEffect s = new MainAnimEffect();
	s.readFrom(_is);
	return s;
}
public MainAnimEffect[] newArray(int size)
{
	return createArray(size);
}
public MainAnimEffect[] createArray(int size)
{
	return new MainAnimEffect[size];
}
};
public String className()
{
	return "Nimo.MainAnimEffect";
}

public String fullClassName()
{
	return "com.calnorel.wup.nimobase.MainAnimEffect";
}
}
