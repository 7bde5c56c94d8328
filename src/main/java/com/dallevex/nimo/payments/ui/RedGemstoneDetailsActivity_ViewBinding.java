/*
 * Finds the red gemstone screen's tab strip and pager in a view tree, stores them in the
 * activity's fields, and clears them again on unbind.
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

public class RedGemstoneDetailsActivity_ViewBinding implements Unbinder {
  private RedGemstoneDetailsActivity target;

  @UiThread
  public RedGemstoneDetailsActivity_ViewBinding(RedGemstoneDetailsActivity target) {
    // When only the activity is given, the window's decor view is the tree that gets searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedGemstoneDetailsActivity_ViewBinding(RedGemstoneDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is used in that error.
    target.accountTab = Utils.findRequiredViewAsType(source, R.id.tab_account, "field 'accountTab'", NiMoPagerSlidingTabStrip.class);
    target.accountPager = Utils.findRequiredViewAsType(source, R.id.pager_account, "field 'accountPager'", NiMoViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedGemstoneDetailsActivity target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountTab = null;
    target.accountPager = null;
  }
}
