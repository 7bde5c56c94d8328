/*
 * Resizes a tool bar inside a ConstraintLayout when the screen switches into or out of landscape
 * full screen, narrowing it to 70% of the parent when a chat panel is shown along the bottom. Only
 * changeSize carries behaviour: it clones the container's constraints, clears the bar's end
 * anchor, and then either applies width constraints at once or animates LayoutParams.width over
 * 300 ms.
 */
package com.dallevex.nimo.living_room.ui.utils.animator;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public class ChatRoomLandToolBarAnimator implements IChangeSize{

    private ConstraintLayout container;
    private View toolBar;

    public ChatRoomLandToolBarAnimator(ConstraintLayout container, View toolBar) {
        this.container = container;
        this.toolBar = toolBar;
    }

    @Override
    public void changeSizeAnimated(boolean shown, boolean hide, boolean scale) {

    }

    @Override
    public void changeSize(boolean isLand, boolean hasChatShow) {
        //isLand为true表示需要变为全屏，hasChatShow表示全屏模式下，底部弹出聊天界面。
        final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) toolBar.getLayoutParams();
        // Without layout params there is nothing to resize, so the call does nothing.
        if (params != null) {
            ConstraintSet set = new ConstraintSet();
            set.clone(container);
            int id = toolBar.getId();
            // The end anchor is cleared in every case, and only the full-width landscape case
            // reconnects it to the parent end.
            set.clear(id, ConstraintSet.END);
            if (isLand) {
                // MATCH_CONSTRAINT lets the percent width set below decide the width.
                set.constrainWidth(id, ConstraintSet.MATCH_CONSTRAINT);
                if (hasChatShow) {
                    //底部挡住的情况，缩小横向direction为右，并缩小0.7f
                    set.constrainPercentWidth(id, 0.7f);
                } else {
                    //没被挡住的情况，缩小横向direction为null，缩放不改变，全屏
                    set.connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                    set.constrainPercentWidth(id, 1f);
                }
                set.applyTo(container);
            } else {
                // Measured widths are 0 before the first layout pass; then the target is also 0
                // and the call returns early. Example with parent 1000: chat shown animates 1000
                // to 700; chat hidden animates the bar's current width, say 700, up to 1000.
                int parentWidth = container.getMeasuredWidth();
                int toolBarWidth = toolBar.getMeasuredWidth();
                int fromWidth;
                int toWidth;
                if (hasChatShow) {//底部挡住的情况，缩小横向direction为右，并缩小0.7f
                    fromWidth = parentWidth;
                    toWidth = (int) (parentWidth * 0.7f);
                } else {//没被挡住的情况，缩小横向direction为null，缩放不改变，全屏
                    fromWidth = toolBarWidth;
                    toWidth = parentWidth;
                }
                // Already at the target width, so no constraint apply and no animation are needed.
                if (toWidth == toolBarWidth) {
                    return;
                }
                // Commits the cleared end anchor first; each frame afterwards writes params.width
                // directly and requests layout.
                set.applyTo(container);
                ValueAnimator valueAnimator = ValueAnimator.ofInt(fromWidth, toWidth);
                valueAnimator.setDuration(300);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        params.width = (int) animation.getAnimatedValue();
                        toolBar.requestLayout();
                    }
                });
                valueAnimator.start();
            }
        }
    }
}
