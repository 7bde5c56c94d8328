/*
 * Wires the recommendation fragment's fields to views found inside a given root view, and clears
 * them again. The constructor looks up seven views by resource id and writes each one straight
 * into a field of the fragment. unbind reverses this exactly once, after which the binding no
 * longer holds the fragment.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.living_room.R;

public final class LivingShowLiveRecommendFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment; unbind sets it to null, which also marks the
   * binding as used up.
   */
  private LivingShowLiveRecommendFragment target;

  @UiThread
  public LivingShowLiveRecommendFragment_ViewBinding(LivingShowLiveRecommendFragment target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the quoted field if the id is missing from
    // source or the view has another class, so the layout and these ids must stay in step.
    target.rootShowLiveRecommend = Utils.findRequiredViewAsType(source, R.id.root_show_live_recommend, "field 'rootShowLiveRecommend'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'tvTitle'", TextView.class);
    target.rvLiveRecommend = Utils.findRequiredViewAsType(source, R.id.rv_live_recommend, "field 'rvLiveRecommend'", SnapPlayRecyclerView.class);
    target.showLiveRecommendContainer = Utils.findRequiredViewAsType(source, R.id.show_live_recommend_container, "field 'showLiveRecommendContainer'", RelativeLayout.class);
    target.ivRecommendEntry = Utils.findRequiredViewAsType(source, R.id.iv_show_recommend_entry, "field 'ivRecommendEntry'", ImageView.class);
    // These two lookups use findRequiredView with no class argument, so any view class found at
    // the id is accepted.
    target.ivRecommendEntryBg = Utils.findRequiredView(source, R.id.iv_show_recommend_entry_bg, "field 'ivRecommendEntryBg'");
    target.mShowRecommendEntry = Utils.findRequiredView(source, R.id.wrap_show_recommend_entry, "field 'mShowRecommendEntry'");
  }

  @Override
  public void unbind() {
    LivingShowLiveRecommendFragment target = this.target;
    // A second call throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootShowLiveRecommend = null;
    target.tvTitle = null;
    target.rvLiveRecommend = null;
    target.showLiveRecommendContainer = null;
    target.ivRecommendEntry = null;
    target.ivRecommendEntryBg = null;
    target.mShowRecommendEntry = null;
  }
}
