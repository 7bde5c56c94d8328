/*
 * Defines a fixed set of five currencies, each pairing a numeric code with a name, and finds them
 * by either key. Each private constructor call stores its instance in the shared __values array at
 * its given index, and fromCode and fromName scan that array in index order.
 */
package com.calnorel.wup.nimo_buss_payment;

public final class CurrencyEnum
{
  public static final int _DIAMOND_ID = 1002;
  public static final int _COIN_ID = 1003;
  public static final int _GEM_ID = 1004;
  public static final int _BONUS_ID = 1041;
  public static final int _CHIPS_ID = 3008;
  private static final boolean __debug = true;
  /**
   * Must stay declared above the constants, because static initializers run in text order and each
   * constructor writes into this array. Its length must equal the number of constants, with each
   * index used once, or a scan hits an empty slot.
   */
  private static CurrencyEnum[] __values = new CurrencyEnum[5];
  public static final CurrencyEnum DIAMOND = new CurrencyEnum(0, 1002, "DIAMOND");
  public static final CurrencyEnum COIN = new CurrencyEnum(1, 1003, "COIN");
  public static final CurrencyEnum GEM = new CurrencyEnum(2, 1004, "GEM");
  public static final CurrencyEnum BONUS = new CurrencyEnum(3, 1041, "BONUS");
  public static final CurrencyEnum CHIPS = new CurrencyEnum(4, 3008, "CHIPS");
  private int code;
  private String name = new String();

  private CurrencyEnum(int index, int code, String name)
  {
    this.name = name;
    this.code = code;
    __values[index] = this;
  }

  // Returns null when no currency has the given code.
  public static CurrencyEnum fromCode(int code)
  {
    for (int i = 0; i < __values.length; i++)
    {
      if (__values[i].getCode() == code)
        return __values[i];
    }
    if (!__debug)
      throw new AssertionError();
    return null;
  }

  // Returns null when no currency has the given name.
  public static CurrencyEnum fromName(String name)
  {
    for (int i = 0; i < __values.length; i++)
    {
      if (__values[i].toString().equals(name))
        return __values[i];
    }
    if (!__debug)
      throw new AssertionError();
    return null;
  }

  public int getCode()
  {
    return this.code;
  }

  public String toString()
  {
    return this.name;
  }
}
