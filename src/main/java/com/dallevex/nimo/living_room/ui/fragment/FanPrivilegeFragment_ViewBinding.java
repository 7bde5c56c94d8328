/*
 * Connects FanPrivilegeFragment's view fields to views in the given root and attaches click
 * handlers, then detaches both in unbind. Each lookup goes through ButterKnife's Utils, which
 * fails with a message naming the field or method if the id is missing or the view has the wrong
 * type. For each view that gets a listener, a private reference is kept so unbind can remove that
 * listener later. Clicks go through DebouncingOnClickListener into the fragment's onViewClick,
 * onBadgeViewClick or onRankViewClick. unbind can succeed only once, because it nulls target
 * first.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.progressbar.TextRoundCornerProgressBar;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;

/**
 * While this is non-null the bindings are live; unbind sets it to null as its first step.
 */
public class FanPrivilegeFragment_ViewBinding implements Unbinder {
  private FanPrivilegeFragment target;

  /**
   * Each of these seven fields keeps a view that was given a listener, so unbind can detach it
   * even after the matching fragment field is cleared.
   */
  private View fanCountView;

  private View avatar3View;

  private View avatar1View;

  private View avatar2View;

  /**
   * iv_fan_arrow has no fragment field at all, so this is the only reference through which its
   * listener can be removed.
   */
  private View fanArrowView;

  private View badgeLevelView;

  private View rankView;

  /**
   * Must run on the main thread, because it reads views and sets listeners. The root view has to
   * contain every id looked up here.
   */
  @UiThread
  public FanPrivilegeFragment_ViewBinding(final FanPrivilegeFragment target, View source) {
    this.target = target;

    View view;
    // These two are found as plain View with no type check, because the fragment only needs them
    // as generic views.
    target.mContent = Utils.findRequiredView(source, R.id.llt_content, "field 'mContent'");
    target.mNoContent = Utils.findRequiredView(source, R.id.llt_no_content, "field 'mNoContent'");
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    // The description names both the field and the method, so a missing view reports which binding
    // failed, for example "field 'tv_fan_count' and method 'onViewClick'".
    view = Utils.findRequiredView(source, R.id.tv_fan_count, "field 'tv_fan_count' and method 'onViewClick'");
    // castView checks the type of the view already found, so the lookup and the listener share one
    // view instance.
    target.tv_fan_count = Utils.castView(view, R.id.tv_fan_count, "field 'tv_fan_count'", TextView.class);
    fanCountView = view;
    // Five views route to the same onViewClick with no argument: the fan count, the three avatars
    // and the arrow. The fragment therefore cannot tell which of them was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick();
      }
    });
    target.tv_fan_empty_tips = Utils.findRequiredViewAsType(source, R.id.tv_fan_empty_tips, "field 'tv_fan_empty_tips'", TextView.class);
    // The avatar slots 1 to 3 repeat the fan-count pattern: find the view, cast it, keep it for
    // unbind and route clicks to onViewClick.
    view = Utils.findRequiredView(source, R.id.iv_avatar_1, "field 'iv_avatar_1' and method 'onViewClick'");
    target.iv_avatar_1 = Utils.castView(view, R.id.iv_avatar_1, "field 'iv_avatar_1'", ImageView.class);
    avatar1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar_2, "field 'iv_avatar_2' and method 'onViewClick'");
    target.iv_avatar_2 = Utils.castView(view, R.id.iv_avatar_2, "field 'iv_avatar_2'", ImageView.class);
    avatar2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar_3, "field 'iv_avatar_3' and method 'onViewClick'");
    target.iv_avatar_3 = Utils.castView(view, R.id.iv_avatar_3, "field 'iv_avatar_3'", ImageView.class);
    avatar3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick();
      }
    });
    // Views from here on need no click handler, so each is only found and type-checked in a single
    // call.
    target.llt_fbv = Utils.findRequiredViewAsType(source, R.id.llt_fbv, "field 'llt_fbv'", FansBadgeView.class);
    target.ll_discount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'll_discount'", LinearLayout.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    target.tv_discount_time = Utils.findRequiredViewAsType(source, R.id.tv_discount_time, "field 'tv_discount_time'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", TextRoundCornerProgressBar.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvNextLevel = Utils.findRequiredViewAsType(source, R.id.tv_next_level, "field 'tvNextLevel'", TextView.class);
    target.tvIntimate = Utils.findRequiredViewAsType(source, R.id.tv_intimate, "field 'tvIntimate'", TextView.class);
    target.tvIntimateTotal = Utils.findRequiredViewAsType(source, R.id.tv_intimate_total, "field 'tvIntimateTotal'", TextView.class);
    target.tvIntimateInfo = Utils.findRequiredViewAsType(source, R.id.tv_intimate_info, "field 'tvIntimateInfo'", TextView.class);
    target.rl_join_fans = Utils.findRequiredViewAsType(source, R.id.rl_join_fans, "field 'rl_join_fans'", RelativeLayout.class);
    target.fl_join_fans = Utils.findRequiredViewAsType(source, R.id.fl_join_fans, "field 'fl_join_fans'", FrameLayout.class);
    target.txt_join_fans = Utils.findRequiredViewAsType(source, R.id.txt_join_fans, "field 'txt_join_fans'", TextView.class);
    target.iv_fans_group_hand = Utils.findRequiredViewAsType(source, R.id.iv_fans_group_hand, "field 'iv_fans_group_hand'", ImageView.class);
    target.imgDiscountSubs = Utils.findRequiredViewAsType(source, R.id.img_discount_subs, "field 'imgDiscountSubs'", ImageView.class);
    target.txt_fans_description = Utils.findRequiredViewAsType(source, R.id.txt_fans_description, "field 'txt_fans_description'", TextView.class);
    // divChargeIncentive is bound as an untyped View, like mContent and mNoContent.
    target.divChargeIncentive = Utils.findRequiredView(source, R.id.div_charge_incentive, "field 'divChargeIncentive'");
    target.rlChargeIncentivePanel = Utils.findRequiredViewAsType(source, R.id.rl_charge_incentive, "field 'rlChargeIncentivePanel'", RelativeLayout.class);
    // Several field names differ from their ids, for example tvFanCardCount is bound to
    // tv_fans_count and tvOriginPrice to tv_price, so check the id when editing the layout.
    target.tvFanCardCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFanCardCount'", TextView.class);
    target.tvDiamondCount = Utils.findRequiredViewAsType(source, R.id.tv_diamond_count, "field 'tvDiamondCount'", TextView.class);
    target.tvRoyalCount = Utils.findRequiredViewAsType(source, R.id.tv_royal_count, "field 'tvRoyalCount'", TextView.class);
    target.tvCloverCount = Utils.findRequiredViewAsType(source, R.id.tv_clover_count, "field 'tvCloverCount'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvOriginPrice'", TextView.class);
    target.btnCharge = Utils.findRequiredViewAsType(source, R.id.btn_charge, "field 'btnCharge'", TextView.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    target.tvBenefits = Utils.findRequiredViewAsType(source, R.id.tv_benefits, "field 'tvBenefits'", TextView.class);
    target.tvBenefitsGift = Utils.findRequiredViewAsType(source, R.id.tv_benefits_gift, "field 'tvBenefitsGift'", TextView.class);
    target.tvBenefitsGiftTitle = Utils.findRequiredViewAsType(source, R.id.tv_benefits_gift_title, "field 'tvBenefitsGiftTitle'", TextView.class);
    target.ivBenefitsGift = Utils.findRequiredViewAsType(source, R.id.iv_benefits_gift, "field 'ivBenefitsGift'", ImageView.class);
    target.flBenefitsGift = Utils.findRequiredViewAsType(source, R.id.fl_benefits_gift, "field 'flBenefitsGift'", FrameLayout.class);
    target.llBenefits = Utils.findRequiredViewAsType(source, R.id.ll_benefits, "field 'llBenefits'", LinearLayout.class);
    target.llBenefits2 = Utils.findRequiredViewAsType(source, R.id.ll_benefits_2, "field 'llBenefits2'", LinearLayout.class);
    target.llForDismiss = Utils.findRequiredViewAsType(source, R.id.ll_for_dismiss, "field 'llForDismiss'", LinearLayout.class);
    target.txt_fans_detail = Utils.findRequiredViewAsType(source, R.id.txt_fans_detail, "field 'txt_fans_detail'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.view_line, "field 'vLine'");
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    // The level label is bound to the tv_level_name id and sends its clicks to onBadgeViewClick
    // instead of onViewClick.
    view = Utils.findRequiredView(source, R.id.tv_level_name, "field 'tvBadgeLevel' and method 'onBadgeViewClick'");
    target.tvBadgeLevel = Utils.castView(view, R.id.tv_level_name, "field 'tvBadgeLevel'", TextView.class);
    badgeLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBadgeViewClick();
      }
    });
    target.ivBadgeIcon = Utils.findRequiredViewAsType(source, R.id.iv_level_badge, "field 'ivBadgeIcon'", ImageView.class);
    // The rank label has its own handler, onRankViewClick.
    view = Utils.findRequiredView(source, R.id.tv_rank, "field 'tvRank' and method 'onRankViewClick'");
    target.tvRank = Utils.castView(view, R.id.tv_rank, "field 'tvRank'", TextView.class);
    rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRankViewClick();
      }
    });
    target.groupBadge = Utils.findRequiredView(source, R.id.group_badge, "field 'groupBadge'");
    // The arrow is only a click target: no fragment field is set, just the listener and the kept
    // reference.
    view = Utils.findRequiredView(source, R.id.iv_fan_arrow, "method 'onViewClick'");
    fanArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FanPrivilegeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field set in the constructor is cleared here, so fragment code that touches
    // them after unbind sees null.
    target.mContent = null;
    target.mNoContent = null;
    target.ivAvatar = null;
    target.tvNickName = null;
    target.tv_fan_count = null;
    target.tv_fan_empty_tips = null;
    target.iv_avatar_1 = null;
    target.iv_avatar_2 = null;
    target.iv_avatar_3 = null;
    target.llt_fbv = null;
    target.ll_discount = null;
    target.tv_discount = null;
    target.tv_discount_time = null;
    target.progressBar = null;
    target.tvLevel = null;
    target.tvNextLevel = null;
    target.tvIntimate = null;
    target.tvIntimateTotal = null;
    target.tvIntimateInfo = null;
    target.rl_join_fans = null;
    target.fl_join_fans = null;
    target.txt_join_fans = null;
    target.iv_fans_group_hand = null;
    target.imgDiscountSubs = null;
    target.txt_fans_description = null;
    target.divChargeIncentive = null;
    target.rlChargeIncentivePanel = null;
    target.tvFanCardCount = null;
    target.tvDiamondCount = null;
    target.tvRoyalCount = null;
    target.tvCloverCount = null;
    target.tvOriginPrice = null;
    target.btnCharge = null;
    target.tvCountdown = null;
    target.tvBenefits = null;
    target.tvBenefitsGift = null;
    target.tvBenefitsGiftTitle = null;
    target.ivBenefitsGift = null;
    target.flBenefitsGift = null;
    target.llBenefits = null;
    target.llBenefits2 = null;
    target.llForDismiss = null;
    target.txt_fans_detail = null;
    target.vLine = null;
    target.imgBg = null;
    target.tvBadgeLevel = null;
    target.ivBadgeIcon = null;
    target.tvRank = null;
    target.groupBadge = null;

    // Each anonymous listener captures the fragment, so removing all seven from their views breaks
    // the link from the view tree back to the fragment.
    fanCountView.setOnClickListener(null);
    fanCountView = null;
    avatar1View.setOnClickListener(null);
    avatar1View = null;
    avatar2View.setOnClickListener(null);
    avatar2View = null;
    avatar3View.setOnClickListener(null);
    avatar3View = null;
    badgeLevelView.setOnClickListener(null);
    badgeLevelView = null;
    rankView.setOnClickListener(null);
    rankView = null;
    fanArrowView.setOnClickListener(null);
    fanArrowView = null;
  }
}
