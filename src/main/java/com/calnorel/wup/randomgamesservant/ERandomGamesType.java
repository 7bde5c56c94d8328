/*
 * Defines one fixed instance, TURNTABLE with code 0 and label "kTurntable", and looks it up by
 * code or by label through a one-slot array.
 */
package com.calnorel.wup.randomgamesservant;

public final class ERandomGamesType
{
	public static final int TURNTABLE_CODE = 0;

	// Created before the instance below, whose constructor registers itself here.
	private static ERandomGamesType[] values = new ERandomGamesType[1];

	public static final ERandomGamesType TURNTABLE = new ERandomGamesType(0, TURNTABLE_CODE, "kTurntable");
	private int code;
	private String label = new String();

	private ERandomGamesType(int index, int code, String label)
	{
		this.label = label;
		this.code = code;
		values[index] = this;
	}

	/**
	 * Any code other than 0 fails the assert when assertions are enabled and otherwise returns
	 * null.
	 */
	public static ERandomGamesType fromCode(int code)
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
	 * Compares against the label "kTurntable", so the constant name "TURNTABLE" gives null.
	 */
	public static ERandomGamesType fromName(String name)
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
