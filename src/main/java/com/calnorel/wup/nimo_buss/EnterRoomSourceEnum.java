/*
 * Defines three fixed room-entry source constants with codes 1 to 3 and labels equal to their
 * field names. Both lookups scan the static constants array in slot order and return null on no
 * match, or fail the assert when assertions are enabled.
 */
package com.calnorel.wup.nimo_buss;

public final class EnterRoomSourceEnum
{
    /**
     * This must be declared above the constants, since each constructor writes itself into it
     * while static fields initialize in order.
     */
    private static EnterRoomSourceEnum[] constants = new EnterRoomSourceEnum[3];

    public final static int _VOICE_ROOM_ID = 1;
    public final static int _SHOW_ROOM_ID = 2;
    public final static int _PUBLIC_PLACE_ID = 3;

    public final static EnterRoomSourceEnum VOICE_ROOM = new EnterRoomSourceEnum(0, _VOICE_ROOM_ID, "VOICE_ROOM");
    public final static EnterRoomSourceEnum SHOW_ROOM = new EnterRoomSourceEnum(1, _SHOW_ROOM_ID, "SHOW_ROOM");
    public final static EnterRoomSourceEnum PUBLIC_PLACE = new EnterRoomSourceEnum(2, _PUBLIC_PLACE_ID, "PUBLIC_PLACE");

    public java.lang.String toString()
    {
        return label;
    }

    public int getValue()
    {
        return code;
    }

    public static EnterRoomSourceEnum fromValue(int value)
    {
        // fromValue(3) reaches slot 2 and returns PUBLIC_PLACE, while fromValue(0) matches
        // nothing.
        for (int i = 0; i < constants.length; ++i)
        {
            if (constants[i].getValue() == value)
            {
                return constants[i];
            }
        }
        assert(false);
        return null;
    }

    public static EnterRoomSourceEnum fromName(String name)
    {
        for (int i = 0; i < constants.length; ++i)
        {
            if (constants[i].toString().equals(name))
            {
                return constants[i];
            }
        }
        assert(false);
        return null;
    }

    private EnterRoomSourceEnum(int slot, int value, java.lang.String sName)
    {
        label = sName;
        code = value;
        constants[slot] = this;
    }
    private java.lang.String label = new java.lang.String();

    private int code;
}
