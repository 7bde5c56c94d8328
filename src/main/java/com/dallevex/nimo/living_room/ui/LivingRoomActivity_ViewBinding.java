/*
 * Binds the activity's root container field by looking it up under a root view, and clears it
 * again on unbind. The one-argument constructor uses the window's decor view as that root;
 * findRequiredViewAsType fails if the view is missing or of another type.
 */
package com.dallevex.nimo.living_room.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class LivingRoomActivity_ViewBinding implements Unbinder {
    private LivingRoomActivity target;

    @UiThread
    public LivingRoomActivity_ViewBinding(LivingRoomActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LivingRoomActivity_ViewBinding(LivingRoomActivity target, View source) {
        this.target = target;

        target.mRootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'mRootContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingRoomActivity target = this.target;
        // A second unbind throws, since target is nulled below on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootContainer = null;
    }
}
