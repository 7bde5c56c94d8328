/*
 * Binds the rank list, avatar, empty-state views and loading root of
 * LivingRoomHorizontalRankFragment to its fields, and sends clicks on btn_gift to onViewClicked
 * through a debouncing listener. unbind() nulls those fields, removes the listener, and throws if
 * it runs twice.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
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

public class LivingRoomHorizontalRankFragment_ViewBinding implements Unbinder {
  private LivingRoomHorizontalRankFragment target;

  private View giftButtonView;

  @UiThread
  public LivingRoomHorizontalRankFragment_ViewBinding(final LivingRoomHorizontalRankFragment target,
      View source) {
    this.target = target;

    View view;
    target.rankListView = Utils.findRequiredViewAsType(source, R.id.rank_list_view, "field 'rankListView'", SnapPlayRecyclerView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.fltNotRank = Utils.findRequiredViewAsType(source, R.id.flt_not_rank, "field 'fltNotRank'", RelativeLayout.class);
    target.rankRoot = Utils.findRequiredViewAsType(source, R.id.rank_root, "field 'rankRoot'", FrameLayout.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.empty_pic, "field 'tvPic'", TextView.class);
    // btn_gift has no field in the fragment; it is kept here only so unbind() can detach its click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_gift, "method 'onViewClicked'");
    giftButtonView = view;
    // Rapid repeat taps are dropped, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingRoomHorizontalRankFragment target = this.target;
    // The target is nulled first, so a second unbind() throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankListView = null;
    target.ivAvatar = null;
    target.fltNotRank = null;
    target.rankRoot = null;
    target.tvPic = null;

    // Detaching the listener drops its hold on the captured fragment.
    giftButtonView.setOnClickListener(null);
    giftButtonView = null;
  }
}
