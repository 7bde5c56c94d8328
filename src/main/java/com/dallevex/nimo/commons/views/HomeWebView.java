/*
 * A WebView subclass that classifies each touch gesture as horizontal or vertical from its first
 * uneven scroll step, and hands scrolling between itself and its parent. On every down it asks the
 * parent not to intercept. When the content hits an edge, onOverScrolled withdraws that request so
 * the parent can take over the rest of the gesture. Scroll-position changes go to an optional
 * listener unless they are suppressed, and fling velocities go to an optional fling listener.
 */
package com.dallevex.nimo.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dallevex.nimo.provider.AppProvider;

/**
 * 主页的WebView
 */
public class HomeWebView extends NimoWebView {
    private static final int DIRECTION_HORIZONTAL = 1;// 水平滚动
    private static final int DIRECTION_VERTICAL = 2;// 垂直滚动

    /**
     * While true, onScrollChanged still updates the view through super but skips the listener;
     * only setSuppressScrollCallback changes it.
     */
    private boolean suppressScrollCallback = false;

    public interface OnScrollChangeListener {
        void onScrollChange(int l, int t, int oldl, int oldt);
    }

    private OnScrollChangeListener scrollChangeListener;
    private OnFlingListener flingListener;

    /**
     * Reset to 0 on each down and set once per gesture by the first onScroll whose axes differ;
     * with equal steps such as dx=3, dy=-3 it stays 0 and the next onScroll tries again.
     */
    private int scrollDirection = 0;// 0初始0 1水平滚动 2垂直滚动
    /**
     * Built with the context from AppProvider rather than the view's own context; being a field
     * initializer, it exists only after the NimoWebView constructor has returned.
     */
    private GestureDetector gestureDetector = new GestureDetector(AppProvider.getContext(),
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    scrollDirection = 0;
                    if (getParent() != null) {
                        // Claims the gesture for this view from the start; it stays claimed until
                        // an edge is reached in onOverScrolled or a later call releases it.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return false;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    if (scrollDirection == 0) {
                        // Example: dx=10, dy=4 gives horizontal, and the parent request made on
                        // down is left as it is; dx=2, dy=-9 gives vertical.
                        if (Math.abs(distanceX) > Math.abs(distanceY)) {//distanceX > 0 左滑，distanceX< 0 右滑
                            scrollDirection = DIRECTION_HORIZONTAL;
                        } else if (Math.abs(distanceY) > Math.abs(distanceX)) {//distanceY > 0 上滑，distanceY < 0 下滑
                            scrollDirection = DIRECTION_VERTICAL;
                            // 垂直滚动时，防止父布局拦截事件
                            if (getParent() != null) {
                                getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        }
                    }
                    return false;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    // Velocities are passed through unchanged, and returning false leaves the
                    // event for normal WebView handling.
                    if (flingListener != null) {
                        flingListener.onFling(velocityX, velocityY);
                    }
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
        // The detector sees every event first, but its result is ignored; the superclass alone
        // decides whether the event is consumed.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // 滚动到边界时，把事件交还给父布局
        if ((clampedX || clampedY) && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The superclass runs first, so the view's scroll state is already updated when the
        // listener is called.
        if (scrollChangeListener != null && !suppressScrollCallback) {
            scrollChangeListener.onScrollChange(l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangeListener(OnScrollChangeListener scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
    }

    public interface OnFlingListener {
        void onFling(float velocityX, float velocityY);
    }

    public void setOnFlingListener(OnFlingListener flingListener) {
        this.flingListener = flingListener;
    }

    public void setSuppressScrollCallback(boolean suppressScrollCallback) {
        this.suppressScrollCallback = suppressScrollCallback;
    }
}
