/*
 * Fills the activity's three view fields by looking up their ids in a root view, and sets them
 * back to null on unbind. The one-argument constructor uses the window's decor view as that root.
 */
package com.dallevex.nimo.imessage.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.imessage.R;

public class MessageGroupMemberRemoveActivity_ViewBinding implements Unbinder {
  private MessageGroupMemberRemoveActivity target;

  public MessageGroupMemberRemoveActivity_ViewBinding(MessageGroupMemberRemoveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageGroupMemberRemoveActivity_ViewBinding(MessageGroupMemberRemoveActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error that names the field if the id is missing or the
    // view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recyclerview_bottom, "field 'mRecyclerViewBottom'", RecyclerView.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageGroupMemberRemoveActivity target = this.target;
    // Setting target to null makes unbind one-shot, so a second call throws this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRecyclerViewBottom = null;
    target.tv_commit = null;
  }
}
