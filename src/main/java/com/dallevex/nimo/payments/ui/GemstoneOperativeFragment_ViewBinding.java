/*
 * Connects a GemstoneOperativeFragment to the views of its inflated layout. The constructor looks
 * up each view by resource id and stores it in the matching fragment field, and unbind later
 * clears those same fields. The two steps pair up: construct once with the fragment's root view,
 * then call unbind once when that view goes away. Every lookup is required, so a layout that lacks
 * one of the ids, or holds it under another view type, fails in the constructor with the quoted
 * field name in the message.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;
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
import com.dallevex.nimo.payments.ui.widget.GemstoneOperativeCardView;

public class GemstoneOperativeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private GemstoneOperativeFragment target;

  @UiThread
  public GemstoneOperativeFragment_ViewBinding(GemstoneOperativeFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call checks that a view exists under the id and casts it to the
    // given class; the lookups are independent of one another, so their order does not matter.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.commissionLayout = Utils.findRequiredViewAsType(source, R.id.commission_layout, "field 'commissionLayout'", RelativeLayout.class);
    target.balanceText = Utils.findRequiredViewAsType(source, R.id.commission_balance_text, "field 'balanceText'", TextView.class);
    target.gemstoneLayout = Utils.findRequiredViewAsType(source, R.id.account_streamer_gemstone_layout, "field 'gemstoneLayout'", GemstoneOperativeCardView.class);
    target.operativeLayout = Utils.findRequiredViewAsType(source, R.id.account_streamer_operative_layout, "field 'operativeLayout'", GemstoneOperativeCardView.class);
    target.tipsText = Utils.findRequiredViewAsType(source, R.id.account_streamer_gemstone_tips, "field 'tipsText'", TextView.class);
    target.withdrawEntranceLayout = Utils.findRequiredViewAsType(source, R.id.withdraw_entrance_layout, "field 'withdrawEntranceLayout'", LinearLayout.class);
    // These two buttons are kept as plain View, so only their presence is checked, not their type.
    target.mPyCommissionBtn = Utils.findRequiredView(source, R.id.py_commission_btn, "field 'mPyCommissionBtn'");
    target.mAwCommissionBtn = Utils.findRequiredView(source, R.id.aw_commission_btn, "field 'mAwCommissionBtn'");
    target.mPointOne = Utils.findRequiredViewAsType(source, R.id.iv_point_commission_one, "field 'mPointOne'", ImageView.class);
    target.mPointTwo = Utils.findRequiredViewAsType(source, R.id.iv_point_commission_two, "field 'mPointTwo'", ImageView.class);
    target.mAirwallexText = Utils.findRequiredViewAsType(source, R.id.tv_title_gems, "field 'mAirwallexText'", TextView.class);
    target.mPayoneerText = Utils.findRequiredViewAsType(source, R.id.tv_title_commission, "field 'mPayoneerText'", TextView.class);
    target.notifyPanel = Utils.findRequiredViewAsType(source, R.id.notify_panel, "field 'notifyPanel'", ConstraintLayout.class);
    target.notifyTitle = Utils.findRequiredViewAsType(source, R.id.notify_title, "field 'notifyTitle'", TextView.class);
    target.notifyContent = Utils.findRequiredViewAsType(source, R.id.notify_content, "field 'notifyContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GemstoneOperativeFragment target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the fragment no longer holds the old view hierarchy once
    // its view has been destroyed.
    target.root = null;
    target.commissionLayout = null;
    target.balanceText = null;
    target.gemstoneLayout = null;
    target.operativeLayout = null;
    target.tipsText = null;
    target.withdrawEntranceLayout = null;
    target.mPyCommissionBtn = null;
    target.mAwCommissionBtn = null;
    target.mPointOne = null;
    target.mPointTwo = null;
    target.mAirwallexText = null;
    target.mPayoneerText = null;
    target.notifyPanel = null;
    target.notifyTitle = null;
    target.notifyContent = null;
  }
}
