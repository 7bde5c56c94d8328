/*
 * Resizes a media view inside a ConstraintLayout for full-screen switching, shrinking it to 70% of
 * the parent width when a chat panel is shown along the bottom. Only changeSizeAnimated does work:
 * with immediate set it rewrites the view's constraints and LayoutParams in one step, otherwise it
 * animates LayoutParams.width over 300 ms between measured widths.
 */
package com.dallevex.nimo.living_room.ui.utils.animator;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public class ChatRoomMediaAnimator implements IChangeSize {
    private ConstraintLayout container;
    private View mediaView;


    public ChatRoomMediaAnimator(ConstraintLayout container, View mediaView) {
        this.container = container;
        this.mediaView = mediaView;
    }

    @Override
    public void changeSize(boolean shown, boolean hide) {

    }

    @Override
    public void changeSizeAnimated(boolean isLand, boolean immediate, boolean hasChatShow) {
        //isLand为true表示需要变为全屏，hasChatShow表示全屏模式下，底部弹出聊天界面。
        final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mediaView.getLayoutParams();
        // Without layout params there is nothing to resize, so the call does nothing.
        if (params != null) {
            ConstraintSet set = new ConstraintSet();
            set.clone(container);
            int id = mediaView.getId();
            // Cleared in both branches; only the immediate no-chat case reattaches the end to the
            // parent.
            set.clear(id, ConstraintSet.END);
            // In this branch the chat flag picks the percent width and isLand picks the layout
            // params; the animated branch does not read isLand.
            if (immediate) {
                if (hasChatShow) {
                    //底部挡住的情况，缩小横向direction为右，并缩小0.7f
                    set.constrainPercentWidth(id, 0.7f);
                } else {
                    //没被挡住的情况，缩小横向direction为null，缩放不改变，全屏
                    set.connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                    set.constrainPercentWidth(id, 1f);
                }
                set.applyTo(container);
                // Set after applyTo: landscape gives width 0, which ConstraintLayout treats as
                // match-constraint, with full height; otherwise full width with wrap-content
                // height.
                params.width = isLand ? 0 : ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = isLand ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                // Example with parent 1000: chat shown animates 1000 to 700; chat hidden animates
                // the current measured width up to 1000. Before layout every measured width is 0,
                // so the target equals the current width and the method returns.
                int parentWidth = container.getMeasuredWidth();
                int fromWidth = 0;
                int toWidth = 0;
                if (hasChatShow) {//底部挡住的情况，缩小横向direction为右，并缩小0.7f
                    fromWidth = parentWidth;
                    toWidth = (int) (parentWidth * 0.7f);
                } else {//没被挡住的情况，缩小横向direction为null，缩放不改变，全屏
                    fromWidth = mediaView.getMeasuredWidth();
                    toWidth = parentWidth;
                }
                // Already at the target width, so nothing is applied or animated.
                if (toWidth == mediaView.getMeasuredWidth()) {
                    return;
                }
                // Commits the cleared end anchor before the width animation starts.
                set.applyTo(container);
                ValueAnimator valueAnimator = ValueAnimator.ofInt(fromWidth, toWidth);
                valueAnimator.setDuration(300);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        params.width = (int) animation.getAnimatedValue();
                        mediaView.requestLayout();
                    }
                });
                valueAnimator.start();
            }
        }
    }
}
