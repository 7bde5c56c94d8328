/*
 * A vertical pager whose own touch handling can be switched off, and which reports any NimoWebView
 * child as scrollable.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dallevex.nimo.commons.views.NimoWebView;

public class NiMoVerticalWebViewViewPager extends NiMoVerticalViewPager {

    public NiMoVerticalWebViewViewPager(Context context) {
        super(context);
    }

    public NiMoVerticalWebViewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Any NimoWebView counts as scrollable whatever dx is, so the inherited check is skipped
        // for it.
        if (v instanceof NimoWebView) {
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);

    }

    /**
     * False turns paging off: touches then go to the pages and never move the pager.
     */
    private boolean scrollEnabled = true;

    public void setCanScroll(boolean canScroll) {
        scrollEnabled = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When paging is disabled, false is returned without calling super, so the pager neither
        // intercepts touches nor moves.
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onTouchEvent(ev);
    }
}
