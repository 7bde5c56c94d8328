/*
 * Defines six group permission values as fixed singleton instances, each pairing an int code with
 * a string label. During class initialization each private constructor call stores its instance at
 * the given slot of VALUES. fromCode and fromName then scan that array in order to turn a code or
 * label back into the shared instance. No other instances can exist, so callers may compare them
 * with ==.
 */
package com.calnorel.wup.msgcenterstruct;

public final class EMsgGroupAuthType
{
	public static final int ALL_CODE = 0;
	public static final int NOT_JOIN_CODE = 1;
	public static final int NOT_LEAVE_CODE = 2;
	public static final int NOT_KICK_CODE = 4;
	public static final int NOT_SHARE_CODE = 8;
	public static final int NOT_ADD_CODE = 16;

	// Must be initialized before the instances below register themselves in it
	private static EMsgGroupAuthType[] VALUES = new EMsgGroupAuthType[6];
	
	public static final EMsgGroupAuthType ALL =  new EMsgGroupAuthType(0, ALL_CODE, "E_MSGGROUP_AUTH_ALL");
	public static final EMsgGroupAuthType NOT_JOIN =  new EMsgGroupAuthType(1, NOT_JOIN_CODE, "E_MSGGROUP_AUTH_NOT_JOIN");
	public static final EMsgGroupAuthType NOT_LEAVE =  new EMsgGroupAuthType(2, NOT_LEAVE_CODE, "E_MSGGROUP_AUTH_NOT_LEAVE");
	public static final EMsgGroupAuthType NOT_KICK =  new EMsgGroupAuthType(3, NOT_KICK_CODE, "E_MSGGROUP_AUTH_NOT_KICK");
	public static final EMsgGroupAuthType NOT_SHARE =  new EMsgGroupAuthType(4, NOT_SHARE_CODE, "E_MSGGROUP_AUTH_NOT_SHARE");
	public static final EMsgGroupAuthType NOT_ADD =  new EMsgGroupAuthType(5, NOT_ADD_CODE, "E_MSGGROUP_AUTH_NOT_ADD");

	/**
	 * Matches the code exactly, so with codes 0, 1, 2, 4, 8 and 16 a combined value such as 3
	 * finds no instance. On no match the assert throws AssertionError when assertions are enabled,
	 * and otherwise null is returned.
	 */
	public static EMsgGroupAuthType fromCode(int code)
	{
		for (int i = 0; i < VALUES.length; i++)
		{
			if (VALUES[i].getCode() == code)
				return VALUES[i];
		}
		assert(false);
		return null;
	}
	
	public static EMsgGroupAuthType fromName(String name)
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
	 * The index must be unique and below the VALUES length of 6, since both lookup loops read
	 * every slot and would dereference null at an empty one.
	 */
	private EMsgGroupAuthType(int index, int code, String name)
	{
		label = name;
		this.code = code;
		VALUES[index] = this;
	}
}
