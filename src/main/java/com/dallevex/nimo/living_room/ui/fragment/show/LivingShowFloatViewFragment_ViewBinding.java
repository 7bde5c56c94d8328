/*
 * Binds six view fields of the floating-view fragment to views looked up by id in the root view,
 * and clears them again on unbind. No click listeners are set here, so unbind only drops the
 * fields and the target.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.CircleScrollEntranceView;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.FloatingLayoutContainer;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.YearDoorLayout;

/**
 * Bind views with variable.
 */
public class LivingShowFloatViewFragment_ViewBinding implements Unbinder {
    private LivingShowFloatViewFragment target;

    /**
     * Every lookup is required: a missing id or a view of the wrong type throws, naming the quoted
     * field in the message.
     */
    @UiThread
    public LivingShowFloatViewFragment_ViewBinding(LivingShowFloatViewFragment target, View source) {
        this.target = target;

        target.mRoot = Utils.findRequiredViewAsType(source, R.id.flt_root, "field 'mRoot'", FrameLayout.class);
        target.lltFloatRoot = Utils.findRequiredView(source, R.id.layout_func, "field 'lltFloatRoot'");
        target.mFloatingLayoutContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mFloatingLayoutContainer'", FloatingLayoutContainer.class);
        target.boxGiftLayoutContainer = Utils.findRequiredViewAsType(source, R.id.box_gift_container, "field 'boxGiftLayoutContainer'", CircleScrollEntranceView.class);
        target.yearDoorLayout = Utils.findRequiredViewAsType(source, R.id.brazil_year_door, "field 'yearDoorLayout'", YearDoorLayout.class);
        target.imv_web_icon = Utils.findRequiredViewAsType(source, R.id.imv_web_icon, "field 'imv_web_icon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingShowFloatViewFragment target = this.target;
        // Throws on a second call, because the first call already set the target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRoot = null;
        target.lltFloatRoot = null;
        target.mFloatingLayoutContainer = null;
        target.boxGiftLayoutContainer = null;
        target.yearDoorLayout=null;
        target.imv_web_icon = null;
    }
}
