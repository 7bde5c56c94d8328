/*
 * Binds the info screen's view fields to views found by id under a root view, and unbind sets
 * those fields back to null.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.widget.ItemCellView;

/**
 * Holds the activity between binding and unbinding.
 */
public class MessageGroupInfoActivity_ViewBinding implements Unbinder {
    private MessageGroupInfoActivity target;

    @UiThread
    public MessageGroupInfoActivity_ViewBinding(MessageGroupInfoActivity target) {
        // Without an explicit root, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageGroupInfoActivity_ViewBinding(MessageGroupInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the quoted field name appears in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.ll_group_name = Utils.findRequiredViewAsType(source, R.id.ll_group_name, "field 'll_group_name'", LinearLayout.class);
        target.ll_group_desc = Utils.findRequiredViewAsType(source, R.id.ll_group_desc, "field 'll_group_desc'", LinearLayout.class);
        target.mNotificationSwitch = Utils.findRequiredViewAsType(source, R.id.icv_mute_switch, "field 'mNotificationSwitch'", ItemCellView.class);
        target.ll_group_join = Utils.findRequiredViewAsType(source, R.id.ll_group_join, "field 'll_group_join'", LinearLayout.class);
        target.ll_group_share = Utils.findRequiredViewAsType(source, R.id.ll_group_share, "field 'll_group_share'", LinearLayout.class);
        target.tv_view_all = Utils.findRequiredViewAsType(source, R.id.tv_view_all, "field 'tv_view_all'", TextView.class);
        target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
        target.tv_group_desc = Utils.findRequiredViewAsType(source, R.id.tv_group_desc, "field 'tv_group_desc'", TextView.class);
        target.tv_group_join_type = Utils.findRequiredViewAsType(source, R.id.tv_group_join_type, "field 'tv_group_join_type'", TextView.class);
        target.tv_quit = Utils.findRequiredViewAsType(source, R.id.tv_quit, "field 'tv_quit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageGroupInfoActivity target = this.target;
        // Unbinding a second time throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field stops the activity from keeping references to its views after
        // unbinding.
        target.mRecyclerView = null;
        target.ll_group_name = null;
        target.ll_group_desc = null;
        target.mNotificationSwitch = null;
        target.ll_group_join = null;
        target.ll_group_share = null;
        target.tv_view_all = null;
        target.tv_group_name = null;
        target.tv_group_desc = null;
        target.tv_group_join_type = null;
        target.tv_quit = null;
    }
}
