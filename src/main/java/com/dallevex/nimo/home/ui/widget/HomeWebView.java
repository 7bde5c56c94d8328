/*
 * A web view that shares touch handling with its parent and reports scrolls to one optional
 * listener that can be muted. Each touch event goes first to a GestureDetector and then to normal
 * web view handling. On down, the parent is barred from intercepting. The first scroll fixes the
 * gesture's axis, and from then on the parent may intercept unless the gesture is vertical and the
 * content was not just clamped at the top. onOverScrolled records that top clamp, and
 * onScrollChanged forwards scrolls unless suppressed.
 */
package com.dallevex.nimo.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.views.NimoWebView;

/**
 * 自定义WebView
 */

public class HomeWebView extends NimoWebView {
    private static final int DIRECTION_HORIZONTAL = 1;
    private static final int DIRECTION_VERTICAL = 2;
    /**
     * 0 means the axis is still undecided. Equal X and Y distances leave it 0, so the next scroll
     * event tries again.
     */
    private int scrollDirection = 0;

    /**
     * Cleared on every down and rewritten on each over-scroll.
     */
    private boolean overScrolledToTop;
    private boolean suppressListener = false;

    // Lets the parent intercept touches unless the gesture is a vertical scroll away from the top
    private GestureDetector gestureDetector = new GestureDetector(NiMoApplication.getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            scrollDirection = 0;
            overScrolledToTop = false;
            getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (scrollDirection == 0) {
                if (Math.abs(distanceX) > Math.abs(distanceY)){
                    scrollDirection = DIRECTION_HORIZONTAL;
                }else if (Math.abs(distanceY) > Math.abs(distanceX)){
                    scrollDirection = DIRECTION_VERTICAL;
                }
            }
            // A horizontal swipe, or a vertical pull while clamped at the top, lets the parent
            // intercept. A vertical scroll inside the page keeps the touches here.
            getParent().requestDisallowInterceptTouchEvent(!overScrolledToTop && scrollDirection == DIRECTION_VERTICAL);
            return false;
        }
    });

    public HomeWebView(Context context) {
        super(context);
    }

    public HomeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's return value is ignored, so the web view always receives the event as
        // well.
        gestureDetector.onTouchEvent(event);

        return super.onTouchEvent(event);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // Scrolling away from the top on a later over-scroll sets this back to false.
        this.overScrolledToTop = clampedY && scrollY == 0;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null && !suppressListener) {
            scrollChangeListener.onScrollChange(l, t, oldl, oldt);
        }
    }
    //设置滚动监听
    private OnScrollChangeListener scrollChangeListener;

    public void setOnScrollChangeListener(OnScrollChangeListener listener){
        this.scrollChangeListener = listener;
    }

    public interface OnScrollChangeListener {
        void onScrollChange(int l, int t, int oldl, int oldt);
    }

    /**
     * Suppresses or re-enables the scroll change listener
     * @param suppress
     */
    public void setSuppressListener(boolean suppress) {
        suppressListener = suppress;
    }

    /**
     * While locked, scrolling still happens but the scroll listener is not told (e.g. during a
     * programmatic jump to the top).
     */
    public void setScrollLocked(boolean locked) {
        // Writes the same flag as setSuppressListener, so either setter with false re-enables the
        // listener, whichever one disabled it.
        this.suppressListener = locked;
    }
}
