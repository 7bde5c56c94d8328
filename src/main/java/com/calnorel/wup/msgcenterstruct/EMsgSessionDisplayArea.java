/*
 * Defines four session display areas as singletons with an int code and a label, each placed in
 * VALUES at its index by the constructor while the class initializes. fromCode and fromName then
 * walk VALUES to map a stored code or label back to the shared instance.
 */
package com.calnorel.wup.msgcenterstruct;

public final class EMsgSessionDisplayArea
{
	public static final int NORMAL_CODE = 0;
	public static final int OFFICIAL_CODE = 1;
	public static final int STRANGER_CODE = 2;
	public static final int VIP_CODE = 3;

	// Must be initialized before the instances below register themselves in it
	private static EMsgSessionDisplayArea[] VALUES = new EMsgSessionDisplayArea[4];
	
	public static final EMsgSessionDisplayArea NORMAL =  new EMsgSessionDisplayArea(0, NORMAL_CODE, "EMsgSessionDisplayAreaNormal");
	public static final EMsgSessionDisplayArea OFFICIAL =  new EMsgSessionDisplayArea(1, OFFICIAL_CODE, "EMsgSessionDisplayAreaOfficial");
	public static final EMsgSessionDisplayArea STRANGER =  new EMsgSessionDisplayArea(2, STRANGER_CODE, "EMsgSessionDisplayAreaStranger");
	public static final EMsgSessionDisplayArea VIP =  new EMsgSessionDisplayArea(3, VIP_CODE, "EMsgSessionDisplayAreaVip");

	/**
	 * Codes 0 to 3 equal their array indices, so fromCode(2) returns STRANGER on the third
	 * comparison. A code outside 0 to 3 falls through to the assert, or to null when assertions
	 * are off.
	 */
	public static EMsgSessionDisplayArea fromCode(int code)
	{
		for (int i = 0; i < VALUES.length; i++)
		{
			if (VALUES[i].getCode() == code)
				return VALUES[i];
		}
		assert(false);
		return null;
	}
	
	public static EMsgSessionDisplayArea fromName(String name)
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
	 * Runs once per constant during static initialization, in declaration order, filling slots 0
	 * to 3. Both lookups assume every slot is filled by the time they are called.
	 */
	private EMsgSessionDisplayArea(int index, int code, String name)
	{
		label = name;
		this.code = code;
		VALUES[index] = this;
	}
}
