/*
 * Shows a one-time gift-sending tip: a Lottie animation, a text view that swings and slides in,
 * and a background resource on an image. An int under "send_gift_new_user_tips" in
 * "living_preference" tracks progress: 0 means never shown, and it becomes 1 once the animation
 * passes 23%. showNewUserTips plays the tip after the next layout pass, restoreTips redraws the
 * finished state when the value is 1, and hideTips hides the views. All three public methods
 * return at once when constructed with hasShownTips true.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dallevex.nimo.livingroom.manager.gift.GiftSelected;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimobase.GiftItem;

/**
 * 礼物tips展示帮助类
 */
public class GiftNewUserHelper {
    private TextView tipsView;
    private LottieAnimationView tipsAnimation;
    private ImageView tipsBackground;
    private boolean hasShownTips;
    /**
     * Set on the first layout pass after showNewUserTips; later calls then return early.
     */
    private boolean tipsReady;

    /**
     * Value 2 is the compact style, in which show and restore leave the background resource
     * unchanged.
     */
    private int layoutStyle;//礼物dialog选择使用的布局风格

    public GiftNewUserHelper(boolean hasShownTips, TextView tipsView, LottieAnimationView tipsAnimation, ImageView tipsBackground, int layoutStyle) {
        this.hasShownTips = hasShownTips;
        this.tipsView = tipsView;
        this.tipsAnimation = tipsAnimation;
        this.tipsBackground = tipsBackground;
        this.layoutStyle = layoutStyle;
    }

    public void showNewUserTips() {
        if (this.hasShownTips || tipsReady) {
            return;
        }

        GiftItem selectedItem = GiftSelected.getInstance().getItemProperty().getPropertiesValue();
        // No tip while the selected gift's play value iPlay is 2 or 3.
        if (selectedItem != null
                && selectedItem.getTGiftPlay() != null
                && (selectedItem.getTGiftPlay().iPlay == 2
                || selectedItem.getTGiftPlay().iPlay == 3)) {
            return;
        }

        if (tipsView == null || tipsAnimation == null || tipsBackground == null) {
            return;
        }

        // Any non-zero stored value means the tip was already played.
        if (SharedPreferenceManager.getInt("living_preference",
                "send_gift_new_user_tips", 0) != 0) {
            return;
        }

        // Waiting for a layout pass means tipsView has a measured height when the slide-in reads
        // it. The listener removes itself, so it runs once.
        tipsAnimation.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tipsReady = true;

                playTipAnimation();

                tipsAnimation.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public void restoreTips() {
        if (hasShownTips) {
            return;
        }

        if (SharedPreferenceManager.getInt("living_preference",
                "send_gift_new_user_tips", 0) == 1) {
            if (tipsView != null && tipsAnimation != null && tipsBackground != null) {
                tipsView.setVisibility(View.VISIBLE);
                tipsAnimation.setVisibility(View.VISIBLE);
                // Jumps the Lottie animation to its last frame instead of playing it again.
                tipsAnimation.setProgress(1.0f);
                if (!isCompactStyle()) {
                    tipsBackground.setBackgroundResource(2131099997);
                }
            }
        }
    }

    private void playTipAnimation() {
        if (tipsView == null || tipsAnimation == null || tipsBackground == null) {
            return;
        }

        // One-element array so the anonymous listener can change a flag from this method; it makes
        // the text animation start only once.
        final boolean[] hasTipShow = {false};
        tipsView.setVisibility(View.INVISIBLE);
        tipsAnimation.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Past 23% of the animation the stored value is raised to 1 (larger values are
                // kept), then the text is shown and animated.
                if (valueAnimator.getAnimatedFraction() > 0.23 && !hasTipShow[0]) {
                    if (SharedPreferenceManager.getInt("living_preference",
                            "send_gift_new_user_tips", 0) < 1) {
                        SharedPreferenceManager.putInt("living_preference",
                                "send_gift_new_user_tips", 1);
                    }

                    hasTipShow[0] = true;

                    tipsView.setVisibility(View.VISIBLE);
                    // Pivot at mid-height and the start edge: left in LTR, right in RTL. The text
                    // swings 25° to -3° to 0° with a bounce over 1800 ms, with signs mirrored for
                    // RTL.
                    tipsView.setPivotY(tipsView.getHeight() / 2);
                    //------rotation begin------
                    ObjectAnimator rotateAnimator;
                    if (CommonUtil.isRtlLayout()) {
                        tipsView.setPivotX(tipsView.getMeasuredWidth());
                        rotateAnimator = ObjectAnimator.ofFloat(tipsView, "rotation", -25f, 3f, 0f);
                    } else {
                        tipsView.setPivotX(0);
                        rotateAnimator = ObjectAnimator.ofFloat(tipsView, "rotation", 25f, -3f, 0f);
                    }
                    rotateAnimator.setDuration(1800);
                    rotateAnimator.setRepeatCount(0);
                    rotateAnimator.setInterpolator(new BounceInterpolator());
                    //---------rotation end-----

                    //----------translation begin----
                    ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(tipsView, "translationY", tipsView.getHeight(), 0);
                    //------translation end-------
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(rotateAnimator, translationAnimator);
                    animatorSet.start();
                }
                // Pauses at 98% so the animation holds a frame near its end.
                if (valueAnimator.getAnimatedFraction() >= 0.98) {
                    tipsAnimation.pauseAnimation();
                }
            }
        });

        if (!isCompactStyle()) {
            tipsBackground.setBackgroundResource(2131099997);
        }
        tipsAnimation.setVisibility(View.VISIBLE);
        // Started after the update listener is attached, so early frames are observed.
        tipsAnimation.playAnimation();
    }

    public void hideTips() {
        if (hasShownTips) {
            return;
        }

        if (tipsView != null) {
            tipsView.setVisibility(View.GONE);
        }

        if (tipsAnimation != null) {
            tipsAnimation.setVisibility(View.GONE);
        }

        if (tipsBackground != null) {
            // Switches the background to a different resource from the one set while showing.
            tipsBackground.setBackgroundResource(2131100349);
        }
    }

    private boolean isCompactStyle() {
        return layoutStyle == 2;
    }
}
