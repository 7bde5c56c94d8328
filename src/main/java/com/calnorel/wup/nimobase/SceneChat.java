/*
 * Holds one scene chat item, a content string and two option strings, and converts it to and from
 * a JCE byte stream with field numbers 0, 1 and 2. Each string is written only when non-null, and
 * readFrom fills all three through the setters. ScenarizedChatRsp carries a list of these items,
 * and its readFrom seeds its static cache with a default SceneChat. Parceling stores the writeTo
 * bytes as an array and rebuilds through readFrom.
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

public class SceneChat extends JceStruct implements Parcelable, Cloneable
{
	// 闲聊内容
	public String sContent = "";
	// 选项1内容
	public String sOption_1 = "";
	// 选项2内容
	public String sOption_2 = "";

	/**
	 * Sends the empty-string initializers through the setters, so any setter logic also runs for
	 * default instances, including those fromParcel creates.
	 */
	public SceneChat()
	{
		setSContent(sContent);
		setSOption_1(sOption_1);
		setSOption_2(sOption_2);
	}

	public SceneChat(String sContent, String sOption_1, String sOption_2)
	{
		setSContent(sContent);
		setSOption_1(sOption_1);
		setSOption_2(sOption_2);
	}

	public String className()
	{
		return "Nimo.SceneChat";
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.nimobase.SceneChat";
	}

	public String getSContent()
	{
		return sContent;
	}

	public void setSContent(String sContent)
	{
		this.sContent = sContent;
	}

	public String getSOption_1()
	{
		return sOption_1;
	}

	public void setSOption_1(String sOption_1)
	{
		this.sOption_1 = sOption_1;
	}

	public String getSOption_2()
	{
		return sOption_2;
	}

	public void setSOption_2(String sOption_2)
	{
		this.sOption_2 = sOption_2;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;

		if (o == null || getClass() != o.getClass())
			return false;
		SceneChat t = (SceneChat) o;
		// Compares all three strings, the same set hashCode uses, and rejects subclasses through
		// the getClass check above.
		return (JceUtil.a(sContent, t.sContent) && JceUtil.a(sOption_1, t.sOption_1) && JceUtil.a(sOption_2, t.sOption_2));
	}

	@Override
	public int hashCode()
	{
		// The three string hashes are combined in declaration order, so changing the order here
		// changes the result.
		int[] hashes = new int[] { JceUtil.a(sContent), JceUtil.a(sOption_1), JceUtil.a(sOption_2) };
		return Arrays.hashCode(hashes);
	}

	@Override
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
		// Each string is checked on its own, so any mix of the three may be absent; a new instance
		// writes all three because they default to empty strings.
		if (null != sContent)
		{
			_os.c(sContent, 0);
		}
		if (null != sOption_1)
		{
			_os.c(sOption_1, 1);
		}
		if (null != sOption_2)
		{
			_os.c(sOption_2, 2);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		// The numbers read here must match those written above: content 0, first option 1, second
		// option 2.
		setSContent(_is.a(0, false));

		setSOption_1(_is.a(1, false));

		setSOption_2(_is.a(2, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(sContent, "sContent");
		_ds.a(sOption_1, "sOption_1");
		_ds.a(sOption_2, "sOption_2");
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream jos = new JceOutputStream();
		this.writeTo(jos);
		// Stores the writeTo output as one byte array, which fromParcel reads back with
		// createByteArray.
		parcel.writeByteArray(jos.b());
	}

	public static final Creator<SceneChat> CREATOR = new Creator()
	{
		@Override
		public SceneChat createFromParcel(Parcel source) {
			return fromParcel(source);
		}

		@Override
		public SceneChat[] newArray(int size) {
			return new SceneChat[size];
		}

		// Rebuilds an item by loading the parcel's byte array into a JceInputStream and reading it
		// into a default instance.
		public SceneChat fromParcel(Parcel parcel)
		{
			byte[] bytes = parcel.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.a(bytes);
			SceneChat t = new SceneChat();
			t.readFrom(jis);
			return t;
		}
	};

}
