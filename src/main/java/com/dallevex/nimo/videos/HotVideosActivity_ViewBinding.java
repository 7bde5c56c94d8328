/*
 * ButterKnife view binding for HotVideosActivity: it finds four views by id, casts each to its
 * field type and writes it into the activity, and unbind clears those fields again. The layout
 * must already be set when binding, since every lookup runs under the window's view tree.
 */
package com.dallevex.nimo.videos;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator;

public final class HotVideosActivity_ViewBinding implements Unbinder {
  private HotVideosActivity target;

  public HotVideosActivity_ViewBinding(HotVideosActivity target) {
    // Uses the activity window's decor view as the root, so all four ids must exist in the content
    // set on that window.
    this(target, target.getWindow().getDecorView());
  }

  public HotVideosActivity_ViewBinding(HotVideosActivity target, View source) {
    this.target = target;

    target.flt_videos_root = Utils.findRequiredViewAsType(source, R.id.flt_videos_root, "field 'flt_videos_root'", FrameLayout.class);
    target.tab_videos = Utils.findRequiredViewAsType(source, R.id.tab_videos, "field 'tab_videos'", MagicIndicator.class);
    target.vp_videos = Utils.findRequiredViewAsType(source, R.id.vp_videos, "field 'vp_videos'", NiMoViewPager.class);
    target.imv_back_btn = Utils.findRequiredViewAsType(source, R.id.imv_back_btn, "field 'imv_back_btn'", ImageView.class);
  }

  @Override
  public void unbind() {
    HotVideosActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flt_videos_root = null;
    target.tab_videos = null;
    target.vp_videos = null;
    target.imv_back_btn = null;
  }
}
