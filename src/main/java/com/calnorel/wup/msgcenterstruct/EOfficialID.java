/*
 * Defines ten official account identifiers as singletons with int codes from -9 to 0 and string
 * labels. The private constructor fills VALUES during class initialization. fromCode and fromName
 * scan it to return the matching shared instance, or hit the assert and return null when nothing
 * matches.
 */
package com.calnorel.wup.msgcenterstruct;

public final class EOfficialID
{
	/**
	 * These int codes are compile-time constants, so they can appear in switch case labels, which
	 * the instance fields below cannot.
	 */
	public static final int FOLLOW_CODE = -9;
	public static final int AT_CODE = -8;
	public static final int EXPRESS_CODE = -7;
	public static final int CLUMP_CODE = -6;
	public static final int VIP_SERVICE_CODE = -5;
	public static final int LIKE_NOTIFY_CODE = -4;
	public static final int COMMENT_NOTIFY_CODE = -3;
	public static final int STREAMER_SERVICE_CODE = -2;
	public static final int ASSIST_CODE = -1;
	public static final int SYS_NOTIFY_CODE = 0;

	// Must be initialized before the instances below register themselves in it
	private static EOfficialID[] VALUES = new EOfficialID[10];
	
	/**
	 * Declared in ascending code order, so slot i holds code i - 9: slot 0 is FOLLOW with -9, and
	 * slot 9 is SYS_NOTIFY with 0.
	 */
	public static final EOfficialID FOLLOW =  new EOfficialID(0, FOLLOW_CODE, "EFOLLOW");
	public static final EOfficialID AT =  new EOfficialID(1, AT_CODE, "EIDAt");
	public static final EOfficialID EXPRESS =  new EOfficialID(2, EXPRESS_CODE, "EIDExpress");
	public static final EOfficialID CLUMP =  new EOfficialID(3, CLUMP_CODE, "EIDClump");
	public static final EOfficialID VIP_SERVICE =  new EOfficialID(4, VIP_SERVICE_CODE, "EIDVipService");
	public static final EOfficialID LIKE_NOTIFY =  new EOfficialID(5, LIKE_NOTIFY_CODE, "EIDLikeNotify");
	public static final EOfficialID COMMENT_NOTIFY =  new EOfficialID(6, COMMENT_NOTIFY_CODE, "EIDCommentNotify");
	public static final EOfficialID STREAMER_SERVICE =  new EOfficialID(7, STREAMER_SERVICE_CODE, "EIDStreamerService");
	public static final EOfficialID ASSIST =  new EOfficialID(8, ASSIST_CODE, "EIDAssist");
	public static final EOfficialID SYS_NOTIFY =  new EOfficialID(9, SYS_NOTIFY_CODE, "EIDSysNotify");

	/**
	 * Scans in slot order: fromCode(-5) compares -9, -8, -7 and -6, then returns VIP_SERVICE from
	 * slot 4. Any positive code matches nothing and reaches the assert, or returns null when
	 * assertions are off.
	 */
	public static EOfficialID fromCode(int code)
	{
		for (int i = 0; i < VALUES.length; i++)
		{
			if (VALUES[i].getCode() == code)
				return VALUES[i];
		}
		assert(false);
		return null;
	}
	
	public static EOfficialID fromName(String name)
	{
		for (int i = 0; i < VALUES.length; i++)
		{
			if (VALUES[i].toString().equals(name))
				return VALUES[i];
		}
		assert(false);
		return null;
	}
	
	public int getCode()
	{
		return code;
	}
	
	@Override
	public String toString()
	{
		return label;
	}
	
	private String label = new String();
	private int code;
	
	/**
	 * Each index from 0 to 9 must be used exactly once, since an unfilled slot would be
	 * dereferenced by both lookup loops.
	 */
	private EOfficialID(int index, int code, String name)
	{
		label = name;
		this.code = code;
		VALUES[index] = this;
	}
}
