/*
 * Creates five gift views in a container and animates them along curved paths from a start point,
 * through a control point, to an end point using AnimationEvaluator. createGiftViews must run
 * first: index 0 becomes a GiftThrowPropView and indices 1 to 4 become ImageViews, all hidden and
 * anchored at the bottom-end corner. startPropAnimationAt derives the end and control points of
 * view 0 from the screen metrics and layout direction, then playPropAnimation runs a 2000 ms move
 * and scale followed by a 250 ms scale, fade and number nudge. arrangeViews sends views 1 to 4 to
 * randomized end points while fading them out. The static frameCount is shared state, refreshed
 * from GiftOptimizeHelper's frame interval.
 */
package com.dallevex.nimo.living_room.ui.widget.giftsend.module;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dallevex.nimo.living_room.ui.widget.giftsend.ArrayEx;
import com.dallevex.nimo.living_room.ui.widget.giftsend.GiftThrowPropView;
import com.dallevex.nimo.living_room.ui.widget.giftsend.animator.AnimationEvaluator;
import com.dallevex.nimo.living_room.ui.widget.giftsend.listener.IGiftAnimationListener;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.CommonApplication;

public class GiftThrowViewHelper {

    /**
     * Size of the array createGiftViews builds; arrangeViews reads indices 1 to 4 of that array,
     * and startPropAnimationAt expects the index 0 view.
     */
    public static final int MAX_VIEW_COUNT = 5;
    private static final int FADE_DURATION = 2000;
    private static final int SHORT_FADE_DURATION = 250;
    /**
     * Mutable and shared by every caller; it stays 9 until recalculateFrameCount overwrites it.
     */
    private static int frameCount = 9;
    /**
     * Start and end values passed to createScaleAnimator for the 2000 ms image phase;
     * KEY_FRACTION_END is also where the 250 ms phase starts, so the two phases join without a
     * jump.
     */
    private static final float KEY_FRACTION_START = 0.18f;
    private static final float KEY_FRACTION_END = 0.42f;
    private static final float FULL_SCALE = 1f;

    /**
     * Resolved once, at class load, from the application context.
     */
    private static final int GIFT_ICON_SIZE = CommonApplication.getContext()
            .getResources()
            .getDimensionPixelSize(2131166107);
    /**
     * Half the icon size, subtracted to centre the prop view's end x; for example a 120 px icon on
     * a 1080 px wide screen gives 540 - 60 = 480.
     */
    private static final int HALF_GIFT_ICON_SIZE = GIFT_ICON_SIZE >> 1;

    /**
     * 根据帧间隔重新计算帧数
     */
    public static void recalculateFrameCount() {
        // Integer division over the full prop duration (2000 + 250 ms); an interval of 250 gives
        // 9, the default, and 16 gives 140.
        frameCount = 2250 / GiftOptimizeHelper.getFrameInterval();
    }

    public static int getFrameCount() {
        return frameCount;
    }

    /**
     * 创建礼物View
     */
    public static View[] createGiftViews(Context context, ViewGroup container) {
        final View[] giftViews = new View[MAX_VIEW_COUNT];
        for (int i = 0; i < MAX_VIEW_COUNT; i++) {
            // Only the first view is the prop view; the casts in startPropAnimationAt rely on
            // receiving it.
            View view = createGiftView(context, i == 0);
            ArrayEx.setObjectAt(giftViews, i, view);
            // Views are added in array order, so later slots draw above earlier ones.
            container.addView(view);
        }
        return giftViews;
    }

    private static View createGiftView(Context context, boolean isCenter) {
        View view;
        FrameLayout.LayoutParams lp;
        if (isCenter) {
            view = new GiftThrowPropView(context);
            // Keeps the prop view's own params; the cast requires them to already be
            // FrameLayout.LayoutParams.
            lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        } else {
            view = new ImageView(context);
            int giftImageSize = context.getResources()
                    .getDimensionPixelOffset(2131166108);
            ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
            lp = new FrameLayout.LayoutParams(giftImageSize, giftImageSize);
        }
        lp.gravity = Gravity.END | Gravity.BOTTOM;
        int bottom = context.getResources()
                .getDimensionPixelOffset(2131166106);
        // The margin is put on the end side: the right margin in left-to-right layouts and the
        // left margin in right-to-left layouts, matching Gravity.END.
        if (!CommonUtil.isRtlLayout()) {
            lp.rightMargin = bottom;
        } else {
            lp.leftMargin = bottom;
        }
        lp.bottomMargin = bottom;
        // Nothing in this class makes the view visible again; the animations only change its
        // position and alpha.
        view.setVisibility(View.GONE);
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * 开启动画
     *
     * @param view       动画View
     * @param point      起点
     */
    public static void startPropAnimation(View view, PointF point, DisplayMetrics metrics, IGiftAnimationListener giftAnimationListener) {
        // Uses needMove false, so when start x is not greater than start y, the end y is height /
        // 3.5.
        startPropAnimationAt(view, point, metrics, false, giftAnimationListener);
    }

    public static void startPropAnimationAt(View view, PointF point, DisplayMetrics metrics,
                                            boolean needMove,
                                            IGiftAnimationListener giftAnimationListener) {
        int windowWidth = metrics.widthPixels;
        int windowHigh = metrics.heightPixels;
        PointF endPointF = new PointF();
        // When start x exceeds start y, the end is centred at one sixth of the height whatever
        // needMove is; otherwise x depends on layout direction and y on needMove.
        if (point.x > point.y) {
            endPointF.x = (metrics.widthPixels >> 1) - HALF_GIFT_ICON_SIZE;
            endPointF.y = metrics.heightPixels / 6f;
            LogUtil.d("GiftThrowViewHelper", "jdoe startAnimatorProp 1 endPointF.y : " + endPointF.y + "      endPointF.x : " + endPointF.x);
        } else {
            if (!CommonUtil.isRtlLayout()) {
                endPointF.x = (windowWidth >> 1) - HALF_GIFT_ICON_SIZE;
            } else {
                // In right-to-left layouts the end moves left by three half-icons instead of one.
                endPointF.x = (windowWidth >> 1) - HALF_GIFT_ICON_SIZE * 3;
            }
            if (needMove) {
                endPointF.y = windowHigh / 6f;
            } else {
                // For a 1920 px tall screen this is about 548.6 px, compared with 320 px when
                // needMove is true.
                endPointF.y = windowHigh / 3.5f;
            }
            LogUtil.d("GiftThrowViewHelper", "jdoe startAnimatorProp 2 endPointF.y : " + endPointF.y + "      endPointF.x : " + endPointF.x +
                    "      windowWidth : " + windowWidth);
        }
        // The control point shares the end y; in left-to-right layouts its x is 65% of the width
        // (702 px on a 1080 px screen), and in right-to-left layouts it is 0.
        PointF control = new PointF();
        if (!CommonUtil.isRtlLayout()) {
            control.x = windowWidth * 0.65f;
            control.y = endPointF.y;
        } else {
            control.x = 0;
            control.y = endPointF.y;
        }
        // Copies the caller's point so the padding offsets below do not change it.
        PointF startPointF = new PointF(point.x, point.y);
        if (!CommonUtil.isRtlLayout()) {
            startPointF.x -= ((GiftThrowPropView) view).getPaddingWidth();
        } else {
            // Right-to-left layouts subtract the padding width twice.
            startPointF.x -= ((GiftThrowPropView) view).getPaddingWidth() * 2;
        }
        startPointF.y -= ((GiftThrowPropView) view).getPaddingHeight();

        // The casts above and in this call require view to be a GiftThrowPropView.
        playPropAnimation((GiftThrowPropView) view, startPointF, control, endPointF, giftAnimationListener);
    }

    /**
     * 排列view到随机的位置
     * 随机位置根据路径进行划区域
     */
    public static void arrangeViews(View[] views, PointF point, DisplayMetrics metrics) {
        PointF startPoint;
        // In right-to-left layouts the shared start shifts right by view 1's measured width, which
        // reads 0 before that view has been laid out.
        if (CommonUtil.isRtlLayout()) {
            int width = ArrayEx.getViewAt(views, 1, null).getWidth();
            startPoint = new PointF(point.x + (float) width, point.y);
        } else {
            startPoint = new PointF(point.x, point.y);
        }
        // Index 0, the prop view, is left to startPropAnimationAt; all four slots start from the
        // same point.
        animateSlotOne(ArrayEx.getViewAt(views, 1, null), startPoint, metrics);
        animateSlotTwo(ArrayEx.getViewAt(views, 2, null), startPoint, metrics);
        animateSlotThree(ArrayEx.getViewAt(views, 3, null), startPoint, metrics);
        animateSlotFour(ArrayEx.getViewAt(views, 4, null), startPoint, metrics);
    }

    private static void animateSlotOne(View view, PointF startPoint, DisplayMetrics metrics) {
        if (view == null) {
            return;
        }

        PointF endPoint = new PointF();
        // End y is based on 67% of the height: minus 100 to 200 px when start x exceeds start y,
        // otherwise plus 50 to 100 px. For 1920 px this is 1286.4 minus or plus that random
        // amount.
        if (startPoint.x > startPoint.y) {
            endPoint.y = metrics.heightPixels * 0.67f - GiftThrowViewHelper.randomInRange(100, 200);
        } else {
            endPoint.y = metrics.heightPixels * 0.67f + GiftThrowViewHelper.randomInRange(50, 100);
        }
        if (CommonUtil.isRtlLayout()) {
            // Lands 100 to 150 px from the left edge in right-to-left layouts and from the right
            // edge otherwise.
            endPoint.x = GiftThrowViewHelper.randomInRange(100, 150);
        } else {
            endPoint.x = metrics.widthPixels - GiftThrowViewHelper.randomInRange(100, 150);
        }

        PointF control = new PointF();
        // The control point sits 50 to 100 px left of the start and 50 to 100 px above the end.
        control.x = startPoint.x - GiftThrowViewHelper.randomInRange(50, 100);
        control.y = endPoint.y - GiftThrowViewHelper.randomInRange(50, 100);

        playMoveAnimation(view, startPoint, control, endPoint);
    }

    /**
     * There is no null check here; a null view reaches the guard inside playMoveAnimation.
     */
    private static void animateSlotTwo(View view, PointF startPoint, DisplayMetrics metrics) {
        PointF endPoint = new PointF();
        if (startPoint.x > startPoint.y) {
            endPoint.x = metrics.widthPixels / 1.8f - GiftThrowViewHelper.randomInRange(0, 100);
            endPoint.y = metrics.heightPixels * 0.67f - GiftThrowViewHelper.randomInRange(50, 150);
        } else {
            endPoint.x = (metrics.widthPixels >> 1) - GiftThrowViewHelper.randomInRange(50, 100);
            endPoint.y = metrics.heightPixels * 0.67f + GiftThrowViewHelper.randomInRange(50, 150);
        }

        PointF control = new PointF();
        // The control point is a fixed 100 px right of and 100 px above the end.
        control.x = endPoint.x + 100;
        control.y = endPoint.y - 100;

        playMoveAnimation(view, startPoint, control, endPoint);
    }

    private static void animateSlotThree(View view, PointF startPoint, DisplayMetrics metrics) {
        PointF endPoint = new PointF();
        if (startPoint.x > startPoint.y) {
            endPoint.y = metrics.heightPixels * 0.6f + GiftThrowViewHelper.randomInRange(20, 80);
        } else {
            endPoint.y = metrics.heightPixels * 0.8f + GiftThrowViewHelper.randomInRange(20, 80);
        }
        if (CommonUtil.isRtlLayout()) {
            // The x positions mirror each other: on a 1080 px screen, right-to-left gives 810 plus
            // 50 to 100, and left-to-right gives 270 minus 50 to 100.
            endPoint.x = metrics.widthPixels - (metrics.widthPixels >> 2) + GiftThrowViewHelper.randomInRange(50, 100);
        } else {
            endPoint.x = (metrics.widthPixels >> 2) - GiftThrowViewHelper.randomInRange(50, 100);
        }

        PointF control = new PointF();
        control.x = endPoint.x + 100;
        control.y = endPoint.y - 100;

        playMoveAnimation(view, startPoint, control, endPoint);
    }

    private static void animateSlotFour(View view, PointF startPoint, DisplayMetrics metrics) {
        PointF endPoint = new PointF();
        if (startPoint.x > startPoint.y) {
            endPoint.x = (metrics.widthPixels >> 1) - GiftThrowViewHelper.randomInRange(0, 200);
            endPoint.y = metrics.heightPixels - GiftThrowViewHelper.randomInRange(70, 150);
        } else {
            endPoint.x = (metrics.widthPixels >> 1) - GiftThrowViewHelper.randomInRange(50, 150);
            // End y equals start y, so this slot ends at the same height it started from.
            endPoint.y = startPoint.y;
        }
        PointF control = new PointF();
        control.x = endPoint.x + 100;
        control.y = endPoint.y - 100;

        playMoveAnimation(view, startPoint, control, endPoint);
    }


    /**
     * 设置动画参数，调用 {@link AnimatorSet#play} 方法播放动画
     *
     * @param propView 道具礼物view
     */
    static void playPropAnimation(
            GiftThrowPropView propView,
            PointF start,
            PointF control,
            PointF end,
            @NonNull IGiftAnimationListener giftAnimationListener) {
        // Returns before any listener is attached, so on this path the caller receives no
        // callbacks at all.
        if (propView == null || propView.getImageView() == null || propView.getNumberView() == null) {
            return;
        }
        // Restores alpha because the short fade of a previous run leaves the view at 0.
        propView.setAlpha(1f);

        ValueAnimator valueAnimator = createMoveAnimator(propView, start, control, end);
        //图片动画
        AnimatorSet imageSet = new AnimatorSet();
        imageSet.setTarget(propView);

        Animator animatorPropXY = GiftOptimizeHelper.createScaleAnimator(propView.getImageView(), KEY_FRACTION_START, KEY_FRACTION_END, FADE_DURATION);
        // onViewAnimated fires when the 2000 ms first phase ends, before the 250 ms phase; the
        // set-level listener below reports the end of the whole sequence.
        animatorPropXY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                giftAnimationListener.onViewAnimated(propView);
            }
        });

        AnimatorSet imageSet1 = new AnimatorSet();
        Animator animatorPropXY1 = GiftOptimizeHelper.createScaleAnimator(propView.getImageView(), KEY_FRACTION_END, FULL_SCALE, SHORT_FADE_DURATION);
        Animator animatorPropFadeOut = createShortFadeOutAnimator(propView);
        // Nudges the number view from +6 to -6 px on translationY over 100 ms, during the final
        // phase.
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(propView.getNumberView(), "translationY", 6, -6);
        animator4.setDuration(100);
        imageSet1.playTogether(animatorPropXY1, animatorPropFadeOut, animator4);

        // The move and the first scale run together for 2000 ms, then imageSet1 runs for 250 ms,
        // for a total of 2250 ms.
        imageSet.play(valueAnimator).with(animatorPropXY).before(imageSet1);
        // The same listener object also receives the set's own start, end and cancel callbacks.
        imageSet.addListener(giftAnimationListener);
        imageSet.start();
    }

    /**
     * Moves the view from start to end through the control point while fading it out.
     */
    public static void playMoveAnimation(View view, PointF start, PointF control, PointF end) {
        if (view == null) {
            return;
        }
        ValueAnimator valueAnimator = createMoveAnimator(view, start, control, end);
        AnimatorSet set = new AnimatorSet();
        set.setTarget(view);
        // The fade matches the 2000 ms move, so the view reaches alpha 0 as it arrives.
        Animator propFadeOut = createFadeOutAnimator(view);
        set.play(valueAnimator).with(propFadeOut);
        set.start();
    }

    private static Animator createFadeOutAnimator(View view) {
        ObjectAnimator fade = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
        // The accelerating fade keeps the view mostly opaque early and drops alpha fastest near
        // the end.
        fade.setInterpolator(new AccelerateInterpolator());
        fade.setDuration(FADE_DURATION);

        return fade;
    }

    /**
     * The 250 ms variant, used only for the prop view's final phase.
     */
    private static Animator createShortFadeOutAnimator(View view) {
        ObjectAnimator fade = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
        fade.setInterpolator(new AccelerateInterpolator());
        fade.setDuration(SHORT_FADE_DURATION);

        return fade;
    }

    private static ValueAnimator createMoveAnimator(final View view, PointF start, PointF control, PointF end) {
        // The animated value is a PointF from start to end, with the curve shaped by the control
        // point through AnimationEvaluator.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new AnimationEvaluator(control), start, end);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF point = (PointF) animation.getAnimatedValue();
                // setX and setY set absolute positions within the parent, so any earlier
                // translation is overwritten on each frame.
                view.setX(point.x);
                view.setY(point.y);
            }
        });
        valueAnimator.setDuration(FADE_DURATION);

        return valueAnimator;
    }

    /**
     * Moves the view from start to end through the control point while fading it out,
     * notifying the given listener.
     */
    public static void playMoveAnimationWithListener(View view, PointF start, PointF control, PointF end, Animator.AnimatorListener listener) {
        if (view == null) {
            return;
        }
        ValueAnimator valueAnimator = createMoveAnimator(view, start, control, end);
        AnimatorSet set = new AnimatorSet();
        set.setTarget(view);
        Animator propFadeOut = createFadeOutAnimator(view);
        set.play(valueAnimator).with(propFadeOut);
        // Same as playMoveAnimation, with a listener on the whole set; its end callback comes
        // after both 2000 ms animators finish.
        set.addListener(listener);
        set.start();
    }

    public static int randomInRange(int min, int max) {
        // Both ends are inclusive: Math.random() is below 1, so for (100, 200) the result is 100 +
        // (int)(r × 101), which ranges from 100 to 200.
        return (int) (min + Math.random() * (max - min + 1));
    }
}
