/*
 * Finds the ad container FrameLayout and the shape icon view under the given root by their ids and
 * assigns them to a LivingFloatAdFragment's bound fields. unbind nulls both fields and may be
 * called once; a repeat call throws because the target reference has already been cleared.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.shape.NiMoShapeView;
import com.dallevex.nimo.living_room.R;

public class LivingFloatAdFragment_ViewBinding implements Unbinder
{
    private LivingFloatAdFragment target;

    @UiThread
    public LivingFloatAdFragment_ViewBinding(LivingFloatAdFragment target, View source) {
        this.target = target;

        target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.fl_ad_layout, "field 'mAdLayout'", FrameLayout.class);
        target.shapeAdIcon = Utils.findRequiredViewAsType(source, R.id.shape_ad_icon, "field 'shapeAdIcon'", NiMoShapeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingFloatAdFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first, so a later unbind fails at the null check instead of
        // nulling fields again.
        this.target = null;

        target.mAdLayout = null;
        target.shapeAdIcon = null;
    }
}
