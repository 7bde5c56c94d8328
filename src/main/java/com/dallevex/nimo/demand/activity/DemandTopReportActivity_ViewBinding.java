/*
 * Binds DemandTopReportActivity's report container field and clears it on unbind. The
 * single-argument constructor looks the view up from the window's decor view.
 */
package com.dallevex.nimo.demand.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class DemandTopReportActivity_ViewBinding implements Unbinder {
  private DemandTopReportActivity target;

  public DemandTopReportActivity_ViewBinding(DemandTopReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DemandTopReportActivity_ViewBinding(DemandTopReportActivity target, View source) {
    this.target = target;

    target.mReportContainer = Utils.findRequiredViewAsType(source, R.id.demand_report_container, "field 'mReportContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DemandTopReportActivity target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReportContainer = null;
  }
}
