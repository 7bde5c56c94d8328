/*
 * Binds the discount overlay views of JoinFansGroupDialog from its inflated layout and routes
 * clicks on the confirm text to onViewClick. unbind later clears those fields and the listener.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.living_room.R;

public class JoinFansGroupDialog_ViewBinding implements Unbinder {
  private JoinFansGroupDialog target;

  /**
   * Kept so that unbind can remove the click listener after the target field has been set to null.
   */
  private View discountSureView;

  @UiThread
  public JoinFansGroupDialog_ViewBinding(final JoinFansGroupDialog target, View source) {
    this.target = target;

    View view;
    target.ll_discount_lottie = Utils.findRequiredViewAsType(source, R.id.ll_discount_lottie, "field 'll_discount_lottie'", LinearLayout.class);
    target.discount_lottie = Utils.findRequiredViewAsType(source, R.id.discount_lottie, "field 'discount_lottie'", NiMoAnimationView.class);
    target.iv_discount = Utils.findRequiredViewAsType(source, R.id.iv_discount, "field 'iv_discount'", ImageView.class);
    // One view lookup serves both the field and the click listener, which is why it goes through
    // findRequiredView and castView.
    view = Utils.findRequiredView(source, R.id.tv_discount_sure, "field 'tv_discount_sure' and method 'onViewClick'");
    target.tv_discount_sure = Utils.castView(view, R.id.tv_discount_sure, "field 'tv_discount_sure'", TextView.class);
    discountSureView = view;
    // DebouncingOnClickListener filters out rapid repeated taps before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinFansGroupDialog target = this.target;
    // A second call to unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the dialog's delayed animation checks for before touching the
    // views.
    target.ll_discount_lottie = null;
    target.discount_lottie = null;
    target.iv_discount = null;
    target.tv_discount_sure = null;

    discountSureView.setOnClickListener(null);
    discountSureView = null;
  }
}
