/*
 * Connects the eight view fields of NiMoMultiLinkInfoView to views found by id under a source
 * view, and clears them again on unbind. Each lookup uses ButterKnife's findRequiredViewAsType,
 * which fails with the quoted field description when a view is missing or has a different type.
 * After unbind the target's fields are all null, so the view must not be used until it is bound
 * again.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class NiMoMultiLinkInfoView_ViewBinding implements Unbinder {
    /**
     * Holds the view until unbind; null afterwards marks the binding as cleared.
     */
    private NiMoMultiLinkInfoView target;

    @UiThread
    public NiMoMultiLinkInfoView_ViewBinding(NiMoMultiLinkInfoView target) {
        // Uses the target itself as the root to search for views.
        this(target, target);
    }

    @UiThread
    public NiMoMultiLinkInfoView_ViewBinding(NiMoMultiLinkInfoView target, View source) {
        this.target = target;

        target.ll_multi_link_one = Utils.findRequiredViewAsType(source, R.id.ll_multi_link_one, "field 'll_multi_link_one'", LinearLayout.class);
        target.ll_multi_link_horizontal = Utils.findRequiredViewAsType(source, R.id.ll_multi_link_horizontal, "field 'll_multi_link_horizontal'", LinearLayout.class);
        target.fl_multi_link_vertical = Utils.findRequiredViewAsType(source, R.id.fl_multi_link_vertical, "field 'fl_multi_link_vertical'", FrameLayout.class);
        target.imv_multi_link_avatar = Utils.findRequiredViewAsType(source, R.id.imv_multi_link_avatar, "field 'imv_multi_link_avatar'", ImageView.class);
        target.tv_multi_link_nick = Utils.findRequiredViewAsType(source, R.id.tv_multi_link_nick, "field 'tv_multi_link_nick'", TextView.class);
        target.tv_multi_link_vertical = Utils.findRequiredViewAsType(source, R.id.tv_multi_link_vertical, "field 'tv_multi_link_vertical'", TextView.class);
        target.recycle_view_vertical = Utils.findRequiredViewAsType(source, R.id.recycle_view_vertical, "field 'recycle_view_vertical'", RecyclerView.class);
        target.recycle_view_horizontal = Utils.findRequiredViewAsType(source, R.id.recycle_view_horizontal, "field 'recycle_view_horizontal'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NiMoMultiLinkInfoView target = this.target;
        // A second unbind throws instead of doing nothing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference so the target no longer holds the inflated views.
        target.ll_multi_link_one = null;
        target.ll_multi_link_horizontal = null;
        target.fl_multi_link_vertical = null;
        target.imv_multi_link_avatar = null;
        target.tv_multi_link_nick = null;
        target.tv_multi_link_vertical = null;
        target.recycle_view_vertical = null;
        target.recycle_view_horizontal = null;
    }
}
