/*
 * Supplies an IUiComponent whose createView returns an empty TextView sized 264 by 41 through
 * DensityUtil.dip2px and logs those pixel sizes. The other methods return a fixed gravity, a fixed
 * priority and zero offsets. The view carries no text or listener of its own.
 */
package com.dallevex.nimo.mine.ui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.commons.views.widget.guideView.IUiComponent;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;

public class NavToAnchorComponent implements IUiComponent {

    public View createView(LayoutInflater layoutInflater) {
        TextView view = new TextView(layoutInflater.getContext());
        // dip2px is computed here for the log and again for setWidth and setHeight, with the same
        // inputs each time.
        LogUtil.logFormatted("NavToAnchorComponent","Width=%s,Height=%s",new Object[]{DensityUtil.dip2px(layoutInflater.getContext(),264),DensityUtil.dip2px(layoutInflater.getContext(),41)});
        view.setWidth(DensityUtil.dip2px(layoutInflater.getContext(),264));
        view.setHeight(DensityUtil.dip2px(layoutInflater.getContext(),41));
        return view;
    }

    public int getLayoutGravity() {
        return 5;
    }

    public int getPriority() {
        return 16;
    }

    public int getXOffset() {
        return 0;
    }

    public int getYOffset() {
        return 0;
    }
}
