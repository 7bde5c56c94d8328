/*
 * Binds seven views from the group create layout to the activity's fields by id, each cast to the
 * field's type, and clears them again on unbind. The one-argument constructor searches the
 * window's decor view, and a binding can be unbound only once.
 */
package com.dallevex.nimo.imessage.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.imessage.R;

public class MessageGroupCreateActivity_ViewBinding implements Unbinder {
    private MessageGroupCreateActivity target;

    public MessageGroupCreateActivity_ViewBinding(MessageGroupCreateActivity target) {
        // The decor view covers the whole window, so views outside the content area can also be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public MessageGroupCreateActivity_ViewBinding(MessageGroupCreateActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in its message, if the id is absent or the view has
        // the wrong type.
        target.ll_group_name = Utils.findRequiredViewAsType(source, R.id.ll_group_name, "field 'll_group_name'", LinearLayout.class);
        target.ll_group_desc = Utils.findRequiredViewAsType(source, R.id.ll_group_desc, "field 'll_group_desc'", LinearLayout.class);
        target.et_group_name = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'et_group_name'", EditText.class);
        target.et_group_desc = Utils.findRequiredViewAsType(source, R.id.et_group_desc, "field 'et_group_desc'", EditText.class);
        target.tv_group_name_count = Utils.findRequiredViewAsType(source, R.id.tv_group_name_count, "field 'tv_group_name_count'", TextView.class);
        target.tv_group_desc_count = Utils.findRequiredViewAsType(source, R.id.tv_group_desc_count, "field 'tv_group_desc_count'", TextView.class);
        target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageGroupCreateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a repeated unbind call hits the throw above.
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.ll_group_name = null;
        target.ll_group_desc = null;
        target.et_group_name = null;
        target.et_group_desc = null;
        target.tv_group_name_count = null;
        target.tv_group_desc_count = null;
        target.tv_commit = null;
    }
}
