/*
 * Holds an icon string and an optional nested RichText and converts them to and from Jce streams
 * as fields 0 and 1. writeTo skips either field when it is null. readFrom gets the RichText
 * through a static RichText instance that all MarqueeNotice objects share and that is created on
 * first use. The Parcelable methods send the writeTo output as one byte array and rebuild the
 * struct from a default instance through readFrom.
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

public class MarqueeNotice extends JceStruct implements Parcelable, Cloneable{
	public String sPreIcon = "";
	/**
	 * Defaults to null. The setter stores the caller's RichText reference as given, with no copy.
	 */
	public RichText tRichText = null;

public MarqueeNotice()
{
	setSPreIcon(sPreIcon);
	setTRichText(tRichText);
}
public MarqueeNotice(String _sPreIcon, RichText _tRichText)
{
	setSPreIcon(_sPreIcon);
	setTRichText(_tRichText);
}
	public String getSPreIcon()
	{
		return sPreIcon;
	}
	public void	setSPreIcon(String _sPreIcon)
	{
		sPreIcon = _sPreIcon;
	}
	public RichText getTRichText()
	{
		return tRichText;
	}
	public void	setTRichText(RichText _tRichText)
	{
		tRichText = _tRichText;
	}
public boolean equals(Object o)
{
	if(this == o) return true;
	if(o == null || getClass() != o.getClass()) return false;
	MarqueeNotice s = (MarqueeNotice)o;
	// Both fields go through JceUtil.a, and the && stops at sPreIcon if that pair already fails.
	return (JceUtil.a(sPreIcon, s.sPreIcon) && JceUtil.a(tRichText, s.tRichText));
}
public int hashCode() {
	return Arrays.hashCode(new int[]{JceUtil.a(sPreIcon), JceUtil.a(tRichText)});
}
public Object clone() {
	try {
		return super.clone();
	}catch(CloneNotSupportedException ex) {}
	return null;
}
public void writeTo(JceOutputStream _os) {
	if(sPreIcon != null) {
		_os.c(sPreIcon, 0);
	}
	// Field 1 is written only for a non-null RichText.
	if(tRichText != null) {
		_os.a(tRichText, 1);
	}
}
	/**
	 * This is static and shared across all MarqueeNotice instances. It is created once, on the
	 * first readFrom, and passed to _is.b on every later read.
	 */
	static RichText cache_tRichText;
public void readFrom(JceInputStream _is) {
	setSPreIcon(_is.a(0, false));
	if(cache_tRichText == null) {
		cache_tRichText = new RichText();
	}
	// The result of _is.b is cast to RichText before it is stored, and number 1 must stay in step
	// with writeTo.
	setTRichText((RichText)_is.b(cache_tRichText, 1, false));
}
public void display(StringBuilder _os, int _level) {
	JceDisplayer _ds = new JceDisplayer(_os, _level);
	_ds.a(sPreIcon, "sPreIcon");
	_ds.a(tRichText, "tRichText");
}
public int describeContents()
{
	return 0;
}
public void writeToParcel(Parcel parcel, int flag)
{
	JceOutputStream _os = new JceOutputStream();
	writeTo(_os);
	parcel.writeByteArray(_os.b());
}
public static final Parcelable.Creator<MarqueeNotice> CREATOR = new Parcelable.Creator<MarqueeNotice>() {
public MarqueeNotice createFromParcel(Parcel parcel)
{
	return readFromParcel(parcel);
}
public MarqueeNotice readFromParcel(Parcel parcel)
{
	// Expects the single byte array written by writeToParcel, then fills a new default
	// MarqueeNotice from it with readFrom.
	byte bytes[] = parcel.createByteArray();
	JceInputStream _is = new JceInputStream();
	_is.a(bytes);
	MarqueeNotice s = new MarqueeNotice();
	s.readFrom(_is);
	return s;
}
public MarqueeNotice[] newArray(int size)
{
	return createArray(size);
}
public MarqueeNotice[] createArray(int size)
{
	return new MarqueeNotice[size];
}
};
/**
 * Returns the dotted struct name, while fullClassName returns the Java package path.
 */
public String className()
{
	return "Nimo.MarqueeNotice";
}

public String fullClassName()
{
	return "com.calnorel.wup.nimobase.MarqueeNotice";
}
}
