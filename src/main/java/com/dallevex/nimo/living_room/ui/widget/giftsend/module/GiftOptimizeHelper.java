/*
 * Static helpers for showing gifts: frame-interval tuning, per-level pixel offsets read from
 * dimension resources, reading resource-id arrays, bitmap decoding, a short vibration, splitting a
 * count into digits, and show/hide animations for views. initFrameIntervals must be called with a
 * Context before getLeftOffset and getRightOffset return resource values; until then they return
 * 0. The class needs CommonApplication's context when it loads, because two static fields read it.
 * Most hide/show animations store their running AnimatorSet in the view's tag so that a later call
 * can cancel it, so those views' tags carry animation state.
 */
package com.dallevex.nimo.living_room.ui.widget.giftsend.module;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import com.duowan.ark.util.DensityUtil;
import com.dallevex.nimo.R;
import com.dallevex.nimo.living_room.ui.widget.giftsend.ArrayEx;

import huya.com.libcommon.CommonApplication;

/**
 * @描述：礼漫天帮助类，礼漫天优化
 */

public class GiftOptimizeHelper {
    public static final int INVALID_MIN_VALUE = Integer.MIN_VALUE;
    public static final int INVALID_MAX_VALUE = Integer.MAX_VALUE;
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int DEFAULT_FPS = 30;
    public static final int LEVEL_FIVE = 5;
    public static final int LEVEL_EIGHT = 8;
    /**
     * 单排模式
     */
    public static final int MODE_SINGLE = 1;
    public static final int DURATION_LONG = 3800;
    /**
     * 底部行加载状态 loading : 加载中, 无状态
     */
    public static final int STATE_LOADING = 3;
    public static final int GIFT_ROW_COUNT = 6;
    /**
     * 时间
     */
    private static final int DURATION_SHORT = 300;
    /**
     * 标志位1
     */
    private static final int FLAG_ONE = 1;
    /**
     * Limits that split counts into level 0 (1–9), level 1 (10–99) and level 2 (everything else)
     * in getDigitLevel.
     */
    private static final int DIGIT_LIMIT = 10;
    private static final int DIGIT_LIMIT_LARGE = 100;
    /**
     * 动画持续时间
     */
    private static final int DURATION_ANIM = 400;
    /**
     * 左右间隔
     */
    private static final int RIGHT_MARGIN_PX = DensityUtil.dip2px(huya.com.libcommon.CommonApplication.getContext(), 20.0F);
    /**
     * Evaluated during class initialization, like RIGHT_MARGIN_PX above.
     */
    private static final int TRANSLATE_OFFSET_PX = huya.com.libcommon.CommonApplication.getContext().getResources().getDimensionPixelOffset(R.dimen.animation_translate_y);
    /**
     * Public and mutable defaults. initFrameIntervals overwrites them only when frameRate is
     * between 1 and maxFps − 1.
     */
    public static int INTERVAL_LEVEL_A = 330;
    public static int INTERVAL_LEVEL_B = 200;
    public static int INTERVAL_LEVEL_C = 166;
    /**
     * Only read inside this class and never assigned, so it stays 8.
     */
    private static int frameRate = 8;
    /**
     * 1000 / 8 = 125 ms until initFrameIntervals recomputes it.
     */
    public static int frameInterval = 1000 / frameRate;
    private static int leftOffset0 = 0;
    private static int leftOffset1 = 0;
    private static int leftOffset2 = 0;
    private static int rightOffset0 = 0;
    private static int rightOffset1 = 0;
    private static int rightOffset2 = 0;
    /**
     * Reset to DEFAULT_FPS at the start of each initFrameIntervals call.
     */
    private static int maxFps = DEFAULT_FPS;

    /**
     * Reloads the level offsets, then derives frameInterval and the three level intervals from
     * frameRate. With the fixed frameRate of 8 the results are 125, 142, 166 and 333 ms.
     */
    public static void initFrameIntervals(Context context) {
        maxFps = DEFAULT_FPS;
        loadDimensions(context);
        int rate = GiftOptimizeHelper.frameRate;
        if (rate < maxFps && rate > 0) {
            frameInterval = 1000 / rate;
            // At 3 fps or less, all three levels share frameInterval.
            if (rate <= TYPE_THREE) {
                INTERVAL_LEVEL_A = INTERVAL_LEVEL_B = INTERVAL_LEVEL_C = frameInterval;
            } else {
                // Each level lowers the rate by one. From 8: C = 1000 / 7 = 142 ms, then B = 1000
                // / 6 = 166 ms.
                --rate;
                INTERVAL_LEVEL_C = 1000 / rate;

                --rate;
                INTERVAL_LEVEL_B = 1000 / rate;

                // The third step is clamped into 2–3 fps, so A is always 333 or 500 ms. From 8 the
                // rate becomes 5, clamped to 3, giving 333. Starting from 4 it becomes 1, raised
                // to 2, giving 500.
                --rate;
                if (rate >= 4) {
                    rate = 3;
                } else if (rate <= 2) {
                    rate = 2;
                }
                INTERVAL_LEVEL_A = 1000 / rate;
            }
        }
    }

    /**
     * Reads six dimension resources into the static offsets: right and left for each of levels
     * 0–2.
     */
    private static void loadDimensions(Context context) {
        rightOffset0 = context.getResources().getDimensionPixelSize(R.dimen.ser_gift_item_d);
        rightOffset1 = context.getResources().getDimensionPixelSize(R.dimen.ser_gift_item_e);
        rightOffset2 = context.getResources().getDimensionPixelSize(R.dimen.ser_gift_item_f);
        leftOffset0 = context.getResources().getDimensionPixelSize(R.dimen.ser_gift_item_g);
        leftOffset1 = context.getResources().getDimensionPixelSize(R.dimen.ser_gift_item_h);
        leftOffset2 = context.getResources().getDimensionPixelSize(R.dimen.ser_gift_item_i);
    }

    public static int getMaxFps() {
        return maxFps;
    }

    public static int getFrameInterval() {
        return frameInterval;
    }

    /**
     * Levels other than 0 and 1 all get the level-2 offset, including negatives and values above
     * 2. This matches getDigitLevel, whose results are 0–2.
     */
    public static int getLeftOffset(int level) {
        switch (level) {
            case TYPE_ZERO:
                return leftOffset0;
            case TYPE_ONE:
                return leftOffset1;
            case TYPE_TWO:
                return leftOffset2;
        }
        return leftOffset2;
    }

    /**
     * Same mapping as getLeftOffset, for the right-hand offsets.
     */
    public static int getRightOffset(int level) {
        switch (level) {
            case TYPE_ZERO:
                return rightOffset0;
            case TYPE_ONE:
                return rightOffset1;
            case TYPE_TWO:
                return rightOffset2;
        }
        return rightOffset2;
    }

    /**
     * 获取资源Id数组
     */
    public static int[] getResourceIds(Context context, int array) {
        // Entries that are not resource references come back as 0 from getResourceId. The ids must
        // be copied out before recycle, since the TypedArray can't be used after it.
        TypedArray resIds = context.getResources().obtainTypedArray(array);
        int len = resIds.length();
        int[] ids = new int[resIds.length()];
        for (int i = 0; i < len; ++i) {
            ArrayEx.setIntegerAt(ids, i, Integer.valueOf(resIds.getResourceId(i, 0)));
        }
        resIds.recycle(); //回收
        return ids;
    }

    /**
     * Returns null when decoding throws. BitmapFactory also returns null when it cannot decode, so
     * callers must check.
     */
    public static Bitmap decodeBitmap(Context context, int resId, BitmapFactory.Options opts) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId, opts);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 震动
     */
    public static void vibrate(Context context) {
        // getSystemService may return null. Exceptions from vibrate, such as SecurityException
        // without the VIBRATE permission, are caught and only printed.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            try {
                // FLAG_ONE · 20 = 20 ms.
                vibrator.vibrate(FLAG_ONE * 20);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 将数字转换为数组
     *
     * @param number 礼物数量
     * @return 数字数组
     */
    public static int[] toDigitArray(int number) {
        // Turns each character of the decimal text into one int, so 305 gives [3, 0, 5]. For a
        // negative number, '-' fails Integer.valueOf; the exception is caught and an empty array
        // is returned.
        try {
            char[] chars = String.valueOf(number).toCharArray();
            int[] array = new int[chars.length];
            for (int i = 0; i < chars.length; i++) {
                ArrayEx.setIntegerAt(array, i, Integer.valueOf(String.valueOf(ArrayEx.getCharAt(chars, i, '1'))));
            }
            return array;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new int[0];
    }

    /**
     * 更新右边间隔
     *
     * @param view   需要更新右边距的视图
     * @param toLeft 是否向左滑动
     */
    public static void updateRightMargin(ViewGroup view, boolean toLeft) {
        // The view must have RelativeLayout.LayoutParams, otherwise the cast throws.
        // setLayoutParams runs only when the margin actually changes, which avoids an unneeded
        // layout request.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        boolean changed = false;
        if (toLeft) {
            if (params.rightMargin != RIGHT_MARGIN_PX) {
                changed = true;
                params.rightMargin = RIGHT_MARGIN_PX;
            }
        } else {
            // FLAG_ONE − FLAG_ONE is 0.
            if (params.rightMargin != FLAG_ONE - FLAG_ONE) {
                changed = true;
                params.rightMargin = 0;
            }
        }
        if (changed) {
            view.setLayoutParams(params);
        }
    }

    /**
     * 动画隐藏视图
     *
     * @param view     需要动画隐藏的视图
     * @param listener 监听器
     */
    public static void animateOut(final View view, final AnimatorListenerAdapter listener) {
        // Shrinks the view to nothing while it slides right by its full width and down by half its
        // height, then leaves it INVISIBLE.
        Animator scale = createScaleAnimator(view, 1.0F, 0.0F, DURATION_ANIM);
        ObjectAnimator translateX = ObjectAnimator.ofFloat(view, "translationX", 0, view.getWidth());
        // Half the height via shift: a height of 80 px moves it down 40 px.
        ObjectAnimator translateY = ObjectAnimator.ofFloat(view, "translationY", 0, view.getHeight() >> 1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.setTarget(view);
        // The set's duration is applied to every child animator, replacing each one's own.
        animatorSet.setDuration(DURATION_ANIM);
        animatorSet.play(scale).with(translateX).with(translateY);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.INVISIBLE);
                // Clearing the tag on end means animateIn later treats the view as idle.
                view.setTag(null);
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
        // Stored so that animateIn or cancelTagAnimation can cancel this set.
        view.setTag(animatorSet);
        animatorSet.start();
    }

    /**
     * 动画展示视图
     *
     * @param view     需动画展示的视图
     * @param listener 监听器
     */
    public static void animateIn(final View view, final AnimatorListenerAdapter listener) {
        Object tag = view.getTag();
        // A visible view with no set in its tag counts as already shown, so the call does nothing.
        // If an animateOut set is running, cancelling it fires that set's end listener first: the
        // view turns INVISIBLE, its tag is cleared and the outer listener is notified, all before
        // this animation starts.
        if (view.getVisibility() == View.VISIBLE) {
            if (!(tag instanceof AnimatorSet)) {
                return;
            } else {
                ((AnimatorSet) tag).cancel();
                view.setTag(null);
            }
        }
        Animator scale = createScaleAnimator(view, 0.0F, 1.0F, DURATION_ANIM);
        ObjectAnimator translateX = ObjectAnimator.ofFloat(view, "translationX", view.getWidth(), 0);
        ObjectAnimator translateY = ObjectAnimator.ofFloat(view, "translationY", view.getHeight() >> 1, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setTarget(view);
        animatorSet.setDuration(DURATION_ANIM);
        animatorSet.play(scale).with(translateX).with(translateY);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The view becomes VISIBLE only when the set starts.
                view.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
        // This set is not put in the tag, so cancelTagAnimation cannot reach it. A repeat
        // animateIn on the now-visible view returns early.
        animatorSet.start();
    }

    /**
     * 创建缩放动画
     */
    static Animator createScaleAnimator(View view, float fromScale, float toScale, int duration) {
        // X and Y scale together from one animator, so the view keeps its aspect ratio.
        Animator scale = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", fromScale, toScale),
                PropertyValuesHolder.ofFloat("scaleY", fromScale, toScale));
        scale.setDuration(duration);
        return scale;
    }

    /**
     * 从底部缩放切入
     *
     * @param view     需缩放切入进来的视图
     * @param duration 持续时间
     * @param listener 监听器
     */
    public static void scaleInFromBottom(View view, int duration, AnimatorListenerAdapter listener) {
        // Grows from scale 0 while rising from TRANSLATE_OFFSET_PX below its resting place, over
        // the given duration. Visibility is left unchanged.
        if (view == null) {
            return;
        }
        // Any set previously stored in the tag is cancelled first, so two tag-tracked animations
        // never run on the view at once.
        cancelTagAnimation(view);
        ObjectAnimator translateY = ObjectAnimator.ofFloat(view, "translationY", TRANSLATE_OFFSET_PX, 0F);
        ObjectAnimator scale = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 0.0F, 1.0F),
                PropertyValuesHolder.ofFloat("scaleY", 0.0F, 1.0F));
        AnimatorSet set = new AnimatorSet();
        set.playTogether(translateY, scale);
        set.setTarget(view);
        set.setDuration(duration);
        set.addListener(listener);
        view.setTag(set);
        set.start();
    }

    /**
     * 从底部进入动画
     *
     * @param view     需进入的视图
     * @param listener 监听器
     */
    public static void scaleInFromBottomShort(View view, AnimatorListenerAdapter listener) {
        // Same as scaleInFromBottom, with a fixed 300 ms duration.
        if (view == null) {
            return;
        }
        cancelTagAnimation(view);
        ObjectAnimator translateY = ObjectAnimator.ofFloat(view, "translationY", TRANSLATE_OFFSET_PX, 0F);
        ObjectAnimator scale = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 0.0F, 1.0F),
                PropertyValuesHolder.ofFloat("scaleY", 0.0F, 1.0F));
        AnimatorSet set = new AnimatorSet();
        set.playTogether(translateY, scale);
        set.setTarget(view);
        set.setDuration(DURATION_SHORT);
        set.addListener(listener);
        view.setTag(set);
        set.start();

    }

    /**
     * 退出到底部动画
     *
     * @param view     需退出的视图
     * @param listener 监听器
     */
    public static void scaleOutToBottom(View view, AnimatorListenerAdapter listener) {
        // The reverse of scaleInFromBottomShort: shrinks to 0 while sinking by TRANSLATE_OFFSET_PX
        // over 300 ms. The view stays visible at scale 0.
        if (view == null) {
            return;
        }
        cancelTagAnimation(view);
        ObjectAnimator translateY = ObjectAnimator
                .ofFloat(view, "translationY", 0F, TRANSLATE_OFFSET_PX);
        ObjectAnimator scale = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 1.0F, 0.0F),
                PropertyValuesHolder.ofFloat("scaleY", 1.0F, 0.0F));
        AnimatorSet set = new AnimatorSet();
        set.playTogether(translateY, scale);
        set.setTarget(view);
        set.setDuration(DURATION_SHORT);
        set.addListener(listener);
        view.setTag(set);
        set.start();
    }

    /**
     * 取消动画
     *
     * @param view 需取消动画的视图
     */
    private static void cancelTagAnimation(View view) {
        // Cancelling fires the old set's end listeners. For a set started by animateOut, that also
        // makes the view INVISIBLE.
        if (view != null) {
            Object tag = view.getTag();
            // The tag is cleared before cancel, so the listeners that cancel triggers already see
            // a null tag.
            view.setTag(null);
            if (tag instanceof AnimatorSet) {
                ((AnimatorSet) tag).cancel();
            }
        }
    }


    /**
     * 获取数字level
     *
     * @param level 需要获取级别的数字
     * @return 对应的level
     */
    public static int getDigitLevel(int level) {
        // Examples: 7 → 0, 42 → 1, 100 → 2. The value 0 and negatives also fall through to 2.
        if (level >= 1 && level < DIGIT_LIMIT) {
            return GiftOptimizeHelper.TYPE_ZERO;
        }
        if (level >= DIGIT_LIMIT && level < DIGIT_LIMIT_LARGE) {
            return GiftOptimizeHelper.TYPE_ONE;
        }
        return GiftOptimizeHelper.TYPE_TWO;
    }
}
