/*
 * Assigns five required views of DemandPlayerActivity, including a ViewStub, from a root view to
 * the activity's fields, and clears them again in unbind().
 */
package com.dallevex.nimo.demand.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.demand.widget.DemandAutoFrameLayout;

public class DemandPlayerActivity_ViewBinding implements Unbinder {
  private DemandPlayerActivity target;

  public DemandPlayerActivity_ViewBinding(DemandPlayerActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set;
    // otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DemandPlayerActivity_ViewBinding(DemandPlayerActivity target, View source) {
    this.target = target;

    target.mPlayerContainer = Utils.findRequiredViewAsType(source, R.id.demand_video_container, "field 'mPlayerContainer'", DemandAutoFrameLayout.class);
    target.mDefinitionContainer = Utils.findRequiredViewAsType(source, R.id.demand_definition_container, "field 'mDefinitionContainer'", FrameLayout.class);
    target.land_recommend_container = Utils.findRequiredViewAsType(source, R.id.land_recommend_container, "field 'land_recommend_container'", FrameLayout.class);
    target.main_root = Utils.findRequiredViewAsType(source, R.id.main_root, "field 'main_root'", ConstraintLayout.class);
    // The ViewStub itself is bound, not the layout it would inflate.
    target.view_stub_blocked_mask = Utils.findRequiredViewAsType(source, R.id.view_stub_blocked_mask, "field 'view_stub_blocked_mask'", ViewStub.class);
  }

  @Override
  public void unbind() {
    DemandPlayerActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the bound views.
    target.mPlayerContainer = null;
    target.mDefinitionContainer = null;
    target.land_recommend_container = null;
    target.main_root = null;
    target.view_stub_blocked_mask = null;
  }
}
