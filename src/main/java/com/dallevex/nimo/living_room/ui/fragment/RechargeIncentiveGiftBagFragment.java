/*
 * Shows a full-screen dialog that opens a gift box and reveals four rewards in turn, using the
 * gift list held by the activity's RechargeIncentiveViewModel. The first tap on the open button
 * shrinks the box animation away, and each later tap shrinks the current reward logo. When a
 * shrink finishes, showNextReward raises openCount and shows the item whose type equals the new
 * count. It then plays a grow-and-settle scale on the logo and restarts the particle animation.
 * openCount and the two reused ValueAnimators are shared by all these steps, so animators get
 * fresh listeners before every run. Tapping the background, a configuration change, or a tap after
 * the fourth reward dismisses the dialog.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.common.widget.NiMoAutoAdjustFrameLayout;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.viewmodel.RechargeIncentiveViewModel;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.FirstChargeActiveRsp;
import com.calnorel.wup.nimo_buss.GiftBagItem;

import java.util.List;
import java.util.Locale;

/**
 * 充值激励礼包弹窗
 */
public class RechargeIncentiveGiftBagFragment extends BaseDialogFragment implements View.OnClickListener {

    public static final String TAG = "RechargeIncentiveGiftBagFragment";

    @BindView(R.id.root_container)
    FrameLayout rootContainer;

    private TextView openBoxButton;
    private TextView tipsText, goodsInfoText;
    private ImageView goodsLogo;
    private NiMoAnimationView granuleAnimation, boxAnimation;
    private NiMoAutoAdjustFrameLayout contentLayout;
    private ValueAnimator shrinkAnimator, growAnimator;
    /**
     * Used in the coupon and second-reward tips; it is replaced by the "anchor_name" argument when
     * arguments exist.
     */
    private String anchorName = "";
    /**
     * Number of rewards shown so far, from 0 up to 4: 0 means the box is still closed, and 4 means
     * the last reward is on screen.
     */
    private int openCount = 0;
    /**
     * Stays null when the view model has fewer than four gifts, and showNextReward checks that
     * before any lookup.
     */
    private List<GiftBagItem> giftBagItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BaseDialogFragment.STYLE_NORMAL, R.style.NoTitleTranslucentDialog);
        Bundle args = getArguments();
        if (args != null) {
            anchorName = args.getString("anchor_name");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = null;
        // The layout is inflated against the dialog window's content view so it gets proper layout
        // params, then the window is stretched to fill the screen.
        Window window = getDialog().getWindow();
        if (window != null) {
            View containerView = window.findViewById(R.id.content);
            if (null == containerView) {
                LogUtil.log(TAG, "contentView is null");
            }
            root = inflater.inflate(R.layout.rechargle_incentive_giftbag_dialog_layout, (ViewGroup) containerView, false);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        } else {
            root = inflater.inflate(R.layout.rechargle_incentive_giftbag_dialog_layout, container, false);
            LogUtil.log(TAG, "window is null");
        }
        // Inflated with root as parent only for layout params, not attached; onViewCreated adds it
        // to rootContainer.
        contentLayout = (NiMoAutoAdjustFrameLayout) inflater.inflate(R.layout.fragment_incentive_giftbag, (ViewGroup) root, false);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootContainer must already be bound when this runs, because the inner content is added
        // to it here.
        rootContainer.addView(contentLayout);
        contentLayout.setScaleRate(1.8f);
        openBoxButton = contentLayout.findViewById(R.id.btn_open_box);
        tipsText = contentLayout.findViewById(R.id.tv_goods_tips);
        goodsInfoText = contentLayout.findViewById(R.id.tv_goods_info);
        goodsLogo = contentLayout.findViewById(R.id.iv_goods_logo);
        granuleAnimation = contentLayout.findViewById(R.id.anim_granule);
        boxAnimation = contentLayout.findViewById(R.id.anim_box);
        openBoxButton.setOnClickListener(this);
        rootContainer.setOnClickListener(this);
        // One shrink animator, 1 to 0 in 80 ms, drives the box on the first tap and the reward
        // logo on later taps.
        shrinkAnimator = ValueAnimator.ofFloat(1, 0).setDuration(80);
        // Runs 0 to 2.05 over 205 ms; showNextReward maps this raw value to an
        // overshoot-then-settle scale.
        growAnimator = ValueAnimator.ofFloat(0, 2.05f).setDuration(205);
        RechargeIncentiveViewModel viewModel = ViewModelProviders.of(getActivity()).get(RechargeIncentiveViewModel.class);
        FirstChargeActiveRsp data = viewModel.getChargeInfo().getValue();
        // All four reward steps need four gifts, so with missing or short data the dialog closes
        // before any click handler can use the list.
        if (data == null || data.gifts == null || data.gifts.size() < 4) {
            if (com.dallevex.nimo.utils.CommonViewUtil.isActivityValid(getActivity())) {
                dismissAllowingStateLoss();
            }
            return;
        }
        giftBagItems = data.gifts;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.root_container) {
            // A background tap dismisses only when the dialog is cancelable.
            if (!isCancelable()) {
                return;
            }
            if (com.dallevex.nimo.utils.CommonViewUtil.isActivityValid(getActivity())) {
                dismissAllowingStateLoss();
            }
        } else if (id == R.id.btn_open_box) {
            // openCount stays 0 while the box is shrinking, so a second tap in that time re-enters
            // animateBoxOpen, which replaces the listeners but does not restart the running
            // animator.
            if (openCount == 0) {
                animateBoxOpen();
            } else {
                animateGoodsAndAdvance();
            }
        }
    }

    /**
     * 处理拆箱子 第一次点拆箱子的动画
     */
    private void animateBoxOpen() {
        // The same animator is reused for the reward logo, so earlier listeners must be removed or
        // both the box and the logo would scale together.
        shrinkAnimator.removeAllUpdateListeners();
        shrinkAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                boxAnimation.setScaleX(value);
                boxAnimation.setScaleY(value);
            }
        });
        shrinkAnimator.removeAllListeners();
        shrinkAnimator.addListener(new AnimatorListenerAdapter() {
            // A cancelled shrink still hides the box and reveals the first reward, so the dialog
            // cannot get stuck on a half-shrunk box.
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                boxAnimation.setVisibility(View.GONE);
                showNextReward();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                boxAnimation.setVisibility(View.GONE);
                showNextReward();
            }
        });
        if (!shrinkAnimator.isRunning()) {
            shrinkAnimator.start();
        }
    }

    /**
     * 处理第2-5次点击的动画
     */
    private void animateGoodsAndAdvance() {
        // Taps during any animation are ignored, so a fast double tap cannot skip a reward or
        // overlap scales.
        if (shrinkAnimator.isRunning() || growAnimator.isRunning()) {
            return;
        }
        // The fifth tap on the button (openCount 4, last reward shown) closes the dialog instead
        // of advancing.
        if (openCount >= 4) {
            if (com.dallevex.nimo.utils.CommonViewUtil.isActivityValid(getActivity())) {
                dismissAllowingStateLoss();
            }
            return;
        }
        shrinkAnimator.removeAllUpdateListeners();
        shrinkAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                goodsLogo.setScaleX(value);
                goodsLogo.setScaleY(value);
            }
        });
        shrinkAnimator.removeAllListeners();
        // Unlike the box path, only onAnimationEnd advances here.
        shrinkAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                showNextReward();
            }
        });
        if (!shrinkAnimator.isRunning()) {
            shrinkAnimator.start();
        }
    }


    /**
     * Linear scan that returns the first gift whose type matches, or null; callers must make sure
     * giftBagItems is not null.
     */
    private GiftBagItem findItemByType(int type) {
        for (int i = 0; i < giftBagItems.size(); i++) {
            if (giftBagItems.get(i).type == type) {
                return giftBagItems.get(i);
            }
        }
        return null;
    }

    private void showNextReward() {
        if (giftBagItems == null || giftBagItems.size() < 4) {
            return;
        }
        // The count goes up before the item lookup, so the step is counted even if the matching
        // item is missing and the method returns early without a grow or particle animation.
        openCount++;
        if (openCount > 0) {
            openBoxButton.setText(R.string.rechage_find_next);
        }
        // Step n uses gift type n: 1, 2, 3, and the else branch covers 4, the highest count
        // reachable because of the guard in animateGoodsAndAdvance.
        if (openCount == 1) {
            //优惠券
            GiftBagItem data = findItemByType(1);
            if (data == null) {
                return;
            }
            goodsLogo.setImageResource(R.mipmap.ic_rechage_goods_coupon);
            tipsText.setText(ResourceUtils.getString(getContext(), R.string.rechage_get_coupon, TextHelper.ellipsizeToLength(anchorName, 13)));
            goodsInfoText.setText(ResourceUtils.getString(R.string.rechage_goods_coupon));
        } else if (openCount == 2) {
            //h豆
            GiftBagItem data = findItemByType(2);
            if (data == null) {
                return;
            }
            goodsLogo.setImageResource(R.mipmap.ic_rechage_goods_hdou);
            tipsText.setText(ResourceUtils.getString(getContext(), R.string.rechage_get_hdou, TextHelper.ellipsizeToLength(anchorName, 13)));
            // Locale.US keeps the number in ASCII digits on every device locale; an amount of 100
            // renders as "<label> x100".
            goodsInfoText.setText(String.format(Locale.US, "%1$s x%2$d", ResourceUtils.getString(R.string.rechage_hdou), data.amount));
        } else if (openCount == 3) {
            //贵族
            GiftBagItem data = findItemByType(3);
            if (data == null) {
                return;
            }
            goodsLogo.setImageResource(R.mipmap.ic_rechage_goods_noble);
            tipsText.setText(ResourceUtils.getString(R.string.rechage_get_noble));
            // The day string is appended to the format pattern itself rather than passed as an
            // argument, so 7 days renders as "<label> x7" followed by that string.
            goodsInfoText.setText(String.format(Locale.US, "%1$s x%2$d" + ResourceUtils.getString(R.string.day),
                    ResourceUtils.getString(R.string.rechage_goods_noble), data.days));
        } else {
            //盲盒
            GiftBagItem data = findItemByType(4);
            if (data == null) {
                return;
            }
            goodsLogo.setImageResource(R.mipmap.ic_rechage_goods_blindbox);
            tipsText.setText(ResourceUtils.getString(R.string.rechage_get_blindbox));
            goodsInfoText.setText(String.format(Locale.US, "%1$s x%2$d", ResourceUtils.getString(R.string.rechage_blindbox), data.amount));
        }
        growAnimator.removeAllUpdateListeners();
        growAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                float scale;
                // Raw 0 to 1.25 maps to scale 0 to 1.1 (1.25 × 0.88 = 1.1), and raw 1.25 to 2.05
                // maps back down to 1.1 − 0.8 × 0.125 = 1.0, giving a small overshoot before
                // settling.
                if (value <= 1.25f) {
                    scale = value * 0.88f;
                } else {
                    scale = 1.1f - (value - 1.25f) * 0.125f;
                }
                goodsLogo.setScaleX(scale);
                goodsLogo.setScaleY(scale);
            }
        });
        growAnimator.removeAllListeners();
        growAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Forces an exact scale of 1 at the end in case the last frame stopped short of
                // the curve's end value.
                goodsLogo.setScaleX(1f);
                goodsLogo.setScaleY(1f);
            }
        });
        if (!growAnimator.isRunning()) {
            growAnimator.start();
        }
        // Cancelling first makes the particles restart from the beginning on every reward instead
        // of continuing an earlier run.
        if (granuleAnimation.isAnimating()) {
            granuleAnimation.cancelAnimation();
        }
        granuleAnimation.playAnimation();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners are dropped before cancelling, so cancelling the shrink during teardown does
        // not trigger showNextReward on views that are going away.
        growAnimator.removeAllListeners();
        growAnimator.removeAllUpdateListeners();
        shrinkAnimator.removeAllListeners();
        shrinkAnimator.removeAllUpdateListeners();
        if (shrinkAnimator.isRunning()) {
            shrinkAnimator.cancel();
        }
        if (growAnimator.isRunning()) {
            growAnimator.cancel();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A rotation or other configuration change closes the dialog instead of laying it out
        // again.
        if (com.dallevex.nimo.utils.CommonViewUtil.isActivityValid(getActivity())) {
            dismissAllowingStateLoss();
        }
    }
}
