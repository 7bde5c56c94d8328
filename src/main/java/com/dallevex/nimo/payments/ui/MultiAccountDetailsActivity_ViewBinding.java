/*
 * Binds the tab strip and view pager of a MultiAccountDetailsActivity to its fields and clears
 * them again on unbind. The one-argument constructor searches from the window's decor view, so the
 * activity's content must already be set when it runs. unbind may be called once; a second call
 * throws.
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

public class MultiAccountDetailsActivity_ViewBinding implements Unbinder {
  private MultiAccountDetailsActivity target;

  @UiThread
  public MultiAccountDetailsActivity_ViewBinding(MultiAccountDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiAccountDetailsActivity_ViewBinding(MultiAccountDetailsActivity target, View source) {
    this.target = target;

    target.accountTab = Utils.findRequiredViewAsType(source, R.id.tab_account, "field 'accountTab'", NiMoPagerSlidingTabStrip.class);
    target.accountPager = Utils.findRequiredViewAsType(source, R.id.pager_account, "field 'accountPager'", NiMoViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiAccountDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing both fields stops the activity from holding these views after unbinding.
    target.accountTab = null;
    target.accountPager = null;
  }
}
