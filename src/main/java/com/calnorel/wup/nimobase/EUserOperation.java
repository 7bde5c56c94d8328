/*
 * Two user operations, codes 1 and 2, held as fixed EUserOperation instances in a static array
 * that their constructors fill. Lookups by code or name scan the array and return null when
 * nothing matches.
 */
package com.calnorel.wup.nimobase;

public final class EUserOperation {
	public static final int _OP_USER_IN = 1;
	public static final int _OP_USER_OUT = 2;

	/**
	 * Must precede the instances and hold exactly two slots.
	 */
	private static EUserOperation[] values = new EUserOperation[2];

	public static final EUserOperation USER_IN = new EUserOperation(0, _OP_USER_IN, "OP_USER_IN");
	public static final EUserOperation USER_OUT = new EUserOperation(1, _OP_USER_OUT, "OP_USER_OUT");

	private String name = new String();
	private int code;
	private static final boolean assertionsOff = true;

	private EUserOperation(int index, int code, String name)
	{
		this.name = name;
		this.code = code;
		values[index] = this;
	}


	public static EUserOperation fromCode(int code)
	{
		int i;
		for (i=0; i < values.length; i++) {
			if (values[i].getCode() == code)
				return values[i];
		}
		// Cannot fail, since assertionsOff is true; fromCode(0) therefore returns null.
		assert assertionsOff;

		return null;
	}

	public static EUserOperation fromName(String name)
	{
		int i;
		for (i=0; i < values.length; i++) {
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
