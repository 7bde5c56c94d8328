/*
 * Holds rich text as three optional maps: string content by string key, rich labels by string key,
 * and font colours by integer key. writeTo passes each non-null map with tag 0, 1 or 2, and
 * readFrom asks for the same tags. The parcel methods carry that tagged form as a single byte
 * array. For each field, readFrom passes a static prototype map, built on first use with one entry
 * of that field's key and value types and shared by all instances.
 */
package com.calnorel.wup.nimobase;

import java.util.Map;

public class RichText extends com.duowan.taf.jce.JceStruct implements android.os.Parcelable, java.lang.Cloneable
{

	/**
	 * All three maps start null. The setters here only reassign each field its own initial value.
	 */
	public RichText()
	{
		this.setMContent(null);
		this.setMRichLabel(this.mRichLabel);
		this.setMFontColor(this.mFontColor);
	}

	/**
	 * Keeps references to the caller's maps, since the setters assign them directly. Later changes
	 * to those maps show through the getters and serialization.
	 */
	public RichText(Map<String, String> mContent, Map<String, RichLabel> mRichLabel, Map<Integer, String> mFontColor)
	{
		this.setMContent(mContent);
		this.setMRichLabel(mRichLabel);
		this.setMFontColor(mFontColor);
	}

	public String className()
	{
		return "Nimo.RichText";
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.nimobase.RichText";
	}

	public Map<String, String> getMContent()
	{
		return this.mContent;
	}

	public void setMContent(Map<String, String> mContent)
	{
		this.mContent = mContent;
	}

	public Map<String, RichLabel> getMRichLabel()
	{
		return this.mRichLabel;
	}

	public void setMRichLabel(Map<String, RichLabel> mRichLabel)
	{
		this.mRichLabel = mRichLabel;
	}

	public Map<Integer, String> getMFontColor()
	{
		return this.mFontColor;
	}

	public void setMFontColor(Map<Integer, String> mFontColor)
	{
		this.mFontColor = mFontColor;
	}

	/**
	 * Compares the three maps in order through the library helper, and only for an object of
	 * exactly this class.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || this.getClass() != o.getClass())
			return false;
		com.calnorel.wup.nimobase.RichText t = (com.calnorel.wup.nimobase.RichText) o;
		return com.duowan.taf.jce.JceUtil.a(this.mContent, t.mContent) && com.duowan.taf.jce.JceUtil.a(this.mRichLabel, t.mRichLabel) && com.duowan.taf.jce.JceUtil.a(this.mFontColor, t.mFontColor);
	}

	/**
	 * For map hashes a, b and c, Arrays.hashCode gives ((31 + a) * 31 + b) * 31 + c.
	 */
	@Override
	public int hashCode()
	{
		final int result[] = new int[3];
		result[0] = com.duowan.taf.jce.JceUtil.a(this.mContent);
		result[1] = com.duowan.taf.jce.JceUtil.a(this.mRichLabel);
		result[2] = com.duowan.taf.jce.JceUtil.a(this.mFontColor);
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
	 * Null maps are skipped. An empty but non-null map is still passed to the stream with its tag.
	 */
	@Override
	public void writeTo(com.duowan.taf.jce.JceOutputStream _os)
	{
		if (this.mContent != null)
			_os.a(this.mContent, 0);
		if (this.mRichLabel != null)
			_os.a(this.mRichLabel, 1);
		if (this.mFontColor != null)
			_os.a(this.mFontColor, 2);
	}

	/**
	 * The suppression covers the three casts from the stream's Object result to the typed map
	 * fields.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void readFrom(com.duowan.taf.jce.JceInputStream _is)
	{
		// Each prototype map is built once with a single entry of its declared key and value
		// types, and the integer-keyed map uses key 0. After that, every read reuses the static
		// map.
		if (cache_mContent == null)
		{
			cache_mContent = new java.util.HashMap<>();
			final java.lang.String contentKey = "";
			final java.lang.String contentValue = "";
			cache_mContent.put(contentKey, contentValue);
		}
		this.setMContent((java.util.Map<String, String>) _is.a(cache_mContent, 0, false));
		if (cache_mRichLabel == null)
		{
			cache_mRichLabel = new java.util.HashMap<>();
			final java.lang.String labelKey = "";
			final com.calnorel.wup.nimobase.RichLabel labelValue = new com.calnorel.wup.nimobase.RichLabel();
			cache_mRichLabel.put(labelKey, labelValue);
		}
		this.setMRichLabel((java.util.Map<String, RichLabel>) _is.a(cache_mRichLabel, 1, false));
		if (cache_mFontColor == null)
		{
			cache_mFontColor = new java.util.HashMap<>();
			final java.lang.Integer colorKey = 0;
			final java.lang.String colorValue = "";
			cache_mFontColor.put(colorKey, colorValue);
		}
		this.setMFontColor((java.util.Map<Integer, String>) _is.a(cache_mFontColor, 2, false));
	}

	@Override
	public void display(java.lang.StringBuilder _os, int _level)
	{
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.a(this.mContent, "mContent");
		_ds.a(this.mRichLabel, "mRichLabel");
		_ds.a(this.mFontColor, "mFontColor");
	}

	static Map<String, String> cache_mContent;
	static Map<String, RichLabel> cache_mRichLabel;
	static Map<Integer, String> cache_mFontColor;
	/**
	 * Rebuilds a RichText from the byte array written by writeToParcel by running readFrom on a
	 * new default instance. Both sides must therefore agree on the tags.
	 */
	public static final android.os.Parcelable.Creator<com.calnorel.wup.nimobase.RichText> CREATOR = new android.os.Parcelable.Creator()
	{
		public com.calnorel.wup.nimobase.RichText readFromParcel(android.os.Parcel in)
		{
			final byte[] __b = in.createByteArray();
			final com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
			_is.a(__b);
			com.calnorel.wup.nimobase.RichText _o = new com.calnorel.wup.nimobase.RichText();
			_o.readFrom(_is);
			return _o;
		}

		public com.calnorel.wup.nimobase.RichText[] newRichTextArray(int i)
		{
			return new com.calnorel.wup.nimobase.RichText[i];
		}

		@Override
		public Object[] newArray(int size)
		{
			return newRichTextArray(size);
		}

		@Override
		public Object createFromParcel(android.os.Parcel source)
		{
			return readFromParcel(source);
		}
	};

	/**
	 * Returns 0 because the parcel carries only a byte array and no file descriptors.
	 */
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

	public Map<String, String> mContent = null;
	public Map<String, RichLabel> mRichLabel = null;
	public Map<Integer, String> mFontColor = null;
}
