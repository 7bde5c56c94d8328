/*
 * Emulates an enum of five display styles with ids 1 to 5, each constant storing itself in values
 * at its index. fromId and fromName scan that array and return null on a miss, since
 * assertionsDisabled is a constant true.
 */
package com.calnorel.wup.adxserver;

/**
 * 广告样式类型
 */
public final class ShowType
{
	/**
	* banner广告样式
	*/
	public static final int _BANNER = 1;
	private static final boolean	assertionsDisabled = true;
	/**
	 * Must be created before BANNER and sized to the number of constants, 5, because each
	 * constructor writes itself into it.
	 */
	static private ShowType []	values = new ShowType [5];
	/**
	 * banner广告样式
	 */
	public static final ShowType BANNER = new ShowType(0, _BANNER,"BANNER" );
	public static final int _XFQ = 2;
	public static final ShowType XFQ = new ShowType(1, _XFQ,"XFQ" );
	public static final int _CBANNER = 3;
	public static final ShowType CBANNER = new ShowType(2, _CBANNER,"CBANNER" );
	public static final int _AD_TIME = 4;
	public static final ShowType AD_TIME = new ShowType(3, _AD_TIME,"AD_TIME" );
	public static final int _XXL = 5;
	public static final ShowType XXL = new ShowType(4, _XXL,"XXL" );

	static public ShowType fromId(int id)
	{
		for (int i = 0; i < ShowType.values.length; i++)
		{
			if (ShowType.values[i].getId() == id)
			{
				return ShowType.values[i];
			}
		}
		if (!assertionsDisabled)
		{
			throw new AssertionError();
		}
		return null;
	}

	/**
	 * Compares with toString, so names must match exactly: fromName("XXL") returns XXL, while
	 * fromName("xxl") returns null.
	 */
	static public ShowType fromName(String name)
	{
		for (int i = 0; i < ShowType.values.length; i++)
		{
			if (ShowType.values[i].toString().equals(name))
			{
				return ShowType.values[i];
			}
		}
		if (!assertionsDisabled)
		{
			throw new AssertionError();
		}
		return null;
	}

	private int	id;
	private String	name = new String();

	public int getId()
	{
		return id;
	}

	private ShowType(int index, int id, String name)
	{
		this.name = name;
		this.id = id;
		values[index] = this;
	}	

	public String toString()
	{
		return this.name;
	}
 }
