/*
 * Fills CommissionAccountActivity's @BindView fields by looking up each id in a source view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * source, so the content view must already be set. findRequiredView and findRequiredViewAsType
 * throw an exception naming the field when an id is missing or has another type. balanceText,
 * questionIcon and lookDetailsText are not set here, because initViews finds them itself.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.payments.R;

public class CommissionAccountActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private CommissionAccountActivity target;

  @UiThread
  public CommissionAccountActivity_ViewBinding(CommissionAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionAccountActivity_ViewBinding(CommissionAccountActivity target, View source) {
    this.target = target;

    // Each description string is used only in the error message if that lookup fails.
    target.mCoinAccount = Utils.findRequiredViewAsType(source, R.id.account_coin_layout, "field 'mCoinAccount'", RelativeLayout.class);
    target.withdrawEntranceLayout = Utils.findRequiredViewAsType(source, R.id.withdraw_entrance_layout, "field 'withdrawEntranceLayout'", LinearLayout.class);
    target.mPyCommissionBtn = Utils.findRequiredView(source, R.id.py_commission_btn, "field 'mPyCommissionBtn'");
    target.mAwCommissionBtn = Utils.findRequiredView(source, R.id.aw_commission_btn, "field 'mAwCommissionBtn'");
    target.mCommissionSelectBtn = Utils.findRequiredViewAsType(source, R.id.commission_select_btn, "field 'mCommissionSelectBtn'", TextView.class);
    target.mPointOne = Utils.findRequiredViewAsType(source, R.id.iv_point_commission_one, "field 'mPointOne'", ImageView.class);
    target.mPointTwo = Utils.findRequiredViewAsType(source, R.id.iv_point_commission_two, "field 'mPointTwo'", ImageView.class);
    target.mAirwallexText = Utils.findRequiredViewAsType(source, R.id.tv_title_gems, "field 'mAirwallexText'", TextView.class);
    target.mPayoneerText = Utils.findRequiredViewAsType(source, R.id.tv_title_commission, "field 'mPayoneerText'", TextView.class);
    // The field receives the ViewStub itself, before anything is inflated.
    target.mTipsLayout = Utils.findRequiredViewAsType(source, R.id.tips_layout, "field 'mTipsLayout'", ViewStub.class);
    target.detailText = Utils.findRequiredViewAsType(source, R.id.go_to_detail, "field 'detailText'", TextView.class);
    target.notifyPanel = Utils.findRequiredViewAsType(source, R.id.notify_panel, "field 'notifyPanel'", ConstraintLayout.class);
    target.notifyContent = Utils.findRequiredViewAsType(source, R.id.notify_content, "field 'notifyContent'", TextView.class);
    target.tvJump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'tvJump'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call throws instead of running again.
    this.target = null;

    // Only the fields are nulled; no listeners are removed from the views.
    target.mCoinAccount = null;
    target.withdrawEntranceLayout = null;
    target.mPyCommissionBtn = null;
    target.mAwCommissionBtn = null;
    target.mCommissionSelectBtn = null;
    target.mPointOne = null;
    target.mPointTwo = null;
    target.mAirwallexText = null;
    target.mPayoneerText = null;
    target.mTipsLayout = null;
    target.detailText = null;
    target.notifyPanel = null;
    target.notifyContent = null;
    target.tvJump = null;
  }
}
