/*
 * Binds the report fragment's root, its no-reason text and its reason list from a source view.
 * unbind() clears them once and throws if it is called again.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class LivingRoomTitleBottomReportFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind() has run.
     */
    private LivingRoomTitleBottomReportFragment target;

    @UiThread
    public LivingRoomTitleBottomReportFragment_ViewBinding(LivingRoomTitleBottomReportFragment target,
                                                           View source) {
        this.target = target;

        target.livingRoomReportRoot = Utils.findRequiredViewAsType(source, R.id.fl_livingRoom_report_root, "field 'livingRoomReportRoot'", FrameLayout.class);
        target.mTvNoReason = Utils.findRequiredViewAsType(source, R.id.tv_no_reason, "field 'mTvNoReason'", TextView.class);
        target.mRcvReason = Utils.findRequiredViewAsType(source, R.id.rcv_reason_list, "field 'mRcvReason'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingRoomTitleBottomReportFragment target = this.target;
        // Rejects a repeated unbind() instead of ignoring it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.livingRoomReportRoot = null;
        target.mTvNoReason = null;
        target.mRcvReason = null;
    }
}
