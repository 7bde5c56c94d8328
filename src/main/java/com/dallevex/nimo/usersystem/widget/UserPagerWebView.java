/*
 * A web view that keeps its parent from taking touch gestures while the page can still scroll
 * sideways. onOverScrolled records whether the last horizontal scroll was clamped at an edge, and
 * onTouchEvent reads that flag on each move to decide whether the parent may intercept.
 */
package com.dallevex.nimo.usersystem.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dallevex.nimo.commons.views.NimoWebView;
import com.dallevex.nimo.utils.LogUtil;

public class UserPagerWebView extends NimoWebView {

    private static final String TAG = "UserPagerWebView";
    private boolean clampedX;

    public UserPagerWebView(Context context) {
        super(context);
    }

    public UserPagerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserPagerWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts unclamped and blocks interception until an over-scroll
                // reports an edge.
                clampedX = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // let the parent intercept once the page hit its horizontal scroll edge
                getParent().requestDisallowInterceptTouchEvent(!clampedX);
                break;
                // getAction is not masked, so UP, CANCEL and pointer events carrying index bits
                // all land here and let the parent intercept again.
                default:
                    getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.onTouchEvent(event);
    }

    public void scrollToBottom() {
        try {
            // The full content height serves as the target y; any exception is logged and
            // swallowed.
            scrollTo(0, computeVerticalScrollRange());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.info(TAG, "huehn UserPagerWebView : scrollToBottom");
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        this.clampedX = clampedX;
    }
}
