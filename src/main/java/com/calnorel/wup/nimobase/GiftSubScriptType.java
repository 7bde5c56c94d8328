/*
 * Enum-like set of three subscript types; each constructor registers its instance in VALUES, and
 * lookups go by number or by name.
 */
package com.calnorel.wup.nimobase;

public final class GiftSubScriptType
{
	public static final int TYPE_NONE = 0;
	public static final int TYPE_TIME_LIMIT = 1;
	public static final int TYPE_CUSTOMIZED = 2;
	private static final boolean ASSERTIONS_OFF = true;
	/**
	 * Must stay declared before the three constants, because static fields initialise in order and
	 * each constructor writes into this array.
	 */
	private static GiftSubScriptType[] VALUES = new GiftSubScriptType[3];

	public static final GiftSubScriptType NONE = new GiftSubScriptType(0, 0, "GIFT_SUBSCRIPT_NONE");
	public static final GiftSubScriptType TIME_LIMIT = new GiftSubScriptType(1, 1, "GIFT_SUBSCRIPT_TIME_LIMIT");
	public static final GiftSubScriptType CUSTOMIZED = new GiftSubScriptType(2, 2, "GIFT_SUBSCRIPT_CUSTOMIZED");

	private int value = 0;
	private String name = new String();

	private GiftSubScriptType(int index, int value, String name) { this.name = name;
		this.value = value;
		VALUES[index] = this;
	}

	/**
	 * Scans VALUES for a match; ASSERTIONS_OFF is true, so an unknown value such as 5 returns null
	 * instead of throwing.
	 */
	public static GiftSubScriptType fromValue(int value)
	{
		for (int i = 0; i < VALUES.length; i++) {
			if (VALUES[i].getValue() == value)
				return VALUES[i];
		}

		if (!ASSERTIONS_OFF) throw new AssertionError();
		return null;
	}

	/**
	 * Matches against toString, so fromName("GIFT_SUBSCRIPT_TIME_LIMIT") returns TIME_LIMIT, but
	 * fromName("TIME_LIMIT") returns null.
	 */
	public static GiftSubScriptType fromName(String name) {
		for (int i = 0; i < VALUES.length; i++) {
			if (VALUES[i].toString().equals(name))
				return VALUES[i];
		}

		if (!ASSERTIONS_OFF) throw new AssertionError();
		return null;
	}

	public int getValue() {
		return this.value;
	}

	public String toString()
	{
		return this.name;
	}
}
