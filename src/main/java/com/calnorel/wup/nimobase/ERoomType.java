/*
 * Two fixed room types, code 0 and code 1, looked up by code or by name through a static array
 * filled as each instance is built. A lookup that finds nothing returns null.
 */
package com.calnorel.wup.nimobase;

/**
 *房间的类型
 */
public final class ERoomType {
	public static final int _kROOM_TYPE_COMMON = 0;
	public static final int _kROOM_TYPE_VOICE = 1;

	/**
	 * The length 2 must equal the number of instances below, which must come after this line.
	 */
	private static ERoomType[] values = new ERoomType[2];

	public static final ERoomType COMMON = new ERoomType(0, _kROOM_TYPE_COMMON, "kROOM_TYPE_COMMON");
	public static final ERoomType VOICE = new ERoomType(1, _kROOM_TYPE_VOICE, "kROOM_TYPE_VOICE");

	private String name = new String();
	private int code;
	private static final boolean assertionsOff = true;

	private ERoomType(int index, int code, String name)
	{
		this.name = name;
		this.code = code;
		values[index] = this;
	}


	public static ERoomType fromCode(int code)
	{
		int i;
		for (i=0; i < values.length; i++) {
			if (values[i].getCode() == code)
				return values[i];
		}
		// Never fails, since assertionsOff is true; fromCode(2) returns null.
		assert assertionsOff;

		return null;
	}

	public static ERoomType fromName(String name)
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
