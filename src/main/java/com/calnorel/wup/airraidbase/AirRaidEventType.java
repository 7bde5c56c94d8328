/*
 * Defines a fixed set of five event-type constants, each pairing an int value with a name string,
 * alongside matching plain int IDs. Each constructor call registers its instance in VALUES at its
 * index. fromValue and fromName search that array linearly and return null when nothing matches.
 */
package com.calnorel.wup.airraidbase;

public  final  class  AirRaidEventType {
  // always true, so failed lookups return null instead of throwing
  private static   final  boolean assertionsDisabled = true;
    public static final  int ID_NONE = 0;
    public static final  int ID_CANCEL = 1;
    public static final  int ID_WARM_UP = 2;
    public static final  int ID_PREPARE = 3;
    public static final  int ID_START = 4;

    /**
     * VALUES must be declared before the five instances below, because static fields initialize in
     * text order and the constructor stores into this array. Its length of 5 matches the instance
     * count, so a sixth instance at index 5 would throw.
     */
    private static  AirRaidEventType[] VALUES = new AirRaidEventType[5];
    
    private String name = new String();
    private int value;
    
    public final static AirRaidEventType NONE =
    new AirRaidEventType(0,0,"kAREventNone");
    public final static AirRaidEventType CANCEL =
    new AirRaidEventType(1,1,"kCannelAirRaid");
    public final static AirRaidEventType WARM_UP =
    new AirRaidEventType(2,2,"kStartWarmUp");
    public final static AirRaidEventType PREPARE =
    new AirRaidEventType(3,3,"kStartAirRaidPrepare");
    public final static AirRaidEventType START =
    new AirRaidEventType(4,4,"kStartAirRaid");
    /**
     * Index and value are equal for every instance here, so VALUES[n] holds the type whose value
     * is n.
     */
    private  AirRaidEventType(int __index,int __value,String __name) {
    name       = __name;
    value      = __value;
    VALUES[__index] = this;
    }

    /**
     * For example, fromValue(4) returns START, while fromValue(7) scans all five entries and
     * returns null.
     */
    public static AirRaidEventType fromValue(int __value) {
    for (int __i = 0; __i < VALUES.length; ++__i) {
        if (VALUES[__i].getValue()== __value)
            return VALUES[__i];
    }
    if (!assertionsDisabled) {
        throw new AssertionError();
    }
    return null;
    }

    /**
     * Compares against the name strings with String.equals, so matching is case-sensitive. A null
     * argument matches nothing and yields null.
     */
    public static AirRaidEventType fromName(String __name) {
    for (int __i = 0; __i < VALUES.length; ++__i) {
        if (VALUES[__i].toString().equals(__name))
            return VALUES[__i];
    }
    if (!assertionsDisabled) {
        throw new AssertionError();
    }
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
