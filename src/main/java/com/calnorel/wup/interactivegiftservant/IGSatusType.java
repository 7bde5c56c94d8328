/*
 * Defines four fixed status values, each pairing an int code with a display name. The private
 * constructor stores each instance in the static INSTANCES array at its index. fromCode and
 * fromName search that array in order, for example fromCode(2) returns END_LOTTERY_TYPE and
 * fromName("IGEndActive") returns END_ACTIVE_TYPE. The int constants at the top use the same codes
 * as the instances.
 */
package com.calnorel.wup.interactivegiftservant;

public final class IGSatusType
{
    public static final int NO_START_ACTIVE_CODE = 0;
    public static final int START_LOTTERY_CODE = 1;
    public static final int END_LOTTERY_CODE = 2;
    public static final int END_ACTIVE_CODE = 3;

    private static final boolean assertionsDisabled;

    private IGSatusType(int index, int code, String displayName)
    {
        this.displayName = new String();
        this.displayName = displayName;
        this.code = code;
        IGSatusType.INSTANCES[index] = this;
    }

    public static IGSatusType fromCode(int code)
    {
        int i = 0;
        do
        {
            if(i >= IGSatusType.INSTANCES.length)
                break;
            if(IGSatusType.INSTANCES[i].getCode() == code)
                return IGSatusType.INSTANCES[i];
            i++;
        }
        while(true);
        // The static block sets assertionsDisabled to true, so this branch never throws. An
        // unknown code falls through to return null.
        if(!IGSatusType.assertionsDisabled)
        {
            throw new AssertionError();
        } else
        {
            return null;
        }
    }

    public static IGSatusType fromName(String name)
    {
        int i = 0;
        do
        {
            if(i >= IGSatusType.INSTANCES.length)
                break;
            if(IGSatusType.INSTANCES[i].toString().equals(name))
                return IGSatusType.INSTANCES[i];
            i++;
        }
        while(true);
        // As in fromCode, the throw is never reached, and a name that matches no display name
        // returns null.
        if(!IGSatusType.assertionsDisabled)
        {
            throw new AssertionError();
        } else
        {
            return null;
        }
    }

    public int getCode()
    {
        return code;
    }

    public String toString()
    {
        return displayName;
    }


    static
    {
        assertionsDisabled = true;
    }

    private String displayName;
    private int code;
    /**
     * Static initializers run in textual order, so this array must be declared above the four
     * instances. If it came after them, it would still be null when each constructor tries to
     * store into it.
     */
    private static IGSatusType INSTANCES[] = new IGSatusType[4];
    public static final IGSatusType NO_START_ACTIVE_TYPE = new IGSatusType(0, 0, "IGNoStartActive");
    public static final IGSatusType START_LOTTERY_TYPE = new IGSatusType(1, 1, "IGStartLottery");
    public static final IGSatusType END_LOTTERY_TYPE = new IGSatusType(2, 2, "IGEndLottery");
    public static final IGSatusType END_ACTIVE_TYPE = new IGSatusType(3, 3, "IGEndActive");


}
