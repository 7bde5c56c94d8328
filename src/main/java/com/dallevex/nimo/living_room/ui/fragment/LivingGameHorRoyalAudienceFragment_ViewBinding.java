/*
 * Binds the royal audience fragment's six views from the inflated layout into its fields and
 * connects the gift button to onViewClicked through a DebouncingOnClickListener. The button view
 * is also kept in its own field so that unbind can detach the listener after nulling the target's
 * fields.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.living_room.R;

public class LivingGameHorRoyalAudienceFragment_ViewBinding implements Unbinder {
  private LivingGameHorRoyalAudienceFragment target;

  private View btnGiftView;

  @UiThread
  public LivingGameHorRoyalAudienceFragment_ViewBinding(
      final LivingGameHorRoyalAudienceFragment target, View source) {
    this.target = target;

    target.mAudienceList = Utils.findRequiredViewAsType(source, R.id.audience_list, "field 'mAudienceList'", SnapPlayRecyclerView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.fltNotRank = Utils.findRequiredViewAsType(source, R.id.flt_not_rank, "field 'fltNotRank'", RelativeLayout.class);
    View view;
    // The gift button is looked up as a plain View first, because the same view both fills btnGift
    // and receives the click listener.
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onViewClicked'");
    target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", TextView.class);
    btnGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.empty_pic, "field 'tvPic'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.rlt_empty_dialog, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingGameHorRoyalAudienceFragment target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAudienceList = null;
    target.ivAvatar = null;
    target.fltNotRank = null;
    target.btnGift = null;
    target.tvPic = null;
    target.emptyLayout = null;

    // Removing the listener stops the button from calling into the fragment after unbind.
    btnGiftView.setOnClickListener(null);
    btnGiftView = null;
  }
}
