/*
 * Binds the three annotated views of the blue gemstone details activity to its fields and clears
 * them again in unbind, which fails if called twice.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.payments.R;

public class BlueGemstoneDetailsActivity_ViewBinding implements Unbinder {
  private BlueGemstoneDetailsActivity target;

  @UiThread
  public BlueGemstoneDetailsActivity_ViewBinding(BlueGemstoneDetailsActivity target) {
    // With no root given, the window's decor view is searched, so ids anywhere in the activity's
    // window resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlueGemstoneDetailsActivity_ViewBinding(BlueGemstoneDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing, so a layout lacking any of these three views fails
    // at bind time.
    target.parentLayout = Utils.findRequiredView(source, R.id.ln_root, "field 'parentLayout'");
    target.accountTab = Utils.findRequiredViewAsType(source, R.id.tab_account, "field 'accountTab'", NiMoPagerSlidingTabStrip.class);
    target.accountPager = Utils.findRequiredViewAsType(source, R.id.pager_account, "field 'accountPager'", NiMoViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlueGemstoneDetailsActivity target = this.target;
    // Guards against a second unbind; target is nulled before the fields so the check stays
    // reliable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.accountTab = null;
    target.accountPager = null;
  }
}
