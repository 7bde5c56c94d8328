/*
 * Finds the account screen's tab strip, pager, avatar, nickname and four balance views in a view
 * tree and writes them into the activity's fields. On unbind it clears all eight.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.payments.R;

public class UserAccountActivity_ViewBinding implements Unbinder {
  private UserAccountActivity target;

  @UiThread
  public UserAccountActivity_ViewBinding(UserAccountActivity target) {
    // When only the activity is given, the window's decor view is the tree that gets searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAccountActivity_ViewBinding(UserAccountActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the tree or the view has another type. The
    // quoted field name appears in that error.
    target.accountTab = Utils.findRequiredViewAsType(source, R.id.tab_account, "field 'accountTab'", NiMoPagerSlidingTabStrip.class);
    target.accountPager = Utils.findRequiredViewAsType(source, R.id.pager_account, "field 'accountPager'", NiMoViewPager.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvBalanceDiamond = Utils.findRequiredViewAsType(source, R.id.balance_diamond, "field 'tvBalanceDiamond'", TextView.class);
    target.tvBalanceRDiamond = Utils.findRequiredViewAsType(source, R.id.balance_r_diamond, "field 'tvBalanceRDiamond'", TextView.class);
    target.tvBalanceCoin = Utils.findRequiredViewAsType(source, R.id.balance_coin, "field 'tvBalanceCoin'", TextView.class);
    target.tvBalanceChips = Utils.findRequiredViewAsType(source, R.id.balance_chips, "field 'tvBalanceChips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAccountActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to these views. Any use of them
    // after unbind finds null.
    target.accountTab = null;
    target.accountPager = null;
    target.ivAvatar = null;
    target.tvNickName = null;
    target.tvBalanceDiamond = null;
    target.tvBalanceRDiamond = null;
    target.tvBalanceCoin = null;
    target.tvBalanceChips = null;
  }
}
