/*
 * Butter Knife binding that fills ImFollowsActivity's list, list container and empty-state views
 * from the given root, or from the window's decor view when none is given, and nulls them in
 * unbind. findRequiredViewAsType throws if an id is missing or its view has another type.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.mine.R;

public class ImFollowsActivity_ViewBinding implements Unbinder {
    private ImFollowsActivity target;

    @UiThread
    public ImFollowsActivity_ViewBinding(ImFollowsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImFollowsActivity_ViewBinding(ImFollowsActivity target, View source) {
        this.target = target;
        target.rcv_follows = Utils.findRequiredViewAsType(source, R.id.rcv_follows, "field 'rcv_follows'", SnapPlayRecyclerView.class);
        target.flt_follows = Utils.findRequiredViewAsType(source, R.id.flt_follows, "field 'flt_follows'", FrameLayout.class);
        target.llt_no_follows = Utils.findRequiredViewAsType(source, R.id.llt_no_follows, "field 'llt_no_follows'", LinearLayout.class);

    }

    @CallSuper
    public void unbind() {
        ImFollowsActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rcv_follows = null;
        target.flt_follows = null;
        target.llt_no_follows = null;
    }
}
