/*
 * Binds four views from the add-user activity's layout to its fields by id, and clears them again
 * on unbind. The one-argument constructor searches the activity window's decor view, and unbind
 * may run only once per binding.
 */
package com.dallevex.nimo.imessage.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.imessage.R;

public class MessageGroupAddUserActivity_ViewBinding implements Unbinder {
    private MessageGroupAddUserActivity target;

    public MessageGroupAddUserActivity_ViewBinding(MessageGroupAddUserActivity target) {
        // Searching from the decor view covers the whole window's hierarchy, toolbar included.
        this(target, target.getWindow().getDecorView());
    }

    public MessageGroupAddUserActivity_ViewBinding(MessageGroupAddUserActivity target, View source) {
        this.target = target;

        // llt_empty is bound as a plain View with no type check, unlike the other three fields.
        target.llt_empty = Utils.findRequiredView(source, R.id.llt_empty, "field 'llt_empty'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SnapPlayRecyclerView.class);
        target.mRecyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recyclerview_bottom, "field 'mRecyclerViewBottom'", RecyclerView.class);
        target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageGroupAddUserActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so a second unbind call reaches the throw above.
        this.target = null;

        target.llt_empty = null;
        target.mRecyclerView = null;
        target.mRecyclerViewBottom = null;
        target.tv_commit = null;
    }
}
