package com.dallevex.nimo.living_room.ui.widget.show;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dallevex.nimo.commons.views.NimoWebView;

public class NiMoVerticalWebViewViewPager extends NiMoVerticalViewPager {

    public NiMoVerticalWebViewViewPager(Context context) {
        super(context);
    }

    public NiMoVerticalWebViewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Any NimoWebView is reported as scrollable whatever the direction or position, so the pager's
     * scroll check stops at it. Other views use the inherited check.
     */
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof NimoWebView) {
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);

    }

}
