/*
 * Defines an enum-like set of two pay-chat rule constants, each pairing an int value with a name.
 * The private constructor stores each constant into __values at its given index, and both convert
 * methods search that array by value or by name. Because __values is declared above the constants,
 * the array exists before either constructor runs.
 */
package com.calnorel.wup.paychat;

public final class EPayChatRuleType
{
  private static final boolean assertionsDisabled;
  public static final int VALUE_COMMON = 1;
  public static final int VALUE_FANSUP = 2;
  private static EPayChatRuleType[] __values = new EPayChatRuleType[2];
  public static final EPayChatRuleType COMMON = new EPayChatRuleType(0, 1, "kPAYCHAT_RULE_COMMON");
  public static final EPayChatRuleType FANSUP = new EPayChatRuleType(1, 2, "kPAYCHAT_RULE_FANSUP");
  private String __T = new String();
  private int __value;

  static
  {
    assertionsDisabled = true;
  }

  private EPayChatRuleType(int index, int value, String name)
  {
    this.__T = name;
    this.__value = value;
    __values[index] = this;
  }

  /**
   * Uses a linear scan, so convert(2) returns FANSUP. With assertionsDisabled set true, the error
   * branch is skipped and an unknown value such as 0 returns null.
   */
  public static EPayChatRuleType convert(int value)
  {
    EPayChatRuleType result;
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

  public static EPayChatRuleType convert(String name)
  {
    EPayChatRuleType result;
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
