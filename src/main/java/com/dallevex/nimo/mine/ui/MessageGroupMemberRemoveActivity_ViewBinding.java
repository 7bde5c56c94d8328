/*
 * Binds the three view fields of MessageGroupMemberRemoveActivity by id through ButterKnife and
 * nulls them again in unbind().
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;

public class MessageGroupMemberRemoveActivity_ViewBinding implements Unbinder {
  private MessageGroupMemberRemoveActivity target;

  @UiThread
  public MessageGroupMemberRemoveActivity_ViewBinding(MessageGroupMemberRemoveActivity target) {
    // The one-argument form searches from the window's decor view, so any view in the activity's
    // window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageGroupMemberRemoveActivity_ViewBinding(MessageGroupMemberRemoveActivity target,
      View source) {
    this.target = target;

    // The quoted field description goes into the error raised when the id is missing or the view
    // has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recyclerview_bottom, "field 'mRecyclerViewBottom'", RecyclerView.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageGroupMemberRemoveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind() throws instead of running twice.
    this.target = null;

    target.mRecyclerView = null;
    target.mRecyclerViewBottom = null;
    target.tv_commit = null;
  }
}
