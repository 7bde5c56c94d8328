/*
 * Connects ImExpressionFragment's view fields to views in an inflated layout and clears them
 * again. The constructor finds the pager, the page indicator and the empty-state layout by id in
 * the source view, and unbind sets those fields to null.
 */
package com.dallevex.nimo.imessage.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.indicator.PageIndicatorView;
import com.dallevex.nimo.imessage.R;

public final class ImExpressionFragment_ViewBinding implements Unbinder {
  private ImExpressionFragment target;

  public ImExpressionFragment_ViewBinding(ImExpressionFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator_view, "field 'pageIndicator'", PageIndicatorView.class);
    target.llt_no_content = Utils.findRequiredViewAsType(source, R.id.llt_no_content, "field 'llt_no_content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImExpressionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.pageIndicator = null;
    target.llt_no_content = null;
  }
}
