/*
 * Converts between screen pixels and GL units in which the view height spans 2 (the NDC range) and
 * the width scales by the aspect ratio, centred on the origin. setViewSize must run first; until
 * then scaleToGl divides by 2 and the X methods assume width and height of 1.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.utils;

/**
 * 坐标系转化的工具类
 */
public final class Coordinate {
    public static final float ZERO = 0f;

    public static final float NDC_MAX_X = +1;
    public static final float NDC_MIN_X = -1;
    public static final float NDC_MAX_Y = +1;
    public static final float NDC_MIN_Y = -1;
    public static final float NDC_MIN_Z = -1;
    public static final float NDC_MAX_Z = +1;
    public static final float NDC_RANGE = 2;
    private static final float BASE_SIZE = Math.abs(NDC_RANGE);
    private static float viewHeight = BASE_SIZE;
    private static float viewWidth = 1;
    private static float viewHeightRef = 1;

    public static void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeightRef = viewHeight = height;
    }

    /**
     * 获取某个像素在GL中的实际尺寸
     *
     * 屏幕px转gl单位
     */
    public static float scaleToGl(float pix) {
        // e.g. height 1000 px: 100 px becomes 0.2 GL units; a height of 0 gives infinity or NaN.
        return BASE_SIZE * pix / viewHeight;
    }


    /**
     * 屏幕px的X坐标映射到以原点为中心的GL坐标
     */
    public static float glToPixelX(float glX) {
        // For width 500 and height 1000 the GL width is 1, so 0 maps to -0.5 and 500 to 0.5.
        float width = BASE_SIZE * viewWidth / viewHeightRef;
        return glX * width / viewWidth - width / 2;
    }

    public static float glToPixelY(float glY) {
        return glY * BASE_SIZE / viewHeight - BASE_SIZE / 2;
    }

    public static float pixelToGlX(float pixX) {
        float width = BASE_SIZE * viewWidth / viewHeightRef;
        return (pixX + width / 2) * viewWidth / width;
    }

    public static float pixelToGlY(float pixY) {
        return (pixY + BASE_SIZE / 2) * viewHeight / BASE_SIZE;
    }

    public static float getGlWidth() {
        return glToPixelX(viewWidth) * 2;
    }

    public static float getGlHeight() {
        return glToPixelY(viewHeightRef) * 2;
    }
}
