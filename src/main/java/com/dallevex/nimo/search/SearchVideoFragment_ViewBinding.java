/*
 * Binds two views from SearchVideoFragment's layout into its fields at construction and nulls them
 * again on unbind.
 */
package com.dallevex.nimo.search;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public final class SearchVideoFragment_ViewBinding implements Unbinder {
  private SearchVideoFragment target;

  public SearchVideoFragment_ViewBinding(SearchVideoFragment target, View source) {
    this.target = target;

    // These are required lookups: a missing id or a wrong view type throws, naming the field in
    // the message.
    target.videoRcv = Utils.findRequiredViewAsType(source, R.id.room_rcv, "field 'videoRcv'", SnapPlayRecyclerView.class);
    target.searchVideoLly = Utils.findRequiredViewAsType(source, R.id.search_room_lly, "field 'searchVideoLly'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SearchVideoFragment target = this.target;
    // A second unbind() throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoRcv = null;
    target.searchVideoLly = null;
  }
}
