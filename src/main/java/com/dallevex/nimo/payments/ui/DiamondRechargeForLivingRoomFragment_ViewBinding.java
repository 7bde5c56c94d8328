/*
 * Binds sixteen views of the living-room recharge layout onto a
 * DiamondRechargeForLivingRoomFragment, among them the balance and recharge texts, the package
 * grid and its failure text, the charge button and its group, the coupon texts, the activity
 * entrance, the agreement text and a bottom container. It implements Unbinder directly, so there
 * is no parent binding to call. The constructor fills every field, and unbind sets each one back
 * to null, once.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.payments.R;
import com.dallevex.nimo.payments.ui.widget.ChargePkgGridView;

public final class DiamondRechargeForLivingRoomFragment_ViewBinding implements Unbinder {
  private DiamondRechargeForLivingRoomFragment target;

  public DiamondRechargeForLivingRoomFragment_ViewBinding(DiamondRechargeForLivingRoomFragment target,
      View source) {
    this.target = target;

    // Each lookup is required and typed, so a layout missing one of these ids, or holding a view
    // of another class under it, fails here rather than leaving a null field.
    target.diamondCountText = Utils.findRequiredViewAsType(source, R.id.diamond_count_text, "field 'diamondCountText'", TextView.class);
    target.chargePackageGrid = Utils.findRequiredViewAsType(source, R.id.charge_grid, "field 'chargePackageGrid'", ChargePkgGridView.class);
    target.chargePackageFailedText = Utils.findRequiredViewAsType(source, R.id.charge_package_fail, "field 'chargePackageFailedText'", TextView.class);
    target.chargeDiamondCountText = Utils.findRequiredViewAsType(source, R.id.recharge_count_text, "field 'chargeDiamondCountText'", TextView.class);
    target.chargeBtnGroup = Utils.findRequiredViewAsType(source, R.id.change_btn_group, "field 'chargeBtnGroup'", ConstraintLayout.class);
    target.chargeBtn = Utils.findRequiredViewAsType(source, R.id.recharge_btn, "field 'chargeBtn'", TextView.class);
    target.totalText = Utils.findRequiredViewAsType(source, R.id.total_text, "field 'totalText'", TextView.class);
    target.couponDiamondCount = Utils.findRequiredViewAsType(source, R.id.free_give_count_text, "field 'couponDiamondCount'", TextView.class);
    // ln_coupons, tv_coupon_count and tv_tips are the same ids the diamond account binding uses,
    // stored here under different field names.
    target.couponItemLayout = Utils.findRequiredViewAsType(source, R.id.ln_coupons, "field 'couponItemLayout'", LinearLayout.class);
    target.couponCountText = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'couponCountText'", TextView.class);
    target.couponTipsText = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'couponTipsText'", TextView.class);
    target.activityEntranceImage = Utils.findRequiredViewAsType(source, R.id.activity_entrance_image, "field 'activityEntranceImage'", ImageView.class);
    target.activityEntranceText = Utils.findRequiredViewAsType(source, R.id.activity_entrance_text, "field 'activityEntranceText'", TextView.class);
    // loadingContainer takes the view with id charge_package_group, and thirdChargeEntrance below
    // takes bottom_layout, so the field names do not match the ids.
    target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.charge_package_group, "field 'loadingContainer'", ConstraintLayout.class);
    target.chargeAgreementText = Utils.findRequiredViewAsType(source, R.id.sale_agreement_tips, "field 'chargeAgreementText'", TextView.class);
    target.thirdChargeEntrance = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'thirdChargeEntrance'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DiamondRechargeForLivingRoomFragment target = this.target;
    // Nulling target first makes a repeated unbind throw rather than clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.diamondCountText = null;
    target.chargePackageGrid = null;
    target.chargePackageFailedText = null;
    target.chargeDiamondCountText = null;
    target.chargeBtnGroup = null;
    target.chargeBtn = null;
    target.totalText = null;
    target.couponDiamondCount = null;
    target.couponItemLayout = null;
    target.couponCountText = null;
    target.couponTipsText = null;
    target.activityEntranceImage = null;
    target.activityEntranceText = null;
    target.loadingContainer = null;
    target.chargeAgreementText = null;
    target.thirdChargeEntrance = null;
  }
}
