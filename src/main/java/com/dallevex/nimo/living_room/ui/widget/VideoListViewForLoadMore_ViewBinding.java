/*
 * Butter Knife binding for VideoListViewForLoadMore. It binds the "more" label, title label and
 * video RecyclerView to the view's fields, and unbind clears them once.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public final class VideoListViewForLoadMore_ViewBinding implements Unbinder {
  private VideoListViewForLoadMore target;

  /**
   * VideoListViewForLoadMore is itself a View, so it serves as its own source for the lookups.
   */
  public VideoListViewForLoadMore_ViewBinding(VideoListViewForLoadMore target) {
    this(target, target);
  }

  public VideoListViewForLoadMore_ViewBinding(VideoListViewForLoadMore target, View source) {
    this.target = target;

    // Each lookup fails with its field description if the id is missing or of the wrong type.
    target.mTvVideoMore = Utils.findRequiredViewAsType(source, R.id.txt_video_more, "field 'mTvVideoMore'", TextView.class);
    target.mTvVideoTitle = Utils.findRequiredViewAsType(source, R.id.txt_video_title, "field 'mTvVideoTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoListViewForLoadMore target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVideoMore = null;
    target.mTvVideoTitle = null;
    target.mRecyclerView = null;
  }
}
