/*
 * Binds four views of the diamond account layout onto a DiamondAccountFragment after the parent
 * binding has bound the views it owns: the coin dealer and coupon rows, and the coupon tip and
 * count texts. unbind clears them again.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dallevex.nimo.payments.R;

public class DiamondAccountFragment_ViewBinding extends AbsUserAccountFragment_ViewBinding {
  private DiamondAccountFragment target;

  public DiamondAccountFragment_ViewBinding(DiamondAccountFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mLnCoinDealer = Utils.findRequiredViewAsType(source, R.id.ln_coin_dealer, "field 'mLnCoinDealer'", LinearLayout.class);
    target.mLnCoupons = Utils.findRequiredViewAsType(source, R.id.ln_coupons, "field 'mLnCoupons'", LinearLayout.class);
    target.tvCouponTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvCouponTips'", TextView.class);
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
  }

  @Override
  public void unbind() {
    DiamondAccountFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLnCoinDealer = null;
    target.mLnCoupons = null;
    target.tvCouponTips = null;
    target.tvCouponCount = null;

    // The parent clears its own fields last, after this class has released the four views it
    // bound.
    super.unbind();
  }
}
