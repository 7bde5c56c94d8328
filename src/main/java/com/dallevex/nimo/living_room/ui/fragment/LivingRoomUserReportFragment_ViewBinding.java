/*
 * Connects the five view fields of LivingRoomUserReportFragment to views in a root view and later
 * clears them. The constructor finds each id and casts it to the field's type, and unbind nulls
 * the same five fields once.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class LivingRoomUserReportFragment_ViewBinding implements Unbinder {
    private LivingRoomUserReportFragment target;

    @UiThread
    public LivingRoomUserReportFragment_ViewBinding(LivingRoomUserReportFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or has another type; the quoted field
        // name appears in that error message.
        target.mReportContainer = Utils.findRequiredViewAsType(source,R.id.ln_setting_land_report_root,"field 'mReportContainer'", LinearLayout.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_setting_land_report_back,"field 'mIvBack'", ImageView.class);

        target.mTvTitleReportBarrage = Utils.findRequiredViewAsType(source, R.id.tv_setting_report_barrage,"field 'mTvTitleReportBarrage'", TextView.class);
        target.mTvTitleReportRoom = Utils.findRequiredViewAsType(source, R.id.tv_setting_report_room,"field 'mTvTitleReportRoom'", TextView.class);
        target.mVpReport = Utils.findRequiredViewAsType(source, R.id.vp_setting_report,"field 'mVpReport'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingRoomUserReportFragment target = this.target;
        // A second unbind throws, because the first call nulls the target reference before
        // clearing the fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field keeps the fragment from holding views after unbinding.
        target.mReportContainer = null;
        target.mIvBack = null;

        target.mTvTitleReportBarrage = null;
        target.mTvTitleReportRoom = null;
        target.mVpReport = null;
    }
}
