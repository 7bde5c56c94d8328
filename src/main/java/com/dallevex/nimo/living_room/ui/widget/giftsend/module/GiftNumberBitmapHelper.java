/*
 * Keeps one shared cache of digit drawables read from a resource array and hands them out by
 * index. When a slot is missing it loads the drawable directly instead. loadDrawables must run
 * first to fill the cache; before that, getLastDrawable loads a fixed drawable on every call.
 */
package com.dallevex.nimo.living_room.ui.widget.giftsend.module;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.dallevex.nimo.R;
import com.dallevex.nimo.living_room.ui.widget.giftsend.ArrayEx;
import com.dallevex.nimo.utils.ResourceUtils;

/**
 * @描述：礼物数字绘制的Drawable缓存管理，
 * 显示则重用不回收
 */
public class GiftNumberBitmapHelper {
    /**
     * Index used by getDefaultDrawable.
     */
    private static final int DEFAULT_DIGIT_INDEX = 9;
    private static final int DIGIT_COUNT = 11;

    private Drawable[] bitmaps = null;

    private int[] resIds = null;

    /**
     * Holder-class singleton: the JVM creates INSTANCE once, on the first call.
     */
    public static GiftNumberBitmapHelper getInstance() {
        return InnerHolder.INSTANCE;
    }

    /**
     * Replaces the whole cache on each call. If the resource array is shorter than DIGIT_COUNT,
     * the trailing slots stay null. If an exception is thrown part way, the entries already loaded
     * are kept.
     */
    public void loadDrawables(Context context) {
        bitmaps = new Drawable[DIGIT_COUNT];
        resIds = GiftOptimizeHelper.getResourceIds(context, R.array.sergiftnum_resp);
        try {
            for (int i = 0; i < bitmaps.length; i++) {
                if (i < resIds.length) {
                    bitmaps[i] = ResourceUtils.getDrawable(resIds[i]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void release() {
    }

    /**
     * 获取最后一项对应的Drawable
     *
     * @param context 上下文
     */
    public Drawable getLastDrawable(Context context) {
        // A null context yields null even when the cache is filled.
        if (context == null) {
            return null;
        }
        try {
            Drawable drawable = null;
            // Reads slot 10, the last one. It is null when the resource array has fewer than 11
            // entries, which leads to the fallback below.
            if (bitmaps != null && bitmaps.length > 0) {
                drawable = bitmaps[bitmaps.length - 1];
            }
            if (drawable == null) {
                drawable = ResourceUtils.getDrawable(R.drawable.sergift_num_3);
            }
            return drawable;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ResourceUtils.getDrawable(R.drawable.sergift_num_3);
    }


    public Drawable getDrawable(Context context, int digit) {
        Drawable drawable = null;
        // A null context returns null. Digits from 0 to DIGIT_COUNT get through this check, and
        // the bounds test below guards the array read.
        if (digit <= DIGIT_COUNT && context != null) {
            try {
                if (bitmaps != null && digit >= 0 && digit < bitmaps.length) {
                    drawable = bitmaps[digit];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (drawable == null) {
                // On a cache miss, the id is looked up in resIds, with R.drawable.sergift_num_1
                // passed as the default, and the drawable is loaded directly.
                drawable = ResourceUtils.getDrawable(ArrayEx.getIntAt(resIds, digit, R.drawable.sergift_num_1));
            }
        }
        return drawable;
    }

    public Drawable getDefaultDrawable(Context context) {
        // Returns slot 9.
        return getDrawable(context, DEFAULT_DIGIT_INDEX);
    }


    private static class InnerHolder {
        private static final GiftNumberBitmapHelper INSTANCE = new GiftNumberBitmapHelper();
    }
}
