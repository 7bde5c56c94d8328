/*
 * Holds a label made of an int type, an optional text format and an optional picture format, and
 * converts it to and from a tagged binary stream and an Android Parcel. writeTo passes iType with
 * tag 0, and passes the two formats with tags 1 and 2 only when they are non-null. readFrom asks
 * for the same tags on this instance. writeToParcel stores writeTo's bytes as one array, and
 * CREATOR feeds them to readFrom on a new instance. Two static prototypes, one per format type,
 * are created on the first readFrom and shared afterwards.
 */
package com.calnorel.wup.nimobase;

public class RichLabel extends com.duowan.taf.jce.JceStruct implements android.os.Parcelable, java.lang.Cloneable
{

	/**
	 * Sets iType to 0 and leaves both formats null, because each setter receives the field's own
	 * initial value.
	 */
	public RichLabel()
	{
		this.setIType(0);
		this.setTText(this.tText);
		this.setTPic(this.tPic);
	}

	public RichLabel(int iType, TextFormat tText, PicFormat tPic)
	{
		this.setIType(iType);
		this.setTText(tText);
		this.setTPic(tPic);
	}

	public String className()
	{
		return "Nimo.RichLabel";
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.nimobase.RichLabel";
	}

	public int getIType()
	{
		return this.iType;
	}

	public void setIType(int iType)
	{
		this.iType = iType;
	}

	public TextFormat getTText()
	{
		return this.tText;
	}

	public void setTText(TextFormat tText)
	{
		this.tText = tText;
	}

	public PicFormat getTPic()
	{
		return this.tPic;
	}

	public void setTPic(PicFormat tPic)
	{
		this.tPic = tPic;
	}

	/**
	 * Two labels match only if both are of exactly this class and their type, text and picture
	 * fields all compare equal, checked in that order.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || this.getClass() != o.getClass())
			return false;
		com.calnorel.wup.nimobase.RichLabel t = (com.calnorel.wup.nimobase.RichLabel) o;
		return com.duowan.taf.jce.JceUtil.a(this.iType, t.iType) && com.duowan.taf.jce.JceUtil.a(this.tText, t.tText) && com.duowan.taf.jce.JceUtil.a(this.tPic, t.tPic);
	}

	@Override
	public int hashCode()
	{
		final int result[] = new int[3];
		result[0] = com.duowan.taf.jce.JceUtil.a(this.iType);
		result[1] = com.duowan.taf.jce.JceUtil.a(this.tText);
		result[2] = com.duowan.taf.jce.JceUtil.a(this.tPic);
		return java.util.Arrays.hashCode(result);
	}

	@Override
	public java.lang.Object clone()
	{
		java.lang.Object o = null;
		try
		{
			o = super.clone();
		}
		catch (java.lang.CloneNotSupportedException e)
		{
		}
		return o;
	}

	/**
	 * iType is always passed. A null format is skipped, so its tag is never handed to the stream.
	 */
	@Override
	public void writeTo(com.duowan.taf.jce.JceOutputStream _os)
	{
		_os.a(this.iType, 0);
		if (this.tText != null)
			_os.a(this.tText, 1);
		if (this.tPic != null)
			_os.a(this.tPic, 2);
	}

	@Override
	public void readFrom(com.duowan.taf.jce.JceInputStream _is)
	{
		this.setIType(_is.a(this.iType, 0, false));
		// Each prototype is built only while its static slot is still null, so it is allocated
		// once per class rather than once per read.
		if (cache_tText == null)
			cache_tText = new TextFormat();
		this.setTText((TextFormat) _is.b(cache_tText, 1, false));
		if (cache_tPic == null)
			cache_tPic = new PicFormat();
		this.setTPic((PicFormat) _is.b(cache_tPic, 2, false));
	}

	@Override
	public void display(java.lang.StringBuilder _os, int _level)
	{
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.a(this.iType, "iType");
		_ds.a(this.tText, "tText");
		_ds.a(this.tPic, "tPic");
	}

	static TextFormat cache_tText;
	static PicFormat cache_tPic;
	public static final android.os.Parcelable.Creator<com.calnorel.wup.nimobase.RichLabel> CREATOR = new android.os.Parcelable.Creator()
	{
		public com.calnorel.wup.nimobase.RichLabel readFromParcel(android.os.Parcel in)
		{
			final byte[] __b = in.createByteArray();
			final com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
			_is.a(__b);
			com.calnorel.wup.nimobase.RichLabel _o = new com.calnorel.wup.nimobase.RichLabel();
			_o.readFrom(_is);
			return _o;
		}

		public com.calnorel.wup.nimobase.RichLabel[] newRichLabelArray(int i)
		{
			return new com.calnorel.wup.nimobase.RichLabel[i];
		}

		@Override
		public Object[] newArray(int size)
		{
			return newRichLabelArray(size);
		}

		@Override
		public Object createFromParcel(android.os.Parcel source)
		{
			return readFromParcel(source);
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(android.os.Parcel dst, int flags)
	{
		com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
		this.writeTo(_os);
		byte[] __b = _os.b();
		dst.writeByteArray(__b);
	}

	public int iType = 0;
	public TextFormat tText = null;
	public PicFormat tPic = null;
}
