/*
 * Wraps a pager so that, once the last page has settled, a leftward horizontal swipe goes to a
 * DragListener as drag start, drag distance and release instead of paging. A page-change listener
 * records atLastPage when scrolling comes to rest. onTouchEvent checks that flag together with the
 * current item. It records the touch origin on the first move and decides once per gesture whether
 * the move is a leftward drag. While a drag is active, onInterceptTouchEvent claims every event.
 * setCanScroll(false) turns off both intercepting and touch handling.
 */
package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.utils.LogUtil;

import java.util.Arrays;

public class NiMoViewPager extends ViewPagerWrapper {
    private static final String TAG = "NiMoViewPager";
    /**
     * Marks downX and downY as unset between gestures; hasNoTouchStart compares both against it.
     */
    private static final float NO_TOUCH_POSITION = -1;

    private float downX;
    private float downY;
    /**
     * True from the move that starts a drag until ACTION_UP or ACTION_CANCEL.
     */
    private boolean dragging = false;
    private boolean atLastPage = false;
    private DragListener dragListener;
    private boolean canScroll = true;
    /**
     * Cleared once a move of the gesture is judged not to be a leftward drag, so later moves of
     * that gesture go straight to ViewPager. It is set again on up or cancel.
     */
    private boolean dragCheckPending = true;

    public NiMoViewPager(Context context) {
        super(context);
        downX = NO_TOUCH_POSITION;
        downY = NO_TOUCH_POSITION;
    }

    public NiMoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        downX = NO_TOUCH_POSITION;
        downY = NO_TOUCH_POSITION;
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            PagerAdapter adapter = getAdapter();
            if (adapter == null)
                return;

            // An offset of zero means the page has come to rest, so the last-page flag is
            // refreshed only on settled positions and not mid-swipe.
            if (positionOffsetPixels == 0)   {
                atLastPage = getCurrentItem() == adapter.getCount() - 1;
            }
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
        // Removing before adding keeps the listener registered once, however often a DragListener
        // is set.
        removeOnPageChangeListener(pageChangeListener);
        addOnPageChangeListener(pageChangeListener);
    }

    public void setCanScroll(boolean canScroll){
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canScroll){
            return false;
        }
        boolean needIntercept = false;
        try {
            // While a drag is in progress every event is intercepted, so a child cannot take over
            // the gesture.
            if (dragging || super.onInterceptTouchEvent(ev))
                needIntercept = true;
        } catch (Exception e) {
            // Exceptions from the superclass are logged and the event is then not intercepted.
            LogUtil.error(TAG, Arrays.toString(e.getStackTrace()));
        }
        return needIntercept;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = false;
        try {
            result = super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            // After logging an exception, dispatch reports the event as not handled.
            LogUtil.error(TAG, Arrays.toString(e.getStackTrace()));
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canScroll){
            return false;
        }
        LogUtil.debug(TAG,"[onTouchEvent] ev="+ev);
        // isOnLastPage returns false when no DragListener is set, so the dragListener calls below
        // never run without one.
        if (!isOnLastPage())
            return super.onTouchEvent(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtil.debug(TAG,"[TestEvent] ACTION_DOWN");
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtil.debug(TAG,"[TestEvent] ACTION_MOVE");
                // 记录触摸的起点
                if (hasNoTouchStart()) {
                    downX = ev.getRawX();
                    downY = ev.getRawY();
                    return super.onTouchEvent(ev);
                }

                if (!dragCheckPending)
                    return super.onTouchEvent(ev);

                // Example: origin (500, 300) and move at (450, 320) give 50 px left against 20 px
                // down, so a drag starts. Once dragging is set, isHorizontalDrag is false, so
                // later moves take the onDrag branch.
                if (isHorizontalDrag(ev)) {
                    dragging = true;
                    dragListener.onDragStart();
                    return true;
                } else if (dragging) {
                    // The distance is positive as the finger moves left: origin x 500 and raw x
                    // 380 give 120.
                    dragListener.onDrag(downX - ev.getRawX());
                    return true;
                } else {
                    dragCheckPending = false;
                    return super.onTouchEvent(ev);
                }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                LogUtil.debug(TAG,"[TestEvent] ACTION_UP or ACTION_CANCEL");
                dragCheckPending = true;
                // Keeps the origin x before it is cleared, so onRelease receives the same leftward
                // distance as onDrag.
                float startY = downX;
                downX = NO_TOUCH_POSITION;
                downY = NO_TOUCH_POSITION;
                if (dragging) {
                    dragging = false;
                    dragListener.onRelease(startY - ev.getRawX());
                } else {
                    return super.onTouchEvent(ev);
                }
                break;
            default:
                return super.onTouchEvent(ev);
        }
        return true;
    }

    private boolean hasNoTouchStart() {
        return downX == NO_TOUCH_POSITION && downY == NO_TOUCH_POSITION;
    }

    private boolean isOnLastPage() {
        if (dragListener == null)
            return false;

        PagerAdapter adapter = getAdapter();
        return atLastPage && adapter != null && getCurrentItem() == adapter.getCount() - 1;
    }

    private boolean isHorizontalDrag(MotionEvent ev) {
        // Only leftward moves count, only when horizontal travel exceeds vertical travel, and only
        // before a drag has begun.
        return dragListener != null && dragListener.canDrag() && !dragging
                && downX > ev.getRawX() && Math.abs(downX - ev.getRawX()) > Math.abs(downY - ev.getRawY());
    }
}
