/*
 * Enum-like class holding one constant, COMMUNITY_TAB_CATEGORY with value 1. Its constructor
 * registers it at slot 0 of the constants table. fromName and fromValue scan that table and return
 * null when nothing matches, because assertionsOff is true.
 */
package com.calnorel.wup.nimo_buss;

public final class HashTagRequestSourceEnum
{
  public static final HashTagRequestSourceEnum COMMUNITY_TAB_CATEGORY;
  public static final int _COMMUNITY_TAB_CATEGORY = 1;
  private static final boolean assertionsOff = true;
  /**
   * Sized to the number of constants. Adding a constant needs both a larger array and a distinct
   * slot index.
   */
  private static final HashTagRequestSourceEnum[] constants = new HashTagRequestSourceEnum[1];
  private String name = "";
  private final int value;
  
  static
  {
    COMMUNITY_TAB_CATEGORY = new HashTagRequestSourceEnum(0, 1, "COMMUNITY_TAB_CATEGORY");
  }
  
  private HashTagRequestSourceEnum(int slot, int value, String name)
  {
    this.name = name;
    this.value = value;
    constants[slot] = this;
  }
  
  public static HashTagRequestSourceEnum fromName(String name)
  {
    for (int i = 0; i < constants.length; i++) {
      // Matches on toString, which returns the stored name. For example, "COMMUNITY_TAB_CATEGORY"
      // finds the constant, and any other text gives null.
      if (constants[i].toString().equals(name)) {
        return constants[i];
      }
    }
    if (!assertionsOff) {
      throw new AssertionError();
    }
    return null;
  }
  
  /**
   * For example, fromValue(1) returns COMMUNITY_TAB_CATEGORY, while fromValue(0) falls through the
   * loop and returns null.
   */
  public static HashTagRequestSourceEnum fromValue(int value)
  {
    for (int i = 0; i < constants.length; i++) {
      if (constants[i].getValue() == value) {
        return constants[i];
      }
    }
    if (!assertionsOff) {
      throw new AssertionError();
    }
    return null;
  }
  
  public int getValue()
  {
    return this.value;
  }
  
  public String toString()
  {
    return this.name;
  }
}
