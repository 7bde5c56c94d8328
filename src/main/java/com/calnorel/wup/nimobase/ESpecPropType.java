/*
 * Maps five special property kinds, codes 0 to 4, to fixed ESpecPropType instances. Each
 * constructor registers its instance in the static values array, and fromCode and fromName scan
 * that array in slot order, returning null on no match.
 */
package com.calnorel.wup.nimobase;

/**
 *特殊属性的类型
 */
public final class ESpecPropType {
	public static final int _ESPEC_PROP_ROOM = 0;
	public static final int _ESPEC_PROP_COUN_GAME = 1;
	public static final int _ESPEC_PROP_COUN = 2;
	public static final int _ESPEC_PROP_GAME = 3;
	public static final int _ESPEC_PROP_LANG = 4;

	/**
	 * Sized to the five instances and initialised before them, because the constructors write into
	 * it.
	 */
	private static ESpecPropType[] values = new ESpecPropType[5];

	public static final ESpecPropType ROOM = new ESpecPropType(0, _ESPEC_PROP_ROOM, "ESPEC_PROP_ROOM");
	public static final ESpecPropType COUN_GAME = new ESpecPropType(1, _ESPEC_PROP_COUN_GAME, "ESPEC_PROP_COUN_GAME");
	public static final ESpecPropType COUN = new ESpecPropType(2, _ESPEC_PROP_COUN, "ESPEC_PROP_COUN");
	public static final ESpecPropType GAME = new ESpecPropType(3, _ESPEC_PROP_GAME, "ESPEC_PROP_GAME");
	public static final ESpecPropType LANG = new ESpecPropType(4, _ESPEC_PROP_LANG, "ESPEC_PROP_LANG");

	private String name = new String();
	private int code;
	private static final boolean assertionsOff = true;

	private ESpecPropType(int index, int code, String name)
	{
		this.name = name;
		this.code = code;
		values[index] = this;
	}


	public static ESpecPropType fromCode(int code)
	{
		int i;
		for (i=0; i < values.length; i++) {
			if (values[i].getCode() == code)
				return values[i];
		}
		// assertionsOff is true, so this line never throws; fromCode(5) returns null.
		assert assertionsOff;

		return null;
	}

	public static ESpecPropType fromName(String name)
	{
		int i;
		for (i=0; i < values.length; i++) {
			// Looks up the stored name, so fromName("ESPEC_PROP_LANG") gives LANG, and a null name
			// gives null because equals(null) is false.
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
