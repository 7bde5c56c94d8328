/*
 * Defines a two-state stranger session notice setting, OFF with code 0 and ON with code 1, as
 * singletons kept in VALUES. fromCode and fromName map a code or label back to one of the two
 * instances.
 */
package com.calnorel.wup.msgcenterstruct;

public final class EStrangerSessionNotice
{
	public static final int OFF_CODE = 0;
	public static final int ON_CODE = 1;

	// Must be initialized before the instances below register themselves in it
	private static EStrangerSessionNotice[] VALUES = new EStrangerSessionNotice[2];
	
	public static final EStrangerSessionNotice OFF =  new EStrangerSessionNotice(0, OFF_CODE, "EStrangerSessionNoticeOff");
	public static final EStrangerSessionNotice ON =  new EStrangerSessionNotice(1, ON_CODE, "EStrangerSessionNoticeOn");
	
	/**
	 * fromCode(0) returns OFF and fromCode(1) returns ON; any other int, such as 2, reaches the
	 * assert, or null when assertions are off.
	 */
	public static EStrangerSessionNotice fromCode(int code)
	{
		for (int i = 0; i < VALUES.length; i++)
		{
			if (VALUES[i].getCode() == code)
				return VALUES[i];
		}
		assert(false);
		return null;
	}
	
	public static EStrangerSessionNotice fromName(String name)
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
	 * The index must be 0 or 1 to fit the two-slot VALUES array.
	 */
	private EStrangerSessionNotice(int index, int code, String name)
	{
		label = name;
		this.code = code;
		VALUES[index] = this;
	}
}
