/*
 * Binds AllGameListActivity's game grid and content view, by default from the window's decor view,
 * and clears them again on unbind. Each lookup is required, so a missing id fails at bind time
 * with the field name in the message.
 */
package com.dallevex.nimo.room_list.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.room_list.R;

public class AllGameListActivity_ViewBinding implements Unbinder {
  private AllGameListActivity target;

  @UiThread
  public AllGameListActivity_ViewBinding(AllGameListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllGameListActivity_ViewBinding(AllGameListActivity target, View source) {
    this.target = target;

    target.mGameList = Utils.findRequiredViewAsType(source, R.id.game_list, "field 'mGameList'", SnapPlayRecyclerView.class);
    target.mContentView = Utils.findRequiredView(source, R.id.content, "field 'mContentView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AllGameListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGameList = null;
    target.mContentView = null;
  }
}
