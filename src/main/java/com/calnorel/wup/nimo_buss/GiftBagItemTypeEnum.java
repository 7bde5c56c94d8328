/*
 * Defines a fixed set of five gift-bag item types, each pairing a numeric type id with a display
 * name, built in the static block and kept in a static array. The constructor stores each instance
 * at its given index, so fromId and fromName can find an instance by scanning that array.
 */
package com.calnorel.wup.nimo_buss;

public final class GiftBagItemTypeEnum
{
    private int typeId;
    private String name = new String();
    /**
     * The constructor writes each new instance into this array. The array must be declared before
     * the static block, because static initializers run in textual order; moved below it, the
     * array would still be null when the constructors run.
     */
    private static GiftBagItemTypeEnum[] ALL_VALUES = new GiftBagItemTypeEnum[5];

    public static final int _FANS_CLUB = 1;
    public static final int _DIAMOND = 2;
    public static final int _KNIGHT = 3;
    public static final int _CLOVER = 4;
    public static final int _FANS_TICKET_OR_KISS_ANCHOR = 5;
    public static final GiftBagItemTypeEnum FANS_CLUB;
    public static final GiftBagItemTypeEnum DIAMOND;
    public static final GiftBagItemTypeEnum KNIGHT;
    public static final GiftBagItemTypeEnum CLOVER;
    public static final GiftBagItemTypeEnum FANS_TICKET_OR_KISS_ANCHOR;

        private GiftBagItemTypeEnum(int index, int typeId, String name)
    {
        this.name = name;
        this.typeId = typeId;
        ALL_VALUES[index] = this;
    }
    public int getTypeId() {
        return this.typeId;
    }
        /**
         * Scans the array in index order and returns the first instance whose id matches, so
         * fromId(3) returns KNIGHT from index 2. For an unknown id, the assert fails when
         * assertions are enabled; otherwise the method returns null.
         */
        public static GiftBagItemTypeEnum fromId(int typeId)
    {
        for (int i = 0; i < ALL_VALUES.length; ++i)
        {
            if (ALL_VALUES[i].getTypeId() != typeId)
            {
                continue;
            }
            return ALL_VALUES[i];
        }

            assert (false);

        return null;
    }
    /**
     * Compares against toString exactly, case included, so fromName("clover") returns CLOVER.
     * Unmatched names behave like unknown ids in fromId.
     */
    public static GiftBagItemTypeEnum fromName(String name) {
        for (int i = 0; i < ALL_VALUES.length; ++i)
        {
            if (!(ALL_VALUES[i].toString().equals(name)))
            {
                continue;
            }
            return ALL_VALUES[i];
        }


            assert (false);

        return null;
    }
    public String toString()
    {
        return this.name;
    }

    static
    {
        FANS_CLUB = new GiftBagItemTypeEnum(0, 1, "FANS_CLUB");
        DIAMOND = new GiftBagItemTypeEnum(1, 2, "DIAMOND");
        KNIGHT = new GiftBagItemTypeEnum(2, 3, "KNIGHT");
        CLOVER = new GiftBagItemTypeEnum(3, 4, "clover");
        FANS_TICKET_OR_KISS_ANCHOR = new GiftBagItemTypeEnum(4, 5, "FANS_TICKET_OR_KISS_ANCHOR");
    }
}
