/*
 * Emulates an enum of four box task states, with each instance holding an int code and a name. The
 * constructor registers every instance in allValues, so fromCode and fromName can find it by a
 * linear scan.
 */
package com.calnorel.wup.nimobase;

public final class BoxTaskStatusCode
{
  // Filled by the constructor; must exist before any value is created
  private static BoxTaskStatusCode[] allValues = new BoxTaskStatusCode[4];
  public static final int AWARDED_CODE = 2;
  public static final BoxTaskStatusCode AWARDED = new BoxTaskStatusCode(2, 2, "E_BOXTASK_STAT_AWARDED");
  public static final int ERROR_CODE = 3;
  public static final BoxTaskStatusCode ERROR = new BoxTaskStatusCode(3, 3, "E_BOXTASK_STAT_ERROR");
  public static final int UNAWARDED_CODE = 1;
  public static final BoxTaskStatusCode UNAWARDED = new BoxTaskStatusCode(1, 1, "E_BOXTASK_STAT_UNAWARDED");
  public static final int UNFINISHED_CODE = 0;
  public static final BoxTaskStatusCode UNFINISHED;
  private int code;
  private String name = new String();

  static
  {
    // UNFINISHED is created last, in the static block, so slot 0 of allValues is filled after
    // slots 1 to 3; all four are set once class initialisation finishes.
    UNFINISHED = new BoxTaskStatusCode(0, 0, "E_BOXTASK_STAT_UNFINISHED");
  }

  private BoxTaskStatusCode(int index, int code, String name)
  {
    this.name = name;
    this.code = code;
    allValues[index] = this;
  }

  public static BoxTaskStatusCode fromCode(int code)
  {
    for (int i = 0; i < allValues.length; i++)
      if (allValues[i].getCode() == code)
        return allValues[i];
    // An unknown code such as 7 falls through the loop and gives null.
    return null;
  }

  public static BoxTaskStatusCode fromName(String name)
  {
    for (int i = 0; i < allValues.length; i++)
      if (allValues[i].toString().equals(name))
        return allValues[i];
    return null;
  }

  public int getCode()
  {
    return this.code;
  }

  @Override
  public String toString()
  {
    return this.name;
  }
}
