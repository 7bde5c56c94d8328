/*
 * Enum-like set of two ad types, HOME_BANNER with value 1 and CATEGORY_BANNER with value 2. Both
 * are built in the static block, where each constructor stores itself into the values array by
 * index, and fromValue and fromName scan that array in order.
 */
package com.calnorel.wup.nimo_buss;

public final class AdsType {
  private String name = new String();
  private int value;
  private static AdsType[] values;
  private static final boolean assertionsOff;

  public static AdsType fromValue(int value)
  {
     int i = 0;
      AdsType result;
    while (true) {
      if (i >= values.length) {
        // assertionsOff is set true in the static block, so no AssertionError is thrown; an
        // unknown value such as 3 returns null after both entries are checked.
        if (!assertionsOff) throw new AssertionError();
        result = null;
      } else {
        if (values[i].getValue() != value) {
          i++;
          continue;
        }
        result = values[i];
      }
      return result;
    }
  }

  public static AdsType fromName(String name)
  {
    int i = 0;
     AdsType result;
    while (true) {
      if (i >= values.length) {
        if (!assertionsOff) throw new AssertionError();
        result = null;
      } else {
        if (!values[i].toString().equals(name)) {
          i++;
          continue;
        }
        result = values[i];
      }
      return result;
    }
  }

  private AdsType(int index, int value, String name)
  {
    this.name = name;
    
      this.value = value;

      // values must be allocated before any constructor runs, which the static block does first; a
      // third constant needs the array size raised to 3.
      values[index] = this;
  }

  public int getValue() {
    return this.value;
  }

  public String toString() {
    return this.name;
  }

  static {
    assertionsOff = true;
    values = new AdsType[2];
    int homeBannerValue = 1;
    int categoryBannerValue = 2;
    HOME_BANNER = new AdsType(0, homeBannerValue, "HOME_BANNER");
    
    CATEGORY_BANNER = new AdsType(1, categoryBannerValue, "CATEGORY_BANNER");
  }

  public static final int HOME_BANNER_VALUE = 1;
  public static final AdsType HOME_BANNER;
  public static final int CATEGORY_BANNER_VALUE = 2;
  public static final AdsType CATEGORY_BANNER;
}
