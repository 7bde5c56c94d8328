/*
 * Slides a view sideways by 40dp and fades it when there is user activity, then slides it back
 * once 1500 ms pass without further activity. onUserActivity records the time and starts the slide
 * only if the view is not already out and an anchor is present. When the slide-out animation ends,
 * scheduleAutoHide keeps re-arming a delayed check against the latest activity time until the
 * quiet period has passed, then animates back. The translation direction is mirrored for
 * right-to-left layouts.
 */
package com.dallevex.nimo.home.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

public class BroadCaseSlider {
    private View view;

    /**
     * Set when an animation starts, not when it ends, so calls during the slide-out are not
     * treated as a new show.
     */
    boolean visible = false;

    /**
     * Updated on every onUserActivity call, even without an anchor; the auto-hide check measures
     * from this value.
     */
    long lastActivityTime;

    int hideDelayMillis = 1500;

    public BroadCaseSlider(View view){
        this.view = view;
    }

    /**
     * While the view is already out, calls only push lastActivityTime forward, which delays the
     * pending hide.
     */
    public void onUserActivity(boolean hasAnchor){
        lastActivityTime = System.currentTimeMillis();
        if (hasAnchor) {
            if (!visible) {
                animateSlide(true);
            }
        }
    }

    public void animateSlide(final Boolean show) {

        visible = show;
        view.clearAnimation();

        // Showing goes from alpha 1 to 0.5 and translationX 0 to 40dp; hiding reverses this, from
        // 0.5 to 1 and 40dp to 0.
        float[] alpha = {1.0F, .5F};
        int marginStart = 0;

        int marginEnd = DensityUtil.dip2px(view.getContext(), 40);

        if (!show) {
            alpha[0] = .5F;
            alpha[1] = 1F;
            marginStart = CommonUtil.isLayoutRtl() ? -DensityUtil.dip2px(view.getContext(), 40) : DensityUtil.dip2px(view.getContext(), 40);
            marginEnd = 0;
        }

        // Under RTL layout the end offset is negated, so the view moves left instead of right.
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view, "translationX", marginStart, CommonUtil.isLayoutRtl() ? -marginEnd : marginEnd);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", alpha[0], alpha[1]);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationAnimator, alphaAnimator);


        // Only the translation is given 300 ms; the alpha animator keeps ObjectAnimator's default
        // duration.
        translationAnimator.setDuration(300);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (visible) {//执行动画结束后安排下一次自动隐藏
                    scheduleAutoHide(hideDelayMillis);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();
    }


    private void scheduleAutoHide(int hideDelayMillis) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: if activity happened 1000 ms into a 1500 ms check, dur is 500, so the
                // check is re-armed for 1000 ms more; with no activity, dur reaches 1500 and the
                // view slides back.
                long dur = System.currentTimeMillis() - lastActivityTime;
                if (dur >= BroadCaseSlider.this.hideDelayMillis) {
                    animateSlide(false);
                } else {//继续安排下次倒计时
                    // The comparison uses the field hideDelayMillis, not the shadowing parameter,
                    // so each re-armed check still needs a full quiet period.
                    scheduleAutoHide((int) (BroadCaseSlider.this.hideDelayMillis - dur));
                }
            }
        }, hideDelayMillis);
    }
}
