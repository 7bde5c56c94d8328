/*
 * Defines an enum-like set of three pay-chat source constants whose values 0, 1 and 2 equal their
 * array indexes. FANSUP is built first, but its index 2 still places it last, so __values ends as
 * NORMAL, SUBVIP, FANSUP. __values must stay declared above the constants, since each constructor
 * writes into it.
 */
package com.calnorel.wup.paychat;

public final class EPayChatSourceType
{
  private static final boolean assertionsDisabled;
  public static final int VALUE_FANSUP = 2;
  public static final int VALUE_NORMAL = 0;
  public static final int VALUE_SUBVIP = 1;
  private static EPayChatSourceType[] __values = new EPayChatSourceType[3];
  public static final EPayChatSourceType FANSUP = new EPayChatSourceType(2, 2, "kPAYCHAT_FANSUP");
  public static final EPayChatSourceType NORMAL = new EPayChatSourceType(0, 0, "kPAYCHAT_NORMAL");
  public static final EPayChatSourceType SUBVIP = new EPayChatSourceType(1, 1, "kPAYCHAT_SUBVIP");
  private String __T = new String();
  private int __value;

  static
  {
    assertionsDisabled = true;
  }

  private EPayChatSourceType(int index, int value, String name)
  {
    this.__T = name;
    this.__value = value;
    __values[index] = this;
  }

  public static EPayChatSourceType convert(int value)
  {
    EPayChatSourceType result;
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

  /**
   * Matches the stored name, such as kPAYCHAT_SUBVIP, with equals. A null or unknown name skips
   * the AssertionError branch because assertionsDisabled is true, and the method returns null.
   */
  public static EPayChatSourceType convert(String name)
  {
    EPayChatSourceType result;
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
