/*
 * Binds MatchReplayActivity's recycler view, root layout and empty-state layout by looking up
 * their ids in a source view. unbind sets the fields back to null and throws IllegalStateException
 * if it is called again.
 */
package com.dallevex.nimo.room_list.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.room_list.R;

public final class MatchReplayActivity_ViewBinding implements Unbinder {
  private MatchReplayActivity target;

  @UiThread
  public MatchReplayActivity_ViewBinding(MatchReplayActivity target) {
    // Uses the window's decor view as the source, so the ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchReplayActivity_ViewBinding(MatchReplayActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", SnapPlayRecyclerView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_main, "field 'mRootView'", LinearLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mEmptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MatchReplayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRootView = null;
    target.mEmptyView = null;
  }
}
