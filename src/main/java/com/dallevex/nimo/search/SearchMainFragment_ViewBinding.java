/*
 * Butterknife binding for SearchMainFragment: the constructor looks up each bound view in the
 * inflated layout, assigns it to the fragment field, and routes both clickable icons to
 * onViewClicked through debouncing listeners. unbind reverses this by clearing the fields and
 * detaching the listeners, and can run only once per binding.
 */
package com.dallevex.nimo.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.MaxLinesFlexBoxLayout;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class SearchMainFragment_ViewBinding implements Unbinder {
  private SearchMainFragment target;

  /**
   * The clickable views are kept here so unbind can still remove their listeners after the
   * fragment fields are set to null.
   */
  private View viewImvHistoryClear;

  private View viewImvMoreTag;

  @UiThread
  public SearchMainFragment_ViewBinding(final SearchMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method names when the id is missing from
    // the layout, so every bound id must exist in search_main_layout.
    view = Utils.findRequiredView(source, R.id.imv_more_tag, "field 'imv_more_tag' and method 'onViewClicked'");
    target.imv_more_tag = Utils.castView(view, R.id.imv_more_tag, "field 'imv_more_tag'", ImageView.class);
    viewImvMoreTag = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // cleared, so rapid taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fblt_search_history = Utils.findRequiredViewAsType(source, R.id.fblt_search_history, "field 'fblt_search_history'", MaxLinesFlexBoxLayout.class);
    target.llyHistory = Utils.findRequiredViewAsType(source, R.id.lly_history, "field 'llyHistory'", LinearLayout.class);
    target.searchHot = Utils.findRequiredViewAsType(source, R.id.search_hot, "field 'searchHot'", SnapPlayRecyclerView.class);
    target.llyHot = Utils.findRequiredViewAsType(source, R.id.lly_hot, "field 'llyHot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imv_history_clear, "field 'imv_history_clear' and method 'onViewClicked'");
    target.imv_history_clear = Utils.castView(view, R.id.imv_history_clear, "field 'imv_history_clear'", ImageView.class);
    viewImvHistoryClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lly_recommend = Utils.findRequiredViewAsType(source, R.id.lly_recommend, "field 'lly_recommend'", LinearLayout.class);
    target.rlv_recommend_living = Utils.findRequiredViewAsType(source, R.id.rlv_recommend_living, "field 'rlv_recommend_living'", RecyclerView.class);
    target.srv_root = Utils.findRequiredViewAsType(source, R.id.srv_root, "field 'srv_root'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMainFragment target = this.target;
    // A second unbind throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imv_more_tag = null;
    target.fblt_search_history = null;
    target.llyHistory = null;
    target.searchHot = null;
    target.llyHot = null;
    target.imv_history_clear = null;
    target.lly_recommend = null;
    target.rlv_recommend_living = null;
    target.srv_root = null;

    // Listeners are removed before the view references are dropped, so the icons no longer call
    // back into the released fragment.
    viewImvMoreTag.setOnClickListener(null);
    viewImvMoreTag = null;
    viewImvHistoryClear.setOnClickListener(null);
    viewImvHistoryClear = null;
  }
}
