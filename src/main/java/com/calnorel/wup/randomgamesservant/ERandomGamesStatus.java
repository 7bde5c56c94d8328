/*
 * Defines four fixed status instances, each pairing an int code with a text label, and maps a code
 * or a label back to its instance by scanning a shared array that the constructor fills.
 */
package com.calnorel.wup.randomgamesservant;

public final class ERandomGamesStatus
{
	public static final int DISABLED_CODE = 0;
	public static final int UNEDITED_CODE = 1;
	public static final int EDIT_COMPLETED_CODE = 2;
	public static final int AVAILABLE_CODE = 3;

	// Created before the instances below, whose constructors register themselves here.
	private static ERandomGamesStatus[] values = new ERandomGamesStatus[4];

	public static final ERandomGamesStatus DISABLED = new ERandomGamesStatus(0, DISABLED_CODE, "kDisabled");
	public static final ERandomGamesStatus UNEDITED = new ERandomGamesStatus(1, UNEDITED_CODE, "kUnedited");
	public static final ERandomGamesStatus EDIT_COMPLETED = new ERandomGamesStatus(2, EDIT_COMPLETED_CODE, "kEditCompleted");
	public static final ERandomGamesStatus AVAILABLE = new ERandomGamesStatus(3, AVAILABLE_CODE, "kAvailable");
	private int code;
	private String label = new String();

	private ERandomGamesStatus(int index, int code, String label)
	{
		this.label = label;
		this.code = code;
		values[index] = this;
	}

	/**
	 * Each code equals its index, so fromCode(2) stops at EDIT_COMPLETED; an unknown code fails
	 * the assert only when assertions are enabled, and otherwise null comes back.
	 */
	public static ERandomGamesStatus fromCode(int code)
	{
		for (int i = 0; i < values.length; ++i)
		{
			if (values[i].getCode() == code)
			{
				return values[i];
			}
		}
		assert(false);
		return null;
	}

	public int getCode()
	{
		return this.code;
	}

	/**
	 * Matches labels such as "kAvailable", not constant names such as AVAILABLE; no match gives
	 * null.
	 */
	public static ERandomGamesStatus fromName(String name)
	{
		for (int i = 0; i < values.length; ++i)
		{
			if (values[i].toString().equals(name))
			{
				return values[i];
			}
		}
		assert(false);
		return null;
	}

	public String toString()
	{
		return this.label;
	}
}
