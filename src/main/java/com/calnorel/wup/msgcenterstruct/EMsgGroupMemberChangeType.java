/*
 * Defines five group member change kinds as singletons, each with an int code and a label,
 * registered in VALUES by index as the class initializes. fromCode and fromName scan that array to
 * recover the shared instance from a code or label, so identity comparison works for the result.
 */
package com.calnorel.wup.msgcenterstruct;

public final class EMsgGroupMemberChangeType
{
	public static final int JOIN_CODE = 1;
	public static final int EXIT_CODE = 2;
	public static final int KICK_CODE = 3;
	public static final int INIT_CODE = 4;
	public static final int TEXT_CODE = 5;

	// Must be initialized before the instances below register themselves in it
	private static EMsgGroupMemberChangeType[] VALUES = new EMsgGroupMemberChangeType[5];
	
	public static final EMsgGroupMemberChangeType JOIN =  new EMsgGroupMemberChangeType(0, JOIN_CODE, "EMSGGROUP_JOIN");
	public static final EMsgGroupMemberChangeType EXIT =  new EMsgGroupMemberChangeType(1, EXIT_CODE, "EMSGGROUP_EXIT");
	public static final EMsgGroupMemberChangeType KICK =  new EMsgGroupMemberChangeType(2, KICK_CODE, "EMSGGROUP_KICK");
	public static final EMsgGroupMemberChangeType INIT =  new EMsgGroupMemberChangeType(3, INIT_CODE, "EMSGGROUP_INIITED");
	public static final EMsgGroupMemberChangeType TEXT =  new EMsgGroupMemberChangeType(4, TEXT_CODE, "EMSGGROUP_TEXT");

	/**
	 * Codes start at 1 and sit one above their array index, so fromCode(3) stops at index 2 and
	 * returns KICK. fromCode(0) checks all five entries and falls through to the assert, or null
	 * when assertions are off.
	 */
	public static EMsgGroupMemberChangeType fromCode(int code)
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
	 * Labels must match exactly as stored, so INIT is found only by "EMSGGROUP_INIITED".
	 */
	public static EMsgGroupMemberChangeType fromName(String name)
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
	
	private EMsgGroupMemberChangeType(int index, int code, String name)
	{
		label = name;
		this.code = code;
		VALUES[index] = this;
	}
}
