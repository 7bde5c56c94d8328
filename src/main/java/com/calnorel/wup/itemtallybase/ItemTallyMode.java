/*
 * Defines four fixed tally modes, each pairing an int value with a name, as an enum-like class
 * with a private constructor. Each constant's constructor registers it in VALUES at its index, and
 * fromValue and fromName search that array linearly.
 */
package com.calnorel.wup.itemtallybase;

/**
 * Item tally mode
 */
public final class ItemTallyMode {

    /**
     * index picks the VALUES slot; here it equals value for all four constants.
     */
    private ItemTallyMode(int index, int value, String name) {
        this.name = name;
        this.value = value;
        VALUES[index] = this;
    }

    public static ItemTallyMode fromValue(int value) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].getValue() == value) {
                return VALUES[i];
            }
        }
        // $assertionsOff is set true in the static block, so this branch never throws, and an
        // unmatched value such as 4 yields null.
        if (!$assertionsOff) {
            throw new AssertionError();
        }
        return null;
    }

    /**
     * Matches the name returned by toString: kDiamondWish gives DIAMOND_WISH, while the field name
     * DIAMOND_WISH gives null.
     */
    public static ItemTallyMode fromName(String name) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].toString().equals(name)) {
                return VALUES[i];
            }
        }
        if (!$assertionsOff) {
            throw new AssertionError();
        }
        return null;
    }

    public int getValue() {
        return value;
    }

    public String toString() {
        return name;
    }

    /**
     * Plain int copies of the constant values, usable where a compile-time constant is needed,
     * such as a switch case.
     */
    public static final int SPECIFIC_GIFT_VALUE = 0;
    public static final int FOLLOWER_WISH_VALUE = 1;
    public static final int DIAMOND_WISH_VALUE = 2;
    public static final int GIFT_COUNT_WISH_VALUE = 3;
    private String name;
    private int value;
    private static final boolean $assertionsOff;

    static {
        $assertionsOff = true;
    }

    // Must be created before the constants below, whose constructors fill it
    private static ItemTallyMode[] VALUES = new ItemTallyMode[4];
    /**
     * VALUES has exactly four slots, one per constant here, so adding a constant needs a larger
     * array.
     */
    public static final ItemTallyMode SPECIFIC_GIFT = new ItemTallyMode(0, 0, "kSpecificGift");
    public static final ItemTallyMode FOLLOWER_WISH = new ItemTallyMode(1, 1, "kFollowerWish");
    public static final ItemTallyMode DIAMOND_WISH = new ItemTallyMode(2, 2, "kDiamondWish");
    public static final ItemTallyMode GIFT_COUNT_WISH = new ItemTallyMode(3, 3, "kGiftCountWish");
}
