/*
 * Binds the views of a layout to fields of LivingPublicFragment and sends clicks on the gift icon
 * to its presentClick method, in the pattern ButterKnife generates. The constructor looks up each
 * required view id under the given source view and assigns it directly to the fragment's fields,
 * so those fields are only filled once this binding has been built. unbind() reverses this work.
 * It nulls every field, removes the one click listener it installed, and drops its own reference
 * to the fragment, so a second call fails. The constructor is marked to run on the UI thread.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.living_room.ui.widget.chatVip.StickyFrameLayout;
import com.dallevex.nimo.living_room.ui.widget.enterRoom.EnterRoomEffectView;
import com.dallevex.nimo.livingroom.widget.LivingKeyBoardRelativeLayout;

/**
 * Holds the fragment and the one clicked view so unbind() can clear them later; a null target
 * means the binding has already been released.
 */
public class LivingPublicFragment_ViewBinding implements Unbinder {
  private LivingPublicFragment target;

  /**
   * Kept only so unbind() can remove the click listener from the gift icon; the fragment's own
   * mGiftIcon field is nulled separately.
   */
  private View giftIconView;

  /**
   * Each lookup below throws if source has no view with the id, or if the view is not of the
   * requested class; the quoted string names the field in that error message.
   */
  @UiThread
  public LivingPublicFragment_ViewBinding(final LivingPublicFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", SnapPlayRecyclerView.class);
    View view;
    // The gift icon is fetched as a plain View because it is both stored in mGiftIcon and given a
    // click handler, which is why the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_gift, "field 'mGiftIcon' and method 'presentClick'");
    target.mGiftIcon = view;
    giftIconView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap calls presentClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.presentClick();
      }
    });
    target.mLottieGift = Utils.findRequiredViewAsType(source, R.id.lottie_gift, "field 'mLottieGift'", NiMoAnimationView.class);
    target.mEdtMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'mEdtMsg'", TextView.class);
    target.mBtnScrollBottom = Utils.findRequiredViewAsType(source, R.id.btn_scroll_bottom, "field 'mBtnScrollBottom'", TextView.class);
    target.mLivingPublicContainer = Utils.findRequiredViewAsType(source, R.id.living_public_container, "field 'mLivingPublicContainer'", LivingKeyBoardRelativeLayout.class);
    target.rlt_multi_lottery = Utils.findRequiredViewAsType(source, R.id.rlt_multi_lottery, "field 'rlt_multi_lottery'", RelativeLayout.class);
    target.flt_living_web = Utils.findRequiredViewAsType(source, R.id.flt_living_web, "field 'flt_living_web'", FrameLayout.class);
    target.mLivingPublic = Utils.findRequiredViewAsType(source, R.id.living_public, "field 'mLivingPublic'", FrameLayout.class);
    target.flt_lottery_progress = Utils.findRequiredViewAsType(source, R.id.flt_lottery_progress, "field 'flt_lottery_progress'", FrameLayout.class);
    target.txt_lottery_description = Utils.findRequiredViewAsType(source, R.id.txt_lottery_description, "field 'txt_lottery_description'", TextView.class);
    target.imv_lottery_tips = Utils.findRequiredViewAsType(source, R.id.imv_lottery_tips, "field 'imv_lottery_tips'", ImageView.class);
    target.weekStar = Utils.findRequiredViewAsType(source, R.id.iv_week_star, "field 'weekStar'", ImageView.class);
    target.pgb_lottery = Utils.findRequiredViewAsType(source, R.id.pgb_lottery, "field 'pgb_lottery'", ProgressBar.class);
    target.txt_lottery_progress = Utils.findRequiredViewAsType(source, R.id.txt_lottery_progress, "field 'txt_lottery_progress'", TextView.class);
    target.txt_lottery_timer = Utils.findRequiredViewAsType(source, R.id.txt_lottery_timer, "field 'txt_lottery_timer'", TextView.class);
    target.anim_progress_loading = Utils.findRequiredViewAsType(source, R.id.anim_progress_loading, "field 'anim_progress_loading'", NiMoAnimationView.class);
    target.anim_progress_finish = Utils.findRequiredViewAsType(source, R.id.anim_progress_finish, "field 'anim_progress_finish'", NiMoAnimationView.class);
    target.anim_progress_failed = Utils.findRequiredViewAsType(source, R.id.anim_progress_failed, "field 'anim_progress_failed'", NiMoAnimationView.class);
    target.txt_reward_num = Utils.findRequiredViewAsType(source, R.id.txt_reward_num, "field 'txt_reward_num'", TextView.class);
    target.giftPanel = Utils.findRequiredViewAsType(source, R.id.gift_area, "field 'giftPanel'", FrameLayout.class);
    target.llt_fbv = Utils.findRequiredViewAsType(source, R.id.llt_fbv, "field 'llt_fbv'", FansBadgeView.class);
    target.ivFansGroup = Utils.findRequiredViewAsType(source, R.id.iv_fans_group_badge, "field 'ivFansGroup'", ImageView.class);
    target.imv_face = Utils.findRequiredViewAsType(source, R.id.imv_face, "field 'imv_face'", ImageView.class);
    target.ivFirstCharge = Utils.findRequiredViewAsType(source, R.id.iv_first_charge, "field 'ivFirstCharge'", ImageView.class);
    target.fltActivityWeb = Utils.findRequiredViewAsType(source, R.id.flt_activity_web, "field 'fltActivityWeb'", FrameLayout.class);
    target.fragmentTaskWebView = Utils.findRequiredViewAsType(source, R.id.fragment_task_webview, "field 'fragmentTaskWebView'", FrameLayout.class);
    target.fltFullActivityWeb = Utils.findRequiredViewAsType(source, R.id.full_activity_fragment, "field 'fltFullActivityWeb'", FrameLayout.class);
    target.stickyFrameLayout = Utils.findRequiredViewAsType(source, R.id.sticky_flt, "field 'stickyFrameLayout'", StickyFrameLayout.class);
    target.red_point = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'red_point'", ImageView.class);
    target.mRecyclerViewQuickChat = Utils.findRequiredViewAsType(source, R.id.recycler_view_quick_chat, "field 'mRecyclerViewQuickChat'", RecyclerView.class);
    target.mEnterRoomEffectView = Utils.findRequiredViewAsType(source, R.id.enter_effect_view, "field 'mEnterRoomEffectView'", EnterRoomEffectView.class);
    // ViewStub fields hold the stubs themselves; inflating a stub later replaces it in the
    // hierarchy, while this field still refers to the stub object.
    target.fan_tips_view_stub = Utils.findRequiredViewAsType(source, R.id.fan_tips_view_stub, "field 'fan_tips_view_stub'", ViewStub.class);
    target.fan_upgrade_tips_view_stub = Utils.findRequiredViewAsType(source, R.id.fan_upgrade_tips_view_stub, "field 'fan_upgrade_tips_view_stub'", ViewStub.class);
    target.fragmentFanDayTips = Utils.findRequiredViewAsType(source, R.id.fragment_fan_day_tips, "field 'fragmentFanDayTips'", FrameLayout.class);
    target.rlChargeIncentive = Utils.findRequiredViewAsType(source, R.id.rl_charge_incentive, "field 'rlChargeIncentive'", RelativeLayout.class);
    target.tvChargeIncentive = Utils.findRequiredViewAsType(source, R.id.tv_charge_incentive, "field 'tvChargeIncentive'", TextView.class);
    target.ivCloseChargeIncentive = Utils.findRequiredViewAsType(source, R.id.iv_charge_incentive_close, "field 'ivCloseChargeIncentive'", ImageView.class);
    target.guide_to_show_view_stub = Utils.findRequiredViewAsType(source, R.id.guide_to_show_view_stub, "field 'guide_to_show_view_stub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before nulling the member, so the fields below can still be
    // cleared after this binding has let go of the fragment.
    LivingPublicFragment target = this.target;
    // A second unbind() finds the target already null and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the view hierarchy be released while the fragment object itself
    // can outlive its views.
    target.mListView = null;
    target.mGiftIcon = null;
    target.mLottieGift = null;
    target.mEdtMsg = null;
    target.mBtnScrollBottom = null;
    target.mLivingPublicContainer = null;
    target.rlt_multi_lottery = null;
    target.flt_living_web = null;
    target.mLivingPublic = null;
    target.flt_lottery_progress = null;
    target.txt_lottery_description = null;
    target.imv_lottery_tips = null;
    target.weekStar = null;
    target.pgb_lottery = null;
    target.txt_lottery_progress = null;
    target.txt_lottery_timer = null;
    target.anim_progress_loading = null;
    target.anim_progress_finish = null;
    target.anim_progress_failed = null;
    target.txt_reward_num = null;
    target.giftPanel = null;
    target.llt_fbv = null;
    target.ivFansGroup = null;
    target.imv_face = null;
    target.ivFirstCharge = null;
    target.fltActivityWeb = null;
    target.fragmentTaskWebView = null;
    target.fltFullActivityWeb = null;
    target.stickyFrameLayout = null;
    target.red_point = null;
    target.mRecyclerViewQuickChat = null;
    target.mEnterRoomEffectView = null;
    target.fan_tips_view_stub = null;
    target.fan_upgrade_tips_view_stub = null;
    target.fragmentFanDayTips = null;
    target.rlChargeIncentive = null;
    target.tvChargeIncentive = null;
    target.ivCloseChargeIncentive = null;
    target.guide_to_show_view_stub = null;

    // Removing the listener breaks the path from the view to the anonymous listener, which holds
    // the fragment through the captured target.
    giftIconView.setOnClickListener(null);
    giftIconView = null;
  }
}
