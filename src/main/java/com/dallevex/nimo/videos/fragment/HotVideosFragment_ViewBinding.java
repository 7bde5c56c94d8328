/*
 * ButterKnife binding for HotVideosFragment: it finds three views under the given source view,
 * casts each to its declared type and writes it into the fragment, and unbind nulls those fields
 * again.
 */
package com.dallevex.nimo.videos.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.videos.R;

public final class HotVideosFragment_ViewBinding implements Unbinder {
  private HotVideosFragment target;

  /**
   * This is the only constructor, so the caller supplies the inflated root; a missing id or a view
   * of another type throws at once.
   */
  public HotVideosFragment_ViewBinding(HotVideosFragment target, View source) {
    this.target = target;

    target.flt_main = Utils.findRequiredViewAsType(source, R.id.flt_main, "field 'flt_main'", FrameLayout.class);
    target.rlv_videos = Utils.findRequiredViewAsType(source, R.id.rlv_videos, "field 'rlv_videos'", SnapPlayRecyclerView.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HotVideosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flt_main = null;
    target.rlv_videos = null;
    target.layout_empty = null;
  }
}
