/*
 * Runs the like animation for a show room's top panel. A large heart placed over the window pulses
 * at the center, then flies and shrinks onto the like icon, and a separate "+1" label fades in and
 * out. showHeart adds the heart ImageView to the decor view and waits for layout via post. It then
 * pulses the heart and plays translate and scale together; when they finish, it restores the
 * heart's position and scale, detaches it, and pulses it. Each evaluator reuses a single bean
 * across frames.
 */
package com.dallevex.nimo.living_room.ui.utils.show;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;

public class NiMoTopViewAnimationHelper {
    private static final String heartViewTag = "heart_view_tag";

    private Activity activity;
    /**
     * Heart position captured right before the flight and restored afterwards, so the next run
     * starts from the centered layout spot.
     */
    private TranslateBean savedPosition = new TranslateBean(0, 0);
    private ImageView heartView;
    private ImageView likeIcon;
    private View plusOneView;
    private ViewGroup decorView;

    private class TranslateBean {
        TranslateBean(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public float x;
        public float y;
    }

    private class ScaleBean {
        ScaleBean(float x, float y) {
            this.scaleX = x;
            this.scaleY = y;
        }

        float scaleX;
        float scaleY;
    }

    /**
     * Scratch objects returned by the evaluators on each frame instead of a new allocation; update
     * listeners must read them immediately.
     */
    private ScaleBean scale = new ScaleBean(0, 0);
    private TranslateBean translate = new TranslateBean(0, 0);

    private TypeEvaluator translateEvaluator = new TypeEvaluator() {
        @Override
        public Object evaluate(float animatedFraction, Object start, Object end) {
            TranslateBean startBezier = (TranslateBean) start;
            TranslateBean endBezier = (TranslateBean) end;
            // end + (start - end) * (1 - f) is a linear move from start to end; start x 300, end
            // 40, f 0.5 gives 170, truncated to an int. Values are never allowed below the end
            // point, so the path must move toward smaller coordinates.
            translate.x = (int) (endBezier.x + (startBezier.x - endBezier.x) * (1.f - animatedFraction));
            translate.y = (int) (endBezier.y + (startBezier.y - endBezier.y) * (1.f - animatedFraction));
            if (translate.x <= endBezier.x) {
                translate.x = endBezier.x;
            }
            if (translate.y <= endBezier.y) {
                translate.y = endBezier.y;
            }
            return translate;
        }
    };

    private TypeEvaluator scaleEvaluator = new TypeEvaluator() {
        @Override
        public Object evaluate(float animatedFraction, Object start, Object end) {
            ScaleBean startBezier = (ScaleBean) start;
            ScaleBean endBezier = (ScaleBean) end;
            // Same interpolation without truncation, so scale shrinks smoothly from 1 to the
            // icon-to-heart ratio.
            scale.scaleX = endBezier.scaleX + (startBezier.scaleX - endBezier.scaleX) * (1.f - animatedFraction);
            scale.scaleY = endBezier.scaleY + (startBezier.scaleY - endBezier.scaleY) * (1.f - animatedFraction);
            if (scale.scaleX <= endBezier.scaleX) {
                scale.scaleX = endBezier.scaleX;
            }
            if (scale.scaleY <= endBezier.scaleY) {
                scale.scaleY = endBezier.scaleY;
            }
            return scale;
        }
    };

    public NiMoTopViewAnimationHelper(Activity activity, View topPanel) {
        this.activity = activity;
        likeIcon = (ImageView) topPanel.findViewById(R.id.ic_like);
        plusOneView = topPanel.findViewById(R.id.tv_plus_one);

        // The decor view is a FrameLayout, so these FrameLayout params with CENTER gravity center
        // the heart over the whole window.
        decorView = (ViewGroup) this.activity.getWindow().getDecorView();
        heartView = new ImageView(this.activity);
        heartView.setTag(heartViewTag);
        // Heart size is 112 x 90 dp.
        int heartWidth = DensityUtil.dip2px(this.activity, 112);
        int heartHeight = DensityUtil.dip2px(this.activity, 90);
        heartView.setScaleType(ImageView.ScaleType.FIT_XY);
        heartView.setImageResource(R.drawable.bobo_live_heart);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(heartWidth, heartHeight);
        lp.gravity = Gravity.CENTER;
        heartView.setLayoutParams(lp);
    }

    public void showHeart() {
        // showHeart must not run again until the previous heart has been removed, since adding a
        // view that already has a parent throws.
        decorView.addView(heartView);
        // Posting waits for layout, so getX, getY and getWidth return laid-out values for the
        // flight animators.
        heartView.post(new Runnable() {
            @Override
            public void run() {
                // Pulses 1 → 1.2 → 1 → 1.2 → 1 over 500 ms.
                ValueAnimator scaleAnimator = createPulseAnimator(1f, 1.2f, 1f, 1.2f, 1f);
                scaleAnimator.addListener(new DefaultAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        AnimatorSet animatorSet = new AnimatorSet();
                        // Saved when the pulse ends, so both end and cancel can put the view back.
                        savedPosition.x = heartView.getX();
                        savedPosition.y = heartView.getY();
                        animatorSet.addListener(new DefaultAnimatorListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                heartView.setX(savedPosition.x);
                                heartView.setY(savedPosition.y);
                                heartView.setScaleX(1f);
                                heartView.setScaleY(1f);
                                removeHeartView();
                                pulseHeart();
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                                heartView.setX(savedPosition.x);
                                heartView.setY(savedPosition.y);
                                heartView.setScaleX(1f);
                                heartView.setScaleY(1f);
                                removeHeartView();
                            }
                        });
                        animatorSet.playTogether(createTranslateAnimator(), createScaleAnimator());
                        // The flight starts 200 ms after the pulse and uses the default animator
                        // duration, since none is set.
                        animatorSet.setStartDelay(200);
                        animatorSet.start();
                    }
                });
                scaleAnimator.start();
            }
        });
    }

    private ValueAnimator createScaleAnimator() {
        // The target scale is the icon-to-heart size ratio, so the heart ends at the icon's size;
        // an icon 56 px wide and a heart 224 px wide give 0.25.
        final float scale_x = likeIcon.getWidth() * 1.0f / heartView.getWidth();
        final float scale_y = likeIcon.getHeight() * 1.0f / heartView.getHeight();
        ValueAnimator scaleAnimator = ValueAnimator.ofObject(scaleEvaluator, new ScaleBean(1, 1), new ScaleBean(scale_x, scale_y));
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ScaleBean scaleBean = (ScaleBean) valueAnimator.getAnimatedValue();
                heartView.setScaleX(scaleBean.scaleX);
                heartView.setScaleY(scaleBean.scaleY);
            }
        });
        return scaleAnimator;
    }

    private ValueAnimator createPulseAnimator(float... values) {
        ValueAnimator va = ValueAnimator.ofFloat(values);
        va.setDuration(500);
        va.setTarget(heartView);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator va) {
                float scale = (Float) va.getAnimatedValue();
                heartView.setScaleX(scale);
                heartView.setScaleY(scale);
            }
        });
        return va;
    }

    private boolean isHeartAttached() {
        View heartViewById = decorView.findViewWithTag(heartViewTag);
        // Only a heart that is the first view found with the tag is treated as attached.
        return heartViewById != null && heartViewById == heartView;
    }

    private void pulseHeart() {
        // Scales 1 → 1.5 → 1 over 500 ms.
        createPulseAnimator(1, 1.5f, 1).start();
    }

    public void animatePlusOne() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);
        // The set's 1000 ms duration applies to both children; alpha goes 0 → 1 → 0 while the view
        // moves up 2 dp in total, from +1 dp to -1 dp around its current translation.
        ObjectAnimator plusOneAlpha = ObjectAnimator.ofFloat(plusOneView, "alpha", 0, 1, 0);
        int movingDistance = DensityUtil.dip2px(activity, 1);
        ObjectAnimator plusOneTranslate = ObjectAnimator.ofFloat(plusOneView, "translationY", plusOneView.getTranslationY() + movingDistance, plusOneView.getTranslationY() - movingDistance);
        // Visibility follows the alpha animator, so the view is GONE both before and after each
        // run.
        plusOneAlpha.addListener(new DefaultAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                plusOneView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                plusOneView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                plusOneView.setVisibility(View.GONE);
            }
        });
        animatorSet.playTogether(plusOneAlpha, plusOneTranslate);
        animatorSet.start();
    }

    private void removeHeartView() {
        // The check keeps removeView from running when the heart is already detached.
        if (isHeartAttached()) {
            decorView.removeView(heartView);
        }
    }

    private ValueAnimator createTranslateAnimator() {
        // position of the like icon in the window, used to correct the target x
        int[] location = new int[2];
        likeIcon.getLocationInWindow(location);

        // Logs both coordinate frames used in the target calculation below.
        LogUtil.log("createTranslateAnimation", "LocationInWindow.x=%d,LocationInWindow.y=%d", location[0], location[1]);
        LogUtil.log("createTranslateAnimation", "ic_like.getx=%f,ic_like.gety=%f", likeIcon.getX(), likeIcon.getY());

        // location[0] - getX() is the offset of the icon's parent in the window, and target x
        // subtracts it from the icon's x. An icon with getX 40 and a window x of 60 gives 20;
        // target y is the icon's y in its parent, unadjusted.
        ValueAnimator animator = ValueAnimator.ofObject(translateEvaluator, new TranslateBean(heartView.getX(), heartView.getY()), new TranslateBean(likeIcon.getX() - (location[0] - (int) likeIcon.getX()), likeIcon.getY()));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                TranslateBean translate = (TranslateBean) valueAnimator.getAnimatedValue();
                heartView.setX(translate.x);
                heartView.setY(translate.y);
            }
        });
        return animator;
    }

    /**
     * Empty callbacks let each listener override only the events it needs.
     */
    private static abstract class DefaultAnimatorListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }
    }
}
