/*
 * Fills the fragment's annotated view fields from a root view and sends gift-button clicks to
 * onViewClicked through a debouncing listener; unbind later clears those fields and the listener.
 * Each lookup is required, so a layout missing any of these ids fails while this binding is
 * constructed.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.living_room.R;

public class LivingShowRoyalAudienceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind call is detected and rejected.
   */
  private LivingShowRoyalAudienceFragment target;

  /**
   * Kept so unbind can remove the click listener after the target's btnGift field has been set to
   * null.
   */
  private View btnGiftView;

  @UiThread
  public LivingShowRoyalAudienceFragment_ViewBinding(
    final LivingShowRoyalAudienceFragment target, View source) {
    this.target = target;

    View view;
    target.mAudienceList = Utils.findRequiredViewAsType(source, R.id.audience_list, "field 'mAudienceList'", SnapPlayRecyclerView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.fltNotRank = Utils.findRequiredViewAsType(source, R.id.flt_not_rank, "field 'fltNotRank'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onViewClicked'");
    target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", TextView.class);
    btnGiftView = view;
    // The debouncing listener merges clicks that arrive in quick succession, so a fast double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.flt_info, "field 'emptyLayout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LivingShowRoyalAudienceFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mAudienceList = null;
    target.ivAvatar = null;
    target.fltNotRank = null;
    target.btnGift = null;
    target.emptyLayout = null;

    // Removing the listener drops the view's reference to this binding and its target.
    btnGiftView.setOnClickListener(null);
    btnGiftView = null;
  }
}
