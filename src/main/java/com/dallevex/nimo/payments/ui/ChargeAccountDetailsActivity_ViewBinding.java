/*
 * Binds ChargeAccountDetailsActivity's tab strip and view pager into its fields and clears them
 * again on unbind. The one-argument constructor searches under the activity window's decor view,
 * and the two-argument one searches a given root. Each lookup throws if the id is absent or has
 * another type. Unbind works once, because target is cleared before the fields.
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

public class ChargeAccountDetailsActivity_ViewBinding implements Unbinder {
  private ChargeAccountDetailsActivity target;

  @UiThread
  public ChargeAccountDetailsActivity_ViewBinding(ChargeAccountDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeAccountDetailsActivity_ViewBinding(ChargeAccountDetailsActivity target,
      View source) {
    this.target = target;

    // Fields are assigned directly, so they must stay non-private in the activity.
    target.accountDetailTab = Utils.findRequiredViewAsType(source, R.id.tab_account_detail, "field 'accountDetailTab'", NiMoPagerSlidingTabStrip.class);
    target.accountDetailPager = Utils.findRequiredViewAsType(source, R.id.pager_account_detail, "field 'accountDetailPager'", NiMoViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeAccountDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountDetailTab = null;
    target.accountDetailPager = null;
  }
}
