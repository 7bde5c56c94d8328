/*
 * Converts layout fractions and aspect ratios into pixel geometry for link video: an even render
 * size from a reference area, pixel cells from fractional rects, and centered or top-aligned
 * placement rects inside a container. When no usable container size is passed, computeLayoutRect
 * and computeTopAlignedRect use the real display size instead. The only shared state is the cached
 * top offset.
 */
package com.dallevex.link.linklayout;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Display;
import android.view.WindowManager;

import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.logutils.MintLog;
import huya.com.libcommon.utils.SystemUI;
import com.dallevex.mtp.utils.DensityUtil;

public class LinkLayoutHelper {

    /**
     * Zero means not yet computed; getTopOffset fills it on first use.
     */
    public static int cachedTopOffset = 0;

    /**
     * Scales a 32-unit base of the ratio by the whole factor whose area is nearest referenceSize:
     * 16:9 gives a base of 512x288, and a referenceSize of 600000 gives sqrt(4.07), which rounds
     * to 2, so the result is 1024x576, and it is always even.
     */
    public static Point computeScaledSize(int referenceSize, int aspectRatioWidth, int aspectRatioHeight) {
        int expectedWidth = 32 * aspectRatioWidth;
        int expectedHeight = 32 * aspectRatioHeight;
        long scaleRatio = Math.round(Math.sqrt((1.0 * referenceSize) / (expectedWidth * expectedHeight)));
        // A factor that rounds to 0, or Long.MAX_VALUE from the infinite quotient of a zero aspect
        // side, yields null.
        if (scaleRatio == Long.MAX_VALUE || scaleRatio == Long.MIN_VALUE || scaleRatio == 0) {
            return null;
        }
        return new Point((int) (expectedWidth * scaleRatio), (int) (expectedHeight * scaleRatio));
    }

    /**
     * Sides are sorted first, so 368x640 and 640x368 both give 500.
     */
    public static int getReferenceSize(int width, int height) {
        int w = Math.max(width, height);
        int h = Math.min(width, height);
        if (w == 640 && h == 368) {
            return 500;
        } else if (w == 960 && h == 544) {
            return 800;
        } else {
            return 1200;
        }
    }

    public static Rect toPixelRect(Point scaledSize, RectF rect) {
        return new Rect(scaleEven(scaledSize.x, rect.left),
                scaleEven(scaledSize.y, rect.top),
                scaleEven(scaledSize.x, rect.right),
                scaleEven(scaledSize.y, rect.bottom));
    }

    /**
     * Truncates, then bumps an odd result up by one: 1023*0.5 = 511.5, which truncates to 511 and
     * becomes 512.
     */
    public static int scaleEven(int size, float alpha) {
        int newSize = (int) (size * alpha);
        return newSize % 2 == 1 ? newSize + 1 : newSize;
    }

    /**
     * Compares the two ratios via cross products and returns null when they are exactly equal; a
     * 1080x1920 container with 16:9 content gives 9720 < 30720, a ratio of 0.3164, and so a
     * full-width band from y 656 to 1263.
     */
    public static Rect computeFitRect(int maxWidth, int maxHeight, int width, int height) {
        int viewPortWidth = maxWidth * height;
        int viewPortHeight = maxHeight * width;
        if (viewPortWidth == viewPortHeight) {
            return null;
        } else if (viewPortWidth > viewPortHeight) {
            double ratio = (1.0 * viewPortHeight) / viewPortWidth;
            return new Rect((int) (maxWidth * (1.0 - ratio) / 2.0),
                    0,
                    (int) (maxWidth * (1.0 + ratio) / 2.0),
                    maxHeight);
        } else {
            double ratio = (1.0 * viewPortWidth) / viewPortHeight;
            return new Rect(0,
                    (int) (maxHeight * (1.0 - ratio) / 2.0),
                    maxWidth,
                    (int) (maxHeight * (1.0 + ratio) / 2.0));
        }
    }

    /**
     * Integer counterpart of computeFitRect: 9720/16 = 607 rows at offset (1920-607)/2 = 656;
     * flooring leaves any odd leftover pixel below the band.
     */
    public static Rect computeCenteredRect(int maxWidth, int maxHeight, int width, int height) {
        int viewPortWidth = maxWidth * height;
        int viewPortHeight = maxHeight * width;
        if (viewPortWidth == viewPortHeight) {
            return null;
        } else if (viewPortWidth > viewPortHeight) {
            int realWidth = viewPortHeight / height;
            int xOffset = (maxWidth - realWidth) / 2;
            return new Rect(xOffset,
                    0,
                    xOffset + realWidth,
                    maxHeight);
        } else {
            int realHeight = viewPortWidth / width;
            int yOffset = (maxHeight - realHeight) / 2;
            return new Rect(0,
                    yOffset,
                    maxWidth,
                    yOffset + realHeight);
        }
    }


    public static Rect computeLayoutRect(Point size,
                                         Point upperSize) {
        if (upperSize == null || upperSize.x == 0 || upperSize.y == 0) {
            upperSize = getScreenSize();
        }
        int maxWidth = upperSize.x;
        int maxHeight = upperSize.y;

        int width = size.x;
        int height = size.y;

        return LinkLayoutHelper.computeCenteredRect(maxWidth, maxHeight, width, height);
    }


    /**
     * If the lookup throws, the point stays 0x0 and is still logged and returned.
     */
    public static Point getScreenSize() {
        Point screenSize = new Point();
        try {
            Context context = MintConfig.getInstance().getApplication();
            WindowManager winMgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = winMgr.getDefaultDisplay();
            display.getRealSize(screenSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MintLog.info("LinkLayoutHelper", "screenSize screenWidth=%d, screenHeight=%d", screenSize.x, screenSize.y);
        return screenSize;
    }

    /**
     * Uses the full container width at the top offset, with a height that keeps renderSize's
     * aspect, e.g. 9*1080/16 = 607; the container height is not checked, and a zero render width
     * throws ArithmeticException.
     */
    public static Rect computeTopAlignedRect(Point renderSize,
                                             Point upperSize) {
        int yOffset = getTopOffset();
        if (upperSize == null || upperSize.x == 0 || upperSize.y == 0) {
            upperSize = getScreenSize();
        }
        int maxWidth = upperSize.x;

        int width = renderSize.x;
        int height = renderSize.y;
        int realHeight = height * maxWidth / width;
        return new Rect(0,
                yOffset,
                maxWidth,
                yOffset + realHeight);
    }




    /**
     * Status bar height plus 79dp converted to pixels, cached after the first nonzero result.
     */
    public static int getTopOffset() {
        if (cachedTopOffset == 0) {
            cachedTopOffset = SystemUI.getStatusBarHeight() + DensityUtil.dip2px(MintConfig.getInstance().getApplication(), 79.f);
        }
        return cachedTopOffset;
    }

}
