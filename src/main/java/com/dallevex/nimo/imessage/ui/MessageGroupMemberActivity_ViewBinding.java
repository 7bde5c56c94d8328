/*
 * Binds the member grid field of MessageGroupMemberActivity and clears it again. The lookup throws
 * if the recycler view is missing, and unbind throws when called a second time.
 */
package com.dallevex.nimo.imessage.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.imessage.R;

public class MessageGroupMemberActivity_ViewBinding implements Unbinder {

    private MessageGroupMemberActivity target;

    public MessageGroupMemberActivity_ViewBinding(MessageGroupMemberActivity target) {
        // Searches the activity window's decor view, so the layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    public MessageGroupMemberActivity_ViewBinding(MessageGroupMemberActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field \'mRecyclerView\'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        MessageGroupMemberActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;

    }
}
