/*
 * Holds three string fields for one record and moves them through Jce streams and Android parcels.
 * writeTo and readFrom use the same position numbers 0, 1 and 2, in the same order. writeToParcel
 * and CREATOR wrap that pair: a parcel carries one byte array produced by writeTo, and reading
 * builds a default Content and fills it with readFrom. equals, hashCode and display each walk the
 * three fields in that same order.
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

public class Content extends JceStruct implements Parcelable,Cloneable
{
	public String gameId = "";
	public String gameName = "";
	public String title = "";

	/**
	 * Fields already start as empty strings, and passing them back through the setters keeps them
	 * that way, so an instance built by CREATOR begins from "" before readFrom runs.
	 */
	public Content()
	{
		setGameId(gameId);
		setGameName(gameName);
		setTitle(title);
	}

	/**
	 * Arguments are stored as given, null included, and writeTo later skips any null field.
	 */
	public Content(String gameId, String gameName, String title)
	{
		setGameId(gameId);
		setGameName(gameName);
		setTitle(title);
	}

	public String getGameId()
	{
		return gameId;
	}

	public void setGameId(String gameId)
	{
		this.gameId = gameId;
	}

	public String getGameName()
	{
		return gameName;
	}

	public void setGameName(String gameName)
	{
		this.gameName = gameName;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		// Comparing getClass instead of using instanceof means a subclass instance is never equal
		// to a plain Content.
		if (obj == null || getClass() != obj.getClass())
			return false;
		Content o = (Content)obj;
		if (!JceUtil.a(gameId, o.gameId)
				|| !JceUtil.a(gameName, o.gameName)
				|| !JceUtil.a(title, o.title))
			return false;
		return true;
	}

	public int hashCode()
	{
		return Arrays.hashCode(new int[] {JceUtil.a(gameId), JceUtil.a(gameName), JceUtil.a(title)});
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
		if (null != gameId) {
			// Only non-null fields reach the stream, and the number after each field must stay in
			// step with the one readFrom uses.
			os.c(gameId, 0);
		}
		if (null != gameName) {
			os.c(gameName, 1);
		}
		if (null != title) {
			os.c(title, 2);
		}
	}

	public void readFrom(JceInputStream is)
	{
		setGameId(is.a(0, false));
		setGameName(is.a(1, false));
		setTitle(is.a(2, false));
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.a(gameId, "gameId");
		_ds.a(gameName, "gameName");
		_ds.a(title, "title");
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
		// The whole struct travels as one length-prefixed byte array, which createByteArray in
		// CREATOR reads back.
		out.writeByteArray(tmp);
	}

	public static final Parcelable.Creator<Content> CREATOR =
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

		public Content readFromParcel(Parcel in)
		{
			Content msg = new Content();
			byte [] tmp = in.createByteArray();
			JceInputStream tis =
				new JceInputStream();
			tis.a(tmp);
			msg.readFrom(tis);
			return msg;
		}

		public Content [] createArray(int size)
		{
			return new Content[size];
		}
	};
	/**
	 * This dotted name differs from the Java package name that fullClassName returns.
	 */
	public String className()
	{
		return "AdxServer.Content";
	}

	/**
	* 获取全类名
	*/
	public String fullClassName() {
		return "com.calnorel.wup.adxserver.Content";
	}
}
