/*
 * Defines three fixed state objects, each pairing a numeric value with a display name, and looks
 * them up by either one. The static block creates the private _VALUES array and then runs the
 * constructor three times, and each call stores its instance at its index. fromValue and fromName
 * scan that array in order. Because assertionsOff is set to true, both lookups return null for
 * unknown input instead of throwing.
 */
package com.calnorel.wup.familyclumpservant;

public final class EClumpState
{
    // 进行中
    public static final int ON_GOING_VALUE = 1;

    // 结束
    public static final int FINISHED_VALUE = 2;

    // 退场
    public static final int EXIT_VALUE = 3;

    private static final boolean assertionsOff;

    static
    {
        assertionsOff = true;
        // The array must exist before the constructors run, because each constructor writes itself
        // into it. The indexes 0 to 2 differ from the values 1 to 3.
        _VALUES = new EClumpState[3];
        ON_GOING = new EClumpState(0, 1, "ETOnGoing");
        FINISHED = new EClumpState(1, 2, "ETFinished");
        EXIT = new EClumpState(2, 3, "ETExit");
    }

    private EClumpState(int index, int value, String name)
    {
        _name = new String();
        _name = name;
        _value = value;
        _VALUES[index] = this;
    }

    public static EClumpState fromValue(int value)
    {
        // Example: fromValue(2) matches index 1 and returns FINISHED, while fromValue(0) matches
        // nothing and returns null.
        for (int i = 0; i < _VALUES.length; i++)
        {
            if (_VALUES[i].getValue() == value)
            {
                return _VALUES[i];
            }
        }

        if (!assertionsOff)
        {
            throw new AssertionError();
        }
        else
        {
            return null;
        }
    }

    public static EClumpState fromName(String name)
    {
        for (int i = 0; i < _VALUES.length; i++)
        {
            // The match is against the display name, so fromName("ETExit") returns EXIT but
            // fromName("EXIT") returns null.
            if (_VALUES[i].toString().equals(name))
            {
                return _VALUES[i];
            }
        }

        if (!assertionsOff)
        {
            throw new AssertionError();
        }
        else
        {
            return null;
        }
    }

    public int getValue()
    {
        return _value;
    }

    public String toString()
    {
        return _name;
    }

    /**
     * These declarations have no initializer, so they do not overwrite the values that the static
     * block above already assigned.
     */
    private static EClumpState _VALUES[];

    private String _name;
    private int _value;

    public static final EClumpState ON_GOING;
    public static final EClumpState FINISHED;
    public static final EClumpState EXIT;

}
