/*
 * Defines an enum-like pair of pay-chat style constants whose values are one more than their
 * indexes. FILLING sits at index 0 with value 1 and CARD at index 1 with value 2, even though CARD
 * is declared first. Both convert methods scan __values, which is declared above the constants so
 * that each constructor can store itself there.
 */
package com.calnorel.wup.paychat;

public final class EPayChatStyleType
{
  private static final boolean assertionsDisabled;
  public static final int VALUE_CARD = 2;
  public static final int VALUE_FILLING = 1;
  private static EPayChatStyleType[] __values = new EPayChatStyleType[2];
  public static final EPayChatStyleType CARD = new EPayChatStyleType(1, 2, "kPAYCHAT_CARD");
  public static final EPayChatStyleType FILLING = new EPayChatStyleType(0, 1, "kPAYCHAT_FILLING");
  private String __T = new String();
  private int __value;

  static
  {
    assertionsDisabled = true;
  }

  private EPayChatStyleType(int index, int value, String name)
  {
    this.__T = name;
    this.__value = value;
    __values[index] = this;
  }

  /**
   * convert(1) returns FILLING. convert(0) finds no match and, with assertionsDisabled set true,
   * returns null rather than throwing.
   */
  public static EPayChatStyleType convert(int value)
  {
    EPayChatStyleType result;
    for (int i = 0; i < __values.length; i++)
    {
      if (__values[i].value() != value)
        continue;
      result = __values[i];
      return result;
    }
    if (!assertionsDisabled)
      throw new AssertionError();
    return null;
  }

  public static EPayChatStyleType convert(String name)
  {
    EPayChatStyleType result;
    for (int i = 0; i < __values.length; i++)
    {
      if (!__values[i].toString().equals(name))
        continue;
      result = __values[i];
      return result;
    }
    if (!assertionsDisabled)
      throw new AssertionError();
    return null;
  }

  public int value()
  {
    return this.__value;
  }

  public String toString()
  {
    return this.__T;
  }
}
