/*
 * Drives properties on Views and other objects from a position the caller passes in, not from a
 * clock. The Builder pairs each target with a keyframe set, which resolves a property by name and
 * holds a list of values. build freezes both lists into parallel arrays. Each setFraction call
 * removes the start and end delays, applies the optional interpolator, and tells the listener
 * about reaching or leaving either end. Every keyframe set then interpolates between its two
 * surrounding values.
 */
package com.dallevex.nimo.commons.views.widget.touch;

import android.util.Property;
import android.view.View;
import android.view.animation.Interpolator;

import com.dallevex.nimo.utils.MathUtils;

import java.util.ArrayList;
import java.util.List;

public class TouchAnimator {

    /**
     * Exposes an animator's position as the "position" property, so one TouchAnimator can be a
     * keyframe target of another. Setting it runs setFraction, and reading it returns the last
     * recorded progress.
     */
    private static final FloatProperty<TouchAnimator> positionProperty
            = new FloatProperty("position") {
        // 委托设置进度
        @Override
        public void setValue(Object target, float value) {
            ((TouchAnimator) target).setFraction(value);
        }

        @Override
        public Float get(Object target) {
            return ((TouchAnimator) target).progress;
        }
    };

    /**
     * Last fraction recorded after interpolation. The initial -1 lies outside [0, 1], so the first
     * call never returns early and counts as leaving the start.
     */
    private float progress = -1.0f;
    private final Object[] targets;
    private final KeyframeSet[] keyframeSets;
    private final float startDelay;
    private final float endDelay;
    private final float duration;
    private final Interpolator interpolator;
    private final Listener listener;

    private TouchAnimator(Object[] targets, KeyframeSet[] keyframeSets, float startDelay, float endDelay,
                          Interpolator interpolator, Listener listener) {
        this.targets = targets;
        this.keyframeSets = keyframeSets;
        this.startDelay = startDelay;
        this.endDelay = endDelay;
        // Share of the position range left for the animation; for example, startDelay 0.2 and
        // endDelay 0.3 give 0.5.
        this.duration = 1 - endDelay - startDelay;
        this.interpolator = interpolator;
        this.listener = listener;
    }

    public void setFraction(float position) {
        // With those delays, position 0.45 gives (0.45 - 0.2) / 0.5 = 0.5, and positions below 0.2
        // or above 0.7 pin the fraction to 0 or 1.
        float fraction = MathUtils.clamp((position - startDelay) / duration, 0, 1); // 去掉起止延迟后归一化到 [0, 1]
        // 应用插值器
        if (interpolator != null) fraction = interpolator.getInterpolation(fraction);
        if (fraction == progress) {
            // Early return.
            return;
        }

        if (listener != null) {
            if (fraction == 1) {
                listener.onAnimationAtEnd();
            } else if (fraction == 0) {
                listener.onAnimationAtStart();
            } else if (progress <= 0 || progress == 1) {
                // Fires only for a fraction strictly between 0 and 1 when the previous one was at
                // or before the start, including the initial -1, or at the end. Leaving either end
                // therefore reports once, not on every move.
                listener.onAnimationStarted();
            }

            progress = fraction;
        }

        for (int i = 0; i < targets.length; i++) {
            keyframeSets[i].applyFraction(fraction, targets[i]); // 具体的调用移动逻辑
        }
    }

    // int 类型属性的关键帧
    private static class IntKeyframeSet<T> extends KeyframeSet {
        private final Property<T, Integer> property;
        private final int[] values;

        public IntKeyframeSet(Property<T, Integer> property, int[] values) {
            super(values.length);
            this.property = property;
            this.values = values;
        }

        @Override
        protected void applyKeyframe(int frame, float fraction, Object target) {
            // frame is at least 1, so frame - 1 is the earlier keyframe. The cast truncates toward
            // zero; for example, 0 to 10 at 0.55 gives 5.
            int from = values[frame - 1];
            int to = values[frame];
            property.set((T) target, (int) (from + (to - from) * fraction));
        }
    }

    // float 类型属性的关键帧
    private static class FloatKeyframeSet<T> extends KeyframeSet {
        private final Property<T, Float> property;
        private final float[] values;

        public FloatKeyframeSet(Property<T, Float> property, float[] values) {
            super(values.length);
            this.property = property;
            this.values = values;
        }

        @Override
        protected void applyKeyframe(int frame, float fraction, Object target) {
            float from = values[frame - 1];
            float to = values[frame];
            property.set((T) target, from + (to - from) * fraction);
        }
    }

    // 关键帧集合，按进度在相邻两帧之间插值
    private abstract static class KeyframeSet {
        private final int frameCount;
        private final float frameInterval;

        public KeyframeSet(int frameCount) {
            this.frameCount = frameCount;
            // Spacing of evenly placed keyframes on [0, 1]; for example, 3 values give 0.5. A
            // finite spacing needs at least two values.
            this.frameInterval = 1f / (frameCount - 1);
        }

        void applyFraction(float fraction, Object target) {
            // Picks the segment ending at the first keyframe at or after the fraction, clamped to
            // a real segment. With 3 values, 0.7 gives ceil(1.4) = 2, and 0 gives 0, which is
            // raised to 1 so values[0] is used.
            int verifyPos = MathUtils.clampInt((int) Math.ceil(fraction / frameInterval), 1, frameCount - 1);
            // Rescales to the chosen segment: (0.7 - 0.5) / 0.5 = 0.4 between values[1] and
            // values[2]. An interpolator overshooting to 1.2 stays on the last segment and
            // extrapolates at 1.4.
            this.applyKeyframe(verifyPos, (fraction - (float) (verifyPos - 1) * frameInterval) / frameInterval, target);
        }

        protected abstract void applyKeyframe(int frame, float fraction, Object target);

        public static KeyframeSet ofInt(Property property, int... values) {
            return new IntKeyframeSet(property, values);
        }

        public static KeyframeSet ofFloat(Property property, float... values) {
            return new FloatKeyframeSet(property, values);
        }
    }

    public interface Listener {
        void onAnimationAtStart(); // 起始位置

        void onAnimationAtEnd(); // 结束位置

        void onAnimationStarted(); // 中间
    }

    public static class ListenerAdapter implements Listener {
        @Override
        public void onAnimationAtStart() {

        }

        @Override
        public void onAnimationAtEnd() {

        }

        @Override
        public void onAnimationStarted() {

        }
    }

    public static class Builder {
        /**
         * Kept in step by addTarget, so index i of both lists describes one target, and
         * setFraction relies on that pairing.
         */
        private List<Object> targets = new ArrayList();
        private List<KeyframeSet> keyframeSets = new ArrayList();
        private float startDelay;
        private float endDelay;
        private Interpolator interpolator;
        private Listener listener;

        public Builder() {

        }

        public Builder addFloatKeyframes(Object target, String propertyName, float... values) {
            this.addTarget(target, KeyframeSet.ofFloat(createProperty(target, propertyName, Float.TYPE), values));
            return this;
        }

        public Builder addIntKeyframes(Object target, String propertyName, int... values) {
            this.addTarget(target, KeyframeSet.ofInt(createProperty(target, propertyName, Integer.TYPE), values));
            return this;
        }

        private void addTarget(Object target, KeyframeSet set) {
            this.targets.add(target);
            this.keyframeSets.add(set);
        }

        /**
         * Listed names on a View map to the platform's View Property constants. "position" on a
         * TouchAnimator maps to positionProperty. Anything else is resolved by Property.of against
         * the target's runtime class and the given primitive type.
         */
        private static Property createProperty(Object target, String propertyName, Class<?> type) {
            if (target instanceof View) {
                switch (propertyName) {
                    case "alpha":
                        return View.ALPHA;
                    case "rotation":
                        return View.ROTATION;
                    case "translationX":
                        return View.TRANSLATION_X;
                    case "translationY":
                        return View.TRANSLATION_Y;
                    case "translationZ":
                        return View.TRANSLATION_Z;
                    case "scaleX":
                        return View.SCALE_X;
                    case "scaleY":
                        return View.SCALE_Y;
                    case "x":
                        return View.X;
                    case "y":
                        return View.Y;
                }
            }
            if (target instanceof TouchAnimator && "position".equals(propertyName)) {
                return positionProperty;
            } else {
                return Property.of(target.getClass(), type, propertyName);
            }
        }

        public Builder setStartDelay(float startDelay) {
            this.startDelay = startDelay;
            return this;
        }

        public Builder setEndDelay(float endDelay) {
            this.endDelay = endDelay;
            return this;
        }

        public Builder setInterpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Unset delays stay 0, giving a duration of 1. The arrays are new copies of the lists,
         * while the interpolator and listener are passed on as they are.
         */
        public TouchAnimator build() {
            return new TouchAnimator(
                    this.targets.toArray(new Object[this.targets.size()]),
                    this.keyframeSets.toArray(new KeyframeSet[this.keyframeSets.size()]),
                    this.startDelay,
                    this.endDelay, this.interpolator,
                    this.listener
            );
        }
    }
}
