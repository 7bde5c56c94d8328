/*
 * Defines a fixed set of nine rank kinds, each with an int code and a string name, plus lookups by
 * either one. The private constructor stores each instance in a static registry at the index it is
 * given. fromCode and fromName scan that registry in index order and return the first match.
 */
package com.calnorel.wup.nimobase;

public final class RankType
{
    /**
     * These int constants equal the codes of the matching instances below; for example,
     * REVENUE_12_CODE is 4, as is the code of REVENUE_12.
     */
    final static public int ROOM_CODE = 1;
    final static public int AREA_RICH_CODE = 2;
    final static public int GLOBAL_RICH_CODE = 3;
    final static public int REVENUE_12_CODE = 4;
    final static public int REVENUE_1_CODE = 5;
    final static public int REVENUE_2_CODE = 6;
    final static public int REVENUE_3_CODE = 7;
    final static public int REVENUE_4_CODE = 8;
    final static public int RACING_CAR_CODE = 9;

    /**
     * Each index must be unique and below the registry length of 9. An index of 9 or more throws
     * ArrayIndexOutOfBoundsException, and a repeated index overwrites an earlier instance.
     */
    private RankType(int index, int code, String name)
    {
        this.name = name;
        this.code = code;
        registry[index] = this;
    }

    /**
     * For example, fromCode(4) checks slots 0 to 3 and returns REVENUE_12 from slot 3. An unknown
     * code reaches assert false, which throws AssertionError only when assertions are enabled;
     * otherwise the method returns null.
     */
    public static RankType fromCode(int code)
    {
        for (int i = 0; i < registry.length; ++i)
            if (registry[i].getCode() == code)
                return registry[i];
        assert false;
        return null;
    }

    /**
     * The match is against the name string, not the field name: fromName("RANK_TYPE_12_REVENUE")
     * returns REVENUE_12, but "REVENUE_12" finds nothing.
     */
    public static RankType fromName(String name)
    {
        for (int i = 0; i < registry.length; ++i)
            if (registry[i].toString().equals(name))
                return registry[i];
        assert false;
        return null;
    }

    public int getCode()
    {
        return this.code;
    }

    /**
     * This must be declared above the instances, so the array exists when their static
     * initializers run the constructor. Moved below them, registry would still be null there and
     * the constructor would throw NullPointerException.
     */
    private static RankType[] registry = new RankType[9];

    public String toString()
    {
        return this.name;
    }

    /**
     * This empty initial value is always replaced by the constructor.
     */
    private String name = new String();

    private int code;

    public static final RankType ROOM = new RankType(0, 1, "RANK_TYPE_ROOM");
    public static final RankType AREA_RICH = new RankType(1, 2, "RANK_TYPE_AREA_RICH");
    public static final RankType GLOBAL_RICH = new RankType(2, 3, "RANK_TYPE_GLOBAL_RICH");
    public static final RankType REVENUE_12 = new RankType(3, 4, "RANK_TYPE_12_REVENUE");
    public static final RankType REVENUE_1 = new RankType(4, 5, "RANK_TYPE_1_REVENUE");
    public static final RankType REVENUE_2 = new RankType(5, 6, "RANK_TYPE_2_REVENUE");
    public static final RankType REVENUE_3 = new RankType(6, 7, "RANK_TYPE_3_REVENUE");
    public static final RankType REVENUE_4 = new RankType(7, 8, "RANK_TYPE_4_REVENUE");
    public static final RankType RACING_CAR = new RankType(8, 9, "RANK_TYPE_RACING_CAR");
}
