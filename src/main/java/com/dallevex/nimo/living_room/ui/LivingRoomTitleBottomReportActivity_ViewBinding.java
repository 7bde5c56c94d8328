/*
 * Fills the activity's report container field by looking up the living_report_container view under
 * a root view, and nulls it on unbind. Without an explicit root, the window's decor view is
 * searched, so the activity's content must already be set.
 */
package com.dallevex.nimo.living_room.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class LivingRoomTitleBottomReportActivity_ViewBinding implements Unbinder {

    private LivingRoomTitleBottomReportActivity target;

    @UiThread
    public LivingRoomTitleBottomReportActivity_ViewBinding(LivingRoomTitleBottomReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LivingRoomTitleBottomReportActivity_ViewBinding(LivingRoomTitleBottomReportActivity target, View source) {
        this.target = target;

        target.mReportContainer = Utils.findRequiredViewAsType(source, R.id.living_report_container, "field 'mReportContainer'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LivingRoomTitleBottomReportActivity target = this.target;
        // Unbinding twice throws, because the first call clears target before releasing the field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mReportContainer = null;
    }
}
