package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dallevex.nimo.commons.views.NimoWebView;

public class NiMoWebViewViewPager extends NiMoViewPager{
    public static final String TAG = "NiMoWebViewViewPager";

    private boolean canWebScroll = false;
    public NiMoWebViewViewPager(Context context) {
        super(context);
    }

    public NiMoWebViewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {

        // A NimoWebView reports itself scrollable exactly while canWebScroll is true, so the
        // pager leaves the swipe to it. When canWebScroll is false, the pager pages over it.
        if(v instanceof NimoWebView) {
            return canWebScroll;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }

    public boolean isCanWebScroll() {
        return canWebScroll;
    }

    public void setCanWebScroll(boolean canScroll) {
        canWebScroll = canScroll;
    }

}
