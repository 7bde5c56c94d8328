/*
 * The layout keeps one value, offset, between 0 and the menu's width. Every move goes through
 * applyOffset, which translates all children by it, so the menu laid out just past the end edge
 * slides in along with the content. A touch starts in startTouch, and a drag is claimed once
 * sideways motion beats the touch slop. On release, settleTo animates the row to fully open or
 * fully closed. markOpen tells the listener about open and close only when the state flips, while
 * move and end are reported from the drag itself.
 */
package com.dallevex.nimo.imessage.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Row that slides its first child (the content) sideways to uncover the buttons of its second
 * child (the menu), which sits at the end edge. A swipe past half the menu's width opens it;
 * anything less closes it again.
 */
public class NimoSwipeDeleteLayout extends FrameLayout {

    public interface IOnSwipeListener {
        void onSwipeMove(NimoSwipeDeleteLayout swipeLayout);

        void onSwipeOpen(NimoSwipeDeleteLayout swipeLayout);

        void onSwipeClose(NimoSwipeDeleteLayout swipeLayout);

        void onSwipeEnd(NimoSwipeDeleteLayout swipeLayout);
    }

    private static final long SETTLE_DURATION = 200L;

    private final int touchSlop;
    private IOnSwipeListener swipeListener;
    private boolean swipeEnable = true;
    private boolean open;
    private boolean dragging;
    private float downX;
    private float downY;
    /**
     * The offset at touch down, so a drag started on an open row goes on from the open position
     * rather than from 0.
     */
    private float downOffset;
    private float offset;
    private ValueAnimator animator;

    public NimoSwipeDeleteLayout(Context context) {
        this(context, null);
    }

    public NimoSwipeDeleteLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NimoSwipeDeleteLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setiOnSwipeListener(IOnSwipeListener listener) {
        swipeListener = listener;
    }

    /**
     * A disabled row closes at once and ignores swipes until enabled again.
     */
    public void setSwipeEnable(boolean enable) {
        swipeEnable = enable;
        if (!enable) {
            closeImmediately();
        }
    }

    /**
     * Slides the content back over the menu.
     */
    public void close() {
        settleTo(0f);
    }

    /**
     * Puts the content back over the menu without animating.
     */
    public void closeImmediately() {
        cancelAnimation();
        applyOffset(0f);
        markOpen(false);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View menu = getMenu();
        if (menu != null) {
            int width = menu.getMeasuredWidth();
            // In left-to-right layouts the menu is placed past the right edge, and in
            // right-to-left ones to the left of the start, so it stays out of sight until the
            // children are translated.
            int menuLeft = isRtl() ? -width : right - left;
            menu.layout(menuLeft, menu.getTop(), menuLeft + width, menu.getBottom());
        }
        // Reapplied after each layout so the translation is clamped again to the menu's new width.
        applyOffset(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable || getMenu() == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a sideways move that is past the slop and larger than the vertical one is
                // taken, so taps still reach the children and vertical scrolling stays with the
                // parent.
                if (Math.abs(ev.getX() - downX) > touchSlop && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    // Once a drag starts, the ancestors may no longer intercept the rest of this
                    // touch.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable || getMenu() == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // Example, left-to-right with a 120 px menu: a drag that starts at offset 0
                    // and moves by dx -80 gives offset 80, which translates both children by -80.
                    // A further move to dx -200 stops at 120.
                    applyOffset(clamp(downOffset + (isRtl() ? dx : -dx)));
                    if (swipeListener != null) {
                        swipeListener.onSwipeMove(this);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Half the menu's width decides. With a 120 px menu, a release at offset 70
                    // opens to 120, and a release at 50 closes to 0.
                    settleTo(offset > getMenuWidth() / 2f ? getMenuWidth() : 0f);
                    if (swipeListener != null) {
                        swipeListener.onSwipeEnd(this);
                    }
                    return true;
                }
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startTouch(MotionEvent ev) {
        cancelAnimation();
        downX = ev.getX();
        downY = ev.getY();
        downOffset = offset;
        dragging = false;
    }

    private void settleTo(final float target) {
        cancelAnimation();
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(SETTLE_DURATION);
        animator.addUpdateListener(animation -> applyOffset((Float) animation.getAnimatedValue()));
        animator.start();
        // The open state changes when the animation starts, not when it ends.
        markOpen(target > 0f);
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void markOpen(boolean nowOpen) {
        if (open == nowOpen) {
            return;
        }
        open = nowOpen;
        if (swipeListener != null) {
            if (nowOpen) {
                swipeListener.onSwipeOpen(this);
            } else {
                swipeListener.onSwipeClose(this);
            }
        }
    }

    /**
     * Moves content and menu together; offset is how much of the menu shows.
     */
    private void applyOffset(float value) {
        offset = clamp(value);
        float translation = isRtl() ? offset : -offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationX(translation);
        }
    }

    private float clamp(float value) {
        return Math.max(0f, Math.min(value, getMenuWidth()));
    }

    private int getMenuWidth() {
        View menu = getMenu();
        // Uses the laid-out width, so before the first layout this is 0 and clamp keeps the offset
        // at 0.
        return menu == null ? 0 : menu.getWidth();
    }

    private View getMenu() {
        // The menu is the second child, so a row with fewer than two children takes no swipes.
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private boolean isRtl() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
