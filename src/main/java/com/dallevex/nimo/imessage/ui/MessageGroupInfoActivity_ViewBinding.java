/*
 * Binds the detail screen's view fields from an inflated view tree and clears them again,
 * following the ButterKnife Unbinder pattern. The one-argument constructor searches the activity
 * window's decor view. unbind nulls the same eleven fields and may be called only once.
 */
package com.dallevex.nimo.imessage.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.ItemCellView;
import com.dallevex.nimo.imessage.R;

public class MessageGroupInfoActivity_ViewBinding implements Unbinder {

    private MessageGroupInfoActivity target;

    public MessageGroupInfoActivity_ViewBinding(MessageGroupInfoActivity target) {
        // The activity's content must already be inflated, because the views are looked up under
        // its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MessageGroupInfoActivity_ViewBinding(MessageGroupInfoActivity target, View source) {
        this.target = target;

        // Every lookup is required: findRequiredViewAsType throws if the id is missing from source
        // or the view has a different type, naming the field in the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field \'mRecyclerView\'", RecyclerView.class);
        target.ll_group_name = Utils.findRequiredViewAsType(source, R.id.ll_group_name, "field \'ll_group_name\'", LinearLayout.class);
        target.ll_group_desc = Utils.findRequiredViewAsType(source, R.id.ll_group_desc, "field \'ll_group_desc\'", LinearLayout.class);
        target.mNotificationSwitch = Utils.findRequiredViewAsType(source, R.id.icv_mute_switch, "field \'mNotificationSwitch\'", ItemCellView.class);
        target.ll_group_join = Utils.findRequiredViewAsType(source, R.id.ll_group_join, "field \'ll_group_join\'", LinearLayout.class);
        target.ll_group_share = Utils.findRequiredViewAsType(source, R.id.ll_group_share, "field \'ll_group_share\'", LinearLayout.class);
        target.tv_view_all = Utils.findRequiredViewAsType(source, R.id.tv_view_all, "field \'tv_view_all\'", TextView.class);
        target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field \'tv_group_name\'", TextView.class);
        target.tv_group_desc = Utils.findRequiredViewAsType(source, R.id.tv_group_desc, "field \'tv_group_desc\'", TextView.class);
        target.tv_group_join_type = Utils.findRequiredViewAsType(source, R.id.tv_group_join_type, "field \'tv_group_join_type\'", TextView.class);
        target.tv_quit = Utils.findRequiredViewAsType(source, R.id.tv_quit, "field \'tv_quit\'", TextView.class);

    }

    @Override
    public void unbind() {
        MessageGroupInfoActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binder drops its target before nulling the fields, so any later unbind fails at the
        // check above.
        this.target = null;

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
