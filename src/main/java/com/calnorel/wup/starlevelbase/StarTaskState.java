/*
 * Defines a fixed set of four task states as singleton objects, each pairing an integer code with
 * a name string. Codes or names are mapped back to those objects by scanning a static registry
 * array.
 */
package com.calnorel.wup.starlevelbase;

public final class StarTaskState {
	// 枚举定义的整形值
	public static final int UNOPENED_CODE = 0;
	public static final int UNFINISHED_CODE = 1;
	public static final int AWARDED_CODE = 2;
	public static final int FINISHED_CODE = 3;
  private String name = new String();
  private int value;
  /**
   * Must stay declared above the four instances: static fields initialize in text order, so
   * otherwise the constructors would store into a null array. Its length must also match the
   * number of instances.
   */
  private static StarTaskState[] values = new StarTaskState[4];
  public static final StarTaskState UNOPENED = new StarTaskState(0,0,"E_STARTASK_STAT_UNOPENED");
  public static final StarTaskState UNFINISHED = new StarTaskState(1,1,"E_STARTASK_STAT_UNFINISHED");
  public static final StarTaskState AWARDED = new StarTaskState(2,2,"E_STARTASK_STAT_AWARDED");
  public static final StarTaskState FINISHED = new StarTaskState(3,3,"E_STARTASK_STAT_FINISHED");
  private StarTaskState (int store, int val , String pName){
    name = pName;
    values[store] = this;
    value=val;
  }
    /**
     * Linear scan over the registry, so fromValue(2) returns AWARDED. An unknown code trips the
     * assert only when assertions are enabled, and otherwise yields null.
     */
    public static StarTaskState fromValue(int value) {
        for (int i = 0; i < values.length; ++i) {
            if (values[i].getValue() == value) {
                return values[i];
            }
        }
        assert(false);
        return null;
    }
    /**
     * Matches against toString, which is the stored name; a null or unknown name finds no match
     * and returns null when assertions are disabled.
     */
    public static StarTaskState fromName(String name) {
        for (int i = 0; i < values.length; ++i) {
            if (values[i].toString().equals(name)) {
                return values[i];
            }
        }
        assert(false);
        return null;
    }
    
    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return name;
    }
}
