/*
 * Defines four notice user roles as singletons with an int code and a label, registered in VALUES
 * by index during class initialization. fromCode and fromName scan VALUES to return the shared
 * instance for a code or label, falling back to the assert and null.
 */
package com.calnorel.wup.msgcenterstruct;

public final class ESpecialNoticeUserRole
{
	public static final int NONE_CODE = 0;
	public static final int FANS_CODE = 1;
	public static final int ALL_ROYAL_CODE = 2;
	/**
	 * The codes skip 3: VIP_ROYAL3 uses 4 while its slot is 3, so fromCode(3) finds no instance
	 * and fromCode(4) returns VIP_ROYAL3.
	 */
	public static final int VIP_ROYAL3_CODE = 4;

	// Must be initialized before the instances below register themselves in it
	private static ESpecialNoticeUserRole[] VALUES = new ESpecialNoticeUserRole[4];
	
	public static final ESpecialNoticeUserRole NONE =  new ESpecialNoticeUserRole(0, NONE_CODE, "None");
	public static final ESpecialNoticeUserRole FANS =  new ESpecialNoticeUserRole(1, FANS_CODE, "Fans");
	public static final ESpecialNoticeUserRole ALL_ROYAL =  new ESpecialNoticeUserRole(2, ALL_ROYAL_CODE, "AllRoyal");
	public static final ESpecialNoticeUserRole VIP_ROYAL3 =  new ESpecialNoticeUserRole(3, VIP_ROYAL3_CODE, "VIPRoyal3");

	public static ESpecialNoticeUserRole fromCode(int code)
	{
		for (int i = 0; i < VALUES.length; i++)
		{
			if (VALUES[i].getCode() == code)
				return VALUES[i];
		}
		assert(false);
		return null;
	}
	
	/**
	 * Uses case-sensitive equals on the label, so "Fans" returns FANS but "fans" or null matches
	 * nothing.
	 */
	public static ESpecialNoticeUserRole fromName(String name)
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
	
	private ESpecialNoticeUserRole(int index, int code, String name)
	{
		label = name;
		this.code = code;
		VALUES[index] = this;
	}
}
