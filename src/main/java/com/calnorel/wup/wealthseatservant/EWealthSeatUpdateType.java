/*
 * Defines a fixed set of three update kinds, each pairing an int code from 0 to 2 with a display
 * name. Each instance registers itself in VALUES at construction, which lets fromCode and fromName
 * search the table.
 */
package com.calnorel.wup.wealthseatservant;

public final class EWealthSeatUpdateType {

  public static final int UPDATE_START_CODE = 0;
  public static final int UPDATE_DATA_CODE = 1;
  public static final int UPDATE_END_CODE = 2;
  private static final boolean $assertionsDisabled = true;
  // Must be created before the instances below, which register themselves here.
  private static EWealthSeatUpdateType VALUES[] = new EWealthSeatUpdateType[3];
  public static final EWealthSeatUpdateType START =
      new EWealthSeatUpdateType(0, 0, "EWUStart");
  public static final EWealthSeatUpdateType DATA_UPDATE =
      new EWealthSeatUpdateType(1, 1, "EWUDataUpdate");
  public static final EWealthSeatUpdateType END = new EWealthSeatUpdateType(2, 2, "EWUEnd");
  private String name = new String();
  private int value;

  private EWealthSeatUpdateType(int p, int _eValue, String _sName) {
    name = _sName;
    value = _eValue;
    VALUES[p] = this;
  }

  /**
   * Linear search over the table. An unmatched code such as -1 reaches the $assertionsDisabled
   * branch, and since that flag is always true the method returns null.
   */
  public static EWealthSeatUpdateType fromCode(int _eValue) {
    for (int i = 0; i < VALUES.length; i++)
      if (VALUES[i].getValue() == _eValue) {
        return VALUES[i];
      }
    if (!$assertionsDisabled) {
      throw new AssertionError();
    } else {
      return null;
    }
  }

  /**
   * Compares against display names such as "EWUDataUpdate", not constant names like DATA_UPDATE; a
   * null or unknown name yields null.
   */
  public static EWealthSeatUpdateType fromName(String name) {
    for (int i = 0; i < VALUES.length; i++)
      if (VALUES[i].toString().equals(name)) {
        return VALUES[i];
      }
    if (!$assertionsDisabled) {
      throw new AssertionError();
    } else {
      return null;
    }
  }

  /**
   * Returns the int code, which equals the matching *_CODE constant, for example 1 for
   * DATA_UPDATE.
   */
  public int getValue() {
    return value;
  }

  @Override
  public String toString() {
    return name;
  }
}
