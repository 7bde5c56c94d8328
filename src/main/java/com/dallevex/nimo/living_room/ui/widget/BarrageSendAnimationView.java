/*
 * Plays a short fly-out animation of a message from the position of a given view. The constructor
 * adds a hidden TextView to the activity's decor view and attaches one listener that shows the
 * text when an animation starts and hides it when one ends or is cancelled. showBarrage places the
 * text at the view's screen position and starts the animator set. playAnimation rebuilds that set
 * only when the position differs from the last one.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.nimo.utils.DensityUtil;

public class BarrageSendAnimationView {
    private TextView messageView;
    private Context context;
    /**
     * Screen position the current animators were built for; it stays null until the first
     * showBarrage.
     */
    private int[] location;
    private AnimatorSet animatorSet;

    public BarrageSendAnimationView(Context context) {
        this.context = context;
        createMessageView();
        animatorSet = new AnimatorSet();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (messageView != null) {
                    messageView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (messageView != null) {
                    messageView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (messageView != null) {
                    messageView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void createMessageView() {
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(18);
        messageView.setGravity(Gravity.CENTER);
        messageView.setVisibility(View.GONE);
        // The context must be an Activity, since it is cast to reach the window; the text view is
        // added only when the decor view is a ViewGroup.
        View decorView = ((Activity) context).getWindow().getDecorView();
        if (decorView instanceof ViewGroup) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            ((ViewGroup) decorView).addView(messageView, layoutParams);
        }
    }

    public void showBarrage(String message, View view) {
        if (animatorSet == null || messageView == null || view == null) {
            return;
        }
        // Cancelling first hides the text through the listener, so a running animation starts
        // again from the beginning.
        animatorSet.cancel();
        messageView.setText(message);
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        // Rebuilding only on a new position reuses the old animators for repeat calls from the
        // same spot; their end values keep the size measured for the message shown when they were
        // built.
        if (this.location == null || this.location[0] != location[0] || this.location[1] != location[1]) {
            //坐标为第一次执行或者view坐标发生了变化
            playAnimation(location);
            this.location = location;
        }
        messageView.setX(location[0]);
        messageView.setY(location[1]);
        animatorSet.start();
    }

    private void playAnimation(int[] location) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        messageView.measure(unspecified, unspecified);
        // Measuring with UNSPECIFIED gives the text its natural size. The text then moves from the
        // view's x to just past the right screen edge, and from the view's y to just above the
        // top, both together over 200 ms.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(messageView, "translationX", location[0],
                DensityUtil.getScreenWidth(context) + messageView.getMeasuredWidth());
        ObjectAnimator translationY = ObjectAnimator.ofFloat(messageView, "translationY", location[1],
                -messageView.getMeasuredHeight());
        // The listeners are copied from the replaced set so the show and hide handling carries
        // over.
        AnimatorSet previous = animatorSet;
        animatorSet = new AnimatorSet();
        if (previous.getListeners() != null) {
            for (Animator.AnimatorListener listener : previous.getListeners()) {
                animatorSet.addListener(listener);
            }
        }
        animatorSet.setDuration(200);
        animatorSet.play(translationX);
        animatorSet.play(translationY);
    }

}
