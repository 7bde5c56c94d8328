/*
 * Holds a request made of a user, a room id, a channel type and an origin id, and converts it to
 * and from a tagged binary stream and an Android Parcel. writeTo passes each field to the output
 * stream with a fixed tag from 0 to 3, and readFrom asks the input stream for the same tags.
 * writeToParcel stores writeTo's bytes in the parcel as one array, and CREATOR rebuilds an
 * instance by running readFrom over those bytes. equals, hashCode and display all walk the four
 * fields in the same tag order. A static prototype user is created on the first readFrom and then
 * shared by all instances.
 */
package com.calnorel.wup.nimobase;

public class ReportShareReq extends com.duowan.taf.jce.JceStruct implements android.os.Parcelable, java.lang.Cloneable
{

	/**
	 * Leaves every field at its declared default: user null, the room id and both int fields 0.
	 * Field initializers run before this body, so each setter only gets back the field's own
	 * value.
	 */
	public ReportShareReq()
	{
		this.setUser(null);
		this.setLRoomId(this.lRoomId);
		this.setIChannelType(this.iChannelType);
		this.setIOriginId(this.iOriginId);
	}

	public ReportShareReq(UserId user, long lRoomId, int iChannelType, int iOriginId)
	{
		this.setUser(user);
		this.setLRoomId(lRoomId);
		this.setIChannelType(iChannelType);
		this.setIOriginId(iOriginId);
	}

	public String className()
	{
		return "Nimo.ReportShareReq";
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.nimobase.ReportShareReq";
	}

	public UserId getUser()
	{
		return this.user;
	}

	public void setUser(UserId user)
	{
		this.user = user;
	}

	public long getLRoomId()
	{
		return this.lRoomId;
	}

	public void setLRoomId(long lRoomId)
	{
		this.lRoomId = lRoomId;
	}

	public int getIChannelType()
	{
		return this.iChannelType;
	}

	public void setIChannelType(int iChannelType)
	{
		this.iChannelType = iChannelType;
	}

	public int getIOriginId()
	{
		return this.iOriginId;
	}

	public void setIOriginId(int iOriginId)
	{
		this.iOriginId = iOriginId;
	}

	/**
	 * Only an object of exactly this class can be equal, not a subclass. The four fields are
	 * compared in tag order, and && stops at the first mismatch.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || this.getClass() != o.getClass())
			return false;
		com.calnorel.wup.nimobase.ReportShareReq t = (com.calnorel.wup.nimobase.ReportShareReq) o;
		return com.duowan.taf.jce.JceUtil.a(this.user, t.user) && com.duowan.taf.jce.JceUtil.a(this.lRoomId, t.lRoomId) && com.duowan.taf.jce.JceUtil.a(this.iChannelType, t.iChannelType) && com.duowan.taf.jce.JceUtil.a(this.iOriginId, t.iOriginId);
	}

	/**
	 * Arrays.hashCode combines the four per-field hashes [a, b, c, d] into (((31 + a) * 31 + b) *
	 * 31 + c) * 31 + d.
	 */
	@Override
	public int hashCode()
	{
		final int result[] = new int[4];
		result[0] = com.duowan.taf.jce.JceUtil.a(this.user);
		result[1] = com.duowan.taf.jce.JceUtil.a(this.lRoomId);
		result[2] = com.duowan.taf.jce.JceUtil.a(this.iChannelType);
		result[3] = com.duowan.taf.jce.JceUtil.a(this.iOriginId);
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
	 * A null user is not passed to the stream at all. The other three fields are always passed,
	 * with tags 1, 2 and 3.
	 */
	@Override
	public void writeTo(com.duowan.taf.jce.JceOutputStream _os)
	{
		if (this.user != null)
			_os.a(this.user, 0);
		_os.a(this.lRoomId, 1);
		_os.a(this.iChannelType, 2);
		_os.a(this.iOriginId, 3);
	}

	/**
	 * Must use the same tags as writeTo, because a parcel round trip runs writeTo and then this
	 * method on a fresh instance. The current values are passed along with the int and long tags.
	 */
	@Override
	public void readFrom(com.duowan.taf.jce.JceInputStream _is)
	{
		// The prototype is created only while the static slot is null, so every later read reuses
		// it.
		if (cache_user == null)
			cache_user = new UserId();
		this.setUser((UserId) _is.b(cache_user, 0, false));
		this.setLRoomId(_is.a(this.lRoomId, 1, false));
		this.setIChannelType(_is.a(this.iChannelType, 2, false));
		this.setIOriginId(_is.a(this.iOriginId, 3, false));
	}

	@Override
	public void display(java.lang.StringBuilder _os, int _level)
	{
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.a(this.user, "user");
		_ds.a(this.lRoomId, "lRoomId");
		_ds.a(this.iChannelType, "iChannelType");
		_ds.a(this.iOriginId, "iOriginId");
	}

	static UserId cache_user;
	public static final android.os.Parcelable.Creator<com.calnorel.wup.nimobase.ReportShareReq> CREATOR = new android.os.Parcelable.Creator()
	{
		public com.calnorel.wup.nimobase.ReportShareReq readFromParcel(android.os.Parcel in)
		{
			final byte[] __b = in.createByteArray();
			final com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
			_is.a(__b);
			com.calnorel.wup.nimobase.ReportShareReq _o = new com.calnorel.wup.nimobase.ReportShareReq();
			_o.readFrom(_is);
			return _o;
		}

		public com.calnorel.wup.nimobase.ReportShareReq[] newReportShareReqArray(int i)
		{
			return new com.calnorel.wup.nimobase.ReportShareReq[i];
		}

		@Override
		public Object[] newArray(int size)
		{
			return newReportShareReqArray(size);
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

	/**
	 * Stores the whole struct as one byte array, which createByteArray in CREATOR reads back. The
	 * flags argument is not used.
	 */
	@Override
	public void writeToParcel(android.os.Parcel dst, int flags)
	{
		com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
		this.writeTo(_os);
		byte[] __b = _os.b();
		dst.writeByteArray(__b);
	}

	static int cache_iOriginId;
	public UserId user = null;
	public long lRoomId = 0L;
	public int iChannelType = 0;
	public int iOriginId = 0;
}
