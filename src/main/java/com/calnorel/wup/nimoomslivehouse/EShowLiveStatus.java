/*
 * Holds a fixed set of six show live statuses, each pairing an integer code with a text label,
 * created once in the static block and looked up by either value. The private constructor stores
 * each instance in a shared array at its given slot. fromCode and fromString scan that array in
 * slot order.
 */
package com.calnorel.wup.nimoomslivehouse;

public final class EShowLiveStatus
{
    private static final boolean assertionsOff = true;
    /**
     * Slot n holds the constant built with index n, so the array length must equal the number of
     * constants.
     */
    private static EShowLiveStatus[] instances;
    public static final EShowLiveStatus END;
    public static final int END_CODE = 3;
    public static final EShowLiveStatus END_MANUAL;
    public static final int END_MANUAL_CODE = 5;
    public static final EShowLiveStatus ERROR;
    public static final int ERROR_CODE = 4;
    public static final EShowLiveStatus LIVING;
    public static final int LIVING_CODE = 1;
    public static final EShowLiveStatus NOT_START;
    public static final int NOT_START_CODE = 2;
    public static final EShowLiveStatus READY_START;
    public static final int READY_START_CODE = 6;
    private int code;
    private String label;

    static
    {
        // The array must be allocated before any constant is built, because each constructor
        // writes itself into it.
        EShowLiveStatus.instances = new EShowLiveStatus[6];
        LIVING = new EShowLiveStatus(0, 1, "ELiving");
        NOT_START = new EShowLiveStatus(1, 2, "ELiveNotStart");
        END = new EShowLiveStatus(2, 3, "ELiveEnd");
        ERROR = new EShowLiveStatus(3, 4, "ELiveError");
        END_MANUAL = new EShowLiveStatus(4, 5, "EliveEndManual");
        READY_START = new EShowLiveStatus(5, 6, "ELiveReadyStart");
    }

    private EShowLiveStatus(final int n, final int code, final String label) {
        this.label = new String();
        this.label = label;
        this.code = code;
        EShowLiveStatus.instances[n] = this;
    }

    /**
     * Linear scan comparing codes, e.g. fromCode(3) returns END; because assertionsOff is always
     * true, an unknown code such as 0 returns null instead of throwing.
     */
    public static EShowLiveStatus fromCode(final int n) {
        for (int i = 0; i < EShowLiveStatus.instances.length; ++i) {
            if (EShowLiveStatus.instances[i].getCode() == n) {
                return EShowLiveStatus.instances[i];
            }
        }
        if (!assertionsOff) {
            throw new AssertionError();
        }
        return null;
    }

    /**
     * Matches the exact, case-sensitive label that toString returns, e.g. "ELiveEnd" gives END;
     * null or an unknown label returns null.
     */
    public static EShowLiveStatus fromString(final String s) {
        for (int i = 0; i < EShowLiveStatus.instances.length; ++i) {
            if (EShowLiveStatus.instances[i].toString().equals(s)) {
                return EShowLiveStatus.instances[i];
            }
        }
        if (!assertionsOff) {
            throw new AssertionError();
        }
        return null;
    }

    public int getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
