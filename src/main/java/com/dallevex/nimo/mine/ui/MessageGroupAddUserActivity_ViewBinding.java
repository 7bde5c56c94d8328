/*
 * Fills the add-user activity's four view fields by id from a root view and clears them again on
 * unbind, using ButterKnife's required-view lookups.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.mine.R;

public class MessageGroupAddUserActivity_ViewBinding implements Unbinder {
  private MessageGroupAddUserActivity target;

  @UiThread
  public MessageGroupAddUserActivity_ViewBinding(MessageGroupAddUserActivity target) {
    // Without an explicit root, the window's decor view is searched, so this must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageGroupAddUserActivity_ViewBinding(MessageGroupAddUserActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the layout; the
    // typed lookups also throw when the view has another class.
    target.llt_empty = Utils.findRequiredView(source, R.id.llt_empty, "field 'llt_empty'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SnapPlayRecyclerView.class);
    target.mRecyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recyclerview_bottom, "field 'mRecyclerViewBottom'", RecyclerView.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageGroupAddUserActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llt_empty = null;
    target.mRecyclerView = null;
    target.mRecyclerViewBottom = null;
    target.tv_commit = null;
  }
}
