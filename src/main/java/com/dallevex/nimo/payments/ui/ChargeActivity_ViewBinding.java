/*
 * Looks up the five views ChargeActivity uses (package grid, pay button, tips text, nickname and
 * balance text), stores them in its fields and nulls them all on unbind. Lookups use the window's
 * decor view unless a root is given. They throw if any id is missing or has another type. A second
 * unbind throws because target is cleared first.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.payments.R;
import com.dallevex.nimo.payments.ui.widget.ChargePkgGridView;

public class ChargeActivity_ViewBinding implements Unbinder {
  private ChargeActivity target;

  @UiThread
  public ChargeActivity_ViewBinding(ChargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeActivity_ViewBinding(ChargeActivity target, View source) {
    this.target = target;

    // Direct assignment means these fields must stay non-private in ChargeActivity.
    target.mChargeGrid = Utils.findRequiredViewAsType(source, R.id.charge_grid, "field 'mChargeGrid'", ChargePkgGridView.class);
    target.mPayBtn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'mPayBtn'", TextView.class);
    target.mPkgTips = Utils.findRequiredViewAsType(source, R.id.charge_pkg_tips, "field 'mPkgTips'", TextView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.diamond_account = Utils.findRequiredViewAsType(source, R.id.amount, "field 'diamond_account'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChargeGrid = null;
    target.mPayBtn = null;
    target.mPkgTips = null;
    target.nickname = null;
    target.diamond_account = null;
  }
}
