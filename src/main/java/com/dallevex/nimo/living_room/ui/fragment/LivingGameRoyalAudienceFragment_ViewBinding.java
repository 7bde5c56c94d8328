/*
 * Binds the audience fragment's annotated view fields to views found by id and type in the
 * inflated layout, connects the gift button's click to onViewClicked, and undoes all of this on
 * unbind. The constructor must run before the fragment uses those fields. unbind nulls every field
 * and removes the click listener.
 */
package com.dallevex.nimo.living_room.ui.fragment;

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

public class LivingGameRoyalAudienceFragment_ViewBinding implements Unbinder {
    private LivingGameRoyalAudienceFragment target;

    /**
     * Kept here so unbind can remove the click listener after the fragment's btnGift field has
     * been nulled.
     */
    private View btnGiftView;

    @UiThread
    public LivingGameRoyalAudienceFragment_ViewBinding(final LivingGameRoyalAudienceFragment target, View source) {
        this.target = target;

        View view;
        target.mAudienceList = Utils.findRequiredViewAsType(source, R.id.audience_list, "field 'mAudienceList'", SnapPlayRecyclerView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.fltNotRank = Utils.findRequiredViewAsType(source, R.id.flt_not_rank, "field 'fltNotRank'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onViewClicked'");
        target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", TextView.class);
        btnGiftView = view;
        // Clicks go through DebouncingOnClickListener, which drops rapid repeat clicks before
        // calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvPic = Utils.findRequiredViewAsType(source, R.id.empty_pic, "field 'tvPic'", TextView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.flt_info, "field 'emptyLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingGameRoyalAudienceFragment target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAudienceList = null;
        target.ivAvatar = null;
        target.fltNotRank = null;
        target.btnGift = null;
        target.tvPic = null;
        target.emptyLayout = null;

        btnGiftView.setOnClickListener(null);
        btnGiftView = null;
    }
}
