/*
 * Shows a fan-club panel for the current anchor and picks one of four layouts from fanStatus:
 * hidden, empty, join, or level. The host sets the room, badge, gift keys and card flags through
 * the setters. initViews then wires click handlers, observes the activity-scoped
 * RechargeIncentiveViewModel, and calls refreshView. refreshView hands the work to the bind
 * methods, the benefits gift, the action buttons and a one-time page-show event. Gift icons load
 * asynchronously and replace placeholders such as %2$s in resource strings as image spans, with a
 * text fallback if the load fails. A 10-second RxJava discount countdown changes the shared
 * fanBadge when it ends and refreshes the panel again.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.FansGiftSwitchBean;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.progressbar.TextRoundCornerProgressBar;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FanIntimacyInfoEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.living_room.ui.widget.usercard.extend.UserFansDialog;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.manager.statistics.LivingRoomDataTracker;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.viewmodel.RechargeIncentiveViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.FirstChargeActiveRsp;
import com.calnorel.wup.nimo_buss.FollowBadgeView;
import com.calnorel.wup.nimo_buss.GiftBagItem;
import com.calnorel.wup.nimobase.GiftItem;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.Constant;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FanPrivilegeFragment extends BaseFragment {

    /**
     * mNoContent and mContent are the two alternative panels. refreshView shows mNoContent for
     * status 0, mContent for status 1 or 2, and hides both for -1.
     */
    @BindView(R.id.llt_no_content)
    View mNoContent;

    @BindView(R.id.llt_content)
    View mContent;

    @BindView(R.id.img_bg)
    ImageView imgBg;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    @BindView(R.id.iv_level_badge)
    ImageView ivBadgeIcon;

    @BindView(R.id.tv_nick_name)
    TextView tvNickName;

    /**
     * Receives fanBadge.memberCount as plain text in bindFanInfo.
     */
    @BindView(R.id.tv_fan_count)
    TextView tv_fan_count;

    /**
     * The three preview avatar slots are reset to GONE on each bindFanInfo call and then filled
     * from fanAvatar in reverse list order.
     */
    @BindView(R.id.iv_avatar_1)
    ImageView iv_avatar_1;

    @BindView(R.id.iv_avatar_2)
    ImageView iv_avatar_2;

    @BindView(R.id.iv_avatar_3)
    ImageView iv_avatar_3;

    /**
     * Despite its name, this view shows the amount of the type-1 item in the recharge-incentive
     * gift list, written by the chargeInfo observer.
     */
    @BindView(R.id.tv_fans_count)
    TextView tvFanCardCount;

    /**
     * Visible only when fanBadge.showActivityTaskPage is 2. tvRank is the alternative shown for
     * value 1.
     */
    @BindView(R.id.group_badge)
    View groupBadge;

    @BindView(R.id.tv_level_name)
    TextView tvBadgeLevel;

    @BindView(R.id.tv_rank)
    TextView tvRank;

    @BindView(R.id.llt_fbv)
    FansBadgeView llt_fbv;

    @BindView(R.id.tv_level)
    TextView tvLevel;

    @BindView(R.id.tv_intimate)
    TextView tvIntimate;

    @BindView(R.id.tv_intimate_total)
    TextView tvIntimateTotal;

    /**
     * Receives the cur/total ratio from updateIntimacyProgress after the values near one half are
     * nudged.
     */
    @BindView(R.id.progress_bar)
    TextRoundCornerProgressBar progressBar;

    @BindView(R.id.tv_next_level)
    TextView tvNextLevel;

    /**
     * Target of the one-shot scale animation that onResume starts when animateJoinFans is set.
     */
    @BindView(R.id.fl_join_fans)
    FrameLayout fl_join_fans;

    @BindView(R.id.iv_fans_group_hand)
    ImageView iv_fans_group_hand;

    /**
     * Discount row. It is shown only in the join state when the discount is between 10 and 40 and
     * remainTime is positive; every other path sets it to GONE.
     */
    @BindView(R.id.ll_discount)
    LinearLayout ll_discount;

    @BindView(R.id.tv_discount)
    TextView tv_discount;

    @BindView(R.id.tv_discount_time)
    TextView tv_discount_time;

    @BindView(R.id.rl_join_fans)
    RelativeLayout rl_join_fans;

    @BindView(R.id.tv_fan_empty_tips)
    TextView tv_fan_empty_tips;

    @BindView(R.id.tv_intimate_info)
    TextView tvIntimateInfo;

    @BindView(R.id.txt_join_fans)
    TextView txt_join_fans;

    @BindView(R.id.tv_benefits_gift)
    TextView tvBenefitsGift;

    @BindView(R.id.tv_benefits_gift_title)
    TextView tvBenefitsGiftTitle;

    @BindView(R.id.iv_benefits_gift)
    ImageView ivBenefitsGift;

    @BindView(R.id.fl_benefits_gift)
    FrameLayout flBenefitsGift;

    @BindView(R.id.txt_fans_detail)
    TextView txt_fans_detail;

    @BindView(R.id.txt_fans_description)
    TextView txt_fans_description;

    @BindView(R.id.view_line)
    View vLine;

    @BindView(R.id.ll_benefits)
    LinearLayout llBenefits;

    @BindView(R.id.ll_benefits_2)
    LinearLayout llBenefits2;

    @BindView(R.id.tv_benefits)
    TextView tvBenefits;

    @BindView(R.id.img_discount_subs)
    ImageView imgDiscountSubs;

    /**
     * Public so the host can reach it. updateActionButtons shows it only when the fragment is not
     * embedded in a user card.
     */
    @BindView(R.id.ll_for_dismiss)
    public LinearLayout llForDismiss;

    /**
     * The divider and the incentive panel are always shown or hidden together, both by the
     * recharge observers and by refreshView.
     */
    @BindView(R.id.div_charge_incentive)
    View divChargeIncentive;

    @BindView(R.id.rl_charge_incentive)
    RelativeLayout rlChargeIncentivePanel;

    @BindView(R.id.tv_royal_count)
    TextView tvRoyalCount;

    @BindView(R.id.tv_clover_count)
    TextView tvCloverCount;

    @BindView(R.id.tv_diamond_count)
    TextView tvDiamondCount;

    /**
     * Carries a strike-through paint flag set in initViews and shows the incentive's worth as a
     * dollar amount.
     */
    @BindView(R.id.tv_price)
    TextView tvOriginPrice;

    @BindView(R.id.btn_charge)
    TextView btnCharge;

    /**
     * Visible while the view model's countdown is positive. When the countdown reaches 0, the
     * whole incentive panel is hidden.
     */
    @BindView(R.id.tv_countdown)
    TextView tvCountdown;

    /**
     * Holds the same object the host passed to setFanBadge. endDiscount and onIntimacyInfoEvent
     * write into it, so those changes are visible to anyone else holding that reference.
     */
    private FollowBadgeView fanBadge;
    /**
     * Starts at -1, so refreshView hides both panels until updateFanStatus gives a real state.
     */
    private int fanStatus = -1; //-1: 都不显示  0: 空面板  1: 加入状态  2: 等级状态
    /**
     * giftIndex is the key for the gift sent by the join button and shown in its label. giftId
     * chooses the gift drawn in the intimacy tip; values of 0 or less fall back to key 9.
     */
    private int giftIndex = 0;
    private int giftId = 0;
    private RoomBean room;
    /**
     * Derived only in setRoom, as businessType == 1. A null room leaves the previous value, or
     * false by default.
     */
    private boolean isGameRoom;

    /**
     * Both flags come from setFanFlags. isEmbeddedInCard switches updateActionButtons to the
     * user-card layout, and isSendable turns the join button into a jump into the room.
     */
    private boolean isEmbeddedInCard = false;
    private boolean isSendable = false;
    /**
     * One-shot flag. bindBenefitsGift restyles the benefits box while the flag is true, and
     * onResume clears it after starting the join animation.
     */
    private boolean animateJoinFans = false;

    private RechargeIncentiveViewModel rechargeViewModel;
    /**
     * Holds the running discount countdown so that a new countdown or onDestroy can dispose it.
     */
    private Disposable countdownDisposable;

    /**
     * refreshView can run many times (after a status reset or after endDiscount), and this guard
     * makes the page-show event fire only once per fragment instance.
     */
    private boolean hasTrackedPageShow = false;

    public void setGiftIndex(int index) {
        this.giftIndex = index;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    /**
     * Besides storing the room, this caches whether it is a game room. The tracking maps and the
     * recharge observer read that cached value instead of asking the room again.
     */
    public void setRoom(RoomBean room) {
        this.room = room;
        if (this.room != null){
            isGameRoom = (this.room.getBusinessType() == 1);
        }
    }

    public FollowBadgeView getFanBadge() {
        return fanBadge;
    }

    public void setFanBadge(FollowBadgeView fanBadge) {
        this.fanBadge = fanBadge;
    }

    /**
     * With bReset false, or before the badge and views exist, only the status is stored; the
     * initViews call to refreshView later picks it up. Otherwise the panel is redrawn at once.
     */
    public void updateFanStatus(int fanStatus, boolean bReset) {
        this.fanStatus = fanStatus;
        if (bReset && this.fanBadge != null && this.mContent != null) {
            refreshView();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fan_privilege_fragment;
    }

    /**
     * Picks the event key from the state: status 0 gives nofan, and any other reachable state
     * gives fan_join. refreshView returns before calling this for -1. For example, fanStatus 2 in
     * a game room gives fan_join with from=game and status=1, and fanStatus 1 gives status=2.
     */
    private void trackPageShow() {
        if (hasTrackedPageShow) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        String key;
        if (fanStatus == 0) {
            key = "sys/pageshow/nofan";
        } else {
            key = "sys/pageshow/fan_join";
        }
        // The "type" value depends only on whether the user's badge bean has wear set: "1" when it
        // does, "2" otherwise.
        boolean isLive = UserMgr.getInstance().getBadgeBean().wear;
        map.put("type", isLive ? "1" : "2");
        map.put("from", isGameRoom ? "game" : "show");
        map.put("udbid", String.valueOf(LivingRoomManager.getInstance().getAnchorId()));

        // The empty-panel event carries no status field.
        if (fanStatus != 0) {
            map.put("status",fanStatus == 2 ? "1" : "2");
        }
        DataTrackerManager.getInstance().trackEvent(key, map);
        hasTrackedPageShow = true;
    }

    @Override
    protected void initViews() {
        // Paint.setFlags replaces all existing flags, so anti-aliasing is passed together with
        // underline to keep the text smooth.
        txt_fans_description.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Opens the fan-description page for the current language and logs the nofan variant of
        // the click.
        txt_fans_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebBrowserActivity.startPage(getContext(), Constant.FANS_GROUP_TIPS_URL + LanguageUtil.getLanguage() + "/fan-description.html", "");
                HashMap<String, String> map = new HashMap<>();
                map.put("type", UserMgr.getInstance().getBadgeBean().wear ? "1" : "2");
                map.put("from", isGameRoom ? "game" : "show");
                map.put("udbid", String.valueOf(LivingRoomManager.getInstance().getAnchorId()));
                DataTrackerManager.getInstance().trackEvent("usr/click/nofan_description", map);
            }
        });

        // Opens the same description page as the empty panel's link, but logs the fan_description
        // event.
        txt_fans_detail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        txt_fans_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebBrowserActivity.startPage(getContext(), Constant.FANS_GROUP_TIPS_URL + LanguageUtil.getLanguage() + "/fan-description.html", "");
                HashMap<String, String> map = new HashMap<>();
                map.put("type", UserMgr.getInstance().getBadgeBean().wear ? "1" : "2");
                map.put("from", isGameRoom ? "game" : "show");
                map.put("udbid", String.valueOf(LivingRoomManager.getInstance().getAnchorId()));
                DataTrackerManager.getInstance().trackEvent("usr/click/fan_description", map);
            }
        });

        // This default join handler sends a gift. updateActionButtons replaces it for sendable
        // user cards. A null room makes the click do nothing.
        txt_join_fans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (room == null){
                    return;
                }
                // Records the success and failure event names for this anchor in
                // LivingRoomManager's maps before the gift request goes out.
                LivingRoomManager.getInstance().getJoinFansSuccessEvents().put(room.getAnchorId(), "sys/pageview/fan_success");
                LivingRoomManager.getInstance().getJoinFansFailEvents().put(room.getAnchorId(), "sys/receive/fan_fail");

                // Sends one unit of the giftIndex gift through the activity-scoped GiftViewModel.
                // If the gift is missing or the fragment is detached, a toast is shown instead.
                GiftItem gift = GiftDataListManager.getInstance().getGiftItem(giftIndex);
                if (gift != null && getActivity() != null) {
                    ViewModelProviders.of(getActivity()).get(GiftViewModel.class).
                            sendGift(getActivity(), room, gift, 1, false, 0L);
                } else {
                    ToastUtil.showShort(ResourceUtils.getString(2131756946));
                }

                // A badge at max level (max == 1) is logged as an upgrade click. Otherwise a join
                // click is logged with upgrade set to the next level; for example, level 3 gives
                // "4".
                if (fanBadge != null && fanBadge.max == 1) {
                    LivingRoomDataTracker.trackFanUpgradeClick(fanBadge.level);
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", UserMgr.getInstance().getBadgeBean().wear ? "1" : "2");
                    map.put("from", isGameRoom ? "game" : "show");
                    map.put("udbid", String.valueOf(LivingRoomManager.getInstance().getAnchorId()));
                    if (fanBadge != null) {
                        map.put("upgrade",String.valueOf(fanBadge.level + 1));
                    }
                    // After logging, an embedded card also closes its parent dialog. That cast
                    // requires the parent fragment to be a DialogFragment.
                    DataTrackerManager.getInstance().trackEvent("usr/click/fan_join", map);

                    //点加入粉丝团后的关闭统计
                    if (isEmbeddedInCard && getParentFragment() != null) {
                        ((DialogFragment) getParentFragment()).dismissAllowingStateLoss();
                        DataTrackerManager.getInstance().trackEvent("usr/click/sendtointimacy/fan_usercard", null);
                    }
                }
            }
        });

        // Only the strike-through flag is passed, so any other paint flags on this view are
        // cleared.
        tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Scoped to the activity, so other fragments of the same activity share this view model
        // instance and its live data.
        rechargeViewModel = ViewModelProviders.of(requireActivity()).get(RechargeIncentiveViewModel.class);

        //不展示了
        rechargeViewModel.getEnabledLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean needHide) {
                // Only an explicit true hides the panel. A false or null value leaves the current
                // visibility alone.
                if (needHide != null && needHide) {
                    divChargeIncentive.setVisibility(View.GONE);
                    rlChargeIncentivePanel.setVisibility(View.GONE);
                }
            }
        });

        rechargeViewModel.getChargeInfo().observe(this, new Observer<FirstChargeActiveRsp>() {
            @Override
            public void onChanged(FirstChargeActiveRsp firstChargeActiveRsp) {
                // Each early return hides the panel: for non-game rooms, for a null response, and
                // when the helper says to hide it or reports the panel closed.
                if (!isGameRoom){
                    divChargeIncentive.setVisibility(View.GONE);
                    rlChargeIncentivePanel.setVisibility(View.GONE);
                    return;
                }

                if (firstChargeActiveRsp == null) {
                    divChargeIncentive.setVisibility(View.GONE);
                    rlChargeIncentivePanel.setVisibility(View.GONE);
                    return;
                }

                if (rechargeViewModel.getHelper().shouldHideIncentive(firstChargeActiveRsp) || (rechargeViewModel.getHelper().isClosed())) {
                    divChargeIncentive.setVisibility(View.GONE);
                    rlChargeIncentivePanel.setVisibility(View.GONE);
                    return;
                }

                // An activateTime of 0 triggers a new load for this anchor. The panel is still
                // shown with the data already at hand.
                if (firstChargeActiveRsp.activateTime == 0 && room != null) {
                    rechargeViewModel.loadChargeIncentive(room.getAnchorId(), true);
                }

                // The show event is logged on every non-hidden chargeInfo emission, not just the
                // first.
                DataTrackerManager.getInstance().trackEvent("liveroom/fanpreviliage/rechargeincentive/card/show", null);

                divChargeIncentive.setVisibility(View.VISIBLE);
                rlChargeIncentivePanel.setVisibility(View.VISIBLE);
                if (firstChargeActiveRsp.gifts != null) {

                    // Maps item types to views: 1 to the fan-card count, 2 to diamonds, 3 to royal
                    // days plus a suffix string, and 4 to clover. Other types are ignored.
                    // Locale.US keeps ASCII digits, so an amount of 5 becomes "x5".
                    for (GiftBagItem item : firstChargeActiveRsp.gifts) {
                        if (item.type == 1) {
                            tvFanCardCount.setText(String.format(Locale.US, "x%1$d", item.amount));
                        } else if (item.type == 2) {
                            //钻石
                            tvDiamondCount.setText(String.format(Locale.US, "x%1$d", item.amount));
                        } else if (item.type == 3) {
                            tvRoyalCount.setText(String.format(Locale.US, "x%1$d "+ ResourceUtils.getString(2131757292), item.days));
                        } else if (item.type == 4) {
                            tvCloverCount.setText(String.format(Locale.US, "x%1$d", item.amount));
                        }
                    }
                }

                // The worth is formatted to two decimals with a dollar sign; for example, 4.99
                // becomes "$4.99".
                tvOriginPrice.setText(String.format(Locale.US, "$%.2f", firstChargeActiveRsp.worth));
            }
        });

        rechargeViewModel.getCountdown().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long countdown) {
                // The countdown arrives in seconds and is multiplied by 1000 for the formatter.
                // Positive values show it, zero hides the panel, and negative values change
                // nothing.
                if (countdown > 0) {
                    tvCountdown.setVisibility(View.VISIBLE);
                    tvCountdown.setText(TimeUtils.formatHourMinuteSecond(countdown * 1000));
                } else if (countdown == 0) {
                    tvCountdown.setVisibility(View.GONE);
                    divChargeIncentive.setVisibility(View.GONE);
                    rlChargeIncentivePanel.setVisibility(View.GONE);
                }
            }
        });

        // The button and the whole panel both lead to openFirstCharge.
        btnCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFirstCharge();
            }
        });

        rlChargeIncentivePanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFirstCharge();
            }
        });
        // Called last, so listeners and observers are in place before the first bind.
        refreshView();
    }

    /**
     * The click is logged even when room or the view model is missing. In that case no page opens.
     */
    private void openFirstCharge() {
        DataTrackerManager.getInstance().trackEvent("liveroom/fanpreviliage/rechargeincentive/card/click", null);
        if (room != null && rechargeViewModel != null) {
            try {
                // The anchor name is URL-encoded as UTF-8. Any exception while building the URL or
                // opening the dialog is caught and printed, so a failed open leaves the panel as
                // it was.
                String url = Constant.WEB_FIRST_CHARGE + "?anchorId=" + room.getAnchorId()
                        + "&anchorNick=" + URLEncoder.encode(room.getAnchorName(), "UTF-8")
                        + "&chargeGroup=" + rechargeViewModel.getAbTestGroup()
                        + "&_lang=" + LanguageUtil.getLanguage()
                        + "&_theme=1";

                LivingWebViewDialogManager.getInstance().showChargeIncentiveFragment(getFragmentManager(), url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads with the application context and a circle crop, and uses the same drawable as the
     * placeholder and the error image.
     */
    private void loadCircleAvatar(ImageView target, String url) {
        ImageLoadManager.getInstance()
                .with(NiMoApplication.getContext())
                .url(url)
                .asCircle()
                .placeHolder(2131233141)
                .error(2131233141)
                .into(target);
    }

    /**
     * Central redraw. For example, fanStatus 2 shows the content panel and binds the fan info and
     * progress bar, then the level state, the charge panel visibility and the benefits gift. Every
     * state except -1 then updates the action buttons and tries the one-time page-show event.
     */
    private void refreshView() {
        if (fanStatus == -1) {
            mContent.setVisibility(View.GONE);
            mNoContent.setVisibility(View.GONE);
            return;
        } else if (fanStatus == 0) {
            mContent.setVisibility(View.GONE);
            mNoContent.setVisibility(View.VISIBLE);
        } else {
            mContent.setVisibility(View.VISIBLE);
            mNoContent.setVisibility(View.GONE);

            bindFanInfo();
            if (fanBadge != null) {
                updateIntimacyProgress(fanBadge.nowIntimate, fanBadge.nextNeedIntimate, fanBadge.max);
            }
            if (fanStatus == 1) {
                bindFanJoinState();
            } else if (fanStatus == 2) {
                bindIntimacyLevelState();
            }

            // This uses the manager's current business type rather than isGameRoom. The recharge
            // observers may show the panel again later.
            if (LivingRoomManager.getInstance().getBusinessType() != 1){
                divChargeIncentive.setVisibility(View.GONE);
                rlChargeIncentivePanel.setVisibility(View.GONE);
            }
            bindBenefitsGift();
        }
        updateActionButtons();
        trackPageShow();
    }

    /**
     * Null or empty avatar and nickname values keep whatever the views already show. The member
     * count is always rewritten.
     */
    private void bindFanInfo() {
        if (fanBadge != null) {
            if (!CommonUtil.isNullOrEmpty(fanBadge.avatarUrl)) {
                loadCircleAvatar(ivAvatar, fanBadge.avatarUrl);
            }
            if (!CommonUtil.isNullOrEmpty(fanBadge.nickName)) {
                tvNickName.setText(fanBadge.nickName);
            }

            tv_fan_count.setText(String.valueOf(fanBadge.memberCount));
            // Hiding all three slots first means a list smaller than the last one does not leave
            // stale avatars behind.
            iv_avatar_1.setVisibility(View.GONE);
            iv_avatar_2.setVisibility(View.GONE);
            iv_avatar_3.setVisibility(View.GONE);
            // A count of zero shows the empty tip. A positive count with a null or empty avatar
            // list leaves the tip's visibility unchanged.
            if (fanBadge.memberCount == 0) {
                //无粉丝头像  展示为空
                tv_fan_empty_tips.setVisibility(View.VISIBLE);
            } else {
                if (fanBadge.fanAvatar != null && !fanBadge.fanAvatar.isEmpty()) {
                    tv_fan_empty_tips.setVisibility(View.GONE);
                    // Avatars are placed in reverse. For [a, b], slot 1 gets b and slot 2 gets a.
                    // For [a, b, c, d], the slots get c, b, a, and entries after the third are
                    // ignored.
                    if (fanBadge.fanAvatar.size() == 1) {
                        iv_avatar_1.setVisibility(View.VISIBLE);
                        loadCircleAvatar(iv_avatar_1, fanBadge.fanAvatar.get(0));
                    } else if (fanBadge.fanAvatar.size() == 2) {
                        iv_avatar_1.setVisibility(View.VISIBLE);
                        iv_avatar_2.setVisibility(View.VISIBLE);
                        loadCircleAvatar(iv_avatar_1, fanBadge.fanAvatar.get(1));
                        loadCircleAvatar(iv_avatar_2, fanBadge.fanAvatar.get(0));
                    } else {
                        iv_avatar_1.setVisibility(View.VISIBLE);
                        iv_avatar_2.setVisibility(View.VISIBLE);
                        iv_avatar_3.setVisibility(View.VISIBLE);
                        loadCircleAvatar(iv_avatar_1, fanBadge.fanAvatar.get(2));
                        loadCircleAvatar(iv_avatar_2, fanBadge.fanAvatar.get(1));
                        loadCircleAvatar(iv_avatar_3, fanBadge.fanAvatar.get(0));
                    }
                }
            }

            // showActivityTaskPage 0 hides both views, 1 shows the rank text, and 2 shows the
            // badge group styled from the server's level view. Any other value leaves both
            // visibilities unchanged.
            if (fanBadge.fanClubLevelView != null) {
                if (fanBadge.showActivityTaskPage == 0) {
                    tvRank.setVisibility(View.GONE);
                    groupBadge.setVisibility(View.GONE);
                } else if (fanBadge.showActivityTaskPage == 1) {
                    tvRank.setVisibility(View.VISIBLE);
                    groupBadge.setVisibility(View.GONE);
                } else if (fanBadge.showActivityTaskPage == 2) {
                    tvRank.setVisibility(View.GONE);
                    groupBadge.setVisibility(View.VISIBLE);

                    setViewBackgroundColor(tvBadgeLevel, fanBadge.fanClubLevelView.backgroundColor);
                    tvBadgeLevel.setText(fanBadge.fanClubLevelView.text);
                    tvBadgeLevel.setTextColor(ResourceUtils.getColor(2131100524));
                    ImageLoadManager.getInstance().with(getContext())
                            .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                            .url(fanBadge.fanClubLevelView.icon)
                            .into(ivBadgeIcon);
                }
            }
        }
    }

    /**
     * Fills the panel used before the user joins. It returns at once unless fanStatus is 1, since
     * refreshView can also reach it for other states.
     */
    private void bindFanJoinState() {
        //非粉丝状态，显示【我要加入】按钮
        if (fanStatus != 1) {
            return;
        }
        rl_join_fans.setVisibility(View.VISIBLE);
        tvLevel.setVisibility(View.GONE);
        tvNextLevel.setVisibility(View.GONE);

        String nextIntimacyText = ResourceUtils.getString(2131756027);
        if (fanBadge != null) {
            // The first placeholder gets the intimacy still needed; for example, nextNeedIntimate
            // 60 gives "60". Without a badge, a fixed "30" is used.
            nextIntimacyText = nextIntimacyText.replace("%1$s", fanBadge.nextNeedIntimate + "");
            if (!CommonUtil.isNullOrEmpty(fanBadge.badgeName)) {
                llt_fbv.setBadge(1, fanBadge.badgeName, fanBadge.badgeIcon, 0);
            }

            // A discount of 20 with remainTime 300 shows "-20" and starts a countdown from 300. A
            // discount of 5 or 50 hides the row.
            if (fanBadge.discount >= 10 && fanBadge.discount <= 40 && fanBadge.remainTime > 0) {
                ll_discount.setVisibility(View.VISIBLE);
                // Auto-mirroring lets the row background flip in right-to-left layouts.
                ll_discount.getBackground().setAutoMirrored(true);
                tv_discount.setText(String.format("-%s", fanBadge.discount));
                startDiscountCountdown(fanBadge.remainTime);
            } else {
                ll_discount.setVisibility(View.GONE);
            }
        } else {
            nextIntimacyText = nextIntimacyText.replace("%1$s", "30");
        }

        // The join state uses the same dimension for left and right padding.
        // bindIntimacyLevelState resets the padding to zero.
        tvIntimateInfo.setPadding((int) ResourceUtils.getDimension(NiMoApplication.getContext(), 2131165603), 0, (int) ResourceUtils.getDimension(NiMoApplication.getContext(), 2131165603), 0);
        GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem(giftId > 0 ? giftId : 9);
        if (giftItem != null) {
            // Copied into an effectively final local because nextIntimacyText is reassigned above,
            // and the anonymous listener can only capture an effectively final variable.
            String finalMsg = nextIntimacyText;
            ImageLoadManager.getInstance()
                    .with(getContext())
                    .url(giftItem.tGiftResource.sIcon)
                    .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            //设置亲密度
                            if (finalMsg.contains("%2$s")) {
                                // The icon is scaled to 18dp and replaces exactly the four
                                // characters of the first "%2$s". If the string has no such
                                // placeholder, a fixed resource string is used instead.
                                Bitmap bmpScaled = BitmapUtils.scaleBitmap(bitmap,  DensityUtil.dip2px(NiMoApplication.getContext(), 18));
                                SpannableStringBuilder ssb = new SpannableStringBuilder(finalMsg);
                                VerticalImageSpan imgAnim = new VerticalImageSpan(NiMoApplication.getContext(), bmpScaled, true);
                                ssb.setSpan(imgAnim, finalMsg.indexOf("%2$s"), finalMsg.indexOf("%2$s") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvIntimateInfo.setText(ssb);
                            } else {
                                tvIntimateInfo.setText(ResourceUtils.getString(2131756018));
                            }
                        }

                        @Override
                        public void onFail(String errorMsg, Drawable errorDrawable) {
                            // If the icon fails to load, the gift name is put in as text. Without
                            // a name or placeholder, the same fixed string is used as on success.
                            if (finalMsg.contains("%2$s") && !CommonUtil.isNullOrEmpty(giftItem.sGiftName)) {
                                tvIntimateInfo.setText(finalMsg.replace("%2$s", giftItem.sGiftName));
                            } else {
                                tvIntimateInfo.setText(ResourceUtils.getString(2131756018));
                            }
                        }
                    });
        } else {
            tvIntimateInfo.setText(ResourceUtils.getString(2131756018));
        }


        // Non-sendable cards label the join button with the giftIndex gift. The 28dp icon replaces
        // "%1$s", and a failed load formats in the gift name.
        if (!isSendable) {
            GiftItem data = GiftDataListManager.getInstance().getGiftItem(giftIndex);
            if (data != null) {
                String content = ResourceUtils.getString(2131756031);
                ImageLoadManager.getInstance()
                        .with(getContext())
                        .url(data.tGiftResource.sIcon)
                        .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                Bitmap bmpScaled = BitmapUtils.scaleBitmap(bitmap, DensityUtil.dip2px(NiMoApplication.getContext(), 28));
                                SpannableStringBuilder ssb = new SpannableStringBuilder(content);
                                VerticalImageSpan imgAnim = new VerticalImageSpan(NiMoApplication.getContext(), bmpScaled, true);
                                ssb.setSpan(imgAnim, content.indexOf("%1$s"), content.indexOf("%1$s") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                txt_join_fans.setText(ssb);
                            }

                            @Override
                            public void onFail(String errorMsg, Drawable errorDrawable) {
                                if (!CommonUtil.isNullOrEmpty(data.sGiftName)) {
                                    txt_join_fans.setText(String.format(content, data.sGiftName));
                                } else {
                                    txt_join_fans.setText(2131756455);
                                }
                            }
                        });
            } else {
                txt_join_fans.setText(2131756455);
            }
            // Logged on each bind of a non-sendable join state, including bind calls that come
            // from later refreshes.
            LivingRoomDataTracker.trackFanJoinSee(0);
        }
    }

    /**
     * Fills the panel for members. It returns at once unless fanStatus is 2. Levels show as "Lv.3"
     * and "Lv.4", for example.
     */
    private void bindIntimacyLevelState() {
        if (fanStatus != 2) {
            return;
        }
        tvLevel.setVisibility(View.VISIBLE);
        tvNextLevel.setVisibility(View.VISIBLE);

        ll_discount.setVisibility(View.GONE);

        rl_join_fans.setVisibility(View.GONE);

        if (fanBadge != null) {
            if (!CommonUtil.isNullOrEmpty(fanBadge.badgeName)) {
                llt_fbv.setBadge(fanBadge.level, fanBadge.badgeName, fanBadge.badgeIcon, 1);
            }
            tvLevel.setText(String.format("Lv.%s", fanBadge.level));
            tvNextLevel.setText(String.format("Lv.%s", fanBadge.nextLevel));


            tvIntimateInfo.setPadding(0, 0, 0, 0);
            // At max level the join row stays visible as an upgrade button. Its label first gets
            // the next level in "%1$s", and then the gift icon or name in "%2$s".
            if (fanBadge.max == 1) {
                rl_join_fans.setVisibility(View.VISIBLE);
                tvIntimateInfo.setText(getString(2131755929));
                String intimateText = getString(2131755928)
                        .replace("%1$s", "Lv." + fanBadge.nextLevel);

                if (!isSendable) {
                    GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem(giftIndex);
                    if (giftItem != null) {

                        ImageLoadManager.getInstance()
                                .with(getContext())
                                .url(giftItem.tGiftResource.sIcon)
                                .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                                    @Override
                                    public void onSuccess(Bitmap bitmap) {
                                        SpannableStringBuilder ssb = new SpannableStringBuilder(intimateText);
                                        Bitmap bmpScaled = BitmapUtils.scaleBitmap(bitmap, DensityUtil.dip2px(NiMoApplication.getContext(), 28));
                                        VerticalImageSpan imgAnim = new VerticalImageSpan(NiMoApplication.getContext(), bmpScaled, true);
                                        ssb.setSpan(imgAnim, intimateText.indexOf("%2$s"), intimateText.indexOf("%2$s") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        txt_join_fans.setText(ssb);
                                    }

                                    @Override
                                    public void onFail(String errorMsg, Drawable errorDrawable) {
                                        if (!CommonUtil.isNullOrEmpty(giftItem.sGiftName)) {
                                            String replacedText = intimateText.replace("%2$s", giftItem.sGiftName);
                                            txt_join_fans.setText(replacedText);
                                        } else {
                                            txt_join_fans.setText(2131755926);
                                        }
                                    }
                                });
                    } else {
                        txt_join_fans.setText(2131755926);
                    }

                    // Logged for each non-sendable max-level bind with the current level.
                    LivingRoomDataTracker.trackFanUpgradeShow(fanBadge.level);
                }
            } else {
                rl_join_fans.setVisibility(View.GONE);

                // Below max, the growth value picks the tip. Zero uses a fixed string. Negative,
                // for example -5, colors "-5". At or above the limit, for example 50 with limit
                // 50, colors "+50". Otherwise, for example 20 with limit 50, colors both "+20" and
                // "50".
                if (fanBadge.growthValue == 0) {
                    tvIntimateInfo.setText(ResourceUtils.getString(2131756023));
                } else if (fanBadge.growthValue < 0) {
                    String subStr1 = String.valueOf(fanBadge.growthValue);
                    String content = String.format(ResourceUtils.getString(2131756037), subStr1);
                    SpannableStringBuilder ssb = new SpannableStringBuilder(content);
                    // Each colored span covers the first occurrence of its text within the
                    // formatted string.
                    ssb.setSpan(new ForegroundColorSpan(ResourceUtils.getColorCompat(getContext(), 2131100533)),
                            content.indexOf(subStr1),
                            content.indexOf(subStr1) + subStr1.length(),
                            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

                    tvIntimateInfo.setText(ssb);
                } else if (fanBadge.growthValue >= fanBadge.limitGrowthValue) {
                    String subStr1 = String.format("+%s", fanBadge.growthValue);
                    String content = String.format(ResourceUtils.getString(2131756032), subStr1);
                    SpannableStringBuilder ssb = new SpannableStringBuilder(content);
                    ssb.setSpan(new ForegroundColorSpan(ResourceUtils.getColorCompat(getContext(), 2131100531)),
                            content.indexOf(subStr1),
                            content.indexOf(subStr1) + subStr1.length(),
                            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvIntimateInfo.setText(ssb);
                } else {
                    String subStr1 = String.format("+%s", fanBadge.growthValue);
                    String subStr2 = String.valueOf(fanBadge.limitGrowthValue);
                    String content = String.format(ResourceUtils.getString(2131756026), subStr1, subStr2);
                    SpannableStringBuilder ssb = new SpannableStringBuilder(content);
                    ssb.setSpan(new ForegroundColorSpan(ResourceUtils.getColorCompat(getContext(), 2131100531)),
                            content.indexOf(subStr1),
                            content.indexOf(subStr1) + subStr1.length(),
                            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(new ForegroundColorSpan(ResourceUtils.getColorCompat(getContext(), 2131100531)),
                            content.indexOf(subStr2),
                            content.indexOf(subStr2) + subStr2.length(),
                            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvIntimateInfo.setText(ssb);
                }
            }
        }
    }

    /**
     * The gift and count come from the FansGiftSwitchBean switch config. Without a config or a
     * matching gift, the benefits text is cleared.
     */
    private void bindBenefitsGift() {
        FansGiftSwitchBean config = SwitchManager.getInstance().getConfig(FansGiftSwitchBean.class);
        GiftItem giftItem;
        if (config != null) {
           giftItem = GiftDataListManager.getInstance().getGiftItem(config.getGiftid());
        } else {
           giftItem = null;
        }
        if (giftItem != null) {
            // The count replaces "%1$s"; for example, a count of 3 gives "3". The gift icon at
            // 14dp replaces the first "%2$s" once the bitmap arrives.
            String benefitText = ResourceUtils.getString(2131755997).replace("%1$s", String.valueOf(config.getCount()));
            ImageLoadManager.getInstance()
                    .with(getContext())
                    .url(giftItem.tGiftResource.sIcon)
                    .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            if (benefitText.contains("%2$s")) {
                                Bitmap bmpScaled = BitmapUtils.scaleBitmap(bitmap,  DensityUtil.dip2px(NiMoApplication.getContext(), 14));
                                SpannableStringBuilder ssb = new SpannableStringBuilder(benefitText);
                                VerticalImageSpan imgAnim = new VerticalImageSpan(NiMoApplication.getContext(), bmpScaled, true);
                                ssb.setSpan(imgAnim, benefitText.indexOf("%2$s"), benefitText.indexOf("%2$s") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvBenefitsGift.setText(ssb);
                            } else {
                                tvBenefitsGift.setText("");
                            }
                        }

                        @Override
                        public void onFail(String errorMsg, Drawable errorDrawable) {
                            if (benefitText.contains("%2$s") && !CommonUtil.isNullOrEmpty(giftItem.sGiftName)) {
                                tvBenefitsGift.setText(benefitText.replace("%2$s", giftItem.sGiftName));
                            } else {
                                tvBenefitsGift.setText("");
                            }
                        }
                    });
        } else {
            tvBenefitsGift.setText("");
        }

        // The alternate styling is only applied, never undone. Once onResume clears the flag,
        // later refreshes leave the views as they were.
        if (animateJoinFans) {
            flBenefitsGift.setBackgroundResource(2131232906);
            tvBenefitsGiftTitle.setTextColor(ResourceUtils.getColor(2131099810));
            ivBenefitsGift.setImageResource(2131231461);
            iv_fans_group_hand.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (animateJoinFans) {
            animateJoinFans = false;
            // Scales from 1 to 1.2 around the center. One run plus 5 reverse repeats gives 6 runs
            // of 500ms, about 3 seconds. Since the run count is even, the view ends at its normal
            // size.
            ScaleAnimation animation =new ScaleAnimation(1,1.2f,1,1.2f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setRepeatCount(5);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setDuration(500L);
            fl_join_fans.startAnimation(animation);
        }
    }

    /**
     * Must be set before onResume for the animation to play, and before the bind for the styling
     * to apply.
     */
    public void setAnimateJoinFans(boolean animateJoinFans) {
        this.animateJoinFans = animateJoinFans;
    }

    /**
     * Outside a user card, only the dismiss row is shown. Inside one, the dismiss row is hidden,
     * the layout is adjusted by state and sendability, and the parent dialog is told the current
     * status.
     */
    private void updateActionButtons() {
        if (!isEmbeddedInCard) {
            llForDismiss.setVisibility(View.VISIBLE);
        } else {
            llForDismiss.setVisibility(View.GONE);
            // Members see a trimmed card with the benefit rows, detail link and divider hidden.
            // Sendable cards also relabel the join button and log its show event.
            if (fanStatus == 2) {
                llBenefits.setVisibility(View.GONE);
                llBenefits2.setVisibility(View.GONE);
                tvBenefits.setVisibility(View.GONE);
                txt_fans_detail.setVisibility(View.GONE);
                vLine.setVisibility(View.GONE);
                //join button
                if (isSendable) {
                    // The show event for this button is sent here, at bind time. The click event
                    // is sent on tap.
                    txt_join_fans.setText(ResourceUtils.getString(2131758012));
                    DataTrackerManager.getInstance().trackEvent("sys/show/toroom/fan_usercard", null);
                }
            } else if (fanStatus == 1) {
                if (isSendable) {
                    txt_join_fans.setText(ResourceUtils.getString(2131758013));
                    DataTrackerManager.getInstance().trackEvent("sys/show/toroomsend/fan_usercard", null);
                }
            }

            //可发送时点击进房
            if (isSendable) {
                rl_join_fans.setVisibility(View.VISIBLE);
                // This replaces the gift-sending listener set in initViews, so a sendable card
                // opens the room instead.
                txt_join_fans.setOnClickListener(v -> {
                    if (fanStatus == 2) {
                        DataTrackerManager.getInstance().trackEvent("usr/click/toroom/fan_usercard", null);
                    } else if (fanStatus == 1) {
                        DataTrackerManager.getInstance().trackEvent("usr/click/toroomsend/fan_usercard", null);
                    }
                    openLivingRoom(v);
                });
            } else {
                // Non-sendable cards log this show event on every refresh.
                DataTrackerManager.getInstance().trackEvent("sys/show/sendtointimacy/fan_usercard", null);
            }

            // The parent fragment must be a UserFansDialog here, or the cast fails.
            if (getParentFragment() != null) {
                ((UserFansDialog) getParentFragment()).updateDialogLayout(fanStatus);
            }
        }
    }

    /**
     * Builds the room-launch extras from the stored room, so room must be set before this is
     * reached. The parent dialog is then closed without requiring saved state.
     */
    private void openLivingRoom(View v) {
        Intent intent = new Intent(getActivity(), LivingRoomActivity.class);

        Bundle extras = new Bundle();
        extras.putString("from", "fan_privilege");
        extras.putLong("roomId", room.id);
        extras.putLong("anchorId", room.anchorId);
        extras.putInt("templateType", room.templateType);
        extras.putLong("room_type_list", room.getRoomType());
        extras.putString("loading_pic_url",
                LivingRoomUtil.getLoadingPicUrl(room));
        intent.putExtras(extras);
        LivingFloatingVideoUtil.gotoLivingRoomWithBean(requireActivity(), intent, room);

        if (getParentFragment() != null) {
            ((DialogFragment) getParentFragment()).dismissAllowingStateLoss();
        }
    }

    /**
     * Cancels any earlier countdown, then ticks every 10 seconds for available/10 ticks. For
     * example, 125 gives 12 ticks: tick 0 shows 125, tick 11 shows 15 raised to 60, and completion
     * calls endDiscount. A value below 10 completes at once.
     */
    private void startDiscountCountdown(long available) {
        cancelCountdown();
        tv_discount_time.setText(TimeUtils.formatDurationShort(available));

        long duration = 10; // 10 seconds
        countdownDisposable = (Disposable) Observable.interval(duration, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(available / duration)
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long num) {
                        // Values under 60 are shown as 60, so the label never drops below one
                        // minute while the discount lasts.
                        long time = Math.max(available - num * duration, 0);
                        if (time > 0) {
                            // 保证低于 1min 时显示 1min
                            if (time < 60) {
                                time = 60;
                            }
                            tv_discount_time.setText(TimeUtils.formatDurationShort(time));
                        } else {
                            endDiscount();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        endDiscount();
                    }
                });
    }

    /**
     * Scales the discounted requirement back to full price. For example, 80 at discount 20 gives
     * 100*80/80 = 100. Clearing discount and remainTime makes the next join-state bind hide the
     * discount row. Only called from a countdown, which starts only when fanBadge is non-null.
     */
    private void endDiscount() {
        // 折扣结束，恢复原价后刷新面板
        fanBadge.nextNeedIntimate = 100 * fanBadge.nextNeedIntimate / (100 - fanBadge.discount);
        fanBadge.remainTime = 0;
        fanBadge.discount = 0;
        refreshView();
    }

    /**
     * Disposing stops the interval, so no further ticks touch the views or fanBadge.
     */
    private void cancelCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    /**
     * Ratios between 0.45 and 0.5 are pulled to 0.45, and those between 0.5 and 0.55 are pushed to
     * 0.55, so the bar never sits just off its midpoint; exactly 0.5 is kept. For example, 48/100
     * becomes 0.45.
     */
    private void updateIntimacyProgress(long cur, long total, int fanMax) {
        LogUtil.d("Xel.total", "" + total);
        float fValue = (float)cur / total;
        if (fValue > 0.45 && fValue < 0.5){
            fValue = 0.45f;
        }else if(fValue > 0.5 && fValue < 0.55){
            fValue = 0.55f;
        }
        if (fanMax == 0) {
            tvIntimate.setText(String.valueOf(cur));
            tvIntimateTotal.setText(String.format("/%s", total));
            tvIntimateTotal.setVisibility(View.VISIBLE);
            // Text color depends on the ratio. At exactly 0.5 the current value takes the second
            // color and the total the first. Below 0.5 both take the first, and above 0.5 both
            // take the second.
            if (fValue == 0.5) {
                tvIntimate.setTextColor(ResourceUtils.getColorCompat(getContext(), 2131100828));
                tvIntimateTotal.setTextColor(ResourceUtils.getColorCompat(getContext(), 2131100518));
            } else if (fValue < 0.5){
                tvIntimate.setTextColor(ResourceUtils.getColorCompat(getContext(), 2131100518));
                tvIntimateTotal.setTextColor(ResourceUtils.getColorCompat(getContext(), 2131100518));
            } else {
                tvIntimate.setTextColor(ResourceUtils.getColorCompat(getContext(), 2131100828));
                tvIntimateTotal.setTextColor(ResourceUtils.getColorCompat(getContext(), 2131100828));
            }
        } else {
            // At max level the numbers are replaced by "MAX" and the total is hidden. The bar
            // still receives the computed ratio.
            tvIntimate.setText("MAX");
            tvIntimateTotal.setVisibility(View.GONE);
            tvIntimate.setTextColor(ResourceUtils.getColorCompat(getContext(), 2131100828));
        }
        progressBar.setProgress(fValue);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    /**
     * Delivered on the main thread. An event counts only when it is for this room's anchor and a
     * discount is active; it then updates nowIntimate and redraws just the progress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntimacyInfoEvent(FanIntimacyInfoEvent event) {
        if (event.getIntimacyInfo() != null && room != null && event.getIntimacyInfo().anchorId == room.getAnchorId()) {
            if (fanBadge != null && fanBadge.discount > 0) {
                fanBadge.nowIntimate = event.getIntimacyInfo().intimate;
                updateIntimacyProgress(fanBadge.nowIntimate, fanBadge.nextNeedIntimate, fanBadge.max);
            }
        }
    }

    @Override
    protected void onNetConnected() {
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onNetStateChanged(int netState) {

    }

    /**
     * Which rank view opens depends on the parent. A JoinFansGroupDialog parent opens a new
     * FansGroupRankFragment, and a UserFansDialog parent is asked to show its own. The click is
     * logged either way.
     */
    @OnClick({R.id.iv_avatar, R.id.tv_nick_name, R.id.iv_level_badge, R.id.img_bg, R.id.tv_fans_number})
    public void onViewClick() {
        //弹出粉丝榜
        if (getParentFragment() instanceof JoinFansGroupDialog) {
            if (CommonViewUtil.isActivityInvalid(getActivity())) {
                return;
            }
            FansGroupRankFragment rankFragment = new FansGroupRankFragment();
            rankFragment.show(getActivity().getSupportFragmentManager(), FansGroupRankFragment.class.getSimpleName());
        } else if (getParentFragment() instanceof UserFansDialog) {
            ((UserFansDialog) getParentFragment()).showFanRank();
        }
        DataTrackerManager.getInstance().trackEvent("liveroom/fanpreviliage/fanlist/click", null);
    }

    /**
     * Clicks on the rank text log list=1, and clicks on the badge group below log list=0. Both
     * open the same anchor rank fragment.
     */
    @OnClick({R.id.tv_rank})
    public void onBadgeViewClick() {
        HashMap<String, String> param = new HashMap<>();
        param.put("list","1");
        DataTrackerManager.getInstance().trackEvent("liveroom/fanpreviliage/level/click", param);
        showFansGroupRank();
    }

    @OnClick({R.id.group_badge})
    public void onRankViewClick() {
        HashMap<String, String> param = new HashMap<>();
        param.put("list","0");
        DataTrackerManager.getInstance().trackEvent("liveroom/fanpreviliage/level/click", param);
        showFansGroupRank();
    }

    /**
     * Skips the dialog when the activity is invalid, so the fragment manager is only used while
     * the activity can host it.
     */
    private void showFansGroupRank(){
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        FansGroupTaskAnchorRankFragment rankFragment = new FansGroupTaskAnchorRankFragment();
        rankFragment.show(getActivity().getSupportFragmentManager(), FansGroupTaskAnchorRankFragment.class.getSimpleName());
    }


    /**
     * Only GradientDrawable backgrounds are recolored, for example with "#FF8800". An unparseable
     * string is logged and leaves the old color.
     */
    private void setViewBackgroundColor(View view, String colorString) {
        Drawable drawable = view.getBackground();
        if (drawable instanceof GradientDrawable) {
            int color = 0;
            try {
                color = Color.parseColor(colorString);
                ((GradientDrawable) drawable).setColor(color);
            } catch (Exception e) {
                LogUtil.d("Drawable", "parseColor fail");
            }
        }
    }

    /**
     * Stops the discount interval so it cannot update views or call refreshView after the fragment
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelCountdown();
    }

    /**
     * isFromRoom is stored as isEmbeddedInCard. Both flags are read during binding, so they must
     * be set before the first refreshView.
     */
    public void setFanFlags(boolean isFromRoom, boolean sendable) {
        this.isEmbeddedInCard = isFromRoom;
        this.isSendable = sendable;
    }
}
