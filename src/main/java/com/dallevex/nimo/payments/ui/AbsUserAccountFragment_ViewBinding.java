/*
 * Looks up each view the account fragment needs in the inflated root by resource id, stores it in
 * the fragment's fields, and routes debounced taps on the pay-channel arrow to onArrowViewClicked.
 * The constructor runs once on the UI thread against the inflated layout. unbind reverses it by
 * nulling every field and removing the arrow listener, and may be called only once per binding.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.NiMoFitScaleImageView;
import com.dallevex.nimo.common.widget.shape.NiMoShapeView;
import com.dallevex.nimo.commons.views.widget.MarqueeView;
import com.dallevex.nimo.payments.R;
import com.dallevex.nimo.payments.ui.widget.ChargePkgGridView;

/**
 * Holds the fragment only between construction and unbind; a null target marks the binding as
 * cleared.
 */
public class AbsUserAccountFragment_ViewBinding implements Unbinder {
  private AbsUserAccountFragment target;

  /**
   * Kept separately because unbind nulls the fragment's arrow field but still has to detach the
   * click listener from this view.
   */
  private View payChannelArrowView;

  @UiThread
  public AbsUserAccountFragment_ViewBinding(final AbsUserAccountFragment target, View source) {
    this.target = target;

    // Utils.findRequiredView throws if the id is absent from source; the quoted description names
    // the field in that error.
    target.mPayChannelContainer = Utils.findRequiredView(source, R.id.pay_channel_container, "field 'mPayChannelContainer'");
    target.mPayChannelImg = Utils.findRequiredViewAsType(source, R.id.pay_channel_btn, "field 'mPayChannelImg'", ImageView.class);
    target.mPayChannelName = Utils.findRequiredViewAsType(source, R.id.pay_channel_name, "field 'mPayChannelName'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, so the description names both and a
    // missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.pay_channel_arrow, "field 'mPayChannelArrow' and method 'onArrowViewClicked'");
    target.mPayChannelArrow = Utils.castView(view, R.id.pay_channel_arrow, "field 'mPayChannelArrow'", ImageView.class);
    payChannelArrowView = view;
    // DebouncingOnClickListener swallows taps that arrive in quick succession, so a double tap
    // calls onArrowViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onArrowViewClicked(v);
      }
    });
    target.mChargeGrid = Utils.findRequiredViewAsType(source, R.id.charge_grid, "field 'mChargeGrid'", ChargePkgGridView.class);
    target.mChargePackageFail = Utils.findRequiredViewAsType(source, R.id.charge_package_fail, "field 'mChargePackageFail'", TextView.class);
    target.mRlCoinTips = Utils.findRequiredViewAsType(source, R.id.coin_tips_layout, "field 'mRlCoinTips'", RelativeLayout.class);
    target.mRlDiamondTips = Utils.findRequiredViewAsType(source, R.id.diamond_tips_layout, "field 'mRlDiamondTips'", RelativeLayout.class);
    target.mTvTipsRefreshTime = Utils.findRequiredViewAsType(source, R.id.tv_tips_refresh_time, "field 'mTvTipsRefreshTime'", TextView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", FrameLayout.class);
    // Kept as a plain View with no cast, so any view type in the layout is accepted here.
    target.mChargeRiskTips = Utils.findRequiredView(source, R.id.charge_risk_tips, "field 'mChargeRiskTips'");
    target.mLnMarquee = Utils.findRequiredViewAsType(source, R.id.ln_marquee, "field 'mLnMarquee'", LinearLayout.class);
    target.mMarqueeTextView = Utils.findRequiredViewAsType(source, R.id.tv_marquee_notice, "field 'mMarqueeTextView'", MarqueeView.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.view_banner, "field 'mBannerView'", NiMoShapeView.class);
    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", NiMoFitScaleImageView.class);
    target.mLnCoinDealer = Utils.findRequiredViewAsType(source, R.id.ln_coin_dealer, "field 'mLnCoinDealer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbsUserAccountFragment target = this.target;
    // A second unbind on the same binding fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a partially finished unbind counts as done.
    this.target = null;

    target.mPayChannelContainer = null;
    target.mPayChannelImg = null;
    target.mPayChannelName = null;
    target.mPayChannelArrow = null;
    target.mChargeGrid = null;
    target.mChargePackageFail = null;
    target.mRlCoinTips = null;
    target.mRlDiamondTips = null;
    target.mTvTipsRefreshTime = null;
    target.mBottomLayout = null;
    target.mChargeRiskTips = null;
    target.mLnMarquee = null;
    target.mMarqueeTextView = null;
    target.mBannerView = null;
    target.mIvBanner = null;
    target.mLnCoinDealer = null;

    // The anonymous listener captures the fragment, so leaving it attached would keep the fragment
    // reachable from the view.
    payChannelArrowView.setOnClickListener(null);
    payChannelArrowView = null;
  }
}
