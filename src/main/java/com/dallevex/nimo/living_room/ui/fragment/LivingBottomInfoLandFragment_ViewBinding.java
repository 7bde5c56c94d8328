/*
 * Binds the landscape bottom bar's views into LivingBottomInfoLandFragment: the container, play
 * icon, gift and week-star icons, chat-bubble setting, message input, face icon, playback stub,
 * root, red point and quick-chat list. It also wires the gift icon's click to onGiftClick. unbind
 * nulls every bound field and detaches that click listener.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class LivingBottomInfoLandFragment_ViewBinding implements Unbinder {
  private LivingBottomInfoLandFragment target;

  /**
   * The gift view is kept only so that unbind can remove the click listener set on it.
   */
  private View giftView;

  @UiThread
  public LivingBottomInfoLandFragment_ViewBinding(final LivingBottomInfoLandFragment target,
      View source) {
    this.target = target;

    target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.living_bottom_container, "field 'mBottomContainer'", RelativeLayout.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.living_land_bottom_play, "field 'mIvPlay'", ImageView.class);
    View view;
    // The gift view is looked up as a plain View first, so the same reference can both be cast
    // into the field and receive the listener.
    view = Utils.findRequiredView(source, R.id.iv_gift, "field 'iv_gift' and method 'onGiftClick'");
    target.iv_gift = Utils.castView(view, R.id.iv_gift, "field 'iv_gift'", ImageView.class);
    giftView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive too close together, so one burst
    // of taps does not call onGiftClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGiftClick();
      }
    });
    target.weekStar = Utils.findRequiredViewAsType(source, R.id.iv_week_star, "field 'weekStar'", ImageView.class);
    target.mIvBarrageChatBubbleSetting = Utils.findRequiredViewAsType(source, R.id.iv_barrage_chat_bubble_setting, "field 'mIvBarrageChatBubbleSetting'", ImageView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'mTvMsg'", TextView.class);
    target.mIvFace = Utils.findRequiredViewAsType(source, R.id.imv_face, "field 'mIvFace'", ImageView.class);
    target.mViewStubController = Utils.findRequiredViewAsType(source, R.id.living_land_playback, "field 'mViewStubController'", ViewStub.class);
    // The root is bound as a plain View, so no type check is made for it.
    target.mLandBottomRoot = Utils.findRequiredView(source, R.id.living_bottom_land_root, "field 'mLandBottomRoot'");
    target.red_point = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'red_point'", ImageView.class);
    target.mRecyclerViewQuickChat = Utils.findRequiredViewAsType(source, R.id.recycler_view_quick_chat, "field 'mRecyclerViewQuickChat'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingBottomInfoLandFragment target = this.target;
    // A second unbind throws, and the target reference is dropped before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomContainer = null;
    target.mIvPlay = null;
    target.iv_gift = null;
    target.weekStar = null;
    target.mIvBarrageChatBubbleSetting = null;
    target.mTvMsg = null;
    target.mIvFace = null;
    target.mViewStubController = null;
    target.mLandBottomRoot = null;
    target.red_point = null;
    target.mRecyclerViewQuickChat = null;

    // The listener is removed before the reference is dropped, so the gift view no longer holds a
    // callback into the fragment.
    giftView.setOnClickListener(null);
    giftView = null;
  }
}
