/*
 * Binds GiftPanelFragment's fields to views looked up by id in source, failing if a required view
 * is missing or has the wrong type, and routes clicks on the royal-entrance view to the fragment's
 * onViewClicked. unbind clears every bound field, detaches that click listener, and throws
 * IllegalStateException if the bindings were already cleared.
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

import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.view.GiveGiftButtonView;
import com.dallevex.nimo.living_room.ui.widget.giftsend.GiftOptimizeView;

/**
 * 礼物面板
 */

public class GiftPanelFragment_ViewBinding implements Unbinder {
    private GiftPanelFragment target;
    /**
     * Kept only so unbind can detach the click listener set in the constructor.
     */
    private View viewRoyalEntrance;

    @UiThread
    public GiftPanelFragment_ViewBinding(final GiftPanelFragment target, View source) {
        this.target = target;
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTab'", NiMoPagerSlidingTabStrip.class);
        target.rltGiftPanel = Utils.findRequiredViewAsType(source, R.id.rlt_gift_panel, "field 'rltGiftPanel'", RelativeLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NiMoViewPager.class);
        target.mGiveGiftButtonView = Utils.findRequiredViewAsType(source, R.id.give_gift_button, "field 'mGiveGiftButtonView'", GiveGiftButtonView.class);
        target.shadow = Utils.findRequiredViewAsType(source, R.id.shadow, "field 'shadow'", ImageView.class);
        // Looked up as a plain View with no type check, unlike the other fields.
        target.giftLayout = Utils.findRequiredView(source, R.id.gift_layout, "field 'giftLayout'");
        target.giftOptimizeView = Utils.findRequiredViewAsType(source, R.id.view_gift_optimize, "field 'giftOptimizeView'", GiftOptimizeView.class);
        target.tipsCombo = Utils.findRequiredViewAsType(source, R.id.tips_combo, "field 'tipsCombo'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_royal_entrance, "method 'onViewClicked'");
        viewRoyalEntrance = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a rapid
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

  @Override
  @CallSuper
  public void unbind() {
    GiftPanelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind fails at the null check above.
    this.target = null;
    target.mTab = null;
    target.rltGiftPanel = null;
    target.mViewPager = null;
    target.mGiveGiftButtonView = null;
    target.shadow = null;
    target.giftLayout = null;
    target.giftOptimizeView = null;
    target.tipsCombo = null;
    viewRoyalEntrance.setOnClickListener(null);
    viewRoyalEntrance = null;
  }
}
