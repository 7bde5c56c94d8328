/*
 * An image hint that slides and grows into place, stays briefly, then slides and shrinks away.
 * show plays the entry animation and posts hideRunnable to run 3800 ms later, which plays the exit
 * animation and finally makes the view gone. Once locked, further show calls do nothing.
 */
package com.dallevex.nimo.living_room.ui.widget.giftsend;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.dallevex.nimo.living_room.R;

/**
 * 礼物列表item按压提示区
 */
@SuppressLint("AppCompatCustomView")
public class GiftPressHintView extends ImageView {
    private static final String HINT_PREF_KEY = "gift_press_hint_key";

    /**
     * Nothing in this class sets it back to false, so after lock the hint cannot be shown again on
     * this instance.
     */
    private boolean locked = false;
    private boolean firstShow = true;

    public GiftPressHintView(Context context) {
        super(context);
    }

    public GiftPressHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftPressHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * 锁定不再显示
     */
    public void lock() {
        if (locked) {
            return;
        }
        locked = true;

    }

    /**
     * 显示提示区
     */
    public void show() {
        if (locked) {
            return;
        }
        if(!firstShow) {
            lock();
        }
        playShowAnimation();
        // 3800 ms covers the 800 ms entry plus about three seconds in place before the 800 ms exit
        // begins.
        postDelayed(hideRunnable, 3800L);
    }
    private void playShowAnimation() {
        setImageResource(R.drawable.deflt_gift_press_hint);
        // The hint starts one hint width to the left and ends at its laid-out place, scaling from
        // 0 to 1 about its pivot over 800 ms.
        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(this, "translationX", new float[]{(float)(-getResources().getDimensionPixelOffset(R.dimen.gift_press_hint_view_width)), 0.0F});
        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(this, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("scaleX", new float[]{0.0F, 1.0F}), PropertyValuesHolder.ofFloat("scaleY", new float[]{0.0F, 1.0F})});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{translateAnimator, scaleAnimator});
        animatorSet.setTarget(this);
        animatorSet.setDuration(800L);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The view is made visible on start, so the first frame that appears is the
                // zero-scale one rather than the full image.
                GiftPressHintView.this.setVisibility(View.VISIBLE);
            }
        });
        animatorSet.start();
    }

    private void playHideAnimation() {
        // Given a single value, the animator starts from the current translation and moves right
        // by the view's width.
        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(this, "translationX", new float[]{(float)(this.getWidth())});
        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(this, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("scaleX", new float[]{1.0F, 0.0F}), PropertyValuesHolder.ofFloat("scaleY", new float[]{1.0F, 0.0F})});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{translateAnimator, scaleAnimator});
        animatorSet.setTarget(this);
        animatorSet.setDuration(800L);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // GONE at the end also frees the hint's layout space.
                GiftPressHintView.this.setVisibility(GONE);
            }
        });
        animatorSet.start();
    }

    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            playHideAnimation();
        }
    };

}
