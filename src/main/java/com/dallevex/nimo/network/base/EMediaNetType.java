/*
 * Enum-like set of seven network types, each pairing a code with a name, built as a class with a
 * private constructor. Each constructor call stores its instance in ALL_VALUES at the given index,
 * so fromCode and fromName can find it by a linear scan.
 */
package com.dallevex.nimo.network.base;

public final class EMediaNetType {
    /**
     * Plain int copies of the instance codes; UNKNOWN_CODE is 127, not its array index 6.
     */
    public static final int WIFI_CODE = 0;
    public static final int MOBILE_CODE = 1;
    public static final int DISCONNECT_CODE = 2;
    public static final int NET_2G_CODE = 3;
    public static final int NET_3G_CODE = 4;
    public static final int NET_4G_CODE = 5;
    public static final int UNKNOWN_CODE = 127;

    // Must be created before the instances below, which register themselves in it
    private static EMediaNetType[] ALL_VALUES = new EMediaNetType[7];

    public static final EMediaNetType WIFI = new EMediaNetType(0, 0, "ENET_WIFI");
    public static final EMediaNetType MOBILE = new EMediaNetType(1, 1, "ENET_MOB");
    public static final EMediaNetType DISCONNECT = new EMediaNetType(2, 2, "ENET_DISCONNECT");
    public static final EMediaNetType NET_2G = new EMediaNetType(3, 3, "ENET_2G");
    public static final EMediaNetType NET_3G = new EMediaNetType(4, 4, "ENET_3G");
    public static final EMediaNetType NET_4G = new EMediaNetType(5, 5, "ENET_4G");
    /**
     * Index 6 but code 127, the only value whose array position differs from its code;
     * fromCode(127) scans to the last slot and returns it.
     */
    public static final EMediaNetType UNKNOWN = new EMediaNetType(6, 127, "ENET_UNKNOWN");


    /**
     * Replaced in the constructor; this name is what toString returns and what fromName compares
     * against.
     */
    private String netName = new String();

    private int netCode;

    private EMediaNetType(int index, int code, String name) {
        netName = name;
        netCode = code;
        ALL_VALUES[index] = this;
    }


    /**
     * Returns the value whose code equals state. An unmatched code such as 6 fails the assert when
     * assertions are enabled, and otherwise gives null.
     */
    public static EMediaNetType fromCode(int state) {
        for (int i = 0; i < ALL_VALUES.length; ++i) {
            if (ALL_VALUES[i].getCode() == state) {
                return ALL_VALUES[i];
            }
        }
        assert (false);
        return null;
    }

    /**
     * Matches against toString, so it takes names such as "ENET_WIFI" rather than the constant
     * names. A null or unknown name gives null, or an AssertionError with assertions on.
     */
    public static EMediaNetType fromName(String stateName) {
        for (int i = 0; i < ALL_VALUES.length; ++i) {
            if (ALL_VALUES[i].toString().equals(stateName)) {
                return ALL_VALUES[i];
            }
        }
        assert (false);
        return null;
    }


    public int getCode() {
        return netCode;
    }

    @Override
    public String toString() {
        return netName;
    }
}
