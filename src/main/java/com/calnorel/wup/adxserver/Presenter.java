/*
 * Holds five string fields and moves them through Jce streams and Android parcels; even the
 * attendee count is kept as text. writeTo sends each non-null field at positions 0 to 4, and
 * readFrom reads the same positions in the same order. writeToParcel and CREATOR wrap that pair in
 * a single byte array. equals, hashCode and display visit the fields in that same order.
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

public class Presenter extends JceStruct implements Parcelable,Cloneable
{
	public String nick = "";
	public String uid = "";
	public String level = "";
	public String gender = "";
	public String attendeeCount = "";

	/**
	 * Fields start as "", and routing them through the setters keeps that, so the fresh instance
	 * CREATOR builds begins with every field empty before readFrom.
	 */
	public Presenter()
	{
		setNick(nick);
		setUid(uid);
		setLevel(level);
		setGender(gender);
		setAttendeeCount(attendeeCount);
	}

	/**
	 * Values are stored as passed, null included. attendeeCount is a String here, so a number must
	 * be converted to text before it is passed.
	 */
	public Presenter(String nick, String uid, String level, String gender, String attendeeCount)
	{
		setNick(nick);
		setUid(uid);
		setLevel(level);
		setGender(gender);
		setAttendeeCount(attendeeCount);
	}

	public String getNick()
	{
		return nick;
	}

	public void setNick(String nick)
	{
		this.nick = nick;
	}

	public String getUid()
	{
		return uid;
	}

	public void setUid(String uid)
	{
		this.uid = uid;
	}

	public String getLevel()
	{
		return level;
	}

	public void setLevel(String level)
	{
		this.level = level;
	}

	public String getGender()
	{
		return gender;
	}

	public void setGender(String gender)
	{
		this.gender = gender;
	}

	public String getAttendeeCount()
	{
		return attendeeCount;
	}

	public void setAttendeeCount(String attendeeCount)
	{
		this.attendeeCount = attendeeCount;
	}

	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		// Because getClass is compared, a subclass instance never equals a plain Presenter.
		if (obj == null || getClass() != obj.getClass())
			return false;
		Presenter o = (Presenter)obj;
		if (!JceUtil.a(nick, o.nick)
				|| !JceUtil.a(uid, o.uid)
				|| !JceUtil.a(level, o.level)
				|| !JceUtil.a(gender, o.gender)
				|| !JceUtil.a(attendeeCount, o.attendeeCount))
			return false;
		return true;
	}

	public int hashCode()
	{
		return Arrays.hashCode(new int[] {JceUtil.a(nick), JceUtil.a(uid), JceUtil.a(level), JceUtil.a(gender), JceUtil.a(attendeeCount)});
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
		if (null != nick) {
			// Null fields are skipped. Positions 0 to 4 here must stay identical to those in
			// readFrom, or a round trip will not restore each field to its own slot.
			os.c(nick, 0);
		}
		if (null != uid) {
			os.c(uid, 1);
		}
		if (null != level) {
			os.c(level, 2);
		}
		if (null != gender) {
			os.c(gender, 3);
		}
		if (null != attendeeCount) {
			os.c(attendeeCount, 4);
		}
	}

	public void readFrom(JceInputStream is)
	{
		setNick(is.a(0, false));
		setUid(is.a(1, false));
		setLevel(is.a(2, false));
		setGender(is.a(3, false));
		setAttendeeCount(is.a(4, false));
	}

	/**
	 * The level parameter shadows the field of the same name, so the field must be read as
	 * this.level below; a plain level would pass the int parameter instead.
	 */
	public void display(StringBuilder sb, int level)
	{
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.a(nick, "nick");
		_ds.a(uid, "uid");
		_ds.a(this.level, "level");
		_ds.a(gender, "gender");
		_ds.a(attendeeCount, "attendeeCount");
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
		// The serialized struct goes into the parcel as a single byte array, which CREATOR reads
		// back with createByteArray.
		out.writeByteArray(tmp);
	}

	public static final Parcelable.Creator<Presenter> CREATOR =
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

		public Presenter readFromParcel(Parcel in)
		{
			Presenter msg = new Presenter();
			byte [] tmp = in.createByteArray();
			JceInputStream tis =
				new JceInputStream();
			tis.a(tmp);
			msg.readFrom(tis);
			return msg;
		}

		public Presenter [] createArray(int size)
		{
			return new Presenter[size];
		}
	};
	public String className()
	{
		return "AdxServer.Presenter";
	}

	/**
	* 获取全类名
	*/
	public String fullClassName() {
		return "com.calnorel.wup.adxserver.Presenter";
	}
}
