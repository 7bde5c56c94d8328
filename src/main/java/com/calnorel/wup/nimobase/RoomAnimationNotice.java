/*
 * Holds a room notice made of three AnimationContent values (tAdrAnimContent, tIosAnimContent,
 * tWebAnimContent), an int type, a string sData and a room id. It converts the notice to and from
 * a tagged binary stream and an Android Parcel. writeTo passes tags 0 to 5 in field order,
 * skipping null content objects and a null sData, and readFrom asks for the same tags on this
 * instance. writeToParcel stores writeTo's bytes as one array, and CREATOR runs readFrom over them
 * on a fresh instance. Each content field has its own static prototype, created on the first
 * readFrom.
 */
package com.calnorel.wup.nimobase;

public class RoomAnimationNotice extends com.duowan.taf.jce.JceStruct implements android.os.Parcelable, java.lang.Cloneable
{

	/**
	 * The content fields start null and iType and lRoomId start at 0. sData keeps its non-null
	 * field initializer, because each setter is handed the field's current value.
	 */
	public RoomAnimationNotice()
	{
		this.setTAdrAnimContent(null);
		this.setTIosAnimContent(this.tIosAnimContent);
		this.setTWebAnimContent(this.tWebAnimContent);
		this.setIType(this.iType);
		this.setSData(this.sData);
		this.setLRoomId(this.lRoomId);
	}

	/**
	 * Stores every argument as given, including null content objects or a null sData, which
	 * writeTo then leaves out.
	 */
	public RoomAnimationNotice(AnimationContent tAdrAnimContent, AnimationContent tIosAnimContent, AnimationContent tWebAnimContent, int iType, String sData, long lRoomId)
	{
		this.setTAdrAnimContent(tAdrAnimContent);
		this.setTIosAnimContent(tIosAnimContent);
		this.setTWebAnimContent(tWebAnimContent);
		this.setIType(iType);
		this.setSData(sData);
		this.setLRoomId(lRoomId);
	}

	public String className()
	{
		return "Nimo.RoomAnimationNotice";
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.nimobase.RoomAnimationNotice";
	}

	public AnimationContent getTAdrAnimContent()
	{
		return this.tAdrAnimContent;
	}

	public void setTAdrAnimContent(AnimationContent tAdrAnimContent)
	{
		this.tAdrAnimContent = tAdrAnimContent;
	}

	public AnimationContent getTIosAnimContent()
	{
		return this.tIosAnimContent;
	}

	public void setTIosAnimContent(AnimationContent tIosAnimContent)
	{
		this.tIosAnimContent = tIosAnimContent;
	}

	public AnimationContent getTWebAnimContent()
	{
		return this.tWebAnimContent;
	}

	public void setTWebAnimContent(AnimationContent tWebAnimContent)
	{
		this.tWebAnimContent = tWebAnimContent;
	}

	public int getIType()
	{
		return this.iType;
	}

	public void setIType(int iType)
	{
		this.iType = iType;
	}

	public String getSData()
	{
		return this.sData;
	}

	public void setSData(String sData)
	{
		this.sData = sData;
	}

	public long getLRoomId()
	{
		return this.lRoomId;
	}

	public void setLRoomId(long lRoomId)
	{
		this.lRoomId = lRoomId;
	}

	/**
	 * The casts of sData to Object make the call resolve to the helper's Object overload. Only an
	 * object of exactly this class can be equal, and && stops at the first differing field.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || this.getClass() != o.getClass())
			return false;
		com.calnorel.wup.nimobase.RoomAnimationNotice t = (com.calnorel.wup.nimobase.RoomAnimationNotice) o;
		return com.duowan.taf.jce.JceUtil.a(this.tAdrAnimContent, t.tAdrAnimContent) && com.duowan.taf.jce.JceUtil.a(this.tIosAnimContent, t.tIosAnimContent) && com.duowan.taf.jce.JceUtil.a(this.tWebAnimContent, t.tWebAnimContent) && com.duowan.taf.jce.JceUtil.a(this.iType, t.iType) && com.duowan.taf.jce.JceUtil.a((Object) this.sData, (Object) t.sData) && com.duowan.taf.jce.JceUtil.a(this.lRoomId, t.lRoomId);
	}

	/**
	 * Six per-field hashes in tag order feed Arrays.hashCode. The result starts at 1 and becomes
	 * 31 * result + h for each hash h in turn.
	 */
	@Override
	public int hashCode()
	{
		final int result[] = new int[6];
		result[0] = com.duowan.taf.jce.JceUtil.a(this.tAdrAnimContent);
		result[1] = com.duowan.taf.jce.JceUtil.a(this.tIosAnimContent);
		result[2] = com.duowan.taf.jce.JceUtil.a(this.tWebAnimContent);
		result[3] = com.duowan.taf.jce.JceUtil.a(this.iType);
		result[4] = com.duowan.taf.jce.JceUtil.a(this.sData);
		result[5] = com.duowan.taf.jce.JceUtil.a(this.lRoomId);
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
	 * iType and lRoomId are always passed, while the four reference fields are passed only when
	 * non-null. sData goes through the stream's c method rather than a, unlike the other fields.
	 */
	@Override
	public void writeTo(com.duowan.taf.jce.JceOutputStream _os)
	{
		if (this.tAdrAnimContent != null)
			_os.a(this.tAdrAnimContent, 0);
		if (this.tIosAnimContent != null)
			_os.a(this.tIosAnimContent, 1);
		if (this.tWebAnimContent != null)
			_os.a(this.tWebAnimContent, 2);
		_os.a(this.iType, 3);
		if (this.sData != null)
			_os.c(this.sData, 4);
		_os.a(this.lRoomId, 5);
	}

	/**
	 * Tags here must stay aligned with writeTo. sData is requested with its tag alone, while iType
	 * and lRoomId also pass their current values.
	 */
	@Override
	public void readFrom(com.duowan.taf.jce.JceInputStream _is)
	{
		// Three separate prototypes are kept, one per tag, even though they share a type. Each is
		// allocated once and then shared by every instance.
		if (cache_tAdrAnimContent == null)
			cache_tAdrAnimContent = new AnimationContent();
		this.setTAdrAnimContent((AnimationContent) _is.b(cache_tAdrAnimContent, 0, false));
		if (cache_tIosAnimContent == null)
			cache_tIosAnimContent = new AnimationContent();
		this.setTIosAnimContent((AnimationContent) _is.b(cache_tIosAnimContent, 1, false));
		if (cache_tWebAnimContent == null)
			cache_tWebAnimContent = new AnimationContent();
		this.setTWebAnimContent((AnimationContent) _is.b(cache_tWebAnimContent, 2, false));
		this.setIType(_is.a(this.iType, 3, false));
		this.setSData(_is.a(4, false));
		this.setLRoomId(_is.a(this.lRoomId, 5, false));
	}

	/**
	 * Hands each of the six fields and its name to a displayer built over _os with _level, in tag
	 * order.
	 */
	@Override
	public void display(java.lang.StringBuilder _os, int _level)
	{
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.a(this.tAdrAnimContent, "tAdrAnimContent");
		_ds.a(this.tIosAnimContent, "tIosAnimContent");
		_ds.a(this.tWebAnimContent, "tWebAnimContent");
		_ds.a(this.iType, "iType");
		_ds.a(this.sData, "sData");
		_ds.a(this.lRoomId, "lRoomId");
	}

	static AnimationContent cache_tAdrAnimContent;
	static AnimationContent cache_tIosAnimContent;
	static AnimationContent cache_tWebAnimContent;
	public static final android.os.Parcelable.Creator<com.calnorel.wup.nimobase.RoomAnimationNotice> CREATOR = new android.os.Parcelable.Creator()
	{
		public com.calnorel.wup.nimobase.RoomAnimationNotice readFromParcel(android.os.Parcel in)
		{
			final byte[] __b = in.createByteArray();
			final com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
			_is.a(__b);
			com.calnorel.wup.nimobase.RoomAnimationNotice _o = new com.calnorel.wup.nimobase.RoomAnimationNotice();
			_o.readFrom(_is);
			return _o;
		}

		public com.calnorel.wup.nimobase.RoomAnimationNotice[] newRoomAnimationNoticeArray(int i)
		{
			return new com.calnorel.wup.nimobase.RoomAnimationNotice[i];
		}

		@Override
		public Object[] newArray(int size)
		{
			return newRoomAnimationNoticeArray(size);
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
	 * Must mirror CREATOR.readFromParcel: one byte array per notice, produced by writeTo on a
	 * fresh stream and read back by createByteArray.
	 */
	@Override
	public void writeToParcel(android.os.Parcel dst, int flags)
	{
		com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
		this.writeTo(_os);
		byte[] __b = _os.b();
		dst.writeByteArray(__b);
	}

	public AnimationContent tAdrAnimContent = null;
	public AnimationContent tIosAnimContent = null;
	public AnimationContent tWebAnimContent = null;
	public int iType = 0;
	public String sData = "";
	public long lRoomId = 0L;
}
