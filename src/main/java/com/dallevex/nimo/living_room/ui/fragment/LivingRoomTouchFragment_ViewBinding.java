/*
 * Assigns the fragment's touch container and scale-tips label from the inflated root view, and
 * clears both fields again on unbind.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class LivingRoomTouchFragment_ViewBinding implements Unbinder {
    private LivingRoomTouchFragment target;

    @UiThread
    public LivingRoomTouchFragment_ViewBinding(LivingRoomTouchFragment target, View source) {
        this.target = target;

        // Both lookups fail when the id is missing from source, naming the field in the message.
        target.mLivingTouchRootContainer = Utils.findRequiredView(source, R.id.living_touch_view, "field 'mLivingTouchRootContainer'");
        target.tvLiveScaleTips = Utils.findRequiredViewAsType(source, R.id.tv_live_scale_tips, "field 'tvLiveScaleTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingRoomTouchFragment target = this.target;
        // A second unbind throws because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLivingTouchRootContainer = null;
        target.tvLiveScaleTips = null;
    }
}
