/*
 * Wraps a list of SceneChat entries as a single-field response and converts it to and from a JCE
 * byte stream under field number 0. The list starts as null and writeTo skips it while null, so a
 * default instance encodes with no fields. Parceling reuses the same stream form: writeToParcel
 * stores the bytes and the CREATOR reads them back into a new instance through readFrom.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ScenarizedChatRsp extends JceStruct implements Parcelable, Cloneable
{
	// 场景闲聊内容列表
	public ArrayList<SceneChat> vScenarizedChat = null;

	public ScenarizedChatRsp()
	{
		setVScenarizedChat(vScenarizedChat);
	}

	public ScenarizedChatRsp(ArrayList<SceneChat> vScenarizedChat)
	{
		setVScenarizedChat(vScenarizedChat);
	}

	public String className()
	{
		return "Nimo.ScenarizedChatRsp";
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.nimobase.ScenarizedChatRsp";
	}

	public ArrayList<SceneChat> getVScenarizedChat()
	{
		return vScenarizedChat;
	}

	public void setVScenarizedChat(ArrayList<SceneChat> vScenarizedChat)
	{
		this.vScenarizedChat = vScenarizedChat;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;

		if (o == null || getClass() != o.getClass())
			return false;
		ScenarizedChatRsp t = (ScenarizedChatRsp) o;
		// Equality rests on the list alone, after the getClass check rules out subclasses.
		return (JceUtil.a(vScenarizedChat, t.vScenarizedChat));
	}

	@Override
	public int hashCode()
	{
		// Even with one field the value goes through Arrays.hashCode, so the result is 31 plus the
		// field's hash, not the field hash itself.
		int[] hashes = new int[] { JceUtil.a(vScenarizedChat) };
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

		// Null comes back if super.clone throws, since the catch leaves o as null.
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		if (null != vScenarizedChat)
		{
			_os.a(vScenarizedChat, 0);
		}
	}

	/**
	 * One list for all instances, created on the first readFrom call with a single default
	 * SceneChat.
	 */
	static ArrayList<SceneChat> cache_vScenarizedChat;

	public void readFrom(JceInputStream _is)
	{
		if (null == cache_vScenarizedChat)
		{
			cache_vScenarizedChat = new ArrayList<SceneChat>();

			SceneChat var_vScenarizedChat = new SceneChat();
			cache_vScenarizedChat.add(var_vScenarizedChat);
		}
		// The result of _is.a is cast unchecked to ArrayList<SceneChat> before being stored.
		setVScenarizedChat((ArrayList<SceneChat>) _is.a(cache_vScenarizedChat, 0, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(vScenarizedChat, "vScenarizedChat");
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
		// The byte array written here is what fromParcel reads back with createByteArray, so both
		// sides must use the same stream form.
		parcel.writeByteArray(jos.b());
	}

	public static final Creator<ScenarizedChatRsp> CREATOR = new Creator()
	{
		@Override
		public ScenarizedChatRsp createFromParcel(Parcel source) {
			return fromParcel(source);
		}

		@Override
		public ScenarizedChatRsp[] newArray(int size) {
			return new ScenarizedChatRsp[size];
		}

		public ScenarizedChatRsp fromParcel(Parcel parcel)
		{
			// Decodes the parcel's bytes through a new JceInputStream into a default-constructed
			// instance.
			byte[] bytes = parcel.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.a(bytes);
			ScenarizedChatRsp t = new ScenarizedChatRsp();
			t.readFrom(jis);
			return t;
		}
	};

}
