/*
 * A horizontal pager that places its children side by side, one container width apart, and shows
 * one at a time by scrolling. It takes all touches from its children: a GestureDetector turns
 * drags into clamped scrolls, flings into page moves and taps into performClick on the current
 * child. A Scroller animates page moves, computeScroll advances it, and currentIndex is re-derived
 * from the scroll offset. While attached, it posts itself every 5 seconds to advance one page,
 * wrapping to the first, and draws a row of indicator dots along its bottom edge.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dallevex.nimo.utils.LogUtil;

import java.util.List;

/**
 *   用于容纳 多个 赛事（如果只有一个就默认显示赛事，
 *   如果大于1个 就循环跑马灯
 */
@Deprecated
public class ActivitiesContainer extends FrameLayout implements Runnable{

    /**
     * contentWidth is the total width of the dot row and indicatorAreaHeight the extra height
     * reserved for it; both are set in onMeasure.
     */
    private int contentWidth,indicatorAreaHeight,currentIndex;
    /**
     * The page at ACTION_DOWN, reported together with the final page when the touch ends.
     */
    private  int pressedIndex = 0;
    /**
     * Prevents this runnable from being posted twice, which would make pages advance twice as
     * often.
     */
    private boolean autoSlideScheduled = false;
    private boolean showIndicator = true;

    private Drawable indicatorDrawable;
    private int indicatorPadding,indicatorSize;
    private SlideListener slideListener;
    private Scroller scroller;
    private final GestureDetector gestureDetector;

    public interface SlideListener {
        /**触摸结束时回调按下时的位置和当前位置*/
        void onPageChanged(int pressedIndex, int selectedIndex);
    }

    public ActivitiesContainer(@NonNull Context context) {
        this(context, null);
    }

    public ActivitiesContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivitiesContainer(@NonNull final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        indicatorDrawable = ContextCompat.getDrawable(context, 2131231028);
        indicatorPadding = context.getResources().getDimensionPixelSize(2131165558);
        indicatorSize = context.getResources().getDimensionPixelSize(2131165925);


        {
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                        float distanceY) {
                    // With one child or none there is nothing to scroll, but the event is still
                    // consumed.
                    if (getChildCount() <= 1) {
                        return true;
                    }

                    // Each scroll event moves at most 20 px either way, which damps quick drags.
                    distanceX = distanceX < -20 ? -20 : (distanceX > 20 ? 20 : distanceX);

                    // Keeps scrollX between 0 and the start of the last page; e.g. width 100, four
                    // children, scrollX 290 and distance 20 give distance 10, ending at 300.
                    if (getScrollX() + distanceX < 0) {
                        distanceX = -getScrollX();
                    } else if (getScrollX() + distanceX > (getChildCount() - 1) * getWidth()) {
                        distanceX = (getChildCount() - 1) * getWidth() - getScrollX();
                    }

                    scrollBy((int) distanceX, 0);
                    updateCurrentIndex();
                    return true;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    // A positive velocityX means the finger moved right, which reveals the
                    // previous page.
                    if (velocityX > 0) { // 左->右
                        scrollToPrevious();
                    } else {//右->左
                        scrollToNext();
                    }

                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // With no children, currentIndex 0 is not below the count, so the tap falls
                    // through to the default result.
                    if (currentIndex < getChildCount()) {
                        getChildAt(currentIndex).performClick();
                        return true;
                    }

                    return super.onSingleTapUp(e);
                }
            });
        }
    }

    /**
     * 向左滑动到下一个view
     */
    private void scrollToNext() {
        if (getChildCount() <= 1) {
            return;
        }

        if (currentIndex >= (getChildCount() - 1)) {
            return;
        }

        // Reads as (scrollX % width) * 2; when the right-hand page is already more than half in
        // view, snapping lands on it. E.g. width 100 and scrollX 160 give offset 60, so it snaps
        // to 200.
        if (getWidth() > 0 && getScrollX() % getWidth() * 2 > getWidth()) {
            snapToPage();
        } else {
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
            // Otherwise animates to the next page in 100 ms; with scrollX 130, currentIndex is 1,
            // so the target is 200.
            scroller.startScroll(getScrollX(), getScrollY(), (currentIndex + 1) * getWidth() - getScrollX(), 0, 100);
        }
    }

    /**
     * 向右滑动到上一个view
     */
    private void scrollToPrevious() {
        if (getChildCount() <= 1) {
            return;
        }
        if (currentIndex == 0) {
            return;
        }

        // Mirror of scrollToNext: when less than half of the right-hand page shows, snapping
        // rounds down to the left page, e.g. scrollX 130 snaps back to 100.
        if (getWidth() > 0 && getScrollX() % getWidth() * 2 < getWidth()) {
            snapToPage();
        } else {
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
            scroller.startScroll(getScrollX(), getScrollY(), (currentIndex - 1) * getWidth() - getScrollX(), 0, 100);
        }
    }

    private void updateCurrentIndex(){
        if(getWidth() > 0) {
            // Rounds to the nearest page: with width 100, scrollX 149 gives 1 and 150 gives 2.
            currentIndex = (getScrollX() + getWidth() / 2) / getWidth();
        }
    }

    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures the children as an ordinary FrameLayout; the dot row's height is then
        // added to the measured height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each dot takes indicatorSize plus padding on both sides; e.g. size 6 and padding 3 with
        // four children give contentWidth 48 and indicatorAreaHeight 12.
        contentWidth = (indicatorSize + indicatorPadding * 2) * getChildCount();
        indicatorAreaHeight = indicatorPadding * 2 + indicatorSize ;
        int widthSize = resolveSize(getMeasuredWidth(), widthMeasureSpec);
        int heightSize = resolveSize(getMeasuredHeight() + indicatorAreaHeight, heightMeasureSpec);
        setMeasuredDimension(widthSize,heightSize);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();

        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                FrameLayout.LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                // Child i starts i widths to the right, so scrolling by one width shows the next
                // child. Within its page it is centred between the paddings, shifted by leftMargin
                // minus rightMargin, and top-aligned; width 100 and a 60 px child with no padding
                // or margins put child 1 at 120.
                int childLeft = i * width + paddingLeft + (right - left - paddingRight - paddingLeft - childWidth) / 2 + lp.leftMargin - lp.rightMargin;
                int childTop = paddingTop + lp.topMargin;
                int childRight = childLeft + childWidth;
                int childBottom = childTop + childHeight;
                child.layout(childLeft, childTop, childRight, childBottom);
            }

        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Auto-slide runs only while attached; detaching removes the pending callback.
        startAutoSlide();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoSlide();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every event means children never receive touches and clicks reach them only
        // through onSingleTapUp. Asking the parent not to intercept keeps an enclosing scroller
        // from taking horizontal drags.
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector, which recognises scrolls, flings and taps; true is
        // returned so the whole gesture keeps coming here.
        super.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressedIndex = currentIndex;
            // Paused while the finger is down so the timer does not scroll under it.
            stopAutoSlide();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // With no animation running, the drag ended between pages and needs snapping;
            // otherwise a fling is in flight and its final X already gives the page it will land
            // on.
            if (scroller.isFinished()) {
                snapToPage();
            } else if (getWidth() > 0) {
                currentIndex = scroller.getFinalX() / getWidth();
            }
            if (slideListener != null) {
                slideListener.onPageChanged(pressedIndex, currentIndex);
            }
            // The timer restarts, firing 5 seconds after each touch ends.
            startAutoSlide();
        }

        return true;
    }



    /**开启自动轮播*/
    private void startAutoSlide() {
        if (autoSlideScheduled) {
            return;
        }

        autoSlideScheduled = true;
        // Posts this view as the Runnable; run re-posts itself, so one post starts the whole
        // cycle.
        postDelayed(this, 5000L);
    }

    /**停止自动轮播*/
    private void stopAutoSlide(){
        if (!autoSlideScheduled) {
            return;
        }

        autoSlideScheduled = false;
        removeCallbacks(this);
    }

    /**修正当前滑动后的位置，确定在view的中间位置*/
    private void snapToPage() {
        if (getWidth() <= 0) {
            return;
        }

        int offset = getScrollX() % getWidth();
        // Scrolls to the nearer page boundary: with width 100, scrollX 160 has offset 60 and moves
        // forward by 40, while scrollX 130 moves back by 30.
        scrollBy(offset * 2 > getWidth() ? getWidth() - offset : -offset, 0);
        updateCurrentIndex();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Dots are drawn after the children so they sit on top of them.
        super.dispatchDraw(canvas);

        if (!showIndicator) {
            return;
        }


        for (int i = 0; i<getChildCount(); i++) {
            if (i == currentIndex) {
                // SELECTED_STATE_SET lets a state-list drawable give the current page's dot a
                // different look.
                indicatorDrawable.setState(SELECTED_STATE_SET);
            } else {
                indicatorDrawable.setState(EMPTY_STATE_SET);
            }

            // Adding getScrollX cancels the content scroll, keeping the dot row fixed in view and
            // centred between the paddings; bottom likewise follows the visible bottom edge.
            int left = indicatorPadding
                    + (indicatorPadding * 2 + indicatorSize) * i
                    + getPaddingLeft()
                    + ((getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2)
                    + getScrollX();
            int bottom = getHeight() + getScrollY();

            indicatorDrawable.setBounds(left, bottom - indicatorSize, left + indicatorSize, bottom);
            indicatorDrawable.draw(canvas);
        }
    }

    /**
     * 设置显示的活动View
     * @param views
     */
    public void setShowViews(List<View> views) {
        // Old children, index and scroll are discarded first, so the pager restarts on the first
        // page.
        reset();
        LogUtil.e("ActivitiesContainer","setShowViews");
        if(views != null && views.size() > 0) {
            LogUtil.e("ActivitiesContainer","setShowViews Count :" + views.size());
            for (View view : views) {
                // addView throws IllegalStateException for a view that still has another parent,
                // so callers must detach views first.
                this.addView(view);
                LogUtil.logFormat("ActivitiesContainer", "Activity Container.addView=%s", view);
            }
        }
        // Scheduled even for a null or empty list; run then keeps the index at 0 and does not
        // re-post.
        startAutoSlide();
    }

    @Override
    public void run() {
        // Moves forward one page and wraps to 0 past the last child; with no children the index
        // also becomes 0.
        currentIndex++;
        if (currentIndex < 0) {
            currentIndex = getChildCount() - 1;
        } else if (currentIndex > getChildCount() - 1) {
            currentIndex = 0;
        }

        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }

        int distance = currentIndex * getWidth() - getScrollX();
        // No duration is passed, so the Scroller's default is used; invalidate then leads to
        // computeScroll, which drives it.
        scroller.startScroll(getScrollX(), getScrollY(), distance, 0);

        invalidate();

        // Re-posts only when there is more than one child to rotate through.
        if (getChildCount() > 1) {
            postDelayed(this , 5000L);
        }
    }

    private void reset(){
        // Stopped first so a pending tick cannot scroll over the new children.
        stopAutoSlide();

        currentIndex = 0;
        removeAllViews();
        setScrollX(0);
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, each frame moves to its current position and invalidates to
        // request the next frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        } else {
            updateCurrentIndex();//当前View为偏移多一半 即看到当前View一半就判定为当前View
        }
    }

    public void setSlideListener(SlideListener slideListener) {
        this.slideListener = slideListener;
    }
}
