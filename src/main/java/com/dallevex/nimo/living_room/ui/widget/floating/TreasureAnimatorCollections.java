/*
 * Builds looping animators for the treasure-chest entrance: a sway that moves and tilts a view, a
 * grow-from-nothing scale, and a set that plays both at once. Each animator repeats forever in
 * reverse mode. They are only configured, not started, so the caller must call start and later
 * cancel or end them to stop the loop.
 */
package com.dallevex.nimo.living_room.ui.widget.floating;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.dallevex.nimo.utils.DensityUtil;

/**
 *      宝箱动画的统一管理
 */
public final class TreasureAnimatorCollections {

    /**
     * 创建宝箱常规动画
     * 飘动
     * @param animatableView 动画目标
     */
    public static Animator createFloatingAnimator(Object animatableView) {
        ValueAnimator animator = new ObjectAnimator();
        // Translation values are in pixels: the target drifts between 4 px above and 4 px below
        // its place, while its rotation passes through the listed angles in degrees.
        animator.setValues(
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -4, 4),
                PropertyValuesHolder.ofFloat(View.ROTATION, 0, 8, -8, 2, -8, 8, 0));
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // REVERSE plays every second cycle backwards, so the sway returns along the same path
        // instead of jumping back to the start.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setTarget(animatableView);
        return animator;
    }

    /**
     * 创建一个Scale动画，用于非常规动画的播放
     * @param animatableView 动画目标
     */
    static Animator createScaleAnimator(Object animatableView) {
        ObjectAnimator animator = new ObjectAnimator();
        animator.setDuration(500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);

        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0, 1);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0, 1);
        animator.setValues(scaleX, scaleY);

        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setTarget(animatableView);

        if (animatableView instanceof View) {
            View animatable = (View) animatableView;
            // Pivot is 12 dp right of and 18 dp below the view's top-left, so the scale grows from
            // that point rather than from the centre; a non-View target keeps its own pivot.
            animatable.setPivotX(DensityUtil.dpToPx(animatable.getContext(), 12));
            animatable.setPivotY(DensityUtil.dpToPx(animatable.getContext(), 18));
        }

        return animator;
    }

    /**
     * 创建一个合并动画，同时播放飘动+scale动画
     * @param animatableView 普通动画控制
     * @param scaleAnimView  scale动画控制
     */
    static Animator createCombinedAnimator(Object animatableView, Object scaleAnimView) {
        AnimatorSet set = new AnimatorSet();
        // Both children repeat forever, so the set never ends by itself; the two targets may
        // differ, letting one view sway while another scales.
        set.playTogether(
                createFloatingAnimator(animatableView),
                createScaleAnimator(scaleAnimView));
        return set;
    }
}
