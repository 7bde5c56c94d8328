/*
 * Defines eight session types as singletons with codes 1 to 8 and string labels, each stored in
 * VALUES at its index by the constructor. fromCode turns a numeric code back into the shared
 * instance, and fromName does the same for a label. Both scan the whole array and end at the
 * assert, or return null, when nothing matches.
 */
package com.calnorel.wup.msgcenterstruct;

public final class ESessionType
{
	public static final int ASSIT_CODE = 1;
	public static final int SYS_NOTIFY_CODE = 2;
	public static final int NORMAL_IM_CODE = 3;
	public static final int STRANGER_CODE = 4;
	public static final int GROUP_CODE = 5;
	public static final int OFFICIAL_COMM_CODE = 6;
	public static final int OFFICIAL_CODE = 7;
	public static final int VIP_SERVICE_CODE = 8;

	// Must be initialized before the instances below register themselves in it
	private static ESessionType[] VALUES = new ESessionType[8];
	
	/**
	 * The slot index is always one less than the code; for example, VIP_SERVICE with code 8 sits
	 * in slot 7, the last of the eight.
	 */
	public static final ESessionType ASSIT =  new ESessionType(0, ASSIT_CODE, "EAssit");
	public static final ESessionType SYS_NOTIFY =  new ESessionType(1, SYS_NOTIFY_CODE, "ESysNotify");
	public static final ESessionType NORMAL_IM =  new ESessionType(2, NORMAL_IM_CODE, "ENormalIM");
	public static final ESessionType STRANGER =  new ESessionType(3, STRANGER_CODE, "EStranger");
	public static final ESessionType GROUP =  new ESessionType(4, GROUP_CODE, "EGroup");
	public static final ESessionType OFFICIAL_COMM =  new ESessionType(5, OFFICIAL_COMM_CODE, "EOfficialComm");
	public static final ESessionType OFFICIAL =  new ESessionType(6, OFFICIAL_CODE, "EOfficial");
	public static final ESessionType VIP_SERVICE =  new ESessionType(7, VIP_SERVICE_CODE, "EVipService");
	
	/**
	 * fromCode(5) returns GROUP after five comparisons. Code 0 or 9 matches nothing and reaches
	 * the assert, which throws AssertionError only when assertions are enabled; otherwise null is
	 * returned.
	 */
	public static ESessionType fromCode(int code)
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
	 * Matches the stored label rather than the constant name, so ASSIT is found by "EAssit", not
	 * by "ASSIT".
	 */
	public static ESessionType fromName(String name)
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
	
	private ESessionType(int index, int code, String name)
	{
		label = name;
		this.code = code;
		VALUES[index] = this;
	}
}
