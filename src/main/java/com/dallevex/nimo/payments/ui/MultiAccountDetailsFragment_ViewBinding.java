/*
 * Binds the five view fields of MultiAccountDetailsFragment from a root view with ButterKnife, and
 * unbind sets them back to null.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.payments.R;
import com.dallevex.nimo.payments.ui.widget.GemstoneTotalCardView;

public class MultiAccountDetailsFragment_ViewBinding implements Unbinder {
  private MultiAccountDetailsFragment target;

  @UiThread
  public MultiAccountDetailsFragment_ViewBinding(MultiAccountDetailsFragment target, View source) {
    this.target = target;

    // Each ButterKnife findRequired call throws IllegalStateException naming the field if the id
    // is missing from the layout or has the wrong view type.
    target.mContentView = Utils.findRequiredView(source, R.id.content, "field 'mContentView'");
    target.mDetailsList = Utils.findRequiredViewAsType(source, R.id.details_list, "field 'mDetailsList'", SnapPlayRecyclerView.class);
    target.gemsTotalLayout = Utils.findRequiredViewAsType(source, R.id.account_gems_total_layout, "field 'gemsTotalLayout'", GemstoneTotalCardView.class);
    target.totalTipsText = Utils.findRequiredViewAsType(source, R.id.account_gems_total_tips, "field 'totalTipsText'", TextView.class);
    target.detailTipsText = Utils.findRequiredViewAsType(source, R.id.account_gems_detail_tips, "field 'detailTipsText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiAccountDetailsFragment target = this.target;
    // Unbinding is one-shot: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mDetailsList = null;
    target.gemsTotalLayout = null;
    target.totalTipsText = null;
    target.detailTipsText = null;
  }
}
