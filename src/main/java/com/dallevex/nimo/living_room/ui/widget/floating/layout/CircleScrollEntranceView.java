/*
 * Shows its children as a looping horizontal carousel with indicator dots. Every touch lands in
 * this view: a GestureDetector drags the content with scrollBy, a fling or a release snaps to a
 * page boundary, and a tap clicks the current child. currentIndex is derived from scrollX modulo
 * the child count, and layoutChildren places the children in a row around the scroll position, so
 * any scroll shows a child. The view posts itself as a Runnable every 5 s to start a one-page
 * Scroller animation that computeScroll drives. Touch down and detach stop this; release, attach
 * and setShowViews start it again.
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

public class CircleScrollEntranceView extends FrameLayout implements Runnable {
    /**
     * Milliseconds between auto-scroll steps, used both for the first post and for each repost in
     * run.
     */
    public static final int AUTO_SCROLL_DELAY = 5000;
    /**
     * True from startAutoScroll until stopAutoScroll, so repeated starts post only one callback;
     * run reposts itself without touching it.
     */
    private boolean autoScrollPending = false;
    private boolean showIndicator = true;
    private int indicatorSize;
    private int indicatorPadding;
    private Drawable indicatorDrawable;
    /**
     * Width of the whole indicator row, one dot plus padding on each side per child; set in
     * onMeasure.
     */
    private int contentWidth;
    private int indicatorAreaHeight;
    private Scroller scroller;
    /**
     * Index of the child whose page is nearest the scroll position, folded into 0 to count minus
     * 1.
     */
    private int currentIndex;
    /**
     * Holds currentIndex at the last touch down; it is reported together with the new index on
     * release.
     */
    private int lastIndex = 0;


    private final GestureDetector gestureDetector;
    /**
     * Total horizontal drag since touch down, kept within plus or minus the view width.
     */
    private float dragOffset;

    private SlideListener slideListener;

    public CircleScrollEntranceView(@NonNull Context context) {
        this(context, null);
    }

    public CircleScrollEntranceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleScrollEntranceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        indicatorDrawable = ContextCompat.getDrawable(context, 2131231028);

        indicatorPadding = context.getResources().getDimensionPixelSize(2131165558);
        indicatorSize = context.getResources().getDimensionPixelSize(2131165925);

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // 活动内容只有一个时  直接返回，不需要处理滑动效果，防止活动有一个的时候  滑动会居中
                if (getChildCount() <= 1) {
                    return true;
                }
                // Clamping keeps one drag within one page width. For example, with width 300 and
                // offset 280, a step of 50 is cut to 20; later steps that way become 0 and return
                // before scrolling.
                if (dragOffset + distanceX >= getWidth()) {
                    distanceX = getWidth() - dragOffset;
                } else if (dragOffset + distanceX <= -getWidth()) {
                    distanceX = -getWidth() - dragOffset;
                }
                dragOffset = dragOffset + distanceX;

                if (distanceX == 0) {
                    return true;
                }
                scrollBy((int) distanceX, 0);
                updateCurrentIndex();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Positive velocity goes to settleForward, which lands on the page boundary below
                // the scroll; negative velocity goes to settleBackward, which lands on the one
                // above.
                if (velocityX > 0) {
                    settleForward();
                } else {
                    settleBackward();
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Clicks the child at currentIndex directly, because this view intercepts every
                // touch and its children never see them.
                if (currentIndex < getChildCount()) {
                    getChildAt(currentIndex).performClick();
                    return true;
                }
                return super.onSingleTapUp(e);
            }
        });
    }

    /**
     * Between boundaries this always lands on the next boundary above. For example, with width
     * 300, scroll 100 and 200 both go to 300, and -100 and -200 both go to 0. On an exact boundary
     * it moves one full page up.
     */
    private void settleBackward() {

        // 活动内容只有一个时  直接返回，不需要处理滑动效果，防止活动有一个的时候  滑动会居中
        if (getChildCount() <= 1) {
            return;
        }
        // 没有布局完成   直接返回   防止求余运算除数是0 导致异常
        if (getWidth() <= 0) {
            return;
        }
        // 向后滑动是 有两种scrollX的值    大于0和小于0两种情况
        if ((getScrollX() >= 0 && getScrollX() % getWidth() * 2 > getWidth()) ||
                (getScrollX() < 0 && -getScrollX() % getWidth() * 2 < getWidth())) {
            snapToNearest();
        } else {
            snapToNext();
        }
    }

    /**
     * Between boundaries this always lands on the boundary below, and on a boundary it stays put.
     * For example, with width 300, 100 and 200 go to 0, and -100 and -200 go to -300.
     */
    private void settleForward() {
        // 活动内容只有一个时  直接返回，不需要处理滑动效果，防止活动有一个的时候  滑动会居中
        if (getChildCount() <= 1) {
            return;
        }
        // 没有布局完成   直接返回   防止求余运算除数是0 导致异常
        if (getWidth() <= 0) {
            return;
        }
        if ((getScrollX() >= 0 && getScrollX() % getWidth() * 2 < getWidth()) ||
                (getScrollX() < 0 && -getScrollX() % getWidth() * 2 > getWidth())) {
            snapToNearest();
        } else {
            snapToPrevious();
        }
    }

    private void updateCurrentIndex() {
        // 没有布局完成   直接返回   防止求余运算除数是0 导致异常
        // 没有添加活动view   不需要做后续处理  直接返回即可
        if (getWidth() <= 0 || getChildCount() <= 0) {
            return;
        }
        // Rounds to the nearest page and folds by the child count; a negative scroll counts back
        // from the end. For example, with width 300 and 3 children, scroll 450 gives
        // (450+150)/300=2; scroll -300 gives 1, then (3-1)%3=2, the last child.
        currentIndex = ((Math.abs(getScrollX()) + getWidth() / 2) / getWidth()) % getChildCount();
        if (getScrollX() < 0) {
            currentIndex = (getChildCount() - currentIndex) % getChildCount();
        }
    }

    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With one child or none, the parent's measurement stands and no indicator space is added.
        if (getChildCount() <= 1) {
            return;
        }
        // For example, with dots of 8 px, padding of 4 px and 3 children, the row is (8+8)*3=48 px
        // wide and the strip below the pages is 16 px tall.
        contentWidth = (indicatorSize + indicatorPadding * 2) * getChildCount();
        indicatorAreaHeight = indicatorPadding * 2 + indicatorSize;
        setMeasuredDimension(resolveSize(getMeasuredWidth(), widthMeasureSpec), resolveSize(getMeasuredHeight() + indicatorAreaHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Layout is rebuilt around currentIndex and the scroll position rather than from the given
        // bounds. It is also redone on touch down and when a scroll settles.
        layoutChildren();
    }

    private void layoutChildren() {
        if (getChildCount() == 0) {
            return;
        }
        if (getWidth() == 0) {
            return;
        }
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int measureWidth = viewWidth - paddingRight;
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        // A lone child is centered horizontally with its margins applied and no scroll offset.
        if (getChildCount() == 1) {
            View child = getChildAt(0);
            LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
            int childLeft = paddingLeft + (measureWidth - paddingLeft - child.getMeasuredWidth()) / 2 + layoutParams.leftMargin - layoutParams.rightMargin;
            int childTop = paddingTop + layoutParams.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            return;
        }
        // 将当前显示的view设为中间view 放到正中间
        int index = currentIndex;
        // The row starts at the page under the scroll position, so the children follow the scroll
        // and the loop never runs out of pages.
        int x = (getScrollX() / viewWidth) * viewWidth;
        // With three or more children, the row starts half the count earlier, putting the current
        // child in the middle with neighbours on both sides. For example, with 3 children, width
        // 300, currentIndex 0 and scroll 0, children 2, 0 and 1 sit at -300, 0 and 300.
        if (getChildCount() > 2) {
            index = (currentIndex - getChildCount() / 2 + getChildCount()) % getChildCount();
            x = (getScrollX() / viewWidth) * viewWidth - getChildCount() / 2 * viewWidth;
        }
        // Integer division truncates toward zero, so a scroll past half a page moves the start one
        // page further, matching the rounding in updateCurrentIndex. For example, with width 300
        // and scroll 200, x goes from 0 to 300.
        if (getScrollX() > 0 && getScrollX() % viewWidth * 2 > viewWidth) {
            x = x + viewWidth;
        } else if (getScrollX() < 0 && -getScrollX() % viewWidth * 2 > viewWidth) {
            x = x - viewWidth;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(index);
            LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
            int childTop = paddingTop + layoutParams.topMargin;
            // 保证居中显示
            int childLeft = x + paddingLeft + (measureWidth - paddingLeft - child.getMeasuredWidth()) / 2 + layoutParams.leftMargin - layoutParams.rightMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            x = x + viewWidth;
            index = (index + 1) % getChildCount();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
    }

    /**
     * 从onInterceptTouchEvent返回true之后  后续event不会在onInterceptTouchEvent中传递
     * 从onTouchEvent返回true之后  后续event不会在onTouchEvent中传递
     * MotionEvent.ACTION_DOWN  MotionEvent.ACTION_MOVE  MotionEvent.ACTION_UP 是完整的事件
     * 所以解决滑动事件的关键在于决定MotionEvent.ACTION_DOWN 或者MotionEvent.ACTION_DOWN  MotionEvent.ACTION_MOVE
     * 在onInterceptTouchEvent返回true 之后，onTouchEvent会受到事件 滑动效果不会传到父容器滑动
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Taking every event and stopping ancestors from intercepting keeps swipes in this
        // carousel instead of a scrolling parent.
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    //    MotionEvent.ACTION_DOWN  MotionEvent.ACTION_MOVE  MotionEvent.ACTION_UP 是完整的事件
//    所以解决滑动事件的关键在于决定MotionEvent.ACTION_DOWN 或者MotionEvent.ACTION_DOWN  MotionEvent.ACTION_MOVE
//    在onInterceptTouchEvent返回true 之后，onTouchEvent会受到事件 滑动效果不会传到父容器滑动
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // The detector is fed first, so a fling snaps before the release below; snapToNearest then
        // finds the scroll already on a boundary and moves 0.
        gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dragOffset = 0;
            lastIndex = currentIndex;
            stopAutoScroll();
            // 如果只有一个活动，轮播不能动   所以不需要计算当前显示活动
            if (getChildCount() > 1) {
                layoutChildren();
                invalidate();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // On release or cancel the scroll is aligned, and the listener gets the down index and
            // the current index even when they are equal. Auto scroll then resumes.
            snapToNearest();
            if (slideListener != null) {
                slideListener.onSlideChanged(lastIndex, currentIndex);
            }
            startAutoScroll();
        }
        // Always consumes the event, so the rest of the gesture keeps coming here.
        return true;
    }

    public void startAutoScroll() {
        if (autoScrollPending) {
            return;
        }
        autoScrollPending = true;
        postDelayed(this, AUTO_SCROLL_DELAY);
    }

    private void stopAutoScroll() {
        if (!autoScrollPending) {
            return;
        }
        autoScrollPending = false;
        removeCallbacks(this);
    }

    /**
     * 对齐最近的view
     */
    private void snapToNearest() {
        if (getWidth() <= 0) {
            return;
        }
        // For example, with width 300 and scroll -400, the offset of 100 is under half, so dx is
        // -100. It is negated to 100 because the scroll is negative, landing at -300.
        int positionOffset = Math.abs(getScrollX()) % getWidth();
        int dx = 0;
        if (positionOffset * 2 > getWidth()) {
            dx = getWidth() - positionOffset;
        } else {
            dx = -positionOffset;
        }
        // 当向后滑动是需要将其变负，否则会向后滑动到最近的view
        dx = getScrollX() < 0 ? -dx : dx;
        scrollBy(dx, 0);
        updateCurrentIndex();
    }

    /**
     * 显示下一个view
     */
    private void snapToNext() {
        if (getWidth() <= 0) {
            return;
        }
        int positionOffset = Math.abs(getScrollX()) % getWidth();
        int dx = 0;
        if (positionOffset * 2 > getWidth()) {
            dx = getWidth() - positionOffset;
        } else {
            dx = -positionOffset;
        }
        // 当向后滑动是需要将其变负，否则会向后滑动到最近的view
        dx = getScrollX() < 0 ? -dx : dx;
        // 向前滑动时会显示前面一个view   向后滑动时会显示后面一个view  结果前方没有滑动其他view都是固定的  所以滑动的距离不变
        int result = dx + getWidth();
        // For example, with width 300 and scroll 100, rounding gives -100, and adding 300 moves
        // the scroll to 300.
        scrollBy(result, 0);
        updateCurrentIndex();
    }


    /**
     * 显示之前的那个view
     */
    private void snapToPrevious() {
        if (getWidth() <= 0) {
            return;
        }
        int positionOffset = Math.abs(getScrollX()) % getWidth();
        int dx = 0;
        if (positionOffset * 2 > getWidth()) {
            dx = getWidth() - positionOffset;
        } else {
            dx = -positionOffset;
        }
        // 当向前滑动是需要将其变负，否则会向前滑动到最近的view
        dx = getScrollX() < 0 ? -dx : dx;
        // 向前滑动时会显示前面一个view   向后滑动时会显示后面一个view  结果前方没有滑动其他view都是固定的  所以滑动的距离不变
        int result = dx - getWidth();
        // For example, with width 300 and scroll 200, rounding gives 100, and subtracting 300
        // moves by -200 to 0.
        scrollBy(result, 0);
        updateCurrentIndex();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!showIndicator || getChildCount() <= 1) {
            return;
        }

        for (int i = 0; i < getChildCount(); i++) {
            if (i == currentIndex) {
                // One drawable serves all dots; its state is switched before each draw so only the
                // current child's dot shows as selected.
                indicatorDrawable.setState(SELECTED_STATE_SET);
            } else {
                indicatorDrawable.setState(EMPTY_STATE_SET);
            }

            // Dots are centered in the padded width, and adding scrollX cancels the canvas scroll
            // so the row stays fixed on screen. For example, with width 300, no padding and 3 dots
            // of 8 with padding 4, the free space is 252, so dot 1 starts at 16+126+4=146.
            int itemLeft = getPaddingLeft() + (indicatorPadding * 2 + indicatorSize) * i + (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2 + indicatorPadding + getScrollX();
            int itemRight = itemLeft + indicatorSize;
            // Placed against the bottom edge, inside the strip that onMeasure added.
            int top = getHeight() - indicatorSize + getScrollY();
            int bottom = top + indicatorSize;

            indicatorDrawable.setBounds(itemLeft, top, itemRight, bottom);
            indicatorDrawable.draw(canvas);
        }
    }

    public void setShowViews(List<View> views) {
        // 首先恢复状态   防止activities重复操作
        resetState();
        LogUtil.e("ActivitiesContainer", "setShowViews");
        // A null or empty list leaves the carousel empty after the reset.
        if (views != null && views.size() > 0) {
            LogUtil.e("ActivitiesContainer", "setShowViews Count :" + views.size());
            for (View view : views) {
                addView(view);
                LogUtil.formatLog("ActivitiesContainer", "Activity Container.addView=%s", view);
            }
        }
        // Auto scroll is started again because resetState stopped it.
        startAutoScroll();
    }

    /**
     * Posted by startAutoScroll and by itself. It returns without reposting when the view has no
     * width or fewer than two children.
     */
    @Override
    public void run() {
        // 没有布局完成   直接返回   防止求余运算除数是0 导致异常
        if (getWidth() <= 0) {
            return;
        }

        // 少于两个view时  不自动滚动
        if (getChildCount() < 2) {
            return;
        }

        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        // Scrolls exactly one page forward over 200 ms; computeScroll applies each frame.
        int fakeDragBy = getWidth();
        int currentX = getScrollX();
        // 防止 连续滑动  Integer值越界  先求余
        // 连续滑动Integer值越界会导致滑到不是下一个view的位置
        int beforeX = currentX > Integer.MAX_VALUE / 2 ? currentX % (getWidth() * getChildCount()) : currentX;
        scroller.startScroll(beforeX, getScrollY(), fakeDragBy, 0, 200);
        invalidate();

        if (getChildCount() > 1) {
            postDelayed(this, AUTO_SCROLL_DELAY);
        }
    }

    private void resetState() {
        // Auto scroll stops before the children go, so no step runs on the old set.
        stopAutoScroll();
        currentIndex = 0;
        // Reset any in-progress scrolls
        if (scroller != null && !scroller.isFinished()) {
            scroller.abortAnimation();
        }
        removeAllViews();

        // Returns to scroll 0, matching currentIndex 0.
        setScrollX(0);
    }

    @Override
    public void computeScroll() {
        // Runs on each draw; while the Scroller is active, the scroll follows it.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            updateCurrentIndex();
            invalidate();
        } else {
            // Once idle, the children are laid out again around the new current index, which keeps
            // the loop wrapping.
            updateCurrentIndex();
            if (getChildCount() > 1) {
                layoutChildren();
                invalidate();
            }
        }
    }

    public void setSlideListener(SlideListener slideListener) {
        this.slideListener = slideListener;
    }

    /**
     * onSlideChanged runs on each touch release or cancel, with the index at touch down and the
     * index after snapping.
     */
    public interface SlideListener {
        void onSlideChanged(int lastIndex, int currentIndex);
    }
}
