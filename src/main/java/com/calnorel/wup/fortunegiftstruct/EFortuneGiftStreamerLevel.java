/*
 * Defines four fixed instances with codes 1 to 4, each holding its int code and its own constant
 * name as text, and maps either form back to the shared instance. Each instance registers itself
 * in the static __values array from the private constructor, so both lookups depend on every
 * constant having been built first.
 */
package com.calnorel.wup.fortunegiftstruct;

// 主播幸运礼物特效档位
public final class EFortuneGiftStreamerLevel
{
	public static final int _E_FORTUNE_GIFT_STREAMER_LEVEL_LOW = 1;
	public static final int _E_FORTUNE_GIFT_STREAMER_LEVEL_MID = 2;
	public static final int _E_FORTUNE_GIFT_STREAMER_LEVEL_HIGH = 3;
	public static final int _E_FORTUNE_GIFT_STREAMER_LEVEL_SUPER = 4;

	private String __T = new String();
	private int __value;
	/**
	 * Must stay declared above the constants, because static fields initialise in text order and
	 * each constructor call stores into this array at index 0 to 3.
	 */
	private static EFortuneGiftStreamerLevel[] __values = new EFortuneGiftStreamerLevel[4];
	public static final EFortuneGiftStreamerLevel E_FORTUNE_GIFT_STREAMER_LEVEL_LOW = new EFortuneGiftStreamerLevel(0,_E_FORTUNE_GIFT_STREAMER_LEVEL_LOW,"E_FORTUNE_GIFT_STREAMER_LEVEL_LOW");
	public static final EFortuneGiftStreamerLevel E_FORTUNE_GIFT_STREAMER_LEVEL_MID = new EFortuneGiftStreamerLevel(1,_E_FORTUNE_GIFT_STREAMER_LEVEL_MID,"E_FORTUNE_GIFT_STREAMER_LEVEL_MID");
	public static final EFortuneGiftStreamerLevel E_FORTUNE_GIFT_STREAMER_LEVEL_HIGH = new EFortuneGiftStreamerLevel(2,_E_FORTUNE_GIFT_STREAMER_LEVEL_HIGH,"E_FORTUNE_GIFT_STREAMER_LEVEL_HIGH");
	public static final EFortuneGiftStreamerLevel E_FORTUNE_GIFT_STREAMER_LEVEL_SUPER = new EFortuneGiftStreamerLevel(3,_E_FORTUNE_GIFT_STREAMER_LEVEL_SUPER,"E_FORTUNE_GIFT_STREAMER_LEVEL_SUPER");


	public int value()
	{
		return this.__value;
	}

	public static EFortuneGiftStreamerLevel convert(int value)
	{
		int i = 0;
		// Linear scan in index order; convert(3) checks LOW and MID, then returns HIGH from index
		// 2.
		for(i=0;i<__values.length;i++){
			if(__values[i].value() == value)
				return __values[i];
		}
		// An unmatched value yields null; the assert only fires when assertions are enabled.
		assert(false);
		return null;
	}

	public static EFortuneGiftStreamerLevel convert(String T)
	{
		int i = 0;
		for(i=0;i<__values.length;i++){
			// The name must match exactly, case included, such as
			// "E_FORTUNE_GIFT_STREAMER_LEVEL_MID".
			if(__values[i].toString().equals(T))
				return __values[i];
		}
		assert(false);
		return null;
	}

	public String toString()
	{
		return this.__T;
	}

	private EFortuneGiftStreamerLevel(int index, int value,String T)
	{
		__T = T;
		__value = value;
		__values[index] = this;
	}
}
