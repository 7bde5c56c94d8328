/*
 * Binds and unbinds the member screen's single RecyclerView field.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;

public class MessageGroupMemberActivity_ViewBinding implements Unbinder {
    private MessageGroupMemberActivity target;

    @UiThread
    public MessageGroupMemberActivity_ViewBinding(MessageGroupMemberActivity target) {
        // Looks up views under the window's decor view when no root is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageGroupMemberActivity_ViewBinding(MessageGroupMemberActivity target, View source) {
        this.target = target;

        // Throws when the recyclerview id is missing or is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageGroupMemberActivity target = this.target;
        // Unbinding twice throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
