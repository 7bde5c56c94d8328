/*
 * Converts colours between packed ARGB ints, RGB arrays and #RRGGBB strings, and builds faded
 * copies of bitmaps. The conversions go through android.graphics.Color, and toRgbArray logs each
 * colour's components as it splits them.
 */
package com.dallevex.nimo.usersystem.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.dallevex.nimo.utils.LogUtil;

public class ColorUtil {
    private static final String TAG = "PushNotificationManager";

    /**
     * Alpha is masked off and the value is printed as six upper-case hex digits, so 0xFF336699
     * gives "#336699".
     */
    public static String toHexString(int nRGB) {
        int zeroCount = 6;
        return String.format("#%0" + zeroCount + "X", nRGB & 0xFFFFFF);
    }


    public static String colorToHex(int color) {
       return ColorUtil.rgbToHex(toRgbArray(color));
    }

    /**
     * Int颜色值 转换成 int[] RGB值
     * @param colorInt   Int colorInt
     * @return  int[] RGB值
     */
    public static int[] toRgbArray(int colorInt){
        int[] rgb={0,0,0};
        int r=Color.red(colorInt);
        int g=Color.green(colorInt);
        int b=Color.blue(colorInt);
        // Alpha is read only for the log line; the returned array holds red, green and blue.
        int alpha = Color.alpha(colorInt);
        LogUtil.error(TAG, r + " " + g + " " + b+" "+alpha);
        rgb[0] = r;
        rgb[1] = g;
        rgb[2] = b;
        return rgb;
    }


    /**
     * Rgb颜色值 转换成 Hex格式
     * @param rgb The int[] rgb value
     * @return  String Hex颜色格式
     */
    public static String rgbToHex(int rgb[]){
        String color="#";
        for(int i=0;i<rgb.length;i++){
            int h=0,j=0;
            // Each component is clamped to 0..255 and split into a high and a low hex digit by
            // dividing by 16 and taking the remainder. String replacement turns 10..15 into A..F,
            // so 200 gives h=12 and j=8, which is "C8".
            if(rgb[i]<0) j=0; else if (rgb[i]>255 ) j=255; else j=rgb[i];
            h=j/16;	j=j%16;
            color+= ((String.valueOf(h).replace("10", "A").replace("11","B")).replace("12","C")).replace("13","D").replace("14", "E").replace("15","F");
            j=j%16;
            color+=((String.valueOf(j).replace("10", "A").replace("11","B")).replace("12","C")).replace("13","D").replace("14", "E").replace("15","F");
        }
        return color;
    }

    public static int parseColorString(String pushColor) {
        // Color.parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException for a
        // string it cannot parse.
        return Color.parseColor(pushColor);
    }

    /**
     * Hex颜色值#FFFFFF 转换成 int[] RGB值
     * @param htmlColor
     * @return
     */
    public static int[] hexToRgbArray(String htmlColor){
        int hexInt = parseColorString(htmlColor);
        return toRgbArray(hexInt);
    }

    public static int rgbArrayToColor(int[] rgb) {
        return Color.rgb(rgb[0], rgb[1], rgb[2]);
    }

    // 应用渐变透明蒙版（从左到右变实）
    public static Bitmap applyFadeMask(Bitmap original, float leftTransparentRatio, boolean applyTransition) {
        if (original == null) return null;
        int width = original.getWidth();
        int height = original.getHeight();
        int[] pixels = new int[width * height];
        original.getPixels(pixels, 0, width, 0, 0, width, height);
        // 计算左侧渐变区域宽度
        float leftWidth = (float) original.getWidth() * leftTransparentRatio;
        // 渐变处理
        for (int x = 0; x < width; x++) {
            // Inside the left band, alpha rises linearly with x. For width 100 and ratio 0.2,
            // leftWidth is 20, and x=10 gives alpha 127 after truncation, or 38 when
            // applyTransition scales it by 0.3; a ratio of 0 leaves no band.
            if (x < leftWidth) {
                // 左侧透明渐变区域
                for (int y = 0; y < height; y++) {
                    float progress = (float) x / leftWidth;
                    float alpha = 255 * progress;
                    if(applyTransition){
                        alpha = alpha * 0.3f;
                    }
                    int index = y * width + x;
                    // The pixel's original alpha is discarded and only its RGB is kept under the
                    // new alpha.
                    pixels[index] = ((int) alpha << 24) | (pixels[index] & 0x00FFFFFF);
                }
            }else {
                // Right of the band, pixels keep their own alpha unless applyTransition is set,
                // which gives them a fixed alpha of 76 (255 × 0.3, truncated).
                if(applyTransition){
                    for (int y = 0; y < height; y++) {
                        float alpha = 255 * 0.3f;
                        int index = y * width + x;
                        pixels[index] = ((int) alpha << 24) | (pixels[index] & 0x00FFFFFF);
                    }
                }
            }
        }
        // A new ARGB_8888 bitmap is built from the pixel array; the input bitmap is only read,
        // never written.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }



}
