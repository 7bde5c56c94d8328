/*
 * Fills DemandTopReportFragment's root frame, empty-reason text and reason list from the inflated
 * layout, and unbind nulls all three fields. findRequiredViewAsType throws if an id is absent or
 * the view has a different type.
 */
package com.dallevex.nimo.demand.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class DemandTopReportFragment_ViewBinding implements Unbinder {
  private DemandTopReportFragment target;

  public DemandTopReportFragment_ViewBinding(DemandTopReportFragment target, View source) {
    this.target = target;

    target.livingRoomReportRoot = Utils.findRequiredViewAsType(source, R.id.fl_livingRoom_report_root, "field 'livingRoomReportRoot'", FrameLayout.class);
    target.mTvNoReason = Utils.findRequiredViewAsType(source, R.id.tv_no_reason, "field 'mTvNoReason'", TextView.class);
    target.mRcvReason = Utils.findRequiredViewAsType(source, R.id.rcv_reason_list, "field 'mRcvReason'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DemandTopReportFragment target = this.target;
    // target is nulled before the fields, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.livingRoomReportRoot = null;
    target.mTvNoReason = null;
    target.mRcvReason = null;
  }
}
