/*
 * Defines a fixed set of three states, each pairing an int code from 0 to 2 with a display name.
 * Each instance registers itself in VALUES as it is built, so fromCode and fromName can look it
 * up.
 */
package com.calnorel.wup.wealthseatservant;

public final class EWealthSeatState {

  public static final int NO_START_CODE = 0;
  public static final int START_CODE = 1;
  public static final int END_CODE = 2;
  private static final boolean $assertionsDisabled = true;
  // Must be created before the instances below, which register themselves here.
  private static EWealthSeatState VALUES[] = new EWealthSeatState[3];
  public static final EWealthSeatState NO_START = new EWealthSeatState(0, 0, "EWSNoStart");
  public static final EWealthSeatState START = new EWealthSeatState(1, 1, "EWSStart");
  public static final EWealthSeatState END = new EWealthSeatState(2, 2, "EWSEnd");
  private String name = new String();
  private int value;

  /**
   * p chooses the VALUES slot and _eValue is the code; all three instances use the same number for
   * both.
   */
  private EWealthSeatState(int p, int _eValue, String _sName) {
    name = _sName;
    value = _eValue;
    VALUES[p] = this;
  }

  /**
   * Scans the three entries for a matching code. Because $assertionsDisabled is always true, an
   * unknown code such as 5 returns null instead of throwing.
   */
  public static EWealthSeatState fromCode(int _eValue) {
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
   * Matches against the display name from toString, so fromName("EWSStart") gives START, while
   * fromName("START") or fromName(null) gives null.
   */
  public static EWealthSeatState fromName(String name) {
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

  public int getValue() {
    return value;
  }

  @Override
  public String toString() {
    return name;
  }
}
