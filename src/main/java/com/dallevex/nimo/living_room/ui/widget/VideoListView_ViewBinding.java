/*
 * Butter Knife binding for VideoListView. It binds the same three ids as the load-more variant to
 * the underscore-named fields, and unbind clears them once.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public final class VideoListView_ViewBinding implements Unbinder {
  private VideoListView target;

  /**
   * VideoListView is a View, so it serves as its own source for the lookups.
   */
  public VideoListView_ViewBinding(VideoListView target) {
    this(target, target);
  }

  public VideoListView_ViewBinding(VideoListView target, View source) {
    this.target = target;

    target.txt_video_more = Utils.findRequiredViewAsType(source, R.id.txt_video_more, "field 'txt_video_more'", TextView.class);
    target.txt_video_title = Utils.findRequiredViewAsType(source, R.id.txt_video_title, "field 'txt_video_title'", TextView.class);
    target.rv_videos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rv_videos'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoListView target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_video_more = null;
    target.txt_video_title = null;
    target.rv_videos = null;
  }
}
