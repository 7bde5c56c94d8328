package com.dallevex.nimo.utils;

/**
 * Colours that come from the server as plain ints.
 */
public class ColorUtil {

    /**
     * A font colour written as hex digits (RRGGBB, or AARRGGBB): 0xFF8800 gives opaque orange.
     * Any other length gives 0, which callers skip.
     */
    public static int toColor(int color) {
        return com.dallevex.nimo.common_utils.ColorUtil.toSafeColor(color);
    }

    /**
     * A barrage colour as RGB: without an alpha byte it is made opaque, so 255 gives opaque blue;
     * a colour that has an alpha byte is kept.
     */
    public static int parseColor(int color) {
        return (color & 0xFF000000) == 0 ? color | 0xFF000000 : color;
    }

    /**
     * The fan club barrage colour of an upgrade notice, read like {@link #parseColor(int)}.
     */
    public static int convertColor(int color) {
        return parseColor(color);
    }
}
