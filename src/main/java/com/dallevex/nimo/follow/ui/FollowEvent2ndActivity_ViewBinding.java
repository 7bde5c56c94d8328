/*
 * Looks up a recycler view and a root layout by id in a view tree and stores them in the
 * activity's fields, then nulls those fields on unbind. The one-argument constructor searches the
 * window's decor view.
 */
package com.dallevex.nimo.follow.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.follow.R;

public final class FollowEvent2ndActivity_ViewBinding implements Unbinder {
  private FollowEvent2ndActivity target;

  @UiThread
  public FollowEvent2ndActivity_ViewBinding(FollowEvent2ndActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowEvent2ndActivity_ViewBinding(FollowEvent2ndActivity target, View source) {
    this.target = target;

    // A missing id, or a view that is not of the given class, throws here; the quoted field name
    // appears in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", SnapPlayRecyclerView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_main, "field 'mRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FollowEvent2ndActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRootView = null;
  }
}
