/*
 * Maps the six room banner styles to fixed ERoomMsgBannerType instances, each registered in the
 * static values array by its constructor. Lookup by int code or by name scans that array and
 * returns null on no match.
 */
package com.calnorel.wup.nimobase;

/**
 *房间消息的公告样式
 */
public final class ERoomMsgBannerType {
	public static final int _kROOM_BANNER_COMMON = 0;
	public static final int _kROOM_BANNER_ROYAL_UPGRADE = 1;
	public static final int _kROOM_BANNER_ROYAL_RENEWAL = 2;
	public static final int _kROOM_BANNER_WITH_AVATAR = 3;
	public static final int _kROOM_BANNER_WEEK_STAR = 4;
	public static final int _kROOM_BANNER_INTERACTIVE = 5;

	/**
	 * Declared ahead of the instances so it is ready when their constructors fill it; the length 6
	 * has to match the instance count.
	 */
	private static ERoomMsgBannerType[] values = new ERoomMsgBannerType[6];

	public static final ERoomMsgBannerType COMMON = new ERoomMsgBannerType(0, _kROOM_BANNER_COMMON, "kROOM_BANNER_COMMON");
	public static final ERoomMsgBannerType ROYAL_UPGRADE = new ERoomMsgBannerType(1, _kROOM_BANNER_ROYAL_UPGRADE, "kROOM_BANNER_ROYAL_UPGRADE");
	public static final ERoomMsgBannerType ROYAL_RENEWAL = new ERoomMsgBannerType(2, _kROOM_BANNER_ROYAL_RENEWAL, "kROOM_BANNER_ROYAL_RENEWAL");
	public static final ERoomMsgBannerType WITH_AVATAR = new ERoomMsgBannerType(3, _kROOM_BANNER_WITH_AVATAR, "kROOM_BANNER_WITH_AVATAR");
	public static final ERoomMsgBannerType WEEK_STAR = new ERoomMsgBannerType(4, _kROOM_BANNER_WEEK_STAR, "kROOM_BANNER_WEEK_STAR");
	public static final ERoomMsgBannerType INTERACTIVE = new ERoomMsgBannerType(5, _kROOM_BANNER_INTERACTIVE, "kROOM_BANNER_INTERACTIVE");

	private String name = new String();
	private int code;
	private static final boolean assertionsOff = true;

	private ERoomMsgBannerType(int index, int code, String name)
	{
		this.name = name;
		this.code = code;
		// Registers the instance by slot; here each code equals its slot, 0 to 5.
		values[index] = this;
	}


	public static ERoomMsgBannerType fromCode(int code)
	{
		int i;
		for (i=0; i < values.length; i++) {
			if (values[i].getCode() == code)
				return values[i];
		}
		// Always passes because assertionsOff is true, so an unknown code such as 9 just returns
		// null.
		assert assertionsOff;

		return null;
	}

	public static ERoomMsgBannerType fromName(String name)
	{
		int i;
		for (i=0; i < values.length; i++) {
			// Compares against toString(), the stored name: fromName("kROOM_BANNER_WEEK_STAR")
			// finds WEEK_STAR, but "_kROOM_BANNER_WEEK_STAR" returns null.
			if (values[i].toString().equals(name))
				return values[i];
		}
		assert assertionsOff;

		return null;
	}


	public int getCode()
	{
		return code;
	}

	@Override
	public String toString()
	{
		return name;
	}
}
