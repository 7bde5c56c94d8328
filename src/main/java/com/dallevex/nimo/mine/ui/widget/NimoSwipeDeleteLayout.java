/*
 * Moves the row by scrolling its own content, not by moving children: the children sit side by
 * side, and getScrollX runs from 0 (closed) to menuWidth (open). onMeasure sums the action widths
 * into menuWidth, the touch handlers drag the scroll within that range, and on release a Scroller
 * takes over, stepped each frame by computeScroll. Only setOpen changes the shared open flag, and
 * it is where onOpen and onClose fire; onLayout reapplies the open offset after a relayout.
 */
package com.dallevex.nimo.mine.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Row that slides left to show its actions: the first child is the row's content and fills the
 * width; the other children (mute, delete, ...) sit after it and come into view as the row is
 * swiped. Past half the actions' width on release it opens, otherwise it closes.
 */
public class NimoSwipeDeleteLayout extends ViewGroup {

    /**
     * onStartOpen and onStartClose fire when the row first leaves the closed or the fully open
     * position; onOpen and onClose fire only when the open flag really changes, through setOpen.
     */
    public interface IOnSwipeListener {
        void onOpen(NimoSwipeDeleteLayout swipeLayout);

        void onStartOpen(NimoSwipeDeleteLayout swipeLayout);

        void onClose(NimoSwipeDeleteLayout swipeLayout);

        void onStartClose(NimoSwipeDeleteLayout swipeLayout);
    }

    /**
     * Drives the release slide; startScroll moves nothing by itself, computeScroll applies its
     * positions on each redraw.
     */
    private final Scroller scroller;
    private final int touchSlop;
    private IOnSwipeListener iOnSwipeListener;
    /**
     * Sum of the measured widths of the visible children after the first, and so the largest
     * scroll offset; at zero interception never starts a drag.
     */
    private int menuWidth;
    private float downX;
    private float downY;
    /**
     * X of the previous move event, so each move scrolls by the step since then, not since the
     * down.
     */
    private float lastX;
    private boolean dragging;
    /**
     * Target state, set when a slide starts, not when it ends.
     */
    private boolean open;

    public NimoSwipeDeleteLayout(Context context) {
        this(context, null);
    }

    public NimoSwipeDeleteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setiOnSwipeListener(IOnSwipeListener listener) {
        this.iOnSwipeListener = listener;
    }

    /**
     * True as soon as smoothOpen starts, before the slide has finished.
     */
    public boolean isOpen() {
        return open;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        // Reset because measuring can run more than once per layout.
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            // The content is forced to the full width; each action is at most that wide, following
            // its own layout width.
            int childWidthSpec = i == 0
                    ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0, lp.width);
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, 0, lp.height);
            child.measure(childWidthSpec, childHeightSpec);
            height = Math.max(height, child.getMeasuredHeight());
            // E.g. actions of 80px and 120px give menuWidth 200.
            if (i > 0) {
                menuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The content is stretched to the row's height; actions keep their own measured
            // height, aligned to the top.
            int childHeight = i == 0 ? height : child.getMeasuredHeight();
            child.layout(left, 0, left + child.getMeasuredWidth(), childHeight);
            left += child.getMeasuredWidth();
        }
        // Pins an open row to the menuWidth of the measure just done, which may differ from
        // before.
        if (open) {
            scrollTo(menuWidth, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down is recorded here as well, because when a child takes the down,
                // onTouchEvent never sees it.
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // A finger landing mid-slide jumps the row to where the slide was heading, so the
                // new drag starts from a settled offset.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                    scrollTo(scroller.getFinalX(), 0);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // Takes over only for a mostly horizontal move past slop: with slop 8, dx 20 and
                // dy 5 intercepts, dx 20 and dy 30 leaves the gesture to the children.
                if (menuWidth > 0 && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    // Keeps the parent from taking the rest of the gesture once the row is being
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                // Returning true keeps the rest of the gesture coming here when no child claimed
                // the down.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Unlike interception, only the horizontal distance is checked here.
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // A finger moving left raises the scroll: scrollX 50, lastX 300, x 280 gives
                    // target 70, then clamped to 0..menuWidth.
                    int target = (int) (getScrollX() + lastX - ev.getX());
                    int before = getScrollX();
                    scrollTo(Math.max(0, Math.min(menuWidth, target)), 0);
                    // Start events fire only when the row leaves one of the two end positions.
                    if (before == 0 && getScrollX() > 0 && iOnSwipeListener != null) {
                        iOnSwipeListener.onStartOpen(this);
                    } else if (before == menuWidth && getScrollX() < menuWidth && iOnSwipeListener != null) {
                        iOnSwipeListener.onStartClose(this);
                    }
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // With menuWidth 200, a release at 101 opens and one at 100 closes.
                    if (getScrollX() > menuWidth / 2) {
                        smoothOpen();
                    } else {
                        smoothClose();
                    }
                } else if (open) {
                    smoothClose();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    public void smoothOpen() {
        // Slides from the current offset to menuWidth; setOpen runs at once, so onOpen fires
        // before the slide ends.
        scroller.startScroll(getScrollX(), 0, menuWidth - getScrollX(), 0);
        setOpen(true);
        invalidate();
    }

    public void smoothClose() {
        // Only from the fully open position; a drag that left menuWidth has already reported
        // onStartClose itself, so it is not reported twice.
        if (open && iOnSwipeListener != null && getScrollX() == menuWidth) {
            iOnSwipeListener.onStartClose(this);
        }
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
        setOpen(false);
        invalidate();
    }

    /** Closes at once, without the slide. */
    public void quickClose() {
        // Aborted first so computeScroll cannot pull the row back out after it snaps shut.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        scrollTo(0, 0);
        setOpen(false);
    }

    private void setOpen(boolean open) {
        // Listeners hear only real changes: closing an already closed row fires nothing.
        boolean changed = this.open != open;
        this.open = open;
        if (changed && iOnSwipeListener != null) {
            if (open) {
                iOnSwipeListener.onOpen(this);
            } else {
                iOnSwipeListener.onClose(this);
            }
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset turns false once the slide is done; until then each frame asks for
        // the next.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }
}
