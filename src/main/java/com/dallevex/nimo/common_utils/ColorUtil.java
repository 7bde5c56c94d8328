/*
 * Linear blending between two ARGB colors. blendColors writes both colors as #AARRGGBB text,
 * blendHexColors interpolates each channel and rebuilds the text, and Color.parseColor turns the
 * result back into an int.
 */
package com.dallevex.nimo.common_utils;

import android.graphics.Color;

import com.dallevex.nimo.baseapi.util.LogUtil;

public class ColorUtil
{
    private static final String TAG   = "ColorUtil";

    public static int blendColors(int startColor, int endColor, float factor) {
        // Factors outside 0 to 1 return an endpoint unchanged rather than extrapolating.
        if (factor < 0) {
            LogUtil.debug(TAG, "[calculateColor] factor=%f, return startColor", factor);
            return startColor;
        } else if (factor > 1) {
            LogUtil.debug(TAG, "[calculateColor] factor=%f, return endColor", factor);
            return endColor;
        }
        // always eight hex digits (AARRGGBB), also for colors with a small alpha
        String strStartColor = String.format("#%08x", startColor);
        String strEndColor = String.format("#%08x", endColor);
        String colorString = strEndColor;
        try {
            colorString = blendHexColors(strStartColor, strEndColor, factor);
            return Color.parseColor(colorString);
        } catch (IllegalArgumentException e) {
            LogUtil.error(TAG, e.getMessage() +
                    "[calculateColor] startColor=%d, strStartColor=%s, endColor=%d, strEndColor=%s, colorString=%s, factor=%f",
                    startColor, strStartColor, endColor, strEndColor, colorString, factor);
            return endColor;
        }
    }

    /**
     * Both strings must be nine characters, # followed by AARRGGBB; a six-digit #RRGGBB would be
     * split at the wrong places.
     */
    public static String blendHexColors(String strStartColor, String strEndColor, float factor) {
        if (factor < 0) {
            return strStartColor;
        } else if (factor > 1) {
            return strEndColor;
        }
        int startAlpha = Integer.parseInt(strStartColor.substring(1, 3), 16);
        int startRed = Integer.parseInt(strStartColor.substring(3, 5), 16);
        int startGreen = Integer.parseInt(strStartColor.substring(5, 7), 16);
        int startBlue = Integer.parseInt(strStartColor.substring(7), 16);

        int endAlpha = Integer.parseInt(strEndColor.substring(1, 3), 16);
        int endRed = Integer.parseInt(strEndColor.substring(3, 5), 16);
        int endGreen = Integer.parseInt(strEndColor.substring(5, 7), 16);
        int endBlue = Integer.parseInt(strEndColor.substring(7), 16);

        // The cast truncates. Example: start 0xFF000000, end 0xFFFFFFFF and factor 0.5 give red
        // 255 * 0.5 = 127.5, so 127, and "#ff7f7f7f" overall.
        int blendAlpha = (int) ((endAlpha - startAlpha) * factor + startAlpha);
        int blendRed = (int) ((endRed - startRed) * factor + startRed);
        int blendGreen = (int) ((endGreen - startGreen) * factor + startGreen);
        int blendBlue = (int) ((endBlue - startBlue) * factor + startBlue);

        return "#" + padHex(blendAlpha) + padHex(blendRed) + padHex(blendGreen) + padHex(blendBlue);
    }

    /**
     * Pads to two digits; blended channels stay within 0 to 255, so no result has more than two.
     */
    public static String padHex(int value) {
        String hex = Integer.toHexString(value);
        if (hex.length() == 1) {
            hex = "0" + hex;
        }
        return hex;
    }

    public static int toSafeColor(int color){
        int safeColor = 0 ;
        try{
            // toHexString drops leading zeros: eight digits parse as AARRGGBB, six as opaque
            // RRGGBB, and any other length throws, which leaves 0.
            safeColor = Color.parseColor("#" + Integer.toHexString(color));
        }catch (Exception e){

        }
        return safeColor;
    }

}
