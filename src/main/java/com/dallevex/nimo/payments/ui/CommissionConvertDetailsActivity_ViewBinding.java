/*
 * Connects the activity's @BindView fields to views looked up by id, and clears them again in
 * unbind. The one-argument constructor searches from the window's decor view, so the content view
 * must be set before it runs. Each lookup goes through Utils.findRequiredViewAsType, which fails
 * with the given field description when a view is missing or has the wrong type. Each binding can
 * be unbound only once, because unbind refuses a second call.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.payments.R;

public class CommissionConvertDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the binding as cleared.
   */
  private CommissionConvertDetailsActivity target;

  @UiThread
  public CommissionConvertDetailsActivity_ViewBinding(
      CommissionConvertDetailsActivity target) {
    // Starts the search at the decor view so that every view in the window, the toolbar area
    // included, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionConvertDetailsActivity_ViewBinding(CommissionConvertDetailsActivity target,
      View source) {
    this.target = target;

    target.mLoadingTarget = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingTarget'", LinearLayout.class);
    target.mGemLayout = Utils.findRequiredViewAsType(source, R.id.gem_amount_layout, "field 'mGemLayout'", LinearLayout.class);
    target.gemstoneLayout = Utils.findRequiredViewAsType(source, R.id.gem_layout, "field 'gemstoneLayout'", LinearLayout.class);
    target.operativeLayout = Utils.findRequiredViewAsType(source, R.id.operative_layout, "field 'operativeLayout'", LinearLayout.class);
    target.operativeCountText = Utils.findRequiredViewAsType(source, R.id.operative_count, "field 'operativeCountText'", TextView.class);
    target.mDesLayout = Utils.findRequiredViewAsType(source, R.id.des_layout, "field 'mDesLayout'", LinearLayout.class);
    target.mGemCount = Utils.findRequiredViewAsType(source, R.id.gem_count, "field 'mGemCount'", TextView.class);
    target.mGemConvertTime = Utils.findRequiredViewAsType(source, R.id.gem_convert_time, "field 'mGemConvertTime'", TextView.class);
    target.mUsdCount = Utils.findRequiredViewAsType(source, R.id.usd_count, "field 'mUsdCount'", TextView.class);
    target.mUsdConvertTime = Utils.findRequiredViewAsType(source, R.id.usd_convert_time, "field 'mUsdConvertTime'", TextView.class);
    target.mUsdLayout = Utils.findRequiredViewAsType(source, R.id.usd_item_layout, "field 'mUsdLayout'", RelativeLayout.class);
    target.mBoxDecor = Utils.findRequiredViewAsType(source, R.id.box_decoration, "field 'mBoxDecor'", ImageView.class);
    target.mArrowDecor = Utils.findRequiredViewAsType(source, R.id.arrow_decoration, "field 'mArrowDecor'", ImageView.class);
    target.mCommissionStatus = Utils.findRequiredViewAsType(source, R.id.commission_status, "field 'mCommissionStatus'", TextView.class);
    target.mCommissionDes = Utils.findRequiredViewAsType(source, R.id.commission_des, "field 'mCommissionDes'", TextView.class);
    target.mTipsImageView = Utils.findRequiredViewAsType(source, R.id.tips_image, "field 'mTipsImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionConvertDetailsActivity target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the binding set. Any later use of these fields in the activity
    // sees null.
    target.mLoadingTarget = null;
    target.mGemLayout = null;
    target.gemstoneLayout = null;
    target.operativeLayout = null;
    target.operativeCountText = null;
    target.mDesLayout = null;
    target.mGemCount = null;
    target.mGemConvertTime = null;
    target.mUsdCount = null;
    target.mUsdConvertTime = null;
    target.mUsdLayout = null;
    target.mBoxDecor = null;
    target.mArrowDecor = null;
    target.mCommissionStatus = null;
    target.mCommissionDes = null;
    target.mTipsImageView = null;
  }
}
