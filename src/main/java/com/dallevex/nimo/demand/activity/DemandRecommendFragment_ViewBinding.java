/*
 * Fills DemandRecommendFragment's recycler and root fields from the inflated layout and nulls them
 * on unbind. findRequiredViewAsType throws if an id is missing or the view has a different type.
 */
package com.dallevex.nimo.demand.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class DemandRecommendFragment_ViewBinding implements Unbinder {
  private DemandRecommendFragment target;

  public DemandRecommendFragment_ViewBinding(DemandRecommendFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SnapPlayRecyclerView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'mRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DemandRecommendFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRoot = null;
  }
}
