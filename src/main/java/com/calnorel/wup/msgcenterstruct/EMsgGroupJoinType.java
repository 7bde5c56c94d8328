/*
 * Defines three group join modes as singletons, each carrying an int code and a label. The
 * constructor records each one in VALUES by index so that fromCode and fromName can map a code or
 * label back to its instance by linear scan.
 */
package com.calnorel.wup.msgcenterstruct;

public final class EMsgGroupJoinType
{
	public static final int ALL_CODE = 0;
	public static final int FOLLOW_OWNER_CODE = 1;
	public static final int OWNER_FOLLOW_CODE = 2;

	// Must be initialized before the instances below register themselves in it
	private static EMsgGroupJoinType[] VALUES = new EMsgGroupJoinType[3];
	
	public static final EMsgGroupJoinType ALL =  new EMsgGroupJoinType(0, ALL_CODE, "E_MSGGROUP_JOIN_ALL");
	public static final EMsgGroupJoinType FOLLOW_OWNER =  new EMsgGroupJoinType(1, FOLLOW_OWNER_CODE, "E_MSGGROUP_JOIN_FOLLOW_OWNER");
	public static final EMsgGroupJoinType OWNER_FOLLOW =  new EMsgGroupJoinType(2, OWNER_FOLLOW_CODE, "E_MSGGROUP_JOIN_OWNER_FOLLOW");
	
	public static EMsgGroupJoinType fromCode(int code)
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
	 * Compares labels with case-sensitive equals, so "E_MSGGROUP_JOIN_ALL" returns ALL. A null or
	 * differently cased name matches nothing and ends at the assert, or returns null when
	 * assertions are off.
	 */
	public static EMsgGroupJoinType fromName(String name)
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
	
	private EMsgGroupJoinType(int index, int code, String name)
	{
		label = name;
		this.code = code;
		VALUES[index] = this;
	}
}
