/*
 * Looks up the SnapPlayRecyclerView with id rv_following_live under the given root and stores it
 * in the activity's rvFollowPushList field. unbind clears the field and the stored target, so it
 * can run only once.
 */
package com.dallevex.nimo.features.push.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.features.push.R;

/**
 * 关注直播提醒
 */
public final class PushFollowActivity_ViewBinding implements Unbinder {
  private PushFollowActivity target;

  public PushFollowActivity_ViewBinding(PushFollowActivity target) {
    // Uses the window's decor view as the search root, so the view can be anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public PushFollowActivity_ViewBinding(PushFollowActivity target, View source) {
    this.target = target;

    // Butter Knife throws if no view has this id or the view is not a SnapPlayRecyclerView.
    target.rvFollowPushList = Utils.findRequiredViewAsType(source, R.id.rv_following_live, "field 'rvFollowPushList'", SnapPlayRecyclerView.class);
  }

  @Override
  public void unbind() {
    PushFollowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFollowPushList = null;
  }
}
