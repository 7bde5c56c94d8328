/*
 * Enum-like class with two fixed instances, DIAMOND and COIN, each registering itself in the
 * static modes array at its enumId index. fromName and fromId look instances up by a linear scan
 * of that array.
 */
package com.calnorel.wup.nimobase;

public final class PKMode
{

	/**
	 * 钻石pk模式
	 */
	public static final int _kPK_Mode_Diamond = 0;

	/**
	 * 金币pk模式
	 */
	public static final int _kPK_Mode_Coin = 1;

	// must be initialized before the instances below register themselves
	private static PKMode[] modes = new PKMode[2];

	public static final PKMode DIAMOND = new PKMode(_kPK_Mode_Diamond, _kPK_Mode_Diamond, "kPK_Mode_Diamond");
	public static final PKMode COIN = new PKMode(_kPK_Mode_Coin, _kPK_Mode_Coin, "kPK_Mode_Coin");

	/**
	 * Matches against toString(), so "kPK_Mode_Coin" yields COIN; with assertions off, an unknown
	 * name returns null.
	 */
	public static PKMode fromName(String name)
	{
		for (int i = 0; i < PKMode.modes.length; i++)
		{
			if (PKMode.modes[i].toString().equals(name))
			{
				return PKMode.modes[i];
			}
		}
		assert (false);
		return null;
	}

	public static PKMode fromId(int id)
	{
		for (int i = 0; i < PKMode.modes.length; i++)
		{
			if (PKMode.modes[i].getId() == id)
			{
				return PKMode.modes[i];
			}
		}
		assert (false);
		return null;
	}

	/**
	 * enumId must be 0 or 1, the valid indexes of modes.
	 */
	private PKMode(int enumId, int id, String name)
	{
		this.name = name;
		this.id = id;
		PKMode.modes[enumId] = this;
	}

	private String name = new String();
	private int id;

	public int getId()
	{
		return id;
	}

	@Override
	public String toString()
	{
		return name;
	}
}
