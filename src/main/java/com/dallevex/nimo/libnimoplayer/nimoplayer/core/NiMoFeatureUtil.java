/*
 * Tests single bits of an int feature mask: hasFeature checks bit 0 or bit 1, and isAllowed checks
 * bit 2 only when the caller asks it to.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

public class NiMoFeatureUtil {
    public static final int NONE = 0x00;
    public static final int FLAG_BIT0 = 0x01;// 描述第0 bit 位
    public static final int FLAG_BIT1 = 0x01 << 1;// 1 0x02
    public static final int FLAG_BIT2 = 0x01 << 2; // 0x04
    /**
     * Only FLAG_BIT0 and FLAG_BIT1 are matched; any other feature value, such as FLAG_BIT2 or a
     * combined mask like 0x03, returns false.
     */
    public static boolean hasFeature(int features, int feature) {
        boolean result = false;
        switch (feature) {
            case FLAG_BIT0:
                result = (features & FLAG_BIT0) == FLAG_BIT0;
                break;
            case FLAG_BIT1:
                result = (features & FLAG_BIT1) == FLAG_BIT1;
                break;
        }

        return result;
    }

    /**
     * When isAllowed is false the mask is ignored and the result is true.
     */
    public static boolean isAllowed(int features, boolean isAllowed ) {
        boolean result = true;
        if (isAllowed) {
            result = ((features & FLAG_BIT2) == FLAG_BIT2);
        }
        return result;
    }
}
